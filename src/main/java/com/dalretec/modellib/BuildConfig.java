package com.dalretec.modellib;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.dalretec.modellib";
  @Deprecated
  public static final String APPLICATION_ID = "com.dalretec.modellib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.4.0";
  public static final String BUILD_NUMBER = "1928";
  public static final String BUILD_CHANNEL = "valtaren.2017_xx";
}
