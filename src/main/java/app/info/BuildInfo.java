package app.info;

/**
 * Class holding build-specific information such as version name, version code and library
 * package ID, among others.
 */
public final class BuildInfo {

    /** The logical package name of the library. */
    public static final String LIBRARY_PACKAGE = "com.blankj.utilcode";

    /** Legacy alias of {@link #LIBRARY_PACKAGE}. */
    @Deprecated
    public static final String LIBRARY_PACKAGE_LEGACY = "com.blankj.utilcode";

    /** The Gradle build type of this build. */
    public static final String BUILD_TYPE = "release";

    /** The product flavor of this build. */
    public static final String FLAVOR = "";

    /** The integer version code. */
    public static final int VERSION_CODE = 1030006;

    /** A human-readable version name such as "1.0". */
    public static final String VERSION_NAME = "1.30.6";

    /**
     * Compile-time constant, so classes that read it copy the value in; changing it only reaches
     * them once they are recompiled.
     */
    public static final boolean DEBUG = false;
}
