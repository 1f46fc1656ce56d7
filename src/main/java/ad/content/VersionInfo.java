package ad.content;

/*版本信息*/
public class VersionInfo {
    /**
     * Mutable static copies of AdBuildConfig's version code and name, set at class initialization.
     */
    public static int versionCode=AdBuildConfig.VERSION_CODE;
    public static String versionName=AdBuildConfig.VERSION_NAME;
}
