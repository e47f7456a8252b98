/*
 * Shows a club's home page: location, description, feature tags, member count, group chat and
 * ranking. Club details come from the arguments and are drawn at once in initViews. onLazyLoad
 * reads a cached ClubIndexData for the club and, when that read ends, starts network(), which
 * sends the cached rank type and number, saves the reply back to the same cache and fills the
 * group and ranking views. Pull-to-refresh and the error view both call network() again. Clicks on
 * members, ranking and group chat are routed through onClick and do nothing until clubInfo is set.
 */
package com.alrelin.ui.club.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubRankUpInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxCache;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.lang.reflect.Type;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 俱乐部主页
 */
public class ClubIndexFragment extends WJBaseRxFragment implements View.OnClickListener {
    ClubInfo clubInfo;
    long clubId; // 参数传入的clubId，有clubInfo时以clubInfo.clubID为准

    View view;
    TextView tv_SiteValue;
    TextView tv_DescValue;
    FlowLayout fl_ClubMajor;
    TextView tv_MemberCount;
    TextView tv_GroupChatName;
    NetImageView niv_GroupAvatar;

    LinearLayout ll_Member;
    RelativeLayout fl_ClubRanking;
    TextView tv_ClubRankingMsg;
    ImageView iv_ClubRankingStatus;
    RelativeLayout rl_GroupChat;
    MultiStateView multiStateView;
    SwipeRefreshLayout srl;

    /**
     * 缓存中读到的排名类型和名次，请求首页数据时带上
     */
    private int clubRankingCurrentType = 0;
    private int clubRankingCurrentRank = 0;
    /**
     * Set only by a successful network reply; the group-chat click needs it to open the chat.
     */
    ClubGroupInfo groupInfo;

    ClubApi api;

    public static Bundle createBundle(ClubInfo clubInfo, long clubId) {
        Bundle bundle = new Bundle();
        // Keys must match those read in initData.
        bundle.putSerializable("clubInfo", clubInfo);
        bundle.putLong("clubId", clubId);
        return bundle;
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle == null) return;

        clubInfo = (ClubInfo) bundle.getSerializable("clubInfo");
        clubId = bundle.getLong("clubId");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //设置clubInfo和clubId数据
        initData();

        view = inflater.inflate(R.layout.club_index_page, container,
                false);
        // 场地
        tv_SiteValue = (TextView) view.findViewById(R.id.tv_site_value);
        // 俱乐部简介
        tv_DescValue = (TextView) view.findViewById(R.id.tv_desc_value);
        // 擅长
        fl_ClubMajor = (FlowLayout) view.findViewById(R.id.fl_club_major);
        // 人数
        tv_MemberCount = (TextView) view.findViewById(R.id.tv_member_count);
        // 群聊名称
        tv_GroupChatName = (TextView) view.findViewById(R.id.tv_group_chat_name);
        // 群聊头像
        niv_GroupAvatar = (NetImageView) view.findViewById(R.id.niv_group_avatar);

        ll_Member = (LinearLayout) view.findViewById(R.id.ll_member);
        fl_ClubRanking = (RelativeLayout) view.findViewById(R.id.fl_club_ranking);
        tv_ClubRankingMsg = (TextView) view.findViewById(R.id.tv_club_ranking_msg);
        iv_ClubRankingStatus = (ImageView) view.findViewById(R.id.iv_club_ranking_status);

        rl_GroupChat = (RelativeLayout) view.findViewById(R.id.rl_group_chat);
        multiStateView = (MultiStateView) view.findViewById(R.id.multistate);
        srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
        srl.setColorSchemeColors(getResources().getIntArray(R.array.ptr_gradient_color));

        srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                network();
            }
        });
        ll_Member.setOnClickListener(this);
        fl_ClubRanking.setOnClickListener(this);
        rl_GroupChat.setOnClickListener(this);

        // When club details are passed in, their club id replaces the clubId argument for the
        // cache key and the request.
        if (clubInfo != null) {
            clubId = clubInfo.clubID;
            updateClubInfo(clubInfo);
        }
        return view;
    }

    /**
     * 先读取缓存的ClubIndexData显示，再请求网络。页面所需的多个来源的数据封装在ClubIndexData中，一次性缓存和读取
     */
    @Override
    protected void onLazyLoad() {
        // The API is created here, so network() must not run before onLazyLoad.
        api = Api.getInstance().create(ClubApi.class);
        Type type = new TypeToken<ClubIndexData>() {
        }.getType();
        // The cache key is "ClubIndexData" plus the club id, the same key network() saves to, so
        // each club restores only its own data.
        RxCache.<ClubIndexData>load("ClubIndexData" + clubId, type).compose(RxSchedulers.<ClubIndexData>io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<ClubIndexData>() {
                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // The network request starts once the cache read ends, and the refresh
                        // spinner shows while it runs.
                        srl.setRefreshing(true);
                        network();
                    }

                    @Override
                    public void onNext(ClubIndexData lines) {
                        super.onNext(lines);
                        // Cached data restores only the group info; the cached rank is not drawn,
                        // only kept for the next request.
                        updateGroupInfo(lines.group);

                        if (lines.rank != null) {
                            // The cached rank type and number are sent back with the next index
                            // request.
                            clubRankingCurrentType = lines.rank.type;
                            clubRankingCurrentRank = lines.rank.num;
                        }
                    }
                });
    }

    private void network() {
        // The reply is saved to the cache before moving to the main thread, so a later visit
        // starts from the latest data.
        api.getClubIndexInfo(clubId, clubRankingCurrentType, clubRankingCurrentRank)
                .compose(RxCache.<ClubIndexData>save("ClubIndexData" + clubId))
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<ClubIndexData>(getActivity(), false) {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        UIHelper.ToastErrorMessage(getActivity(), R.string.loading_fail);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        // After a failure, tapping the multi-state view retries the same request.
                        multiStateView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                network();
                            }
                        });
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        // Stops the spinner, whether it was started by the cache step or by a
                        // pull-to-refresh.
                        srl.setRefreshing(false);
                    }

                    @Override
                    public void onNext(ClubIndexData clubIndexData) {
                        groupInfo = clubIndexData.group;
                        updateGroupInfo(groupInfo);
                        // A null rank leaves the ranking views unchanged.
                        updateClubRankUpInfo(clubIndexData.rank);

                        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                });
    }

    public void updateClubInfo(ClubInfo info) {
        clubInfo = info;

        // Location text is the province and city joined by one space.
        tv_SiteValue.setText(clubInfo.province + " " + clubInfo.cityName);
        tv_DescValue.setText(clubInfo.description);

        // Old tags are removed first, so calling this again does not duplicate them.
        fl_ClubMajor.removeAllViews();
        if (clubInfo.features != null && clubInfo.features.size() > 0) {
            for (Tag tag : clubInfo.features) {
                // Tags with an empty name are skipped, so they never show as blank chips.
                if (!StringUtils.notEmpty(tag.name)) {
                    continue;
                }
                TextView tempTag = (TextView) LayoutInflater.from(getActivity()).inflate(
                        R.layout.view_tag_club, fl_ClubMajor, false);
                tempTag.setText(tag.name);
                fl_ClubMajor.addView(tempTag);
            }
        }

        // Inserts the member count into the club_member_count format string.
        tv_MemberCount.setText(getString(R.string.club_member_count, clubInfo.memberCount));
    }

    private void updateGroupInfo(ClubGroupInfo groupInfo) {
        niv_GroupAvatar.load160X160Image(groupInfo.avatar, 0);
        tv_GroupChatName.setText(groupInfo.title);
    }

    private void updateClubRankUpInfo(ClubRankUpInfo info) {

        if (info == null) {
            return;
        }
        // The arrow is hidden first and shown again below only for a rising rank.
        iv_ClubRankingStatus.setVisibility(View.GONE);

        // Only ranks 1 to 500 are shown; for example 0 or 600 both show "暂无排名".
        if (info.num <= 0 || info.num > 500) {
            tv_ClubRankingMsg.setVisibility(View.VISIBLE);
            tv_ClubRankingMsg.setText("暂无排名");
            return;
        }

        StringBuilder sb = new StringBuilder();
        // Types 1, 2, 3 and 5 name a board; any other type, such as 4, falls to default and shows
        // "暂无排名".
        switch (info.type) {
            case 1:
                sb.append("跑步榜").append(info.num).append("名");
                break;
            case 2:
                sb.append("徒步榜").append(info.num).append("名");
                break;
            case 3:
                sb.append("骑行榜").append(info.num).append("名");
                break;
            default:
                tv_ClubRankingMsg.setVisibility(View.VISIBLE);
                tv_ClubRankingMsg.setText("暂无排名");
                return;
            case 5:
                sb.append("活动人气榜").append(info.num).append("名");
                break;
        }

        tv_ClubRankingMsg.setVisibility(View.VISIBLE);
        tv_ClubRankingMsg.setText(sb.toString());
        // Only isUp == 1 shows the arrow. It is hidden above for every other ranking.
        if (info.isUp == 1) {
            iv_ClubRankingStatus.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 点击加入群聊 弹出弹框
     */
    private void joinGroupDlg() {
        PopupDialogWidget dialog = new PopupDialogWidget((Activity) getContext());
        dialog.setTitle(R.string.remind2);
        dialog.setMessage(R.string.msg_join_club);
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                // Clubs that require approval open the host's input dialog; others join at once
                // with an empty message. Both paths cast the host to ClubMainActivity.
                if (clubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK) {
                    ((ClubMainActivity) getActivity()).showPopupInputDialog();
                } else {
                    ((ClubMainActivity) getActivity()).joinClubNetWork("");
                }
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    public void onClick(View v) {

        // Without club details no click is handled, since both the role check and the member list
        // need them.
        if (clubInfo == null) return;

        switch (v.getId()) {
            case R.id.ll_member:
                // Roles at or above TYPE_MASTER open member statistics; lower roles open the plain
                // member list.
                if (clubInfo.roleType >= ClubRoleType.TYPE_MASTER) {
                    UIHelper.startClubMemberStatsActivity(getActivity(), clubId);
                } else {
                    UIHelper.startClubMemberListActivity(getActivity(), clubInfo);
                }
                break;

            case R.id.fl_club_ranking:
                UIHelper.startClubRankIndexActivity(getActivity());
                break;

            case R.id.rl_group_chat:
                // Non-members are offered to join the club instead of opening the chat.
                if (clubInfo.roleType == ClubRoleType.TYPE_NO_MENMBER) {    //不是俱乐部成员
                    joinGroupDlg(); //去加入群聊
                    return;
                }

                // Until a network reply sets groupInfo, tapping the group chat does nothing.
                if (groupInfo != null)
                    UIHelper.startGroupChat(getActivity(), groupInfo.GID);
                break;
        }
    }
}
