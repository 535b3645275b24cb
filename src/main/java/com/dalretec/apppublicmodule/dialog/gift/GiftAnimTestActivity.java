/*
 * Test screen for gift animations: each of the seven amount buttons builds a sample GiftBroadcast
 * whose giftCount is taken from the button's label, then passes it to the GiftComboLayout through
 * show. The binding class finds the views and routes every button click into onClick.
 */
package com.dalretec.apppublicmodule.dialog.gift;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.pingan.baselibs.base.BaseActivity;
import com.dalretec.apppublicmodule.R;
import com.dalretec.apppublicmodule.R2;
import com.dalretec.apppublicmodule.anim.gift.GiftComboLayout;
import com.dalretec.modellib.data.model.gift.GiftBroadcast;

public class GiftAnimTestActivity extends BaseActivity {

    @BindView(R2.id.v_gift)
    GiftComboLayout vGift;
    @BindView(R2.id.et_num)
    EditText etNum;


    @Override
    public int getContentViewId() {
        return R.layout.activity_gift_anim_test;
    }

    @Override
    public void initView() {
    }

    @Override
    public void init() {

    }

    @Override
    @OnClick({R2.id.btn_1, R2.id.btn_30, R2.id.btn_188, R2.id.btn_520, R2.id.btn_1314, R2.id.btn_3344, R2.id.btn_9999})
    public void onClick(View view) {
       // Every id in the OnClick list belongs to a Button, so the cast holds, and the button's
       // label carries the amount.
       sendGift((Button) view);
    }

    private void sendGift(Button btn) {

        String text = btn.getText().toString();
        // An empty label falls back to a count of 1. A label that is not a decimal int makes
        // Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(text)) {
            text = "1";
        }
        int amount = Integer.parseInt(text);
        // Each call to View.generateViewId returns a new value, so each tap sends a broadcast with
        // its own id.
        String id = String.valueOf(View.generateViewId());
        GiftBroadcast model = new GiftBroadcast();
        model.image = "https://images.example/uploads/gift/202005/15/37d9102eb0fe3e5f.png";
        model.receiveUserName = "啊啊啊啊";
        model.sendUserName = "\u4e3623333";
        model.giftCount = amount;
        model.multiAmount = 1;
        model.sendUserPic = "https://avatars.example/iconurl/202004/30/6722a19fbcfdf72e.png?x-oss-process=image/resize,w_720";
        model.id = id;
        vGift.show(model);
    }
}
