/*
 * Header row for the club activity list: it inflates its layout into itself, shows the text passed
 * to setData, and on a tap opens the club ranking screen. The public clubId and sportType fields
 * are read only at tap time, so values assigned after construction are the ones used; sportType
 * starts at 1.
 */
package com.alrelin.ui.club.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.utils.UIHelper;

public class ClubDynamicPageHeaderView extends RelativeLayout {
    private Context mContext;
    private View inflate;
    private TextView item_ranking_header;
    private RelativeLayout relativeLayout;
    public int clubId;
    public int sportType = 1;

    public ClubDynamicPageHeaderView(Context context) {
        super(context);
        this.mContext = context;
        this.initView();
    }

    public void setData(String name){
        item_ranking_header.setText(name);
    }

    private void initView() {
        inflate = LayoutInflater.from(mContext).inflate(R.layout.club_dynamic_page_header_view,this);
        item_ranking_header = (TextView) inflate.findViewById(R.id.item_ranking_header);
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到排行界面
                UIHelper.startRankingInClubActivity(mContext,clubId,sportType, 1);
            }
        });
    }

}
