package app.ads;

/**
 * The settings handed to AdSdk.init2 and on to sdk.core.AdManager.init. No member is read yet.
 */
public class AdInitConfig {
}
