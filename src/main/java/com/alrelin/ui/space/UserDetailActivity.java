/*
 * Shows one member's profile page, either the signed-in user's own page or another member's, and
 * lets the viewer act on their relationship with that member. onCreate reads the target userID,
 * looks up and wires the views, then asks the nested UserDetailInfoController for data. The
 * controller binds any cached MeInfo first and then the network result, both through
 * setPersonalData into bindData2View, which fills every view from mMeInfo. Friend, block and
 * delete actions start from dialogs here, run as controller requests, and on success reload the
 * profile with getPersonInfo(-1). The controller reaches back into the activity's srl, dialog and
 * display methods, so it is created after the views exist and torn down in onDestroy.
 */
package com.alrelin.ui.space;

import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alrelin.R;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.data.common.Tag;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activity.PersonalDetailRequest;
import com.alrelin.api.http.request.user.AddBlockRequest;
import com.alrelin.api.http.request.user.AddFriendApplyRequest;
import com.alrelin.api.http.request.user.CheckFriendApplyRequest;
import com.alrelin.api.http.request.user.DeleteFriendRequest;
import com.alrelin.api.http.request.user.RemoveBlockRequest;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.NestedScrollView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;
import com.alrelin.widget.popup.dialog.PopupMomentMenu;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人首页
 */

public class UserDetailActivity extends WJBaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Pull-to-refresh container; besides onRefresh, the controller stops its spinner directly on
     * every response and during teardown.
     */
    private SwipeRefreshLayout srl;
    /**
     * Its vertical scroll offset drives the action bar fade set up in initEvents.
     */
    private NestedScrollView scroller;

    //个人资料
    private NetImageView iv_top_bg;
    private HeadImageView ivAvatar;
    private TextView tvName;
    private TextView tvWjnum;
    private TextView tvClubNum;
    private TextView tvActNum;
    private TextView tvAlbumNum;
    private TextView tvArticalNum;
    private TextView tvSign;
    private TextView tvHome;
    private TextView tvCity;
    private TextView tvCareer;
    private FlowLayout mSportLayout;
    private FlowLayout mFootPrintLayout;
    /**
     * mContent and mContent_sport are always shown or hidden together, with mEmptyView set the
     * opposite way, in bindData2View.
     */
    private LinearLayout mContent;
    private LinearLayout mContent_sport;
    private RelativeLayout mEmptyView;
    private TextView tvBestRange;
    private TextView tvBestTime;
    private View btnMedal;
    /**
     * Label of the bottom action button on other members' pages; updateFollowStatus picks its text
     * and icon from the block and friend state.
     */
    private TextView tvBottomText;
    private FrameLayout flBestRecord;
    private View btnMoments;
    private LinearLayout btnMineQrcode;
    private ImageView ivMineQrcode;

    private int mParallaxHeight = 0; //初始化高度，以这个为基准,判断ActionBar的变色范围

    /**
     * Most recently bound profile, from cache or network; it stays null until a non-null result
     * arrives, which is why several handlers check it before use.
     */
    private MeInfo mMeInfo;
    /**
     * Owns all network requests for this page and calls back into the activity; it is set to null
     * in onDestroy.
     */
    private UserDetailInfoController mController;
    /**
     * Owner of the shown profile; comparing it with the session's user id selects own-page mode
     * for the views, menus, right button and event bus registration.
     */
    private long userID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The target comes only from the "userID" long extra; a missing intent or a value of 0
        // calls finish().
        Intent intent = getIntent();
        if (intent != null) {
            userID = intent.getLongExtra("userID", 0);
            if (userID == 0) {
                finish();
            }
        } else {
            finish();
        }

        // The layout must be inflated before initViews looks up views, and initEvents relies on
        // the fields initViews fills.
        setContentView(R.layout.activity_user_detail);

        initViews();
        initEvents();

        // The controller comes after the views because getPersonInfo can bind a cached profile at
        // once through setPersonalData, which writes to those views.
        mController = new UserDetailInfoController();
        mController.onCreate(this);
        mController.getPersonInfo(userID);

        mParallaxHeight = getResources().getDimensionPixelSize(R.dimen.dp_150);

        // Only the owner's own page listens for UserEvent; onDestroy unregisters under the same
        // condition, so both checks must stay identical.
        if (userID == WJSession.sharedWJSession().getUserid())
            BusProvider.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.UserEvent event) {
        // Passes the real userID, so the cached profile is rebound before the network request
        // runs.
        mController.getPersonInfo(userID);
    }

    private void initViews() {
        immersiveActionBar.setDisplayHomeAsUp();

        // On the own page the bottom action bar, counts row, moments, best record, medal and
        // other-user empty view are all hidden.
        if (userID == WJSession.sharedWJSession().getUserid()) {//自己的个人首页page
            View bottomBar = findViewById(R.id.fl_bottom_item);
            bottomBar.setVisibility(View.GONE);
            View countLayout = findViewById(R.id.include_count_layout);
            countLayout.setVisibility(View.GONE);
            View topLayout = findViewById(R.id.content_header);
            // Shrinks the header by dp_76 by editing its existing layout params in place, so this
            // relies on initViews running once per activity.
            topLayout.getLayoutParams().height -= getResources().getDimensionPixelSize(R.dimen.dp_76);
            View btnMoments = findViewById(R.id.btn_moments);
            btnMoments.setVisibility(View.GONE);
            View bestRecord = findViewById(R.id.fl_best_record);
            bestRecord.setVisibility(View.GONE);
            View btnMedal = findViewById(R.id.btn_medal);
            btnMedal.setVisibility(View.GONE);
            View emptyView = findViewById(R.id.other_empty_view);
            emptyView.setVisibility(View.GONE);
        } else {
            // Other members' pages hide the QR code entry and its divider line instead.
            findViewById(R.id.btn_mine_qrcode).setVisibility(View.GONE);
            findViewById(R.id.div_line_qrcode).setVisibility(View.GONE);
        }

        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        scroller = (NestedScrollView) findViewById(R.id.scroller);
        //个人资料
        tvClubNum = (TextView) findViewById(R.id.tv_club_count);
        tvActNum = (TextView) findViewById(R.id.tv_act_count);
        tvAlbumNum = (TextView) findViewById(R.id.tv_album_count);
        tvArticalNum = (TextView) findViewById(R.id.tv_artical_count);
        tvSign = (TextView) findViewById(R.id.tv_sign);

        tvCareer = (TextView) findViewById(R.id.tv_career);
        tvHome = (TextView) findViewById(R.id.tv_home);
        tvCity = (TextView) findViewById(R.id.tv_city);
        ivAvatar = (HeadImageView) findViewById(R.id.iv_avatar);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvWjnum = (TextView) findViewById(R.id.tv_wjnum);
        mSportLayout = (FlowLayout) findViewById(R.id.sportLayout);
        mFootPrintLayout = (FlowLayout) findViewById(R.id.footPrintLayout);
        mContent = (LinearLayout) findViewById(R.id.other_space_content);
        mContent_sport = (LinearLayout) findViewById(R.id.other_space_content_sport);

        mEmptyView = (RelativeLayout) findViewById(R.id.other_space_empty);
        btnMoments = findViewById(R.id.btn_moments);
        btnMedal = findViewById(R.id.btn_medal);

        iv_top_bg = (NetImageView) findViewById(R.id.iv_top_bg);
        tvBottomText = (TextView) findViewById(R.id.tv_bottom_text);

        flBestRecord = (FrameLayout) findViewById(R.id.fl_best_record);
        tvBestRange = (TextView) findViewById(R.id.tv_best_range);
        tvBestTime = (TextView) findViewById(R.id.tv_best_time);

        btnMineQrcode = (LinearLayout) findViewById(R.id.btn_mine_qrcode);
        ivMineQrcode = (ImageView) findViewById(R.id.iv_mine_qrcode);
    }

    private void bindData2View() {
        if (mMeInfo == null) {
            return;
        }

        ivAvatar.load160X160Image(mMeInfo.avatar, 10);
        ivAvatar.setMedal(mMeInfo.medal);//设置勋章标识
        immersiveActionBar.setTitle(mMeInfo.nickName);
        // The title starts fully transparent; the scroll listener raises its alpha as the page
        // scrolls up.
        immersiveActionBar.getTitleTv().setAlpha(0f);
        tvName.setText(mMeInfo.nickName);
        // Gender 1 puts the woman icon before the member number and 2 the man icon; any other
        // value clears the icon.
        if (mMeInfo.gender == 1) {
            tvWjnum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_woman, 0, 0, 0);
        } else if (mMeInfo.gender == 2) {
            tvWjnum.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_man, 0, 0, 0);
        } else {
            tvWjnum.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        }

        // The member_id format string receives mMeInfo.num.
        tvWjnum.setText(String.format(getString(R.string.member_id), mMeInfo.num));//微聚号

        tvClubNum.setText(String.valueOf(mMeInfo.clubCount));
        tvActNum.setText(String.valueOf(mMeInfo.actCount));
        tvAlbumNum.setText(String.valueOf(mMeInfo.albumCount));
        tvArticalNum.setText(String.valueOf(mMeInfo.articalCount));

        // The profile body is shown if any checked profile field is set, if either tag list is
        // non-null, or on the own page; only when all fail does the empty view appear.
        if (!isEmpty() || mMeInfo.getSportTags() != null || mMeInfo.getFootPrintTags() != null || mMeInfo.userID == WJSession.sharedWJSession().getUserid()) {
            mContent.setVisibility(View.VISIBLE);
            mContent_sport.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);


            // A null signature is shown as an empty string rather than passed on to setText.
            tvSign.setText(StringUtils.nullToEmpty(mMeInfo.signature));
            fillLocationView(tvHome, mMeInfo.homeTownCityId, mMeInfo.homeTownProvince, mMeInfo.homeTownCityName);
            fillLocationView(tvCity, mMeInfo.liveCityId, mMeInfo.liveCityProvince, mMeInfo.liveCityName);

            // Only the first profession tag is shown; with a null or empty list tvCareer keeps
            // whatever text it had.
            if (mMeInfo.getProfessionTags() != null && mMeInfo.getProfessionTags()
                    .size() > 0) {
                tvCareer.setText(mMeInfo.getProfessionTags()
                        .get(0).name);
            }
            // Both tag helpers hide their row for a null or empty list, so no checks are needed
            // here.
            addSportTag(mMeInfo.getSportTags());
            addFootPrintTag(mMeInfo.getFootPrintTags());

        } else {
            mContent.setVisibility(View.GONE);
            mContent_sport.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }


        // The own page gets an edit button and other pages a more button; both send clicks to
        // onClick as right_btn.
        if (WJSession.sharedWJSession().getUserid() == userID) {
            immersiveActionBar.setRightBtn(R.string.edit, this);
        } else {
            immersiveActionBar.setRightBtn(R.string.club_more_label, this);
        }

        // bindData2View runs for both the cached and the network result, so the moments strip is
        // cleared before it is refilled to avoid doubled images.
        if (mMeInfo.hasDynamic && userID != WJSession.sharedWJSession().getUserid()) { // 别人有动态
            btnMoments.setVisibility(View.VISIBLE);
            LinearLayout llMomentPhotos = (LinearLayout) findViewById(R.id.moments_photos);
            llMomentPhotos.removeAllViews();

            if (mMeInfo.momentImages != null && mMeInfo.momentImages.size() > 0) {
                // At most three thumbnails are shown, e.g. five images give three 56dp squares, 3
                // × 56 + 2 × 7 = 182dp wide.
                int imgCount = (mMeInfo.momentImages.size() > 3) ? 3 : mMeInfo.momentImages.size();
                int imgWidth = getResources().getDimensionPixelOffset(R.dimen.dp_56);
                int imgDivWidth = getResources().getDimensionPixelOffset(R.dimen.dp_7);
                for (int i = 0; i < imgCount; i++) {
                    NetImageView momentImg = new NetImageView(this);
                    if (i == 0) {
                        momentImg.load160X160Image(mMeInfo.momentImages.get(i), 0);
                    } else {
                        momentImg.load160X160Image(mMeInfo.momentImages.get(i), 0);
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                    // Only images after the first get a left gap, so spacing sits between images,
                    // never at the start.
                    if (i != 0) {
                        params.leftMargin = imgDivWidth;
                    }
                    llMomentPhotos.addView(momentImg, params);
                }
            }
        } else { // 没动态，不显示
            btnMoments.setVisibility(View.GONE);
        }

        // The medal row shows up to three 32dp icons with 10dp gaps, e.g. three medals take 3 × 32
        // + 2 × 10 = 116dp; with none, tv_no_medal is shown.
        if (userID != WJSession.sharedWJSession().getUserid()) {
            btnMedal.setVisibility(View.VISIBLE);
            LinearLayout llMedalPics = (LinearLayout) findViewById(R.id.medal_pics);
            TextView tvNoMedal = (TextView) findViewById(R.id.tv_no_medal);
            llMedalPics.removeAllViews();

            if (mMeInfo.medalPics != null && mMeInfo.medalPics.size() > 0) {
                tvNoMedal.setVisibility(View.GONE);

                int imgCount = (mMeInfo.medalPics.size() > 3) ? 3 : mMeInfo.medalPics.size();
                int imgWidth = getResources().getDimensionPixelOffset(R.dimen.dp_32);
                int imgDivWidth = getResources().getDimensionPixelOffset(R.dimen.dp_10);
                for (int i = 0; i < imgCount; i++) {
                    NetImageView medalImg = new NetImageView(this);
                    medalImg.load160X160Image(mMeInfo.medalPics.get(i), 0);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imgWidth, imgWidth);
                    if (i != 0) {
                        params.leftMargin = imgDivWidth;
                    }
                    llMedalPics.addView(medalImg, params);
                }
            } else {
                tvNoMedal.setVisibility(View.VISIBLE);
            }
        } else { // 自己的首页，不显示勋章
            btnMedal.setVisibility(View.GONE);
        }

        // Returns at once on the own page, where the bottom bar is hidden.
        updateFollowStatus();

        // The best record texts are set on every page, even when the own page hides that block.
        tvBestTime.setText(mMeInfo.bestTime);
        tvBestRange.setText(mMeInfo.bestRange);
    }

    /**
     * A null signature counts as unset, as does the literal string "null".
     */
    private boolean isEmpty() {

        // True only when the signature, the profession tag list and the checked home and live
        // location fields are all null; any one being set lets bindData2View show the content.
        return (mMeInfo.signature == null || mMeInfo.signature.equals("null")) && mMeInfo.getProfessionTags() == null && mMeInfo.homeTownProvince == null && mMeInfo.homeTownCityName == null
                && mMeInfo.homeTownProvince == null && mMeInfo.liveCityName == null;
    }

    /**
     * Rebuilds the sport row from scratch; tags with empty names are skipped, so a list of only
     * blank names leaves the row visible but empty.
     */
    private void addSportTag(ArrayList<Tag> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mSportLayout.setVisibility(View.VISIBLE);//tag下的所有动作都放在一条横线的LinearLayout中
            mSportLayout.removeAllViews();
            TextView childView;
            LayoutInflater inflater = LayoutInflater.from(this);
            for (Tag t : dataList) {
                if (StringUtils.notEmpty(t.name)) {
                    childView = (TextView) inflater.inflate(R.layout.view_tag_sport, mSportLayout, false);
                    childView.setText(t.name);
                    mSportLayout.addView(childView);
                }
            }
        } else {
            mSportLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Same rebuild as addSportTag, but inflating view_tag_footprint into the footprint row.
     */
    private void addFootPrintTag(ArrayList<Tag> dataList) {
        if (dataList != null && dataList.size() > 0) {
            mFootPrintLayout.setVisibility(View.VISIBLE);//tag下的所有动作都放在一条横线的LinearLayout中
            mFootPrintLayout.removeAllViews();

            TextView childView;
            LayoutInflater inflater = LayoutInflater.from(this);
            for (Tag t : dataList) {
                if (StringUtils.notEmpty(t.name)) {
                    childView = (TextView) inflater.inflate(R.layout.view_tag_footprint, mFootPrintLayout, false);
                    childView.setText(t.name);
                    mFootPrintLayout.addView(childView);
                }
            }
        } else {
            mFootPrintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * With id 0 the view is cleared; e.g. province "P" and city "C" give "P C", a null province
     * gives " C", and a province equal to the zhixiashi string shows only the city.
     */
    private void fillLocationView(TextView textView, long id, String province, String cityName) {
        if (id != 0) {
            if (getString(R.string.zhixiashi).equals(province)) {
                textView.setText(StringUtils.nullToEmpty(StringUtils.nullToEmpty(cityName)));
            } else {
                textView.setText(StringUtils.nullToEmpty(province) + " " + StringUtils.nullToEmpty(cityName));
            }
        } else {
            textView.setText("");
        }
    }

    /**
     * 更新关注状态
     */
    public void updateFollowStatus() {
        // Both guards matter: the own page has no follow button, and mMeInfo is null before any
        // profile is bound.
        if (WJSession.sharedWJSession().getUserid() == userID) {
            return;
        }

        if (mMeInfo == null) {
            return;
        }

        // Blocked state is checked before isFriend, so a blocked friend still shows the blocked
        // chat label; an isFriend value other than 0, 1 or 2 leaves the label unchanged.
        if (mMeInfo.isBlack == 1) {
            AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(UIHelper.sp2px(this, 11), false);
            SpannableStringBuilder spannableString = SpannableStringBuilder.valueOf(
                    StringHandler.getString(R.string.chat) +
                            StringHandler.getString(R.string.is_add_to_block));

            // Everything after the first two characters is drawn at 11sp; the span size is given
            // in pixels because the dip flag is false, so sp2px does the conversion.
            spannableString.setSpan(sizeSpan, 2, spannableString.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            tvBottomText.setText(spannableString);
            tvBottomText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other_spase_chat, 0, 0, 0);
        } else if (mMeInfo.isFriend == 1) {
            tvBottomText.setText(R.string.chat);
            tvBottomText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.other_spase_chat, 0, 0, 0);
        } else if (mMeInfo.isFriend == 0) {
            tvBottomText.setText(R.string.add_friend);
            tvBottomText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_add_friend, 0, 0, 0);
        } else if (mMeInfo.isFriend == 2) {
            tvBottomText.setText(R.string.pass_accept);
            tvBottomText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_pass_accept, 0, 0, 0);
        }
    }

    private void initEvents() {
        // Fades the action bar in as the page scrolls, from transparent at the top to solid white
        // at mParallaxHeight.
        scroller.setOnScrollChangedListener(new NestedScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                int baseColor = getResources().getColor(R.color.white);//透明度最大时对应的颜色, 默认为白色

                // The fraction is capped at 1, e.g. with mParallaxHeight 300px a scroll of 150px
                // gives alpha 0.5 and anything past 300px gives 1.
                float alpha = Math.min(1, t * 1.0f / mParallaxHeight);
                immersiveActionBar.setBackgroundColor(getColorWithAlpha(alpha, baseColor));

                immersiveActionBar.getTitleTv().setAlpha(alpha);
                // The underline appears once alpha passes 0.7, e.g. beyond 210px of scroll when
                // mParallaxHeight is 300px.
                immersiveActionBar.setUnderLine(alpha > 0.7);
            }
        });

        ivAvatar.setOnClickListener(this);
        findViewById(R.id.btn_activity).setOnClickListener(this);
        findViewById(R.id.btn_album).setOnClickListener(this);
        findViewById(R.id.btn_artical).setOnClickListener(this);
        findViewById(R.id.btn_club).setOnClickListener(this);
        findViewById(R.id.btn_moments).setOnClickListener(this);
        findViewById(R.id.btn_medal).setOnClickListener(this);
        findViewById(R.id.fl_bottom_item).setOnClickListener(this);
        flBestRecord.setOnClickListener(this);
        btnMineQrcode.setOnClickListener(this);

        // Long-pressing the member number offers a copy of mMeInfo.num. Nothing is copied while
        // mMeInfo has not been bound yet.
        tvWjnum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A centred menu whose copy entry copies the member number as text.
                PopupMomentMenu pop = new PopupMomentMenu(UserDetailActivity.this);
                pop.setMode(Gravity.CENTER);
                pop.setOnPopupMenuDefaultClickListener(new PopupMomentMenu.OnPopupMenuDefaultClickListener() {
                    @Override
                    public void onCopyClick(View v) {
                        if (mMeInfo == null) {
                            return;
                        }
                        UIHelper.copyToClipboard(mMeInfo.num + "");
                        UIHelper.ToastGoodMessage(UserDetailActivity.this, R.string.copy_success);
                    }

                    @Override
                    public void onDeleteClick(View v) {

                    }
                });

                pop.showPopupWindowCenterHorizontal(tvWjnum, 150);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        srl.setOnRefreshListener(this);
        // The spinner colours come from the gradient_color integer array.
        srl.setColorSchemeColors(getResources().getIntArray(R.array.gradient_color));
        // Posted so the spinner is switched on after the current setup pass, while the first load
        // started in onCreate is running.
        srl.post(new Runnable() {
            @Override
            public void run() {
                srl.setRefreshing(true);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // right_btn reaches this listener because bindData2View passes this activity to
        // setRightBtn; the other ids were wired in initEvents.
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                if (WJSession.sharedWJSession().getUserid() == userID) {
                    // The own page opens the personal data editor with the bound profile; other
                    // pages get the action menu.
                    UIHelper.startPersonalDataActivity(this, mMeInfo);
                } else {
                    showMoreDialog();
                }
                break;
            case R.id.iv_avatar:
                // The avatar opens in the picture viewer as a one-image list starting at index 0.
                if (mMeInfo != null && StringUtils.notEmpty(mMeInfo.avatar)) {
                    List<String> images = new ArrayList<String>(1);
                    images.add(mMeInfo.avatar);
                    UIHelper.startPictureViewerActivity(this, images, 0);
                }
                break;
            case R.id.fl_bottom_item:
                clickBottomBtn();

                break;
            case R.id.btn_activity:
                UIHelper.startUserActivity(this, mMeInfo);
                break;
            case R.id.btn_album:
                UIHelper.startMyAlbumActivity(this, 0, 1, userID, mMeInfo);
                break;
            case R.id.btn_moments:
                UIHelper.startMomentsDynamicListActivity(this, userID);
                break;
            case R.id.btn_artical:
                UIHelper.startMyArticleActivity(this, userID, 0);
                break;
            case R.id.btn_club:
                UIHelper.startUserClubActivity(this, mMeInfo);
                break;
            case R.id.btn_medal:
                // The medal page is started through Bundler with the shown userID.
                Bundler.myMedalActivity(userID).start(this);
                break;
            case R.id.fl_best_record:
                if (mMeInfo != null) {
                    UIHelper.startBestRecordActivity(this, mMeInfo.sportType,userID);
                }
                break;
            case R.id.btn_mine_qrcode:
                if (mMeInfo != null) {
                    UIHelper.startUserQRCodeActivity(this);
                }
                break;
        }
    }

    private void showMoreDialog() {
        PopupListDialogWidget widget = new PopupListDialogWidget(this);
        widget.setTitle(R.string.choose_operation);

        // In every branch the case numbers follow the order of the strings given to setAdapter, so
        // the two must change together; mMeInfo is read without a check because the right button
        // is only set after a profile is bound.
        if (mMeInfo.isBlack == 1) {
            widget.setAdapter(new String[]{
                    StringHandler.getString(R.string.remove_friend),
                    StringHandler.getString(R.string.remove_to_blocklist),
                    StringHandler.getString(R.string.complaint)});
            widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    switch (popupObject.getWhat()) {
                        case 0:
                            deleteFriendTipsDialog();
                            break;
                        case 1:
                            blockActionDialog(false);
                            break;
                        case 2:
                            // Complaints use mMeInfo.userID, the id from the loaded profile, not
                            // the intent's userID.
                            UIHelper.startComplaintFromUserDetailActivity(UserDetailActivity.this, mMeInfo.userID);
                            break;
                    }
                }
            });
        } else if (mMeInfo.isFriend == 1) {
            widget.setAdapter(new String[]{
                    StringHandler.getString(R.string.set_remark),
                    StringHandler.getString(R.string.remove_friend),
                    StringHandler.getString(R.string.move_to_blocklist),
                    StringHandler.getString(R.string.complaint)});
            widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    switch (popupObject.getWhat()) {
                        case 0:
                            UIHelper.startSetRemarkActivity(UserDetailActivity.this, userID);
                            break;
                        case 1:
                            deleteFriendTipsDialog();
                            break;
                        case 2:
                            blockActionDialog(true);
                            break;
                        case 3:
                            UIHelper.startComplaintFromUserDetailActivity(UserDetailActivity.this, mMeInfo.userID);
                            break;
                    }
                }
            });
        } else if (mMeInfo.isFriend == 0) { //显示陌生人
            // Strangers (isFriend 0) are offered only the complaint entry.
            widget.setAdapter(new String[]{
                    StringHandler.getString(R.string.complaint)});
            widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    switch (popupObject.getWhat()) {
                        case 0:
                            UIHelper.startComplaintFromUserDetailActivity(UserDetailActivity.this, mMeInfo.userID);
                            break;
                    }
                }
            });
        } else if (mMeInfo.isFriend == 2) {
            // isFriend 2 gets block and complaint, but no remark or delete entries.
            widget.setAdapter(new String[]{
                    StringHandler.getString(R.string.move_to_blocklist),
                    StringHandler.getString(R.string.complaint)});
            widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject popupObject) {
                    switch (popupObject.getWhat()) {
                        case 0:
                            blockActionDialog(true);
                            break;
                        case 1:
                            UIHelper.startComplaintFromUserDetailActivity(UserDetailActivity.this, mMeInfo.userID);
                            break;

                    }
                }
            });
        }

        widget.showPopupWindow();
    }


    /**
     * Confirms a block change; add true picks a message by friend state, add false names the
     * member, and confirming sends the matching controller request.
     */
    private void blockActionDialog(final boolean add) {
        PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setTitle(R.string.prompt);

        if (add) {
            if (mMeInfo.isFriend == 1) {//好友移至黑名单提示
                dialogWidget.setMessage(R.string.add_block_tips_with_friend);
            } else {//陌生人移至黑名单提示
                dialogWidget.setMessage(R.string.add_block_tips_without_friend);
            }
        } else {
            // The member's nickname is filled into the remove_block_tips format.
            String remove_block_tips = StringHandler.getString(R.string.remove_block_tips, mMeInfo.nickName);
            dialogWidget.setMessage(remove_block_tips);
        }

        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                mController.blockAction(mMeInfo.userID, add);
            }
        });
        dialogWidget.showPopupWindow();
    }

    private void deleteFriendTipsDialog() {
        PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setTitle(R.string.prompt);

        // The delete prompt names the member, and the confirm button is relabelled delete.
        String delete_friend_tips = StringHandler.getString(R.string.delete_friend_tips, mMeInfo.nickName);
        dialogWidget.setMessage(delete_friend_tips);

        dialogWidget.setEventText(R.string.delete);
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // On confirm the controller sends the delete request; its success handler also
                // clears the local chat history with this member.
                mController.deleteFriendAction(mMeInfo.userID);
            }
        });
        dialogWidget.showPopupWindow();
    }


    /**
     * 生成特定透明度和颜色的颜色值RGBA,最终生成的颜色仅透明度不同其他相同
     *
     * @param baseColor 基准颜色(当透明度最大时对应的颜色)
     * @param alpha     透明率:[0,1],1时为完全不透明
     * @return 特定透明度和颜色的颜色值
     */
    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Clamps alpha × 255 to 0..255 and puts it in the top byte, e.g. alpha 0.5 gives (int)
        // 127.5 = 127, so 0x7F000000.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        // Keeps only the red, green and blue bytes of baseColor; for white this is 0x00FFFFFF.
        int rgb = 0x00ffffff & baseColor;
        // The two parts share no bits, so adding them equals OR-ing them: 0x7F000000 + 0x00FFFFFF
        // = 0x7FFFFFFF, and alpha 1 gives 0xFFFFFFFF.
        return a + rgb;
    }

    /**
     * Single entry point for new profile data from cache and network; a null argument only stores
     * null, since bindData2View then returns early.
     */
    public void setPersonalData(MeInfo mMeInfo) {
        this.mMeInfo = mMeInfo;

        bindData2View();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller's teardown still reads this activity's srl, so it must run before the
        // controller is dropped.
        mController.onDestory();
        mController = null;

        if (userID == WJSession.sharedWJSession().getUserid())
            BusProvider.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Passes the real userID, so a pull refresh rebinds the cached profile before the network
        // result.
        mController.getPersonInfo(userID);
    }

    /**
     * 显示错误操作的弹窗询问框
     */
    public void showRequestErrorDialog() {
        // Shown when the profile load fails; retry turns the spinner back on and reloads with the
        // real userID.
        PopupDialogWidget dialogWidget = new PopupDialogWidget(this);
        dialogWidget.setMessage(R.string.loading_fail);
        dialogWidget.setEventText(R.string.retry);
        dialogWidget.setDoubleEventText(R.string.cancel);
        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                srl.setRefreshing(true);
                mController.getPersonInfo(userID);
            }
        });
        dialogWidget.showPopupWindow();
    }

    /**
     * 点击底部按钮
     */
    private void clickBottomBtn() {
        // Blocked or friend opens the chat, a stranger gets the add-friend dialog, and a pending
        // application (isFriend 2) is accepted directly with action 1.
        if (mMeInfo == null) {
            return;
        } else if (mMeInfo.isBlack == 1) { //被黑名单
            //发送消息
            UIHelper.startChatActivity(this, mMeInfo.userID);
        } else if (mMeInfo.isFriend == 1) {
            //发送消息
            UIHelper.startChatActivity(this, mMeInfo.userID);
        } else if (mMeInfo.isFriend == 0) {
            showAddFriendDialog();
        } else if (mMeInfo.isFriend == 2) {
            mController.checkFriendApplyAction(mMeInfo.userID, 1);
        }
    }

    private void showAddFriendDialog() {
        // The input dialog's text becomes the apply message; 30 is passed through unchanged.
        PopupInputDialogWidget widget = new PopupInputDialogWidget(this, 30);
        widget.setTitle(R.string.add_friend_title);
        widget.setMessage(R.string.add_friend_tips);
        widget.setEventText(R.string.send);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                // popupObject.getValue supplies the typed text, which is sent as applyText.
                mController.addFriendApplyAction(mMeInfo.userID, popupObject.getValue());
            }
        });
        widget.showPopupWindow();
    }

    /**
     * Agree sends action 1 and refuse sends action 2, the two values onSuccess tells apart for its
     * toast.
     */
    private void checkFriendApplyDialog() {
        PopupDialogWidget widget = new PopupDialogWidget(this);
        widget.setMessage(StringHandler.getString(R.string.check_friend_apply_tips, mMeInfo.nickName));
        widget.setDoubleEventText(R.string.refuse);
        widget.setEventText(R.string.agree);
        widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject popupObject) {
                mController.checkFriendApplyAction(mMeInfo.userID, 1);
            }
        });
        widget.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
            @Override
            public void onDoubleEventClick(PopupObject popupObject) {
                mController.checkFriendApplyAction(mMeInfo.userID, 2);
            }
        });
        widget.showPopupWindow();
    }

    /**
     * Sends the page's requests and routes every response back to the activity, using request type
     * constants to tell the shared callbacks apart.
     */
    static class UserDetailInfoController implements OnResponseListener {
        /**
         * Each request gets one of these types, and the shared callbacks switch on it; detail
         * loads are handled differently from user actions.
         */
        private final static int sREQUEST_DETAIL = 1;
        private final static int sREQUEST_ADD = 2;
        private final static int sREQUEST_CHECK = 3;
        private final static int sREQUEST_DELETE = 4;
        private final static int sREQUEST_ADD_BLOCK = 5;
        private final static int sREQUEST_REMOVE_BLOCK = 6;

        /**
         * Set in onCreate and cleared in onDestory; callbacks dereference it without a check, so
         * listeners are detached at the same time.
         */
        private UserDetailActivity activity;

        private PersonalDetailRequest mPersonalDataRequest;
        private AddFriendApplyRequest addFriendApplyRequest;
        private CheckFriendApplyRequest checkFriendApplyRequest;
        private DeleteFriendRequest deleteFriendRequest;
        private AddBlockRequest addBlockRequest;
        private RemoveBlockRequest removeBlockRequest;

        public void onCreate(UserDetailActivity activity) {
            this.activity = activity;
        }

        public void getPersonInfo(long userID) {
            // The detail request is built once with the userID of the first call; later calls,
            // including -1 reloads, reuse it and keep that id.
            if (mPersonalDataRequest == null) {
                mPersonalDataRequest = new PersonalDetailRequest();
                mPersonalDataRequest.setUserid(userID);
                mPersonalDataRequest.setRequestType(sREQUEST_DETAIL);
                mPersonalDataRequest.setOnResponseListener(this);
            }

            // A zero or negative id only re-runs the network request and skips the cache, which is
            // how action handlers reload after success.
            if (userID <= 0) {//userID <= 0为刷新
                mPersonalDataRequest.execute();
                return;
            }
            // The cached profile is bound before the network call, so the page fills at once; a
            // null cache is ignored by bindData2View.
            MeInfo me = mPersonalDataRequest.loadCache();
            activity.setPersonalData(me);

            mPersonalDataRequest.execute();
        }


        /**
         * 添加申请请求
         */
        public void addFriendApplyAction(long userID, String msg) {
            // Each action request is created once and reused; its fields and listener are set
            // again on every call.
            if (null == addFriendApplyRequest) {
                addFriendApplyRequest = new AddFriendApplyRequest();
                addFriendApplyRequest.setRequestType(sREQUEST_ADD);
            }
            // The id is sent as a decimal string, e.g. 42 becomes "42".
            addFriendApplyRequest.userIds = "" + userID;
            addFriendApplyRequest.applyText = msg;
            addFriendApplyRequest.setOnResponseListener(this);
            addFriendApplyRequest.executePost();
        }

        /**
         * 检查申请请求
         */
        public void checkFriendApplyAction(long userId, int action) {
            if (null == checkFriendApplyRequest) {
                checkFriendApplyRequest = new CheckFriendApplyRequest();
                checkFriendApplyRequest.setRequestType(sREQUEST_CHECK);
            }
            checkFriendApplyRequest.userIds = "" + userId;
            // action is 1 to accept and 2 to refuse, as the dialogs send it; onSuccess later reads
            // it back.
            checkFriendApplyRequest.action = action;
            checkFriendApplyRequest.setOnResponseListener(this);
            checkFriendApplyRequest.execute();
        }

        public void deleteFriendAction(long userID) {
            if (null == deleteFriendRequest) {
                deleteFriendRequest = new DeleteFriendRequest();
                deleteFriendRequest.setRequestType(sREQUEST_DELETE);
            }
            deleteFriendRequest.userIds = "" + userID;
            deleteFriendRequest.setOnResponseListener(this);
            deleteFriendRequest.execute();
        }

        /**
         * 加入黑名单或者移出黑名单的请求
         */
        public void blockAction(long userID, boolean add) {
            // add picks AddBlockRequest, otherwise RemoveBlockRequest; both share the same
            // listener.
            if (add) {
                if (addBlockRequest == null) {
                    addBlockRequest = new AddBlockRequest();
                    addBlockRequest.setRequestType(sREQUEST_ADD_BLOCK);
                }
                addBlockRequest.userIds = "" + userID;
                addBlockRequest.setOnResponseListener(this);
                addBlockRequest.execute();
            } else {
                if (removeBlockRequest == null) {
                    removeBlockRequest = new RemoveBlockRequest();
                    removeBlockRequest.setRequestType(sREQUEST_REMOVE_BLOCK);
                }
                removeBlockRequest.userIds = "" + userID;
                removeBlockRequest.setOnResponseListener(this);
                removeBlockRequest.execute();
            }
        }

        /**
         * Action requests show the blocking progress dialog, while detail loads rely on the
         * pull-to-refresh spinner instead.
         */
        @Override
        public void onStart(BaseResponse response) {
            if (response.getRequestType() != sREQUEST_DETAIL) {
                activity.dialog.setMsgText(R.string.msg_handling);
                activity.dialog.show();
            }
        }

        @Override
        public void onFailure(BaseResponse response) {
            // Both progress indicators are cleared on failure, whichever request it was.
            activity.srl.setRefreshing(false);

            // A failed detail load offers a retry dialog; failed actions only show an error toast.
            if (response.getRequestType() == sREQUEST_DETAIL) {
                activity.showRequestErrorDialog();
            } else {
                UIHelper.ToastErrorRequestMessage(activity, response);
            }

            if (activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }

        }

        @Override
        public void onSuccess(BaseResponse response) {
            // Indicators are cleared before the status check, so they stop for both good and bad
            // statuses.
            if (activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            activity.srl.setRefreshing(false);

            // Any status other than 1 is handled like a network failure.
            if (response.getStatus() != 1) {
                if (response.getRequestType() == sREQUEST_DETAIL) {
                    activity.showRequestErrorDialog();
                } else {
                    UIHelper.ToastErrorRequestMessage(activity, response);
                }
                return;
            }

            switch (response.getRequestType()) {
                case sREQUEST_DETAIL:
                    // The detail response data is expected to be a MeInfo and is bound straight
                    // away.
                    MeInfo me = (MeInfo) response.getData();
                    activity.setPersonalData(me);
                    break;
                case sREQUEST_ADD:
                    UIHelper.ToastGoodMessage(activity, R.string.send_friend_apply_success);
                    //刷新界面(整体更新)
                    getPersonInfo(-1);
                    break;
                case sREQUEST_CHECK:
                    // Reads action from the reused request, i.e. the value sent by the last
                    // checkFriendApplyAction call.
                    if (checkFriendApplyRequest.action == 1)
                        UIHelper.ToastGoodMessage(activity, "同意了好友请求");
                    else
                        UIHelper.ToastGoodMessage(activity, "取消了好友请求");

                    getPersonInfo(-1);
                    break;
                case sREQUEST_DELETE:
                    UIHelper.ToastGoodMessage(activity, R.string.msg_delete_success);

                    // The delete response data is cast to Long and unboxed when passed to
                    // deleteChatMsg.
                    Long userID = (Long) response.getData();
                    deleteChatMsg(userID);

                    getPersonInfo(-1);
                    break;
                case sREQUEST_ADD_BLOCK:
                    UIHelper.ToastGoodMessage(activity, R.string.opera_success);
                    getPersonInfo(-1);
                    break;
                case sREQUEST_REMOVE_BLOCK:
                    UIHelper.ToastGoodMessage(activity, R.string.opera_success);
                    getPersonInfo(-1);
                    break;
            }
        }

        /**
         * Removes this member from recent contacts and deletes the stored messages between them
         * and the signed-in user, then posts two bus events so other screens refresh.
         */
        public void deleteChatMsg(long userID) {
            // 删除最近联系人
            ChatMsgStore.shareInstance().deleteRecentContact(userID);
            // 删除聊天消息
            long id = WJSession.sharedWJSession().getUserid();
            // Messages are matched by both ids: the removed member's and the session user's.
            ChatMsgStore.shareInstance().deleteMessageByUID(userID, id);
            // 刷新最近聊天列表
            BusProvider.getDefault().post(new SysMsgEvent(99));
            // 刷新最近联系人，小红点
            BusProvider.getDefault().post(new BusEvent.FriendEvent(1, userID));


        }

        /**
         * Stops the spinner while the activity is still reachable, then drops the reference and
         * detaches this listener from every request created so far.
         */
        public void onDestory() {
            activity.srl.setRefreshing(false);
            this.activity = null;

            unRegisterNetworkCallBack(addFriendApplyRequest);
            unRegisterNetworkCallBack(checkFriendApplyRequest);
            unRegisterNetworkCallBack(deleteFriendRequest);
            unRegisterNetworkCallBack(mPersonalDataRequest);
            unRegisterNetworkCallBack(addBlockRequest);
            unRegisterNetworkCallBack(removeBlockRequest);
        }

        /**
         * Requests never created stay null and are skipped.
         */
        private void unRegisterNetworkCallBack(AsyncHttpRequest request) {
            if (request != null) {
                request.setOnResponseListener(null);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only SetRemarkActivity.RESULT_CODE triggers a reload with the spinner; other results
        // leave the shown data as it is.
        if (resultCode == SetRemarkActivity.RESULT_CODE) {
            srl.setRefreshing(true);
            mController.getPersonInfo(userID);
        }
    }
}
