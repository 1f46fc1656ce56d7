package app.ads;

/**
 * An interstitial load's parameters.
 */
public class IntervalParams extends AdParams {
}
