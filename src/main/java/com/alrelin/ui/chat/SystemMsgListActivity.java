/*
 * Shows reply and system notices from InfoReplyMsgStore in a list that cannot be pulled to
 * refresh. onCreate registers eleven item factories on an adapter that starts empty. It marks the
 * store as read and posts a SysMsgEvent. It then loads the store through an RxJava Observable,
 * drops entries whose infoType is 11 or higher, and appends the rest to the adapter. Tapping an
 * entry opens an article, an activity or a photo detail screen, based on its infoType and
 * clickType.
 */
package com.alrelin.ui.chat;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.chat.store.InfoReplyMsgStore;
import com.alrelin.api.data.sys.ReplyMsgInfo;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.chat.system.SystemMsgActFactory;
import com.alrelin.ui.chat.system.SystemMsgAlbumEmptyFactory;
import com.alrelin.ui.chat.system.SystemMsgAlbumFactory;
import com.alrelin.ui.chat.system.SystemMsgCouponsFactory;
import com.alrelin.ui.chat.system.SystemMsgEmptyFactory;
import com.alrelin.ui.chat.system.SystemMsgIntroduceFactory;
import com.alrelin.ui.chat.system.SystemMsgNotifyFactory;
import com.alrelin.ui.chat.system.SystemMsgPayFactory;
import com.alrelin.ui.chat.system.SystemMsgPayResultFactory;
import com.alrelin.ui.chat.system.SystemMsgReplyFactory;
import com.alrelin.ui.chat.system.SystemMsgTimeFactory;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import me.xiaopan.assemblyadapter.AssemblyAdapter;

import rx.Observable;

public class SystemMsgListActivity extends WJBaseActivity implements AdapterView.OnItemClickListener
{

    /**
     * Starts with an empty list; rows only appear once the asynchronous load below delivers its
     * result.
     */
    private AssemblyAdapter mAdapter = new AssemblyAdapter(new ArrayList());
    private PullToRefreshListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation_pulllist);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(R.string.title_sys_notify);

        // The adapter picks, for each entry, the registered factory that accepts it. An entry that
        // no factory accepts has no view.
        mAdapter.addItemFactory(new SystemMsgActFactory());
        mAdapter.addItemFactory(new SystemMsgAlbumEmptyFactory());
        mAdapter.addItemFactory(new SystemMsgAlbumFactory());
        mAdapter.addItemFactory(new SystemMsgEmptyFactory());
        mAdapter.addItemFactory(new SystemMsgIntroduceFactory());
        mAdapter.addItemFactory(new SystemMsgNotifyFactory());
        mAdapter.addItemFactory(new SystemMsgPayFactory());
        mAdapter.addItemFactory(new SystemMsgPayResultFactory());
        mAdapter.addItemFactory(new SystemMsgReplyFactory());
        mAdapter.addItemFactory(new SystemMsgTimeFactory());
        mAdapter.addItemFactory(new SystemMsgCouponsFactory());

        listView = (PullToRefreshListView) findViewById(R.id.lvRefresh);
        // Pulling is off because the whole store is loaded once in onCreate.
        listView.setCanPull(false);
        listView.asListView().setClipToPadding(false);
        listView.asListView().setClipChildren(true);
        listView.setClickable(true);
        listView.setOnItemClickListener(this);
        listView.setAdapter(mAdapter);

        InfoReplyMsgStore.shareInstance().makeAllAsRead();
        BusProvider.getDefault().post(new SysMsgEvent(51,null));
        // The bottom padding is half of the screen height minus 100 dp. Example: a 1920 px screen
        // at density 3 gives (1920 - 300) >> 1 = 810 px.
        int h = UIHelper.getScreenPixHeight(this) - UIHelper.dipToPx(this, 100);
        listView.asListView().setPadding(0,0,0,h>>1);
        // The store read and filtering run inside the Callable, so they happen when the Observable
        // is subscribed and on the scheduler chosen by RxSchedulers.io.
        Observable<List<ReplyMsgInfo>> observable = Observable.fromCallable(new Callable<List<ReplyMsgInfo>>() {
            @Override
            public List<ReplyMsgInfo> call() throws Exception {
                List<ReplyMsgInfo> arr = InfoReplyMsgStore.shareInstance().getAll();
                // drop info types this list does not display
                if(arr!=null&&arr.size()>0){
                    // Same in-place filter as on the sport list: after a removal, i and size are
                    // both decremented so the element that slid into slot i is still checked.
                    int size = arr.size();
                    for(int i=0;i<size;i++){
                        if(arr.get(i).infoType>=11){
                            arr.remove(i--);
                            size--;
                            Log.e("count",""+size);
                        }
                    }
                }
                return arr;
            }
        });


        // takeUntil on the DESTROY event ends the subscription when the activity is destroyed, so
        // onNext does not touch the adapter after that.
        observable.compose(RxSchedulers.<List<ReplyMsgInfo>>io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<List<ReplyMsgInfo>>(){
                    @Override
                    public void onNext(List<ReplyMsgInfo> replyMsgInfos) {
                        super.onNext(replyMsgInfos);
                        // Appends the filtered entries to the adapter's data list, which
                        // onItemClick later indexes into.
                        mAdapter.addAll(replyMsgInfos);
                    }
                });
        // Waits 300 ms, then jumps to the last row if there are at least two. The load above may
        // finish before or after this runs.
        scrollListViewToBottom();
    }

    private void scrollListViewToBottom() {
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mAdapter.getCount() > 1) {
                    listView.setSelection(mAdapter.getCount() - 1);
                }
            }
        }, 300);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Removes header views from the click position and checks it against getDataCount, so taps
        // on header or footer rows do nothing.
        int headerViewsCount = listView.getHeaderViewsCount();
        position = position - headerViewsCount;
        if (position >= mAdapter.getDataCount())
            return;
        ReplyMsgInfo replyMsgInfo = (ReplyMsgInfo) mAdapter.getDataList().get(position);
        if (replyMsgInfo == null)
            return;
        int notifyType = replyMsgInfo.infoType;
        // Only infoType 2 and 3 react to taps; any other type is ignored.
        switch (notifyType) {
            case 2:
                // For type 2, clickType chooses the target: "artical" and "zixun" open the article
                // viewer with mode 1 and 2, and "activity" opens the activity detail with infoId
                // cast to int.
                if (replyMsgInfo.clickType.equals("artical")) {
                    UIHelper.startWatchArticle(this, 0, replyMsgInfo.infoId, replyMsgInfo.url,1);
                } else if (replyMsgInfo.clickType.equals("zixun")) {
                    UIHelper.startWatchArticle(this, 0, replyMsgInfo.infoId, replyMsgInfo.url,2);
                } else if (replyMsgInfo.clickType.equals("activity")) {
                    UIHelper.startActViewDetail(this, (int) replyMsgInfo.infoId, replyMsgInfo.url);
                }
                break;
            case 3:
                // Type 3 opens the photo detail screen using the photoInfo attached to the entry.
                UIHelper.startPhotoDetailActivity(this,replyMsgInfo.photoInfo.photoID,false,1,replyMsgInfo.photoInfo);
                break;
        }
    }
}
