/*
 * Shows the detail screen for one face package and lets the user download it. onCreate reads the
 * package id and title from the launching Intent, binds the views into a Holder, and initData
 * sends the detail request. onSuccess routes replies by request type. Type 1 fills the views from
 * the returned FaceDetailInfo, builds the face grid and then registers a MsgReceiver for download
 * progress broadcasts; type 2 is the reply to the add request sent from onItemAdd. The download,
 * blocked-download, progress, install and downloaded controls are switched by calling hideAll
 * first and then showing one of them, and download clicks hand the Holder and this activity to the
 * download service inside a DownTaskInfo.
 */
package com.alrelin.widget.emoInput;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.download.DownTaskInfo;
import com.alrelin.widget.download.DownloadQueue;
import com.alrelin.widget.download.Downloader;
import com.alrelin.widget.gif.GifManager;

public class FaceDetailActivity extends WJBaseActivity implements Downloader.OnItemFaceAdd {

    /**
     * Intent extra key for the first title; the title is replaced by the package name once the
     * details arrive.
     */
    public static final String FACE_DETAILS_TITLE = "name";

    /**
     * Intent extra key for the package id that is sent with the detail request.
     */
    public static final String PACKAGE_ID = "package_id";

    private Holder holder;

    private String packageId;

    /**
     * Stays null until a type 1 response is parsed; the click handlers and MsgReceiver read it, so
     * the receiver is registered only after this is set.
     */
    private FaceDetailInfo data;
    /**
     * Set in initData and passed to download tasks as mParent1.
     */
    public FaceDetailActivity act;
    /**
     * One request object is reused for every onItemAdd call; its request type 2 routes the reply
     * to onResponseFaceAdd.
     */
    private MyFaceAddRequest myFaceAddRequest = new MyFaceAddRequest();
    private FaceDetailRequest faceDetailReq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared ImageLoader is set up each time this screen is created, and onDestroy clears
        // its memory cache.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).build();
        ImageLoader.getInstance().init(config);
        setContentView(R.layout.activity_face_detail);
        Intent intent = getIntent();
        packageId = intent.getStringExtra(PACKAGE_ID);
        String name = intent.getStringExtra(FACE_DETAILS_TITLE);
        // Shows the name from the Intent until onResponseFaceDetail replaces it with the server's
        // package name.
        setTitleView(name);

        holder = new Holder();
        holder.faceGrid = (GridViewNotScroll) findViewById(R.id.faceGrid);
        holder.banner = (NetImageView) findViewById(R.id.banner);
        holder.chargeLabel = (TextView) findViewById(R.id.chargeLabel);
        holder.copyRightLabel = (TextView) findViewById(R.id.copyRightLabel);
        holder.descLabel = (TextView) findViewById(R.id.descLabel);
        holder.dlBtn = (Button) findViewById(R.id.dlBtn);
        holder.dlBtn1 = (Button) findViewById(R.id.dlBtn1);
        holder.dldBtn = (Button) findViewById(R.id.dldBtn);
        holder.installBtn = (ImageView) findViewById(R.id.installBtn);
        holder.faceLabelLogo = (ImageView) findViewById(R.id.faceLabel);
        holder.faceName = (TextView) findViewById(R.id.faceName);
        holder.levelLabel = (TextView) findViewById(R.id.levelLabel);
        holder.pro = (ProgressBar) findViewById(R.id.pro);
        holder.levelIcon = (NetImageView) findViewById(R.id.icon_level);
        // Progress broadcasts carry a percentage, so a maximum of 100 lets the value be shown as
        // it arrives.
        holder.pro.setMax(100);
        initData();

        GifManager.shareInstance().start();
    }

    /**
     * Request type 1 lets onSuccess tell the detail reply apart from the add reply (type 2); the
     * reply comes back to this activity's onSuccess.
     */
    public void initData() {
        act = this;
        faceDetailReq = new FaceDetailRequest();
        faceDetailReq.setRequestType(1);
        faceDetailReq.setOnResponseListener(this);
        faceDetailReq.setPackageId(packageId);
        faceDetailReq.execute();
    }

    /**
     * Groups the screen's views so that the download task can reach them through
     * DownTaskInfo.faceDetailHolder.
     */
    public class Holder {
        public ImageView faceLabelLogo;
        public TextView faceName;
        public TextView levelLabel;
        public TextView copyRightLabel;
        public TextView descLabel;
        public NetImageView banner;
        public TextView chargeLabel;
        public GridViewNotScroll faceGrid;
        public ProgressBar pro;
        public Button dlBtn;
        public Button dlBtn1;
        public Button dldBtn;
        public ImageView installBtn;
        public NetImageView levelIcon;
    }

    @Override
    protected void onDestroy() {
        // The receiver is created only after a successful detail reply, so it can still be null
        // here.
        if (msgReceiver != null)
            unregisterReceiver(msgReceiver);
        super.onDestroy();
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Handles "com.alrelin.service.RECEIVER" broadcasts that carry "progress" and "packageId"
     * extras.
     */
    public class MsgReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int progress = intent.getIntExtra("progress", 0);
            String pid = intent.getStringExtra("packageId");

            // Broadcasts for other packages are ignored, and the case of the id is ignored in the
            // match; a missing packageId extra gives null, which never matches.
            if (!data.getPackageID().equalsIgnoreCase(pid)) {
                return;
            }

            // Only a package that still has an entry in the download queue updates the screen.
            if (DownloadQueue.getQueueItem(pid) == null)
                return;

            hideAll(holder);

            // Example: a progress of 42 shows the bar at 42, and a progress of 100 hides the bar
            // and shows the downloaded button; a missing extra counts as 0 and shows an empty bar.
            if (progress < 100) {
                holder.pro.setVisibility(View.VISIBLE);
                holder.pro.setProgress(progress);
            } else {
                holder.dldBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    private MsgReceiver msgReceiver;

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Any status other than 1 only shows the mapped error as a toast, leaving the views
        // unchanged and registering no receiver.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(getBaseContext(),
                    ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
        } else {
            int type = response.getRequestType();
            switch (type) {
                case 1:
                    onResponseFaceDetail(response);
                    // The receiver is registered after onResponseFaceDetail so that the data field
                    // it reads is already filled.
                    msgReceiver = new MsgReceiver();
                    IntentFilter filter = new IntentFilter();
                    filter.addAction("com.alrelin.service.RECEIVER");
                    registerReceiver(msgReceiver, filter);
                    break;
                case 2:
                    onResponseFaceAdd(response);
                    break;
                default:
                    break;
            }
        }
    }

    private void onResponseFaceDetail(BaseResponse response) {
        data = (FaceDetailInfo) response.getData();
        holder.banner.loaderImage(data.getBanner());
        holder.faceName.setText(data.getName());
        setTitleView(data.getName());
        holder.chargeLabel.setText(data.getButtonText());
        holder.levelLabel.setText(data.getIllustration().getContent());
        // Any non-empty color string selects light red; the color value itself is never applied.
        if (!StringUtils.isEmpty(data.getIllustration().getColor())) {
            holder.levelLabel.setTextColor(getResources().getColor(R.color.light_red));
        } else {
            holder.levelLabel.setTextColor(getResources().getColor(R.color.gray));
        }

        String levelImg = data.getIllustration().getImg();
        if (!StringUtils.isEmpty(levelImg)) {
            holder.levelIcon.loaderImage(levelImg);
            holder.levelIcon.setVisibility(View.VISIBLE);
        } else {
            holder.levelIcon.setVisibility(View.GONE);
        }

        holder.descLabel.setText(data.getDescription());
        holder.copyRightLabel.setText(data.getCopyright());

        FaceGridItemAdapter mAdapter = new FaceGridItemAdapter(this, data);
        holder.faceGrid.setAdapter(mAdapter);
        holder.faceGrid.setSelector(R.drawable.transparent);
        holder.faceGrid.setLongClickable(true);
        holder.faceGrid.setOnItemLongClickListener(new ItemLongClickListener());

        hideAll(holder);
        // Picks the control: added and marked downloaded in LocalStore gives the downloaded
        // button; added but not downloaded gives the install button; not added but downloadable
        // gives the download button; otherwise the blocked button, which only shows
        // data.getTips().
        if (data.getIsAdded() == 1) {// 已添加
            if (LocalStore.shareInstance().getPackageIsDown(data.getPackageID()) == 1) {// 已经下载完毕
                holder.dldBtn.setVisibility(View.VISIBLE);
            } else {// 还有安装过,同时提供点击安装操作
                holder.installBtn.setVisibility(View.VISIBLE);
                holder.installBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Both click handlers build the same task, carrying the progress bar and
                        // Holder that the download code updates.
                        DownTaskInfo info = new DownTaskInfo();
                        info.packageId = data.getPackageID();
                        info.zipUrl = data.getUrl();
                        info.proBar = holder.pro;
                        info.faceDetailHolder = holder;
                        info.mParent1 = act;
                        info.type = DownTaskInfo.TYPE_ITEM_DETAIL;
                        WJApplication.downService.download(info);

                        // Switches to the progress bar at once; later broadcasts and unZipComplete
                        // move it on from there.
                        hideAll(holder);
                        holder.pro.setVisibility(View.VISIBLE);
                    }
                });
            }
        } else {
            if (data.getIsAllowDownload() == 1) {
                holder.dlBtn.setVisibility(View.VISIBLE);
                holder.dlBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {

                        DownTaskInfo info = new DownTaskInfo();
                        info.packageId = data.getPackageID();
                        info.zipUrl = data.getUrl();
                        info.proBar = holder.pro;
                        info.faceDetailHolder = holder;
                        info.mParent1 = act;
                        info.type = DownTaskInfo.TYPE_ITEM_DETAIL;
                        WJApplication.downService.download(info);

                        hideAll(holder);
                        holder.pro.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                holder.dlBtn1.setVisibility(View.VISIBLE);
                holder.dlBtn1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        UIHelper.ToastErrorMessage(getApplicationContext(), data.getTips());
                    }
                });
            }

        }


    }

    /**
     * Hides all five state controls, so that the caller can then show the single control it needs.
     */
    private void hideAll(Holder holder) {
        holder.dlBtn.setVisibility(View.GONE);
        holder.dlBtn1.setVisibility(View.GONE);
        holder.pro.setVisibility(View.GONE);
        holder.dldBtn.setVisibility(View.GONE);
        holder.installBtn.setVisibility(View.GONE);
    }

    /**
     * Returning true marks every item long press on the grid as handled; the preview itself comes
     * from FaceGridItemAdapter's listeners on each cell.
     */
    class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view,
                                       int position, long id) {
            return true;
        }
    }

    private void onResponseFaceAdd(BaseResponse response) {
        // the parsed result is not used
        Integer.valueOf(response.getData().toString());
    }

    @Override
    public void updateProgress(int value) {

    }

    @Override
    public void updateComplete() {

    }

    /**
     * Called once the package is unpacked; it replaces the progress bar with the downloaded button
     * without calling hideAll.
     */
    @Override
    public void unZipComplete() {

        if (holder != null) {
            holder.pro.setVisibility(View.GONE);
            holder.dldBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemAdd(String packageId) {
        // 首先添加
        myFaceAddRequest.setPackageID(packageId);
        // Type 2 sends the reply to onResponseFaceAdd through onSuccess.
        myFaceAddRequest.setRequestType(2);
        myFaceAddRequest.execute();
    }
}
