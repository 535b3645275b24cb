/*
 * Input mode codes, plus callbacks for recording status changes and taps on the input area.
 */
package cn.valtaren.tim_lib.chat;

public interface ChatInputListener {

    int MODE_TEXT = 1;

    int MODE_VOICE = 2;

    int MODE_FACE = 3;

    int MODE_MORE = 4;

    int MODE_GIFT = 5;

    void onRecordStatusChanged(int status);
  void onInputAreaClick();
}
