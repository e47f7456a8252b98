/*
 * Hosts NewFriendFragment and adds two ways to find people: phone contacts and search by member
 * number. The contacts entry asks for READ_CONTACTS through PermissionX. If the contacts were
 * uploaded before, it opens the address book and uploads again in the background; otherwise it
 * asks first in a dialog and opens the address book after the upload reports back. searchMode is
 * injected from the intent by Bundler before it is read. When it is set, a search bar is shown,
 * the keyboard opens after a short delay, and a valid number is sent as a SearchUserRequest. A
 * match opens that user's space.
 */
package com.alrelin.ui.linkman;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.SearchUserRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.UploadContactTask;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class NewFriendActivity extends WJBaseActivity {
    /**
     * Shown while the first contact upload runs, and dismissed on the UI thread before the address
     * book opens.
     */
    private WJProgressDialog progressDlg;

    /**
     * Package-visible so that NewFriendActivityBundler.Parser.into can set it. It stays false when
     * the intent has no search_mode extra.
     */
    boolean searchMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_friend);
        // Must run before searchMode is checked below, or search mode would never turn on.
        Bundler.inject(this);


        immersiveActionBar.setDisplayHomeAsUp();
        setTitleView(R.string.new_friend);
        View tv_phone_contact_friend = findViewById(R.id.tv_phone_contact_friend);
        NewFriendFragment newfragment;
        // A fragment is added only when the container is empty, so recreating the activity does
        // not stack a second NewFriendFragment on the one the fragment manager restores.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            newfragment = new NewFriendFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.content, newfragment).commit();
        }
        progressDlg = new WJProgressDialog(this);

        tv_phone_contact_friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PermissionX shows the explanation dialog after a denial and the settings dialog
                // when the user can only grant the permission in system settings. The final
                // callback then gets the result.
                PermissionX.init(NewFriendActivity.this).permissions("android.permission.READ_CONTACTS").onExplainRequestReason((ExplainScope scope, List<String> deniedList) -> {
                    scope.showRequestReasonDialog(deniedList, "需要读取通讯录权限才能看到通讯录好友。", "立即授权", "暂不使用");
                }).onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    scope.showForwardToSettingsDialog(deniedList, "缺少读取通讯录权限，无法读取通讯录好友，是否前往设置授权？", "立即前往", "暂不使用");
                }).request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        LocalStore localStore = LocalStore.shareInstance();
                        // The stored flag decides the path. When it is true the address book opens
                        // at once while a listener-less UploadContactTask runs again. When it is
                        // false the upload is confirmed through a dialog first.
                        if (localStore.getUploadContactAddressbook()) {
                            UIHelper.startContactAddressbookActivity(NewFriendActivity.this);
                            ThreadPool.executeAsyncTask(new UploadContactTask());
                        } else {
                            uploadContactAddressBookDlg();
                        }
                    } else {
                        // A denial only shows a tip, so nothing is read or uploaded.
                        UIHelper.dialogTips(NewFriendActivity.this, "您已拒绝授予通讯录权限，无法获取您的通讯录好友");
                    }
                });
            }
        });


        if (searchMode) {
            findViewById(R.id.search_content).setVisibility(View.VISIBLE);
            EditText et_search = findViewById(R.id.et_search);
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Only the IME search action is handled. doSearch's result tells the editor
                    // whether the action was consumed.
                    switch (actionId) {
                        case EditorInfo.IME_ACTION_SEARCH:
                            return doSearch(et_search);
                    }
                    return false;
                }
            });
            // The keyboard is raised 200 ms after creation on the main thread. takeUntil on the
            // DESTROY event drops the timer if the activity is destroyed first.
            Observable.timer(200, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).takeUntil(RxNavi.observe(navi, Event.DESTROY)).subscribe(new BaseSubscriber<Long>() {
                @Override
                public void onNext(Long aLong) {
                    super.onNext(aLong);
                    UIHelper.showInputMethod(et_search);
                }
            });
            findViewById(R.id.btn_search1).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The keyboard is hidden only when a search was actually sent, so after a
                    // validation message the user can go on typing.
                    if (doSearch(et_search)) {
                        UIHelper.hideInputMethod(et_search);
                    }
                }
            });
        }
    }

    /**
     * Trims the input and checks it. Empty input prompts for a number, and more than 10 characters
     * shows an error. Otherwise the request is sent and true is returned. For example, " 12345 "
     * becomes 12345 and returns true.
     */
    private boolean doSearch(EditText et_search) {
        String id = et_search.getText().toString().trim();
        if (id.isEmpty()) {
            UIHelper.ToastGoodMessage(NewFriendActivity.this, "请输入对方的会员号");
        } else if (id.length() > 10) {
            UIHelper.ToastErrorMessage(NewFriendActivity.this, "您输入的会员号太长了");
        } else {
            searchFriendReq(Long.parseLong(id));
            return true;
        }
        return false;
    }

    /**
     * actionTag is never inspected, so any event click from this dialog starts the upload. The
     * UploadContactTask flag is set only after a status 1 reply.
     */
    private void uploadContactAddressBookDlg() {
        PopupDialogWidget redirectDialog = new PopupDialogWidget(this);
        redirectDialog.setTitle(R.string.popup_open_mail_list);
        redirectDialog.setMessage(R.string.popup_open_mail_intro);
        redirectDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject actionTag) {
                progressDlg.setTitle(R.string.msg_handling);
                progressDlg.show();
                UploadContactTask uploadContactTask = new UploadContactTask();
                uploadContactTask.setOnResponseListener(new OnResponseListener() {
                    @Override
                    public void onSuccess(final BaseResponse baseResponse) {
                        // Only a status of 1 records that the upload happened. Success and failure
                        // alike go on to the address book.
                        if (baseResponse.getStatus() == 1) {
                            LocalStore localStore = LocalStore.shareInstance();
                            localStore.setUploadContactAddressbook(true);
                        }
                        startContactAddressBookActivity();
                    }

                    @Override
                    public void onFailure(BaseResponse baseResponse) {
                        startContactAddressBookActivity();
                    }

                    @Override
                    public void onStart(BaseResponse baseResponse) {

                    }
                });
                // Runs on the thread pool. startContactAddressBookActivity moves to the UI thread,
                // so the listener works from whichever thread calls it.
                ThreadPool.executeAsyncTask(uploadContactTask);
            }
        });
        redirectDialog.showPopupWindow();
    }

    /**
     * Dismisses the progress dialog and opens the address book, always on the UI thread.
     */
    private void startContactAddressBookActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDlg != null) {
                    progressDlg.dismiss();
                }
                UIHelper.startContactAddressbookActivity(NewFriendActivity.this);
            }
        });
    }

    /**
     * Looks up a user by member number and opens that user's space when the reply has status 1.
     */
    private void searchFriendReq(long userNum) {
        SearchUserRequest getSearchReq = new SearchUserRequest();
        getSearchReq.setUser_num(userNum);

        getSearchReq.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                super.onSuccess(baseResponse);
                if (baseResponse.getStatus() == 1) {
                    TableList tableList = (TableList) baseResponse.getData();
                    // The user id comes from the reply's extra data under "userID" and must be a
                    // Long.
                    UIHelper.startOtherSpaceWjbaActivity(NewFriendActivity.this, (Long) tableList.getExtData("userID"));
                } else {
                    UIHelper.ToastErrorMessage(NewFriendActivity.this, baseResponse.getError_msg());
                }
            }

            @Override
            public void onFailure(BaseResponse baseResponse) {
                super.onFailure(baseResponse);
                UIHelper.ToastErrorMessage(NewFriendActivity.this, baseResponse.getError_msg());
            }
        });
        getSearchReq.execute(true);
    }
}
