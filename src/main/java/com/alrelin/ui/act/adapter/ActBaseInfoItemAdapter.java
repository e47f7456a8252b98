/*
 * Drives the management screen for one activity as a one-row list adapter: each getView call fills
 * and returns the same inflated page from the ActBaseInfoInfo at the given position. Signup, like
 * and share figures combine two sources, the server totals in that item and the unread counts in
 * the new-message stores, shown as a remainder plus a "+n" badge. Clicks on the page pass through
 * onClick to other screens or to popups, and edits are posted through the shared
 * ModifyActTitleRequest or ModifyActContentRequest, which must be set before any edit is made.
 * Results of launched screens come back only through onResult, which the host activity has to
 * forward, and several paths cast the context to ActInfoManagerActivity.
 */
package com.alrelin.ui.act.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.store.ActNewApplyMsgStore;
import com.alrelin.api.chat.store.ActNewMsgStore;
import com.alrelin.api.data.activity.ActBaseInfoInfo;
import com.alrelin.api.data.activity.ActSignFlagMsgInfo;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.sys.TableList;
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
import com.alrelin.api.utils.UtilTool;
import com.alrelin.ui.act.ActPublishActivity;
import com.alrelin.ui.act.SelectUserActivity;
import com.alrelin.ui.act.dialog.PopupDateTimeDialogWidget;
import com.alrelin.ui.act.manager.ActInfoManagerActivity;
import com.alrelin.ui.main.fragment.PopupShareDialog;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import java.util.ArrayList;

/**
 * 活动基本信息
 */
public class ActBaseInfoItemAdapter extends BaseAdapter implements View.OnClickListener{
    private LayoutInflater inflater;
    /**
     * Backing list; getView casts the element at its position and showNewInfo casts element 0 to
     * ActBaseInfoInfo, so every element must be of that type.
     */
    private ArrayList<Object> items;
    /**
     * Inflated once in the constructor; getView ignores convertView and always fills and returns
     * this page, so every lookup and listener lives on this one view.
     */
    private View page;
    /**
     * Item last rendered or loaded; onClick and the dialogs read it, so they rely on getView or
     * showNewInfo having run first.
     */
    private ActBaseInfoInfo info;
    /**
     * Shared by the title, time, address and max-apply-count edits; each edit sets its own field
     * and posts, so values set by earlier edits stay on the object.
     */
    private ModifyActTitleRequest modifyActTitleRequest;
    private ModifyActContentRequest modifyActContentRequest;
    private Context context;
    /**
     * Used for every request and store lookup in this adapter, while some clicks use
     * info.activityID or info.groupId instead.
     */
    private long activityId;
    /**
     * -1 means not yet read; getView copies activityStatus only while it is -1, after which only
     * the open and close signup responses change it.
     */
    private int actStatus = -1;//1 停止 ，0 进行中
    /**
     * Unread counts from the new-message stores for activityId, subtracted from the server totals
     * in showNewInfo.
     */
    private int newApplyCount;
    private int newPraiseCount;
    private int newShareCount;
    /**
     * A non-null value makes the matching sign-in or collection status label visible on the next
     * getView.
     */
    private ActSignFlagMsgInfo signingInfo;
    private ActSignFlagMsgInfo collectingInfo;
    /**
     * Reads the unread counts for whatever activityId holds at construction; call setActivityId
     * and then updateNewInfo to load the counts and data of a specific activity.
     */
    public ActBaseInfoItemAdapter(Context context, ArrayList<Object> items){
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        page = inflater.inflate(R.layout.act_item_base_info_view, null);
        this.context = context;
        getNewInfo();
     }
    
    public ArrayList<Object> getItems() {
        return items;
    }


    /**
     * Replaces the list without notifying the list view; a redraw needs notifyDataSetChanged or a
     * later refresh.
     */
    public void setItems(ArrayList<Object> items) {
        this.items = items;
    }
    

    /**
     * Only stores the id; nothing is reloaded until updateNewInfo or getNewData is called.
     */
    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setModifyActTitleRequest(ModifyActTitleRequest modifyActTitleRequest){
        this.modifyActTitleRequest = modifyActTitleRequest;
    }

    public void setModifyActContentRequest(ModifyActContentRequest modifyActContentRequest){
        this.modifyActContentRequest = modifyActContentRequest;
    }
    /**
     * Returns null until an item has been rendered or loaded, because info is only assigned in
     * getView and showNewInfo.
     */
    public ShareInfo getShareInfo(){
        if (null == info) {
            return null;
        }
        return info.shareInfo;
    }
    /**
     * Reads the per-activity unread counts for applies, likes and shares from the two stores
     * without touching any view.
     */
    public void getNewInfo(){
        newApplyCount = ActNewApplyMsgStore.shareInstance().getApplyCountByActId((activityId));
        newPraiseCount = ActNewMsgStore.shareInstance().getLikeCountByActId((activityId));
        newShareCount = ActNewMsgStore.shareInstance().getShareCountByActId((activityId));
    }
    /**
     * Refreshes the local unread counts first, then asks the server for fresh totals; the count
     * views change only when that response arrives.
     */
    public void updateNewInfo(){
        getNewInfo();
        getNewData();
    }
    
    /**
     * For signups, likes and shares, shows the server total minus the unread count, floored at
     * zero, plus a separate "+n" label. For example applyCount 10 with 3 unread shows 7 and "+3";
     * with 0 unread the badge is the empty string.
     */
    public void showNewInfo(){
        if (null != items && items.size()>0) {
            info = (ActBaseInfoInfo)items.get(0);
            if (null != info) {
                // Floored because the unread count can exceed the total: a total of 2 with 5
                // unread would otherwise show -3.
                int signupCount = info.applyCount - newApplyCount;
                setTextViewValue(R.id.tv_signup_value, signupCount>0?signupCount:0);
                int praiseCount = info.likeCount - newPraiseCount;
                setTextViewValue(R.id.tv_praise_value, praiseCount>0?praiseCount:0);
               
                int shareCount = info.shareCount - newShareCount;
                setTextViewValue(R.id.tv_share_value, shareCount>0?shareCount:0);
               
                 }
        }
        // Badges are written even when items is null or empty, since they depend only on the store
        // counts.
        setTextViewValue(R.id.tv_new_signup_value, (newApplyCount>0?("+"+newApplyCount):""));
        setTextViewValue(R.id.tv_new_praise_value, (newPraiseCount>0?("+"+newPraiseCount):""));
        setTextViewValue(R.id.tv_new_share_value, (newShareCount>0?("+"+newShareCount):""));
        
    }
    
    /**
     * On status 1 replaces the whole items list with the returned table and re-renders the counts,
     * without notifyDataSetChanged, so the other fields on the page refresh only on the next
     * getView.
     */
    public void getNewData() {
        ActBaseInfoRequest infoRequest = new ActBaseInfoRequest();
        infoRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    TableList tableList = (TableList) response.getData();
                    items = tableList.getArrayList();
                    showNewInfo();
                }
            }
        });
        // Narrowed to int here, so an id beyond int range would wrap before being sent.
        infoRequest.setActivityId((int)activityId);
        infoRequest.execute();
    }
    
    /**
     * Stores both infos and triggers a redraw, in which getView shows or hides the two status
     * labels.
     */
    public void setSignCollectInfo(ActSignFlagMsgInfo signingInfo, ActSignFlagMsgInfo collectingInfo){
        this.signingInfo = signingInfo;
        this.collectingInfo = collectingInfo;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // With a single element the list shows the single page; a null list throws here.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        info = (ActBaseInfoInfo)items.get(position);
        // Latching the status once means a later server refresh does not undo a local open or
        // close change.
        if (-1 == actStatus) {
            actStatus = info.activityStatus;
        }
        
        // Refreshes counts and badges; showNewInfo reads items.get(0), which with one item is the
        // same object as info.
        showNewInfo();
    	// Comment and member counts come straight from the item, with no unread adjustment.
    	setTextViewValue(R.id.tv_comment_value, info.commentCount);
        setTextViewValue(R.id.tv_memeber_count_value, info.groupMembersCount);
        //阅读数
        setTextViewValue(R.id.tv_reading_value, info.readCount);
        //活动标题
        setTextViewValue(R.id.tv_act_title_value, info.title);
        //活动内容
        if (info.activityContent.size() > 0) {
            // Only the first rich-text block is previewed: type 2 shows the image placeholder
            // string, any other type its text value; with no blocks this is skipped and the view
            // keeps its earlier text.
            RichTextContentInfo contentInfo = info.activityContent.get(0);
            setTextViewValue(R.id.tv_act_detail_value, contentInfo.type == 2
                    ? context.getString(R.string.notify_image)
                    : contentInfo.value);
        }
        //最大报名人数
        setTextViewValue(R.id.tv_max_signup_person_count_text, String.format(context.getResources().getString(R.string.signup_person_count),info.allowApllyCount));
        //报名截止时间
        setTextViewValue(R.id.tv_deadline_time_value, DateTimeUtils.getTimeYYYYMMDDHHMM(info.deadlineTime));
        //活动开始时间
        setTextViewValue(R.id.tv_act_begin_time_value, DateTimeUtils.getTimeYYYYMMDDHHMM(info.beginTime));
        //活动结束时间
        setTextViewValue(R.id.tv_act_end_time_value, DateTimeUtils.getTimeYYYYMMDDHHMM(info.endTime));
        // Seeds the shared request with the item's times, so when a date callback changes one of
        // them and posts, the other two already hold the current values.
        if(null != modifyActTitleRequest){
            modifyActTitleRequest.setBegin(info.beginTime);
            modifyActTitleRequest.setDeadline(info.deadlineTime);
            modifyActTitleRequest.setEnd(info.endTime);
        }
        //活动地址
        String address = info.address.trim();
        TextView addressView = (TextView)page.findViewById(R.id.tv_act_address_text);
        // A blank or whitespace-only address shows the tip with the unselected icon and
        // description colour; otherwise the address in green with the selected icon.
        if (StringUtils.isEmpty(address)) {
            addressView.setText(R.string.msg_address_tip);
            addressView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_unselect, 0, 0, 0);
            addressView.setTextColor(context.getResources().getColor(R.color.font_desc));

        }else{
            addressView.setText(address);
            addressView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.location_select, 0, 0, 0);
            addressView.setTextColor(context.getResources().getColor(R.color.font_green));
        }
        //关闭/开启报名按钮
        setTextViewValueByResid(R.id.tv_close_signup, (actStatus  == 0 ? R.string.close_apply : R.string.open_apply));
        
    	// Invite, praise, share and comment listeners are attached for every viewer, before the
    	// canEdit check.
    	page.findViewById(R.id.tv_invite_friend).setOnClickListener(this);
    	page.findViewById(R.id.ll_praise).setOnClickListener(this);
    	page.findViewById(R.id.ll_share).setOnClickListener(this);
    	page.findViewById(R.id.ll_comment).setOnClickListener(this);
        // canEdit 0 toasts the edit tip on each getView call and strips the detail row's icon; the
        // edit-only listeners below are then not attached in this call.
        if(0 == info.canEdit){
            UIHelper.ToastErrorMessage(context, R.string.msg_edit_act_info_tip);
            removeTextViewDrawabelIcon(R.id.tv_act_detail_value);
        }else{
        	page.findViewById(R.id.ll_signup).setOnClickListener(this);
        	page.findViewById(R.id.ll_memeber_count).setOnClickListener(this);
        	page.findViewById(R.id.rl_act_title).setOnClickListener(this);
        	page.findViewById(R.id.rl_act_detail).setOnClickListener(this);
        	page.findViewById(R.id.rl_max_signup_person_count).setOnClickListener(this);
        	page.findViewById(R.id.tv_deadline_time_value).setOnClickListener(this);
        	page.findViewById(R.id.tv_act_begin_time_value).setOnClickListener(this);
        	page.findViewById(R.id.tv_act_end_time_value).setOnClickListener(this);
        	page.findViewById(R.id.tv_act_address_text).setOnClickListener(this);
        	page.findViewById(R.id.tv_edit_act_info).setOnClickListener(this);
        	page.findViewById(R.id.tv_close_signup).setOnClickListener(this);
        	// Delete is visible only when canDelete is true.
        	if(info.canDelete){
	        	page.findViewById(R.id.tv_delete_act).setVisibility(View.VISIBLE);
        	}else{
        		page.findViewById(R.id.tv_delete_act).setVisibility(View.GONE);
        	}
        	// When howToPay is 2 or more and hasValidApply is 1, the delete button is dimmed to
        	// 40% and its click only toasts the cost tip; otherwise it is fully opaque and opens
        	// the delete confirmation through onClick.
        	if(info.howToPay >= 2 && info.hasValidApply == 1){
        	    UtilTool.setViewAlpha(page.findViewById(R.id.tv_delete_act), 0.4f);
        	    page.findViewById(R.id.tv_delete_act).setOnClickListener(new View.OnClickListener() {
        	        
        	        @Override
        	        public void onClick(View v) {
        	            UIHelper.ToastErrorMessage(context, R.string.cost_act_delete_tips);
        	        }
        	    });
        	    
        	}else{
        	    UtilTool.setViewAlpha(page.findViewById(R.id.tv_delete_act), 1.0f);
        	    page.findViewById(R.id.tv_delete_act).setOnClickListener(this);
        	}
            page.findViewById(R.id.btn_signup_activity).setOnClickListener(this);
            page.findViewById(R.id.btn_message_collect).setOnClickListener(this);
            page.findViewById(R.id.btn_note_notification).setOnClickListener(this);
        }
        
        // These two listeners and the status labels apply whether or not the item is editable.
        page.findViewById(R.id.tv_look_act_info).setOnClickListener(this);
        page.findViewById(R.id.tv_send_one).setOnClickListener(this);
        // Labels follow setSignCollectInfo: each is hidden while its info is null.
        page.findViewById(R.id.txt_sign_status).setVisibility(signingInfo==null?View.GONE:View.VISIBLE);
        page.findViewById(R.id.txt_collection_status).setVisibility(collectingInfo==null?View.GONE:View.VISIBLE);
        return page;
    }
    
    /**
     * Used for items that cannot be edited, to drop the compound drawable from the detail text.
     */
    private void removeTextViewDrawabelIcon(int resId){
        TextView textView = (TextView) page.findViewById(resId);
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }
    
    /**
     * value must be non-null because toString is called on it. Only the literal "&nbsp;" is turned
     * into a space; any other entity is shown as-is.
     */
    private void setTextViewValue(int resId, Object value){
        
        TextView textView = (TextView) page.findViewById(resId);
        textView.setText(value.toString().replace("&nbsp;", " "));
    }
    
    /**
     * Sets text from a string resource id, so no entity replacement happens here.
     */
    private void setTextViewValueByResid(int resId1, int resId2){
        
        TextView textView = (TextView) page.findViewById(resId1);
        textView.setText(resId2);
    }

    @Override
    public void onClick(View v) {
        // Several branches cast context to Activity or ActInfoManagerActivity, so the adapter must
        // be created with that activity.
        switch (v.getId()) {
            case R.id.btn_message_collect:
                UIHelper.startActSurveyActivity(context, info.activityID);
                break;

            case R.id.btn_note_notification:
                UIHelper.startSelectUserActivity((Activity) context, SelectUserActivity.SEND_MESSAGE, 0, activityId);
                break;
            case R.id.ll_memeber_count:
                UIHelper.startGroupSpace((Activity)context,info.groupId);
                break;
            case R.id.btn_signup_activity:
                UIHelper.startActSignLaunchActivity(context, activityId, info);
                break;
            case R.id.rl_act_title:
                 // Opens the text editor with the current title, a limit of 30 and request code
                 // 2305; onResult posts the returned title.
                 UIHelper.startInputTextActivity(context, info.title, 30, 2305);
                break;
            case R.id.rl_act_detail:
            case R.id.tv_edit_act_info:
                // Items that cannot be edited get the tip instead of the publish screen.
                if(0 == info.canEdit){
                    UIHelper.ToastErrorMessage(context, R.string.msg_edit_act_info_tip);
                }else{
                    UIHelper.startPublishActActivity((Activity)context, info.activityID, ActPublishActivity.FROM_MYACT_INF);
                }
                break;
            case R.id.rl_max_signup_person_count:
                inputMaxSignupPersonCountDlg();
                // Shows the keyboard right after the numeric input dialog opens.
                UIHelper.showInputMethod(context);
                break;
            case R.id.tv_deadline_time_value:
                // Each date row opens the picker at its current value; the callback passed decides
                // which time field of the shared request changes.
                showDateDailog(info.deadlineTime, joinDeadlineCallback);
                break;
            case R.id.tv_send_one:
                UIHelper.startPublishActActivity(context);
                break;
            case R.id.tv_act_begin_time_value:
                showDateDailog(info.beginTime, actStartCallback);
                break;
            case R.id.tv_act_end_time_value:
                showDateDailog(info.endTime, actEndCallback);
                break;
            case R.id.tv_act_address_text:
                // Opens the location screen at the session's coordinates, not the activity's
                // stored place.
                UIHelper.startLocalPosition((Activity) context, WJSession.sharedWJSession()
                        .getLat(), WJSession.sharedWJSession().getLng());
                break;
            case R.id.ll_share:
                // Share and praise open the same screen, told apart by the last argument: 1 for
                // shares, 0 for likes.
                UIHelper.startPraiseActivity(context, activityId, 1);
                break;
            case R.id.ll_comment:
                UIHelper.startCommentActivity(context, activityId);
                break;
            case R.id.ll_praise:
                UIHelper.startPraiseActivity(context, activityId, 0);
                break;
            // Switches the host manager activity to its page at index 1.
            case R.id.ll_signup:
                ((ActInfoManagerActivity)context).setCurrentItem(1);
                break;
            case R.id.tv_delete_act:
                deletActDialog();
                break;
    		case R.id.tv_invite_friend:
    		    // info is null only before anything has been rendered or loaded; the invite click
    		    // then does nothing.
    		    if(null != info){
                    showShareDialog(info.shareInfo);
                }
    			break;
    		case R.id.tv_close_signup:
    			// Passes the status current at click time; the dialog keeps that value, so a
    			// response arriving later does not change which request it sends.
    			closeOrOpenSignupDialog(actStatus);
    			break;
    		case R.id.tv_look_act_info:
    		    UIHelper.startActViewDetail(context, (int)activityId,info.detailUrl);
    			break;
            default:
                break;
        }
    }

    /**
     * Prefills the current maximum and accepts digits only; confirmed text must pass validNumber
     * and parse as int before it is set on the shared request and posted.
     */
    private void inputMaxSignupPersonCountDlg(){
        PopupInputDialogWidget dlg = new PopupInputDialogWidget((Activity) context, 9);
        dlg.setTitle(R.string.max_signup_person_count);
        dlg.setInputText(info.allowApllyCount+"");
        dlg.setInputType(InputType.TYPE_CLASS_NUMBER);
        dlg.requestFocus();
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            
            @Override
            public void onEventClick(PopupObject object) {
                String number = object.getValue().toString().trim();
                // Rejected text shows the number tip and posts nothing.
                if(!StringUtils.validNumber(number)){
                    UIHelper.ToastErrorMessage(context, R.string.msg_enter_number);
                    return;
                }
                // Text that validNumber accepts but Integer.valueOf rejects, such as a number too
                // large for int, is refused and nothing is posted.
                int newNumber = 50;
                try {
                    newNumber = Integer.valueOf(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    UIHelper.ToastErrorMessage(context, R.string.msg_enter_number);
                    return;
                }
                // Only the max count is set here; other fields stay as getView and earlier edits
                // left them on the shared request.
                modifyActTitleRequest.setMax_apply_count(newNumber);
                modifyActTitleRequest.executePost();
            }
        });
        dlg.showPopupWindow();
    }

    /**
     * A result without data is ignored entirely. The request-code and result-code switches run
     * independently, so one result can trigger posts from both.
     */
    public void onResult(int requestCode, int resultCode, Intent data){
        if(null == data){
            return;
        }
        switch (requestCode) {
            // 2305 matches the title editor opened from onClick; the returned text is posted as
            // the new title.
            case 2305:
                String title = data.getStringExtra("key_content");
                modifyActTitleRequest.setTitle(title);
                modifyActTitleRequest.executePost();
                break;
            // 2306 posts the returned JSON string as the new content through the content request.
            case 2306:
                String content = data.getStringExtra("key_content_json");
                modifyActContentRequest.setContent(content);
                modifyActContentRequest.executePost();
                break;
                
            default:
                break;
        }
        
        switch (resultCode) {
            // Result code 2 carries a place: a missing or empty position string posts nothing;
            // otherwise the address and its integer lat and lng are posted together.
            case 2:
                Bundle bundle = data.getExtras();
                if(null == bundle){
                    return;
                }
                String position = bundle.getString("position", "");
                if (position.length() > 0) {
                    int lat = bundle.getInt("lat");
                    int lng = bundle.getInt("lng");
                    modifyActTitleRequest.setAddress(position);
                    modifyActTitleRequest.setLat(lat);
                    modifyActTitleRequest.setLng(lng);
                    modifyActTitleRequest.executePost();
                }
                
                break;
            case 5:
                Bundle bundle5 = data.getExtras();
                if(null == bundle5){
                    return;
                }
                bundle5.getBoolean("update");
                break;

            default:
                break;
        }
    }
    
    /**
     * Opens the date-time picker at the old time, anchored to the AppWidget view; the callback
     * receives the chosen time in the same form.
     */
    public void showDateDailog(long oldTime, PopupDateTimeDialogWidget.CallBack callBack){
        PopupDateTimeDialogWidget dlg = new PopupDateTimeDialogWidget((Activity) context);
        dlg.setInitTime(oldTime);
        dlg.setTitle(R.string.act_item_menu_title);
        dlg.setCallback(callBack);
        dlg.showPopupWindow(R.id.AppWidget);
    }
    /**
     * Shares this activity with share type 0 and the item's share info, which may be null.
     */
    private void showShareDialog(ShareInfo shareInfo) {
        new PopupShareDialog.Builder((ActInfoManagerActivity)context)
                .id(activityId)
                .shareType(0)
                .shareInfo(shareInfo)
                .build()
                .showPopupWindow();
    }
    /**
     * The title is the same for both directions; the message and the request sent on confirm
     * follow status: 0 closes signup, 1 opens it, any other value sends nothing.
     */
    private void closeOrOpenSignupDialog(final int status){

        PopupDialogWidget dlg = new PopupDialogWidget((ActInfoManagerActivity) context);
        dlg.setTitle(R.string.msg_will_close_apply);
        dlg.setMessage(status == 0 ? R.string.msg_close_cannot_apply : R.string.msg_open_continue_apply);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject object) {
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
     * Runs the label change on the activity's UI thread, whichever thread delivers the response:
     * status 0 shows the close label, anything else the open label.
     */
    private void updateUi(final int status){
        ((ActInfoManagerActivity)context).runOnUiThread(new Runnable() {
            
            @Override
            public void run() {
                setTextViewValueByResid(R.id.tv_close_signup, status == 0 ? R.string.close_apply : R.string.open_apply);
                
            }
        });
    }
    
    /**
     * On status 1 marks the activity as running (0) so the button now offers to close; the toast
     * listener's own handling runs first.
     */
    private void openSignupReq(){
        OpenSignupRequest request = new OpenSignupRequest();
        request.setActivity_id(activityId);
        request.setOnResponseListener(new OnResponseListener.ToastResponseListener() {

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if(response.getStatus() == 1){
                	actStatus = 0;
                    updateUi(actStatus);
                }
            }
        });
        request.execute();
    }

    /**
     * Counterpart of openSignupReq: status 1 sets actStatus to 1, the stopped state, and relabels
     * the button to open.
     */
    private void closeSignupReq(){
        CloseSignupRequest request = new CloseSignupRequest();
        request.setActivity_id(activityId);
        request.setOnResponseListener(new OnResponseListener.ToastResponseListener() {

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if(response.getStatus() == 1){
                	actStatus = 1;
                    updateUi(actStatus);
                }
            }
        });
        request.execute();
    }

    /**
     * Each of the three date callbacks changes one time field on the shared request and posts it
     * at once; showDateDailog is handed the one matching the tapped row.
     */
    private PopupDateTimeDialogWidget.CallBack actStartCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long date) {
            modifyActTitleRequest.setBegin(date);
            modifyActTitleRequest.executePost();
        }
    };
    private PopupDateTimeDialogWidget.CallBack joinDeadlineCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long date) {
            modifyActTitleRequest.setDeadline(date);
            modifyActTitleRequest.executePost();
        }
    };
    private PopupDateTimeDialogWidget.CallBack actEndCallback = new PopupDateTimeDialogWidget.CallBack() {
        @Override
        public void onDateChange(long date) {
            modifyActTitleRequest.setEnd(date);
            modifyActTitleRequest.executePost();
        }
    };

    /**
     * Confirmation with a red delete button; confirming sends the delete request with 0 as the
     * delete-group flag.
     */
    private void deletActDialog(){

        PopupDialogWidget dlg = new PopupDialogWidget((ActInfoManagerActivity) context);
        dlg.setTitle(R.string.remind);
        dlg.setEventColor(R.color.color_ff4c48);
        dlg.setEventText(R.string.delete);
        dlg.setMessage(R.string.msg_delete_act);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject object) {
                deletActReq(0);
            }
        });
        dlg.showPopupWindow();
    }
    /**
     * On status 1 toasts success, sets result 1 on the manager activity and finishes it; any other
     * status or a failure toasts the server's error message.
     */
    private void deletActReq(int isDeleteGroup){
        DeleteActRequest request = new DeleteActRequest();
        request.setActivity_id(activityId);
        request.setDeleteGroup(isDeleteGroup);
        request.setOnResponseListener(new OnResponseListener.Default(context) {

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(context, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if(response.getStatus() == 1){
                    UIHelper.ToastGoodMessage(context, R.string.msg_delete_act_success);
                    ((ActInfoManagerActivity)context).setResult(1);
                    ((ActInfoManagerActivity)context).finish();
                }else{
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                }
            }
        });
        request.execute(true);
    }

    /**
     * If the activity has not begun, asks for confirmation before opening the sign-in launch
     * screen; otherwise opens it directly with the same arguments.
     */
    private void createSignPopup() {
        PopupDialogWidget dlg = new PopupDialogWidget((Activity) context);
        dlg.setMessage(R.string.act_not_begin_to_sign_tips);
        dlg.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject object) {
                UIHelper.startActSignLaunchActivity(context, activityId,
                        info);
            }
        });
        // A begin time later than the current clock, compared in epoch milliseconds, needs the
        // confirmation first.
        if (info.beginTime > System.currentTimeMillis()) {
            dlg.showPopupWindow();
        } else {
            UIHelper.startActSignLaunchActivity(context, activityId, info);
        }
    }
}
