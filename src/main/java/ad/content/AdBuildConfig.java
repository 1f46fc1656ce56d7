/*
 * Compile-time constants for this build: a debug flag, package names, build type, flavor, and a
 * version code and name that VersionInfo copies into its own static fields.
 */
package ad.content;

/**
 * 构建源数据
 */
public final class AdBuildConfig {

    /** 构造版本类型：是否为调试版本 */
    public static final boolean DEBUG = false;
    /** 构造包名 */
    public static final String PACKAGE_NAME = "com.mobi.inland.sdk.adcontent";
    /**已经废弃*/
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.mobi.inland.sdk.adcontent";
    /** 构造类型 */
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    /** 构造基础版本号 */
    public static final int VERSION_CODE = 90111;
    /** 构造版本号 */
    public static final String VERSION_NAME = "V9.1.11.2-beta2";
}
