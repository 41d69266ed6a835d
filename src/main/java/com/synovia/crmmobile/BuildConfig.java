package com.synovia.crmmobile;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "com.synovia.crmmobile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "original";
  public static final int VERSION_CODE = 329;
  public static final String VERSION_NAME = "1.9.15";
}
