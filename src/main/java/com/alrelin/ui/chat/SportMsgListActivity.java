/*
 * Lists stored sport notifications in a pull-to-refresh list and fetches more entries when the
 * user pulls down. onCreate reads the store and drops entries whose mtype is 4 or higher. It then
 * binds the rest to an AssemblyAdapter with three item factories and marks the whole store as
 * read. arrayList is the adapter's backing list, so the refresh listener changes it in place
 * before notifying the adapter, and item clicks index into that same list.
 */
package com.alrelin.ui.chat;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.alrelin.R;
import com.alrelin.api.chat.protocol.sport.BaseSportMessage;
import com.alrelin.api.chat.store.SportMsgStore;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.chat.itemfactory.SportDateItemFactory;
import com.alrelin.ui.chat.itemfactory.SportDistanceItemFactory;
import com.alrelin.ui.chat.itemfactory.SportPraiseItemFactory;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

public class SportMsgListActivity extends WJBaseActivity implements AdapterView.OnItemClickListener {

    private PullToRefreshListView listView;
    /**
     * Backing list shared with the adapter. onCreate replaces it with the store result before the
     * adapter is built; after that it is only changed in place.
     */
    private List<BaseSportMessage> arrayList = new ArrayList<>();
    private AssemblyAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_pulllist);
        initTitle();

        // Must run before the adapter is created, because the adapter is handed this list object.
        arrayList = SportMsgStore.shareInstance().querySportMsg(0);
        // drop message types this list does not display
        if(arrayList!=null&&arrayList.size()>0){
            // Forward removal steps i back and shrinks size so the shifted element is checked too.
            // Example with types [1,5,6,2]: 5 is removed at i=1, then 6 moves into slot 1 and is
            // removed, leaving [1,2].
            int size = arrayList.size();
            for(int i=0;i<size;i++){
                if(arrayList.get(i).mtype>=4){
                    arrayList.remove(i--);
                    size--;
                    Log.e("count",""+size);
                }
            }
        }
        // Each entry is drawn by whichever of the three registered factories accepts it.
        adapter = new AssemblyAdapter(arrayList);
        adapter.addItemFactory(new SportDistanceItemFactory(this));
        adapter.addItemFactory(new SportPraiseItemFactory(this));
        adapter.addItemFactory(new SportDateItemFactory(this));

        listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
        listView.setCanPull(true);
        listView.asListView().setClipToPadding(false);
        listView.asListView().setClipChildren(true);
        listView.setClickable(true);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                // With no first entry there is no id to query from, so the refresh spinner is
                // closed straight away.
                if (arrayList == null || arrayList.isEmpty()) {
                    listView.onRefreshComplete();
                    return;
                }
                // Loads messages relative to the id of the entry currently at the top of the list.
                int id = arrayList.get(0).id;
                List<BaseSportMessage> srcArr = SportMsgStore.shareInstance().querySportMsg(id);
                // drop message types this list does not display
                for (int i = srcArr.size() - 1; i >= 0; i--) {
                    if (srcArr.get(i).mtype >= 4) {
                        srcArr.remove(i);
                    }
                }
                int arrSize = srcArr.size();
                if (arrSize > 0) {
                    // New entries are put in front of the existing ones. Selecting arrSize - 1
                    // (for example, position 4 for 5 new entries) points at the last of them, next
                    // to the former first item.
                    arrayList.addAll(0, srcArr);
                    adapter.notifyDataSetChanged();
                    listView.setSelection(arrSize - 1);
                }
                listView.onRefreshComplete();
            }

            @Override
            public void onPullUpToRefresh() {
            }
        });
        // The read flag is cleared in the store first, then a SysMsgEvent is posted on the shared
        // bus.
        SportMsgStore.shareInstance().makeAllAsRead();
        BusProvider.getDefault().post(new SysMsgEvent(65,null));

        // A 100 dp bottom padding, with clipToPadding off, lets the last rows scroll up above the
        // bottom edge.
        int h = UIHelper.dipToPx(this, 100);
        listView.asListView().setPadding(0,0,0,h);
    }

    private void initTitle(){
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(R.string.title_sport_notify);
        immersiveActionBar.setRightBtn(R.string.action_settings, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startNotifySettingActivity(SportMsgListActivity.this);
            }
        });
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Jumps to the last row once the window is attached; with one row or none there is nothing
        // to scroll.
        if (adapter.getCount() > 1) {
            listView.setSelection(adapter.getCount() - 1);
        }
    }

    private void scrollListViewToBottom() {
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (adapter.getCount() > 1) {
                    listView.setSelection(adapter.getCount() - 1);
                }
            }
        }, 300);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Click positions count header views, so subtracting them gives an index into arrayList.
        // Positions past the data, such as footers, are ignored.
        int headerViewsCount = listView.getHeaderViewsCount();
        position = position - headerViewsCount;
        if (position >= arrayList.size())
            return;
        BaseSportMessage sysMessage = arrayList.get(position);
        if (sysMessage == null)
            return;

        int msgType = sysMessage.mtype;
    }
}
