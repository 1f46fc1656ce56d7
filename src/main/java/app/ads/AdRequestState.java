package app.ads;

import adsdk.core.SdkParams;

/**
 * The outcome of one splash source of a double-splash group.
 */
public class AdRequestState extends AdLoadResult<SdkParams.SplashParams> {
}
