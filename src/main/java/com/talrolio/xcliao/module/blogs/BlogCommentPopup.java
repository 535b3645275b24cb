package com.talrolio.xcliao.module.blogs;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ToastUtil2;

/**
 * The comment box at the bottom of a blog: a new comment, or a reply to one comment after
 * setReply. Send hands the text and the comment replied to on to the callback.
 */
public class BlogCommentPopup {

    public interface CommentCallback {
        void sendComment(String content, String replyTo);
    }

    private final Activity activity;
    private final View anchor;
    private final CommentCallback callback;
    private PopupWindow popupWindow;
    private EditText et_comment;
    private String replyTo;

    public BlogCommentPopup(Activity activity, View anchor, CommentCallback callback) {
        this.activity = activity;
        this.anchor = anchor;
        this.callback = callback;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_blog_comment, null);
        et_comment = view.findViewById(R.id.et_comment);
        TextView tv_send = view.findViewById(R.id.tv_send);
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so whitespace alone counts as empty.
                String content = et_comment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil2.showToast(activity.getString(R.string.blog_comment_empty));
                    return;
                }
                // The box is not cleared or dismissed here; the callback decides that.
                BlogCommentPopup.this.callback.sendComment(content, replyTo);
            }
        });
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    /** A null comment id makes the next comment a new one. */
    public void setReply(String commentId, String nickname) {
        this.replyTo = commentId;
        et_comment.setText("");
        // With no nickname, the plain comment hint is used.
        et_comment.setHint(TextUtils.isEmpty(nickname) ? activity.getString(R.string.blog_comment_hint)
                : activity.getString(R.string.blog_reply_hint, nickname));
    }

    public void show() {
        // A released popup never shows again, and none is shown over a finishing activity.
        if (popupWindow != null && !activity.isFinishing()) {
            popupWindow.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
            et_comment.requestFocus();
        }
    }

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public void release() {
        dismiss();
        popupWindow = null;
    }
}
