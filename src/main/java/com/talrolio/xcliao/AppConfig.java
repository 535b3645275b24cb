/*
 * Build constants for the app: its id, build type and flavor, version code and name, build number,
 * account prefix, QQ_APP_ID, WX_APP_ID, WX_APP_SECRET and a DEBUG switch; none of them is
 * computed.
 */
package com.talrolio.xcliao;

public final class AppConfig {
  public static final String APPLICATION_ID = "com.talrolio.xcliao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "vitality";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.2.0";
  public static final String ACCOUNT_PREFIX = "valtaren.2017_xx";
  public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
  public static final int BUILD_NUMBER = 20;
  public static final String WX_APP_ID = "YOUR_WX_APP_ID";
  public static final String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
  public static final boolean DEBUG = false;
}
