/*
 * A no-argument callback invoked when some work completes.
 */
package com.talrolio.xcliao.module.home;

public interface SimpleCallback {

  void onComplete();
}
