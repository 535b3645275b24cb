// Stand-in for AndPermission 2.0.0-rc4 (com.yanzhenjie.permission.SettingService): opens the app's
// permission settings (execute) or leaves them closed (cancel).
package com.yanzhenjie.permission;

public interface SettingService {

    void execute();

    void cancel();
}
