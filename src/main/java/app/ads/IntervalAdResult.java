package app.ads;

import ad.sdk.AdSlots;

/**
 * The outcome of one interstitial source of a group.
 */
public class IntervalAdResult extends AdLoadResult<AdSlots.Interval> {
}
