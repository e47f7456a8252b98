/*
 * Shows one club notice, with its creation time and author on one line and its body below. Call
 * showNotice with the NoticeInfo to fill the views, then call show to open the popup over the
 * activity content view. A tap on the first child or on the container dismisses it. Long bodies
 * get an extra top margin on the title.
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BasePopup;

/**
 * 查看公告详情
 */

public class PopupClubNoticeWidget extends BasePopup {

    private TextView title;

    private TextView createTime;

    private TextView content;

    private NoticeInfo mNoticeInfo;

    private int topMargin;

    public PopupClubNoticeWidget(Activity context) {
        super(context);
        initViews();
        // Pixel margin for long notices: the dp_40 dimension plus the status bar height.
        topMargin = context.getResources().getDimensionPixelOffset(R.dimen.dp_40) + UIHelper.getStatusHeight(context);
    }

    private void initViews() {
        title = popupView.findViewById(R.id.title);
        createTime = popupView.findViewById(R.id.create_time);
        content = popupView.findViewById(R.id.content);


        ((ViewGroup) popupView).getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        popupView.findViewById(R.id.container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Returns this so show can be chained after it.
     */
    public PopupClubNoticeWidget showNotice(NoticeInfo topicInfo) {
        mNoticeInfo = topicInfo;
        renderViewContent();
        return this;
    }

    public PopupClubNoticeWidget show() {
        super.showPopupWindow(android.R.id.content);
        return this;
    }

    private void renderViewContent() {
        // A null notice leaves whatever the views showed before.
        if (mNoticeInfo == null) {
            return;
        }

        String tail = DateTimeUtils.timeT9(mNoticeInfo.createTime);
        // The username is appended after two spaces only when it is non-empty.
        if (StringUtils.notEmpty(mNoticeInfo.username)) {
            tail += "  " + mNoticeInfo.username;
        }
        createTime.setText(tail);

        String contentStr = mNoticeInfo.content;
        ViewGroup.LayoutParams p = title.getLayoutParams();
        ViewGroup.MarginLayoutParams margins = null;
        if (p instanceof ViewGroup.MarginLayoutParams) {
            margins = (ViewGroup.MarginLayoutParams) p;
        } else {
            margins = new ViewGroup.MarginLayoutParams(p);
        }
        // Bodies over 300 characters get the margin, and a body of exactly 300 gets 0.
        margins.topMargin = (contentStr.length() > 300 ? topMargin : 0);
        title.requestLayout();
        content.setText(contentStr);
    }

    @Override
    public View getView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.popup_club_notice, null);
    }
}
