package app.config;

/** The SDK's event-sending switch: on (no remote setting turns it off here). */
public class SdkConfig {

    public static boolean isEnabled() {
        return true;
    }
}
