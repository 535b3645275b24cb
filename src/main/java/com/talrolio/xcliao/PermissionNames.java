/*
 * Names of custom permissions for push receipt, push message processing and push provider access
 * and writing, each prefixed with the same string held in AppConfig.APPLICATION_ID.
 */
package com.talrolio.xcliao;

public final class PermissionNames {
  public static final class Permission {
    public static final String PERMISSION_MIPUSH_RECEIVE = "com.talrolio.xcliao.permission.MIPUSH_RECEIVE";

    public static final String PERMISSION_PROCESS_PUSH_MSG = "com.talrolio.xcliao.permission.PROCESS_PUSH_MSG";

    public static final String PERMISSION_PUSH_PROVIDER = "com.talrolio.xcliao.permission.PUSH_PROVIDER";

    public static final String PERMISSION_PUSH_WRITE_PROVIDER = "com.talrolio.xcliao.permission.PUSH_WRITE_PROVIDER";
  }
}
