/*
 * Holds the SDK version code and name that AdSdk's getters return.
 */
package app.ads;

public class SdkVersion {
    public static int versionCode = 90111;

    public static String versionName = "V9.1.11.2-beta2";
}
