package com.brameren.luedu;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.brameren.luedurs";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "srbija";
  public static final int VERSION_CODE = 20016;
  public static final String VERSION_NAME = "2.0.0";
  public static final String API_URL = "https://cms.example";
}
