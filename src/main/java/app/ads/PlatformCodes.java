package app.ads;

/**
 * Maps the config's platform ids to the platform SDK's codes and back. The two numberings are the
 * same, so every map is the identity.
 */
public final class PlatformCodes {

    private PlatformCodes() {
    }

    public static int toSdkCode(int platform) {
        return platform;
    }

    public static int toReportCode(int platform) {
        return platform;
    }

    public static int toSdk(int platform) {
        return platform;
    }

    public static int fromSdk(int platform) {
        return platform;
    }

    public static int toPlatformCode(int platform) {
        return platform;
    }

    public static int toLocalCode(int platform) {
        return platform;
    }

    public static int toPlatform(int platform) {
        return platform;
    }

    public static int toCode(int platform) {
        return platform;
    }

    public static int toPlatformId(int platform) {
        return platform;
    }
}
