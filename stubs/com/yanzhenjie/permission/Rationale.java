// Stand-in for AndPermission 2.0.0-rc4 (com.yanzhenjie.permission.Rationale): asked to explain a
// request the user refused before; it goes on or stops through the executor.
package com.yanzhenjie.permission;

import android.content.Context;

import java.util.List;

public interface Rationale {

    void showRationale(Context context, List<String> permissions, RequestExecutor executor);
}
