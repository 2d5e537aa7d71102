package com.eltatra.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.eltatra.android";
  public static final String BUILD_TYPE = "release";
  public static final String SIFT_ACCOUNT_ID = "YOUR_SIFT_ACCOUNT_ID";
  public static final String SIFT_BEACON = "YOUR_SIFT_BEACON_KEY";
  public static final int ROOM_DB_VERSION = 8;
  public static final int VERSION_CODE = 163958444;
  public static final String VERSION_NAME = "21.1124.06";
}
