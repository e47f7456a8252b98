package com.alrelin.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import com.alrelin.ui.chat.BannerView;
import com.alrelin.ui.group.GroupConversationActivity;
import com.alrelin.ui.main.AppManager;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;

import java.util.ArrayList;

/**
 * Adapter for the recent-contact list. Each row is either a banner row or a contact row, chosen by
 * uid in getItemViewType, and both kinds share one ViewHolder class.
 */
public class RecentItemAdapter extends BaseAdapter {
    private Context context;

    private LayoutInflater inflater;
    private ArrayList<RecentContactBean> arrayList;

    /**
     * Holds the caller's list itself, not a copy, so caller edits show after notifyDataSetChanged.
     * A null list makes getCount return 0.
     */
    public RecentItemAdapter(Context context, ArrayList<RecentContactBean> data) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.arrayList = data;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType returns (0 and 1), or ListView
        // recycling mixes up layouts.
        return 2;
    }

    @Override
    public int getCount() {
        return arrayList != null ? arrayList.size() : 0;
    }

    @Override
    public RecentContactBean getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the contact uid, so two entries with the same uid get the same id.
        return getItem(position).getUid();
    }

    @Override
    public int getItemViewType(int position) {

        // Uid 15 takes the banner layout (type 0). Every other uid takes the contact layout (type
        // 1).
        return getItem(position).getUid() == 15 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        View view;
        final RecentContactBean bean = getItem(position);
        final long contactUserID = bean.getUid();
        // Layouts are split by view type, so a recycled convertView always has the layout and
        // holder that match this position's type.
        if (convertView == null) {

            vh = new ViewHolder();
            if (getItemViewType(position) == 0) {
                view = inflater.inflate(R.layout.listitem_recent_user_banner, parent, false);

                vh.banner = (BannerView) view.findViewById(R.id.banner);
            } else {
                view = inflater.inflate(R.layout.listitem_recent_user, parent, false);

                vh.hiv = (HeadImageView) view.findViewById(R.id.avatar);
                vh.tvUnreadNum = (TextView) view.findViewById(R.id.msg_unread_count);
                vh.ivUnreadCountNoNum = (ImageView) view.findViewById(R.id.msg_unread_count_no_num);
                vh.tvTime = (TextView) view.findViewById(R.id.msg_time);
                vh.tvNick = (EmojiTextView) view.findViewById(R.id.nick);
                vh.tvLastMsg = (EmojiTextView) view.findViewById(R.id.last_msg);
                vh.ivShield = (ImageView) view.findViewById(R.id.icon_shield);
                vh.iv_level = (ImageView) view.findViewById(R.id.iv_level);
            }
            view.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();

            view = convertView;
        }

        // Runs before any binding, so a recycled row starts without the previous contact's avatar
        // URL.
        clearViewData(vh);

        final String content = bean.getContent();
        final long createtime = bean.getCreatetime();
        final int unreadcount = bean.getUnreadcount();
        final long rtype = bean.getRtype();

        vh.tvTime.setText(DateTimeUtils.timeT5(createtime));
        vh.tvLastMsg.setText(content);

        // Generic unread badge. For group rows, setGroupViewData later sets these views again
        // according to the do-not-disturb flag.
        if (unreadcount > 0) {
            vh.tvUnreadNum.setText(DateTimeUtils.getWrapCountNoFlag(unreadcount));
            vh.tvUnreadNum.setVisibility(View.VISIBLE);
            vh.ivUnreadCountNoNum.setVisibility(View.GONE);
        } else {
            vh.tvUnreadNum.setVisibility(View.GONE);
        }

        // Hidden by default. Only setGroupViewData shows it, and only for groupType 3.
        if (vh.iv_level != null) {
            vh.iv_level.setVisibility(View.GONE);
        }

        // 系统通知类会话
        if (contactUserID == 258 || contactUserID == 259 || contactUserID == 16 || contactUserID == 17
                || contactUserID == 32) {

            // These five uids get a fixed title and icon from setSysViewData and no profile
            // lookup.
            setSysViewData(vh, (int) contactUserID);

            // 活动消息
            if (contactUserID == 259) {
                // A positive type goes through StringHandler, and the begin-head form is used only
                // when actstatus is 0 and type is not 1. Otherwise the title is bracketed before
                // the content, e.g. title "Run" and content "starts" give "[Run]starts".
                if (bean.type > 0) {
                    if(bean.actstatus == 0 && bean.type != 1){
                        vh.tvLastMsg.setText(StringHandler.wrapMsgBeginHead(context, bean.type, content, bean.title));
                    }else {
                        vh.tvLastMsg.setText(StringHandler.wrapMsgEndHead(context, bean.type, content, bean.title));
                    }
                } else {
                    vh.tvLastMsg.setText("[" + bean.title + "]" + content);
                }
            } else {
                vh.tvLastMsg.setText(content);
            }
        } else {// 用户消息
            // Other uids up to 55, except 1, also go through setSysViewData. Its switch sets a
            // title and icon only for 16, 17, 32, 258 and 259.
            if (contactUserID <= 55 && contactUserID != 1) {
                setSysViewData(vh, (int) contactUserID);
            } else {
                // 群组
                if (rtype == 2) {
                    // For rtype 2 the uid is used as the group id. Binding needs both the group
                    // and the last sender in cache, and a miss on either triggers the two-step
                    // fetch.
                    final WJGroupBaseInfo info = GroupBasicInfoRequest.loadCache(contactUserID);

                    final WJUserBaseInfo userInfo = UserBasicInfoRequest.loadCache(contactUserID, bean.getSenderUid());
                    if (info != null && userInfo != null) {
                        setGroupViewData(vh, info, unreadcount, userInfo, content);
                    } else {
                        // 群组及发送者昵称信息获取一次
                        updateNewGroupInfo(vh, contactUserID, unreadcount, bean.getSenderUid(), content);
                    }
                } else {
                    final WJUserBaseInfo info = UserBasicInfoRequest.loadCache(0, contactUserID);
                    if (info != null) {
                        setViewData(vh, info);
                    } else {
                        // On a cache miss the profile is fetched and the cache is read again on
                        // success. Only status 1 binds the row; any other reply leaves it as it
                        // is.
                        UserBasicInfoRequest request = new UserBasicInfoRequest();
                        request.setUserID(contactUserID);
                        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                            @Override
                            public void onSuccess(BaseResponse response) {
                                super.onSuccess(response);
                                if (response.getStatus() == 1) {
                                    final WJUserBaseInfo info = UserBasicInfoRequest.loadCache(0, contactUserID);
                                    if (info != null) {
                                        setViewData(vh, info);
                                    }
                                }
                            }
                        });
                        request.execute();
                    }
                }

            }
        }
        return view;
    }

    /**
     * Fetches group info first, then the sender's info for that group, and binds only after both
     * succeed. A failure at either step leaves the row unchanged. The cached values are copied
     * into new objects through setBean.
     */
    private void updateNewGroupInfo(final ViewHolder vh, final long groupID, final int unreadcount, final long senderUID,
                                    final String msg) {
        final WJGroupBaseInfo groupBaseInfoRefresh = new WJGroupBaseInfo();
        final WJUserBaseInfo senderBaseInfoRefresh = new WJUserBaseInfo();
        GroupBasicInfoRequest request = new GroupBasicInfoRequest();
        request.setGroupID(groupID);
        request.setOnResponseListener(new OnResponseListener.Default(context) {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() == 1) {
                    // The sender request is started inside runOnUiThread. This cast requires the
                    // adapter's context to be an Activity.
                    groupBaseInfoRefresh.setBean(GroupBasicInfoRequest.loadCache(groupID));
                    ((Activity) context).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            UserBasicInfoRequest request = new UserBasicInfoRequest();
                            request.setUserID(senderUID);
                            // Sets the same groupID that loadCache(groupID, senderUID) reads from
                            // below.
                            request.groupId = groupID;
                            request.setOnResponseListener(new OnResponseListener.Default(context) {
                                @Override
                                public void onSuccess(BaseResponse response) {
                                    super.onSuccess(response);
                                    if (response.getStatus() == 1) {
                                        senderBaseInfoRefresh.setBean(UserBasicInfoRequest.loadCache(groupID, senderUID));
                                        setGroupViewData(vh, groupBaseInfoRefresh, unreadcount, senderBaseInfoRefresh,
                                                msg);
                                    }
                                }
                            });
                            request.execute();
                        }
                    });

                } else {
                    System.out.println("失败了---------------");
                }
            }
        });
        request.execute();
    }

    /**
     * banner is set only for type 0 rows. All other fields are set only for type 1 rows and stay
     * null on banner rows.
     */
    static class ViewHolder {
        private BannerView banner;
        private HeadImageView hiv;
        private EmojiTextView tvNick;

        private TextView tvUnreadNum;
        private ImageView ivUnreadCountNoNum;
        private TextView tvTime;
        private EmojiTextView tvLastMsg;
        private ImageView ivShield;

        private ImageView iv_level;
    }

    private void clearViewData(ViewHolder vh) {
        vh.hiv.clearUrl();
    }

    /**
     * Binds a user profile. A null holder or info leaves the row unchanged. Tapping the avatar
     * opens that user's space.
     */
    private void setViewData(final ViewHolder vh, final WJUserBaseInfo info) {
        if (vh == null || info == null) {
            return;
        }

        vh.tvNick.setText(info.getNick());
        vh.hiv.load160X160Image(info.getAvatar());
        vh.hiv.setAuth(info.getAuthenticate() != 0);
        System.out.println("medal------" + info.medal);
        vh.hiv.setMedal(info.medal);
        vh.hiv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.startOtherSpaceWjbaActivity(context, info.getUserID());
            }
        });

        vh.ivShield.setVisibility(View.GONE);
        vh.ivUnreadCountNoNum.setVisibility(View.GONE);
    }

    /**
     * Clears auth, the level icon and the no-number unread dot, then sets the title and icon for
     * the uids the switch knows.
     */
    private void setSysViewData(ViewHolder vh, final int contactUID) {
        vh.hiv.setAuth(false);
        vh.iv_level.setVisibility(View.GONE);
        vh.ivUnreadCountNoNum.setVisibility(View.GONE);

        switch (contactUID) {
            case 16:
                vh.tvNick.setText(R.string.title_sys_notify);
                vh.hiv.setImageResource(R.drawable.ic_sys_notify);
                vh.ivShield.setVisibility(View.GONE);

                break;
            case 17:
                vh.tvNick.setText(R.string.title_sport_notify);
                vh.hiv.setImageResource(R.drawable.ic_sport_notify);
                vh.ivShield.setVisibility(View.GONE);

                break;

            case 258:
                vh.tvNick.setText(R.string.title_club_new_msg);
                vh.hiv.setImageResource(R.drawable.ba_club_msg);
                vh.ivShield.setVisibility(View.GONE);

                break;

            case 259:
                vh.tvNick.setText(R.string.title_act_new_msg);
                vh.hiv.setImageResource(R.drawable.act_msg_bell);
                vh.ivShield.setVisibility(View.GONE);

                break;

            case 32:
                vh.tvNick.setText(R.string.match_assistant);
                vh.hiv.setImageResource(R.drawable.ico_match_assistant);
                vh.ivShield.setVisibility(View.GONE);

                break;
        }
        vh.hiv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Tapping the avatar opens the activity message list only for uid 259. Every other
                // uid does nothing.
                switch (contactUID) {
                    case 16:
                        break;
                    case 17:
                        break;

                default:
                        if (contactUID == 259) {
                            UIHelper.startActMsgListActivity(v.getContext(), contactUID);
                        }
                        break;
                }

            }
        });

    }

    /**
     * Binds a group row: title and avatar only when non-empty, level badge, preview text, avatar
     * click, and unread display.
     */
    private void setGroupViewData(ViewHolder vh, final WJGroupBaseInfo info, int unreadcount, WJUserBaseInfo userInfo,
                                  String msg) {
        if (StringUtils.notEmpty(info.title)) {
            vh.tvNick.setText(info.title);

        }

        if (info != null) {
            if (StringUtils.notEmpty(info.avatar)) {
                vh.hiv.load160X160Image(info.avatar);
            }
        }

        vh.hiv.setAuth(false);

        // Only groupType 3 shows a level icon, and it is taken from info.badge.
        if (info.groupType == 3) {
            vh.iv_level.setVisibility(View.VISIBLE);
            vh.iv_level.setImageResource(LevelUtil.getClubLevelResId(info.badge));
        } else {
            vh.iv_level.setVisibility(View.GONE);
        }

        // If the user is already in this group's conversation, a set mention flag is cleared here.
        // For a positive GID it is also saved as 0, so the preview does not keep the mention form.
        int atUserFlag = LocalStore.shareInstance().getAtUserFlag(WJSession.sharedWJSession().getUserid(), info.GID);
        Activity activity = AppManager.getAppManager().currentActivity();
        if (atUserFlag > 0 && activity instanceof GroupConversationActivity
                && ((GroupConversationActivity) activity).groupId == info.GID) {
            if (info.GID > 0) {
                LocalStore.shareInstance().setAtUserFlag(WJSession.sharedWJSession().getUserid(), info.GID, 0);
                atUserFlag = 0;
            }
        }
        boolean never_disturb = LocalStore.shareInstance().getGroupNeverDisturb(info.GID);
        // Flag 0 gives the plain preview, 1 gives getRef1 and 2 gives getRef2. Any other value
        // keeps the content set earlier in getView.
        if (atUserFlag == 0) {
            vh.tvLastMsg.setText(StringHandler.getRecentMsg(never_disturb, unreadcount, userInfo, msg));
        } else if (atUserFlag == 1) {
            vh.tvLastMsg.setText(StringHandler.getRef1(context,never_disturb, userInfo, unreadcount, userInfo.getMsgNick(), msg));
        } else if (atUserFlag == 2) {
            vh.tvLastMsg.setText(StringHandler.getRef2(context,never_disturb, userInfo, unreadcount, userInfo.getMsgNick(), msg));
        }

        vh.hiv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UIHelper.startGroupSpace((Activity) context, info.GID);
            }
        });

        // With do-not-disturb on, the numbered badge is replaced by the shield plus a dot without
        // a number.
        if (!never_disturb) {
            vh.ivShield.setVisibility(View.GONE);
            if (unreadcount > 0) {
                vh.tvUnreadNum.setText(DateTimeUtils.getWrapCountNoFlag(unreadcount));
                vh.tvUnreadNum.setVisibility(View.VISIBLE);
                vh.ivUnreadCountNoNum.setVisibility(View.GONE);
            } else {
                vh.tvUnreadNum.setVisibility(View.GONE);
                vh.ivUnreadCountNoNum.setVisibility(View.GONE);
            }
        } else {
            vh.ivShield.setVisibility(View.VISIBLE);
            if (unreadcount > 0) {
                vh.ivUnreadCountNoNum.setVisibility(View.VISIBLE);
                vh.tvUnreadNum.setVisibility(View.GONE);
            } else {
                vh.tvUnreadNum.setVisibility(View.GONE);
                vh.ivUnreadCountNoNum.setVisibility(View.GONE);
            }
        }

    }

}
