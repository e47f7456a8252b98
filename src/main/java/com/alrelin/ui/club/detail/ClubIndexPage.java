/*
 * Shows a club's basic information (location, description, feature tags, member count, group chat
 * and ranking) and sends taps to the ranking, member or group chat screens, or into a join flow.
 * The constructor reads the cached ClubDetailTabInfoRequest table for the group and rank extras,
 * sets the club id and makes this page the response listener. onResume sends the request until a
 * reply succeeds, and a successful reply fills the views. Non-members are asked to join: a club
 * that needs a check first collects a message in an input dialog, otherwise joinReq sends an empty
 * one. joinReq uses the ClubMemberJoinRequest supplied through setClubMemberJoinRequest.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubGroupInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubRankUpInfo;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubDetailTabInfoRequest;
import com.alrelin.api.http.request.club.ClubMemberJoinRequest;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

/**
 *
 * 俱乐部基本资料，圈子
 *
 */
public class ClubIndexPage extends WJBaseView implements SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

    /**
     * A single request serves the cached read, the loads started on resume and the swipe
     * refreshes.
     */
    private ClubDetailTabInfoRequest req = new ClubDetailTabInfoRequest();
    private View llPage;
    /**
     * False until a reply with status 1, and set back to false by any failure, so onResume tries
     * again after an error.
     */
    private boolean isUpdate = false;
    /**
     * Comes from the cache at first and is replaced on each successful reply, null included;
     * joinReq and the group chat tap read it.
     */
    private ClubGroupInfo groupInfo;

    private int clubRankingCurrentType = 0;//俱乐部当前排名
    private int clubRankingCurrentRank = 0;//当前排名值

    private ClubInfo clubInfo;

    /**
     * Supplied from outside; until it is set, joinReq sends nothing.
     */
    private ClubMemberJoinRequest clubMemberJoinRequest;
    public ClubIndexPage(Context context, ClubInfo clubInfo) {
        super(context);
        this.clubInfo = clubInfo;
        // Inflated without a parent; getView returns it.
        llPage = LayoutInflater.from(context).inflate(R.layout.club_index_page_old,null);
        this.initView();
        // The cached group info lets joinReq and the group chat tap work before the first reply
        // arrives.
        TableList cacheTable = req.loadCache();

        groupInfo = (ClubGroupInfo)cacheTable.getExtData("club_group_info");
        ClubRankUpInfo mUpInfo = (ClubRankUpInfo)cacheTable.getExtData("club_rank_info");
        if(mUpInfo!=null){
            clubRankingCurrentType = mUpInfo.type;
            clubRankingCurrentRank = mUpInfo.num;
        }

        // clubInfo is dereferenced here and in most handlers, so the page needs a non-null club.
        req.setClubId(clubInfo.clubID);
        req.setOnResponseListener(this);
    }

    private void initView() {
        vh = new ViewHolder();
        vh.srl = (SwipeRefreshLayout)llPage.findViewById(R.id.srl);
        vh.tv_SiteValue = (TextView)llPage.findViewById(R.id.tv_site_value);
        vh.tv_DescValue = (TextView)llPage.findViewById(R.id.tv_desc_value);
        vh.fl_ClubMajor = (FlowLayout)llPage.findViewById(R.id.fl_club_major);
        vh.tv_MemberCount = (TextView)llPage.findViewById(R.id.tv_member_count);
        vh.tv_GroupChatName = (TextView)llPage.findViewById(R.id.tv_group_chat_name);
        vh.niv_GroupAvatar = (NetImageView)llPage.findViewById(R.id.niv_group_avatar);
        vh.ll_Member = llPage.findViewById(R.id.ll_member);
        vh.fl_ClubRanking = (RelativeLayout) llPage.findViewById(R.id.fl_club_ranking);
        vh.tv_ClubRankingMsg = (TextView)llPage.findViewById(R.id.tv_club_ranking_msg);
        vh.iv_ClubRankingStatus = (ImageView)llPage.findViewById(R.id.iv_club_ranking_status);
        vh.rl_GroupChat = (RelativeLayout)llPage.findViewById(R.id.rl_group_chat);

        vh.ll_Member.setOnClickListener(this);
        vh.fl_ClubRanking.setOnClickListener(this);
        vh.rl_GroupChat.setOnClickListener(this);

        vh.srl.setOnRefreshListener(this);
        // Disabled, the layout ignores the user's pull gesture, but its spinner is still driven
        // from onResume and the reply handlers.
        vh.srl.setEnabled(false);
        // The spinner colours come from the gradient_color array resource.
        vh.srl.setColorSchemeColors(getContext().getResources().getIntArray(R.array.gradient_color));
    }

    static class ViewHolder {
        SwipeRefreshLayout srl;
        TextView tv_SiteValue;
        TextView tv_DescValue;
        FlowLayout fl_ClubMajor;
        TextView tv_MemberCount;
        TextView tv_GroupChatName;
        RelativeLayout fl_ClubRanking;
        TextView tv_ClubRankingMsg;
        NetImageView niv_GroupAvatar;
        ImageView iv_ClubRankingStatus;
        RelativeLayout rl_GroupChat;
        View ll_Member;
    }

    private ViewHolder vh;

    @Override
    public void onResume() {
        super.onResume();

        // The spinner is started by hand because the request is sent from code, not by a swipe.
        if (this.isUpdate == false) {
            req.execute();
            vh.srl.setRefreshing(true);
        }
    }

    @Override
    public View getView() {
        return llPage;
    }

    @Override
    public void onFailure(BaseResponse res) {
        super.onFailure(res);
        // Any failure clears isUpdate, so the next resume loads again.
        vh.srl.setRefreshing(false);
        isUpdate = false;
    }

    @Override
    public void onSuccess(BaseResponse res) {
        // The spinner stops for every reply; the views are updated only on status 1.
        super.onSuccess(res);
        vh.srl.setRefreshing(false);
        if (res.getStatus() == 1) {
            isUpdate = true;
            TableList tableList = (TableList)res.getData();

            // groupInfo takes whatever the reply carries, so a reply without the group extra sets
            // it to null.
            groupInfo = (ClubGroupInfo)tableList.getExtData("club_group_info");
            ClubRankUpInfo mUpInfo = (ClubRankUpInfo)tableList.getExtData("club_rank_info");
            // setData takes most fields from clubInfo; only the group avatar and title come from
            // the reply.
            setData(groupInfo);
            updateClubRankUpInfo(mUpInfo);
        }
    }

    public void setClubMemberJoinRequest(ClubMemberJoinRequest clubMemberJoinRequest) {
        this.clubMemberJoinRequest = clubMemberJoinRequest;
    }

    @Override
    public void onRefresh() {
        req.execute();
    }

    public void onMemberChange() {
    }

    private void setData(ClubGroupInfo response) {
        // The location is the province and city name joined by one space.
        vh.tv_SiteValue.setText(clubInfo.province+" "+clubInfo.cityName);
        vh.tv_DescValue.setText(clubInfo.description);
        // The tags are cleared first so that repeated replies do not stack copies; features with
        // an empty name are skipped.
        vh.fl_ClubMajor.removeAllViews();
        if (clubInfo.features != null && clubInfo.features.size() > 0) {
            for(Tag item : clubInfo.features) {
                if (StringUtils.notEmpty(item.name)) {
                    TextView textView = (TextView)LayoutInflater.from(getContext()).inflate(R.layout.view_tag_club, vh.fl_ClubMajor, false);
                    textView.setText(item.name);
                    vh.fl_ClubMajor.addView(textView);
                }
            }
        }
        // The count gets the 人 suffix; for example, 25 becomes "25人".
        vh.tv_MemberCount.setText(clubInfo.memberCount+"人");
        if (response != null) {
            vh.niv_GroupAvatar.load160X160Image(response.avatar,0);
            vh.tv_GroupChatName.setText(response.title);
        }
    }

    private void updateClubRankUpInfo(ClubRankUpInfo info) {
        if (info == null) {
            return;
        }
        // The up-arrow icon is hidden first and shown again only for a valid rank whose isUp is 1.
        vh.iv_ClubRankingStatus.setVisibility(View.GONE);

        // Ranks outside 1 to 500 show the no-ranking text; for example, 0 and 501 stop here, while
        // 1 and 500 go on to the board text.
        if (info.num <= 0 || info.num > 500) {
            vh.tv_ClubRankingMsg.setVisibility(View.VISIBLE);
            vh.tv_ClubRankingMsg.setText("暂无排名");
            return;
        }

        StringBuilder builder = new StringBuilder();
        // Types 1, 2, 3 and 5 each name a board; any other type, 4 included, shows the no-ranking
        // text and returns before the icon check. For example, type 3 with num 12 gives "骑行榜12名".
        switch (info.type) {
            case 1://跑步数据
                builder.append("跑步榜").append(info.num).append("名");
                break;
            case 2://行走数据
                builder.append("徒步榜").append(info.num).append("名");
                break;
            case 3://骑行数据
                builder.append("骑行榜").append(info.num).append("名");
                break;
            case 5://活跃人气数据
                builder.append("活动人气榜").append(info.num).append("名");
                break;
            default:
                vh.tv_ClubRankingMsg.setVisibility(View.VISIBLE);
                vh.tv_ClubRankingMsg.setText("暂无排名");
                return;
        }
        vh.tv_ClubRankingMsg.setVisibility(View.VISIBLE);
        vh.tv_ClubRankingMsg.setText(builder.toString());

        if (info.isUp == 1) {//是否要显示升级标识
            vh.iv_ClubRankingStatus.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.fl_club_ranking://俱乐部排名
                UIHelper.startClubRankIndexActivity(getContext());
                break;
            case R.id.ll_member://俱乐部成员数
                // Non-members get a confirm dialog that leads into the join flow. For members,
                // roleType is compared as a number with TYPE_MASTER: at or above it the member
                // stats screen opens, below it the member list.
                if(clubInfo.roleType == ClubRoleType.TYPE_NO_MENMBER ){//没有加入俱乐部
                    // The host context has to be an Activity, because it is cast to one for the
                    // dialogs and screen starts.
                    PopupDialogWidget popupWidget = new PopupDialogWidget((Activity) getContext());
                    popupWidget.setTitle(R.string.prompt);
                    popupWidget.setMessage(R.string.look_club_not_club_member_tips);
                    popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject obj) {
                            if(clubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK){//需要验证信息 弹出提交验证信息框
                                showInputJoinClubInfoDlg();
                            }else{
                                joinReq("");
                            }
                        }
                    });
                    // This dialog is anchored to the activity's content view; the group dialog
                    // calls showPopupWindow with no argument.
                    popupWidget.showPopupWindow(android.R.id.content);
                }else{
                    if(clubInfo.roleType >=ClubRoleType.TYPE_MASTER){
                        UIHelper.startClubMemberStatsActivity(getContext(),clubInfo.clubID);
                    }else{
                        UIHelper.startClubMemberListActivity((Activity) getContext(),clubInfo);
                    }
                }
                break;
            case R.id.rl_group_chat://俱乐部群聊
                // Non-members get the join prompt instead of the chat; members open the chat only
                // once group info is known.
                if(clubInfo.roleType == ClubRoleType.TYPE_NO_MENMBER){
                    joinGroupDlg();
                    return;
                }
                if(groupInfo!=null){
                    UIHelper.startGroupChat((Activity) getContext(),groupInfo.GID);
                }

                break;
        }
    }

    /**
     * 提示是否要加入俱乐部群组
     */
    private void joinGroupDlg(){
        // Confirming takes the same branch as the member-count dialog: a club that needs a check
        // asks for a message, any other club is joined with an empty one.
        PopupDialogWidget popupWidget = new PopupDialogWidget((Activity) getContext());
        popupWidget.setTitle(R.string.remind2);
        popupWidget.setMessage(R.string.msg_join_club);
        popupWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject obj) {
                if(clubInfo.needJoinCheck == ClubInfo.TYPE_NEED_CHECK){//需要验证信息 弹出提交验证信息框
                    showInputJoinClubInfoDlg();
                }else{
                    joinReq("");
                }

            }
        });
        popupWidget.showPopupWindow();
    }

    /**
     * 弹出输入请求入群信息窗口
     */
    private void showInputJoinClubInfoDlg(){
        PopupInputDialogWidget inputWidget = new PopupInputDialogWidget((Activity) getContext());
        inputWidget.setTitle(R.string.club_check_msg);
        inputWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                // The dialog value is turned into a string and trimmed; an empty result shows an
                // error toast and sends no request.
                String result = object.getValue().toString().trim();
                if (result == null || StringUtils.isEmpty(result)) {
                    UIHelper.ToastErrorMessage(getContext(), getContext().getResources().getString(R.string.enter_request_info));
                    return;
                }
                joinReq(result);
            }
        });
        inputWidget.showPopupWindow();
    }

    /**
     * 申请加入俱乐部群
     */
    private void joinReq(String info){
        // Without a supplied request, nothing is sent.
        if(this.clubMemberJoinRequest==null)return;
        clubMemberJoinRequest.setClubId(clubInfo.clubID);
        clubMemberJoinRequest.setInfo(info);
        // This join path always sets request type 5.
        clubMemberJoinRequest.setRequestType(5);
        // groupInfo comes from the cache or the last response. The group id is set only when it is present.
        if(groupInfo!=null){
            clubMemberJoinRequest.setGroupId(groupInfo.GID);
        }
        clubMemberJoinRequest.executePost(true);
    }
}
