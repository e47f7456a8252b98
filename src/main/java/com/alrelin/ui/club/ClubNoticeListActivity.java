/*
 * Shows a club's notices in a pull-to-refresh list and lets the user delete them in an edit mode,
 * copy a notice's text, or open the screens that add a notice or show notice history. The club and
 * an optional starting list come from intent extras, and the screen closes if there is no club.
 * The list request is configured once and sent by reload. The delete request is created once and
 * reused, and curNotice holds the notice being deleted until its response arrives. Both requests
 * report to onSuccess, which tells them apart by request type. A successful response, or a child
 * screen reporting a change, sets isUpdate; leaving the screen then returns result code 1 with
 * "update" true.
 */
package com.alrelin.ui.club;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubNoticeDeleteRequest;
import com.alrelin.api.http.request.club.ClubNoticeRequest;
import com.alrelin.ui.adapter.club.ClubNoticeListItemAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;

public class ClubNoticeListActivity extends WJBaseTableActivity implements View.OnClickListener, ClubNoticeListItemAdapter.OnItemCliker {
    /**
     * Both requests share this activity as their listener, so these type codes are how onSuccess
     * tells a delete response from a list response.
     */
    private static final int sRequestDelete = 1;
    private static final int sRequestList = 4;

    private ClubInfo info;
    private ImmersiveActionBar immersiveActionBar;
    private ClubNoticeListItemAdapter adapter;
    private ArrayList<NoticeInfo> notices;
    /**
     * Set by onRemove and read when the delete succeeds. A newer removal overwrites it and cancels
     * the pending delete, so only the latest notice is removed from the list.
     */
    private NoticeInfo curNotice;
    private ClubNoticeDeleteRequest deleteReq;
    private ClubNoticeRequest noticeReq;
    private View headerView;
    private View footerView;
    /**
     * Set by any successful response or by a child screen's update result; onBackPressed turns it
     * into result code 1 for the caller.
     */
    private boolean isUpdate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_notice_list);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            info = (ClubInfo) bundle.getSerializable("info");
            notices = bundle.getParcelableArrayList("list");
        }

        // Without a club there is no clubID for the requests or the add and history screens, so
        // the screen closes before any view is built.
        if (info == null) {
            finish();
            return;
        }

        // onClick and onSuccess call methods on notices directly, so an empty list is used when
        // the extra is missing.
        if (notices == null) {
            notices = new ArrayList<>(2);
        }


        initTitleView();
        initView();
    }

    private void initTitleView() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setTitle(R.string.club_notice_title);
        immersiveActionBar.setRightBtn(R.string.delete, this);
    }

    private void initView() {
        initTitleView();

        adapter = new ClubNoticeListItemAdapter(this, null);
        adapter.setItems(notices);
        adapter.setOnItemClicker(this);
        // This only configures the list request. It must run before any refresh because reload
        // executes noticeReq with no null check.
        noticeReq();
        createHeaderView();
        // The header is passed to the bind call, while the footer is attached through listView
        // afterwards.
        super.bindPullListViewControl(R.id.listView, headerView, adapter, false);
        createFooterView();
        listView.manualRefresh();
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(UIHelper.dipToPx(this, 5));
    }

    /**
     * The first call creates the request with flag 0, this listener and type sRequestDelete, and
     * registers it. Later calls cancel any pending delete first, so only the newest notice id is
     * posted.
     */
    private void deleteReq(long noticeId) {
        if (deleteReq == null) {
            deleteReq = new ClubNoticeDeleteRequest();
            deleteReq.setFlag(0);
            deleteReq.setOnResponseListener(this);
            deleteReq.setRequestType(sRequestDelete);
            this.addRequest(deleteReq);
        } else {
            deleteReq.cancel();
        }
        deleteReq.setNoticeId(noticeId);
        deleteReq.executePost(true);
    }

    /**
     * Configures the list request but does not send it; reload's execute does. The listener, type,
     * flag and club id are set again on every call.
     */
    private void noticeReq() {
        if (noticeReq == null) {
            noticeReq = new ClubNoticeRequest();
            this.addRequest(noticeReq);
        }
        noticeReq.setRequestType(sRequestList);
        noticeReq.setOnResponseListener(this);
        noticeReq.flag = 0;
        noticeReq.clubId = info.clubID;
    }

    private void createHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.club_notice_list_header_view, null);
        // Tapping the header opens the add-notice screen for this club, the same action as the
        // addLayout button in onClick.
        headerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UIHelper.startClubAddNotice(ClubNoticeListActivity.this, info.clubID);
            }
        });
    }

    private void createFooterView() {
        footerView = LayoutInflater.from(this).inflate(R.layout.club_notice_list_footer_view, null);
        footerView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                UIHelper.startClubNoticeHistoryActivity(ClubNoticeListActivity.this, info);
            }
        });
        listView.addFooterView(footerView);
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;

            case R.id.right_btn:
                // Edit mode is entered only when there is at least one notice but can always be
                // left, and the button label follows the adapter's mode.
                if (notices.size() != 0 || (adapter != null && adapter.isEditMode())) {
                    if (adapter != null) {
                        adapter.changeEditMode();
                        if (adapter.isEditMode()) {
                            immersiveActionBar.setRightBtn(R.string.finished, this);
                        } else {
                            immersiveActionBar.setRightBtn(R.string.delete, this);
                        }
                    }
                }
                break;

            case R.id.addLayout:
                UIHelper.startClubAddNotice(ClubNoticeListActivity.this, info.clubID);
                break;
        }
    }

    /**
     * Sends the configured list request again. Its response reaches onSuccess with type
     * sRequestList and replaces the whole list.
     */
    public void reload() {
        noticeReq.execute();
    }

    public void loadmore() {
    }

    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Adapter callback for deleting one notice in edit mode. The list is changed only after the
     * server confirms, in onSuccess.
     */
    public void onRemove(NoticeInfo notice) {
        curNotice = notice;
        deleteReq(notice.noticeId);
    }

    /**
     * Here info is the tapped notice and hides the club field of the same name. The popup has a
     * single entry, and choosing it copies the notice content to the clipboard.
     */
    public void onItemClick(final NoticeInfo info) {
        PopupListDialogWidget mPluseDialogWidget = new PopupListDialogWidget(ClubNoticeListActivity.this);
        mPluseDialogWidget.setAdapter(new String[]{this.getString(R.string.copy_notice)});
        mPluseDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                UIHelper.copyToClipboard(info.content);
                UIHelper.ToastGoodMessage(ClubNoticeListActivity.this, R.string.copy_success);
            }
        });
        mPluseDialogWidget.showPopupWindow();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Any status other than 1 shows a toast for the request type and leaves the list
        // untouched. A failed list load still ends the refresh indicator.
        if (response.getStatus() != 1) {
            if (response.getRequestType() == sRequestDelete) {
                UIHelper.ToastErrorMessage(this, R.string.delete_notice_fail);
            } else if (response.getRequestType() == sRequestList) {
                UIHelper.ToastErrorMessage(this, R.string.get_notice_list_fail);
                listView.onRefreshComplete();
            }
        } else {
            isUpdate = true;
            if (response.getRequestType() == sRequestDelete) {
                if (curNotice != null) {
                    // ArrayList.remove(Object) removes the first element equal to curNotice and
                    // leaves the list unchanged if none matches.
                    notices.remove(curNotice);
                }
                UIHelper.ToastGoodMessage(this, R.string.delete_notice_succ);
            } else if (response.getRequestType() == sRequestList) {
                TableList list = (TableList) response.getData();
                // The server list replaces the local one completely rather than being merged, and
                // each element is cast to NoticeInfo.
                notices.clear();
                for (Object n : list.getArrayList()) {
                    notices.add((NoticeInfo) n);
                }
            }
            // Both success paths end the refresh indicator and give the current list back to the
            // adapter so the rows are redrawn.
            listView.onRefreshComplete();
            adapter.setItems(notices);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBackPressed() {
        if (isUpdate) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("update", true);
            // Result code 1 with "update" is the same convention that onActivityResult below
            // expects from child screens.
            setResult(1, new Intent().putExtras(bundle));
        }
        super.onBackPressed();
    }

    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child screen that changed notices returns code 1 with "update" true. This marks the
        // list as changed and starts a fresh load.
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }

            if (bundle.getBoolean("update")) {
                isUpdate = true;
                listView.manualRefresh();
            }
        }
    }
}
