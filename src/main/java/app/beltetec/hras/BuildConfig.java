package app.beltetec.hras;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "app.beltetec.hras";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 130;
  public static final String VERSION_NAME = "3.5.10";
}
