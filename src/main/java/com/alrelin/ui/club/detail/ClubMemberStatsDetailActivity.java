/*
 * Shows one member's statistics within a club: a profile header with counts, plus that member's
 * activity records. clubId and userId come from intent extras, and one
 * ClubMemberStatsDetailRequest fetches everything in a single response; loadmore does nothing.
 * onSuccess fills the header, replaces the list with info.acts and switches between the record
 * title and an empty-list message. Tapping an unread record marks it read locally and in
 * ClubNewActMsgStore, posts a SysMsgEvent, and then opens the activity.
 */
package com.alrelin.ui.club.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ClubNewActMsgStore;
import com.alrelin.api.data.activity.ClubActInfo;
import com.alrelin.api.data.club.ClubMemberStatsDetailInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubMemberStatsDetailRequest;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.adapter.club.ClubDetailActItemAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.LevelUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ClubMemberStatsDetailActivity extends WJBaseTableActivity implements View.OnClickListener {

    private ViewHolder vh;
    private View headerView;
    private ClubDetailActItemAdapter adapter;
    private ClubMemberStatsDetailRequest request;
    private long clubId, userId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Literal keys; "clubId" matches ClubMemberStatsActivity.CLUB_ID.
        clubId = getIntent().getLongExtra("clubId", -1);
        userId = getIntent().getLongExtra("userId", -1);
        if (clubId <= 0 || userId <= 0) {
            KLog.e("clubId <= 0 || userId <= 0");
            // finish does not return, so setContentView and init still run afterwards.
            finish();
        }
        setContentView(R.layout.activity_club_member_stats_detail);
        init();
    }

    private void init() {
        vh = new ViewHolder();
        // Must run after vh is created and before bindPullListViewControl, which receives
        // headerView.
        getHeaderView();
        vh.immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        vh.immersiveActionBar.setDisplayHomeAsUp(this);
        vh.immersiveActionBar.setTitle(R.string.club_member_stats_detail);
        // This view comes from the activity layout, not from the header.
        vh.tv_NullRecord = (TextView) findViewById(R.id.tv_null_record);
        request = new ClubMemberStatsDetailRequest();
        request.clubId = clubId;
        request.userId = userId;
        request.setOnResponseListener(this);
        addRequest(request);
        adapter = new ClubDetailActItemAdapter(this, arrayList);
        bindPullListViewControl(R.id.listview, headerView, adapter, false);
        listView.manualRefresh();
    }

    private void getHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.club_member_stats_detail_header, null, false);
        vh.niv_Avatar = (NetImageView) headerView.findViewById(R.id.niv_avatar);
        vh.tv_NickAndSex = (TextView) headerView.findViewById(R.id.tv_nick);
        vh.tv_Num = (TextView) headerView.findViewById(R.id.tv_num);
        vh.tv_IntegalText = (TextView) headerView.findViewById(R.id.tv_club_integal_text);
        vh.tv_Integal = (TextView) headerView.findViewById(R.id.tv_integal);
        vh.tv_ApplyAct = (TextView) headerView.findViewById(R.id.tv_apply_act);
        vh.tv_UploadPhoto = (TextView) headerView.findViewById(R.id.tv_upload_photo);
        vh.tv_ActSignIn = (TextView) headerView.findViewById(R.id.tv_act_sign_in);
        vh.tv_PublishArticle = (TextView) headerView.findViewById(R.id.tv_publish_article);
        vh.fl_ActRecordTitle = (FrameLayout) headerView.findViewById(R.id.fl_act_record_title);
        vh.tv_UndoApply = (TextView) headerView.findViewById(R.id.tv_undo_apply);
        vh.iv_ClubIntegal = (ImageView) headerView.findViewById(R.id.iv_club_integal);
        vh.tv_SportCount = (TextView) headerView.findViewById(R.id.tv_sport_count);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        ClubActInfo stats = (ClubActInfo) this.arrayList.get(position);
        // Only unread records are marked; records that are already read just open.
        if (stats.is_read == 0) {//标记为已读
            ((ClubActInfo) this.arrayList.get(position)).is_read = 1;
            adapter.notifyDataSetChanged();
            // Both ids are narrowed to int, so values outside the int range would be truncated.
            ClubNewActMsgStore.shareInstance().makeAsRead((int) clubId, (int) stats.actID);
            // Notifies bus subscribers with a SysMsgEvent carrying code 40.
            BusProvider.getDefault().post(new SysMsgEvent(40));
        }
        UIHelper.startActViewDetail(this, (int) stats.actID, stats.detailUrl);
    }

    @Override
    public void reload() {
        // Re-executes the same request with no paging parameters.
        request.execute();
    }

    @Override
    public void loadmore() {

    }

    /**
     * Handles the whole response here without calling super.onSuccess.
     */
    @Override
    public void onSuccess(BaseResponse data) {
        if (data.getStatus() == 1) {
            ClubMemberStatsDetailInfo info = (ClubMemberStatsDetailInfo) data.getData();
            vh.niv_Avatar.load160X160Image(info.avatar, 5);
            vh.tv_NickAndSex.setText(info.nick);
            vh.tv_Num.setText(StringHandler.getString(R.string.member_id, info.userNum));
            vh.tv_Integal.setText(StringHandler.getString(R.string.score, info.clubScore));
            vh.tv_ApplyAct.setText(StringHandler.getString(R.string.count_times, info.actApplyCount));
            vh.tv_UploadPhoto.setText(StringHandler.getString(R.string.zhang, info.photoCount));
            vh.tv_ActSignIn.setText(StringHandler.getString(R.string.count_times, info.actSignCount));
            vh.tv_PublishArticle.setText(StringHandler.getString(R.string.pian, info.articleCount));
            vh.tv_UndoApply.setText(StringHandler.getString(R.string.count_times, info.cancelApplyCount));
            vh.tv_SportCount.setText(StringHandler.getString(R.string.count_times, info.sportCount));
            // sex 2 selects ic_man, and any other value selects ic_woman.
            int drawable = info.sex == 2 ? R.drawable.ic_man : R.drawable.ic_woman;
            vh.tv_NickAndSex.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
            vh.iv_ClubIntegal.setImageResource(LevelUtil.getUserLevelResId(info.badge));
            //显示活动列表记录
            arrayList.clear();
            arrayList.addAll(info.acts);
            // An empty list shows the empty-record text and hides the record title; otherwise the
            // reverse.
            if (arrayList.size() <= 0) {
                vh.tv_NullRecord.setVisibility(View.VISIBLE);
                vh.fl_ActRecordTitle.setVisibility(View.GONE);
            }else{
                vh.fl_ActRecordTitle.setVisibility(View.VISIBLE);
                vh.tv_NullRecord.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
        } else {
            UIHelper.ToastErrorRequestMessage(this, data);
        }
        // Called on both branches, so the pull indicator stops even on an error status.
        listView.onRefreshComplete();
    }

    @Override
    public void onClick(View v) {
        // Only the action bar's back button is handled.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }

    /***
     * 资源类
     */
    class ViewHolder {
        ImmersiveActionBar immersiveActionBar;
        NetImageView niv_Avatar;
        TextView tv_NickAndSex;
        TextView tv_Num;
        TextView tv_IntegalText;
        TextView tv_Integal;
        TextView tv_ApplyAct;
        TextView tv_UploadPhoto;
        TextView tv_ActSignIn;
        TextView tv_PublishArticle;
        FrameLayout fl_ActRecordTitle;
        TextView tv_UndoApply;
        ImageView iv_ClubIntegal;
        TextView tv_SportCount;
        TextView tv_NullRecord;//活动列表记录为空
    }
}
