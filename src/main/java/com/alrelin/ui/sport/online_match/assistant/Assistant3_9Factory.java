/*
 * Builds and binds the list rows for assistant messages of type MATCH_FINISH and
 * MATCH_REAL_MEDAL_TIPS, inflating item_assistant3. Item looks up the title, time, description and
 * image views once in onFindViews. It sets one row click listener in onConfigViews and fills the
 * views from the message on every onSetData. Unlike the rows for types 1, 2 and 8, there is no
 * action button, so the whole row is the only tap target.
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

public class Assistant3_9Factory extends AssemblyItemFactory<Assistant3_9Factory.Item> {
    @Override
    public boolean isTarget(Object data) {
        // Only type codes 3 and 9 match; other assistant messages are left to the other factories
        // registered on the adapter.
        return data instanceof MatchAssistantInfo && (((MatchAssistantInfo) data).type == MatchAssistantInfo.MATCH_FINISH || ((MatchAssistantInfo) data).type == MatchAssistantInfo.MATCH_REAL_MEDAL_TIPS);
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_assistant3, parent);
    }

    static class Item extends AssemblyItem<MatchAssistantInfo> {

        TextView tvTitle;//标题
        TextView tvTime;//时间
        TextView tvDesc;//描述
        NetImageView nivAvatar;//图片

        public Item(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onFindViews() {
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            nivAvatar = (NetImageView) findViewById(R.id.niv_avatar);
        }

        @Override
        protected void onConfigViews(Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message is read at click time, so a recycled row acts on its current
                    // message. Type 3 opens the match screen for matchID, and type 9 opens url in
                    // the general web browser rather than the sport one.
                    MatchAssistantInfo data = getData();
                    if (data.type == MatchAssistantInfo.MATCH_FINISH) {
                        Bundler.matchMainActivity()
                                .matchID(data.matchID)
                                .start(context);
                    }else if(data.type == MatchAssistantInfo.MATCH_REAL_MEDAL_TIPS){
                        UIHelper.startWebBrowser(context, data.url);
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, MatchAssistantInfo data) {
            tvTitle.setText(data.title);
            tvTime.setText(DateTimeUtils.timeT2(data.createTime));
            tvDesc.setText(data.desc);
            nivAvatar.load160X160Image(data.image, 0);
        }
    }
}
