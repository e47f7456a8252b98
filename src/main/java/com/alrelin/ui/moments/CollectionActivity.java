/*
 * Lists the user's saved favourites, filtered by a type picked from a title drop-down, and lets
 * them be opened, deleted one at a time by long press, or deleted in bulk in a multi-select mode.
 * The shared mlist backs the adapter: it starts from the request's cache, is replaced by the first
 * network response for a type, then grows by pages fetched when scrolling stops at the bottom. A
 * delete sends the favourite IDs joined by commas and, on success, resets paging and reloads the
 * type held in Temporary. Selected items are kept in map, keyed by list position.
 */
package com.alrelin.ui.moments;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.common.CollectionInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.moments.CollectionDoubleDelectRequst;
import com.alrelin.api.http.request.moments.CollectionRequest;
import com.alrelin.ui.adapter.CollectionAdapter;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.dialog.PopupTableMenuCollection;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class CollectionActivity extends WJBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, AbsListView.OnScrollListener {

    /**
     * Switches between the list and an error view; tapping the error view retries the current
     * type.
     */
    MultiStateView multiState;
    private PullToRefreshListView listView; //收藏详细信息列表
    /**
     * Backing list shared with the adapter, so it is changed in place and followed by
     * notifyDataSetChanged instead of being replaced.
     */
    private List<Object> mlist = new ArrayList<Object>();
    private CollectionAdapter collectionAdapter;//adapter
    private CollectionInfo collectionInfo; //收藏item信息 bean
    private CollectionRequest collectionRequest = new CollectionRequest(); //收藏列表请求
    /**
     * While true, taps toggle selection instead of opening items, and the type drop-down and the
     * long-press popup do nothing.
     */
    private boolean selectMode = false; //是否打开多选模式 多选删除
    private LinearLayout llDelect; //删除布局
    /**
     * Selected list positions mapped to favourite IDs; bulk delete swaps in the adapter's map
     * before reading it.
     */
    HashMap<Integer, Long> map = new HashMap<>(); //删除map
    private CollectionDoubleDelectRequst delectRequst; //删除请求
    private PopupWindow popupWindow; //长按删除popwindow
    /**
     * Favourite type currently shown, 0 at start; used by the retry view and by the reload after a
     * delete.
     */
    private int Temporary;
    /**
     * True while the next network success belongs to a fresh query, so that response replaces the
     * list instead of appending to it.
     */
    private boolean isFirstFromNet = true;
    /**
     * Recomputed on every scroll; together with isExecutingRequest it gates fetching the next
     * page.
     */
    private boolean isAtBottom = false;
    private boolean isExecutingRequest = false;
    /**
     * Footer under the list, hidden while select mode is on.
     */
    private LinearLayout collectionBottomView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);

        initTitleView(); //标题初始化
        initView();
        addRequest(collectionRequest);//收藏信息请求
        // Cached entries fill the list at once so items show before the network answers; the
        // adapter is then built over the same list.
        mlist.addAll(collectionRequest.loadCache().getArrayList());
        collectionAdapter = new CollectionAdapter(this, mlist);
        listView.setAdapter(collectionAdapter);
        // Type 0 matches the starting value of Temporary and the default title.
        selectRequrst(0);

    }

    private void initView() {
        multiState = (MultiStateView) findViewById(R.id.multistate);
        // The retry handler is only attached when the layout provides an error view.
        View view = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
        if (null != view) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    selectRequrst(Temporary);
                }
            });
        }
        listView = (PullToRefreshListView) findViewById(R.id.lv_iooc);
        llDelect = (LinearLayout) findViewById(R.id.llDelect);
        // The inflated layout is added as a list footer; the click handlers treat position
        // mlist.size() as this footer and ignore it.
        View headerView = getLayoutInflater().inflate(R.layout.layout_collection_bottom, null);
        collectionBottomView = (LinearLayout) headerView.findViewById(R.id.collectionBottomView);
        listView.addFooterView(headerView);
        llDelect.setOnClickListener(this);
        collectionInfo = new CollectionInfo();
        listView.setOnItemLongClickListener(this);
        listView.setOnItemClickListener(this);
        listView.setOnScrollListener(this);
        // Pulling is turned off, so new pages come only from scrolling to the bottom.
        listView.setCanPull(false);
    }


    /**
     * 初始化标题栏
     */
    private void initTitleView() {
        UpdateTitle();
        immersiveActionBar.setTitleBtn(R.string.activity_collecosion, R.drawable.icon_abc_dropdown, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The type drop-down is ignored in select mode so the list does not change under a
                // selection.
                if (!selectMode) {
                    switchCollectionType();
                }
            }
        });

        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                  KLog.i("indext", mlist.size());
                // Select mode starts only when there are items; the delete icon is removed and the
                // left button becomes Cancel through UpdateTitleConcnt.
                if (!selectMode && mlist.size() > 0) {

                    selectMode = true;
                    collectionAdapter.setSelectMode(selectMode);
                    llDelect.setVisibility(View.VISIBLE);
                    collectionBottomView.setVisibility(View.GONE);
                    immersiveActionBar.setRightBtnIcon(0, null);
                    UpdateTitleConcnt();
                }
            }
        });
    }

    /**
     * 弹出选择收藏分类
     */
    private void switchCollectionType() {
      PopupTableMenuCollection menu = new PopupTableMenuCollection( CollectionActivity.this,getTemporary());
        menu.showPopupWindow(R.id.AppWidget);
        menu.setOnExecutiveListener(new PopupTableMenuCollection.OnExecutiveListener() {
            @Override
            public void OnExecutiveListener(int index) {
                // Paging is reset before the request: clearing start and setting isFirstFromNet
                // makes the first response replace the previous type's items. Indexes without a
                // branch below keep the old title.
                isFirstFromNet = true;
                collectionRequest.start = "";
                 selectRequrst(index);
                setTemporary(index);
                if (index == 0) {
                    immersiveActionBar.setTitle(R.string.activity_collecosion);
                } else if (index == 1) {

                    immersiveActionBar.setTitle(R.string.act_publish_success_title);

                } else if (index == 2) {
                    immersiveActionBar.setTitle(R.string.tab_title_info);
                } else if (index == 3) {
                    immersiveActionBar.setTitle(R.string.act_article_title);
                } else if (index == 4) {
                    immersiveActionBar.setTitle(R.string.spot_record);
                } else if (index == 5) {
                    immersiveActionBar.setTitle(R.string.sport_ranking);
                } else if (index == 7) {
                    immersiveActionBar.setTitle(R.string.match_medal);
                }
            }
        });
    }


    /**
     * 执行网络请求
     *
     * @param favourite_type 表示收藏所属类型
     */
    public void selectRequrst(int favourite_type) {

        // Sets the type on the one shared request and installs a new listener on each call; the
        // scroll handler re-executes the same request for later pages, so those pages reuse this
        // type and listener.
        collectionRequest.favourite_type = favourite_type;
        collectionRequest.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onStart(BaseResponse response) {
                super.onStart(response);
                isExecutingRequest = true;
                // Any open dialog is closed first, then shown again with the loading text.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                dialog.setMsgText(R.string.loading);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                isExecutingRequest = false;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The error view replaces the list only when nothing, not even cache, is shown;
                // otherwise the current items stay visible.
                if (mlist.size() == 0) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                isExecutingRequest = false;
                TableList tableCollection = (TableList) response.getData();
                // No data came back: for a fresh query the list is emptied, e.g. a type with no
                // favourites, while for a later page the list is left as it is.
                if (null == tableCollection) {
                    if (isFirstFromNet) {
                        isFirstFromNet = false;
                        mlist.clear();
                        collectionAdapter.notifyDataSetChanged();
                    }
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    return;
                }
                // A fresh query drops cached or other-type items; later pages are appended to the
                // end.
                if (isFirstFromNet) {
                    isFirstFromNet = false;
                    mlist.clear();
                    mlist.addAll(tableCollection.getArrayList());
                } else {
                    mlist.addAll(tableCollection.getArrayList());
                }
                collectionAdapter.notifyDataSetChanged();
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Leaves the error view after a retry succeeds.
                multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
        collectionRequest.execute();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back in select mode only leaves select mode and drops the selection.
            if (selectMode) {
                selectMode = false;
                collectionAdapter.setSelectMode(selectMode);
                llDelect.setVisibility(View.GONE);
                collectionBottomView.setVisibility(View.VISIBLE);
                UpdateTitle();
                UpdateRight();
                // Clearing the adapter's selection means select mode starts empty the next time.
                collectionAdapter.cleanMapDate();
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.llDelect) {
            String voucher = "";
            map = collectionAdapter.getHashMap();
            // With nothing selected, a toast is shown and select mode stays open.
            if (map.size() == 0) {
                UIHelper.ToastErrorMessage(this, R.string.select_delete_collection);
                return;
            } else {
                collectionBottomView.setVisibility(View.VISIBLE);
                Iterator iterator = map.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    // Joins the IDs with a trailing comma, cut off below, e.g. {3→101, 5→205}
                    // gives "101,205"; the order follows the HashMap's iteration order.
                    voucher += entry.getValue() + ",";
                }
                // The selection is cleared before the request is sent; the items themselves leave
                // the list only when the reload after a successful delete arrives.
                collectionAdapter.cleanMapDate();
                deleteRequest(voucher.substring(0, voucher.length() - 1));
                collectionAdapter.notifyDataSetChanged();
                selectMode = false;
                collectionAdapter.setSelectMode(selectMode);
                llDelect.setVisibility(View.GONE);

                UpdateTitle();
                // Puts back the delete icon that entering select mode removed, with the same
                // handler UpdateRight installs.
                immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!selectMode && mlist.size() > 0) {
                            if (mlist.size() == 0) return;
                            selectMode = true;
                            collectionBottomView.setVisibility(View.GONE);
                            collectionAdapter.setSelectMode(selectMode);
                            llDelect.setVisibility(View.VISIBLE);
                            immersiveActionBar.setRightBtnIcon(0, null);
                            UpdateTitleConcnt();
                        }
                    }
                });
            }
        }
    }
    /**
     * 删除
     */
    public void deleteRequest(String voucher) {
        // Each delete builds its own request; voucher is one ID or a comma-separated list of IDs.
        delectRequst = new CollectionDoubleDelectRequst();
        delectRequst.setArticalId(voucher);
        delectRequst.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                dialog.setMsgText(R.string.now_delete);
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                dialog.dismiss();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dialog.dismiss();
                // Status 1 counts as success: paging is reset and the current type reloaded so the
                // removed items disappear; any other status only shows a toast and leaves the list
                // unchanged.
                if (response.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(CollectionActivity.this, R.string.msg_delete_success);
                    isFirstFromNet = true;
                    collectionRequest.start = "";
                    selectRequrst(getTemporary());
                } else {
                    UIHelper.ToastErrorMessage(CollectionActivity.this, R.string.msg_delete_failed);
                }
            }
        });
        delectRequst.execute();

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The footer row sits at position mlist.size() and is ignored.
        if (position == mlist.size()) {
            return;
        }
        KLog.d("onItemClick" + position);
        collectionInfo = (CollectionInfo) mlist.get(position);

        if (!selectMode) {
            //取出收藏数据并打开对应页面
            String fid = Long.toString(collectionInfo.favID);
            long clickID = collectionInfo.typeID;
            int linkType = collectionInfo.favType;
            String articalUrl = collectionInfo.articalUrl;
            // favType picks the screen: 1 opens the activity detail with typeID cast to int, 2 and
            // 3 open the article viewer with different last arguments, and 4, 5 and 7 open the
            // sport web page from articalUrl; any other type opens nothing.
            switch (linkType) {
                case 1:
                    //活动
                    UIHelper.startActViewDetail(CollectionActivity.this, (int) clickID, articalUrl);
                    break;
                case 2:
                    UIHelper.startWatchArticle(CollectionActivity.this, 0, clickID, articalUrl, 2);
                    break;
                case 3:
                    UIHelper.startWatchArticle(CollectionActivity.this, 0, clickID, articalUrl, 1);
                    break;
                case 4:
                    //记录
                    UIHelper.startSportWebBrowserActivity(CollectionActivity.this,collectionInfo.articalUrl,2);
                    break;
                case 5:
                    //排名
                    UIHelper.startSportWebBrowserActivity(CollectionActivity.this,collectionInfo.articalUrl,2);

                    break;
                case 7:
                    //勋章
                    UIHelper.startSportWebBrowserActivity(CollectionActivity.this,collectionInfo.articalUrl,2);
                    break;

            }
        } else {
            //多选模式下切换选中状态
            if (!map.containsKey(position)) {
                // Tapping toggles the position; on adding, the map is handed to the adapter so it
                // can draw the checked state, and either way the list is redrawn.
                map.put(position, collectionInfo.favID);
                collectionAdapter.setHashMap(map);
            } else {
                map.remove(position);
            }
            collectionAdapter.notifyDataSetChanged();
        }

    }
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, final View view, final int position, long id) {

        KLog.d("selectMode的值" + selectMode);
        int count = mlist.size();
        // A long press on the footer is consumed and does nothing.
        if (position == count) {
          return true ;
        }

        // In select mode a long press is consumed without showing the popup.
        if (!selectMode) {
            KLog.d("onItemLongClick" + position);
            View viewTop = LayoutInflater.from(CollectionActivity.this).inflate( R.layout.popup_collection_itmelongenvet,null);
            RelativeLayout ll_collect = (RelativeLayout) viewTop.findViewById(R.id.popup_moment_more_comment_collect);
            ImageView iv1 = (ImageView) viewTop.findViewById(R.id.arrow_collection_up);
            ImageView iv2 = (ImageView) viewTop.findViewById(R.id.arrow_collection_down);
            //布局响应监听
            ll_collect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the item at the long-pressed position when Delete is tapped and
                    // deletes only that favourite.
                    collectionInfo = (CollectionInfo) mlist.get(position);
                    deleteRequest(Long.toString(collectionInfo.favID));
                    popupWindow.dismiss();
                    collectionAdapter.notifyDataSetChanged();
                }
            });
            int deviceWidth = UIHelper.getScreenPixWidth(view.getContext());
            int statusHeight = UIHelper.getStatusHeight(view.getContext());

            int height = getResources().getDimensionPixelOffset(R.dimen.dp_46);
            // The popup spans the screen width and is dp_46 tall; the same height is used below to
            // place it above the row.
            popupWindow = new PopupWindow(viewTop, deviceWidth,height);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            // Setting a background drawable lets a touch outside close this focusable popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            int location[] = new int[2];
            Rect rect = new Rect();
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int top = rect.top;
            view.getLocationInWindow(location);
            KLog.d("location", location[1] + "locations" + top);
            // If the row's top is within dp_60 of the visible frame's top there is no room above
            // it, so the popup drops below the row with the up arrow; otherwise it is moved up by
            // row height plus popup height plus 2 pixels to sit above the row with the down arrow.
            // Example: a 120 px row and a 92 px popup give an offset of -214.
            if (location[1] <= top + getResources().getDimensionPixelOffset(R.dimen.dp_60)) {
                popupWindow.showAsDropDown(view, 0, -10);
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
            } else {
                popupWindow.showAsDropDown(view, 0, -(view.getHeight() + height + 2));
                iv2.setVisibility(View.VISIBLE);
                iv1.setVisibility(View.GONE);
            }
        }

        return true;

    }

    /**
     * Home-as-up leaves select mode when it is on, hiding the delete bar; otherwise it closes the
     * activity.
     */
    public void UpdateTitle() {
        immersiveActionBar.setDisplayHomeAsUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    selectMode = false;
                    collectionAdapter.setSelectMode(selectMode);
                    llDelect.setVisibility(View.GONE);
                } else {
                    finish();
                }
            }
        });
    }

    /**
     * While selecting, the left button becomes Cancel, which restores the same state as Back in
     * select mode: footer shown, delete icon back, selection cleared.
     */
    public void UpdateTitleConcnt() {
        immersiveActionBar.setLeftBtn(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectMode) {
                    selectMode = false;
                    collectionAdapter.setSelectMode(selectMode);
                    llDelect.setVisibility(View.GONE);
                    collectionBottomView.setVisibility(View.VISIBLE);
                    UpdateRight();
                    UpdateTitle();
                    collectionAdapter.cleanMapDate();
                }
            }
        });
    }

    /**
     * Restores the delete icon and its handler after select mode ends.
     */
    public void UpdateRight() {
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!selectMode && mlist.size() > 0) {
                    if (mlist.size() == 0) return;
                    selectMode = true;
                    collectionBottomView.setVisibility(View.GONE);
                    collectionAdapter.setSelectMode(selectMode);
                    llDelect.setVisibility(View.VISIBLE);
                    immersiveActionBar.setRightBtnIcon(0, null);
                    UpdateTitleConcnt();
                }
            }
        });

    }

    /**
     * Current favourite type, as set by the drop-down.
     */
    public int getTemporary() {
        return Temporary;
    }

    public void setTemporary(int temporary) {
        Temporary = temporary;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // Fetches the next page only when scrolling stops at the bottom, no request is running and
        // the last response reported more; after the first response isFirstFromNet is false, so
        // the results are appended.
        if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE &&
                isAtBottom &&  !isExecutingRequest && collectionRequest.hasmore) {
            collectionRequest.execute();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        KLog.d("onScroll 的参数","-firstVisibleItem-"+firstVisibleItem+"--visibleItemCount-"+visibleItemCount+"--totalItemCount-"+totalItemCount);
        // The bottom counts as reached when the visible rows reach the total, which includes the
        // footer; e.g. first 10 plus 8 visible is at least a total of 18.
        isAtBottom = (firstVisibleItem + visibleItemCount >= totalItemCount) ? true : false;
    }

}
