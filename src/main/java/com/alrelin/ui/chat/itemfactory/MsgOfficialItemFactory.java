package com.alrelin.ui.chat.itemfactory;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * Builds rows for the official accounts: the reserved uids up to 55 other than 1 and the
 * system, sport and match assistant rows (16, 17, 32). Their name and avatar come from their
 * cached profile, fetched once when missing; they carry no auth mark and no link to a space.
 */
public class MsgOfficialItemFactory extends AssemblyItemFactory<MsgOfficialItemFactory.MsgOfficialItem> {

    public MsgOfficialItemFactory(Context context) {
        super();
    }

    @Override
    public boolean isTarget(Object o) {
        if (o instanceof RecentContactBean) {
            long uid = ((RecentContactBean) o).getUid();
            return uid <= 55 && uid != 1 && uid != 16 && uid != 17 && uid != 32;
        }
        return false;
    }

    @Override
    public MsgOfficialItem createAssemblyItem(ViewGroup parent) {
        return new MsgOfficialItem(R.layout.listitem_recent_user, parent);
    }

    public class MsgOfficialItem extends AssemblyItem<RecentContactBean> {

        private HeadImageView hiv;
        private TextView tvUnreadNum, tvTime;
        private EmojiTextView tvNick;
        private EmojiTextView tvLastMsg;
        private ImageView ivUnreadCountNoNum, ivShield, iv_level;
        private RecentContactBean info;

        public MsgOfficialItem(int itemLayoutId, ViewGroup parent) {
            super(itemLayoutId, parent);
        }

        @Override
        protected void onFindViews() {
            hiv = (HeadImageView) findViewById(R.id.avatar);
            tvUnreadNum = (TextView) findViewById(R.id.msg_unread_count);
            ivUnreadCountNoNum = (ImageView) findViewById(R.id.msg_unread_count_no_num);
            tvTime = (TextView) findViewById(R.id.msg_time);
            tvNick = (EmojiTextView) findViewById(R.id.nick);
            tvLastMsg = (EmojiTextView) findViewById(R.id.last_msg);
            ivShield = (ImageView) findViewById(R.id.icon_shield);
            iv_level = (ImageView) findViewById(R.id.iv_level);
        }

        @Override
        protected void onConfigViews(Context context) {

        }

        @Override
        protected void onSetData(int position, final RecentContactBean data) {
            info = data;
            final long uid = data.getUid();
            int unReadNum = data.getUnreadcount();
            tvTime.setText(DateTimeUtils.timeT5(data.getCreatetime()));
            tvLastMsg.setText(data.getContent());

            if (unReadNum > 0) {
                tvUnreadNum.setText(DateTimeUtils.getWrapCountNoFlag(unReadNum));
                tvUnreadNum.setVisibility(View.VISIBLE);
            } else {
                tvUnreadNum.setVisibility(View.GONE);
            }
            ivUnreadCountNoNum.setVisibility(View.GONE);
            iv_level.setVisibility(View.GONE);
            ivShield.setVisibility(View.GONE);
            hiv.setAuth(false);

            WJUserBaseInfo user = UserBasicInfoRequest.loadCache(0, uid);
            if (user != null) {
                setViewData(user);
                return;
            }
            tvNick.setText("");
            hiv.setImageResource(R.drawable.default_avatar);
            UserBasicInfoRequest request = new UserBasicInfoRequest();
            request.setUserID(uid);
            request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.getStatus() == 1 && info == data) {
                        setViewData(UserBasicInfoRequest.loadCache(0, uid));
                    }
                }
            });
            request.execute();
        }

        private void setViewData(WJUserBaseInfo user) {
            if (user == null) {
                return;
            }
            tvNick.setText(user.getNick());
            hiv.load160X160Image(user.getAvatar());
        }
    }
}
