package com.alrelin.ui.club;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubNoticeRequest;
import com.alrelin.ui.adapter.club.ClubNoticeListItemAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;

/**
 * 历史通知: the club's past notices (the notice list with flag 1), page by page. A notice can be
 * copied, as in the current notices list.
 */
public class ClubNoticeHistoryActivity extends WJBaseTableActivity implements View.OnClickListener,
        ClubNoticeListItemAdapter.OnItemCliker {

    private ClubInfo info;
    private final ArrayList<NoticeInfo> notices = new ArrayList<>();
    private ClubNoticeListItemAdapter adapter;
    private ClubNoticeRequest noticeReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_notice_list);
        info = (ClubInfo) getIntent().getSerializableExtra("info");
        if (info == null) {
            finish();
            return;
        }
        ImmersiveActionBar actionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        actionBar.setDisplayHomeAsUp(this);
        actionBar.setTitle(R.string.club_notice_title);

        noticeReq = new ClubNoticeRequest();
        noticeReq.clubId = info.clubID;
        noticeReq.flag = 1;
        noticeReq.count = 20;
        noticeReq.setOnResponseListener(this);
        addRequest(noticeReq);

        adapter = new ClubNoticeListItemAdapter(this, null);
        adapter.setItems(notices);
        adapter.setOnItemClicker(this);
        super.bindPullListViewControl(R.id.listView, adapter);
        listView.setDivider(new ColorDrawable(Color.TRANSPARENT));
        listView.setDividerHeight(UIHelper.dipToPx(this, 5));
        listView.manualRefresh();
    }

    @Override
    public void reload() {
        noticeReq.start = "0";
        noticeReq.execute();
    }

    @Override
    public void loadmore() {
        noticeReq.execute();
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onItemClick(final NoticeInfo notice) {
        PopupListDialogWidget dialog = new PopupListDialogWidget(this);
        dialog.setAdapter(new String[]{getString(R.string.copy_notice)});
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                UIHelper.copyToClipboard(notice.content);
                UIHelper.ToastGoodMessage(ClubNoticeHistoryActivity.this, R.string.copy_success);
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    public void onRemove(NoticeInfo notice) {
    }

    @Override
    public void onSuccess(BaseResponse response) {
        if (response.getStatus() != 1) {
            listView.onRefreshComplete();
            UIHelper.ToastErrorMessage(this, R.string.get_notice_list_fail);
            return;
        }
        TableList list = (TableList) response.getData();
        // A pull from the start replaces the notices; a load-more page is appended.
        if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
            notices.clear();
        }
        listView.onRefreshComplete();
        for (Object notice : list.getArrayList()) {
            notices.add((NoticeInfo) notice);
        }
        listView.setHasMore(list.getHasMore());
        adapter.setItems(notices);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }
}
