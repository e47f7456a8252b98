/*
 * Shows the device's photos in a grid so the user can pick some, then compresses the picked files
 * and returns RESULT_OK to the caller. When no photo data is held, onResume starts a background
 * loader; background workers fill the lists through the setters and post keyed bundles through
 * sendMsgHandler. The main-thread handler dispatches on the key to build the grid, open the folder
 * drop-down, show one folder's photos, or finish. The selection lives in the static
 * AlbumPhotoUtils state, which is shared with the grid listener and the preview screen. The done
 * button runs an RxJava pipeline that drops non-images, compresses files larger than 250 KB with
 * Luban on an io thread, and records each result before finishing.
 */
package com.alrelin.widget.album;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;

import com.luck.picture.lib.compress.Luban;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.alrelin.R;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.album.async.AlbumFolderInitializeDetailsThread;
import com.alrelin.widget.album.async.AsyncAlbumManager;
import com.alrelin.widget.album.async.SDAlbumsPhotoProvider;
import com.alrelin.widget.album.manager.AlbumCompressUtils;
import com.alrelin.widget.album.manager.AlbumPhotoUtils;
import com.alrelin.widget.album.manager.EncapsSdcardInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/** 相册管理 */
public class AlbumPhotosWJBaActivity extends WJBaseActivity {

    private Button albumPhotoFolderBtn;
    private Button btnPreview;

    private GridView gvPhotos;
    private AlbumPhotosAdapter adapter;  //相册适配器

    /**
     * Once the load message is handled, listPhoto refers to this same list object, so changes to
     * one show in the other.
     */
    private List<EncapsSdcardInfo> list; //相册图片数据集合(所有图片)
    private List<EncapsSdcardInfo> listPhoto; //执行中的图片文件夹的图片详情信息
    private List<EncapsSdcardInfo> listFolder; //相册图片文件夹详情信息

    private ProgressDialog mProgress;
    /**
     * Kept so onDestroy can cancel a compression still running; without that, its callbacks would
     * touch a destroyed activity.
     */
    private Subscription subscription;


    /**
     * AlbumPhotoUtils is initialised here, before any grid or selection work. The done button
     * passes the current checked paths to the compression pipeline.
     */
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_photos_wjba);

        immersiveActionBar.setDisplayHomeAsUp();
        setTitleView(R.string.selete_photos);

        albumPhotoFolderBtn = (Button)findViewById(R.id.AlbumPhotoFolderBtn);
        btnPreview = (Button)findViewById(R.id.AlbumPhotosPreviewImageBtn);

        gvPhotos = (GridView)findViewById(R.id.AlbumPhotosGrid);

        //初始化拍摄图片工具类
        AlbumPhotoUtils.initAlbumPhotoUtils(this);

        setTitleRightBtn(R.string.done, new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                compressWithLuban(AlbumPhotoUtils.getCheckFilePathArray());
            }
        });

    }

    public void updateAlbumPhotoFolderBtnText(String text) {

        albumPhotoFolderBtn.setText(text);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // Unsubscribing stops compression callbacks from reaching this activity after it is gone.
        // Dismissing the dialog keeps it from outliving its window.
        AsyncAlbumManager.closeAsyncAblumMananger();
        closeProgressDialog();
        ImageLoader.getInstance().clearMemoryCache();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back clears the shared AlbumPhotoUtils state before finishing, so a later visit starts
        // from a fresh state. Returning true consumes the key, so super never sees it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            AlbumPhotoUtils.resetAlbumPhotoUtils();
            finish();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart()
    {
        super.onRestart();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // With no extras at all, the camera photo count is left as it was. With extras but no
        // "pictureArrays", it is set to 0. Three passed paths set it to 3.
        Bundle bundle = getIntent().getExtras();
        String[] strings = null;
        if(bundle != null) {
            strings = bundle.getStringArray("pictureArrays");
            if(strings != null) {
                AlbumCompressUtils.setCameraPhotoNumber(strings.length);
            } else {
                AlbumCompressUtils.setCameraPhotoNumber(0);
            }
        }

        // Loading runs only when no photo list is held yet, so returning from the preview screen
        // reuses the loaded data instead of rescanning.
        if(getAlbumPhotosTotalDataList() == null || getAlbumPhotosTotalDataList().size() <= 0) {

            //初始化加载本地图片库中的图片数据
            initializeProgressDialog();
            new SDAlbumsPhotoProvider(this, strings, false).start();
        }

    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    protected void onStop()
    {
        super.onStop();
    }

    /**
     * This builds a new adapter and fresh listeners on every call, both after the first load and
     * after each folder switch.
     */
    public void setFormatAdapter() {

        adapter = new AlbumPhotosAdapter(this);
        gvPhotos.setAdapter(adapter);
        gvPhotos.setOnItemClickListener(new AlbumPhotoGridListener(this));
        gvPhotos.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                // The flag is set only while flinging. When scrolling stops, it is cleared and the
                // grid is refreshed.
                case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                    AlbumPhotoUtils.setScrollModelType(true);
                    break;

                case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                    AlbumPhotoUtils.setScrollModelType(false);
                    adapter.notifyDataSetChanged();
                    break;

                case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                    AlbumPhotoUtils.setScrollModelType(false);
                    break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // This keeps cached bitmaps for about 30 items on each side of the visible range.
                // For example, with first=40, visible=12 and total=200, items 0..9 and 82..199 are
                // recycled, so items 10..81 stay cached.
                if (firstVisibleItem > 30) {
                    recycleBitmapCaches(0, firstVisibleItem - 30);
                }
                if (firstVisibleItem + visibleItemCount + 30 < totalItemCount) {
                    recycleBitmapCaches(firstVisibleItem + visibleItemCount + 30, totalItemCount);
                }

            }
        });

    }

    /**
     * The end index is exclusive. Entries are looked up in the adapter's own data list and
     * released by file path.
     */
    private void recycleBitmapCaches(int startPosition, int endPosition) {
        for (int index = startPosition; index < endPosition; ++index) {
            AsyncAlbumManager.recycleBitmapCaches(adapter.getDatasList().get(index).getFilePath());
        }

    }

    public void updateTitleRightBtnText(String text) {
        updateRightBtnText(text);
    }

    /**
     * If folder details are already loaded, the drop-down is shown through the handler. Otherwise
     * the spinner is shown and AlbumFolderInitializeDetailsThread is started with this activity.
     */
    public void getPhotoPhotoAlbumEnter(View view) {
        if (listFolder != null && listFolder.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("getDisplayCameraFolderHandler", true);
            sendMsgHandler(bundle);

        } else {
            initializeProgressDialog();
            new AlbumFolderInitializeDetailsThread(AlbumPhotosWJBaActivity.this).start();
        }
    }

    public void getPhotosPreviewImageEnter(View view) {

        // With nothing selected, the preview is not opened at all.
        if(AlbumPhotoUtils.getCheckFilePathListSize() <= 0) {
            return;
        }

        // The request code is 0, and the result comes back in onActivityResult.
        startActivityForResult(new Intent(this, AlbumPreviewImageActivity.class),0);
    }

    /**
     * Bound to the main looper, so each branch runs on the UI thread whichever thread posted the
     * message. Keys are tested in order and only the first match is handled. Exceptions are
     * printed and dropped, so a failed branch can leave the spinner showing.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);

            try {
                Bundle bundle = msg.getData();
                if (bundle.containsKey("getSDAlbumPhotoPathHandler")) {

                    // The full photo list becomes the current detail list by reference, and then
                    // the grid is built over it.
                    setTotalPhotosDetailsList(getAlbumPhotosTotalDataList());
                    setFormatAdapter();
                    closeProgressDialog();

                } else if (bundle.containsKey("getDisplayCameraFolderHandler")) {

                    new CameraFolderDetailsView(AlbumPhotosWJBaActivity.this).showAsDropDown();
                    closeProgressDialog();

                } else if (bundle.containsKey("displayFolderTotalPhotoHandler")) {
                     setFormatAdapter();
                    closeProgressDialog();

                } else if (bundle.containsKey("getCheckedImagesCompressHandler")) {

                    // Reached after compression completes. The result is returned with a fixed
                    // "newname" extra.
                    Intent intent = new Intent();
                    intent.putExtra("newname", "jdoe+newname");
                    setResult(RESULT_OK, intent);
                    finish();

                }
            } catch (Exception e) {
               e.printStackTrace();
            }
        }
    };

    /**
     * This can be called from any thread. The bundle's key picks the handler branch.
     */
    public void sendMsgHandler(Bundle bundle) {
        Message msg = handler.obtainMessage();
        msg.setData(bundle);
        handler.sendMessage(msg);
    }


    public GridView getGridView() {
        return gvPhotos;
    }

    /**
     * The previously held list is emptied before the new one replaces it, so any other holder of
     * that old list sees it empty.
     */
    public void setAlbumPhotosTotalDataList(List<EncapsSdcardInfo> dataList) {
        if (list != null) {
            list.clear();
        }
        this.list = dataList;

    }

    public List<EncapsSdcardInfo> getAlbumPhotosTotalDataList() {
        return list;
    }

    public void setTotalPhotosDetailsList(List<EncapsSdcardInfo> list) {
        this.listPhoto = list;
    }

    public List<EncapsSdcardInfo> getTotalPhotosDetailsList() {
        return listPhoto;
    }

    public void setFoldersDetailsList(List<EncapsSdcardInfo> list) {
        if (listFolder != null) {
            listFolder.clear();
        }
        this.listFolder = list;
    }

    public List<EncapsSdcardInfo> getFoldersDetailsList() {
        return listFolder;
    }

    /**
     * A single dialog is created on the first call and shown again on later calls. Because it can
     * be cancelled, the user can dismiss it with back while loading continues.
     */
    public void initializeProgressDialog() {
        if (mProgress == null) {
            mProgress = new ProgressDialog(this);
            mProgress.setProgressStyle(ProgressDialog.STYLE_SPINNER); //执行过程显示的方式，参数值为两个：一种是圆形STYLE_SPINNER，此为默认的，另一种是长条形的STYLE_HORIZONTAL
            mProgress.setMessage(getResources().getString(R.string.msg_loading)); //提示内容
            mProgress.setIcon(R.drawable.app_icon); //提示图标
            mProgress.setIndeterminate(false);//确定滚动条是否重叠，如果为true，动画持续不停。其实就是是否明显完成
            mProgress.setCancelable(true); //返回键可否取消（true为可以取消，false为不可以取消）
        }
        mProgress.show();
    }

    private void closeProgressDialog() {

        if(mProgress != null) {
            mProgress.dismiss();
        }

    }

    public void setNotifyGridAdapter() {
        adapter.notifyDataSetChanged();

    }

    /**
     * With isData true, this only posts the message that rebuilds the grid from the full list.
     * Otherwise a thread collects the entries whose parent name equals parentName.
     */
    public synchronized void getFolderPhotosList(final String parentName, boolean isData) {
        if (isData) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("getSDAlbumPhotoPathHandler", true);
            sendMsgHandler(bundle);

        } else {
            initializeProgressDialog();
            new Thread(new Runnable() {
                public void run()
                {
                    List<EncapsSdcardInfo> list = new ArrayList<EncapsSdcardInfo>();
                    try {
                        // A null parentName or a null full list throws here. The exception is
                        // caught, and the folder shows an empty list.
                        for(EncapsSdcardInfo info : getAlbumPhotosTotalDataList()) {
                            if (parentName.equals(info.getParentName())) {
                                list.add(info);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    } finally {
                        // The finally block means the detail list is set and the grid message is
                        // posted even after an exception, so the spinner is closed in every case.
                        setTotalPhotosDetailsList(list);

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("displayFolderTotalPhotoHandler", true);
                        sendMsgHandler(bundle);
                    }
                }
            })
                    .start();

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            // resultCode 0 is Activity.RESULT_CANCELED. For that code, the grid is redrawn and the
            // title button shows the count, e.g. 3 checked paths give the done text followed by
            // "(3)".
            case 0:

                if(adapter == null) {
                    // If no adapter has been built yet, there is no grid to refresh.
                    return;
                }
                adapter.notifyDataSetChanged();
                updateTitleRightBtnText(getResources().getString(R.string.done)+"("+AlbumPhotoUtils.getCheckFilePathListSize()+")");
                break;

        }
    }

    /**
     * An empty path array completes at once, so the activity finishes with RESULT_OK without
     * compressing anything.
     */
    private void compressWithLuban(String... filePaths) {
        initializeProgressDialog();

        subscription = Observable.from(filePaths)
                .filter(new Func1<String, Boolean>() {
                    @Override
                    public Boolean call(String s) {
                        // With inJustDecodeBounds, only the header is read and no pixels are
                        // allocated. Unreadable or non-image files report a width or height that
                        // is not positive and are dropped.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(s, options);

                        int height = options.outHeight;
                        int width = options.outWidth;
                        KLog.i("asmith", width, height);

                        if (width > 0 && height > 0) {
                            return true;
                        }
                        KLog.e("asmith", "宽或高小于0，坑定不是图片");
                        return false;
                    }
                })
                .concatMap(new Func1<String, Observable<File>>() {
                    // concatMap handles the files one at a time in the selected order.
                    @Override
                    public Observable<File> call(String s) {

                        File fileSource = new File(s);

                        KLog.i("asmith",
                                StringUtils.getString("图片原始大小为%dKB", fileSource.length() / 1024)
                        );

                        //大于250k的就压缩一番
                        if (fileSource.length() / 1024  <= 250) {
                            return Observable.just(fileSource);
                        }

                        return Observable.just(fileSource)
                                .map(new Func1<File, File>() {
                                    @Override
                                    public File call(File file) {
                                        // If Luban throws, the original file is emitted instead,
                                        // so that photo is still returned.
                                        try {
                                            return Luban.with(AlbumPhotosWJBaActivity.this)
                                                    .get(file.getPath());
                                        } catch (Exception e) {
                                            return file;
                                        }
                                    }
                                });
                    }
                })
                .onErrorResumeNext(new Func1<Throwable, Observable<File>>() {
                    @Override
                    public Observable<File> call(Throwable throwable) {
                        // Any upstream error replaces the rest of the stream with one null, which
                        // the next filter removes. Paths after the failing one are skipped, and
                        // the stream still completes normally.
                        return Observable.just(null);
                    }
                })
                .filter(new Func1<File, Boolean>() {
                    @Override
                    public Boolean call(File file) {
                        // Nulls and files that no longer exist are dropped before they reach the
                        // subscriber.
                        return file != null && file.exists();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        throwable.printStackTrace();
                    }
                })
                .subscribe(new Subscriber<File>() {
                    @Override
                    public void onCompleted() {
                        // Completion posts the message whose branch sets RESULT_OK and finishes
                        // the activity.
                        closeProgressDialog();

                        KLog.i("asmith", StringUtils.getString("图片压缩任务完成！"));

                        Bundle bundle = new Bundle();
                        bundle.putBoolean("getCheckedImagesCompressHandler", true);
                        sendMsgHandler(bundle);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        KLog.e("asmith", throwable);
                        // On error, a toast shows the message and the dialog closes, but the
                        // activity stays open so the user can try again.
                        UIHelper.ToastErrorMessage(AlbumPhotosWJBaActivity.this, throwable.getMessage());
                        closeProgressDialog();

                    }

                    @Override
                    public void onNext(File compressedFile) {
                        KLog.i("asmith", StringUtils.getString("压缩了一张图片，保存在%s，大小为%dKB", compressedFile.getPath(), compressedFile.length() / 1024));

                        // The compressed path, or the original path for small or failed files, is
                        // added to the shared AlbumPhotoUtils state in processing order.
                        AlbumPhotoUtils.addCompressPicturePath(compressedFile.getPath());
                    }
                });
    }


}
