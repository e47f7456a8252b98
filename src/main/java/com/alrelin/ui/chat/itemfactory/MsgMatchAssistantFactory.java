package com.alrelin.ui.chat.itemfactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * Renders the recent-contact row for uid 32, the match assistant, with a fixed title and icon.
 * Only the time, last message and unread count are taken from the bean.
 */
public class MsgMatchAssistantFactory extends AssemblyItemFactory<MsgMatchAssistantFactory.MsgMatchAssistantItem> {

    public MsgMatchAssistantFactory() {
        super();
    }

    @Override
    public boolean isTarget(Object o) {
        return o instanceof RecentContactBean && ((RecentContactBean) o).getUid() == 32;
    }

    @Override
    public MsgMatchAssistantItem createAssemblyItem(ViewGroup parent) {
        return new MsgMatchAssistantItem(R.layout.listitem_recent_user,parent);
    }


    public class MsgMatchAssistantItem extends AssemblyItem<RecentContactBean>{

        private HeadImageView hiv;
        private TextView tvUnreadNum,tvTime;
        private EmojiTextView tvNick;
        private EmojiTextView tvLastMsg;
        private ImageView ivUnreadCountNoNum,ivShield,iv_level;

        public MsgMatchAssistantItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            hiv = (HeadImageView)findViewById(R.id.avatar);
            tvUnreadNum = (TextView)findViewById(R.id.msg_unread_count);
            ivUnreadCountNoNum = (ImageView) findViewById(R.id.msg_unread_count_no_num);
            tvTime = (TextView)findViewById(R.id.msg_time);
            tvNick = (EmojiTextView)findViewById(R.id.nick);
            tvLastMsg = (EmojiTextView)findViewById(R.id.last_msg);
            ivShield = (ImageView) findViewById(R.id.icon_shield);
            iv_level = (ImageView)findViewById(R.id.iv_level);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        /**
         * Views are reused across binds, so every badge, mark and icon is reset here rather than
         * left from the previous row.
         */
        @Override
        protected void onSetData(int position, RecentContactBean data) {
            final RecentContactBean info = data;

            String msg = info.getContent();
            long time = info.getCreatetime();
            int unReadNum = info.getUnreadcount();
            tvTime.setText(DateTimeUtils.timeT5(time));
            tvLastMsg.setText(msg);

            // Zero or a negative count hides the number badge. Any positive count is passed
            // through getWrapCountNoFlag before display.
            if(unReadNum > 0){
                tvUnreadNum.setText(DateTimeUtils.getWrapCountNoFlag(unReadNum));
                tvUnreadNum.setVisibility(View.VISIBLE);
                ivUnreadCountNoNum.setVisibility(View.GONE);
            }
            else {
                tvUnreadNum.setVisibility(View.GONE);
            }

            iv_level.setVisibility(View.GONE);

            hiv.setAuth(false);
            ivUnreadCountNoNum.setVisibility(View.GONE);
            tvNick.setText(R.string.match_assistant);
            hiv.setImageResource(R.drawable.ico_match_assistant);
            ivShield.setVisibility(View.GONE);
        }

    }
}
