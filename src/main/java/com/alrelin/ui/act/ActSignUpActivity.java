/*
 * Shows a pull-to-refresh expandable list where each group row is an ActSignIndexActivityInfo and
 * its children are ActSignActivityDetailInfo sign-in entries, with a header button that opens a
 * panel of sign-in choices. The list is first filled from the request's cached table, then
 * refreshed through the list widget on every onResume. A pull-down resets the request's start to
 * 0, and a pull-up executes it again as it stands. onSuccess clears both lists only for a refresh
 * from the start, then appends the groups and the matching child lists. Tapping a child row routes
 * to a sign screen chosen by sign type, finish state and manager flag.
 */
package com.alrelin.ui.act;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.permissionx.guolindev.PermissionX;
import com.alrelin.R;
import com.alrelin.api.data.sign.ActSignActivityDetailInfo;
import com.alrelin.api.data.sign.ActSignIndexActivityInfo;
import com.alrelin.api.data.sign.ActSignStatueInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.sign.ActSignListFromIndexRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.ui.adapter.sign.ExpandableListViewAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshExpandableListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ActSignUpActivity extends WJBaseActivity implements View.OnClickListener {
    private PullToRefreshExpandableListView mListView;
    /**
     * groupList and childList run in parallel: childList.get(i) holds the children of
     * groupList.get(i). Both are handed by reference to SignUpAdapter, so they must change
     * together before notifyDataSetChanged.
     */
    private List<Object> groupList;
    private List<List<Object>> childList;
    private ActSignListFromIndexRequest mSignListFromIndexRequest;
    private SignUpAdapter mAdapter;
    /**
     * A single runnable is reused for every group click; it scrolls to whichever group view was
     * set last.
     */
    private ScrollRunnable mScrollRunnable = new ScrollRunnable();
    MultiStateView multiStateView;
    private boolean isInReq;
    private View headerView;
    private Button startSignUp;

    private ViewGroup mSignBtnContainer;
    private View mHeaderView;

    /**
     * Order matters here. multiStateView and both lists must exist before initView, and initView
     * must create mAdapter before initReq fills the lists and notifies it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_signup_select_activity);
        multiStateView = (MultiStateView) findViewById(R.id.multistate);
        groupList = new ArrayList<>();
        childList = new ArrayList<>();
        initTitleBar();
        initView();
        bindEvent();
        initReq();
        setListener();
    }

    /**
     * loadCache() is called twice, once for the groups and once for the "child" extra. The cast
     * expects the cached table to hold a List<List<Object>> under that key. The response listener
     * is set last, so network results are delivered to this activity's onStart, onSuccess and
     * onFailure.
     */
    private void initReq() {
        mSignListFromIndexRequest = new ActSignListFromIndexRequest();
        groupList.clear();
        childList.clear();
        groupList.addAll(mSignListFromIndexRequest.loadCache().getArrayList());
        childList.addAll((List<List<Object>>) mSignListFromIndexRequest.loadCache().getExtData("child"));
        mAdapter.notifyDataSetChanged();
        mSignListFromIndexRequest.setOnResponseListener(this);
    }

    private void initTitleBar() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitleBar(getResources().getString(R.string.signup_for_activity));
    }

    private void initView() {
        mListView = (PullToRefreshExpandableListView) findViewById(R.id.lvRefresh);
        // Inflated without a parent because it is added to the list as a header rather than
        // attached to a layout here.
        headerView = LayoutInflater.from(this).inflate(R.layout.include_act_sign_launch_header, null);
        startSignUp = (Button) headerView.findViewById(R.id.btn_launch);
        // Registering the listener makes the panel clickable. Its id reaches the default case in
        // onClick, so a tap on the panel itself changes nothing.
        mSignBtnContainer = (ViewGroup) findViewById(R.id.sign_btn_container);
        mSignBtnContainer.setOnClickListener(this);

        mAdapter = new SignUpAdapter(this, groupList, childList);

        mListView.addHeaderView(headerView);

        mListView.setAdapter(mAdapter);
        // A pull-up appends the next page, and a pull-down restarts from the first page.
        mListView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullUpToRefresh() {
                loadMore();
            }

            @Override
            public void onPullDownToRefresh() {
                reload();
            }
        });
    }

    private void bindEvent() {
        startSignUp.setOnClickListener(this);
        findViewById(R.id.call_to_sign_layout).setOnClickListener(this);
        findViewById(R.id.scan_to_sign_layout).setOnClickListener(this);

        findViewById(R.id.btn_cancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            // This case only reveals the panel; each choice below hides it again before acting.
            case R.id.btn_launch:
                mSignBtnContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.call_to_sign_layout:
                mSignBtnContainer.setVisibility(View.GONE);
                // Uses the same launcher as the scan path after the permission grant; the calls
                // differ only in the second argument, 6 here and 5 there.
                UIHelper.startSelectActActivity(ActSignUpActivity.this, 2, 6, 10);
                break;
            case R.id.scan_to_sign_layout:
                mSignBtnContainer.setVisibility(View.GONE);
                checkCameraPermission();
                break;
            case R.id.btn_cancel: {
                mSignBtnContainer.setVisibility(View.GONE);
                break;
            }
            default:
                break;
        }
    }

    /**
     * The scan entry opens only once CAMERA is granted. PermissionX shows the rationale dialog
     * while the user can still be asked and the settings dialog once it can no longer prompt. Any
     * denial ends in a tips dialog instead of the screen.
     */
    private void checkCameraPermission() {
        PermissionX.init(this)
            .permissions(Manifest.permission.CAMERA)
            .onExplainRequestReason((scope, deniedList) -> {
                scope.showRequestReasonDialog(deniedList, "扫码需要调用摄像头，需要您允许相机权限。", "立即授权", "暂不使用");
            })
            .onForwardToSettings((scope, deniedList) -> {
                scope.showForwardToSettingsDialog(deniedList, "您需要去设置页面中手动开启相机权限才能扫码", "立即前往", "暂不使用");
            })
            .request((allGranted, grantedList, deniedList) -> {
                if (allGranted) {
                    UIHelper.startSelectActActivity(ActSignUpActivity.this, 2, 5, 10);
                } else {
                    UIHelper.dialogTips(ActSignUpActivity.this, "您拒绝了超级俱乐部使用相机权限，无法进行扫码。");
                }
            });
    }


    /**
     * Marks a request as in flight; onFailure clears the flag.
     */
    @Override
    public void onStart(BaseResponse response) {
        super.onStart(response);
        isInReq = true;
    }

    /**
     * Status 1 is the only path that adds rows. The mode is checked before adding, so a pull-down
     * replaces the rows while a pull-up appends them. For example, with 10 groups shown, a pull-up
     * returning 10 more leaves 20, and a pull-down returning 10 leaves 10. The server's hasMore
     * flag is handed to the list before the new rows are added.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        if (response.getStatus() == 1) {
            TableList tableList = (TableList) response.getData();
            boolean isHasMore = tableList.getHasMore();
            if (mListView.getCurrentMode() == Mode.PULL_FROM_START) {
                groupList.clear();
                childList.clear();
            }
            mListView.onRefreshComplete();
            mListView.setHasMore(isHasMore);
            groupList.addAll((List<Object>) tableList.getArrayList());
            childList.addAll((List<List<Object>>) tableList.getExtData("child"));
            mAdapter.notifyDataSetChanged();
        } else {
            // A status other than 1 still ends the refresh, and the shown rows are kept unchanged.
            mListView.onRefreshComplete();
            if (response != null)
                UIHelper.ToastErrorRequestMessage(ActSignUpActivity.this, response);
        }

    }

    /**
     * The error view replaces the list only when no group is shown. With cached or earlier rows
     * the user keeps them and sees only the toast. Tapping the error view starts a refresh and
     * switches back to the content view at once, before the request finishes.
     */
    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        isInReq = false;
        UIHelper.ToastErrorMessage(this, response.getError_msg());
        mListView.onRefreshComplete();

        if (groupList == null || groupList.size() <= 0) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            multiStateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListView.manualRefresh();
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                }
            });
        }
    }


    /**
     * Binds group rows as ActSignIndexActivityInfo and child rows as ActSignActivityDetailInfo.
     * Each row reuses its views through a holder kept in the view's tag.
     */
    class SignUpAdapter extends ExpandableListViewAdapter<Object, Object> {

        /**
         * One status object serves every tap; its fields are overwritten on each tap rather than a
         * new object being made.
         */
        ActSignStatueInfo statueInfo = new ActSignStatueInfo();
        /**
         * Reads the row's ChildHolder from the view tag, and a null info makes the tap do nothing,
         * which is how getRealChildView turns rows off. signType 1 opens the detail screen.
         * signType 2 with status 0 opens the scan screen for a manager and the message screen for
         * anyone else, and with any other status opens the detail screen. Other sign types do
         * nothing. For example, signType 2, isFinished 0 and isManager 0 lead to
         * startActSignMessageActivity with the activity id.
         */
        View.OnClickListener signItemClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChildHolder holder = (ChildHolder) v.getTag();
                ActSignActivityDetailInfo info = holder.info;
                if (info != null) {
                    statueInfo.signID = info.signID;
                    statueInfo.status = info.isFinished;
                    statueInfo.finishTime = info.finishTime;
                    statueInfo.signType = info.signType;
                    statueInfo.actID = info.activityID;

                    if (statueInfo.signType == 1) {
                        UIHelper.startActSignDetailActivity(v.getContext(), statueInfo, 10);
                    } else if (statueInfo.signType == 2 && (statueInfo.status == 0)) {
                        if (info.isManager == 1) {
                            UIHelper.startActSignScanActivity(v.getContext(), statueInfo);
                        } else {
                            UIHelper.startActSignMessageActivity(v.getContext(), info.activityID);
                        }
                    } else if (statueInfo.signType == 2 && (statueInfo.status != 0)) {
                        UIHelper.startActSignDetailActivity(v.getContext(), statueInfo, 10);
                    }

                }
            }
        };

        private Drawable arrow;

        public SignUpAdapter(Context context, List<Object> groupList, List<List<Object>> childList) {
            super(context, groupList, childList);
            // The arrow drawable is loaded once per adapter and shared by every manager child row.
            this.arrow = mContext.getResources().getDrawable(R.drawable.item_arrow);
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            GroupHolder holder = null;
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.item_act_signup_view, parent, false);

                holder.bottomLine = convertView.findViewById(R.id.bottom_line);
                holder.cover = (NetImageView) convertView.findViewById(R.id.item_sign_cover);
                holder.title = (TextView) convertView.findViewById(R.id.item_sign_title);
                holder.time = (TextView) convertView.findViewById(R.id.item_sign_time);
                holder.sum = (TextView) convertView.findViewById(R.id.item_sign_sum);
                holder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                holder.onGoing = (TextView) convertView.findViewById(R.id.item_sign_signing);
                holder.topLine = convertView.findViewById(R.id.top_line);

                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            ActSignIndexActivityInfo node = (ActSignIndexActivityInfo) getGroup(groupPosition);

            holder.cover.load160X160ImageRound(node.cover);
            holder.title.setText(node.title);
            holder.time.setText(DateTimeUtils.timeT2(node.beginTime));
            holder.sum.setText(getString(R.string.signup_sum, node.signCount));
            // Both branches set visibility because a recycled view still carries the previous
            // row's state.
            if (node.hasOnGoing == 1) {
                holder.onGoing.setVisibility(View.VISIBLE);
            } else {
                holder.onGoing.setVisibility(View.GONE);
            }
            // The first group gets no top padding and hides its top line. Later groups get 5 dp of
            // top padding, converted to pixels, and show the line.
            if (groupPosition == 0) {
                convertView.setPadding(0, 0, 0, 0);
                holder.topLine.setVisibility(View.INVISIBLE);
            } else {
                convertView.setPadding(0, UIHelper.dipToPx(mContext, 5), 0, 0);
                holder.topLine.setVisibility(View.VISIBLE);
            }

            // An expanded group shows arrow_up and hides its bottom line; a collapsed group shows
            // arrow_down with the line.
            if (isExpanded) {
                holder.arrow.setImageResource(R.drawable.arrow_up);
                holder.bottomLine.setVisibility(View.GONE);
            } else {
                holder.arrow.setImageResource(R.drawable.arrow_down);
                holder.bottomLine.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            ChildHolder holder = null;
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(R.layout.listitem_act_sign_status, parent, false);
                holder.txtActSignAction = (TextView) convertView.findViewById(R.id.txt_act_sign_action);
                holder.txtActSignFinishTime = (TextView) convertView.findViewById(R.id.txt_act_sign_finish_time);
                holder.txtActSignStatue = (TextView) convertView.findViewById(R.id.txt_act_sign_statue);
                holder.topLine = convertView.findViewById(R.id.top_line);

                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            // Only the first child of each group shows its top line.
            if (childPosition == 0)
                holder.topLine.setVisibility(View.VISIBLE);
            else
                holder.topLine.setVisibility(View.INVISIBLE);

            ActSignActivityDetailInfo info = (ActSignActivityDetailInfo) getChild(groupPosition, childPosition);
            // signType 1 rows get the action_call label, and every other value gets action_scan.
            holder.txtActSignAction.setText(info.signType == 1 ? R.string.action_call : R.string.action_scan);

            //是创建人状态
            if (info.isManager == 1) {
                // Manager rows show the arrow after the status text, with 15 dp of padding. Both
                // branches below keep info, so every manager row responds to taps.
                holder.txtActSignStatue.setCompoundDrawablesWithIntrinsicBounds(null, null, arrow, null);
                holder.txtActSignStatue.setCompoundDrawablePadding(UIHelper.dipToPx(mContext, 15));
                //未结束显示进行中
                if (info.isFinished == 0) {
                    holder.txtActSignStatue.setTextColor(getResources().getColor(R.color.color_ff7044));
                    holder.txtActSignFinishTime.setText("");
                    holder.txtActSignStatue.setText(getResources().getString(R.string.ongoing));
                    holder.info = info;
                } else {
                    // A finished manager row fills has_sign_count with signCount and
                    // haveApplyCount and shows the finish time through timeT9.
                    holder.txtActSignStatue.setTextColor(getResources().getColor(R.color.color_8e8e8e));
                    holder.txtActSignStatue.setText(getString(R.string.has_sign_count, info.signCount, info.haveApplyCount));
                    holder.txtActSignFinishTime.setText(DateTimeUtils.timeT9(info.finishTime));

                    holder.info = info;
                }

                convertView.setOnClickListener(signItemClickListener);
            } else {
                // Clears any arrow left behind by a recycled manager row.
                holder.txtActSignStatue.setCompoundDrawables(null, null, null, null);
                //未结束显示进行中
                if (info.isFinished == 0 && !(info.signType == 1)) {
                    holder.txtActSignStatue.setTextColor(getResources().getColor(R.color.color_ff7044));
                    holder.txtActSignFinishTime.setText("");
                    holder.txtActSignStatue.setText(getResources().getString(R.string.ongoing));

                    // Only signType 2 keeps info, so among these rows only signType 2 responds to
                    // a tap.
                    if (info.signType == 2) {
                        holder.info = info;
                    } else {
                        holder.info = null;
                    }

                    // userStatus 1 replaces the ongoing text with sign_has_came, in grey.
                    if (info.userStatus == 1) {
                        holder.txtActSignStatue.setTextColor(getResources().getColor(R.color.color_8e8e8e));
                        holder.txtActSignStatue.setText(R.string.sign_has_came);
                    }
                } else {
                    // actName stays empty unless isFinished is 1. For example, signType 2,
                    // isFinished 1 and userStatus 0 show sign_has_not_came, then the finish time
                    // followed by action_scan and end.
                    String actName = "";
                    if (info.isFinished == 1)
                        actName = info.signType == 1 ? (getString(R.string.action_call) + getString(R.string.end)) : (getString(R.string.action_scan) + getString(R.string.end));

                    String signTile = info.userStatus == 1 ? getString(R.string.sign_has_came) : getString(R.string.sign_has_not_came);
                    holder.txtActSignStatue.setTextColor(getResources().getColor(R.color.color_8e8e8e));
                    holder.txtActSignStatue.setText(signTile);
                    holder.txtActSignFinishTime.setText(DateTimeUtils.timeT9(info.finishTime) + " " + actName);

                    // With info null, a tap on this non-manager row does nothing, even though the
                    // listener is attached below.
                    holder.info = null;
                }

                convertView.setOnClickListener(signItemClickListener);
            }
            // Sets a white background on every bind, so each row reused from the recycler starts
            // with the same background.
            convertView.setBackgroundColor(Color.WHITE);
            return convertView;
        }

        class GroupHolder {
            public View bottomLine;
            public NetImageView cover;
            public TextView title;
            public TextView time;
            public TextView sum;
            public ImageView arrow;
            public TextView onGoing;
            public View topLine;
        }

        class ChildHolder {
            public TextView txtActSignAction;
            public TextView txtActSignFinishTime;
            public TextView txtActSignStatue;
            public ActSignActivityDetailInfo info;
            public View topLine;
        }
    }


    private void setListener() {
        // Returning true means this listener does the expanding and collapsing itself. Only an
        // expansion posts the scroll, after a 400 ms delay; a collapse records the view but
        // schedules nothing.
        mListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                    mScrollRunnable.setSelectView(v);
                } else {
                    parent.expandGroup(groupPosition);
                    mScrollRunnable.setSelectView(v);
                    mListView.postDelayed(mScrollRunnable, 400);
                }
                return true;
            }
        });

    }


    /**
     * run() scrolls the list by the group view's top minus the list's scrollY over 300 ms. For
     * example, a group at top 600 with scrollY 0 scrolls the list by 600 px. setSelectView must be
     * called before the runnable is posted, because run() reads mView without a null check.
     */
    class ScrollRunnable implements Runnable {
        private View mView;

        public ScrollRunnable() {
        }

        public void setSelectView(View v) {
            mView = v;
        }

        @Override
        public void run() {
            int top = mView.getTop();
            mListView.smoothScrollBy(top - mListView.getScrollY(), 300);
        }
    }

    /**
     * Resetting start to 0 makes the next execute fetch the first page.
     */
    private void reload() {
        mSignListFromIndexRequest.start = 0;
        mSignListFromIndexRequest.execute();
    }

    /**
     * Executes with whatever start value the request currently holds.
     */
    private void loadMore() {
        mSignListFromIndexRequest.execute();
    }

    /**
     * Asks the list for a refresh on every resume, including the first resume after onCreate,
     * which follows the cached rows that initReq loaded.
     */
    @Override
    protected void onResume() {
        mListView.manualRefresh();
        super.onResume();
    }

    /**
     * Removes a scroll that may still be pending, so it cannot run after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mListView.removeCallbacks(mScrollRunnable);
    }

}
