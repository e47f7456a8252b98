/*
 * Builds and binds the list rows for assistant messages of type MATCH_COUNT_DOWN_3, MATCH_START
 * and MATCH_START_CLUB_TIPS. isTarget claims those messages, and createAssemblyItem inflates
 * item_assistant12. Item finds its views once, attaches two click listeners, and then fills the
 * views for each bound message. Both listeners read getData() at click time, so a recycled row
 * always acts on the message it currently shows. The row click and the button click send each type
 * to different screens, and the button label follows the button's split.
 */
package com.alrelin.ui.sport.online_match.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

public class Assistant1_2_8Factory extends AssemblyItemFactory<Assistant1_2_8Factory.Item> {
    @Override
    public boolean isTarget(Object data) {
        // Only these three type codes match; any other MatchAssistantInfo, or any other object, is
        // left to another factory.
        return data instanceof MatchAssistantInfo && (
                ((MatchAssistantInfo) data).type == MatchAssistantInfo.MATCH_COUNT_DOWN_3 ||
                ((MatchAssistantInfo) data).type == MatchAssistantInfo.MATCH_START ||
                ((MatchAssistantInfo) data).type ==MatchAssistantInfo.MATCH_START_CLUB_TIPS);
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_assistant12, parent);
    }

    static class Item extends AssemblyItem<MatchAssistantInfo> {

        TextView tvTitle;//标题
        TextView tvTime;//时间
        TextView tvDesc;//描述
        TextView tvSportingImmediately;//立即开赛
        NetImageView nivAvatar;//头像（图片）

        public Item(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onFindViews() {
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            tvSportingImmediately = (TextView) findViewById(R.id.tv_sporting_immediately);
            nivAvatar = (NetImageView) findViewById(R.id.niv_avatar);
        }

        @Override
        protected void onConfigViews(Context context) {
            // On a click anywhere on the row, type 1 opens url in the sport web browser, and types
            // 2 and 8 open the match screen for matchID.
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchAssistantInfo data = getData();
                    if (data.type == MatchAssistantInfo.MATCH_COUNT_DOWN_3) {
                        UIHelper.startSportWebBrowserActivity(context, data.url, 2);
                    }else if(data.type == MatchAssistantInfo.MATCH_START || data.type == MatchAssistantInfo.MATCH_START_CLUB_TIPS){
                        Bundler.matchMainActivity()
                                .matchID(data.matchID)
                                .start(context);
                    }

                }
            });
            // The button splits the types differently from the row: types 1 and 2 start the sport
            // main screen, and type 8 opens url in the sport web browser.
            tvSportingImmediately.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MatchAssistantInfo data = getData();
                    if (data.type == MatchAssistantInfo.MATCH_COUNT_DOWN_3 ||data.type == MatchAssistantInfo.MATCH_START) {
                        UIHelper.startSportMainActivity(context);
                    }else if(data.type == MatchAssistantInfo.MATCH_START_CLUB_TIPS){
                        UIHelper.startSportWebBrowserActivity(context, data.url, 2);

                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, MatchAssistantInfo data) {
            tvTitle.setText(data.title);
            // createTime goes through DateTimeUtils.timeT2 for display; a message parsed without
            // msgContent keeps createTime at 0.
            tvTime.setText(DateTimeUtils.timeT2(data.createTime));
            tvDesc.setText(data.desc);
            nivAvatar.load160X160Image(data.image, 0);
            // isTarget admits only types 1, 2 and 8, so every bound row takes one of these
            // branches. The label is therefore reset on each bind, and a recycled row never keeps
            // the previous message's text.
            if(data.type ==MatchAssistantInfo.MATCH_COUNT_DOWN_3 || data.type == MatchAssistantInfo.MATCH_START){
                tvSportingImmediately.setText(R.string.sporting_immediately);
            }else  if(data.type == MatchAssistantInfo.MATCH_START_CLUB_TIPS){
                tvSportingImmediately.setText(R.string.apply_immediately);

            }
        }
    }
}
