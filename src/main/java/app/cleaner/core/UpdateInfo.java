package app.cleaner.core;

/** An app update as the update server describes it (JSON): version code and name, apk address. */
public class UpdateInfo {

    private int versionCode;
    private String versionName;
    private String url;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUrl() {
        return url;
    }
}
