/*
 * Lets the user pick albums from a club's list and delete them after a confirmation. onCreate
 * reads the club id, wires the list request's responses back to this activity and triggers the
 * first refresh. The header checkbox and the row clicks both write the `selected` flag on the
 * shared `AlbumInfo` items, and the adapter only reads that flag. The delete button joins the
 * selected ids into one comma string, confirms through a popup, posts the delete request and then
 * refreshes. onSuccess switches between the list and an empty placeholder depending on whether any
 * items came back.
 */
package com.alrelin.ui.album;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.ClubEmptyAlbumDeleteRequest;
import com.alrelin.api.http.request.album.ClubEmptyAlbumListRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.ArrayList;

/**
 * 活动相册管理页面
 */

public class ClubActAlbumListActivity extends WJBaseTableActivity {
    /**
     * Kept separately so the anonymous listeners can pass the activity to toasts.
     */
    private Context context;
    /**
     * Read from the "clubId" extra; a value of 0 is treated as missing and closes the activity.
     */
    private int clubId;

    /**
     * Inflated before the list is bound because bindPullListViewControl takes it as the list
     * header.
     */
    private View headerView;

    private RelativeLayout rl_empty;//空占位布局
    private TextView tv_empty_tips1;//空占位文案
    /**
     * Holds the header's select-all row; it stays hidden until a load returns at least one album.
     */
    private RelativeLayout rl_content;

    private MyAlbumAdapter adapter;
    /**
     * Reused for every reload and load-more; its response comes back to this activity's onSuccess.
     */
    private ClubEmptyAlbumListRequest req = new ClubEmptyAlbumListRequest();
    /**
     * Mirrors whether every loaded item is selected; it is kept in step by OnItemClick and by
     * clicks on the header.
     */
    private CheckBox cb_all;//header中的全选


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The progress dialog is created before any request can start, because deleteReq's onStart
        // shows it.
        super.onCreate(savedInstanceState);
        context = this;
        progressDialog = new WJProgressDialog(this);
        setContentView(R.layout.activity_club_empty_act_album_pulllist);
        // Both init calls must run before bindPullListViewControl, which needs headerView and
        // later triggers onSuccess, which uses rl_empty, tv_empty_tips1 and rl_content.
        initView();
        initHeaderView();

        immersiveActionBar.setDisplayHomeAsUp();
        Intent intent = getIntent();
        if (intent != null) {
            clubId = intent.getIntExtra("clubId", 0);
        }
        // A missing intent or a club id of 0 ends the activity before any request is built.
        if (intent == null || clubId == 0) {
            finish();
            return;
        }
        setTitleView(R.string.title_delete_club_album);
        req.clubId = clubId;
        req.setOnResponseListener(this);
        // The adapter gets the list instance held at this point, so the rows show whatever
        // onSuccess leaves in that same list.
        adapter = new MyAlbumAdapter(this, arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, headerView, adapter, false);

        // Starts the first load through the pull list, which calls reload.
        listView.manualRefresh();
        immersiveActionBar.setRightBtn(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty string means nothing is selected, so only a warning toast is shown and
                // no dialog opens.
                String ids = getSelectedAlbums();
                if (StringUtils.isEmpty(ids)) {
                    UIHelper.ToastErrorMessage(context, R.string.please_select_the_album_what_need_removed);
                } else {
                    showPopupCfmDeleteDialog(ids);
                }
            }
        });
    }

    /**
     * The whole header row is the click target, so the checkbox state is flipped in code here
     * instead of by a touch on the checkbox itself.
     */
    private void initHeaderView() {
        headerView = LayoutInflater.from(this).inflate(R.layout.include_club_empty_act_album_header, null);
        cb_all = (CheckBox) headerView.findViewById(R.id.cb);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isChecked = cb_all.isChecked();
                cb_all.setChecked(!isChecked);
                KLog.d("album------" + cb_all.isChecked());
                // Pushes the new header state into every item, and notifyDataSetChanged redraws
                // the row checkboxes from those flags.
                checkOrUnCheckAll();
                adapter.notifyDataSetChanged();
            }
        });
        rl_content = (RelativeLayout) headerView.findViewById(R.id.rl_content);
        rl_content.setVisibility(View.GONE);
    }

    /**
     * Sets every loaded item's flag to match the header checkbox, so a select-all covers only
     * items already loaded.
     */
    private void checkOrUnCheckAll() {
        for (int i = 0; i < arrayList.size(); i++) {
            AlbumInfo albumInfo = (AlbumInfo) arrayList.get(i);
            albumInfo.selected = cb_all.isChecked() ? true : false;
        }
    }

    private void initView() {
        rl_empty = (RelativeLayout) findViewById(R.id.rl_empty);
        tv_empty_tips1 = (TextView) findViewById(R.id.tv_empty_tips1);
    }

    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is used as an index into arrayList as it stands.
        AlbumInfo albumInfo = (AlbumInfo) arrayList.get(position);
        KLog.d("album-----" + albumInfo.title);
        albumInfo.selected = albumInfo.selected == true ? false : true;
        adapter.notifyDataSetChanged();
        // After the toggle, the header is checked only if every item is now selected, so
        // deselecting one row also clears select-all.
        cb_all.setChecked(isSelectedAll());
    }

    /**
     * reload and loadmore send the same request with the clubId from onCreate; no paging fields
     * are set in this class.
     */
    @Override
    public void reload() {
        req.execute();
    }

    @Override
    public void loadmore() {
        req.execute();
    }

    /**
     * Builds a comma list of selected album ids: items 12 and 34 selected give ",12,34", and the
     * leading comma is stripped to give "12,34". With nothing selected the result is an empty
     * string.
     */
    private String getSelectedAlbums() {
        String ids = "";
        for (int i = 0; i < arrayList.size(); i++) {
            AlbumInfo albumInfo = (AlbumInfo) arrayList.get(i);
            if (albumInfo.selected) {
                ids += "," + albumInfo.albumID;
            }
        }
        if (ids.startsWith(",")) {
            ids = ids.substring(1);
        }
        KLog.d("album----0-" + ids);
        KLog.d("album----0-" + ids.split(",").length);
        return ids;
    }

    /**
     * Returns true for an empty list, because no item can fail the check.
     */
    private boolean isSelectedAll() {
        for (int i = 0; i < arrayList.size(); i++) {
            AlbumInfo albumInfo = (AlbumInfo) arrayList.get(i);
            if (!albumInfo.selected) {
                return false;
            }
        }
        return true;
    }

    /**
     * The album count in the message is the number of comma parts, so "12,34" shows 2.
     */
    private void showPopupCfmDeleteDialog(final String ids) {
        PopupDialogWidget dialog = new PopupDialogWidget(this);
        dialog.setMessage(getString(R.string.sure_remove_club_album, ids.split(",").length));
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // The ids are checked again inside the confirm callback before the delete is sent.
                if (StringUtils.isEmpty(ids)) {
                    UIHelper.ToastErrorMessage(context, R.string.please_select_the_album_what_need_removed);
                } else {
                    deleteReq(ids);
                }
            }
        });
        dialog.showPopupWindow();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // A status other than 1 is reported through ErrorUtils using the error code and message,
        // and the views stay as they were.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(context, ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
        } else {
            // An empty result hides the header row and the list, shows the placeholder with the
            // request's lastRemoveTime, and hides the delete button.
            if (arrayList.size() == 0) {
                rl_content.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                rl_empty.setVisibility(View.VISIBLE);
                tv_empty_tips1.setText(getString(R.string.tips_album_clean1, DateTimeUtils.smartTime2(req.lastRemoveTime, false)));
                immersiveActionBar.getRightBtn().setVisibility(View.GONE);
            } else {
                rl_content.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                rl_empty.setVisibility(View.GONE);
            }
        }
    }

    private WJProgressDialog progressDialog;

    /**
     * Posts all selected ids as one comma string in album_id. The progress dialog is dismissed on
     * failure and on both success branches, and only a status of 1 triggers a refresh, which runs
     * onSuccess's empty-list check again.
     */
    private void deleteReq(final String album_id) {
        ClubEmptyAlbumDeleteRequest request = new ClubEmptyAlbumDeleteRequest();
        request.album_id = album_id;
        request.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse response) {
                progressDialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                UIHelper.ToastErrorMessage(context, response.getError_msg());
                if (progressDialog.isShowing()) progressDialog.dismiss();
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                    listView.manualRefresh();
                } else {
                    UIHelper.ToastErrorMessage(context, response.getError_msg());
                    if (progressDialog.isShowing()) progressDialog.dismiss();
                }
            }

        });
        request.executePost();


    }

    /**
     * Rows only reflect each AlbumInfo's selected flag, so a selection stays with its item when a
     * row view is recycled.
     */
    public class MyAlbumAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        private ArrayList<Object> arrayList;
        private Context context;

        public MyAlbumAdapter(Context context, ArrayList<Object> arrayList) {
            this.context = context;
            inflater = LayoutInflater.from(context);
            this.arrayList = arrayList;
        }

        @Override
        public int getCount() {
            return arrayList.size();
        }

        @Override
        public Object getItem(int position) {
            return arrayList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position is used as the id because the list has no separate key here.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            // Rows are inflated once and then reused through the ViewHolder stored as the view
            // tag, which avoids repeated findViewById calls.
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.listitem_club_empty_act_album, null);
                holder.iv_avatar = (NetImageView) view.findViewById(R.id.iv_avatar);
                holder.tv_name = (EmojiTextView) view.findViewById(R.id.tv_name);
                holder.tv_time = (TextView) view.findViewById(R.id.tv_time);
                holder.cb = (CheckBox) view.findViewById(R.id.cb);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            final AlbumInfo item = (AlbumInfo) getItem(position);
            holder.iv_avatar.load160X160Image(item.cover, 0);
            holder.tv_name.setText(item.title);
            holder.tv_time.setText(DateTimeUtils.smartTime2(item.createTime, false));
            holder.cb.setChecked(item.selected);
            return view;
        }

        public class ViewHolder {
            public NetImageView iv_avatar;
            public EmojiTextView tv_name;
            public TextView tv_time;
            public CheckBox cb;
        }
    }
}
