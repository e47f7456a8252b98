package com.alrelin.ui.club;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.ClubNewMsgStore;
import com.alrelin.api.data.club.ClubNotifyInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubMsgJoinRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.adapter.club.ClubMsgNotifyItemAdapter;
import com.alrelin.ui.adapter.club.ClubNotifyInfoWrap;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 俱乐部消息: the clubs' notices kept by the chat connection (ClubNewMsgStore), newest first. A
 * manager answers join requests here; the answer is stored with the notice. Opening the list
 * marks every notice read.
 */
public class ClubNewMsgListActivity extends WJBaseActivity implements View.OnClickListener,
        ClubMsgNotifyItemAdapter.JoinHandleListener {

    private final ArrayList<ClubNotifyInfoWrap> items = new ArrayList<>();
    private ClubMsgNotifyItemAdapter adapter;
    private PullToRefreshListView listView;

    /**
     * Type 32 is posted when a club notice arrives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        if (event.type == ChatObserverUtils.CLUB_NEW_MSG) {
            ClubNewMsgStore.shareInstance().makeAllAsRead();
            reload();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_pulllist);
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView(R.string.title_club_new_msg);

        adapter = new ClubMsgNotifyItemAdapter(this, items);
        adapter.setJoinHandleListener(this);
        listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
        listView.setCanPull(false);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_f1f1f1)));
        listView.setDividerHeight(UIHelper.dipToPx(this, 5.0F));
        listView.setAdapter(adapter);

        ClubNewMsgStore.shareInstance().makeAllAsRead();
        reload();
        BusProvider.getDefault().register(this);
        // Lets the message tab recount its unread notices.
        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CLUB_NEW_MSG));
    }

    private void reload() {
        items.clear();
        for (ClubNotifyInfo info : ClubNewMsgStore.shareInstance().getAllUnRead()) {
            // The table keeps a seed row without time; it is no notice.
            if (info.createtime > 0) {
                items.add(new ClubNotifyInfoWrap(info));
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Agrees to or refuses a join request; on success the notice shows, and keeps, the answer.
     */
    @Override
    public void handle(final boolean agree, final ClubNotifyInfoWrap wrap) {
        if (wrap == null || wrap.getClub() == null || wrap.getUser() == null) {
            return;
        }
        ClubMsgJoinRequest request = new ClubMsgJoinRequest();
        request.setParams(wrap.getClub().clubID, wrap.getUser().userId, agree);
        request.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() != 1) {
                    UIHelper.ToastErrorMessage(ClubNewMsgListActivity.this, response.getError_msg());
                    return;
                }
                int status = agree ? ClubMsgNotifyItemAdapter.STATUS_AGREE : ClubMsgNotifyItemAdapter.STATUS_REFUSE;
                wrap.setJoinStatus(status);
                saveJoinStatus(wrap.getMsgid(), status);
                adapter.notifyDataSetChanged();
                if (agree) {
                    BusProvider.getDefault().post(new BusEvent.ClubEvent(wrap.getClub().clubID, 1));
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorRequestMessage(ClubNewMsgListActivity.this, response);
            }
        });
        addRequest(request);
        request.execute(true);
    }

    private void saveJoinStatus(long msgId, int status) {
        ClubNotifyInfo info = ClubNewMsgStore.shareInstance().getMsgById(msgId);
        if (info == null || info.content == null) {
            return;
        }
        try {
            JSONObject content = new JSONObject(info.content);
            content.put("joinStatus", status);
            ClubNewMsgStore.shareInstance().updateContentByMsgId(msgId, content.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_btn) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }
}
