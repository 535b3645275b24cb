// Stand-in for AndPermission 2.0.0-rc4 (com.yanzhenjie.permission.Request): one runtime permission
// request, built up and then started.
package com.yanzhenjie.permission;

public interface Request {

    Request permission(String... permissions);

    Request permission(String[]... groups);

    Request rationale(Rationale rationale);

    Request onGranted(Action granted);

    Request onDenied(Action denied);

    void start();
}
