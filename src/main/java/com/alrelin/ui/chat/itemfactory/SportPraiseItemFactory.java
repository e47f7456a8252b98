package com.alrelin.ui.chat.itemfactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.protocol.sport.SportPraiseMessage;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * Card for a sport praise message. Tapping it opens the same ranking screen as the distance card,
 * keyed by this message's userID.
 */
public class SportPraiseItemFactory extends AssemblyItemFactory<SportPraiseItemFactory.SportPraiseItem> {

    public SportPraiseItemFactory(Context context) {
        super();
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof SportPraiseMessage;
    }

    @Override
    public SportPraiseItem createAssemblyItem(ViewGroup viewGroup) {
        return new SportPraiseItem(R.layout.sport_msg_praise_item,viewGroup);
    }


    public class SportPraiseItem extends AssemblyItem<SportPraiseMessage>{

        private TextView titleTv;
        private TextView contentTv;
        private NetImageView iconNiv;
        private SportPraiseMessage praiseMessage;
        private LinearLayout ll_gotoPraise;

        public SportPraiseItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            titleTv = (TextView) findViewById(R.id.sport_msg_title);
            iconNiv = (NetImageView) findViewById(R.id.sport_msg_image);
            contentTv = (TextView) findViewById(R.id.sport_msg_detail);
            ll_gotoPraise = (LinearLayout) findViewById(R.id.ll_goto_praise);
        }

        @Override
        protected void onConfigViews(Context context) {
            // Set once per item. praiseMessage is read when tapped, so the ranking opened always
            // matches the row bound last.
            ll_gotoPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startSportRankFromNoticeActivity(context, praiseMessage.userID
                            , praiseMessage.sportType
                            , praiseMessage.clubID
                            , praiseMessage.dateType
                            , praiseMessage.rangeDate);
                }
            });
        }

        @Override
        protected void onSetData(int position, SportPraiseMessage data) {
            // Stored for the click listener, which otherwise has no access to the bound message.
            this.praiseMessage = data;

            titleTv.setText(data.title);
            iconNiv.load80X80Image(data.image, 10);
            contentTv.setText(data.detail);
        }
    }
}
