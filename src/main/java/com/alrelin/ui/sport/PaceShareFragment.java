/*
 * Builds an off-screen share card for a finished sport record and saves it as an image: a header
 * with sport icon and start time, the member's id, name and avatar, an optional download QR code,
 * and a per-kilometre pace list with bars. clipShareShot posts getSharePace to the calling
 * thread's looper; getSharePace fills the views through updateUI and setData. When the supplied
 * user lacks an avatar or nickname, it fetches user details, and onSuccess then calls setUserInfo.
 * After a fixed 1500 ms timer the observable checks that the fragment is attached and resumed,
 * then emits the saved image path. Every method writes through the ViewHolder, so onCreateView
 * must have run first.
 */
package com.alrelin.ui.sport;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.WriterException;
import com.alrelin.R;
import com.alrelin.api.data.linkman.UserInfo;
import com.alrelin.api.data.sport.PaceDetail;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.UserDetailRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.ImageUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.sport.SportRecordPaceItemView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

public class PaceShareFragment extends Fragment implements OnResponseListener {

    /**
     * View references filled by initView; every rendering method reads views through it.
     */
    private ViewHolder vh;
    private View view;
    /**
     * QR code bitmap for the app download URL, created on the first type 3 request and reused by
     * later ones.
     */
    private Bitmap bitmap;
    /**
     * Summary part of the current record; when null, updateUI draws nothing and the user lookup
     * falls back to the session user.
     */
    private SportMainInfo sportMainInfo;
    /**
     * User shown on the card, either the one passed in or the one returned by the detail request.
     */
    private UserInfo userInfo;
    private SportRecordInfo sportRecordInfo;
    /**
     * Share layout: 1 shows the gray top strip, 2 shows neither the strip nor the QR code, 3 shows
     * the QR code.
     */
    private int type;
    private String fileName;
    /**
     * Reused across calls; each call sets the listener and user id again before executing.
     */
    private UserDetailRequest personalDetailRequest;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_pace_share, container, false);
        initView();
        return view;
    }

    /**
     * An id of zero or less, as passed when the record has no summary, is replaced by the
     * logged-in session user's id. The response arrives in this fragment's onSuccess or onFailure.
     */
    private void setRequest(long userId) {
        if (personalDetailRequest == null){
            personalDetailRequest = new UserDetailRequest();
        }
        if (userId <= 0){
            userId = WJSession.sharedWJSession().getUserid();
        }
        personalDetailRequest.setOnResponseListener(PaceShareFragment.this);
        personalDetailRequest.setUser_id(userId);
        personalDetailRequest.execute();
    }

    /**
     * Reuses an existing holder if present, and applies the display font to both pace figures.
     */
    private void initView(){
        if (vh == null){
            vh = new ViewHolder();
        }
        vh.tv_SportModeAndTime = (TextView)view.findViewById(R.id.tv_sport_mode_and_time);
        vh.tv_UserId = (TextView)view.findViewById(R.id.tv_userid);
        vh.tv_UserName = (TextView)view.findViewById(R.id.tv_user_name);
        vh.iv_Avatar = (CircleImageView)view.findViewById(R.id.tv_user_avatar);
        vh.topGrayView = view.findViewById(R.id.top_gray_view);
        vh.slMap = (ScrollView)view.findViewById(R.id.sl_map);
        vh.iv_ShareQRCode = (ImageView) view.findViewById(R.id.iv_share_2DC);
        vh.fl_QRCode = (FrameLayout)view.findViewById(R.id.fl_qrCode);
        vh.ll_PaceList = (LinearLayout)view.findViewById(R.id.ll_pace_list);
        vh.tv_AveragePace = (TextView)view.findViewById(R.id.tv_average_pace);
        vh.tv_MaxPace = (TextView)view.findViewById(R.id.tv_max_pace);
        vh.noPaceTips = (TextView)view.findViewById(R.id.no_pcae_tips);
        vh.sl = (ScrollView)view.findViewById(R.id.sl);
        UtilTool.setImpactFont(vh.tv_AveragePace);
        UtilTool.setImpactFont(vh.tv_MaxPace);
    }

    /**
     * Callback shape for reporting whether a share image was produced, with its file path on
     * success.
     */
    public interface OnSharePaceCreate {
        void createSuccess(String path);
        void createFailure();
    }

    /**
     * Sets visibility for the given share type, draws the record, then fills the user section
     * directly or after a network lookup. Types other than 1, 2 or 3 keep the layout's default
     * visibility. sportRecordInfo must not be null, since its summary is read at once.
     */
    public void getSharePace(SportRecordInfo sportRecordInfo, UserInfo userInfo, OnSharePaceCreate onSharePaceCreate, int type, String fileName) {
        this.type = type;
        this.fileName = fileName;
        this.userInfo = userInfo;
        switch (type){
            case 1:
                vh.topGrayView.setVisibility(View.VISIBLE);
                vh.fl_QRCode.setVisibility(View.GONE);
                break;
            case 2:
                vh.topGrayView.setVisibility(View.GONE);
                vh.fl_QRCode.setVisibility(View.GONE);
                break;
            case 3:
                vh.topGrayView.setVisibility(View.GONE);
                vh.fl_QRCode.setVisibility(View.VISIBLE);
                // If encoding throws, the bitmap stays null and the image view shows nothing; the
                // next type 3 call tries again.
                if (bitmap == null) {
                    try {
                        bitmap = UtilTool.create2DCode(GlobalUrls.getInstance().downloadApk().build());
                    } catch (WriterException e) {
                        e.printStackTrace();
                    }
                }
                vh.iv_ShareQRCode.setImageBitmap(bitmap);
                break;
        }
        this.sportRecordInfo = sportRecordInfo;
        sportMainInfo = sportRecordInfo.sportMainInfo;
        double distance = 0;
        if (sportRecordInfo.sportMode != 3) {
            distance = sportRecordInfo.distance;
        }
        updateUI();
        // A null user or a missing avatar or nickname triggers a lookup of the record owner; with
        // no summary the id is 0, which setRequest maps to the session user.
        if (userInfo == null || StringUtils.isEmpty(userInfo.avatar) || StringUtils.isEmpty(userInfo.nick)){
            setRequest(sportMainInfo == null ? 0 : sportMainInfo.userID);
        } else {
            setUserInfo(userInfo);
        }
    }

    /**
     * Sport types 1, 2 and 3 pick the run, hike and bike icons; any other type uses the run icon.
     * Both header icons are scaled to 14 dp before the start time and pace section are drawn.
     */
    private void updateUI() {
        if (sportMainInfo == null){
            return;
        }
        Drawable drawable = null;
        switch (sportMainInfo.sportType){
            case 1:
                drawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_run_white);
                break;
            case 2:
                drawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_hike_white);
                break;
            case 3:
                drawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_bike_white);
                break;
            default:
                drawable = ImageUtils.getDrawable(getActivity(), R.drawable.ico_run_white);
                break;
        }
        Drawable leftDrawable = ImageUtils.getDrawable(getActivity(), R.drawable.app_ico_28_28);
        // setCompoundDrawables needs bounds already set on each drawable, otherwise the icons are
        // not drawn.
        leftDrawable.setBounds(0,0,UIHelper.dipToPx(getActivity(), 14), UIHelper.dipToPx(getActivity(), 14));
        drawable.setBounds(0,0,UIHelper.dipToPx(getActivity(), 14), UIHelper.dipToPx(getActivity(), 14));
        vh.tv_SportModeAndTime.setCompoundDrawables(leftDrawable, null, drawable, null);
        vh.tv_SportModeAndTime.setText(DateTimeUtils.timeT8(sportMainInfo.startTime));
        vh.tv_SportModeAndTime.setVisibility(View.VISIBLE);
        setData(sportRecordInfo);
    }

    @Override
    public void onStart(BaseResponse task) {

    }

    @Override
    public void onFailure(BaseResponse task) {
        // Only logs the failure; the user section keeps whatever it showed before, so the captured
        // image may lack user details.
        SportTracker.getTracker().logAction(sportMainInfo, "take share bitmap get http user fail");
    }

    @Override
    public void onSuccess(BaseResponse task) {
        // Only status 1 updates the card; the user is read from the response table's extra data
        // under the key userInfo.
        if (task.getStatus() == 1){
            userInfo = (UserInfo) ((TableList)task.getData()).getExtData("userInfo");
            setUserInfo(userInfo);
        }
    }

    /**
     * The log marks an update that arrived while the fragment was not resumed, the state in which
     * clipShareShot refuses to capture.
     */
    private void setUserInfo(UserInfo userInfo) {
        vh.tv_UserId.setText(StringHandler.getString(R.string.member_id, userInfo.num));
        vh.tv_UserName.setText(userInfo.nick);
        vh.iv_Avatar.load80X80Image(userInfo.avatar, 0);
        if (!isResumed()){
            SportTracker.getTracker().logAction(sportMainInfo, "1. take share bitmap not resume");
        }
    }

    /**
     * The Handler binds to the calling thread's looper, so this must run on a thread that has one,
     * normally the main thread. The card is filled on a later loop turn, and the capture happens
     * 1500 ms after subscription on the main thread. Nothing waits for the avatar or the user
     * lookup, so a slow response still yields an image without them.
     */
    public Observable<String> clipShareShot(final int shareType, final SportRecordInfo recordInfo, final UserInfo userInfo){
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                getSharePace(recordInfo, userInfo, null, shareType, FileUtils.getTempFileName());
            }
        });
        return Observable.timer(1500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).flatMap(new Func1<Long, Observable<String>>() {
            @Override
            public Observable<String> call(Long aLong) {
                // A detached or paused fragment turns into an error sent to the subscriber instead
                // of a path.
                if (getActivity() == null){
                    return Observable.error(new RuntimeException("activity == null"));
                }
                if (!isResumed()){
                    return Observable.error(new RuntimeException("fragment is not resumed"));
                }
                // Captures the slMap scroll view into a file named after the current time in
                // milliseconds.
                return Observable.just(UtilTool.getScrollViewBitmapPath(vh.slMap, String.valueOf(System.currentTimeMillis())));
            }
        });
    }

    /**
     * topGrayView and fl_QRCode are toggled by share type; noPaceTips and sl swap places when the
     * record has no pace entries.
     */
    class ViewHolder {

        TextView tv_SportModeAndTime;// 运动方式和开始时间
        TextView tv_UserId;// 用户ID
        TextView tv_UserName;// 用户名
        CircleImageView iv_Avatar;// 用户头像
        View topGrayView;
        ScrollView slMap;// 地图
        ImageView iv_ShareQRCode;// 二维码
        FrameLayout fl_QRCode;
        LinearLayout ll_PaceList;// 每公里配速列表
        TextView tv_AveragePace;// 平均配速
        TextView tv_MaxPace;// 最快配速
        TextView noPaceTips;
        ScrollView sl;
    }

    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Bundle data = msg.getData();
                    break;
            }
        }
    };

    /**
     * With no pace entries it shows the tip and hides the list. Otherwise it writes the average
     * and fastest pace text, then rebuilds one bar row per entry; minPace and maxPace must then be
     * non-null. Bar length is the entry's pace divided by the slowest pace, so the slowest row is
     * full: paces of 300000 and 360000 give bars of about 0.83 and 1.0.
     */
    public void setData(SportRecordInfo sportRecordInfo) {
        if (sportRecordInfo.paceDetails == null || sportRecordInfo.paceDetails.size()==0){
            vh.noPaceTips.setVisibility(View.VISIBLE);
            vh.sl.setVisibility(View.GONE);
        } else {
            // 平均配速
            String averagePace = sportRecordInfo.averagePace;
            // 最快配速
            String maxPace = sportRecordInfo.minPace.paceString;
            setPaceText(averagePace, maxPace);
            // 配速列表
            ArrayList<PaceDetail> paceList = sportRecordInfo.paceDetails;
            // 清空列表
            vh.ll_PaceList.removeAllViews();
            // Clearing first stops rows from doubling when the same fragment is reused for another
            // share.
            int size = paceList.size();
            long paceTimeUtilNow = 0;
            for (int i = 0; i < size; i++) {
                PaceDetail paceDetail = paceList.get(i);
                SportRecordPaceItemView paceView = new SportRecordPaceItemView(getActivity());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                // Each row is indented 20 dp and sits 9 dp below the previous one.
                params.setMargins(UIHelper.dipToPx(getActivity(), 20), UIHelper.dipToPx(getActivity(), 9), 0, 0);
                paceView.setLayoutParams(params);
                // 画进度条
                double progress = paceDetail.paceLong / (double)sportRecordInfo.maxPace.paceLong;
                // 画进度条颜色
                int fillDrawable;
                // 是当前最慢配速
                if (Math.abs(paceDetail.paceLong - sportRecordInfo.maxPace.paceLong) < 100) {
                    fillDrawable = R.drawable.bg_15radius_4ac5ed_fill;
                    // 是当前最快配速
                } else if (Math.abs(paceDetail.paceLong - sportRecordInfo.minPace.paceLong) < 100) {
                    fillDrawable = R.drawable.bg_15radius_ff7e56_fill;
                    // 正常配速
                } else {
                    fillDrawable = R.drawable.bg_15radius_3dd1a5_fill;
                }
                // 每公里结束的累计时间
                paceTimeUtilNow += paceDetail.paceLong;
                // Written back into the record's own PaceDetail objects, so each row carries the
                // running total: paces 300000 and 360000 give 300000, then 660000.
                paceDetail.toStartTime = paceTimeUtilNow;
                paceView.setDataNoAnimation(paceDetail, progress, fillDrawable);
                vh.ll_PaceList.addView(paceView);
            }
        }
    }

    /**
     * Each text is the label, two spaces and the value; the size and bold spans run from the
     * label's end to the text's end, so only the spaces and value are enlarged to 18 sp and
     * bolded.
     */
    private void setPaceText(String average, String maxPace) {
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UIHelper.sp2px(getActivity(), 18), false);
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        final String averagePace = StringHandler.getString(R.string.average_pace);
        SpannableStringBuilder averageSpanBuilder = SpannableStringBuilder.valueOf(averagePace).append("  " + average);
        averageSpanBuilder.setSpan(sizeSpan, averagePace.length(), averageSpanBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        averageSpanBuilder.setSpan(span, averagePace.length(), averageSpanBuilder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vh.tv_AveragePace.setText(averageSpanBuilder);
        final String maxPaceString = StringHandler.getString(R.string.max_pace);
        SpannableStringBuilder maxPaceSpan = SpannableStringBuilder.valueOf(maxPaceString).append("  " + maxPace);
        maxPaceSpan.setSpan(sizeSpan, maxPaceString.length(), maxPaceSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        maxPaceSpan.setSpan(span, maxPaceString.length(), maxPaceSpan.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        vh.tv_MaxPace.setText(maxPaceSpan);
    }
}
