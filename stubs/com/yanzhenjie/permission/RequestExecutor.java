// Stand-in for AndPermission 2.0.0-rc4 (com.yanzhenjie.permission.RequestExecutor): goes on with
// (execute) or gives up (cancel) a request after its rationale was shown.
package com.yanzhenjie.permission;

public interface RequestExecutor {

    void execute();

    void cancel();
}
