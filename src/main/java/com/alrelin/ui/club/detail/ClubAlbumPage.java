/*
 * Shows a club's albums as a two-column grid inside a pull-to-refresh list, with a fixed
 * create-album entry at index 0 and the fetched albums after it. One ClubActAlbumListRequest, set
 * to album type 3 and the club ID, is reused for every fetch and reports back to this page's
 * onSuccess and onFailure. reload resets its start to "0", while loadmore leaves it as it is.
 * Cached results are shown at construction, before the first network refresh. Creating an album
 * goes from the input popup through createAlbum, and a successful create triggers reload.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.chat.store.ClubNewAblumMsgStore;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumCreateRequest;
import com.alrelin.api.http.request.album.ClubActAlbumListRequest;
import com.alrelin.ui.main.WJBaseView;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.GridSpaceItemDecoration;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.draglayout.DragTopLayout;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.pulltorefresh.Mode;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;
import com.alrelin.widget.pulltorefresh.RefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.xiaopan.assemblyadapter.AssemblyRecyclerAdapter;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * @comment 俱乐部活动相册页
 */
public class ClubAlbumPage extends WJBaseView implements View.OnClickListener {

    /**
     * Shared by reload and loadmore; its start field decides whether a fetch begins from the first
     * page.
     */
    private ClubActAlbumListRequest albumReq = new ClubActAlbumListRequest();

    private DragTopLayout draglayout;
    private boolean canDragout = true;
    private boolean isUpdate = false;
    private ClubInfo clubInfo;
    private Context context;
    /**
     * Placeholder kept as the first list entry; it is put back after every reload clears the list,
     * so the create cell stays first.
     */
    private AlbumInfo defaultAddInfo = new AlbumInfo();
    /**
     * The list handed to the adapter; the changes made in onSuccess are followed by
     * notifyDataSetChanged.
     */
    private List<Object> arrayList = new ArrayList<>();
    private WJProgressDialog progressDialog;
    private PullToRefreshRecyclerView ptrView;
    private View llPage;
    private GridLayoutManager layoutManager;
    MultiStateView multiState;

    private ClubDetailActivity.UpdateUiListener updateUiListener;

    public ClubAlbumPage(Context context, ClubInfo clubInfo) {
        super(context);
        this.context = context;
        layoutManager = new GridLayoutManager(context, 2);
        llPage = LayoutInflater.from(context).inflate(R.layout
                .activity_photo_pulllist_notitlebar_with_empty_view, null);


        multiState = (MultiStateView) llPage.findViewById(R.id.multistate);
        // The error view may be absent from the layout, hence the null check; tapping it returns
        // to the content view and retries the fetch.
        View view1 = multiState.getView(MultiStateView.VIEW_STATE_ERROR);
        if (view1 != null) {
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    ptrView.manualRefresh();
                }
            });
        }

        this.clubInfo = clubInfo;
        progressDialog = new WJProgressDialog(context);
        ptrView = (PullToRefreshRecyclerView) llPage.findViewById(R.id.lvRefresh);
        albumReq.setAlbum_type(3L);
        albumReq.setRef_id(clubInfo.clubID);
        albumReq.setOnResponseListener(this);

        // Cached pages fill the grid before any network reply arrives; the placeholder is then put
        // in front so the create cell comes first.
        arrayList = albumReq.loadCache().getArrayList();
        arrayList.add(0, defaultAddInfo);
        ptrView.getAdapter().setDataList(arrayList);
        // The create factory opens the name dialog, while the view factory below handles real
        // albums.
        ptrView.getAdapter().addItemFactory(new ClubAlbumItemCreateFactory(new Action0() {
            @Override
            public void call() {
                showPopupInputDialog();
            }
        }));
        ptrView.getAdapter().addItemFactory(new ClubAlbumItemViewFactory(new Action1<AlbumInfo>() {
            @Override
            public void call(AlbumInfo data) {
                // Marking the item as read in memory hides its unread marker at once, and the
                // store records the read state for this club and album; the long albumID is
                // narrowed to int for that call.
                UIHelper.startMyAlbumPhotosListActivity(getContext(), data, data.albumType, clubInfo);
                if (data.is_read == 0) {
                    data.is_read = 1;
                    ptrView.getAdapter().notifyDataSetChanged();
                    ClubNewAblumMsgStore.shareInstance().makeAsRead(clubInfo.clubID,
                            (int) data.albumID);
                }
            }
        }));

        ptrView.setOnRefreshListener(new RefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                reload();
            }

            @Override
            public void onPullUpToRefresh() {
                loadmore();
            }
        });
        // User pulls are disabled, so fetches run only through manualRefresh.
        ptrView.setCanPull(false);
        RecyclerView recycleView = ptrView.getRecycleView();
        // A grid manager with two spans is built here so that a span lookup can be attached to it.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                // Only the last adapter position spans both columns. For example, with the
                // placeholder and four albums (5 items), positions 0 to 3 take one column each and
                // position 4 takes the full row.
                return i == getAdapter().getItemCount() - 1 ? 2 : 1;
            }
        });
        recycleView.setLayoutManager(manager);
        int dimensionPixelSize = getContext().getResources().getDimensionPixelSize(R.dimen.dp10);
        // Adds dp10 spacing between the cells of the two-column grid.
        recycleView.addItemDecoration(new GridSpaceItemDecoration(2, dimensionPixelSize, true));
        ptrView.manualRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume while isUpdate is false, then restores the drag layout's touch
        // mode if a drag layout was attached.
        if (!isUpdate) {
            ptrView.manualRefresh();
        }
        if (draglayout != null) {
            draglayout.setTouchMode(canDragout);
        }
    }

    public void setUpdateUiListener(ClubDetailActivity.UpdateUiListener updateUiListener) {
        this.updateUiListener = updateUiListener;
    }

    @Override
    public View getView() {
        return llPage;
    }

    public void reload() {
        // Resetting start makes the shared request fetch from the first page.
        albumReq.start = "0";
        albumReq.execute();
    }

    public void loadmore() {
        albumReq.execute();
    }

    public void updateData() {
        // Pulling is enabled only around manualRefresh and switched off again straight after,
        // leaving the list non-pullable.
        ptrView.setCanPull(true);
        ptrView.manualRefresh();
        ptrView.setCanPull(false);
    }

    public void updateDataWithNoManual() {
        ptrView.manualRefresh();

    }

    @Override
    public void onFailure(BaseResponse resp) {
        super.onFailure(resp);
        // A size of 1 or less means only the placeholder, or nothing, is listed, so the error view
        // replaces an empty grid; albums already shown are kept.
        if (arrayList.size() <= 1) {
            multiState.setViewState(MultiStateView.VIEW_STATE_ERROR);
        }
        ptrView.onRefreshComplete();
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        super.onSuccess(resp);
        // The mode is read before onRefreshComplete and decides between replacing the list and
        // appending to it.
        boolean isReload = ptrView.getCurrentMode() == Mode.PULL_FROM_START;
        if (isReload) {
            // On a pull-from-start refresh the list is cleared and the placeholder is put back at
            // index 0 before any new albums are added.
            arrayList.clear();
            arrayList.add(defaultAddInfo);
        }
        ptrView.onRefreshComplete();
        if (resp.getStatus() == 1) {
            TableList tableList = (TableList) resp.getData();
            // A missing table list redraws whatever the list holds and returns early, leaving
            // hasMore and the UI listener untouched.
            if (tableList == null) {
                ptrView.getAdapter().notifyDataSetChanged();
                return;
            }
            boolean hasMore = tableList.getHasMore();
            ptrView.setHasMore(hasMore);
            // New albums are appended after the existing entries; on a reload that means directly
            // after the placeholder.
            arrayList.addAll(tableList.getArrayList());
            if (updateUiListener != null) {
                updateUiListener.updateUi();
            }
        } else {
            // A status other than 1 still shows the content view and notifies the listener; after
            // a reload the grid then holds only the placeholder.
            multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            if (updateUiListener != null) {
                updateUiListener.updateUi();
            }
            ptrView.setCanPull(false);
        }

        ptrView.getAdapter().notifyDataSetChanged();
        // Pulling is switched off on every success path that reaches this point.
        ptrView.setCanPull(false);
    }

    public AssemblyRecyclerAdapter getAdapter() {
        return ptrView.getAdapter();
    }

    public void setDraglayout(DragTopLayout draglayout) {
        this.draglayout = draglayout;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_write_article:
                showPopupInputDialog();
                break;
        }
    }

    /**
     * 创建相册的输入框
     */
    private void showPopupInputDialog() {

        // The stored context is cast to Activity, so this page must be built with an Activity
        // context or the cast throws.
        PopupInputDialogWidget popupInputDialogWidget = new PopupInputDialogWidget((Activity)
                context, 15);
        popupInputDialogWidget.setTitle(R.string.new_album);
        popupInputDialogWidget.requestFocus();
        popupInputDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject popupObject) {
                // Input is trimmed before the checks. For example, "  Trip  " becomes "Trip", 4
                // characters, within the 15-character limit, and is passed to createAlbum. Blank
                // input, or input over 15 characters, only shows a toast and the callback returns.
                String contentCmt = popupObject.getValue().toString().trim();
                if (contentCmt != null && !StringUtils.isEmpty(contentCmt)) {
                    if (contentCmt.length() > 15) {
                        UIHelper.ToastErrorMessage(context,
                                R.string.msg_input_word_max_length);
                        return;
                    }
                    createAlbum(contentCmt);

                } else {
                    UIHelper.ToastErrorMessage(context, R.string.msg_input_content);
                    return;
                }
            }
        });
        popupInputDialogWidget.showPopupWindow();
    }

    /**
     * 创建相册
     */
    private void createAlbum(String albumName) {
        // The request uses the same album type and club ID as the listing request.
        AlbumCreateRequest request = new AlbumCreateRequest();
        request.setAlbum_type(3L);
        request.setRef_id(clubInfo.clubID);
        request.setTitle(albumName);
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse resp) {
                // The progress dialog opened here is dismissed on every outcome below, each time
                // after an isShowing check.
                progressDialog.show();
            }

            @Override
            public void onFailure(BaseResponse resp) {
                UIHelper.ToastErrorMessage(context, resp.getError_msg());
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(BaseResponse resp) {
                if (resp.getStatus() == 1) {
                    UIHelper.ToastGoodMessage(context, R.string.album_create_success);
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    // Refetches from the first page so that the list includes the new album.
                    reload();
                } else {
                    UIHelper.ToastErrorMessage(context, resp.getError_msg());
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
        });
        request.executePost();
    }

    /**
     * Plain BaseAdapter for list-style views; it binds AlbumInfo items with the same rules as
     * ClubAlbumView but inflates the add-item layout.
     */
    public class ClubDetailAlbumItemAdapter extends BaseAdapter {

        private List<Object> items;
        private LayoutInflater inflater;
        private Context context;

        public List<Object> getItems() {
            return items;
        }

        public void setItems(ArrayList<Object> items) {
            // Clears and refills the list given to the constructor, so the caller's list changes
            // too, because the constructor keeps that reference rather than a copy.
            this.items.clear();
            this.items.addAll(items);

        }

        public ClubDetailAlbumItemAdapter(Context context, ArrayList<Object> items) {
            this.items = items;

            this.inflater = LayoutInflater.from(context);
            this.context = context;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            // Holder reuse: a new view is inflated and its children are looked up once, and
            // recycled views take the holder from their tag.
            if (convertView == null) {
                vh = new ViewHolder();
            } else {
                vh = (ViewHolder) convertView.getTag();
            }
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.club_item_club_detail_album_add, null);
                vh.iv_club_avatar = (NetImageView) convertView.findViewById(R.id.iv_club_avatar);
                vh.tv_act_content = (EmojiTextView) convertView.findViewById(R.id.tv_act_content);
                vh.tv_photo_count = (TextView) convertView.findViewById(R.id.tv_photo_count);
                vh.tv_new = (TextView) convertView.findViewById(R.id.tv_new);
                convertView.setTag(vh);
            }
            // Every entry is cast to AlbumInfo, so any other type in items throws
            // ClassCastException.
            AlbumInfo pItem = (AlbumInfo) getItem(position);

            vh.iv_club_avatar.load160X160Image(pItem.cover, 0);
            vh.tv_act_content.setText(pItem.title);
            // Same count format as ClubAlbumView: both counts when lookCount is nonzero, otherwise
            // photoCount followed by the piece string.
            if (pItem.lookCount != 0) {
                vh.tv_photo_count.setText(context.getString(R.string.club_photo_count,
                        pItem.photoCount, pItem.lookCount));
            } else {
                vh.tv_photo_count.setText(pItem.photoCount + context.getString(R.string.piece));
            }

            vh.tv_new.setVisibility(pItem.is_read == 0 ? View.VISIBLE : View.INVISIBLE);

            return convertView;
        }

        @Override
        public long getItemId(int position) {
            // Positions double as IDs, so an ID is not stable when the list changes.
            return position;
        }


        class ViewHolder {
            public NetImageView iv_club_avatar;
            public EmojiTextView tv_act_content;
            public TextView tv_photo_count;
            public TextView tv_new;
        }

    }

}
