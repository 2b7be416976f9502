package com.galvelio.place.money;

/**
 * Build config constants.
 */
public final class AppConfig {

    /**
     * Debug mode
     */
    public static final boolean DEBUG = false;
    /**
     * Application id
     */
    public static final String APPLICATION_ID = "com.example.cardwallet";
    /**
     * Build type
     */
    public static final String BUILD_TYPE = "release";
    /**
     * VersionCode
     */
    public static final int VERSION_CODE = 2;
    /**
     * VersionName
     */
    public static final String VERSION_NAME = "2.0.1";
    /**
     * Bugly Application ID
     */
    public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
}
