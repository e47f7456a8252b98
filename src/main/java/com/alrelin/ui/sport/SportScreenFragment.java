/*
 * Renders one finished sport record into a share card and saves a picture of it as a JPEG file.
 * clipShareShot posts renderView to the UI thread. It then waits a fixed 1.5 s on the main thread
 * before drawing the content view onto a white ARGB bitmap. The bitmap is written on an IO thread
 * to a temp file whose path is emitted. The share type chooses between the internal and external
 * header and whether a download QR code is shown. The view fields are cached from the binding in
 * initViews and point at old views once onDestroyView clears the binding.
 */
package com.alrelin.ui.sport;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.zxing.WriterException;
import com.alrelin.R;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.databinding.FragmentSportScreenBinding;
import com.alrelin.ui.sport.record.APoint;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.IOUtils;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 截图上的内容
 */
public class SportScreenFragment extends Fragment {

    /**
     * Values are 0, 1 and 2; only 0 counts as internal, so the QR variant 2 also uses the external
     * header.
     */
    public @interface ShareType {
        int SHARE_INTERNAL = 0x00; // 站内分享
        int SHARE_EXTERNAL = 0x01; // 站外分享
        int SHARE_EXTERNAL_QR = 0x02;// 分享带二维码
    }

    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private FragmentSportScreenBinding binding;

    View content;
    View detailContent;
    NetImageView imageMap;

    TextView tvSportModeAndTime;//  运动方式,时间

    CircleImageView ivAvatarInternal; //站内头像
    TextView tvNickInternal;
    TextView tvUserId; //用户id

    CircleImageView ivAvatarExternal;//站外头像
    TextView tvNickExternal;
    TextView tvDescExternal;

    TextView tvDistance;// 运动的距离
    TextView tvTime;// 运动的时间

    TextView tvSpeedSlow;// 最慢速度
    TextView tvSpeedMiddle;// 平均速度
    TextView tvSpeedFast;// 最快速度
    FrameLayout flQrCode;
    ImageView ivQrCode;

    public SportScreenFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSportScreenBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run after inflation, because initViews reads every view from the binding.
        initViews();
        UtilTool.setImpactFont(tvDistance);
        UtilTool.setImpactFont(tvTime);
    }

    private void initViews() {
        content = binding.content;
        detailContent = binding.include.detailContent;
        imageMap = binding.include.imageMap;
        tvSportModeAndTime = binding.include.tvSportModeAndTime;
        ivAvatarInternal = binding.include.ivAvatarInternal;
        tvNickInternal = binding.include.tvNickInternal;
        tvUserId = binding.include.tvUserId;

        ivAvatarExternal = binding.include.ivAvatarExternal;
        tvNickExternal = binding.include.tvNickExternal;
        tvDescExternal = binding.include.tvDescExternal;

        tvDistance = binding.include.tvDistance;
        tvTime = binding.include.tvTime;
        tvSpeedSlow = binding.include.tvSpeedSlow;
        tvSpeedMiddle = binding.include.tvSpeedMiddle;
        tvSpeedFast = binding.include.tvSpeedFast;
        ivQrCode = binding.include.ivQrCode;
        flQrCode = binding.include.flQrCode;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached view fields below still reference the destroyed views after this.
        binding = null;
    }

    /**
     * 运动结束之后的分享
     */
    public Observable<String> clipShareShot(@ShareType int type, SportRecordInfo s, UserInfo myUserInfo, Bitmap bitmap,
                                            String desc) {
        // Requires the fragment to be attached, since getActivity() is dereferenced directly.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderView(type, s, myUserInfo, bitmap, desc);
            }
        });
        // The path is chosen up front so the IO-thread map can write to it and return it as the
        // result.
        String tempFileName = FileUtils.getTempFileName();
        // The timer emits once after 1500 ms on the main thread, so the drawing in flatMap touches
        // views on the UI thread after the posted render has had time to lay out.
        return Observable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .flatMap(new Func1<Long, Observable<Bitmap>>() {
                    @Override
                    public Observable<Bitmap> call(Long aLong) {
                        // A paused or stopped fragment turns the stream into an error instead of
                        // capturing a half-ready view.
                        if (!isResumed()) {
                            return Observable.error(new RuntimeException("fragment is not resumed"));
                        }
                        // Sized to the content view's current size; a zero width or height makes
                        // createBitmap throw IllegalArgumentException.
                        Bitmap bitmap = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        /* 如果不设置canvas画布为白色，则生成透明 */
                        canvas.drawColor(Color.WHITE);
                        content.draw(canvas);
                        return Observable.just(bitmap);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Func1<Bitmap, String>() {
                    @Override
                    public String call(Bitmap bitmap) {
                        FileOutputStream fos = null;
                        try {
                            fos = new FileOutputStream(tempFileName);
                            // JPEG at quality 90; it has no alpha channel, which is why the white
                            // fill above matters.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                            fos.flush();
                            return tempFileName;
                        } catch (IOException e) {
                            // The IOException is rethrown unchecked, so it reaches the
                            // subscriber's onError.
                            throw new RuntimeException("get sport share image fail");
                        } finally {
                            // The stream is closed on success and on failure alike.
                            IOUtils.close(fos);
                        }
                    }
                });
    }

    // 共享
    private void renderView(@ShareType int type, SportRecordInfo info, UserInfo userInfo, Bitmap mapShot, String content) {
        // The record's sportMainInfo must be non-null; it supplies the type, start time and
        // distance.
        SportMainInfo s = info.sportMainInfo;
        boolean isInternal = (type == ShareType.SHARE_INTERNAL);

        ivAvatarInternal.setVisibility(isInternal ? View.VISIBLE : View.GONE);
        tvNickInternal.setVisibility(isInternal ? View.VISIBLE : View.GONE);
        tvUserId.setVisibility(isInternal ? View.VISIBLE : View.GONE);

        ivAvatarExternal.setVisibility(isInternal ? View.GONE : View.VISIBLE);
        tvNickExternal.setVisibility(isInternal ? View.GONE : View.VISIBLE);
        tvDescExternal.setVisibility(isInternal ? View.GONE : View.VISIBLE);

        // Internal shares show avatar, nick and member number; external ones show avatar, nick and
        // the caller's description.
        if (isInternal) {
            ivAvatarInternal.loaderImage(userInfo.avatar);
            tvNickInternal.setText(userInfo.nick);
            tvUserId.setText(StringHandler.getString(R.string.member_id, userInfo.num));
        } else {
            ivAvatarExternal.loaderImage(userInfo.avatar);
            tvNickExternal.setText(userInfo.nick);
            tvDescExternal.setText(content);
            // Overrides the visibility set above: an empty description hides its line.
            tvDescExternal.setVisibility(StringUtils.notEmpty(content) ? View.VISIBLE : View.GONE);
        }

        // The QR code holds the APK download URL built from GlobalUrls and appears only for type
        // 2.
        boolean isQRCode = (type == ShareType.SHARE_EXTERNAL_QR);
        ivQrCode.setVisibility(isQRCode ? View.VISIBLE : View.GONE);
        flQrCode.setVisibility(isQRCode ? View.VISIBLE : View.GONE);
        if (isQRCode) {
            try {
                Bitmap qrCode = UtilTool.create2DCode(GlobalUrls.getInstance().downloadApk().build());
                ivQrCode.setImageBitmap(qrCode);
            } catch (WriterException e) {
                e.printStackTrace();
            }

        }
        Drawable sportModeD = null;
        // Any type other than 1, 2 or 3 falls back to the running icon.
        switch (s.sportType) { // 运动类型 1:跑步;2:徒步;3:自行车
            case 1:
                sportModeD = ImageUtils.getDrawable(getActivity(), R.drawable.ico_run_white);
                break;
            case 2:
                sportModeD = ImageUtils.getDrawable(getActivity(), R.drawable.ico_hike_white);
                break;
            case 3:
                sportModeD = ImageUtils.getDrawable(getActivity(), R.drawable.ico_bike_white);
                break;
            default:
                sportModeD = ImageUtils.getDrawable(getActivity(), R.drawable.ico_run_white);
                break;
        }
        Drawable ico = ImageUtils.getDrawable(getActivity(), R.drawable.app_ico_28_28);
        // setCompoundDrawables draws nothing without bounds, so both icons get a 14 dp square; the
        // app icon goes on the left and the sport icon on the right.
        ico.setBounds(0, 0, UIHelper.dipToPx(getActivity(), 14), UIHelper.dipToPx(getActivity(), 14));
        sportModeD.setBounds(0, 0, UIHelper.dipToPx(getActivity(), 14), UIHelper.dipToPx(getActivity(), 14));
        tvSportModeAndTime.setCompoundDrawables(ico, null, sportModeD, null);
        tvSportModeAndTime.setText(DateTimeUtils.timeT8(s.startTime));
        tvSportModeAndTime.setVisibility(View.VISIBLE);

        String distance = StringHandler.formatNumber(s.distance, true);
        tvDistance.setText(distance);

        tvTime.setText(DateTimeUtils.getHHmmssDuration(info.totalTime));

        String slow = "";
        String middle = "";
        String fast = "";
        // Below a distance of 2.0 all three speed lines stay empty strings.
        if (s.distance >= 2.0) {
            // Running records with speed samples scan the ox values. Min uses 0 as "not set yet",
            // so samples 5.1, 4.8 and 6.0 give min 4.8 and max 6.0.
            if (s.sportType == 1 && !CollectionUtils.isEmpty(info.speedData)) {
                middle = StringHandler.formatNumber(info.averageSpeed, false) + " 平均";
                double min = 0;
                double max = 0;
                for (APoint point : info.speedData) {
                    if (min == 0 || min > point.ox) {
                        min = point.ox;
                    }
                    if (max < point.ox) {
                        max = point.ox;
                    }
                }
                // The extremes are appended as raw doubles, unlike the formatted average.
                fast = max + " 最快";
                slow = min + " 最慢";
            } else {
                // Other sports show pace instead, where a lower pace is faster: minPace is
                // labelled fastest and maxPace slowest.
                middle = info.averagePace + " 平均";
                fast = info.minPace.paceString + " 最快";
                slow = info.maxPace.paceString + " 最慢";
            }
        }
        tvSpeedFast.setText(fast);
        tvSpeedMiddle.setText(middle);
        tvSpeedSlow.setText(slow);

        // 固定宽高比图片 高:宽 = 376:358 或 328:358
        int height = (int) (imageMap.getMeasuredWidth() * (isInternal ? 376 : 328) * 1.0 / 358);
        // Changed in place on the existing params; the requestLayout below applies it.
        imageMap.getLayoutParams().height = height;
        imageMap.setImageBitmap(mapShot);

        // 重置详情区域的topMargin
        ((ViewGroup.MarginLayoutParams) detailContent.getLayoutParams()).topMargin = height - getResources().getDimensionPixelOffset(R.dimen.dp10);
        detailContent.requestLayout();
    }
}
