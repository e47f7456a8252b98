package com.alrelin.ui.chat.itemfactory;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.data.group.WJGroupBaseInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUserBaseInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.GroupBasicInfoRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.group.GroupConversationActivity;
import com.alrelin.ui.main.AppManager;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

import me.xiaopan.assemblyadapter.AssemblyItem;
import me.xiaopan.assemblyadapter.AssemblyItemFactory;

/**
 * Builds rows for group conversations (rtype 2, the uid being the group id). Title and avatar
 * come from the cached group, the preview names the last sender and marks an @ of the user; with
 * do-not-disturb on, the unread count shows as a dot beside a shield.
 */
public class MsgGroupItemFactory extends AssemblyItemFactory<MsgGroupItemFactory.MsgGroupItem> {

    private Context context;

    public MsgGroupItemFactory(Context context) {
        this.context = context;
    }

    @Override
    public boolean isTarget(Object o) {
        if (o instanceof RecentContactBean) {
            RecentContactBean bean = (RecentContactBean) o;
            long uid = bean.getUid();
            // Reserved low uids belong to system accounts, as in MsgUserItemFactory.
            return bean.getRtype() == 2 && uid != 258 && uid != 259 && (uid > 55 || uid == 1);
        }
        return false;
    }

    @Override
    public MsgGroupItem createAssemblyItem(ViewGroup parent) {
        return new MsgGroupItem(R.layout.listitem_recent_user, parent);
    }

    public class MsgGroupItem extends AssemblyItem<RecentContactBean> {

        private HeadImageView hiv;
        private TextView tvUnreadNum, tvTime;
        private EmojiTextView tvNick;
        private EmojiTextView tvLastMsg;
        private ImageView ivUnreadCountNoNum, ivShield, iv_level;
        private RecentContactBean info;

        public MsgGroupItem(int itemLayoutId, ViewGroup parent) {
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
        protected void onConfigViews(final Context context) {
            // info is read at click time, so the space of the group bound now opens.
            hiv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context instanceof Activity) {
                        UIHelper.startGroupSpace((Activity) context, info.getUid());
                    }
                }
            });
        }

        @Override
        protected void onSetData(int position, final RecentContactBean data) {
            info = data;
            final long groupID = data.getUid();
            final long senderUID = data.getSenderUid();
            final String msg = data.getContent();
            final int unreadCount = data.getUnreadcount();

            hiv.clearUrl();
            hiv.setAuth(false);
            tvNick.setText("");
            tvTime.setText(DateTimeUtils.timeT5(data.getCreatetime()));
            tvLastMsg.setText(msg);
            iv_level.setVisibility(View.GONE);
            setUnread(false, unreadCount);

            WJGroupBaseInfo group = GroupBasicInfoRequest.loadCache(groupID);
            WJUserBaseInfo sender = UserBasicInfoRequest.loadCache(groupID, senderUID);
            if (group != null && sender != null) {
                setGroupViewData(group, unreadCount, sender, msg);
                return;
            }
            // Group and sender are fetched once; the row is bound when both are known and still
            // shows this conversation.
            GroupBasicInfoRequest request = new GroupBasicInfoRequest();
            request.setGroupID(groupID);
            request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.getStatus() != 1) {
                        return;
                    }
                    final WJGroupBaseInfo loadGroup = GroupBasicInfoRequest.loadCache(groupID);
                    UserBasicInfoRequest userRequest = new UserBasicInfoRequest();
                    userRequest.setUserID(senderUID);
                    userRequest.groupId = groupID;
                    userRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                        @Override
                        public void onSuccess(BaseResponse response) {
                            WJUserBaseInfo loadSender = UserBasicInfoRequest.loadCache(groupID, senderUID);
                            if (response.getStatus() == 1 && loadGroup != null && loadSender != null
                                    && info == data) {
                                setGroupViewData(loadGroup, unreadCount, loadSender, msg);
                            }
                        }
                    });
                    userRequest.execute();
                }
            });
            request.execute();
        }

        private void setGroupViewData(WJGroupBaseInfo group, int unreadCount, WJUserBaseInfo sender, String msg) {
            if (StringUtils.notEmpty(group.title)) {
                tvNick.setText(group.title);
            }
            if (StringUtils.notEmpty(group.avatar)) {
                hiv.load160X160Image(group.avatar);
            }
            // Only club groups (groupType 3) show the club's level.
            if (group.groupType == 3) {
                iv_level.setVisibility(View.VISIBLE);
                iv_level.setImageResource(LevelUtil.getClubLevelResId(group.badge));
            } else {
                iv_level.setVisibility(View.GONE);
            }

            // An @ mark of a group whose conversation is open now is cleared.
            long userId = WJSession.sharedWJSession().getUserid();
            int atUserFlag = LocalStore.shareInstance().getAtUserFlag(userId, group.GID);
            Activity activity = AppManager.getAppManager().currentActivity();
            if (atUserFlag > 0 && group.GID > 0 && activity instanceof GroupConversationActivity
                    && ((GroupConversationActivity) activity).groupId == group.GID) {
                LocalStore.shareInstance().setAtUserFlag(userId, group.GID, 0);
                atUserFlag = 0;
            }
            boolean neverDisturb = LocalStore.shareInstance().getGroupNeverDisturb(group.GID);
            if (atUserFlag == 0) {
                tvLastMsg.setText(StringHandler.getRecentMsg(neverDisturb, unreadCount, sender, msg));
            } else if (atUserFlag == 1) {
                tvLastMsg.setText(StringHandler.getRef1(context, neverDisturb, sender, unreadCount, sender.getMsgNick(), msg));
            } else if (atUserFlag == 2) {
                tvLastMsg.setText(StringHandler.getRef2(context, neverDisturb, sender, unreadCount, sender.getMsgNick(), msg));
            }
            setUnread(neverDisturb, unreadCount);
        }

        private void setUnread(boolean neverDisturb, int unreadCount) {
            ivShield.setVisibility(neverDisturb ? View.VISIBLE : View.GONE);
            if (unreadCount > 0 && !neverDisturb) {
                tvUnreadNum.setText(DateTimeUtils.getWrapCountNoFlag(unreadCount));
                tvUnreadNum.setVisibility(View.VISIBLE);
            } else {
                tvUnreadNum.setVisibility(View.GONE);
            }
            ivUnreadCountNoNum.setVisibility(unreadCount > 0 && neverDisturb ? View.VISIBLE : View.GONE);
        }
    }
}
