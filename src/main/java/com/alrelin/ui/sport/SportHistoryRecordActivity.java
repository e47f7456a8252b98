/*
 * Shows one user's sport history as a pull-to-refresh list, in three modes: the signed-in user's
 * own history, another user's history, or a picker opened with isFromCamera equal to
 * FROM_CAREMA_TYPE that returns the tapped record to its caller. onCreate reads the intent extras,
 * works out whose history this is, builds one MyHistoryInfoRequest, sets up the views and
 * registers on the event bus, then calls loadData. loadData gathers local records that are not yet
 * uploaded and the cached history on a worker thread, shows them, and only then starts the network
 * request, whose pages arrive in onSuccess. For own history, deletion is split by sportRecordID: 0
 * removes the record from the local store, any other value sends a delete request to the server.
 * Bus events open the appeal dialog and, when an upload finishes, take the matching record out of
 * the pending list.
 */
package com.alrelin.ui.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.sport.MyHistoryInfo;
import com.alrelin.api.data.sport.RecordInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportUploadResultInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.MyHistoryInfoRequest;
import com.alrelin.api.http.request.sport.SportAppealRequest;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.ScreenShareListener;
import com.alrelin.lib.widget.text.MenuItemText;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.adapter.sport.HistoryRecordAdapter;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupSportAppealDialog;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;

/**
 * 普通页面: 显示一个人的运动历史记录 包含任意一个人的运动历史在内 有自己和别人的个性化区分 自己的历史记录中可以对未上传数据进行重传 别人的没有 自己的历史纪录可以进行删除
 * 别人的没有
 */

public class SportHistoryRecordActivity extends WJBaseTableActivity implements
        OnResponseListener, View.OnClickListener {

    /**
     * ListView view
     */
    public PullToRefreshListView listView;

    /**
     * Built over the inherited arrayList, so every change to that list must be followed by
     * notifyDataSetChanged before the rows update.
     */
    private HistoryRecordAdapter adapter;

    /**
     * Whose history is shown. A missing extra (0) or the session's own id both resolve to the
     * session user id in onCreate.
     */
    private long userId;

    private MyHistoryInfo info;

    /**
     * Own history enables long-press delete, the camera button and the merging of pending local
     * records. Other users' histories get none of these.
     */
    private boolean isMyHistory = false;

    private String start = null;

    /**
     * The single request object used for the first load, pull-down and pull-up. Its start and
     * lastDay fields are reset in reload and left as they are in loadmore.
     */
    private MyHistoryInfoRequest mInfoRequest;

    public CircleImageView civ;

    private String nick = null;

    private RelativeLayout rl_title;

    private View v_line;

    /**
     * 相机跳转请求码
     */
    public static final int FROM_CAREMA_REQUEST_CODE = 0x168;
    /** 相机跳转类型 */
    public static final int FROM_CAREMA_TYPE = 2;

    /**
     * 1 unless the intent says otherwise. When it equals FROM_CAREMA_TYPE (2), the title bar is
     * hidden, a tap returns the record, pending local records are not gathered, and the request
     * and cache are flagged for camera use.
     */
    private int isFromCamera = 1;

    @Inject
    SportMainStore mainStore;

    private SportAppealRequest sportAppealRequest;

    /**
     * The listener is attached to the lifecycle events in the constructor, so it is already in
     * place when the first pause, resume or destroy arrives.
     */
    public SportHistoryRecordActivity() {
        ScreenShareListener listener = new ScreenShareListener(this);
        navi.addListener(Event.PAUSE, listener.PAUSE);
        navi.addListener(Event.RESUME, listener.RESUME);
        navi.addListener(Event.DESTROY, listener.DESTORY);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_records);
        WJApplication.from(this).getUserComponent().inject(this);
        // Example: an intent without "userId" yields 0, which the check below turns into the
        // session user and own-history mode.
        userId = getIntent().getLongExtra("userId", 0);
        nick = getIntent().getStringExtra("nick");

        isFromCamera = getIntent().getIntExtra("isFromCamera", 1);
        if (userId == 0 || userId == WJSession.sharedWJSession().getUserid()) {
            userId = WJSession.sharedWJSession().getUserid();
            isMyHistory = true;
        } else {
            isMyHistory = false;
        }

        // The flag is true only for camera mode (isFromCamera == 2). It is false for the default
        // value 1.
        mInfoRequest = new MyHistoryInfoRequest(userId,
                isFromCamera == FROM_CAREMA_TYPE ? true : false);

        listView = (PullToRefreshListView) findViewById(R.id.ll_history_record);


        // Must run before loadData, because the UI callback in loadData uses adapter and listView,
        // which are set up here.
        initView(isMyHistory, userId, nick);

        initTitle();
        // Registered before any load, so upload and appeal events can reach this page while it is
        // open. It is unregistered in onDestroy.
        BusProvider.getDefault().register(this);

        loadData();
    }

    @Override
    protected void onDestroy() {
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    private void loadData() {
        // The progress dialog is dismissed on the worker thread once the cache has been read,
        // before the rows are posted to the UI.
        dialog.show();
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                // Pending local records are gathered only for own history outside camera mode. In
                // all other cases myUnUploadRecords keeps its previous value, which is null on the
                // first load.
                if (isMyHistory && isFromCamera != FROM_CAREMA_TYPE) {
                    // A fresh list is filled here and then published whole, so a repeated load does
                    // not list the same local record twice.
                    List<RecordInfo> records = new ArrayList<>();
                    List<SportMainInfo> h_unUploadList = mainStore.getUnUploadRecords();
                    if (h_unUploadList != null) {
                        for (SportMainInfo v : h_unUploadList) {
                            RecordInfo val = new RecordInfo();
                            val.updateWithSportInfo(v);
                            records.add(val);
                        }
                    }
                    myUnUploadRecords = records;
                }
                // The pending list, which may be null, goes to the cache load along with the
                // camera flag.
                info = mInfoRequest.loadCache(userId, myUnUploadRecords, isFromCamera == FROM_CAREMA_TYPE);
                dialog.dismiss();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have been closed while the worker ran, so the UI is not
                        // touched then.
                        if (isFinishing()) return;
                        if (info != null && info.records != null) {
                            arrayList.addAll(info.records);
                        }
                        adapter.notifyDataSetChanged();
                        setEmptyView();
                        // The network fetch starts only after the cached rows are on screen, so
                        // cached data shows first and server data follows.
                        initRequest();
                    }
                });

            }
        });
    }

    /**
     * Prepares and starts the network fetch. For own history, the pending local list is handed to
     * the request. Type 1 is the listing request, and its responses come back to this activity's
     * onSuccess and onFailure.
     */
    private void initRequest() {
        if (isMyHistory) {
            mInfoRequest.setUnUploadRecords(myUnUploadRecords);
        }

        mInfoRequest.setRequestType(1);
        mInfoRequest.setOnResponseListener(this);
        addRequest(mInfoRequest);
        // Called last, after the listener and request registration are set, so that whatever
        // response the refresh triggers is handled.
        listView.manualRefresh();
    }


    /**
     * Local records not yet uploaded. It is null until loadData runs for own history, is then
     * replaced as a whole, and loses entries on local delete or on a matching SportUploadEvent. It
     * is written on a worker thread and read on the main thread.
     */
    private List<RecordInfo> myUnUploadRecords;


    private void initTitle() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_statics, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The action bar's search button acts as the camera button. It is only made visible
            // for own history, in initView.
            case R.id.btn_search://打开相机
                UIHelper.startWaterMarkCameraActivity(this, null);
                break;

            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // Opens the statistics page for the user being viewed, which is not necessarily
                // the session user.
                Bundler.sportStatsActivity(userId).start(this);
                break;

        }

    }

    /**
     * Removal uses List.remove(Object), so it depends on RecordInfo equality. The caller must
     * refresh the adapter afterwards.
     */
    public void removeItem(RecordInfo info) {
        if (info == null) return;
        arrayList.remove(info);
    }

    /**
     * Acts only in camera mode. It returns the item under "historyInfo" with RESULT_OK, and uses
     * pos as the adapter index without header adjustment.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View v, int pos, long id) {
        if (isFromCamera == FROM_CAREMA_TYPE) {
            Intent intent = new Intent();
            RecordInfo item = (RecordInfo) adapter.getItem(pos);
            Bundle bundle = new Bundle();
            bundle.putSerializable("historyInfo", item);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void reload() {
        // Resets the paging cursor to the first page. onSuccess clears the old rows when the list
        // is in PULL_FROM_START mode.
        mInfoRequest.start = "0";
        mInfoRequest.lastDay = "";
        mInfoRequest.execute();
    }

    @Override
    public void loadmore() {
        // Leaves start and lastDay as the request holds them, so the page fetched next depends on
        // those values.
        mInfoRequest.execute();
    }

    private void initView(boolean isMy, final long userId, String nick) {
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        rl_title.setVisibility(isFromCamera == FROM_CAREMA_TYPE ? View.GONE : View.VISIBLE);// 从相机跳过来的时候 不显示标题栏
        v_line = findViewById(R.id.v_line);
        //用户头像
        civ = (CircleImageView) findViewById(R.id.civ_user_logo);
        civ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the resolved userId passed into initView, so the avatar of one's own
                // history opens one's own space.
                UIHelper.startOtherSpaceWjbaActivity(SportHistoryRecordActivity.this, userId);
            }
        });

        // The own-history flag lets the adapter vary the row layout between own and other
        // histories.
        adapter = new HistoryRecordAdapter(SportHistoryRecordActivity.this, arrayList, isMy);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                SportHistoryRecordActivity.this.reload();
            }

            @Override
            public void onPullUpToRefresh() {
                SportHistoryRecordActivity.this.loadmore();
            }
        });

        if (isMy) {// 这里的话是自己
            immersiveActionBar.setTitleBar("历史记录");
            listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view,
                                               int position, long id) {

                    // ListView positions count header rows, so the header count is subtracted to
                    // get the adapter index. Example: with one header, list position 3 becomes
                    // item 2. Positions at or past getCount, such as a footer, are ignored.
                    position -= listView.getHeaderViewsCount();
                    if (position >= adapter.getCount()) {
                        return false;
                    }

                    RecordInfo info = (RecordInfo) adapter.getItem(position);

                    // This listener is installed only for own history, so records of other users
                    // cannot be deleted from this page.
                    onDeleteHistory(info);

                    return true;
                }
            });

            //搜索键 跳过水印相机
            MenuItemText searchBtn = immersiveActionBar.getSearchBtn();
            searchBtn.setVisibility(View.VISIBLE);
            searchBtn.setIcon(R.drawable.icon_abc_camera);
            searchBtn.setOnClickListener(this);

        } else {
            immersiveActionBar.setTitleBar(nick);
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Applies the same header adjustment and footer guard as the long-press handler.
                position -= listView.getHeaderViewsCount();
                if (position >= adapter.getCount()) {
                    return;
                }
                RecordInfo info = (RecordInfo) adapter.getItem(position);

                if (isFromCamera == FROM_CAREMA_TYPE) { // 从 相机过来的话  点一下他就行了
                    Intent intent = new Intent();
                    intent.putExtra("historyInfo", info);
                    setResult(RESULT_OK, intent);
                    finish();
                    return;
                }
                // A non-zero sportRecordID means the record exists on the server, so its detail
                // page opens with the user info from the latest response. A zero ID means local
                // only, so the upload-and-share screen opens with the local sportId.
                if (info.sportRecordID != 0) {
                    UIHelper.startSportRecordActivity(SportHistoryRecordActivity.this, info.sportType, info.sportRecordID, SportHistoryRecordActivity.this.info.userInfo);
                } else {
                    UIHelper.startUploadAndShareSport(SportHistoryRecordActivity.this, info.sportId);
                }
            }
        });

    }

    // 数据为空的时候 设置外部空布局

    public void setEmptyView() {
        // Picks one of three views. With rows, the list is shown. With no rows in camera mode,
        // only the camera empty text is shown. With no rows otherwise, only the general empty
        // layout is shown.
        View emptyView = findViewById(R.id.history_empty);
        Button btn_found = (Button) findViewById(R.id.btn_found);
        TextView fromCameraEmptyView = (TextView) findViewById(R.id.history_empty_from_camera); // 来自相机的空布局
        // The empty layout's button only closes the page. It is re-attached on every call, which
        // has no further effect.
        btn_found.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (arrayList != null && arrayList.size() > 0) {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            fromCameraEmptyView.setVisibility(View.GONE);
        } else {
            // 从相机过来的话 加载 相机空布局
            fromCameraEmptyView.setVisibility(isFromCamera == FROM_CAREMA_TYPE ? View.VISIBLE : View.GONE);
            emptyView.setVisibility(isFromCamera == FROM_CAREMA_TYPE ? View.GONE : View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }


    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        int status = response.getStatus();
        // Status 1 means success. Any other status stops the refresh and shows the server's error
        // message.
        if (status == 1) {
            info = (MyHistoryInfo) response.getData();
            // has == 1 means the server holds more pages, which enables pull-up loading.
            boolean has = info.has == 1 ? true : false;

            // Only a pull-down replaces the rows, which also drops the cached rows added by
            // loadData. A pull-up appends the new page.
            if (listView.getCurrentMode() == Mode.PULL_FROM_START) {
                arrayList.clear();
            }
            listView.onRefreshComplete();
            listView.setHasMore(has);
            arrayList.addAll(info.records);
            adapter.notifyDataSetChanged();
            setEmptyView();
            if (info.userInfo != null) {
                civ.load160X160Image(info.userInfo.avatar, 5);
            }

            updateBottomBar();

        } else {
            listView.onRefreshComplete();
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }

    }


    private void updateBottomBar() {
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // The refresh must be completed on failure as well, or the list stays in its refreshing
        // state.
        listView.onRefreshComplete();
        UIHelper.ToastErrorMessage(SportHistoryRecordActivity.this, response.getError_msg());
    }

    /**
     * Asks for confirmation first. On confirm, records with sportRecordID 0 are deleted locally
     * and all others through the server.
     */
    public void onDeleteHistory(final RecordInfo recordInfo) {
        if (recordInfo == null) return;
        PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(R.string.action_delete_record_msg);
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                if (recordInfo.sportRecordID == 0) {
                    deleteLocalRecord(recordInfo);
                } else {
                    deleteRemoteRecord(recordInfo);
                }
            }
        });
        dialogWidget.showPopupWindow();
    }

    /**
     * Store removal and logging run on a worker thread. The record is also dropped from the
     * pending list, so a later upload event cannot match it. The list updates and the adapter
     * refresh are posted to the main thread.
     */
    private void deleteLocalRecord(final RecordInfo recordInfo) {
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                mainStore.remove(recordInfo.sportId);
                SportTracker.getTracker().logAction(recordInfo.sportId, recordInfo.sportType, "delete local record");

                ThreadPool.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (myUnUploadRecords != null) {
                            myUnUploadRecords.remove(recordInfo);
                        }

                        removeItem(recordInfo);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    private void deleteRemoteRecord(final RecordInfo recordInfo) {
        // A new request is built for each delete, with type 3 and the server record id. The row is
        // removed only when the response status is 1.
        MyHistoryInfoRequest request = new MyHistoryInfoRequest();
        request.setRequestType(3);
        request.setSport_record_id(recordInfo.sportRecordID);
        request.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(SportHistoryRecordActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() != 1) {
                    UIHelper.ToastErrorMessage(SportHistoryRecordActivity.this, response.getError_msg());
                    return;
                }

                removeItem(recordInfo);
                adapter.notifyDataSetChanged();
            }
        });
        request.executePost(true);
        addRequest(request);
    }

    @Subscribe
    public void onEventMainThread(BusEvent.AppealRecordEvent event) {
        final RecordInfo recordInfo = event.recordInfo;
        if (recordInfo == null) return;
        // The appeal dialog opens only for records marked isArgue that already have a server id.
        if (!recordInfo.isArgue || recordInfo.sportRecordID == 0) return;

        PopupSportAppealDialog popup = new PopupSportAppealDialog(this);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                appealSportRecord(recordInfo);
            }
        });
        popup.showPopupWindow(android.R.id.content);
    }

    @Subscribe
    public void onEventMainThread(BusEvent.SportUploadEvent event) {
        // Finds the pending record with the uploaded sportId and copies the server id and isArgue
        // into it in place. It is then removed from the pending list, so the row now behaves as a
        // server record on tap and on delete.
        final SportUploadResultInfo resultInfo = event.result;
        if (resultInfo == null) return;
        // Nothing to match when there are no pending records, for example when viewing another
        // user's history or in camera mode.
        if (myUnUploadRecords == null || myUnUploadRecords.size() == 0) return;
        RecordInfo find = null;
        for (RecordInfo item : myUnUploadRecords) {
            if (item.sportId == resultInfo.sportId) {
                find = item;
                break;
            }
        }
        if (find != null) {
            if (myUnUploadRecords != null) {
                find.sportRecordID = (int) resultInfo.sportRecordID;
                find.isArgue = resultInfo.isArgue;
                myUnUploadRecords.remove(find);
                adapter.notifyDataSetChanged();
            }
        }
    }

    private void appealSportRecord(RecordInfo recordInfo) {
        if (recordInfo == null) return;
        // Created and registered once, then reused. Each call only sets a new record id and
        // executes again.
        if (sportAppealRequest == null) {
            sportAppealRequest = new SportAppealRequest();
            sportAppealRequest.setOnResponseListener(new OnResponseListener.Default(this) {
                @Override
                public void onFailure(BaseResponse response) {
                    super.onFailure(response);
                    UIHelper.ToastErrorMessage(SportHistoryRecordActivity.this, response.getError_msg());
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    super.onSuccess(response);
                    if (response.getStatus() != 1) {
                        UIHelper.ToastErrorMessage(SportHistoryRecordActivity.this, response.getError_msg());
                        return;
                    }
                    // The success dialog is skipped if the page is already closing.
                    if (isFinishing()) return;
                    showAppealSuccessDialog();
                }
            });
            addRequest(sportAppealRequest);
        }
        sportAppealRequest.sportRecordId = recordInfo.sportRecordID;
        sportAppealRequest.execute(true);
    }

    private void showAppealSuccessDialog() {
        PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(R.string.msg_sport_appeal_success);
        // No cancel button and no dismiss on outside touch, so the user must confirm the message.
        dialogWidget.setHiddenCancel(true);
        dialogWidget.setTouchOutsideCancel(false);
        dialogWidget.showPopupWindow(android.R.id.content);
    }

}
