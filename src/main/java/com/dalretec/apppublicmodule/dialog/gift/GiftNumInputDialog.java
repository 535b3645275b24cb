/*
 * Bottom-anchored, screen-wide input strip where the user types a gift count. Each edit reparses
 * the text into num and swaps the level icon using GiftLevelUtils. The OK button sends num back
 * through sendResult and then closes the dialog. num starts from the setNum value, and if the
 * field is never edited, that value is what OK sends. The soft keyboard opens by itself shortly
 * after init.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingan.baselibs.base.BaseDialog;
import com.pingan.baselibs.utils.DensityUtil;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.apppublicmodule.anim.gift.GiftLevelUtils;

public class GiftNumInputDialog extends BaseDialog{

    @BindView(R2.id.iv_level)
    ImageView ivLevel;
    @BindView(R2.id.et_num)
    EditText etNum;
    @BindView(R2.id.btn_ok)
    TextView btnOk;
    private int num;

    /**
     * Returns this so the call can be chained while the dialog is being built.
     */
    public GiftNumInputDialog setNum(int i) {
        num = i;
        return this;
    }

    @Override
    protected int getHeight() {
        return DensityUtil.dp2px(50.0F);
    }

    @Override
    protected int getWidth() {
        return DensityUtil.screenWidth;
    }

    @Override
    protected int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift_shop_num_input;
    }

    @Override
    protected void init() {
        etNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = etNum.getText().toString();
                // Clearing the field resets num to 1 rather than 0, so neither the icon nor the
                // result ever uses an empty count. Text outside int range makes parseInt throw.
                if (!TextUtils.isEmpty(text)) {
                    num = Integer.parseInt(text);
                } else {
                    num = 1;
                }
                ivLevel.setImageResource(GiftLevelUtils.getLevelImageRes(num));
            }
        });
        showKeyboard();
    }

    @OnClick(R2.id.btn_ok)
    public void onClick() {
        // The caller receives the count under result code 2 and key "data"; the dialog is
        // dismissed right after.
        sendResult(2, "data", num);
        dismissDialog();
    }

    public void showKeyboard() {
        // Focus and the soft keyboard are requested 200 ms later on the field's message queue
        // rather than during init.
        etNum.postDelayed(new Runnable() {
            @Override
            public void run() {
                etNum.requestFocus();
                Context context = getContext();
                InputMethodManager keyboard = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                keyboard.showSoftInput(etNum, 0);
            }
        }, 200);
    }
}
