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
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * Builds rows for ordinary users. Nick and avatar come from the cached profile, or from a server
 * request when the cache has none.
 */
public class MsgUserItemFactory extends AssemblyItemFactory<MsgUserItemFactory.MsgUserItem>{

    private Context context;

    public MsgUserItemFactory(Context context) {
        this.context = context;
    }

    @Override
    public boolean isTarget(Object o) {
        // With rtype 1, uid 1 and 56 match while 55 and 258 do not. Any rtype other than 1 never
        // matches. Uids 16 and 17 are left to the sys and sport factories.
        if (o instanceof RecentContactBean) {
            RecentContactBean bean = (RecentContactBean) o;
            long uid = bean.getUid();
            // Reserved low uids belong to system accounts, except uid 1
            if (uid != 258
                    && uid != 259
                    && uid != 16
                    && uid != 17
                    && uid != 32
                    && (uid > 55 || uid == 1)
                    && bean.getRtype() == 1
                    ) {
                return true;
            }
        }
        return false;
    }

    @Override
    public MsgUserItem createAssemblyItem(ViewGroup parent) {
        return new MsgUserItem(R.layout.listitem_recent_user,parent);
    }

    public class MsgUserItem extends AssemblyItem<RecentContactBean>{

        private HeadImageView hiv;
        private TextView tvUnreadNum,tvTime;
        private EmojiTextView tvNick;
        private EmojiTextView tvLastMsg;
        private ImageView ivUnreadCountNoNum,ivShield,iv_level;
        private RecentContactBean info;

        public MsgUserItem(int itemLayoutId, ViewGroup parent) {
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
            // Attached once per item, but info is read at click time, so it opens the space of
            // whichever row is bound now. The context used here is this method's parameter, not
            // the factory field.
            hiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.startOtherSpaceWjbaActivity(context, info.getUid());
                }
            });
        }

        /**
         * info is set first because the click listener reads it.
         */
        @Override
        protected void onSetData(int position, final RecentContactBean data) {
            info = data;

            final long contactUserID = info.getUid();
            String msg = info.getContent();
            long time = info.getCreatetime();
            int unReadNum = info.getUnreadcount();
            tvTime.setText(DateTimeUtils.timeT5(time));
            tvLastMsg.setText(msg);

            if(unReadNum > 0){
                tvUnreadNum.setText(DateTimeUtils.getWrapCountNoFlag(unReadNum));
                tvUnreadNum.setVisibility(View.VISIBLE);
                ivUnreadCountNoNum.setVisibility(View.GONE);
            }
            else {
                tvUnreadNum.setVisibility(View.GONE);
            }

            iv_level.setVisibility(View.GONE);

            ivShield.setVisibility(View.GONE);

            ivUnreadCountNoNum.setVisibility(View.GONE);

            // A cache hit fills the row at once without any request.
            final WJUserBaseInfo user = UserBasicInfoRequest.loadCache(0,contactUserID);
            if(user != null){
                setViewData(user);
            }
            else {
                // Placeholder avatar and an empty nick while the request runs, so a recycled row
                // does not keep the previous contact's.
                hiv.setImageResource(R.drawable.default_avatar);
                tvNick.setText("");
                UserBasicInfoRequest request = new UserBasicInfoRequest();
                request.setUserID(contactUserID);
                request.setOnResponseListener(new OnResponseListener.SimpleResponseListener<BaseResponse>(){

                    @Override
                    public void onSuccess(BaseResponse response) {
                        super.onSuccess(response);
                        // Only status 1 updates the row. The profile is read back from the cache
                        // rather than taken from the response.
                        if(response.getStatus() == 1){
                            WJUserBaseInfo loadUser = UserBasicInfoRequest.loadCache(0,contactUserID);
                            // The uid is compared against the bean captured for this bind.
                            if(null != loadUser && loadUser.getUserID() == data.getUid()){

                                setViewData(loadUser);
                            }
                        }
                    }
                });
                request.execute();
            }
        }

        /**
         * A null user is ignored. A nonzero authenticate value turns the auth mark on, and zero
         * turns it off.
         */
        private void setViewData(WJUserBaseInfo user){
            if(null == user){
                return;
            }

            tvNick.setText(user.getNick());
            hiv.load160X160Image(user.getAvatar());
            hiv.setAuth(user.getAuthenticate() != 0);
            hiv.setMedal(user.medal);
        }

    }
}
