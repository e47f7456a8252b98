package com.alrelin.ui.chat.itemfactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.protocol.sport.SportDistancePushMessage;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.Locale;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * Card announcing the distance champion of a sport ranking. Tapping the praise bar opens that
 * ranking.
 */
public class SportDistanceItemFactory extends AssemblyItemFactory<SportDistanceItemFactory.SportDistanceItem> {

    public SportDistanceItemFactory(Context context) {
        super();
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof SportDistancePushMessage;
    }

    @Override
    public SportDistanceItem createAssemblyItem(ViewGroup viewGroup) {
        return new SportDistanceItem(R.layout.sport_msg_winner_item,viewGroup);
    }

    public class SportDistanceItem extends AssemblyItem<SportDistancePushMessage>{

        private TextView titleTv,placeTv,distanceTv;
        private TextView contentTv;
        private NetImageView iconNiv;
        private LinearLayout ll_sport_mode;
        private SportDistancePushMessage distanceMessage;
        private TextView gotoPraiseTv;
        private LinearLayout ll_goto_praise;

        public SportDistanceItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            ll_sport_mode = (LinearLayout) findViewById(R.id.ll_sport_mode);
            titleTv = (TextView) findViewById(R.id.sport_msg_title);
            placeTv = (TextView) findViewById(R.id.sport_msg_place);
            distanceTv = (TextView) findViewById(R.id.sport_msg_distance);
            iconNiv = (NetImageView) findViewById(R.id.sport_msg_icon);
            contentTv = (TextView) findViewById(R.id.sport_msg_content);
            gotoPraiseTv = (TextView) findViewById(R.id.goto_praise);
            ll_goto_praise = (LinearLayout) findViewById(R.id.ll_goto_praise);
        }

        @Override
        protected void onConfigViews(Context context) {
            // Registered once per item. It reads distanceMessage at click time, so it always uses
            // the message bound last. champion must be non-null here.
            ll_goto_praise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startSportRankFromNoticeActivity(context, distanceMessage.champion.userID
                            , distanceMessage.sportType
                            , distanceMessage.clubID
                            , distanceMessage.dateType
                            , distanceMessage.rangeDate);
                }
            });
        }

        @Override
        protected void onSetData(int position, SportDistancePushMessage data) {
            // Stored so the click listener set in onConfigViews sees this message.
            this.distanceMessage = data;

            // Sport types 1, 2 and 3 each select their own background.
            switch (data.sportType){
                case 1:
                    ll_sport_mode.setBackgroundResource(R.drawable.bg_sport_msg_run);
                    break;
                case 2:
                    ll_sport_mode.setBackgroundResource(R.drawable.bg_sport_msg_hike);
                    break;
                case 3:
                    ll_sport_mode.setBackgroundResource(R.drawable.bg_sport_msg_bike);
                    break;
            }


            titleTv.setText(data.title);
            // The place is inserted into the sport_msg_place format string under the default
            // locale.
            placeTv.setText(String.format(Locale.getDefault(), StringHandler.getString(R.string.sport_msg_place), data.place));
            distanceTv.setText(StringHandler.formatNumber(data.distance ,true));
            // data.champion is dereferenced without a check, so a message with no champion fails
            // at bind.
            iconNiv.load80X80Image(data.champion.avatar, 10);
            contentTv.setText(String.format(Locale.getDefault(), StringHandler.getString(R.string.sport_msg_distance_content), data.champion.nick));
        }
    }
}
