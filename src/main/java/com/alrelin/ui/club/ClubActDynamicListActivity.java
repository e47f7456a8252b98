/*
 * Shows the stored club activity-update messages in a list and lets the user open one or clear
 * them all. On start it marks every stored message read and posts a CLUB_NEW_ACT_DYNAMIC_UPDATE
 * event. This activity is itself subscribed, so onMessage then reloads the list from
 * ClubNewActDynamicMsgStore. Clearing follows the same path: the store is emptied, the event is
 * posted again, and onMessage redraws the now empty list. The subscription lasts from initEvent
 * until onDestroy.
 */
package com.alrelin.ui.club;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.ClubNewActDynamicMsgStore;
import com.alrelin.api.data.club.ClubNewActDynamicMsgInfo;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.adapter.club.ClubActDynamicAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.Views;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClubActDynamicListActivity extends WJBaseActivity implements View.OnClickListener,AdapterView.OnItemClickListener {

    private ListView mListView;

    private ClubActDynamicAdapter mActDynamicAdapter;

    private List<ClubNewActDynamicMsgInfo> mDatas = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_club_act_dynamic);

        initTitile();

        initView();

        initEvent();
    }



    private void initTitile() {
        immersiveActionBar.setTitleBar(R.string.data_list);
        immersiveActionBar.setDisplayHomeAsUp(this);
        // The right button is wired to onClick, where it deletes every stored message.
        immersiveActionBar.setRightBtn(R.string.empty, this);

    }

    private void initView() {
        mListView = Views.findViewById(this, R.id.msgList);
        mActDynamicAdapter = new ClubActDynamicAdapter(this,mDatas);
        mListView.setAdapter(mActDynamicAdapter);
    }

    private void initEvent() {
        mListView.setOnItemClickListener(this);
        // Registering must come before the post below: the list is filled only from the event this
        // activity posts, so posting first would leave it blank.
        BusProvider.getDefault().register(this);

        ClubNewActDynamicMsgStore.shareInstance().makeAllAsRead();

        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CLUB_NEW_ACT_DYNAMIC_UPDATE));
    }

    /**
     * Rebuilds the whole list each time by clearing it and copying from the store, so repeated
     * events never duplicate rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event){
        if (event.type == ChatObserverUtils.CLUB_NEW_ACT_DYNAMIC_UPDATE){
            mDatas.clear();
            mDatas.addAll(ClubNewActDynamicMsgStore.shareInstance().getAllNoticeMsgBean());
            mActDynamicAdapter.notifyDataSetChanged();

            // The empty view is attached only after the first load, so the placeholder does not
            // appear before any data has been read.
            if (mListView.getEmptyView() == null){
                mListView.setEmptyView(findViewById(R.id.empty_view));
            }
        }
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        UIHelper.startActDynamicDetailActivity(this,mActDynamicAdapter.getItem(position).dynamicID);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                this.finish();
                break;
            case R.id.right_btn:
                ClubNewActDynamicMsgStore.shareInstance().deleteAll();
                BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CLUB_NEW_ACT_DYNAMIC_UPDATE));
                UIHelper.ToastGoodMessage(this,R.string.opera_success);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }
}
