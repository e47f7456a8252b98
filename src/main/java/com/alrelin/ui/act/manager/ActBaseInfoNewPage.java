/*
 * Builds and drives the management screen for one activity: it inflates a layout, loads the
 * activity's details from the server, fills the views, and turns taps into dialogs, screen
 * launches or server requests. Loading goes through the reused req, whose responses come back to
 * this class's own onSuccess and onFailure; a successful load stores the result in info and calls
 * updateData, which fills the views and wires click listeners. Edits to times, title, address and
 * signup cap go through one shared ModifyActTitleRequest whose listener reloads the page after
 * each post. The context is cast to Activity and ActInfoManagerActivity, so the page must be
 * hosted by that activity.
 */
package com.alrelin.ui.act.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.ActSignFlagMsgInfo;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActBaseInfoRequest;
import com.alrelin.api.http.request.act.CloseSignupRequest;
import com.alrelin.api.http.request.act.DeleteActRequest;
import com.alrelin.api.http.request.act.ModifyActContentRequest;
import com.alrelin.api.http.request.act.ModifyActTitleRequest;
import com.alrelin.api.http.request.act.OpenSignupRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.ActPublishActivity;
import com.alrelin.ui.act.dialog.PopupDateTimeDialogWidget;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import in.workarounds.bundler.Bundler;

/**
 * Acts as its own click listener and pull-to-refresh listener; it also receives the load responses
 * of req, because req is given this page as its response listener.
 */
public class ActBaseInfoNewPage extends WJBaseView implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    MultiStateView stateView;
    private ViewHolder vh;
    private View llPage;
    /**
     * The main load request, created once and executed again on every refresh or reload, so each
     * response lands in this class's onSuccess or onFailure.
     */
    private ActBaseInfoRequest req = new ActBaseInfoRequest();
    /**
     * Latest activity data from the server; null until the first successful load, and replaced
     * wholesale by both the full load and getNewData.
     */
    private ActBaseInfoInfo info;
    private long activityId;
    /**
     * Shared edit request used for title, times, address and signup cap; it is built with the
     * activity id in setAdapterRequestListener, which the constructor calls before any click can
     * reach it.
     */
    private ModifyActTitleRequest modifyActTitleRequest;
    private ModifyActContentRequest modifyActContentRequest;
    private OnResponseListener modifyOnResponseListener;
    /**
     * Only the null or non-null state of these two is read, in updateData, to show or hide the
     * sign-in and collection status badges.
     */
    private ActSignFlagMsgInfo signingInfo;
    private ActSignFlagMsgInfo collectingInfo;
    /**
     * Counts of unread new signups, likes and shares for this activity, read from the local
     * message stores by getNewInfo and shown as "+n" badges.
     */
    private int newApplyCount;
    private int newPraiseCount;
    private int newShareCount;
    private Context context;
    /**
     * Signup state, with -1 as "not yet known". It is copied from the server once, then only
     * changed by the open and close requests: 0 means signup is open, so the button offers to
     * close it, and 1 means closed.
     */
    private int actStatus = -1;

    /**
     * The id arrives as an int but is kept as a long; getNewData and tv_look_act_info cast it back
     * to int.
     */
    public ActBaseInfoNewPage(Context context, int actId) {
        super(context);
        this.context = context;
        activityId = actId;
        // Inflated with no parent; the host obtains this tree through getView.
        llPage = LayoutInflater.from(context).inflate(R.layout.layout_act_base_info_view, null);

        stateView = (MultiStateView) llPage.findViewById(R.id.multistate);
        vh = new ViewHolder(llPage);
        // A stored "insurance" option equal to 2 hides the insurance button; the default of 1
        // keeps it visible when nothing is stored.
        if ((int) LocalStore.shareInstance().getOp("insurance", 1) == 2) {
            vh.btn_act_insurance.setVisibility(View.GONE);
        }
        // Must run before any edit callback or onResult, since those call methods on
        // modifyActTitleRequest and modifyActContentRequest, which are null until this runs.
        setAdapterRequestListener(activityId);
        // Reads the local unread counts now, so the first updateData after loading can subtract
        // them from the totals.
        getNewInfo();
        req.setOnResponseListener(this);
        req.setActivityId(actId);
        vh.srl.setColorSchemeColors(context.getResources().getIntArray(R.array.gradient_color));
        vh.srl.setOnRefreshListener(this);
        // Posted rather than called directly, so the first load and its spinner start from the
        // message queue after construction has finished.
        vh.srl.post(new Runnable() {
            @Override
            public void run() {
                reFreshList();
            }
        });
    }

    /**
     * Copies info into every view and wires click listeners; it returns at once while info is
     * null. It runs after each full load and after setSignCollectInfo, so it can be called many
     * times on the same views.
     */
    private void updateData() {
        if (info == null) return;
        // Only the first call takes the server status; later reloads keep the value set by
        // openSignupReq or closeSignupReq, so the button label follows the local toggle.
        if (actStatus == -1) {
            actStatus = info.activityStatus;
        }
        // Proxy activities with rule text show that text. Otherwise an alliance activity with
        // commission text reuses the same row, restyled in grey with an arrow and made clickable
        // to open showOfficialActInfo. In every other case the row is hidden.
        if (info.isProxyActivity == 1
                && StringUtils.notEmpty(info.ruleIntroduction)) {
            vh.ll_proxy_activity.setVisibility(View.VISIBLE);
            setTextViewValue(vh.tv_proxy_detail, info.ruleIntroduction);
        } else if (isAllianceAct() && StringUtils.notEmpty(info.clubCommission)) {
            vh.ll_proxy_activity.setVisibility(View.VISIBLE);
            vh.text_act_type.setText("官方活动");
            vh.text_act_type.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4a4a4a));
            vh.text_act_type.setBackgroundResource(R.drawable.bg_2radius_4a4a4a);
            setTextViewValue(vh.tv_proxy_detail, info.clubCommission);
            vh.tv_proxy_detail.setTextColor(ContextCompat.getColor(getContext(), R.color.color_4a4a4a));
            vh.ll_proxy_activity.setOnClickListener(this);
            Drawable nav_up = ContextCompat.getDrawable(context, R.drawable.item_arrow);
            vh.tv_proxy_detail.setCompoundDrawablesWithIntrinsicBounds(null, null, nav_up, null);
        } else {
            vh.ll_proxy_activity.setVisibility(View.GONE);
        }
        // Proxy activities show the overall signup count and hide the share and reading row; all
        // other activities do the reverse.
        if (info.isProxyActivity == 1) {
            vh.tv_signup_all_text.setVisibility(View.VISIBLE);
            vh.tv_signup_all_value.setVisibility(View.VISIBLE);
            setTextViewValue(vh.tv_signup_all_value, info.actApplyCount);
            vh.ll_share_and_read.setVisibility(View.GONE);
            vh.line_share_and_read.setVisibility(View.GONE);
        } else {
            vh.tv_signup_all_text.setVisibility(View.GONE);
            vh.tv_signup_all_value.setVisibility(View.GONE);
            vh.ll_share_and_read.setVisibility(View.VISIBLE);
            vh.line_share_and_read.setVisibility(View.VISIBLE);
        }
        showNewInfo();
        setTextViewValue(vh.tv_comment_value, info.commentCount);
        setTextViewValue(vh.tv_memeber_count_value, info.groupMembersCount);
        setTextViewValue(vh.tv_reading_value, info.readCount);
        setTextViewValue(vh.tv_act_title_value, info.title);
        // Only the first content entry is previewed; with an empty list the detail text is left as
        // it was.
        if (info.activityContent.size() > 0) {
            RichTextContentInfo selectedContent = info.activityContent.get(0);
            // type 2 is an image entry
            String textDesc = selectedContent.type == 2 ? context.getString(R.string.notify_image) : selectedContent.value;
            setTextViewValue(vh.tv_act_detail_value, textDesc);
        }
        // The signup cap is put into the signup_person_count format string; for example a cap of
        // 50 is passed as the format argument.
        setTextViewValue(vh.tv_max_signup_person_count_text, String.format(context.getResources().getString(R.string.signup_person_count), info.allowApllyCount));
        setTextViewValue(vh.tv_deadline_time_value, DateTimeUtils.getTimeYYYYMMDDHHMM(info.deadlineTime));
        setTextViewValue(vh.tv_act_begin_time_value, DateTimeUtils.getTimeYYYYMMDDHHMM(info.beginTime));
        setTextViewValue(vh.tv_act_end_time_value, DateTimeUtils.getTimeYYYYMMDDHHMM(info.endTime));
        // Brings the shared edit request's begin, deadline and end up to date with the server
        // values just loaded.
        if (modifyActTitleRequest != null) {
            modifyActTitleRequest.setBegin(info.beginTime);
            modifyActTitleRequest.setDeadline(info.deadlineTime);
            modifyActTitleRequest.setEnd(info.endTime);
        }
        // address is trimmed and then dereferenced, so a null address would throw here. A blank
        // result shows the placeholder text with the unselected icon and description colour; a
        // non-empty one shows the address in green.
        String addrStr = info.address.trim();
        if (StringUtils.isEmpty(addrStr)) {
            vh.tv_act_address_text.setText(R.string.msg_address_tip);
            vh.tv_act_address_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_unselect, 0, 0, 0);
            vh.tv_act_address_text.setTextColor(context.getResources().getColor(R.color.font_desc));
        } else {
            vh.tv_act_address_text.setText(addrStr);
            vh.tv_act_address_text.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_select, 0, 0, 0);
            vh.tv_act_address_text.setTextColor(context.getResources().getColor(R.color.font_green));
        }
        // Status 0 (signup open) labels the button to close signup; any other value labels it to
        // open signup.
        setTextViewValueByResid(vh.tv_close_signup, actStatus == 0 ? R.string.close_apply : R.string.open_apply);
        vh.tv_invite_friend.setOnClickListener(this);
        vh.ll_praise.setOnClickListener(this);
        vh.ll_share.setOnClickListener(this);
        vh.ll_comment.setOnClickListener(this);
        // When the server says the activity cannot be edited, a toast appears and the detail arrow
        // is removed. The edit, delete and tool buttons then get no listener from this call.
        if (info.canEdit == 0) {
            UIHelper.ToastErrorMessage(context, R.string.msg_edit_act_info_tip);
            removeTextViewDrawabelIcon(vh.tv_act_detail_value);
        } else {
            vh.ll_signup.setOnClickListener(this);
            vh.ll_memeber_count.setOnClickListener(this);
            vh.rl_act_title.setOnClickListener(this);
            vh.rl_act_detail.setOnClickListener(this);
            vh.rl_max_signup_person_count.setOnClickListener(this);
            llPage.findViewById(R.id.rl_deadline_time).setOnClickListener(this);
            llPage.findViewById(R.id.rl_act_begin_time).setOnClickListener(this);
            llPage.findViewById(R.id.rl_act_end_time).setOnClickListener(this);
            vh.tv_act_address_text.setOnClickListener(this);
            vh.tv_edit_act_info.setOnClickListener(this);
            vh.tv_close_signup.setOnClickListener(this);
            if (info.canDelete) {
                vh.tv_delete_act.setVisibility(View.VISIBLE);
            } else {
                vh.tv_delete_act.setVisibility(View.GONE);
            }
            // A non-proxy activity with howToPay of 2 or more and a valid signup gets a dimmed
            // delete button whose own listener only shows a toast, so onClick's delete case is
            // never reached for it.
            if (info.isProxyActivity != 1 && info.howToPay >= 2 && info.hasValidApply == 1) {
                UtilTool.setViewAlpha(vh.tv_delete_act, 0.4f);
                vh.tv_delete_act.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UIHelper.ToastErrorMessage(context, R.string.cost_act_delete_tips);
                    }
                });
            } else {
                UtilTool.setViewAlpha(vh.tv_delete_act, 1f);
                vh.tv_delete_act.setOnClickListener(this);
            }
            vh.btn_signup_activity.setOnClickListener(this);
            vh.btn_message_collect.setOnClickListener(this);
            vh.btn_note_notification.setOnClickListener(this);
            vh.btn_act_insurance.setOnClickListener(this);
        }
        // These listeners are attached whether or not the activity can be edited.
        vh.tv_look_act_info.setOnClickListener(this);
        vh.tv_send_one.setOnClickListener(this);
        vh.txt_sign_status.setVisibility(signingInfo == null ? View.GONE : View.VISIBLE);
        vh.txt_collection_status.setVisibility(collectingInfo == null ? View.GONE : View.VISIBLE);
    }

    /**
     * Shows each total minus its unread part, clamped at zero, next to a "+n" badge. Example:
     * applyCount 12 and newApplyCount 3 show 9 and "+3"; if newApplyCount were 15, 0 and "+15" are
     * shown. A count of zero or less clears the badge to an empty string.
     */
    public void showNewInfo() {
        if (info != null) {
            // When info is null, only the badges are updated.
            int resultCount = info.applyCount - newApplyCount;
            setTextViewValue(vh.tv_signup_value, resultCount <= 0 ? 0: resultCount);
            resultCount = info.likeCount - newPraiseCount;
            setTextViewValue(vh.tv_praise_value, resultCount <= 0 ? 0: resultCount);
            resultCount = info.shareCount - newShareCount;
            setTextViewValue(vh.tv_share_value, resultCount <= 0 ? 0: resultCount);
        }
        setTextViewValue(vh.tv_new_signup_value, newApplyCount > 0 ? "+"+newApplyCount : "");
        setTextViewValue(vh.tv_new_praise_value, newPraiseCount > 0 ? "+"+newPraiseCount : "");
        setTextViewValue(vh.tv_new_share_value, newShareCount > 0 ? "+"+newShareCount : "");
    }

    /**
     * Re-reads the unread counts from the local stores, then asks the server for fresh totals; the
     * counters are redrawn when that response arrives.
     */
    public void updateNewInfo() {
        getNewInfo();
        getNewData();
    }

    /**
     * Returns null until the first successful load.
     */
    public ShareInfo getShareInfo() {
        return info == null ? null : info.shareInfo;
    }

    public void getNewInfo() {
        newApplyCount = ActNewApplyMsgStore.shareInstance().getApplyCountByActId(activityId);
        newPraiseCount = ActNewMsgStore.shareInstance().getLikeCountByActId(activityId);
        newShareCount = ActNewMsgStore.shareInstance().getShareCountByActId(activityId);
    }

    /**
     * A separate request from req with its own listener, so its response updates only info and the
     * counters through showNewInfo, not the full updateData pass. Failures and non-1 statuses are
     * ignored.
     */
    public void getNewData() {
        ActBaseInfoRequest request = new ActBaseInfoRequest();
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    ActBaseInfoInfo data = (ActBaseInfoInfo) response.getData();
                    if (data != null) {
                        info = data;
                        showNewInfo();
                    }
                }
            }
        });
        request.setActivityId((int)activityId);
        request.execute();
    }

    /**
     * Stores both flags and redraws the whole page; with info still null, updateData does nothing
     * and the badges are set on the next load.
     */
    public void setSignCollectInfo(ActSignFlagMsgInfo aSigningInfo, ActSignFlagMsgInfo aCollectingInfo) {
        signingInfo = aSigningInfo;
        collectingInfo = aCollectingInfo;
        updateData();
    }

    /**
     * 创建修改活动的请求并设置回调
     */
    private void setAdapterRequestListener(final long aActId) {
        // One listener serves both edit requests. onStart shows the progress dialog, and both
        // outcomes close it. A success reloads the page whatever its status, and a non-1 status
        // also toasts the server's error message.
        modifyOnResponseListener = new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                dialog.setMsgText(R.string.msg_handling);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                UIHelper.ToastErrorMessage(context, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (response.getStatus() == 1) {
                    reFreshList();
                } else {
                    reFreshList();
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }
            }
        };
        // Both edit requests are created once and reused for every edit of this activity.
        modifyActTitleRequest = new ModifyActTitleRequest();
        modifyActTitleRequest.setActivity_id(aActId);
        modifyActTitleRequest.setOnResponseListener(modifyOnResponseListener);
        modifyActContentRequest = new ModifyActContentRequest();
        modifyActContentRequest.setActivity_id(aActId);
        modifyActContentRequest.setOnResponseListener(modifyOnResponseListener);
    }

    @Override
    public View getView() {
        return llPage;
    }

    /**
     * Shows the spinner by hand, because onRefresh, reached by the user's pull gesture, relies on
     * the layout's own indicator.
     */
    public void reFreshList() {
        vh.srl.setRefreshing(true);
        req.execute();
    }

    @Override
    public void onRefresh() {
        req.execute();
    }

    /**
     * Stops the spinner and closes any progress dialog, then switches to the error state. Tapping
     * the error view schedules a reload and switches back to the content state.
     */
    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        vh.srl.setRefreshing(false);
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        stateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
        stateView.getView(MultiStateView.VIEW_STATE_ERROR).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                vh.srl.post(new Runnable() {
                    @Override
                    public void run() {
                        reFreshList();
                        stateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    }
                });
            }
        });
    }

    /**
     * A status of 1 with non-null data replaces info and redraws; any other response only stops
     * the spinner and closes the dialog.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        vh.srl.setRefreshing(false);
        if(dialog.isShowing()){
            dialog.dismiss();
        }
        if (response.getStatus() == 1) {
            ActBaseInfoInfo data = (ActBaseInfoInfo) response.getData();
            if (data != null) {
                info = data;
                updateData();

                // For alliance activities the edit button is moved to the front of
                // button_container and relabelled. It is removed before being added because an
                // Android view may have only one parent, and addView throws if the child still has
                // one.
                if (isAllianceAct()) {
                    ViewGroup buttonLayout = (ViewGroup) getView().findViewById(R.id.button_container);
                    buttonLayout.removeView(vh.tv_edit_act_info);
                    buttonLayout.addView(vh.tv_edit_act_info, 0);
                    vh.tv_edit_act_info.setText("更多活动设置");
                }

                ((ActInfoManagerActivity) context).setShareInfo(info.shareInfo);
                ((ActInfoManagerActivity) context).setActBaseInfo(info);
            }
        }
    }

    /**
     * True only when info exists, isProxyActivity is 1 and isProxyActClub is not 1; all proxy
     * checks in onClick use it to block edits with a tip dialog.
     */
    public boolean isProxy() {
        if (info == null) {
            return false;
        }
        return info.isProxyActivity == 1 && info.isProxyActClub != 1;
    }

    /**
     * 是否为联盟活动
     */
    private boolean isAllianceAct() {
        // Alliance status comes from isLineAct being 1; a null info counts as not alliance.
        if (info == null) {
            return false;
        }
        return info.isLineAct == 1;
    }

    /**
     * 弹出联盟活动禁止编辑提示对话框
     */
    private void showAllianceForbiddenTip() {
        UtilTool.showTipsDialog((Activity) context, "官方活动信息由超级俱乐部修改");
    }

    /**
     * Dispatches by view id. Most edit actions first check isProxy and then isAllianceAct, showing
     * a tip instead of acting. Several cases read info without a null check, and those listeners
     * are only attached once updateData has run with data.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_memeber_count:
                // Proxy activities ignore this tap; otherwise a groupId of 0 shows a tip and any
                // other id opens that group's space.
                if (info != null && info.isProxyActivity != 1) {
                    if (info.groupId == 0) {
                        UtilTool.showTipsDialog((Activity) context, "本活动没有建立群");
                    } else {
                        UIHelper.startGroupSpace((Activity) context, info.groupId);
                    }
                }
                break;
            // For alliance activities the tip is shown and the case ends; otherwise control falls
            // through to the edit button's case below.
            case R.id.rl_act_detail:
                if (isAllianceAct()) {
                    showAllianceForbiddenTip();
                    break;
                }
                // otherwise handled like tv_edit_act_info
            case R.id.tv_edit_act_info:
                // Proxy activities show a tip. Alliance activities open the alliance editor, but
                // only for users whose config marks them as an alliance club. Other activities
                // open the normal publish screen, unless canEdit is 0.
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方修改");
                } else if (isAllianceAct()) {
                    boolean isAlliance = WJApplication.from(context).getUserComponent().getUserConfig().isAllianceClub();
                    if (isAlliance) {
                        Bundler.allianceActPublishActivity(0, activityId).start(getContext());
                    } else {
                        UIHelper.ToastErrorMessage(getContext(), "非超级俱乐部联盟成员不可编辑官方活动");
                    }
                } else {
                    if (info.canEdit == 0) {
                        UIHelper.ToastErrorMessage(context, R.string.msg_edit_act_info_tip);
                    } else {
                        UIHelper.startPublishActActivity((Activity) context, info.activityID, ActPublishActivity.FROM_MYACT_INF);
                    }
                }
                break;
            // Four cases come from two flags. An alliance activity with an alliance-club user
            // opens lineActCreateUrl, or the city's alliance list when that URL is empty. An
            // alliance activity alone or an alliance club alone shows a refusal toast. Neither
            // opens the normal publish screen.
            case R.id.tv_send_one:
                UserConfig userConfig = WJApplication.from(context).getUserComponent().getUserConfig();
                boolean isAllianceAct = isAllianceAct();
                boolean isAllianceClub = userConfig.isAllianceClub();
                if (isAllianceAct && isAllianceClub) {
                    String url = info.lineActCreateUrl;
                    if (StringUtils.isEmpty(url)) {
                        Bundler.allianceActsForPublishActivity(userConfig.getCityId()).start(getContext());
                    } else {
                        UIHelper.startWebBrowser(getContext(), url);
                    }
                } else if (isAllianceAct) {
                    UIHelper.ToastErrorMessage(context, "非超级俱乐部联盟成员不可发布官方活动");
                } else if (isAllianceClub) {
                    UIHelper.ToastErrorMessage(context, "超级俱乐部联盟成员不可发布非官方活动");
                } else {
                    UIHelper.startPublishActActivity(context);
                }
                break;
            case R.id.tv_look_act_info:
                UIHelper.startActViewDetail(context, (int) activityId, info.detailUrl);
                break;
            case R.id.btn_note_notification:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动由主办方发短信");
                } else {
                    UIHelper.startSendMsgSelectUserActivity(context, activityId);
                }
                break;
            case R.id.btn_act_insurance:
                // An id of 0 opens nothing.
                if (activityId != 0) {
                    Bundler.insuranceListActivity(activityId).start(getContext());
                }
                break;

            case R.id.btn_signup_activity:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动由主办方发起签到");
                } else {
                    UIHelper.startActSignLaunchActivity(context, activityId, info);
                }
                break;
            case R.id.btn_message_collect:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动由主办方发起问卷调查");
                } else {
                    UIHelper.startActSurveyActivity(context, info.activityID);
                }
                break;
            // Switches the hosting activity's pager to its item 1 instead of starting a new
            // screen.
            case R.id.ll_signup:
                ((ActInfoManagerActivity) context).setCurrentItem(1);
                break;
            // Praise and share open the same screen, told apart by the last argument: 0 for
            // praise, 1 for share.
            case R.id.ll_praise:
                UIHelper.startPraiseActivity(context, activityId, 0);
                break;
            case R.id.ll_share:
                UIHelper.startPraiseActivity(context, activityId, 1);
                break;
            case R.id.ll_comment:
                UIHelper.startCommentActivity(context, activityId);
                break;
            case R.id.tv_invite_friend:
                if (info != null) {
                    showShareDialog(info.shareInfo);
                }
                break;
            // Proxy activities get the cancel-proxy confirmation, others the delete confirmation;
            // both confirmations send deletActReq with 0.
            case R.id.tv_delete_act:
                if (isProxy()) {
                    cancelProxyActDialog();
                } else {
                    deleteActDialog();
                }
                break;
            case R.id.tv_close_signup:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方关闭（开启）报名");
                } else {
                    // Passes the current actStatus, which decides whether the dialog closes or
                    // opens signup.
                    closeOrOpenSignupDialog(actStatus);
                }
                break;
            case R.id.tv_act_address_text:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方修改");
                } else if (isAllianceAct()) {
                    showAllianceForbiddenTip();
                } else {
                    // The picker starts from the session's stored coordinates; its result comes
                    // back through onResult with resultCode 2.
                    UIHelper.startLocalPosition((Activity) context, WJSession.sharedWJSession().getLat(), WJSession.sharedWJSession().getLng());
                }
                break;
            case R.id.rl_max_signup_person_count:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方修改");
                } else {
                    // The input dialog is shown first and the keyboard is then requested for it.
                    inputMaxSignupPersonCountDlg();
                    UIHelper.showInputMethod(context);
                }
                break;
            case R.id.rl_deadline_time:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方修改");
                } else if (isAllianceAct()) {
                    showAllianceForbiddenTip();
                } else {
                    showDateDailog(info.deadlineTime, joinDeadlineCallback);
                }
                break;
            case R.id.rl_act_title:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方修改");
                } else if (isAllianceAct()) {
                    showAllianceForbiddenTip();
                } else {
                    // The title editor gets the current title, 30 as its other argument and
                    // request code 2305, which onResult matches to post the new title.
                    UIHelper.startInputTextActivity(context, info.title, 30, 2305);
                }
                break;
            case R.id.rl_act_begin_time:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方修改");
                } else if (isAllianceAct()) {
                    showAllianceForbiddenTip();
                } else {
                    showDateDailog(info.beginTime, actStartCallback);
                }
                break;
            case R.id.rl_act_end_time:
                if (isProxy()) {
                    UtilTool.showTipsDialog((Activity) context, "代理活动信息由主办方修改");
                } else if (isAllianceAct()) {
                    showAllianceForbiddenTip();
                } else {
                    showDateDailog(info.endTime, actEndCallback);
                }
                break;
            case R.id.ll_proxy_activity:
                showOfficialActInfo();
                break;
        }
    }

    /**
     * 显示官方活动信息
     */
    private void showOfficialActInfo() {
        // Does nothing without info or with an empty lineDesc; otherwise shows it left-aligned in
        // a dialog.
        if (info == null || StringUtils.isEmpty(info.lineDesc)) return;
        PopupDialogWidget dlg = new PopupDialogWidget((ActInfoManagerActivity) context);
        dlg.setTitle("提成及垫付说明");
        dlg.setMessage(info.lineDesc);
        dlg.setMessageGravity(Gravity.LEFT);
        dlg.showPopupWindow();
    }

    /**
     * 取消代理活动对话框
     */
    private void cancelProxyActDialog() {
        PopupDialogWidget dlg = new PopupDialogWidget((ActInfoManagerActivity) context);
        dlg.setTitle(R.string.remind);
        dlg.setDoubleEventText(R.string.not);
        dlg.setEventColor(R.color.color_ff4c48);
        dlg.setEventText(R.string.cancel_proxy);
        dlg.setMessage(R.string.msg_cancel_proxy_act);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                deletActReq(0);
            }
        });
        dlg.showPopupWindow();
    }

    /**
     * 删除活动对话框
     */
    private void deleteActDialog() {
        PopupDialogWidget dlg = new PopupDialogWidget((ActInfoManagerActivity) context);
        dlg.setTitle(R.string.remind);
        dlg.setEventColor(R.color.color_ff4c48);
        dlg.setEventText(R.string.delete);
        dlg.setMessage(R.string.msg_delete_act);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                deletActReq(0);
            }
        });
        dlg.showPopupWindow();
    }

    /**
     * 删除活动
     */
    private void deletActReq(int deleteGroup) {
        DeleteActRequest request = new DeleteActRequest();
        request.setActivity_id(activityId);
        request.setDeleteGroup(deleteGroup);
        request.setOnResponseListener(new OnResponseListener.Default(context) {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(context, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(context, R.string.msg_delete_act_success);
                    ((ActInfoManagerActivity)context).setResult(1);
                    ((ActInfoManagerActivity)context).finish();
                } else {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }
            }
        });
        request.execute(true);
    }

    /**
     * Status 0 shows the close message and confirming closes signup; status 1 shows the open
     * message and confirming opens it. Any other status, such as -1 before the first load, shows
     * the open message and does nothing on confirm.
     */
    private void closeOrOpenSignupDialog(final int status) {
        PopupDialogWidget dlg = new PopupDialogWidget((ActInfoManagerActivity) context);
        dlg.setTitle(R.string.msg_will_close_apply);
        dlg.setMessage(status == 0 ? R.string.msg_close_cannot_apply : R.string.msg_open_continue_apply);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                if (status == 0) {
                    closeSignupReq();
                } else if (status == 1) {
                    openSignupReq();
                }
            }
        });
        dlg.showPopupWindow();
    }

    /**
     * Runs on the host's UI thread, so the label changes on that thread whichever thread delivers
     * the response.
     */
    private void updateUi(final int status) {
        ((ActInfoManagerActivity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setTextViewValueByResid(vh.tv_close_signup, status == 0 ? R.string.close_apply : R.string.open_apply);
            }
        });
    }

    /**
     * On status 1 the state becomes 0 (open), so the button then offers to close signup. Toasting
     * of the response is left to ToastResponseListener.
     */
    private void openSignupReq() {
        OpenSignupRequest request = new OpenSignupRequest();
        request.setActivity_id(activityId);
        request.setOnResponseListener(new OnResponseListener.ToastResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() == 1) {
                    actStatus = 0;
                    updateUi(actStatus);
                }
            }
        });
        request.execute();
    }

    /**
     * On status 1 the state becomes 1 (closed), so the button then offers to open signup again.
     */
    private void closeSignupReq() {
        CloseSignupRequest request = new CloseSignupRequest();
        request.setActivity_id(activityId);
        request.setOnResponseListener(new OnResponseListener.ToastResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() == 1) {
                    actStatus = 1;
                    updateUi(actStatus);
                }
            }
        });
        request.execute();
    }

    private void showShareDialog(ShareInfo shareInfo) {
        // Share type 0 with the activity id and its share info.
        new PopupShareDialog.Builder((ActInfoManagerActivity) context).id(activityId).shareType(0).shareInfo(shareInfo).build().showPopupWindow();
    }

    /**
     * Each of these three callbacks writes one time field into the shared edit request and posts
     * it; the shared listener then reloads the page.
     */
    private PopupDateTimeDialogWidget.CallBack actStartCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            modifyActTitleRequest.setBegin(time);
            modifyActTitleRequest.executePost();
        }
    };

    private PopupDateTimeDialogWidget.CallBack joinDeadlineCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            modifyActTitleRequest.setDeadline(time);
            modifyActTitleRequest.executePost();
        }
    };

    private PopupDateTimeDialogWidget.CallBack actEndCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long time) {
            modifyActTitleRequest.setEnd(time);
            modifyActTitleRequest.executePost();
        }
    };

    /**
     * Prefills the current cap and uses a numeric keyboard. Text failing validNumber shows a toast
     * and sends nothing. If Integer.valueOf throws, for example on digits beyond int range, 50 is
     * sent instead.
     */
    private void inputMaxSignupPersonCountDlg() {
        PopupInputDialogWidget dlg = new PopupInputDialogWidget((Activity) context, 9);
        dlg.setTitle(R.string.max_signup_person_count);
        dlg.setInputText(info.allowApllyCount + "");
        dlg.setInputType(InputType.TYPE_CLASS_NUMBER);
        dlg.requestFocus();
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                String text = popupObject.getValue().toString().trim();
                if (!StringUtils.validNumber(text)) {
                    UIHelper.ToastErrorMessage(context, R.string.msg_enter_number);
                    return;
                }
                int value = 50;
                try {
                    value = Integer.valueOf(text);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                modifyActTitleRequest.setMax_apply_count(value);
                modifyActTitleRequest.executePost();
            }
        });
        dlg.showPopupWindow();
    }

    /**
     * Opens the date-time picker at currentTime and hands the chosen time to callBack, which posts
     * it.
     */
    public void showDateDailog(long currentTime, PopupDateTimeDialogWidget.CallBack callBack) {
        PopupDateTimeDialogWidget dlg = new PopupDateTimeDialogWidget((Activity) context);
        dlg.setInitTime(currentTime);
        dlg.setTitle(R.string.act_item_menu_title);
        dlg.setCallback(callBack);
        dlg.showPopupWindow(R.id.AppWidget);
    }

    /**
     * Returns at once when data is null. Otherwise the request code is checked first and the
     * result code after, in two separate switches, so one result can match both.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (data == null) return;
        switch (requestCode) {
            // 2305 carries the new title under "key_content"; 2306 carries the rich content as
            // JSON under "key_content_json", sent through the content request.
            case 2305:
                modifyActTitleRequest.setTitle(data.getStringExtra("key_content"));
                modifyActTitleRequest.executePost();
                break;
            case 2306:
                modifyActContentRequest.setContent(data.getStringExtra("key_content_json"));
                modifyActContentRequest.executePost();
                break;
        }
        switch (resultCode) {
            // Result 2 comes back from the location picker. A missing bundle or an empty
            // "position" sends nothing; otherwise the address and the integer lat and lng are
            // posted together.
            case 2:
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                String resultValue = bundle.getString("position", "");
                if (resultValue.length() <= 0) return;
                int lat = bundle.getInt("lat");
                int lng = bundle.getInt("lng");
                modifyActTitleRequest.setAddress(resultValue);
                modifyActTitleRequest.setLat(lat);
                modifyActTitleRequest.setLng(lng);
                modifyActTitleRequest.executePost();
                break;
            case 5:
                bundle = data.getExtras();
                if (bundle == null) return;
                bundle.getBoolean("update");
                break;
            default:
                break;
        }
    }

    private void removeTextViewDrawabelIcon(TextView aTextView) {
        aTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    private void setTextViewValue(TextView aTextView, Object aValue) {
        // aValue must be non-null. Numbers pass through toString, and "&nbsp;" entities in server
        // text become plain spaces.
        aTextView.setText(aValue.toString().replace("&nbsp;", " "));
    }

    private void setTextViewValueByResid(TextView aTextView, int aResId) {
        aTextView.setText(aResId);
    }

    /**
     * Finds every child view once from the inflated layout. Each cast must match the widget type
     * declared for that id in layout_act_base_info_view, or the constructor throws a
     * ClassCastException.
     */
    static class ViewHolder {
        SwipeRefreshLayout srl;
        RelativeLayout btn_signup_activity;
        TextView txt_sign_status;
        RelativeLayout btn_message_collect;
        TextView txt_collection_status;
        TextView btn_note_notification;
        TextView btn_act_insurance;
        LinearLayout ll_proxy_activity;
        TextView text_act_type;
        TextView tv_proxy_detail;
        LinearLayout ll_signup;
        TextView tv_signup_value;
        TextView tv_new_signup_value;
        TextView tv_signup_all_text;
        TextView tv_signup_all_value;
        LinearLayout ll_memeber_count;
        TextView tv_memeber_count_value;
        LinearLayout ll_praise;
        TextView tv_praise_value;
        TextView tv_new_praise_value;
        LinearLayout ll_comment;
        TextView tv_comment_value;
        LinearLayout ll_share_and_read;
        View line_share_and_read;
        LinearLayout ll_share;
        TextView tv_share_value;
        TextView tv_new_share_value;
        LinearLayout ll_reading;
        TextView tv_reading_value;
        RelativeLayout tv_invite_friend;
        RelativeLayout rl_act_title;
        TextView tv_act_title_value;
        RelativeLayout rl_act_detail;
        TextView tv_act_detail_value;
        RelativeLayout rl_max_signup_person_count;
        TextView tv_max_signup_person_count_text;
        TextView tv_deadline_time_value;
        TextView tv_act_begin_time_value;
        TextView tv_act_end_time_value;
        TextView tv_act_address_text;
        TextView tv_look_act_info;
        TextView tv_edit_act_info;
        TextView tv_close_signup;
        TextView tv_delete_act;
        TextView tv_send_one;

        public ViewHolder(View view) {
            srl = (SwipeRefreshLayout) view.findViewById(R.id.srl);
            btn_signup_activity = (RelativeLayout) view.findViewById(R.id.btn_signup_activity);
            txt_sign_status = (TextView) view.findViewById(R.id.txt_sign_status);
            btn_message_collect = (RelativeLayout) view.findViewById(R.id.btn_message_collect);
            txt_collection_status = (TextView) view.findViewById(R.id.txt_collection_status);
            btn_note_notification = (TextView) view.findViewById(R.id.btn_note_notification);
            btn_act_insurance = (TextView) view.findViewById(R.id.btn_act_insurance);
            ll_proxy_activity = (LinearLayout) view.findViewById(R.id.ll_proxy_activity);
            text_act_type = (TextView) view.findViewById(R.id.text_act_type);
            tv_proxy_detail = (TextView) view.findViewById(R.id.tv_proxy_detail);
            ll_signup = (LinearLayout) view.findViewById(R.id.ll_signup);
            tv_signup_value = (TextView) view.findViewById(R.id.tv_signup_value);
            tv_new_signup_value = (TextView) view.findViewById(R.id.tv_new_signup_value);
            tv_signup_all_text = (TextView) view.findViewById(R.id.tv_signup_all_text);
            tv_signup_all_value = (TextView) view.findViewById(R.id.tv_signup_all_value);
            ll_memeber_count = (LinearLayout) view.findViewById(R.id.ll_memeber_count);
            tv_memeber_count_value = (TextView) view.findViewById(R.id.tv_memeber_count_value);
            ll_praise = (LinearLayout) view.findViewById(R.id.ll_praise);
            tv_praise_value = (TextView) view.findViewById(R.id.tv_praise_value);
            tv_new_praise_value = (TextView) view.findViewById(R.id.tv_new_praise_value);
            ll_comment = (LinearLayout) view.findViewById(R.id.ll_comment);
            tv_comment_value = (TextView) view.findViewById(R.id.tv_comment_value);
            ll_share_and_read = (LinearLayout) view.findViewById(R.id.ll_share_and_read);
            line_share_and_read = view.findViewById(R.id.line_share_and_read);
            ll_share = (LinearLayout) view.findViewById(R.id.ll_share);
            tv_share_value = (TextView) view.findViewById(R.id.tv_share_value);
            tv_new_share_value = (TextView) view.findViewById(R.id.tv_new_share_value);
            ll_reading = (LinearLayout) view.findViewById(R.id.ll_reading);
            tv_reading_value = (TextView) view.findViewById(R.id.tv_reading_value);
            tv_invite_friend = (RelativeLayout) view.findViewById(R.id.tv_invite_friend);
            rl_act_title = (RelativeLayout) view.findViewById(R.id.rl_act_title);
            tv_act_title_value = (TextView) view.findViewById(R.id.tv_act_title_value);
            rl_act_detail = (RelativeLayout) view.findViewById(R.id.rl_act_detail);
            tv_act_detail_value = (TextView) view.findViewById(R.id.tv_act_detail_value);
            rl_max_signup_person_count = (RelativeLayout) view.findViewById(R.id.rl_max_signup_person_count);
            tv_max_signup_person_count_text = (TextView) view.findViewById(R.id.tv_max_signup_person_count_text);
            tv_deadline_time_value = (TextView) view.findViewById(R.id.tv_deadline_time_value);
            tv_act_begin_time_value = (TextView) view.findViewById(R.id.tv_act_begin_time_value);
            tv_act_end_time_value = (TextView) view.findViewById(R.id.tv_act_end_time_value);
            tv_act_address_text = (TextView) view.findViewById(R.id.tv_act_address_text);
            tv_look_act_info = (TextView) view.findViewById(R.id.tv_look_act_info);
            tv_edit_act_info = (TextView) view.findViewById(R.id.tv_edit_act_info);
            tv_close_signup = (TextView) view.findViewById(R.id.tv_close_signup);
            tv_delete_act = (TextView) view.findViewById(R.id.tv_delete_act);
            tv_send_one = (TextView) view.findViewById(R.id.tv_send_one);
        }
    }
}
