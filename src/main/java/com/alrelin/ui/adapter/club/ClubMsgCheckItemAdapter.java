/*
 * Shows club join requests as list rows with the requester's avatar and nickname, an optional
 * application message, the request time and, at the bottom, either agree and refuse buttons or a
 * handled-status text. The row's joinStatus, matched against the STATUS_ constants, decides which
 * of these is shown. Agree and refuse clicks carry the row's ClubMsgCheckInfo as the view tag and
 * are passed to the JoinHandleListener. The adapter never changes a status or its list itself, so
 * a row changes only after the owner updates the items and redraws the list.
 */
package com.alrelin.ui.adapter.club;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubMsgCheckInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.Views;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.List;

public class ClubMsgCheckItemAdapter extends BaseAdapter implements
        View.OnClickListener {
    /**
     * Values of joinStatus: -1 still waits for a decision, while 0, 1 and 2 are handled outcomes.
     */
    public static final int STATUS_WAIT = -1;
    public static final int STATUS_AUTO_JOIN = 0;
    public static final int STATUS_AGREE = 1;
    public static final int STATUS_REFUSE = 2;

    private LayoutInflater inflater;

    /**
     * May be null, in which case getCount reports no rows; each element must be a
     * ClubMsgCheckInfo.
     */
    private List<Object> items;
    private Context context;

    private JoinHandleListener mJoinHandleListener;

    /**
     * 申请消息条目：显示/隐藏 同意拒绝按钮 已同意/已拒绝
     */
    static class ViewHolder {
        public NetImageView icon;
        public ImageView symbol;
        public TextView label;
        public TextView time;

        public TextView userName;
        public TextView message;

        public View btn_group;
        public View agree;
        public View refuse;
        public TextView handled;

        // 底部栏 用来设置间距
        public ViewGroup bottomBar;

        public ViewHolder(View view) {
            icon = (NetImageView) Views.findViewById(view, R.id.userIcon);
            symbol = (ImageView) Views.findViewById(view, R.id.symbol);
            label = (TextView) Views.findViewById(view, R.id.tv_label);
            time = (TextView) Views.findViewById(view, R.id.tv_request_time);

            userName = (TextView) Views.findViewById(view, R.id.userName);
            message = (TextView) Views.findViewById(view, R.id.message);

            btn_group = Views.findViewById(view, R.id.btn_group);
            agree = Views.findViewById(view, R.id.btn_agree);
            refuse = Views.findViewById(view, R.id.btn_refuse);
            handled = (TextView) Views.findViewById(view, R.id.tv_accepted);

            bottomBar = (ViewGroup) Views.findViewById(view, R.id.ll_bottom_item);
        }

    }

    /**
     * Pixel top margins for the bottom bar, read in the constructor. TOP_MARGIN_70 applies when
     * the message is shown and TOP_MARGIN_60 when it is hidden.
     */
    private int TOP_MARGIN_60 = 0;
    private int TOP_MARGIN_70 = 0;

    public ClubMsgCheckItemAdapter(Context context, ArrayList<Object> items) {
        super();
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.TOP_MARGIN_60 = context.getResources().getDimensionPixelSize(R.dimen.dp_28);
        this.TOP_MARGIN_70 = context.getResources().getDimensionPixelSize(R.dimen.dp_34);
        this.items = items;
    }

    public void setJoinHandleListener(JoinHandleListener listener) {
        mJoinHandleListener = listener;
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Replaces the list reference without redrawing, so the caller has to trigger the refresh.
     */
    public void setItems(List<Object> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int arg) {
        return items.get(arg);
    }

    @Override
    public long getItemId(int arg0) {
        // The position doubles as the id.
        return arg0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.listitem_club_msg_check,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        ClubMsgCheckInfo joinRequest = (ClubMsgCheckInfo) getItem(position);

        bindData2View(joinRequest, holder);

        return convertView;
    }

    private void bindData2View(ClubMsgCheckInfo info, ViewHolder holder) {
        /*
         * 用户昵称 申请信息存在显示，不存在隐藏
         */
        holder.userName.setText(info.user.getNick());

        // 申请信息（信息，时间，同意拒绝）
        int showInviteWords = TextUtils.isEmpty(info.joinInfo) ? View.GONE
                : View.VISIBLE;
        // Message and symbol hide together when joinInfo is null or empty, since TextUtils.isEmpty
        // accepts both.
        holder.message.setVisibility(showInviteWords);
        holder.symbol.setVisibility(showInviteWords);

        // The cast requires bottomBar to sit in a RelativeLayout. addRule with BELOW replaces any
        // earlier BELOW anchor, so a recycled row switches anchors instead of keeping the old one.
        RelativeLayout.LayoutParams paramsBottom = (RelativeLayout.LayoutParams) holder.bottomBar.getLayoutParams();
        if (showInviteWords == View.VISIBLE) {
            // 底部用户用message做布局约束
            paramsBottom.addRule(RelativeLayout.BELOW, R.id.message);
            // 对message设置间距
            paramsBottom.topMargin = TOP_MARGIN_70;
            holder.bottomBar.setLayoutParams(paramsBottom);
        } else {
            // 底部用户用userName做布局约束
            paramsBottom.addRule(RelativeLayout.BELOW, R.id.userName);
            // 对userName设置间距
            paramsBottom.topMargin = TOP_MARGIN_60;
            holder.bottomBar.setLayoutParams(paramsBottom);
        }

        holder.message.setText(info.joinInfo);

        // The creation time is formatted by DateTimeUtils.timeT5 for the time label.
        holder.time.setText(DateTimeUtils.timeT5(info.createTime));

        holder.icon.load160X160Image(info.user.getAvatar(), 10);

        setStatusView(info.joinStatus, holder);

        // 事件(同意，拒绝)
        holder.userName.setOnClickListener(this);
        holder.icon.setOnClickListener(this);

        // Tags are reset on every bind so a recycled button reports the request now shown in its
        // row.
        holder.agree.setTag(info);
        holder.agree.setOnClickListener(this);

        holder.refuse.setTag(info);
        holder.refuse.setOnClickListener(this);
    }

    /**
     * INVISIBLE keeps each view's space in the layout. For example, status -1 shows the buttons
     * and hides the text, while status 1 hides the buttons and shows the through_over text. Any
     * other value hides both and leaves the old text in place.
     */
    private void setStatusView(int status, ViewHolder holder) {
        holder.btn_group.setVisibility(status == STATUS_WAIT ? View.VISIBLE
                : View.INVISIBLE);
        holder.handled
                .setVisibility((status == STATUS_AUTO_JOIN
                        || status == STATUS_AGREE || status == STATUS_REFUSE) ? View.VISIBLE
                        : View.INVISIBLE);

        if (status == STATUS_AGREE) {
            holder.handled.setText(R.string.through_over);
        } else if (status == STATUS_REFUSE) {
            holder.handled.setText(R.string.refuse_over);
        } else if (status == STATUS_AUTO_JOIN) {
            holder.handled.setText(R.string.auto_through_over);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both buttons recover the request from their tag; without a listener registered the click
        // does nothing.
        if (id == R.id.btn_agree) {
            ClubMsgCheckInfo tag = (ClubMsgCheckInfo) view.getTag();

            if (mJoinHandleListener != null) {
                mJoinHandleListener.handle(true, tag);
            }
        } else if (id == R.id.btn_refuse) {
            ClubMsgCheckInfo tag = (ClubMsgCheckInfo) view.getTag();

            if (mJoinHandleListener != null) {
                mJoinHandleListener.handle(false, tag);
            }
        }
    }

    /**
     * 同意拒绝的回调
     */
    public interface JoinHandleListener {
        /**
         * accept is true for the agree button and false for refuse.
         */
        public void handle(boolean accept, ClubMsgCheckInfo item);
    }
}
