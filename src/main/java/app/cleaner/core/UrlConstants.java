/*
 * Holds address and path strings as static constants, each produced once by AppCipher.decrypt when
 * the class is first initialised.
 */
package app.cleaner.core;

public class UrlConstants {
	/**
	 * All nine constants are computed in declaration order during class initialisation, so an
	 * exception thrown by AppCipher.decrypt would make the class fail to load.
	 */
	public static final String SDK_URL = AppCipher.decrypt("");
	public static final String APP_URL = AppCipher.decrypt("");
	public static final String FEEDBACK_URL = AppCipher.decrypt("");
	public static final String WEATHER_URL = AppCipher.decrypt("");
	public static final String WEATHER_PATH = AppCipher.decrypt("");
	public static final String FEEDBACK_PATH = AppCipher.decrypt("");
	public static final String ILLEGAL_AD_PATH = AppCipher.decrypt("");
	public static final String SDK_CONFIG_PATH = AppCipher.decrypt("");
	public static final String COMMON_CONFIG_PATH = AppCipher.decrypt("");

    public void pauseOne() {
        for (int i = 0; i < 98; i++) {
        }
    }

    public void pauseTwo() {
        for (int i = 0; i < 52; i++) {
        }
    }

    public void pauseThree() {
        for (int i = 0; i < 48; i++) {
        }
    }
}
