package ad.sdk;

/**
 * The HTTP base of the ad-config client (the same as sdk.core.BaseHttpApi).
 */
public abstract class BaseHttpApi extends sdk.core.BaseHttpApi {
}
