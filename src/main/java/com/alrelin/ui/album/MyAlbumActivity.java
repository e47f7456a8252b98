/*
 * Lists albums of one type and owner, as given by the "album_type" and "ref_id" extras. In show
 * mode a tap opens the album's photos. In select mode a tap returns the album id to the caller
 * with result code 111. The list request reports to this activity, which switches a MultiStateView
 * between its content state and an error page; a tap on the error page retries. The create button
 * asks for a name of at most 15 characters, creates a personal album for the logged-in user and
 * then refreshes the list.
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
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.album.AlbumInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.album.AlbumCreateRequest;
import com.alrelin.api.http.request.album.AlbumListRequest;
import com.alrelin.ui.main.WJBaseTableActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import java.util.ArrayList;

public class MyAlbumActivity extends WJBaseTableActivity {
    /**
     * mode_type values: show opens the photo list, select returns the tapped album to the caller.
     */
    public static final int MODE_TYPE_SHOW = 0;//普通浏览模式
    public static final int MODE_TYPE_SELECT = 1;//选择模式

    /**
     * album_type values sent with the list request and forwarded to the photo list screen.
     */
    public static final int ALBUM_TYPE_USER = 1;// 个人
    public static final int ALBUM_TYPE_ACT = 2;// 活动
    public static final int ALBUM_TYPE_CLUB = 3;// 俱乐部
    public static final int ALBUM_TYPE_CLUB_FROM_WEB = 4;// 俱乐部 (来自于网页版上传的)


    private Context context;
    private MyAlbumAdapter adapter;
    private AlbumListRequest req = new AlbumListRequest();
    private int mode_type;
    private int album_type;
    private long ref_id;
    private WJProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        progressDialog = new WJProgressDialog(this);
        setContentView(R.layout.activity_navigation_pulllist);
        immersiveActionBar.setDisplayHomeAsUp();
        Intent intent = getIntent();
        if (intent != null) {
            // The defaults -1, 0 and 0 mark missing extras, and any one of them closes the
            // activity.
            mode_type = intent.getIntExtra("mode_type", -1);
            album_type = intent.getIntExtra("album_type", 0);
            ref_id = intent.getLongExtra("ref_id", 0l);
        }
        if (intent == null || mode_type == -1 || album_type == 0 || ref_id == 0l) {
            finish();
            return;
        }

        setTitleView(R.string.my_album);

        // Assigned before any request runs, because onSuccess and onFailure call setViewState on
        // it.
        multiState = (MultiStateView) findViewById(R.id.multistate);
        // 状态1为出错页，点击后重新加载
        View view = multiState.getView(1);
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                    listView.manualRefresh();
                }
            });
        }
        // Type and owner are set once here; reload changes only start and count.
        req.setAlbum_type(album_type);
        req.setRef_id(ref_id);
        req.setOnResponseListener(this);
        // Only personal albums in show mode start from cached data, so the list has content before
        // the network reply arrives.
        if (mode_type == MODE_TYPE_SHOW && album_type == ALBUM_TYPE_USER) {
            // 普通浏览个人相册时先加载缓存数据
            arrayList = req.loadCache().getArrayList();
        }
        // Must come after the cache assignment above, because the adapter keeps the list instance
        // it is given.
        adapter = new MyAlbumAdapter(this, arrayList);
        super.bindPullListViewControl(R.id.lvRefresh, adapter);
        listView.manualRefresh();
        immersiveActionBar.setRightBtn(R.string.create, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPopupInputDialog();
                UIHelper.showInputMethod(context);
            }
        });
    }

    MultiStateView multiState;

    /**
     * Show mode opens the photos of the tapped album. Any other mode returns its albumID as
     * "SelectedAlbumID" with result code 111 and closes.
     */
    @Override
    public void OnItemClick(AdapterView<?> parent, View view, int position, long id) {
        final AlbumInfo item = (AlbumInfo) arrayList.get(position);
        if (mode_type == MODE_TYPE_SHOW) {
            UIHelper.startMyAlbumPhotosListActivity(context, item, album_type);
        } else {
            Intent intent = new Intent();
            intent.putExtra("SelectedAlbumID", item.albumID);
            setResult(111, intent);
            finish();
        }
    }

    /**
     * A pull refresh starts again from offset "0" with pages of 15.
     */
    @Override
    public void reload() {
        req.setStart("0");
        req.setCount(15);
        req.execute();
    }

    /**
     * Load-more sends the request with whatever start and count it already holds.
     */
    @Override
    public void loadmore() {
        req.execute();
    }

    /**
     * The error page replaces the list only when there is nothing to show; otherwise the existing
     * items stay visible.
     */
    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        if (arrayList.size() == 0) {
            multiState.setViewState(1);
        }
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        multiState.setViewState(MultiStateView.VIEW_STATE_CONTENT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result codes 1 and 3841 from screens started here both trigger a reload.
        if (resultCode == 1) {
            listView.manualRefresh();
        } else if (resultCode == 3841) {
            listView.manualRefresh();
        }
    }

    private void showPopupInputDialog() {
        // The limit is passed to the dialog and checked again in the callback before the create
        // request is sent.
        int maxLength = 15;
        PopupInputDialogWidget dialog = new PopupInputDialogWidget(this, maxLength);
        dialog.setTitle(R.string.new_album);
        dialog.setMessage(R.string.please_input_album_name);
        dialog.requestFocus();
        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // The input is trimmed first, so "  Trip  " is sent as "Trip", and input of only
                // spaces gets the empty-input toast.
                String title = popupObject.getValue().toString().trim();
                if (title != null && !title.isEmpty()) {
                    if (title.length() > 15) {
                        UIHelper.ToastErrorMessage(context, R.string.msg_input_word_max_length);
                    } else {
                        createAlbum(title);
                    }
                } else {
                    UIHelper.ToastErrorMessage(context, R.string.msg_input_content);
                }
            }
        });
        dialog.showPopupWindow();
    }

    /**
     * Always creates a personal album (type 1, the same value as ALBUM_TYPE_USER) owned by the
     * session user, whatever album_type and ref_id this screen was opened with. The progress
     * dialog is dismissed on every outcome, and only a status of 1 shows a success toast and
     * refreshes the list.
     */
    private void createAlbum(String title) {
        AlbumCreateRequest request = new AlbumCreateRequest();
        request.setAlbum_type(1L);
        request.setRef_id(WJSession.sharedWJSession().getUserid());
        request.setTitle(title);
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
                    UIHelper.ToastGoodMessage(context, R.string.album_create_success);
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
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                view = inflater.inflate(R.layout.act_item_my_album, null);
                holder.iv_avatar = (NetImageView) view.findViewById(R.id.iv_avatar);
                holder.tv_name = (EmojiTextView) view.findViewById(R.id.tv_name);
                holder.tv_count = (TextView) view.findViewById(R.id.tv_count);
                view.setTag(holder);
            } else {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            }

            final AlbumInfo item = (AlbumInfo) getItem(position);
            holder.iv_avatar.load160X160Image(item.cover, 0);
            holder.tv_name.setText(item.title);
            // With a nonzero look count, the row shows photo and look counts through one formatted
            // string. Otherwise it shows only the photo count joined to the unit text, for example
            // 5 followed by R.string.piece.
            if (item.lookCount != 0) {
                holder.tv_count.setText(getString(R.string.club_photo_count, item.photoCount, item.lookCount));
            } else {
                holder.tv_count.setText(item.photoCount + getString(R.string.piece));
            }
            return view;
        }

        public class ViewHolder {
            public NetImageView iv_avatar;
            public EmojiTextView tv_name;
            public TextView tv_count;
        }
    }
}
