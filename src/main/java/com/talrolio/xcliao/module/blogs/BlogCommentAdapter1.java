package com.talrolio.xcliao.module.blogs;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrolio.xcliao.R;
import com.pingan.baselibs.utils.ImageLoader2;
import com.dalretec.modellib.data.model.dynamic.BlogCommentInfo;

/**
 * One comment of a blog: avatar (tap opens the author), name, time, text and the comment it
 * replies to.
 */
public class BlogCommentAdapter1 extends BaseQuickAdapter<BlogCommentInfo, BaseViewHolder> {

    public BlogCommentAdapter1() {
        super(R.layout.item_blog_comment);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlogCommentInfo item) {
        ImageView iv_head = helper.getView(R.id.iv_head);
        // Taps on the avatar reach the owner as a child click on iv_head.
        ImageLoader2.getInstance().load(item.avatar, iv_head);
        helper.setText(R.id.tv_nick, item.nickName)
                .setText(R.id.tv_time, item.dateline)
                .setText(R.id.tv_content, item.content)
                .setText(R.id.tv_reply, item.replyToContent)
                .setGone(R.id.tv_reply, !TextUtils.isEmpty(item.replyToContent))
                .addOnClickListener(R.id.iv_head);
    }
}
