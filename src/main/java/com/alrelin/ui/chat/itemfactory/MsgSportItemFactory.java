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
 * Renders the recent-contact row for uid 17. Title and avatar are fixed resources; only the time,
 * last message and unread count come from the bean.
 */
public class MsgSportItemFactory extends AssemblyItemFactory<MsgSportItemFactory.MsgSportItem> {

    public MsgSportItemFactory(Context context) {
        super();
    }

    @Override
    public boolean isTarget(Object o) {
        // Matches uid 17 exactly. MsgUserItemFactory rejects 17, so both factories never claim the
        // same row.
        return o instanceof RecentContactBean && ((RecentContactBean)o).getUid() == 17;
    }

    @Override
    public MsgSportItem createAssemblyItem(ViewGroup parent) {
        return new MsgSportItem(R.layout.listitem_recent_user,parent);
    }


    public class MsgSportItem extends AssemblyItem<RecentContactBean>{

        private HeadImageView hiv;
        private TextView tvUnreadNum,tvTime;
        private EmojiTextView tvNick;
        private EmojiTextView tvLastMsg;
        private ImageView ivUnreadCountNoNum,ivShield,iv_level;

        public MsgSportItem(int itemLayoutId, ViewGroup parent) {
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
         * Every visibility is set on each bind because an item's views are reused for other rows
         * of this type.
         */
        @Override
        protected void onSetData(int position, RecentContactBean data) {
            final RecentContactBean info = data;

            String msg = info.getContent();
            long time = info.getCreatetime();
            int unReadNum = info.getUnreadcount();
            tvTime.setText(DateTimeUtils.timeT5(time));
            tvLastMsg.setText(msg);

            // A count of zero or below hides the number badge; the else branch clears a badge left
            // from a previously bound row.
            if(unReadNum > 0){
                tvUnreadNum.setText(DateTimeUtils.getWrapCountNoFlag(unReadNum));
                tvUnreadNum.setVisibility(View.VISIBLE);
                ivUnreadCountNoNum.setVisibility(View.GONE);

            }
            else {
                tvUnreadNum.setVisibility(View.GONE);
            }

            iv_level.setVisibility(View.GONE);

            // The auth mark is always cleared, since this row never shows one.
            hiv.setAuth(false);
            ivUnreadCountNoNum.setVisibility(View.GONE);
            tvNick.setText(R.string.title_sport_notify);
            hiv.setImageResource(R.drawable.ic_sport_notify);
            ivShield.setVisibility(View.GONE);
        }

    }
}
