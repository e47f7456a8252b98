package com.alrelin.ui.sport.online_match.assistant;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.NetImageView;

import in.workarounds.bundler.Bundler;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * Builds rows for type 4 (MATCH_SUCCESS): the message with its two highlighted lines; a tap
 * opens the match.
 */
public class Assistant4Factory extends AssemblyItemFactory<Assistant4Factory.Item> {
    @Override
    public boolean isTarget(Object data) {
        return data instanceof MatchAssistantInfo && ((MatchAssistantInfo) data).type == MatchAssistantInfo.MATCH_SUCCESS;
    }

    @Override
    public Item createAssemblyItem(ViewGroup parent) {
        return new Item(R.layout.item_assistant4, parent);
    }

    static class Item extends AssemblyItem<MatchAssistantInfo> {

        TextView tvTitle;//标题
        TextView tvTime;//时间
        TextView tvDesc;//描述
        TextView tvHighlight1;
        TextView tvHighlight2;
        NetImageView nivAvatar;//图片

        public Item(int layoutResId, ViewGroup parent) {
            super(layoutResId, parent);
        }

        @Override
        protected void onFindViews() {
            tvTitle = (TextView) findViewById(R.id.tv_title);
            tvTime = (TextView) findViewById(R.id.tv_time);
            tvDesc = (TextView) findViewById(R.id.tv_desc);
            tvHighlight1 = (TextView) findViewById(R.id.tv_highlight1);
            tvHighlight2 = (TextView) findViewById(R.id.tv_highlight2);
            nivAvatar = (NetImageView) findViewById(R.id.niv_avatar);
        }

        @Override
        protected void onConfigViews(final Context context) {
            getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundler.matchMainActivity()
                            .matchID(getData().matchID)
                            .start(context);
                }
            });
        }

        @Override
        protected void onSetData(int position, MatchAssistantInfo data) {
            tvTitle.setText(data.title);
            tvTime.setText(DateTimeUtils.timeT2(data.createTime));
            tvDesc.setText(data.desc);
            tvHighlight1.setText(data.highlight1);
            tvHighlight1.setVisibility(StringUtils.notEmpty(data.highlight1) ? View.VISIBLE : View.GONE);
            tvHighlight2.setText(data.highlight2);
            tvHighlight2.setVisibility(StringUtils.notEmpty(data.highlight2) ? View.VISIBLE : View.GONE);
            nivAvatar.load160X160Image(data.image, 0);
        }
    }
}
