/*
 * A plain list adapter for notifications about moments. Each row shows the sender's avatar, nick
 * and time, a right side that is either the post's cover or its text, and a left side chosen by
 * the message type. The adapter keeps its own list, and none of its data methods call
 * notifyDataSetChanged, so callers must refresh the list after changing it. A tap on an avatar
 * reads the user id stored in its tag and opens that user's space.
 */
package com.alrelin.ui.adapter.moments;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.moments.MomentsDynamicMsgInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 圈子动态消息列表
 *
 */
public class MomentsMsgListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context context;
    private String labelForward;
    private LayoutInflater mInflater;
    private List<MomentsDynamicMsgInfo> datas;
    private ForegroundColorSpan mColorSpan;

    public MomentsMsgListAdapter(Context context) {
        this.context = context;
        mInflater = LayoutInflater.from(context);
        datas = new ArrayList<>();

        // The label is built once, with a full-width colon appended. It is reused as the grey
        // prefix of forward messages.
        labelForward = context.getString(R.string.msg_item_forward) + "：";
        mColorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color
                .color_8e8e8e));
    }

    public void addDatas(List<MomentsDynamicMsgInfo> datas) {
        // A null or empty list is ignored, so appending nothing leaves the data unchanged.
        if (null == datas || datas.size() <= 0) {
            return;
        }
        this.datas.addAll(datas);
    }

    public void setDatas(List<MomentsDynamicMsgInfo> datas) {
        // The list is cleared first, so passing null or an empty list empties the adapter.
        this.datas.clear();
        if (null != datas && datas.size() > 0) {
            this.datas.addAll(datas);
        }
    }

    public void removeItem(MomentsDynamicMsgInfo data) {
        if (null == data) {
            return;
        }
        // List.remove(Object) drops the first element equal to data.
        this.datas.remove(data);
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public MomentsDynamicMsgInfo getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MsgViewHolder holder = null;
        // A recycled view carries its holder in its tag. Only a fresh inflate creates a holder and
        // attaches it.
        if (null != convertView) {
            holder = (MsgViewHolder) convertView.getTag();
        } else {
            convertView = mInflater.inflate(R.layout.listitem_moments_msg, parent,
                    false);
            holder = new MsgViewHolder(convertView);
            convertView.setTag(holder);
        }

        MomentsDynamicMsgInfo item = getItem(position);

        holder.avatar.load160X160Image(item.getUser().avatar, 10);
        // The user id is stored as the avatar's tag. onClick reads it back with a (long) cast,
        // which unboxes a Long, so the stored value must box to Long.
        holder.avatar.setTag(item.getUser().userId);
        holder.avatar.setOnClickListener(this);
        holder.nick.setText(item.getUser().nick);
        holder.time.setText(DateTimeUtils.timeT5(item.createtime));

        // 右侧动态内容  图片或文本
        if (StringUtils.isEmpty(item.dynamicCover)) {
            holder.cover.setVisibility(View.GONE);
            holder.digest.setVisibility(View.VISIBLE);
            if (StringUtils.notEmpty(item.dynamicText)) {
                holder.digest.setText(item.dynamicText);
            } else {
                holder.digest.setText("");
            }
        } else {
            holder.cover.setVisibility(View.VISIBLE);
            holder.cover.load160X160Image(item.dynamicCover, 0);

            holder.digest.setVisibility(View.GONE);
        }

        // 左侧文字内容  评论,有人赞了你,消息内容
        holder.commentDelete.setVisibility(View.GONE);
        holder.like.setVisibility(View.GONE);
        holder.content.setVisibility(View.GONE);

        int type = item.type;
        switch (type) {
            case 1:
                holder.content.setVisibility(View.VISIBLE);
                holder.content.setEmojiText(item.text);
                break;
            case 2:
                holder.like.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.content.setVisibility(View.VISIBLE);

                SpannableStringBuilder builder = new SpannableStringBuilder(labelForward + item.text);
                // Greys only the label part. For example, a label of 3 characters gets the span
                // over indices 0 to 2, and item.text keeps the default colour.
                builder.setSpan(mColorSpan, 0, labelForward.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.content.setEmojiText(builder);
                break;
            case 4:
                holder.commentDelete.setVisibility(View.VISIBLE);
                break;
        }

        return convertView;
    }

    static class MsgViewHolder {
        public NetImageView avatar;
        public NetImageView cover;
        public EmojiTextView digest;

        public TextView nick;
        public TextView time;
        public EmojiTextView content;
        public View like;
        public TextView commentDelete;

        public MsgViewHolder(View view) {
            // Watch the ids: digest binds to R.id.content, while the content field binds to
            // R.id.comment.
            this.avatar = (NetImageView) view.findViewById(R.id.avator);
            this.cover = (NetImageView) view.findViewById(R.id.image);
            this.digest = (EmojiTextView) view.findViewById(R.id.content);
            this.nick = (TextView) view.findViewById(R.id.nick);
            this.time = (TextView) view.findViewById(R.id.time);

            this.content = (EmojiTextView) view.findViewById(R.id.comment);
            this.like = view.findViewById(R.id.like);
            this.commentDelete = (TextView) view.findViewById(R.id.tv_comment_delete);
        }
    }

    @Override
    public void onClick(View v) {
        long userId = (long) v.getTag();
        // A user id of zero or below opens nothing.
        if (userId <= 0) {
            return;
        }
        UIHelper.startOtherSpaceWjbaActivity(context, userId);
    }
}
