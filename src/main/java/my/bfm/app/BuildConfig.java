package my.bfm.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String APPLICATION_ID = "my.bfm.app";
  public static final int VERSION_CODE = 1585;
  public static final String VERSION_NAME = "3.4.0";
  public static final String BASE_URL = "https://api.app.example/v3.1/";
  public static final String DYNAMIC_LINK_PREFIX = "https://share.app.example";
  public static final String SIGN_IN_LINK_PREFIX = "https://signin.app.example";
}
