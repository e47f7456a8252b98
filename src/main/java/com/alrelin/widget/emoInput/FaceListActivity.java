/*
 * Shows the sticker shop: a banner pager in a list header above the package list, both filled from
 * one request's response. onCreate builds the views, registers a broadcast receiver for download
 * progress and starts the type-1 shop request. onSuccess routes responses by request type, sending
 * type 1 to the list and type 2 to the add handler. Download rows are tied to this screen through
 * DownloadQueue tasks that hold a row's progress bar and holder, which the receiver updates as
 * progress broadcasts arrive.
 */
package com.alrelin.widget.emoInput;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.ListUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.download.DownTaskInfo;
import com.alrelin.widget.download.DownloadQueue;
import com.alrelin.widget.download.Downloader;

public class FaceListActivity extends WJBaseActivity implements Downloader.OnItemFaceAdd, AdapterView.OnItemClickListener {

    private Context mContext;
    private ListView listView;
    private FaceListAdapter faceListAdapter;

    private FaceShopListInfo data;

    private MsgReceiver msgReceiver;
    protected WJProgressDialog dialog;
    private FaceShopListRequest faceShopListRequest = new FaceShopListRequest();
    private MyFaceAddRequest myFaceAddRequest = new MyFaceAddRequest();

    private AutoScrollViewPager viewPager;//广告轮播
    private ImagePagerAdapter bannerAdapter;//广告适配器


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        setContentView(R.layout.activity_face_list);
        setTitleView(R.string.face_title);
        dialog = new WJProgressDialog(this);
        listView = (ListView) findViewById(R.id.faceList);
        View headerView = LayoutInflater.from(this).inflate(R.layout.header_face_list, null);
        // 设置BannerPager高度相对屏幕的宽度
        viewPager = (AutoScrollViewPager) headerView.findViewById(R.id.view_pager);
        int screenWidth = UIHelper.getScreenPixWidth(this);
        // Keeps the banner at a 720:270 ratio of the screen width in integer pixels, e.g. a width
        // of 1080 gives 1080 * 270 / 720 = 405 high.
        int viewPageHeight = screenWidth * 270 / 720;
        LinearLayout.LayoutParams viewPageParams = new LinearLayout.LayoutParams(screenWidth, viewPageHeight);
        viewPager.setLayoutParams(viewPageParams);
        // The header takes list position 0, which is why the row click handler below subtracts
        // one.
        listView.addHeaderView(headerView);

        immersiveActionBar.setTitleBarBtn(getResources().getString(R.string.manager), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UIHelper.startMyFaceListActivity(FaceListActivity.this);
            }
        });

        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setRightBtnIcon(R.drawable.icon_abc_setting, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.startMyFaceListActivity(FaceListActivity.this);
            }
        });

        // Registered here and unregistered in onDestroy, so progress updates are only received
        // while this activity exists.
        msgReceiver = new MsgReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.alrelin.service.RECEIVER");
        registerReceiver(msgReceiver, intentFilter);

        initData();
    }

    /**
     * Reuses the single add request and marks it type 2, the case onSuccess routes to
     * onResponseFaceAdd.
     */
    @Override
    public void onItemAdd(String packageId) {
        System.out.println("可以发送请求了");
        myFaceAddRequest.setPackageID(packageId);
        myFaceAddRequest.setRequestType(2);
        myFaceAddRequest.execute();
    }

    /**
     * Banner click callback registered on the banner adapter; position indexes straight into the
     * banner list, and a null entry is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FaceInfo bannerInfo = data.getBanners().get(position);
        if (bannerInfo != null) {
            UIHelper.startFaceDetailActivity(mContext, bannerInfo.getPackageID(), bannerInfo.getName());
        }

    }

    /**
     * Receives download progress broadcasts carrying an int progress extra (0 when absent) and a
     * packageId, and updates the list row whose TYPE_LIST_ITEM task is queued for that package.
     */
    public class MsgReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            int downloadProgress;
            String packageId;
            downloadProgress = intent.getIntExtra("progress", 0);
            packageId = intent.getStringExtra("packageId");

            System.out.println("拿到进度，更新UI-----------" + downloadProgress + "------" + packageId);

            DownTaskInfo downTask = DownloadQueue.getQueueItem(packageId, DownTaskInfo.TYPE_LIST_ITEM);

            // No list-row task for this package means no row to update, so the broadcast is
            // dropped.
            if (downTask == null) {
                return;
            }

            if (downloadProgress < 100) {
                downTask.proBar.setProgress(downloadProgress);
            } else {
                // At 100 or more the row swaps its progress bar for the status logo and the task
                // leaves the queue, so later broadcasts for it are ignored.
                downTask.faceListHolder.downloadPro.setVisibility(View.GONE);
                downTask.faceListHolder.statusLogo.setVisibility(View.VISIBLE);
                DownloadQueue.remove(packageId);
            }

        }
    }

    private void initData() {
        faceShopListRequest.setOnResponseListener(this);
        // Type 1 is the value onSuccess matches to load the shop list.
        faceShopListRequest.setRequestType(1);
        // Dismissed in the type-1 success branch below, or when a response reports failure.
        dialog.show();
        faceShopListRequest.execute();
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // A failure of either request type closes the dialog.
        dialog.dismiss();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Any status other than 1 counts as failure for both request types: the error text is
        // shown as a toast and the progress dialog is closed.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(getBaseContext(), ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
            dialog.dismiss();
            return;
        }

        switch (response.getRequestType()) {
            case 1:
                onResponseFaceShopList(response);
                dialog.dismiss();
                break;
            case 2:
                onResponseFaceAdd(response);
                break;
            default:
                break;
        }
    }

    /**
     * 加载banner和表情列表
     *
     * @param response
     */
    private void onResponseFaceShopList(BaseResponse response) {

        // Kept in a field because both click handlers read banners and faces from it later.
        data = (FaceShopListInfo) response.getData();
        // 设置banner广告
        if (data.getBanners() == null || data.getBanners().size() == 0) {
            viewPager.setVisibility(View.GONE);
        } else {
            viewPager.setVisibility(View.VISIBLE);
            bannerAdapter = new ImagePagerAdapter(getApplicationContext(),
                    data.getBanners());
            bannerAdapter.setInfiniteLoop(false);
            viewPager.setAdapter(bannerAdapter);
            // Set the current position to "middle" item of fake pagers.
            viewPager.setCurrentItem(Integer.MAX_VALUE / 2 - (Integer.MAX_VALUE / 2) % ListUtils.getSize(data.getBanners()));
            viewPager.setInterval(3000);
            viewPager.startAutoScroll();
            bannerAdapter.setOnItemClickListener(this);
        }
        //  表情店列表
        if (data.getFaces() != null && data.getFaces().size() != 0) {
            faceListAdapter = new FaceListAdapter(this, data.getFaces());
            listView.setAdapter(faceListAdapter);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position - 1 skips the header row, so the first package row maps to faces
                    // index 0.
                    FaceInfo info = data.getFaces().get(position - 1);

                    UIHelper.startFaceDetailActivity(parent.getContext(), info.getPackageID(), info.getName());
                }
            });

        }
    }

    private void onResponseFaceAdd(BaseResponse response) {
        String text = response.getData().toString();
        int is = Integer.valueOf(text);

    }

    @Override
    protected void onPause() {
        super.onPause();
        viewPager.stopAutoScroll();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the scroll stopped in onPause and rebinds every row, so each row re-reads its
        // download state from DownloadQueue and LocalStore in getView.
        viewPager.startAutoScroll();
        if (faceListAdapter != null)
            faceListAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void unZipComplete() {

    }

    @Override
    public void updateProgress(int progress) {

    }

    @Override
    public void updateComplete() {

    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy, balancing the registration in onCreate.
        unregisterReceiver(msgReceiver);
        super.onDestroy();
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
        }
    }

}
