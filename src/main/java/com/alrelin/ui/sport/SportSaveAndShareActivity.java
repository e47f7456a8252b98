/*
 * Shows a locally stored workout, picked by the id passed in the intent, fills its summary labels
 * and draws its route through AMapHandler, then saves and uploads it. Saving is a chain driven by
 * repeated calls to saveSportRecord: take a map screenshot and write it to a file, mark the record
 * finished locally, upload the screenshot, then post the record with the image URL. Each stage is
 * skipped once the field it fills is set. Upload replies reach onSuccess/onFailure, which lead on
 * to a speed warning, a new-best dialog, the share screen or the record detail screen. The
 * new-best dialog, shareInfo, the sendToFriend flag and onActivityResult work together so that
 * sharing a best to a chat hides and later restores that dialog without leaving the screen.
 */
package com.alrelin.ui.sport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.CameraPosition;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.chat.WJChatManager;
import com.alrelin.api.chat.protocol.content.ContentSportTop;
import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.activity.ShareInfo;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.SportCountInfo;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainCircleInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.sport.SportUploadResultInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.moments.PublishMomentsDynamicRequest;
import com.alrelin.api.http.request.sport.SportBestShareRequest;
import com.alrelin.api.http.request.sport.SportRecordUploadRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.repositories.LoadDataCallBack;
import com.alrelin.api.repositories.SportDataRepository;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.dialog.PopupShareDetailDialog;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.sport.NewSportRecordDialog;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import rx.Observable;

public class SportSaveAndShareActivity extends WJFragmentActivity implements View.OnClickListener,
        TrailShareFragment.OnShareMapCreate {

    /**
     * Public request code for callers; nothing in this class reads it.
     */
    public static final int sRequestSave = 1;
    /**
     * Intent extra holding the local id of the workout; onCreate treats a missing extra, read as
     * 0, as fatal and finishes.
     */
    public static final String EXTRA_ID = "local_sport_id";
    /**
     * Created in initView and read by the lifecycle forwards, which is why onDestroy checks it for
     * null.
     */
    private ViewHolder vh;

    /**
     * Injected in onCreate only after the id check, so neither store exists when the activity
     * finishes early.
     */
    @Inject SportDetailStore detailStore;
    @Inject SportMainStore mainStore;

    private boolean hasSaveRecordToDb = false;

    //正在运动数据
    private SportMainInfo mainInfo;
    /**
     * Server id returned by a successful upload; it stays 0 until then, and the 104 handlers use
     * that to choose between the detail screen and removing the local copy.
     */
    private long sportRecordId;
    private List<SportDetailInfo> gpsPoints;
    /**
     * Owns the route overlays on the map; also recentres the path, which is what triggers the
     * screenshot chain.
     */
    private AMapHandler mMapHandler;
    /**
     * URL of the uploaded map screenshot; while empty, saveSportRecord uploads the local file
     * before posting the record.
     */
    private String mapRemoteScreenShot;
    /**
     * File path of the saved map screenshot; while empty, saveSportRecord starts the screenshot
     * stage. It is reset to null or "" whenever the file turns out to be missing so the next tap
     * shoots again.
     */
    private String mapLocalScreenShot;
    private Bitmap mapBitmap;
    /**
     * Loaded record; mainInfo and gpsPoints are taken from it, and it is passed on to the share
     * and detail screens.
     */
    private SportRecordInfo recordInfo;

    private long mSportId;

    /**
     * Built once and reused on each retry; only its payload fields are refreshed before every
     * post.
     */
    private SportRecordUploadRequest mUploadRequest;

    //地图截屏重试次数
    private int retryCount = 0;

    private String shareMomentLocalPath;
    private String shareMomentRemotePath;
    private PopupDialogWidget shareMomentDialog;

    /**
     * True while a share flow has hidden the new-record dialog, so that the dialog's
     * dismiss does not jump to the detail screen.
     */
    private boolean sendToFriend = false;
    /**
     * Only non-null when the loaded distance beat the stored best for this sport type; its
     * presence decides whether the new-best dialog is shown after upload.
     */
    private NewSportRecordDialog newSportRecordDialog;
    /**
     * Fetched lazily by getShareInfo and then reused, so a second share tap skips the request.
     */
    private ShareInfo shareInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_save_and_share);
        // 0 doubles as the missing-extra value, so the id 0 can never be opened.
        mSportId = getIntent().getLongExtra(EXTRA_ID, 0);
        if (mSportId == 0) {
            finish();
            return;
        }
        // Returns before injection and view setup, so later callbacks must tolerate a null vh and
        // unset stores.
        WJApplication.from(this).getUserComponent().inject(this);

        initView();
        initMapView(savedInstanceState);

        // Stays up until onLoadSportResult dismisses it after the background load.
        getOperatingDialog().show();
    }

    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp(this);

        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.mMapView = (MapView) findViewById(R.id.mapView);
        vh.btn_SaveAndUpload = (Button) findViewById(R.id.btn_save_upload);
        vh.btn_SaveAndUpload.setOnClickListener(this);

        vh.ivKilometerMask = (ImageView) findViewById(R.id.iv_kilometer_mask);
        vh.ivKilometerMask.setOnClickListener(this);
        // Kilometre markers start visible, matching the selected state toggled in onClick.
        vh.ivKilometerMask.setSelected(true);

        vh.ivMapMask = (ImageView) findViewById(R.id.iv_map_mask);
        vh.ivMapMask.setOnClickListener(this);

        vh.ivMapLocation = (ImageView) findViewById(R.id.iv_map_location);
        vh.ivMapLocation.setOnClickListener(this);

        vh.tv_MileageA = (TextView) findViewById(R.id.tv_mileagea);
        vh.tv_Label1A = (TextView) findViewById(R.id.tv_label1a);
        vh.tv_Label2A = (TextView) findViewById(R.id.tv_label2a);
        vh.tv_Label3A = (TextView) findViewById(R.id.tv_label3a);
        vh.tv_LabelText1A = (TextView) findViewById(R.id.tv_label_text1a);
        vh.tv_LabelText2A = (TextView) findViewById(R.id.tv_label_text2a);
        vh.tv_LabelText3A = (TextView) findViewById(R.id.tv_label_text3a);
        vh.tv_SportModeAndTimeA = (TextView) findViewById(R.id.tv_sport_mode_and_timea);
        // Fragment declared in the layout; it renders share images and reports back through
        // createSuccess/createFailure.
        vh.shareFragment = (TrailShareFragment) getFragmentManager().findFragmentById(R.id.fragment_share);

        vh.tv_MinValue = (TextView) findViewById(R.id.tv_min_value);
        vh.tv_MaxValue = (TextView) findViewById(R.id.tv_max_value);

    }

    private void initMapView(Bundle savedInstanceState) {
        // MapView needs its onCreate with the saved state before getMap is used; the other
        // lifecycle forwards below follow the same rule.
        vh.mMapView.onCreate(savedInstanceState);
        vh.aMap = vh.mMapView.getMap();
        mMapHandler = new AMapHandler(vh.mMapView.getMap(), this);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The base activity's dialog is made non-cancellable so the user cannot back out during
        // the background load.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Loads the main record and its GPS points from the local stores on an IO thread; null is
        // emitted when the id is 0 or no record exists.
        Observable.fromCallable(new Callable<SportRecordInfo>() {
            @Override
            public SportRecordInfo call() throws Exception {
                if (mSportId == 0) return null;
                // query the local sport record
                SportMainInfo sportMainInfo = mainStore.query(mSportId);
                if (sportMainInfo == null) return null;
                long localId = sportMainInfo.id;
                // Points are looked up by the stored row's own id and attached to the main info
                // before SportRecordInfo is built from it.
                sportMainInfo.sportPoints = detailStore.getDetails(localId); // get from local database
                return new SportRecordInfo(sportMainInfo);
            }
        })
                .compose(RxSchedulers.<SportRecordInfo>io())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<SportRecordInfo>() {
                    @Override
                    public void onNext(SportRecordInfo result) {
                        super.onNext(result);
                        // A null result dismisses the progress dialog and returns, leaving the
                        // screen empty.
                        onLoadSportResult(result, result != null);
                    }
                });
    }

    /**
     * Fills the summary from the loaded record, hands it to the map handler and checks the stored
     * best distance. isFinished 1 or 2 relabels the button as upload; 0 keeps the save label.
     */
    public void onLoadSportResult(SportRecordInfo result, boolean isSuccess) {
        getOperatingDialog().dismiss();
        if (result == null) {
            return;
        }

        if (result != null && result.sportMainInfo != null) {
            recordInfo = result;
            mainInfo = recordInfo.sportMainInfo;
            gpsPoints = mainInfo.sportPoints;
            if (mainInfo.isFinished == 2 || mainInfo.isFinished == 1) {
                vh.btn_SaveAndUpload.setText(R.string.upload);
            }

            // Pace extremes are shown only for non-mode-3 workouts longer than 2. The fastest
            // label shows minPace because a lower pace is quicker.
            if (result.sportMode != 3 && result.distance > 2) {
                vh.tv_MinValue.setText(getString(R.string.slowest) + result.maxPace.paceString);
                vh.tv_MaxValue.setText(getString(R.string.fastest) + result.minPace.paceString);
            }

            if (isSuccess == false) {
                UIHelper.ToastErrorMessage(this, R.string.msg_sport_record_not_exist);
            } else {
                Drawable labelIcon;
                // Mode 3 shows speeds with a bike icon; mode 2 and every other value show average
                // pace and calories, differing only in the icon.
                switch (result.sportMode) {
                    case 3:
                        final AbsoluteSizeSpan kmSpan1 = new AbsoluteSizeSpan(UIHelper.sp2px(this, 11), false);
                        labelIcon = ImageUtils.getDrawable(this, R.drawable.ico_bike_white);
                        vh.tv_LabelText2A.setText(R.string.average_speed);
                        SpannableStringBuilder spannableString1 = SpannableStringBuilder.valueOf(StringHandler.formatNumber(result.averageSpeed, false)).append(" km/h");
                        // The span covers the last five characters, exactly the appended " km/h",
                        // so only the unit is drawn at 11sp. With "12.5 km/h" it covers indices 4
                        // to 9.
                        spannableString1.setSpan(kmSpan1, spannableString1.length() - 5, spannableString1.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        vh.tv_Label2A.setText(spannableString1);
                        vh.tv_LabelText3A.setText(R.string.max_speed);
                        SpannableStringBuilder spannableString2 = SpannableStringBuilder.valueOf(StringHandler.formatNumber(result.maxSpeed, false)).append(" km/h");
                        spannableString2.setSpan(kmSpan1, spannableString2.length() - 5, spannableString2.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                        vh.tv_Label3A.setText(spannableString2);
                        break;
                    case 2:
                        labelIcon = ImageUtils.getDrawable(this, R.drawable.ico_hike_white);
                        vh.tv_LabelText2A.setText(R.string.average_pace);
                        vh.tv_Label2A.setText(result.averagePace);
                        vh.tv_LabelText3A.setText(R.string.consuming_kalory);
                        vh.tv_Label3A.setText(((int) result.costCalorie) + "");
                        break;
                    case 1:
                    default:
                        labelIcon = ImageUtils.getDrawable(this, R.drawable.ico_run_white);
                        vh.tv_LabelText2A.setText(R.string.average_pace);
                        vh.tv_Label2A.setText(result.averagePace);
                        vh.tv_LabelText3A.setText(R.string.consuming_kalory);
                        vh.tv_Label3A.setText(((int) result.costCalorie) + "");
                        break;
                }

                // Shrinks the final two characters of the distance string, which are the end of
                // the appended kilometre label, to 13sp.
                final AbsoluteSizeSpan kmSpan = new AbsoluteSizeSpan(UIHelper.sp2px(this, 13), false);
                SpannableStringBuilder spannableString = SpannableStringBuilder.valueOf(StringHandler.formatNumber(mainInfo.distance, true) + getString(R.string.kilometre));
                spannableString.setSpan(kmSpan, spannableString.length() - 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                vh.tv_MileageA.setText(spannableString);

                vh.tv_Label1A.setText(DateTimeUtils.getHHmmssDuration(result.totalTime));
                Drawable drawable = ImageUtils.getDrawable(this, R.drawable.app_ico_28_28);
                // Compound drawables need explicit bounds; both icons are forced to 14dp squares
                // so they line up with the text.
                drawable.setBounds(0, 0, UIHelper.dipToPx(this, 14), UIHelper.dipToPx(this, 14));
                labelIcon.setBounds(0, 0, UIHelper.dipToPx(this, 14), UIHelper.dipToPx(this, 14));
                vh.tv_SportModeAndTimeA.setCompoundDrawables(drawable, null, labelIcon, null);
                vh.tv_SportModeAndTimeA.setText(DateTimeUtils.timeT8(mainInfo.startTime));
                vh.tv_SportModeAndTimeA.setVisibility(View.VISIBLE);

                // Draws the route only after the labels are set; the save stage later relies on
                // this map for the screenshot.
                mMapHandler.onLoadSportResult(result);

                // Compares this workout with the stored per-type best. The new-best dialog is only
                // built here and is shown after a successful upload.
                SportDataRepository.getInstance().getSportMainCircleInfo(new LoadDataCallBack<SportMainCircleInfo>() {
                    @Override
                    public void onDataLoad(SportMainCircleInfo result, Exception e) {
                        if (result == null || mainInfo == null) return;
                        SportCountInfo info = result.getSportTypeInfo(mainInfo.sportType);
                        if (info == null) return;
                        // Equal or shorter distances keep newSportRecordDialog null, so the upload
                        // success goes straight to the share screen.
                        if (mainInfo.distance <= info.maxDistance) return;
                        // Divides by 1000 for the dialog, e.g. 5230 becomes 5.23.
                        float distance = (float) (mainInfo.distance / 1000.0);
                        // The callback can return after the user has left; building a popup on a
                        // finishing activity is avoided.
                        if (isFinishing()) return;
                        newSportRecordDialog = new NewSportRecordDialog(SportSaveAndShareActivity.this, mainInfo.sportType,
                                distance);
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.btn_save_upload:
                saveSportRecord();
                break;
            case R.id.iv_kilometer_mask:
                // The selected state of each toggle image is the source of truth and is passed to
                // the map handler after flipping.
                vh.ivKilometerMask.setSelected(!vh.ivKilometerMask.isSelected());
                mMapHandler.setKileMeterPointsVisible(vh.ivKilometerMask.isSelected());
                break;
            case R.id.iv_map_mask:
                vh.ivMapMask.setSelected(!vh.ivMapMask.isSelected());
                mMapHandler.setMapVisible(vh.ivMapMask.isSelected());
                break;
            case R.id.iv_map_location:
                mMapHandler.movePathToCenter();
                break;
            default:
                break;
        }
    }

    /**
     * A record still marked 0 asks whether to keep or delete it instead of leaving. Finished
     * records, or a screen that never loaded, go back normally.
     */
    @Override
    public void onBackPressed() {
        SportTracker.getTracker().logAction(mainInfo, "onBackPressed");
        if (mainInfo != null && gpsPoints != null) {
            if (mainInfo.isFinished == 0) {
                SportTracker.getTracker().logAction(mainInfo, "mainInfo.isFinished == 0");
                // Inside the listeners below, dialog refers to this local popup, which shadows the
                // base activity's dialog field.
                PopupDialogWidget dialog = new PopupDialogWidget(SportSaveAndShareActivity.this);
                dialog.setMessage(R.string.msg_save_sport_and_upload_laster);
                dialog.setTouchOutsideCancel(false);
                dialog.setEventText(R.string.action_temp_save);
                dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject o) {
                        SportTracker.getTracker().logAction(mainInfo, "click temp save");
                        // Marking 2 keeps the record for a later upload; onLoadSportResult shows
                        // the upload label for such records when reopened.
                        mainInfo.isFinished = 2;
                        mainStore.updateRecord(mainInfo);
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.setDoubleEventText(R.string.delete);
                dialog.setDoubleEventColor(R.color.btn_red_enable_bg);
                dialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                    @Override
                    public void onDoubleEventClick(PopupObject o) {
                        SportTracker.getTracker().logAction(mainInfo, "click delete");
                        // Deleting removes the local row by its id and then leaves the screen.
                        mainStore.remove(mainInfo.id);
                        dialog.dismiss();
                        finish();
                    }
                });
                dialog.showPopupWindow(android.R.id.content);
            } else {
                super.onBackPressed();
            }
        }
        else super.onBackPressed();
    }

    /**
     * 保存运动记录
     */
    private void saveSportRecord() {
        // No record loaded, or one already uploaded, makes the tap do nothing.
        if (mainInfo == null || mainInfo.isUploaded == 1) {
            return;
        }

        SportTracker.getTracker().logAction(mainInfo, "click save button");
        // Disabled for the whole chain; every failure branch below turns it back on, so a missed
        // branch would leave it dead.
        vh.btn_SaveAndUpload.setEnabled(false);

        // Stage 1: without a saved screenshot the camera is recentred, and the finish of that move
        // takes the shot, stores it and calls this method again.
        if (StringUtils.isEmpty(mapLocalScreenShot)) {
            // Registered before the camera is recentred so the finish of that move is caught.
            vh.aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    // Screenshots are taken only after the camera settles, so the whole path is
                    // framed.
                    vh.aMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                        @Override
                        public void onMapScreenShot(Bitmap bitmap) {
                            // The single-argument callback only dismisses and re-enables; the file
                            // handling lives in the status overload below.
                            getOperatingDialog().dismiss();
                            vh.btn_SaveAndUpload.setEnabled(true);
                        }

                        @Override
                        public void onMapScreenShot(Bitmap bitmap, int status) {
                            getOperatingDialog().dismiss();
                            // Unhooked at once so later camera moves, such as the location button,
                            // do not trigger more screenshots.
                            vh.aMap.setOnCameraChangeListener(null);
                            SportTracker.getTracker().logAction(mainInfo, "map screen: " + status);
                            // 0 表示地图未绘制完成
                            if (status == 0) {
                                // Counts status-0 shots across taps and is never reset. The first
                                // two fail with a toast; from the third on, a non-null bitmap is
                                // accepted as it is.
                                retryCount++;
                                if (retryCount >= 3 && bitmap != null) {
                                    KLog.e("用户重试多次后地图仍未绘制完成：" + retryCount + " userId: " + WJSession.sharedWJSession().getNum());
                                } else {
                                    UIHelper.ToastErrorMessage(null, R.string.error_map_screen_shot_fail);
                                    vh.btn_SaveAndUpload.setEnabled(true);
                                    return;
                                }
                            }

                            mapBitmap = bitmap;
                            // The path is derived from the local record id, so a retake for the
                            // same workout overwrites the same file.
                            mapLocalScreenShot = FileUtils.getSportMapScreenPath(mainInfo.id);
                            FileUtils.saveBitmapToSD(mapLocalScreenShot, mapBitmap);
                            // Success is judged by the file existing afterwards. A missing file
                            // clears the path so the next tap reshoots.
                            File f = new File(mapLocalScreenShot);
                            if (!f.exists()) {
                                SportTracker.getTracker().logAction(mainInfo, "save map screen without enough space");
                                UIHelper.ToastErrorMessage(null, R.string.error_map_screen_shot_save_fail);
                                mapLocalScreenShot = null;
                                vh.btn_SaveAndUpload.setEnabled(true);
                                return;
                            }
                            // Re-enters with mapLocalScreenShot set, which moves on to stage 2.
                            saveSportRecord();
                        }
                    });
                }
            });
            // Shown before recentring; the screenshot callback dismisses the operating dialog.
            dialog.show();
            mMapHandler.movePathToCenter();
            return;
        }

        // Stage 2 runs once per record. After isFinished becomes 1, re-entries skip the store
        // update and the events.
        if (mainInfo.isFinished != 1) {
            mainInfo.isFinished = 1;
            // Marks the record by the intent id, while the in-memory copy is set to 1 just above.
            mainStore.finishSport(mSportId);
            hasSaveRecordToDb = true;
            LocalStore.shareInstance().saveLastSportTime();

            //发事件更新本地 日记,数据
            SportDataRepository.getInstance().addNewSportInfo(mainInfo);
            BusProvider.getDefault().post(new BusEvent.SportEvent());

            SportTracker.getTracker().logAction(mainInfo, "set isFinished == 1");
        }

        // Without a network the record stays saved locally as finished; confirming simply closes
        // the screen.
        if (!NetworkUtils.isNetworkConnected(SportSaveAndShareActivity.this)) {
            PopupDialogWidget widget = new PopupDialogWidget(this);
            widget.setMessage(R.string.msg_save_sport_with_networkless);
            widget.setEventText(R.string.confirm);
            widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject o) {
                    finish();
                }
            });
            widget.setHiddenCancel(true);
            widget.showPopupWindow(android.R.id.content);
            SportTracker.getTracker().logAction(mainInfo, "network unavailable");
            return;
        }

        // 地图快照截屏后，先上传图片到服务器后拿到网络地址
        if (StringUtils.isEmpty(mapRemoteScreenShot)) {
            // Stage 3: the screenshot is uploaded first, because the record post needs its URL.
            UploadImageRequest uploadImgRequest = new UploadImageRequest(3);
            // Added to the activity's request list like the record request.
            addRequest(uploadImgRequest);
            uploadImgRequest.setFilename(mapLocalScreenShot);
            final WJProgressDialog uploadImgDialog = new WJProgressDialog(this);
            uploadImgDialog.setCancelable(false);
            uploadImgRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                @Override
                public void onFailure(BaseResponse response) {
                    super.onFailure(response);
                    uploadImgDialog.dismiss();
                    UIHelper.ToastErrorMessage(null, R.string.tip_upload_photo_failed);
                    SportTracker.getTracker().logAction(mainInfo, "upload remote map screen fail with code " + response.getError_code());
                    vh.btn_SaveAndUpload.setEnabled(true);
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    super.onSuccess(response);
                    uploadImgDialog.dismiss();
                    // A reply whose status is not 1 counts as failure even on the success path;
                    // only status 1 carries the upload info.
                    if (response.getStatus() != 1) {
                        UIHelper.ToastErrorMessage(null, response.getError_msg());
                        vh.btn_SaveAndUpload.setEnabled(true);
                        if (response.getError_code() == 2001) {
                            //本地截图不存在，清空路径以便下次重新截图
                            mapLocalScreenShot = "";
                            SportTracker.getTracker().logAction(mainInfo, "local map screen gone");
                        }
                    } else {
                        WJUploadInfo wjUploadInfo = (WJUploadInfo) response.getData();
                        mapRemoteScreenShot = wjUploadInfo.getUrl();
                        // Re-enters with the remote URL set, which skips the upload and reaches
                        // uploadRecord.
                        saveSportRecord();
                    }
                }

            });
            uploadImgDialog.show();
            uploadImgRequest.executePost(true);
            return;
        }

        // Stage 4: the screenshot URL goes as the club image and an empty track image, so no extra
        // dynamic is requested.
        uploadRecord(mapRemoteScreenShot, "");
    }

    /**
     * Fills the reusable upload request with the current record and points. Replies come back to
     * this activity's onSuccess/onFailure because it is the listener.
     */
    private void uploadRecord(String club_dynamic_image, String track_share_image) {
        if (mUploadRequest == null) {
            mUploadRequest = new SportRecordUploadRequest();
            mUploadRequest.setOnResponseListener(this);
            // Request type 1 is what onSuccess checks before treating the reply as a record
            // upload.
            mUploadRequest.setRequestType(1);
            addRequest(mUploadRequest);
        }
        mUploadRequest.mainInfo = mainInfo;
        mUploadRequest.detailInfos = gpsPoints;
        mUploadRequest.club_dynamic_image = club_dynamic_image;
        // Any non-empty track image sets the flag to 1; the save flow passes "", which gives 0.
        mUploadRequest.create_quan_dynamic = StringUtils.isEmpty(track_share_image) ? 0 : 1;
        mUploadRequest.track_share_image = track_share_image;
        mUploadRequest.executePost(true);
    }

    /**
     * Transport failure of the record upload re-enables the button. Code 104 is resolved the same
     * way as in onSuccess.
     */
    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        vh.btn_SaveAndUpload.setEnabled(true);
        SportTracker.getTracker().logAction(mainInfo, "upload sport record fail: " + response.getError_code());
        // With a server id the detail screen is opened. Without one, the local copy is deleted and
        // the screen closes.
        if (response.getError_code() == 104) {
            // 104：服务器上已存在该运动记录
            if (sportRecordId > 0) {
                SportTracker.getTracker().logAction(mainInfo, "2. navigate sport detail: " + sportRecordId);
                navigate2Detail();
            } else {
                if (mainInfo != null) {
                    SportTracker.getTracker().logAction(mainInfo, "2. already upload, remove local: " + mainInfo.id);
                    mainStore.remove(mainInfo.id);
                }
                finish();
            }
        }
    }

    /**
     * Handles the record upload reply. A status other than 1 is treated like onFailure, including
     * the 104 handling; status 1 stores the server id and picks the next screen.
     */
    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        if (response.getStatus() != 1) {
            vh.btn_SaveAndUpload.setEnabled(true);
            SportTracker.getTracker().logAction(mainInfo, "upload sport record fail with status:"
                    + response.getError_code() + ":" + response.getError_msg());
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            if (response.getError_code() == 104) {
                // 104：服务器上已存在该运动记录
                if (sportRecordId > 0) {
                    SportTracker.getTracker().logAction(mainInfo, "1. navigate sport detail: " + sportRecordId);
                    navigate2Detail();
                } else {
                    if (mainInfo != null) {
                        SportTracker.getTracker().logAction(mainInfo, "1. already upload, remove local: " + mainInfo.id);
                        mainStore.remove(mainInfo.id);
                    }
                    finish();
                }
            }
            return;
        }

        // Only replies tagged type 1, which uploadRecord sets, are handled; other replies are
        // ignored.
        if (response.getRequestType() == 1) {
            SportTracker.getTracker().logAction(mainInfo, "upload sport record success");
            UIHelper.ToastGoodMessage(this, R.string.msg_success_upload_sport_record);
            SportUploadResultInfo uploadResultInfo = (SportUploadResultInfo) response.getData();
            // Copied into mainInfo as well, because getShareInfo and navigate2Detail read it from
            // there.
            sportRecordId = uploadResultInfo.sportRecordID;
            mainInfo.sportRecordID = sportRecordId;
            //发事件更新本地 日记,数据
            BusProvider.getDefault().post(new BusEvent.SportUploadEvent(uploadResultInfo));

            // Kept disabled after success; saveSportRecord alone would not stop another post,
            // since isUploaded is not changed here.
            findViewById(R.id.btn_save_upload).setEnabled(false);

            // A flagged record shows the too-fast notice, which leads to detail, and skips the
            // new-best dialog.
            if (uploadResultInfo.isArgue) {
                showSportTooFastDialog();
            } else {
                if (newSportRecordDialog != null) {
                    showNewRecordDialog();
                } else {
                    // No new best: opens the share screen with the local screenshot and the
                    // record, then closes.
                    Bundler.sportShareActivity(mapLocalScreenShot, recordInfo).start(this);
                    finish();
                }
            }
        }

    }

    /**
     * Wires share and dismiss on the new-best dialog and shows it. It is also called again after
     * the chat share popup closes, so the listeners are set anew each time.
     */
    private void showNewRecordDialog() {
        newSportRecordDialog.setOnShareListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareNewRecordDialog();
            }
        }).setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                // A share flow dismissed the dialog on purpose and moves on by itself, so no
                // navigation here.
                if (sendToFriend) return;
                navigate2Detail();
            }
        });
        // Clears the click listener on the popup's root view so taps on it are not handled by it.
        newSportRecordDialog.getView().setOnClickListener(null);
        newSportRecordDialog.showPopupWindow(R.id.container);
    }

    /**
     * First call fetches shareInfo and comes back here from getShareInfo. The second call, with
     * shareInfo set, hides the dialog and opens the share screen.
     */
    private void showShareNewRecordDialog() {
        if (shareInfo == null) {
            getShareInfo();
        } else {
            if (newSportRecordDialog != null) {
                // Set before dismiss so the dismiss listener skips navigate2Detail; otherwise both
                // the detail and share screens would start.
                sendToFriend = true;
                newSportRecordDialog.dismiss();
            }
            Bundler.sportShareActivity(mapLocalScreenShot, recordInfo).shareInfo(shareInfo).start(this);
            finish();
        }
    }

    /**
     * Requests share content for the new best, using the server id from the upload and the user's
     * id.
     */
    private void getShareInfo() {
        SportBestShareRequest shareRequest = new SportBestShareRequest();
        shareRequest.user_id = WJSession.sharedWJSession().getUserid();
        shareRequest.sport_type = mainInfo.sportType;
        shareRequest.sportRecordID = mainInfo.sportRecordID;
        float distance = (float) (mainInfo.distance / 1000.0);
        // Distance is parsed from the formatted number, with distance/1000 as the second argument.
        shareRequest.distance = NumberUtils.parseDouble(StringHandler.formatNumber(mainInfo.distance, true), distance);
        shareRequest.type = 7;
        shareRequest.value = WJSession.sharedWJSession().getUserid();
        // Uses the base activity's dialog as progress for this request.
        shareRequest.setOnResponseListener(new OnResponseListener() {

            @Override
            public void onStart(BaseResponse response) {
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {
                dialog.dismiss();
                UIHelper.ToastErrorMessage(SportSaveAndShareActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse response) {
                dialog.dismiss();
                // Status 1 stores the info and retries the share; any other status goes to the
                // detail screen instead.
                if (response.getStatus() == 1) {
                    shareInfo = (ShareInfo) response.getData();
                    showShareNewRecordDialog();
                } else {
                    navigate2Detail();
                    UIHelper.ToastErrorMessage(null, response.getError_msg());
                }
            }
        });
        shareRequest.execute();
    }

    /**
     * Notice with no cancel button and no outside dismissal; dismissing it always ends at the
     * detail screen.
     */
    private void showSportTooFastDialog() {
        PopupDialogWidget widget = new PopupDialogWidget(SportSaveAndShareActivity.this);
        widget.setHiddenCancel(true);
        widget.setMessage(R.string.msg_sport_too_fast);
        widget.setTouchOutsideCancel(false);
        widget.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                navigate2Detail();
            }
        });
        widget.showPopupWindow(android.R.id.content);
    }

    private void showShareMomentDialog() {
        shareMomentDialog = new PopupDialogWidget(SportSaveAndShareActivity.this);
        shareMomentDialog.setMessage(R.string.msg_share_moment);
        shareMomentDialog.setTouchOutsideCancel(false);
        shareMomentDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject o) {
                o.setClosePopup(false);
                getSharePicture(2);
            }
        });
        shareMomentDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                navigate2Detail();
            }
        });
        shareMomentDialog.showPopupWindow(android.R.id.content);
    }

    private int curShareType;

    /**
     * Remembered so createFailure can log which share type failed.
     */
    private void getSharePicture(int shareType) {
        curShareType = shareType;
        if (StringUtils.notEmpty(shareMomentLocalPath)) {
            createSuccess(shareMomentLocalPath);
        } else {
            getOperatingDialog().show();

            // The cache key joins the user, the record's times and ids, the share type, both map
            // toggles and a fixed suffix, so changing any of them renders a new image.
            String cacheName = "" + WJSession.sharedWJSession().getUserid() + recordInfo.sportMainInfo.endTime + recordInfo.sportMainInfo.sportRecordID +
                    recordInfo.sportMainInfo.id + shareType + mMapHandler.isKmShow() + mMapHandler.isMapShow() + "3.6.1";
            String cachePath = FileUtils.getTempPath() + cacheName;
            // A file already rendered for the same key is reused without calling the fragment.
            if (FileUtils.isExist(cachePath + ".wj")) {
                createSuccess(cachePath + ".wj");
                return;
            }

            UserInfo userInfo = new UserInfo();
            userInfo.nick = WJSession.sharedWJSession().getNick();
            userInfo.avatar = WJSession.sharedWJSession().getAvatar();
            userInfo.num = WJSession.sharedWJSession().getNum();

            // Renders asynchronously; the result comes back through createSuccess or
            // createFailure.
            vh.shareFragment.getShareMap(recordInfo, userInfo,
                    mapBitmap, SportSaveAndShareActivity.this, shareType, cacheName);
        }
    }

    /**
     * Called by the share fragment when rendering fails; it dismisses progress and stays on this
     * screen.
     */
    @Override
    public void createFailure() {
        getOperatingDialog().dismiss();
        UIHelper.ToastErrorMessage(this, R.string.msg_sport_capture_screen_error);
        SportTracker.getTracker().logAction(mainInfo, "create share bitmap fail: " + curShareType);
    }

    /**
     * Called by the share fragment with the rendered file, and locally with a cached file. An
     * empty path goes to the detail screen.
     */
    @Override
    public void createSuccess(String path) {
        getOperatingDialog().dismiss();
        if (StringUtils.isEmpty(path)) {
            navigate2Detail();
            return;
        }
        shareMomentLocalPath = path;
        if (shareMomentDialog != null) {
            shareMomentDialog.dismiss();
        }
        // Opens the publish screen with the one rendered image after closing the share prompt.
        UIHelper.startPublishMomentsDynamicActivity(this, 0, new String[]{shareMomentLocalPath});
    }

    private void uploadMomentImg(String path) {
        UploadImageRequest uploadImgRequest = new UploadImageRequest(3);
        addRequest(uploadImgRequest);
        uploadImgRequest.setFilename(path);

        uploadImgRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                dialog.dismiss();
                UIHelper.ToastErrorMessage(null, R.string.tip_upload_photo_failed);
                SportTracker.getTracker().logAction(mainInfo, "upload moment image fail");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                dialog.dismiss();
                if (response.getStatus() != 1) {
                    UIHelper.ToastErrorMessage(null, response.getError_msg());
                } else {
                    WJUploadInfo wjUploadInfo = (WJUploadInfo) response.getData();
                    shareMomentRemotePath = wjUploadInfo.getUrl();
                    shareRecord2Moment(shareMomentRemotePath);
                    if (shareMomentDialog != null) {
                        shareMomentDialog.dismiss();
                    } else {
                        navigate2Detail();
                    }
                }
            }

        });
        dialog.show();
        uploadImgRequest.executePost();
    }

    private void shareRecord2Moment(String remotePath) {
        PublishMomentsDynamicRequest request = new PublishMomentsDynamicRequest();
        request.images = remotePath;
        request.executePost();
    }

    /**
     * Uses sportRecordId, which is still 0 if the upload never succeeded, and closes this screen.
     */
    private void navigate2Detail() {
        UIHelper.startSportRecordActivity(SportSaveAndShareActivity.this, recordInfo.sportMode, sportRecordId, null);
        finish();
    }

    /**
     * Saves the MapView state into the same bundle that initMapView passes back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        vh.mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        vh.mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        vh.mMapView.onPause();
    }

    /**
     * vh is null when onCreate finished early on a missing id, so the MapView is only destroyed
     * when it was created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (vh != null && vh.mMapView != null) {
            vh.mMapView.onDestroy();
        }
    }


    /**
     * Handles the chat picker result. A chosen chat id above 0 with share info loaded opens a
     * confirm popup that sends the best as a chat card.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 291:
                    // Missing extras read as 0, which fails the id check below.
                    final long id = data.getLongExtra("ID", 0);
                    final int chatType = data.getIntExtra("type", 0);
                    if (id > 0 && shareInfo != null) {
                        // Set before dismissing so the new-best dialog's dismiss listener does not
                        // navigate away.
                        sendToFriend = true;
                        newSportRecordDialog.dismiss();
                        PopupShareDetailDialog shareDialog = new PopupShareDetailDialog(this, shareInfo);
                        shareDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                            @Override
                            public void onEventClick(PopupObject object) {
                                // Builds the chat card from the fetched share info and sends it to
                                // the chosen chat id and type.
                                ContentSportTop top = new ContentSportTop();
                                top.detail = shareInfo.desc;
                                top.image = shareInfo.thumb;
                                top.title = shareInfo.title;
                                top.url = shareInfo.urlApp;
                                WJChatManager.shareInstance().sendSportTop(top, id, chatType);
                                UIHelper.ToastShareSuccess(SportSaveAndShareActivity.this, R.string.forward_success);
                            }
                        });
                        // When the confirm popup closes, the new-best dialog is shown again, and
                        // only then is the flag cleared so later dismisses navigate normally.
                        shareDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
                            @Override
                            public void onDismissPopup() {
                                showNewRecordDialog();
                                sendToFriend = false;
                            }
                        });
                        shareDialog.showPopupWindow(R.id.container);
                    }
                    break;
            }
        }
    }


    /**
     * Holds the views looked up in initView; it is created once and reused if initView runs again.
     */
    public class ViewHolder {
        public MapView mMapView;
        public AMap aMap;
        Button btn_SaveAndUpload;
        public ImageView ivKilometerMask;
        public ImageView ivMapMask;
        public ImageView ivMapLocation;
        TextView tv_MileageA;
        TextView tv_Label1A;
        TextView tv_Label2A;
        TextView tv_Label3A;
        TextView tv_LabelText1A;
        TextView tv_LabelText2A;
        TextView tv_LabelText3A;
        TextView tv_SportModeAndTimeA;

        TextView tv_MinValue;
        TextView tv_MaxValue;

        public TrailShareFragment shareFragment;
    }
}
