package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's TIMMentionEditText: the chat input box, which can list the "@name" mentions
 * typed into it.
 */
public class TIMMentionEditText extends AppCompatEditText {
    public static final String TIM_METION_TAG = "@";

    public TIMMentionEditText(Context context) {
        super(context);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TIMMentionEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The mentions in the text, in order: each "@" followed by a name up to the next space or end;
     * with excludeMentionCharacter the "@" is left off.
     */
    public List<String> getMentionList(boolean excludeMentionCharacter) {
        List<String> mentions = new ArrayList<>();
        String text = getText() == null ? "" : getText().toString();
        int at = text.indexOf(TIM_METION_TAG);
        while (at >= 0) {
            int end = at + 1;
            while (end < text.length() && !Character.isWhitespace(text.charAt(end)) && text.charAt(end) != '@') {
                end++;
            }
            if (end > at + 1) {
                mentions.add(excludeMentionCharacter ? text.substring(at + 1, end) : text.substring(at, end));
            }
            at = text.indexOf(TIM_METION_TAG, end);
        }
        return mentions;
    }
}
