package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Stand-in for TUIKit's ConversationListLayout: the list of conversations (avatar, title, last
 * message, time, unread count, pinned shade); a tap or long press on a row goes to its listener.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo messageInfo);
    }

    private final ConversationListAdapter adapter = new ConversationListAdapter();
    private OnItemClickListener itemClickListener;
    private OnItemLongClickListener itemLongClickListener;

    public ConversationListLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public ConversationListLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConversationListLayout(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        super.setAdapter(adapter);
    }

    @Override
    public ConversationListAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        itemLongClickListener = listener;
    }

    /** The rows of the list. */
    public class ConversationListAdapter extends RecyclerView.Adapter<ConversationListAdapter.Holder> {
        private final List<ConversationInfo> data = new ArrayList<>();

        public void setDataProvider(List<ConversationInfo> list) {
            data.clear();
            if (list != null) {
                data.addAll(list);
            }
            notifyDataSetChanged();
        }

        public List<ConversationInfo> getData() {
            return data;
        }

        /** The row at position, or null outside the list. */
        public ConversationInfo getItem(int position) {
            return position >= 0 && position < data.size() ? data.get(position) : null;
        }

        public void removeItem(int position) {
            if (position >= 0 && position < data.size()) {
                data.remove(position);
                notifyItemRemoved(position);
            }
        }

        @Override
        public int getItemCount() {
            return data.size();
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull final Holder holder, int position) {
            final ConversationInfo info = data.get(position);
            holder.title.setText(info.getTitle());
            FaceManager.handlerEmojiText(holder.lastMsg, info.getReceivelastmsg() == null ? "" : info.getReceivelastmsg(), false);
            holder.time.setText(info.getLastMessageTime() > 0 ? DateTimeUtil.getTimeFormatText(new Date(info.getLastMessageTime() * 1000)) : "");
            holder.unread.setVisibility(info.getUnRead() > 0 ? VISIBLE : GONE);
            holder.unread.setText(info.getUnRead() > 99 ? "99+" : String.valueOf(info.getUnRead()));
            holder.itemView.setBackgroundResource(info.isTop() ? R.color.conversation_top_color : android.R.color.transparent);
            Object icon = info.getIconUrlList() == null || info.getIconUrlList().isEmpty() ? null : info.getIconUrlList().get(0);
            if (icon != null && !TextUtils.isEmpty(icon.toString())) {
                Glide.with(holder.icon).load(icon).placeholder(R.drawable.default_head).into(holder.icon);
            } else {
                holder.icon.setImageResource(R.drawable.default_head);
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v, holder.getAdapterPosition(), info);
                    }
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemLongClickListener != null) {
                        itemLongClickListener.OnItemLongClick(v, holder.getAdapterPosition(), info);
                    }
                    return true;
                }
            });
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView icon;
            final TextView title;
            final TextView lastMsg;
            final TextView time;
            final TextView unread;

            Holder(View itemView) {
                super(itemView);
                icon = itemView.findViewById(R.id.conversation_icon);
                title = itemView.findViewById(R.id.conversation_title);
                lastMsg = itemView.findViewById(R.id.conversation_last_msg);
                time = itemView.findViewById(R.id.conversation_time);
                unread = itemView.findViewById(R.id.conversation_unread);
            }
        }
    }
}
