package com.talrolio.xcliao.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.UserTarget;

/**
 * The users of the greeting dialog, each with a check box; a user is greeted unless unchecked.
 */
public class GreetAdapter extends BaseQuickAdapter<UserTarget, BaseViewHolder> {

    public GreetAdapter() {
        super(R.layout.item_greet);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTarget item) {
        UserTarget.UserBrief user = item.userInfo;
        helper.setText(R.id.tv_name, user != null ? user.nickName : "");
        if (user != null) {
            ImageLoader2.getInstance().loadAvatar(user.avatar, (ImageView) helper.getView(R.id.iv_avatar));
        }
        // A row is checked unless the user unchecked it, so new items start checked; the selected
        // state of iv_check draws the tick.
        helper.getView(R.id.iv_check).setSelected(!item.unChecked);
        // The owner toggles unChecked on this click and refreshes the row.
        helper.addOnClickListener(R.id.iv_check);
    }
}
