package com.alrelin.ui.club;

import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.club.ClubMsgCheckInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMsgCheckRequest;
import com.alrelin.api.http.request.club.ClubMsgJoinRequest;
import com.alrelin.databinding.ActivityClubMsgCheckBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.adapter.club.ClubMsgCheckItemAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;

/**
 * 入会申请: the requests to join the club ("info"), page by page, each agreed to or refused
 * here.
 */
public class ClubMsgCheckActivity extends WJBaseActivity implements View.OnClickListener,
        ClubMsgCheckItemAdapter.JoinHandleListener {

    private ClubInfo info;
    private final ArrayList<Object> items = new ArrayList<>();
    private ClubMsgCheckItemAdapter adapter;
    private PullToRefreshListView listView;
    private final ClubMsgCheckRequest listRequest = new ClubMsgCheckRequest();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityClubMsgCheckBinding binding = ActivityClubMsgCheckBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        info = (ClubInfo) getIntent().getSerializableExtra("info");
        if (info == null) {
            finish();
            return;
        }
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.club_check_msg);

        adapter = new ClubMsgCheckItemAdapter(this, items);
        adapter.setJoinHandleListener(this);
        listView = binding.msgList;
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                listRequest.setStart(0);
                listRequest.execute();
            }

            @Override
            public void onPullUpToRefresh() {
                listRequest.execute();
            }
        });

        listRequest.setClubId(info.clubID);
        listRequest.setCount(ClubMsgCheckRequest.DEFAULT_PAGE_COUNT);
        listRequest.setOnResponseListener(this);
        addRequest(listRequest);
        listView.manualRefresh();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() != 1) {
            listView.onRefreshComplete();
            UIHelper.ToastErrorRequestMessage(this, response);
            return;
        }
        TableList list = (TableList) response.getData();
        // A pull from the start replaces the requests; a load-more page is appended.
        if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
            items.clear();
        }
        listView.onRefreshComplete();
        listView.setHasMore(list.getHasMore());
        items.addAll(list.getArrayList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        listView.onRefreshComplete();
    }

    /**
     * Agrees to or refuses one request; on success the row shows the answer.
     */
    @Override
    public void handle(final boolean accept, final ClubMsgCheckInfo item) {
        if (item == null || item.user == null) {
            return;
        }
        ClubMsgJoinRequest request = new ClubMsgJoinRequest();
        request.setParams(info.clubID, item.user.getUserID(), accept);
        request.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() != 1) {
                    UIHelper.ToastErrorRequestMessage(ClubMsgCheckActivity.this, response);
                    return;
                }
                item.joinStatus = accept ? ClubMsgCheckItemAdapter.STATUS_AGREE : ClubMsgCheckItemAdapter.STATUS_REFUSE;
                adapter.notifyDataSetChanged();
                if (accept) {
                    BusProvider.getDefault().post(new BusEvent.ClubEvent(info.clubID, 1));
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorRequestMessage(ClubMsgCheckActivity.this, response);
            }
        });
        addRequest(request);
        request.execute(true);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left_btn) {
            finish();
        }
    }
}
