package adsdk.api;

/**
 * The HTTP base of the cloud-config client (the same as sdk.core.BaseHttpApi).
 */
public abstract class BaseHttpClient extends sdk.core.BaseHttpApi {
}
