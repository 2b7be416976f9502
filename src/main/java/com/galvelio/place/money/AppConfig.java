package com.galvelio.place.money;

import com.galvelio.place.money.network.ApiClient;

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
    /**
     * Base URL of the version files (mgd_version.html).
     */
    public static final String versionBaseUrl = "https://version.example/";
    /**
     * Base URLs the app puts in front of the relative image paths the server sends. When the
     * system property money.server names the stand-in server, images come from it instead.
     */
    public static final String imageBaseUrl = System.getProperty(ApiClient.SERVER_PROPERTY, "https://img.example/");
    public static final String IMAGE_BASE_URL = imageBaseUrl;
    public static final String juheImageBaseUrl = System.getProperty(ApiClient.SERVER_PROPERTY, "https://img.pay.example/");
}
