/*
 * Lists the locally stored activity messages for one system contact and opens a follow-up screen
 * when a message is tapped. The contact's id comes from the "uid" extra. The screen subscribes to
 * SysMsgEvent on the main thread and reloads from ActivityMsgStore when an incoming packet belongs
 * to that contact. Opening it marks all stored activity messages as read and posts a SysMsgEvent
 * of type 39.
 */
package com.alrelin.ui.chat;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.chat.SysUserRule;
import com.alrelin.api.chat.protocol.ContentMessage;
import com.alrelin.api.chat.store.ActivityMsgStore;
import com.alrelin.api.data.activity.ActMsgInfo;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.adapter.ActMsgItemAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActMsgListActivity extends WJBaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {
    private ArrayList<Object> arrayList = new ArrayList<Object>();
    private ActMsgItemAdapter itemAdapter;
    private PullToRefreshListView listView;
    private int sysContactID;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        if (event.type == 1) {
            if (event.bundle != null) {
                // The packet bytes are parsed, and their sid is mapped to a contact uid. Only a
                // match with this screen's contact triggers a reload, so messages for other system
                // contacts are ignored.
                int sid = ContentMessage.MessageWithPacket(event.bundle.getByteArray("packet")).getJsonObj().optInt("sid");
                long uid = SysUserRule.sysUserToContactUser(sid);
                if (uid == sysContactID) {
                    reload();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_pulllist);
        immersiveActionBar.setDisplayHomeAsUp(this);

        Intent intent = getIntent();
        // The uid extra is a long narrowed to int; a missing extra gives 0.
        sysContactID = (int) intent.getLongExtra("uid", 0L);
        // Runs before the adapter exists and fills arrayList in place. The adapter built below is
        // handed that same list, so it starts with these items.
        reload();
        // 259 is the activity-message system contact
        if (sysContactID == 259) {
            setTitleView(R.string.title_act_new_msg);
            itemAdapter = new ActMsgItemAdapter(this, arrayList);
        }

        listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
        listView.setCanPull(false);
        listView.setClickable(true);
        listView.setOnItemClickListener(this);
        listView.setDivider(new ColorDrawable(getResources().getColor(R.color.color_f1f1f1)));
        listView.setDividerHeight(UIHelper.dipToPx(this, 5.0F));
        // Only contact 259 gets an adapter above, so for any other id itemAdapter is still null
        // here.
        listView.setAdapter(itemAdapter);

        // The read-marking and the type 39 post happen after registration. onMessage reacts only
        // to type 1, so this post does not trigger a reload here.
        BusProvider.getDefault().register(this);
        ActivityMsgStore.shareInstance().makeAllAsRead();
        BusProvider.getDefault().post(new SysMsgEvent(39));
    }

    private void reload() {
        // Clearing and refilling keeps the same list object that the adapter holds.
        arrayList.clear();
        arrayList.addAll(ActivityMsgStore.shareInstance().getAll());//把本地的数据全部显示出来
        if (itemAdapter != null)
            itemAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Balances the register in onCreate, so no events reach a destroyed activity.
        BusProvider.getDefault().unregister(this);
        WJApplication.setCurrentChatUid(0L);
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.left_btn) {
            finish();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // List positions include header rows, so the header count is subtracted. With one header,
        // a tap at i = 1 reads arrayList[0].
        final int position = i - listView.getHeaderViewsCount();
        ActMsgInfo info = (ActMsgInfo) arrayList.get(position);
        // Types without a case, and cases whose conditions fail, do nothing.
        switch (info.type) {
            case 0:
                if (info.clickable == ActMsgInfo.CLICK_FORWARD)
                    UIHelper.startActViewDetail(this, info.actId, info.getDetailUrl());
                break;
            case 2: {
                // The comparison uses the localized label_signing string, so pannelText must match
                // it exactly in the current language.
                if (info.actStatus != 1 && getString(R.string.label_signing).equals(info.pannelText)) {
                    UIHelper.startActSignMessageActivity(this, info.actId);
                }
            }
            break;
            case 4: {
                // actId 0 is excluded, so the insurance list opens only for a nonzero activity id.
                if (info.clickable == ActMsgInfo.CLICK_FORWARD && info.actId != 0) {
                    Bundler.insuranceListActivity(info.actId).start(this);
                }
            }
            break;
        }
    }
}
