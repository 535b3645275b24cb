/*
 * Contract that lets chat code launch an activity and get a result back.
 */
package cn.valtaren.tim_lib.chat;

import android.content.Intent;

public interface ActivityStarter {
  void startActivityForResult(Intent intent, int requestCode);
}
