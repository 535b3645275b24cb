// Stand-in for AndPermission 2.0.0-rc4 (com.yanzhenjie.permission.Action): told which permissions
// a request got or was refused.
package com.yanzhenjie.permission;

import java.util.List;

public interface Action {

    void onAction(List<String> permissions);
}
