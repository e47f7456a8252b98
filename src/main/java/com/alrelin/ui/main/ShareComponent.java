/*
 * Forwards a ShareInfo to a chat chosen on another screen. onActivityResult is a navi listener for
 * activity results; it acts only on RESULT_OK with request code 291 and a positive "ID" extra. It
 * then shows a share-detail popup, and when the user confirms, the shareType fixed at construction
 * picks the content sent through WJChatManager to that id and the "type" chat type, followed by a
 * success toast. shareType 0 sends an activity card when the public id is non-zero, 4 sends a
 * sport-top card, and every other value, including the -1 default, sends a plain share.
 */
package com.alrelin.ui.main;

import android.app.Activity;

import com.trello.navi.Listener;
import com.trello.navi.model.ActivityResult;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentAct;
import com.alrelin.api.chat.protocol.content.ContentShare;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;

public class ShareComponent {
    public final ShareInfo shareInfo;
    private final int shareType;
    private final Activity activity;
    /**
     * Read only by actShare; it stays 0 unless the caller sets it, and then type-0 shares fall
     * back to a plain share.
     */
    public int id;

    public ShareComponent(Activity activity, ShareInfo shareInfo, int shareType) {
        this.activity = activity;
        this.shareInfo = shareInfo;
        this.shareType = shareType;
    }

    public ShareComponent(Activity activity, ShareInfo shareInfo) {
        this(activity, shareInfo, -1);
    }

    public final Listener<ActivityResult> onActivityResult = new Listener<ActivityResult>() {
        @Override
        public void call(ActivityResult activityResult) {
            int resultCod = activityResult.resultCode();
            int reqCode = activityResult.requestCode();
            if (resultCod == Activity.RESULT_OK && reqCode == 291) {
                // Missing extras read as 0, which the check below rejects; a null shareInfo also
                // skips the popup.
                final long id = activityResult.data().getLongExtra("ID", 0L);
                final int chatType = activityResult.data().getIntExtra("type", 0);
                if (id > 0L && shareInfo != null) {
                    PopupShareDetailDialog dialog = new PopupShareDetailDialog(activity, shareInfo);
                    dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject popupObject) {
                            // Cases 3, 7 and 8 fall through to default, so they take the
                            // plain-share path like any value not listed.
                            switch (shareType) {
                                case 0:
                                    actShare(id, chatType);
                                    break;
                                case 4:
                                    sportShare(id, chatType);
                                    break;
                                case 3:
                                case 7:
                                case 8:
                                default:
                                    commonShare(id, chatType);
                                    break;
                            }
                            // The toast follows the send call directly, whichever content was
                            // sent.
                            UIHelper.ToastShareSuccess(activity, R.string.forward_success);

                        }
                    });
                    dialog.showPopupWindow(android.R.id.content);
                }
            }
        }
    };

    /**
     * Copies the app URL, description, thumbnail and title from shareInfo; the other two builders
     * fill their content from the same four fields.
     */
    private void commonShare(long id, int type) {
        ContentShare contentShare = new ContentShare();
        contentShare.url = shareInfo.urlApp;
        contentShare.detail = shareInfo.desc;
        contentShare.image = shareInfo.thumb;
        contentShare.title = shareInfo.title;
        WJChatManager.shareInstance().sendShare(contentShare, id, type);
    }

    private void actShare(long id, int type) {
        // Example: with this.id set to 42 and shareType 0, the chat gets a ContentAct whose actID
        // is 42; with this.id left at 0 the same confirm sends a ContentShare.
        if (this.id != 0) {
            ContentAct contentShare = new ContentAct();
            contentShare.url = shareInfo.urlApp;
            contentShare.detail = shareInfo.desc;
            contentShare.image = shareInfo.thumb;
            contentShare.title = shareInfo.title;
            contentShare.actID = this.id;
            WJChatManager.shareInstance().sendActivity(contentShare, id, type);
        } else {
            commonShare(id, type);
        }
    }

    private void sportShare(long id, int type) {
        ContentSportTop contentShare = new ContentSportTop();
        contentShare.url = shareInfo.urlApp;
        contentShare.detail = shareInfo.desc;
        contentShare.image = shareInfo.thumb;
        contentShare.title = shareInfo.title;
        WJChatManager.shareInstance().sendSportTop(contentShare, id, type);
    }
}
