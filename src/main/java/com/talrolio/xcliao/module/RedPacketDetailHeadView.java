/*
 * Header view that shows a sender's avatar and four text fields from one FriendInfo. getViewId
 * supplies the layout, the annotated fields are bound to its child views, and setData then writes
 * the model's avatar, nickname, remark, pacText and description into them.
 */
package com.talrolio.xcliao.module;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.talrolio.xcliao.R;
import com.pingan.baselibs.base.BaseFrameView;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.FriendInfo;

public class RedPacketDetailHeadView extends BaseFrameView {

    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_remark)
    TextView tv_remark;
    @BindView(R.id.tv_from)
    TextView tv_from;
    @BindView(R.id.tv_coin_num)
    TextView tv_coin_num;
    @BindView(R.id.tv_total)
    TextView tv_total;

    public RedPacketDetailHeadView(@NonNull Context context) {
        super(context);
    }


    @Override
    protected int getViewId() {
        return R.layout.head_red_packet_detail_list;
    }

    public void setData(FriendInfo data) {
        if (data != null) {
            ImageLoader2.getInstance().loadAvatar(data.avatar, iv_head);
            tv_from.setText(String.format("[%s]发来红包", data.nickname));
            tv_remark.setText(data.remark);
            // The coin text is made visible only when pacText is non-empty, and nothing here hides
            // it again, so otherwise it keeps the visibility set by the layout.
            if (!TextUtils.isEmpty(data.pacText)) {
                tv_coin_num.setVisibility(VISIBLE);
                tv_coin_num.setText(data.pacText);
            }
            tv_total.setText(data.description);
        }
    }

}
