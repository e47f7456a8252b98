/*
 * Shows app-wide popups one at a time on the current activity: first a pending sign-up or survey
 * notice, otherwise a red packet. Each popup's dismiss listener calls showDialog again, so popups
 * follow one another until the stores have nothing left to show. For sign-up notices, either
 * button sends an ActSignCallAckRequest with this singleton as its listener. A successful reply,
 * or error 104, deletes the notice and dismisses the popup, and the single mDialog field tracks
 * the popup most recently created.
 */
package com.alrelin.service;

import android.app.Activity;

import com.alrelin.R;
import com.alrelin.api.chat.store.ActSignCollInfoPopupMsgStore;
import com.alrelin.api.chat.store.RedPacketMsgStore;
import com.alrelin.api.data.activity.ActPopupInfo;
import com.alrelin.api.data.web.RedPacket;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sign.ActSignCallAckRequest;
import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.alrelin.ui.main.AppManager;
import com.alrelin.ui.main.SearchOtherActivity;
import com.alrelin.ui.shareselect.ContactSelectActivity;
import com.alrelin.ui.shareselect.GroupChatSelectActivity;
import com.alrelin.ui.sign.CreateSurveyActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.RedPacketDialog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

/**
 * App弹窗管理类
 */
public class PopupManager implements OnResponseListener {

    /**
     * Only the latest popup is kept here, and showDialog checks it so that a second popup is never
     * stacked over a visible one.
     */
    private BasePopup mDialog;
    /**
     * The acknowledgement in flight. clear uses its sign_id to delete the notice once the server
     * replies.
     */
    private ActSignCallAckRequest mAckRequest;

    private static PopupManager instance;

    /**
     * Created lazily on the first call, without locking.
     */
    public static PopupManager getInstance() {
        if (instance == null) {
            instance = new PopupManager();
        }
        return instance;
    }


    /**
     * Destroying any of the four listed activities leaves the popup showing. Destroying any other
     * activity dismisses a visible popup.
     */
    public void onActivityDestroy(Activity activity) {

        if (activity instanceof ChoosePeopleActivity) {
            return;
        }

        if (activity instanceof SearchOtherActivity) {
            return;
        }

        if (activity instanceof ContactSelectActivity) {
            return;
        }

        if (activity instanceof GroupChatSelectActivity) {
            return;
        }

        if (mDialog != null) {
            if (mDialog.isShowPopup()) {
                mDialog.dismiss();
            }
        }
    }


    /**
     * 显示弹窗：先显示报名通知弹窗，没有则显示红包弹窗
     */
    public  void showDialog() {
        if (mDialog != null && mDialog.isShowPopup()) {
            return;
        }

        // showSignInfoDialog returns true when it showed nothing, so the red packet is queried
        // only when no notice popup was shown.
        if (showSignInfoDialog(ActSignCollInfoPopupMsgStore.shareInstance()
                .getRecentNoticeInfo())) {
            RedPacket redPacket = RedPacketMsgStore.shareInstance().query();
            showRedPacketDialog(redPacket);
        }
    }


    /**
     * 1、报名到达询问 3、问卷调查
     * 返回true表示没有显示弹窗
     */
    public boolean showSignInfoDialog(final ActPopupInfo noticeInfo) {


        if (noticeInfo == null) {
            return true;
        }

        final Activity context = AppManager.getAppManager().currentActivity();
        if (context == null) {
            return true;
        }
        // A survey notice is held back while the user is on the survey creation screen.
        if (context instanceof CreateSurveyActivity && noticeInfo.type == 3) {
            return true;
        }
        mDialog = new PopupDialogWidget(context);
        // Types other than 1 and 3 still get a popup, with an empty message and no title set here.
        String content = "";
        if (noticeInfo.type == 1) {
            ((PopupDialogWidget) mDialog).setTitle(StringHandler
                    .getString(R.string.label_sign_dialog_title));
            content = noticeInfo.title;
            ((PopupDialogWidget) mDialog).setEventText(R.string.label_reach);
            ((PopupDialogWidget) mDialog).setDoubleEventText(R.string.label_unreach);
        } else if (noticeInfo.type == 3){
            ((PopupDialogWidget) mDialog).setEventText(R.string.action_fill_in);
            ((PopupDialogWidget) mDialog).setTitle(R.string.survey);
            content = noticeInfo.title;
        }
        ((PopupDialogWidget) mDialog).setMessage(content);
        ((PopupDialogWidget) mDialog)
                .setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject popupObj) {
                        if (noticeInfo.type == 1) {
                            // The popup stays open while the acknowledgement is sent, and clear
                            // dismisses it after the server answers.
                            popupObj.setClosePopup(false);

                            mAckRequest = new ActSignCallAckRequest();
                            mAckRequest.setOnResponseListener(PopupManager.this);
                            mAckRequest.sign_id = noticeInfo.id;
                            // The event button sends ack_status 1, and the double-event button
                            // below sends 2 for the same sign_id.
                            mAckRequest.ack_status = 1;
                            mAckRequest.execute();

                        } else if (noticeInfo.type == 3){
                            // The notice is deleted before the survey screen opens, so it will not
                            // pop up again.
                            ActSignCollInfoPopupMsgStore.shareInstance().deleteReadById(noticeInfo.id);
                            UIHelper.startResponseSurveyActivity(context, noticeInfo.id);
                        }
                    }
                });
        ((PopupDialogWidget) mDialog)
                .setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                    @Override
                    public void onDoubleEventClick(PopupObject popupObj) {
                        if (noticeInfo.type == 1) {
                            popupObj.setClosePopup(false);

                            mAckRequest = new ActSignCallAckRequest();
                            mAckRequest.setOnResponseListener(PopupManager.this);
                            mAckRequest.sign_id = noticeInfo.id;
                            mAckRequest.ack_status = 2;
                            mAckRequest.execute();

                        } else if (noticeInfo.type == 3){
                            // 不填写问卷调查就删除
                            ActSignCollInfoPopupMsgStore.shareInstance().deleteReadById(noticeInfo.id);
                        }
                    }
                });
        // Dismissing leads back to showDialog, which shows the next pending notice or red packet.
        mDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                showDialog();
            }
        });
        mDialog.showPopupWindow(android.R.id.content);
        return false;
    }

    private void showRedPacketDialog(final RedPacket redPacket) {

        // Red packets of type 1 are never shown as popups.
        if (redPacket == null || redPacket.redPacketType == 1) {
            return;
        }
        final Activity context = AppManager.getAppManager().currentActivity();
        if (context == null) {
            return;
        }
        mDialog = new RedPacketDialog(context, redPacket);
        mDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                showDialog();
            }
        });
        mDialog.showPopupWindow(android.R.id.content);
    }

    @Override
    public void onStart(BaseResponse response) {
    }

    @Override
    public void onFailure(BaseResponse response) {
        // On a network failure only the error message is shown. The notice popup stays open, so
        // the user can press a button again.
        UIHelper.ToastErrorMessage(null, response.getError_msg());
    }

    @Override
    public void onSuccess(BaseResponse response) {
        // Status 1 and error code 104 both count as done: the notice is deleted and the popup
        // dismissed. Any other error only shows its message.
        if (response.getStatus() == 1) {
            clear();
        } else if (response.getError_code() == 104) {
            clear();
        } else {
            UIHelper.ToastErrorMessage(null, response.getError_msg());
        }
    }

    /**
     * The listener is detached first, so this request's responses are no longer handled. The
     * notice is then deleted by the acknowledged sign_id, and the popup is dismissed.
     */
    private void clear() {
        if (mAckRequest != null) {
            mAckRequest.setOnResponseListener(null);
            ActSignCollInfoPopupMsgStore.shareInstance().deleteReadById(mAckRequest.sign_id);
            mAckRequest = null;
        }
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }

}
