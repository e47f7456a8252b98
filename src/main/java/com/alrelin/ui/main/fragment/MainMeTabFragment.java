/*
 * Drives the signed-in user's "me" tab. It shows profile counts, avatar, nickname, account-binding
 * and password warnings, contact and wallet badges, server-supplied extra entries, weather and
 * today's step count, and sends taps on these views to other screens. onCreateView first fills the
 * page from cached profile and account data, then starts several network requests. Their responses
 * all come back to onSuccess, which tells them apart by request type: 1 is the warning check, 2
 * the binding status, 5 the profile counts, 291 the order count, and 2440 then 2457 the cover
 * upload followed by setting the cover. Bus events from elsewhere trigger count refetches and
 * badge redraws. The fragment is registered on the bus between onCreateView and onDestroyView.
 * Fresh profile data is compared with a stored snapshot to flag a new best sports record.
 */
package com.alrelin.ui.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.UIUpdateManager;
import com.alrelin.api.chat.store.NewFriendMsgStore;
import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.data.me.MeInfo;
import com.alrelin.api.data.sport.SportStepInfo;
import com.alrelin.api.data.sport.WeatherInfo;
import com.alrelin.api.data.sys.BindInfo;
import com.alrelin.api.data.sys.ExtraItemInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.data.sys.WJUploadInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.ExtraItemRequest;
import com.alrelin.api.http.request.activity.PersonalDetailRequest;
import com.alrelin.api.http.request.login.AccountWarnCheckRequest;
import com.alrelin.api.http.request.login.BindStatusRequest;
import com.alrelin.api.http.request.moments.MomentsPersonCoverRequest;
import com.alrelin.api.http.request.pay.PayOrderCountRequest;
import com.alrelin.api.http.request.sys.SysConstantsRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.http.request.userinfo.UserBasicInfoRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.databinding.FragmentMeTabBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.login.ModifyPwdActivity;
import com.alrelin.ui.main.MainActivity;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.WeatherUtils;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.dialog.PopupMomentMenu;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for every row and as the weather listener, and is also the response
 * listener for the shared requests, so one onSuccess handles all of their results.
 */
public class MainMeTabFragment extends TabPage implements View.OnClickListener, WeatherUtils.OnWeatherUpdateListener {
    private Activity context;
    private FragmentMeTabBinding binding;
    /**
     * Set to null on logout by setLoginView and replaced by each count response; the activities
     * started from onClick receive this object and may therefore receive null.
     */
    private MeInfo mMeInfo;// 显示的在Ui上的数据

    private TextView tv_merge_tip;
    private View rlContent;

    private PayOrderCountRequest payOrderCountRequest;

    /**
     * Created in initViews; until then it is null, which is why updateData, initAccountByCache and
     * setWeatherAndStep return early when it is missing.
     */
    private ViewHolder vh;
    private View pView;
    /**
     * -1 means the warning state is not yet known; updateWarnStatus draws nothing until this is at
     * least 0 and bindInfo is set.
     */
    private int accountStatus = -1;
    /**
     * Filled either from the local cache in initAccountByCache or from the type-2 response.
     */
    private BindInfo bindInfo;

    // 是否需要更新小红点
    private boolean isNeedUpdate = false;
    /**
     * These request objects are reused for every refresh; their type and listener are set again
     * just before each execution.
     */
    AccountWarnCheckRequest wranCheckReq = new AccountWarnCheckRequest();
    BindStatusRequest bindStatusReq = new BindStatusRequest();

    public static final int KEY_REQUEST_CODE = 10;

    /**
     * Request-type tags that let onSuccess route the upload response and then the set-cover
     * response.
     */
    private static final int sRequestUploadCover = 2440;
    private static final int sRequestSetCover = 2457;
    private MomentsPersonCoverRequest mRequestSetCover;
    private UploadImageRequest mRequestUploadImage;
    /**
     * Besides fetching counts, this request supplies the cached MeInfo that is shown before any
     * network reply arrives.
     */
    PersonalDetailRequest personDataRequest = new PersonalDetailRequest();
    /**
     * Request type for the profile-count call, checked in onSuccess and in the error-103 branch.
     */
    public final static int sREQUEST_COUNT = 5;

    /**
     * Injected in onAttach, which the fragment lifecycle runs before onCreateView reads today's
     * step from it.
     */
    @Inject
    SportStepStore stepStore;

    /**
     * Friend, contact and pay-order count events ask MainActivity to redraw its tab badge. An
     * order change refetches the order count, and a best-record update refetches the profile
     * counts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(SysMsgEvent event) {
        switch (event.type) {
            case ChatObserverUtils.CLUB_NEW_FRIEND_UPDATE:
            case ChatObserverUtils.UPDATE_CONTACT_COUNT_NOTIFY:
                updateMeTabCount();
                break;
            case ChatObserverUtils.PAY_ORDER_COUNT_UPDATE:
                updateMeTabCount();
                break;
            case ChatObserverUtils.PAY_ORDER_CHANG_NOTIFY:
                getOrderCount();
                break;
            case ChatObserverUtils.SPORT_BEST_RECORD_UPDTE:
                upCountReq();
            default:
                break;
        }
        // These three types only set a flag here; the page badges are redrawn later, when the next
        // UpdateUIEvent arrives.
        if (event.type == ChatObserverUtils.CLUB_NEW_FRIEND_UPDATE ||
                event.type == ChatObserverUtils.UPDATE_CONTACT_COUNT_NOTIFY ||
                event.type == ChatObserverUtils.PAY_ORDER_COUNT_UPDATE) {
            isNeedUpdate = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, because setWeatherAndStep uses the injected step store.
        WJApplication.from(context).getUserComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);

        context = getActivity();

        binding = FragmentMeTabBinding.inflate(inflater, container, false);
        pView = binding.getRoot();

        // Cached profile data lets the counts render immediately; the network reply replaces it
        // later.
        mMeInfo = personDataRequest.loadCache();
        // Snapshot used by compareInfo. If nothing is stored, setOlderInfo uses an empty MeInfo,
        // so any existing best record counts as new.
        setOlderInfo(LocalStore.shareInstance().getMeInfo());

        // initViews must come before initEvents and updateLoginView, because both use vh, and
        // updateData does nothing while vh is null.
        initViews();
        initEvents();

        updateLoginView();

        // Registration happens after the views exist, since every subscriber writes into vh.
        BusProvider.getDefault().register(this);

        sendExtraItemReq();

        // These requests are handed to the base TabPage before they first run; the order-count
        // request is added lazily inside getOrderCount.
        addRequest(wranCheckReq);
        addRequest(bindStatusReq);
        addRequest(personDataRequest);
        getOrderCount();

        // Fills the weather and step row from whatever is already cached; a fresh weather fetch
        // happens only when the tab becomes visible.
        setWeatherAndStep();

        return pView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        //因此处binding生命周期和view是统一的，所以在销毁时，可以对ViewBinding置空
        binding = null;

        // Subscribers stop only here, so events arriving between view creation and destruction all
        // reach this fragment.
        BusProvider.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UIUpdateManager.UpdateUIEvent event) {
        // The flag is cleared after redrawing, so repeated UpdateUIEvents with no new count event
        // do no work.
        if (isNeedUpdate) {
            updateUI();
            isNeedUpdate = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.StepChangeEvent event) {
        // While the tab is hidden, step changes are dropped; setUserVisibleHint reads the step
        // store again when the tab is shown.
        if(getUserVisibleHint()){
            vh.tv_TodayStep.setText(String.valueOf(event.steps));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.RefundMsgEvent event) {
        // Posting PAY_ORDER_COUNT_UPDATE makes onMessage refresh MainActivity's badge and set
        // isNeedUpdate; the page badges are then redrawn directly here.
        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.PAY_ORDER_COUNT_UPDATE, null));
        updateUI();
    }

    private void getOrderCount() {
        // Created once with type 291. Its success posts PAY_ORDER_COUNT_UPDATE, which onMessage
        // answers with a badge update rather than another fetch, so the two do not call each other
        // in a loop.
        if (payOrderCountRequest == null) {
            payOrderCountRequest = new PayOrderCountRequest();
            payOrderCountRequest.setOnResponseListener(this);
            payOrderCountRequest.setRequestType(291);
            addRequest(payOrderCountRequest);
        }
        payOrderCountRequest.execute();
    }

    /**
     * Holds the views looked up once in initViews, so later updates do not search the layout
     * again.
     */
    private class ViewHolder {
        TextView tvCompletionRate;//计算完成度
        TextView tvActCount;
        TextView tvAlbumCount;
        TextView tvArticalCount;
        TextView tvClubCount;
        CircleImageView ivAvatar;
        NetImageView cover;
        TextView tvName;
        TextView tvWJNum;
        ImageView ivGender;
        TextView tvInfo;//我的资料

        RelativeLayout rlActivity;//我参加的活动按钮
        RelativeLayout rlAlbum;//我发起的相册按钮
        RelativeLayout rlArtical;//我发布的文章按钮
        RelativeLayout rlClub;//我参加的群组按钮
        RelativeLayout rlContainerCompleteInfo;//信息完成度提醒Bar
        TextView tvInviteFriend;//邀请好友
        RelativeLayout rlMerge;//合并账号，如果没有绑定账号（QQ，微信，微博）这图标可见
        RelativeLayout rlWarning;
        RelativeLayout rlManager;
        RelativeLayout rlSetting;
        TextView tvManager;//已经绑定什么手机，

        TextView tv_MyContacts;
        TextView tv_MyContactsMsg;
        RelativeLayout rl_MyContacts;

        RelativeLayout rl_my_collection;//我的收藏
        RelativeLayout rl_my_collection1;

        TextView tv_metab_VersionTag;

        NetImageView niv_NewFace; //表情
        RelativeLayout rl_faceshop;
        TextView facenewtag;

        RelativeLayout rl_my_wallet;
        TextView tv_my_wallet_msg;
        TextView tv_wallet_reddot;

        RelativeLayout rl_best_record;
        TextView tv_best_record_reddot, tv_record_msg, tv_record_time;
        View new_record;

        LinearLayout ll_ExtraItems;

        ImageView iv_Weather;
        TextView tv_LocationWeather;
        TextView tv_PM25;
        TextView tv_TodayStep;
        View fl_TodayStep;
        View view_status;
    }

    private void initViews() {
        vh = new ViewHolder();

        vh.rlContainerCompleteInfo = (RelativeLayout) pView.findViewById(R.id.container_complete_info);
        vh.tvCompletionRate = (TextView) pView.findViewById(R.id.tv_completion_rate);
        vh.tvActCount = (TextView) pView.findViewById(R.id.tv_act_count);
        vh.tvAlbumCount = (TextView) pView.findViewById(R.id.tv_album_count);
        vh.tvArticalCount = (TextView) pView.findViewById(R.id.tv_artical_count);
        vh.tvClubCount = (TextView) pView.findViewById(R.id.tv_club_count);
        vh.ivAvatar = (CircleImageView) pView.findViewById(R.id.iv_avatar);
        vh.cover = (NetImageView) pView.findViewById(R.id.cover);
        vh.tvName = (TextView) pView.findViewById(R.id.tv_name);

        vh.tvWJNum = (TextView) pView.findViewById(R.id.tv_wjnum);

        vh.ivGender = (ImageView) pView.findViewById(R.id.iv_gender);
        vh.tvInfo = (TextView) pView.findViewById(R.id.tv_info);

        vh.rlActivity = (RelativeLayout) pView.findViewById(R.id.btn_activity);
        vh.rlAlbum = (RelativeLayout) pView.findViewById(R.id.btn_album);
        vh.rlArtical = (RelativeLayout) pView.findViewById(R.id.btn_artical);
        vh.rlClub = (RelativeLayout) pView.findViewById(R.id.btn_club);
        vh.tvInviteFriend = (TextView) pView.findViewById(R.id.tv_invite_friend);
        vh.rlMerge = (RelativeLayout) pView.findViewById(R.id.rl_merge);
        vh.rlWarning = (RelativeLayout) pView.findViewById(R.id.rl_warning);
        vh.rlManager = (RelativeLayout) pView.findViewById(R.id.rl_manager);
        vh.rlSetting = (RelativeLayout) pView.findViewById(R.id.rl_setting);
        vh.tv_MyContacts = (TextView) pView.findViewById(R.id.tv_my_contacts);
        vh.tv_MyContactsMsg = (TextView) pView.findViewById(R.id.tv_my_contacts_msg);
        vh.rl_MyContacts = (RelativeLayout) pView.findViewById(R.id.rl_my_contacts);
        vh.rl_my_collection = (RelativeLayout) pView.findViewById(R.id.rl_my_collection);

        vh.tv_metab_VersionTag = (TextView) pView.findViewById(R.id.tv_metab_VersionTag);
        vh.niv_NewFace = (NetImageView) pView.findViewById(R.id.nei_newFace);
        vh.rl_faceshop = (RelativeLayout) pView.findViewById(R.id.rl_faceshop);
        vh.facenewtag = (TextView) pView.findViewById(R.id.facenewtag);
        vh.rl_my_wallet = (RelativeLayout) pView.findViewById(R.id.rl_my_wallet);
        vh.tv_my_wallet_msg = (TextView) pView.findViewById(R.id.tv_my_wallet_msg);
        vh.tv_wallet_reddot = (TextView) pView.findViewById(R.id.tv_wallet_reddot);

        vh.rl_best_record = (RelativeLayout) pView.findViewById(R.id.rl_best_record);
        vh.tv_best_record_reddot = (TextView) pView.findViewById(R.id.tv_best_record_reddot);
        vh.tv_record_msg = (TextView) pView.findViewById(R.id.tv_record_msg);
        vh.tv_record_time = (TextView) pView.findViewById(R.id.tv_record_time);
        vh.new_record = pView.findViewById(R.id.new_record);

        // The new-version flag is stored as a string; Boolean.valueOf gives true only for "true"
        // in any case and false for null or anything else.
        if (Boolean.valueOf(LocalStore.shareInstance().getHasNewVersion())) {
            vh.tv_metab_VersionTag.setVisibility(View.VISIBLE);
        } else {
            vh.tv_metab_VersionTag.setVisibility(View.GONE);
        }

        rlContent = pView.findViewById(R.id.rl_content);

        tv_merge_tip = (TextView) pView.findViewById(R.id.tv_merge_tip);

        // The tip is built from three string resources, with the middle one coloured, and parsed
        // as HTML.
        tv_merge_tip.setText(getTipStr());

        //额外条目容器
        vh.ll_ExtraItems = (LinearLayout) pView.findViewById(R.id.ll_extra_item);
        // Hidden until sendExtraItemReq receives a non-empty list.
        vh.ll_ExtraItems.setVisibility(View.GONE);

        vh.iv_Weather = (ImageView) pView.findViewById(R.id.iv_weather);
        vh.tv_LocationWeather = (TextView) pView.findViewById(R.id.tv_location_weather);
        vh.tv_PM25 = (TextView) pView.findViewById(R.id.tv_pm2_5);
        vh.tv_TodayStep = (TextView) pView.findViewById(R.id.tv_taday_step);
        vh.fl_TodayStep = pView.findViewById(R.id.fl_taday_step);
        vh.view_status = pView.findViewById(R.id.view_status);
        // The status-bar placeholder view is shown only on KitKat and later.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            vh.view_status.setVisibility(View.VISIBLE);
        } else {
            vh.view_status.setVisibility(View.GONE);
        }
        // This frame comes from the binding rather than findViewById and is the only view wired to
        // the click listener outside initEvents.
        flMyMedal=binding.flMyMedal;
        flMyMedal.setOnClickListener(this);
    }

    FrameLayout flMyMedal;

    private void initEvents() {
        vh.tvInfo.setOnClickListener(this);
        vh.ivAvatar.setOnClickListener(this);
        vh.rlActivity.setOnClickListener(this);
        vh.rlAlbum.setOnClickListener(this);
        vh.rlArtical.setOnClickListener(this);
        vh.rlClub.setOnClickListener(this);
        vh.rlContainerCompleteInfo.setOnClickListener(this);
        vh.tvInviteFriend.setOnClickListener(this);
        vh.rlMerge.setOnClickListener(this);
        vh.rlWarning.setOnClickListener(this);
        vh.rlManager.setOnClickListener(this);
        vh.rlSetting.setOnClickListener(this);
        vh.rl_MyContacts.setOnClickListener(this);
        vh.rl_my_collection.setOnClickListener(this);
        vh.cover.setOnClickListener(this);
        vh.rl_faceshop.setOnClickListener(this);

        vh.rl_my_wallet.setOnClickListener(this);
        vh.fl_TodayStep.setOnClickListener(this);
        vh.tv_LocationWeather.setOnClickListener(this);
        vh.rl_best_record.setOnClickListener(this);

        // A long press on the member number opens a popup whose copy action puts the session
        // number on the clipboard. Returning false leaves the long click unconsumed.
        vh.tvWJNum.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                PopupMomentMenu mPopupMomentMenu = new PopupMomentMenu(context);
                mPopupMomentMenu.setMode(17);
                mPopupMomentMenu.setOnPopupMenuDefaultClickListener(new PopupMomentMenu.OnPopupMenuDefaultClickListener() {
                    @Override
                    public void onCopyClick(View v) {
                        UIHelper.copyToClipboard("" + WJSession.sharedWJSession().getNum());
                        UIHelper.ToastGoodMessage(context, R.string.copy_success);
                    }

                    @Override
                    public void onDeleteClick(View v) {
                    }
                });
                mPopupMomentMenu.showPopupWindowCenterHorizontal(vh.tvWJNum, 150);
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so only ids whose views got this listener in initViews or
        // initEvents can reach a case.
        switch (v.getId()) {
            case R.id.iv_avatar: {
                // Opening the user's own space needs a session key; taps while logged out do
                // nothing.
                if (StringUtils.notEmpty(WJSession.sharedWJSession().getKey()))
                    UIHelper.startOtherSpaceWjbaActivity(context, WJSession.sharedWJSession().getUserid());
                break;
            }
            case R.id.tv_info: {
                if (StringUtils.notEmpty(WJSession.sharedWJSession().getKey()))
                    UIHelper.startOtherSpaceWjbaActivity(context, WJSession.sharedWJSession().getUserid());
                break;
            }
            case R.id.container_complete_info: {
                // Opens with the current mMeInfo, which is null until cached or fetched data
                // exists.
                UIHelper.startPersonalDataActivity(context, mMeInfo);
                break;
            }
            case R.id.tv_invite_friend: {
                // The invite link is fetched fresh on each tap before the invite screen opens.
                sysConstantsReq();
                break;
            }
            case R.id.btn_activity:
                UIHelper.startUserActivity(context, mMeInfo);
                break;
            case R.id.btn_album:
                UIHelper.startMyAlbumActivity(context, 0, 1, WJSession.sharedWJSession().getUserid(), mMeInfo);
                break;
            case R.id.btn_artical:
                UIHelper.startMyArticleActivity(context, WJSession.sharedWJSession().getUserid(), 0);
                break;
            case R.id.btn_club:
                UIHelper.startUserClubActivity(context, mMeInfo);
                break;
            case R.id.rl_merge:
                // The merge and manager rows open the same account screen with the current status
                // and binding data; before the responses arrive these are still -1 and null, or
                // the cached values.
                UIHelper.startAccountActivity(context, accountStatus, bindInfo);
                break;
            case R.id.rl_warning:
                //弹出设置密码界面
                UIHelper.startModifyPwdActivity(context, ModifyPwdActivity.TYPE_SET_PWD, ModifyPwdActivity.FROM_1);
                break;
            case R.id.rl_manager:
                UIHelper.startAccountActivity(context, accountStatus, bindInfo);
                break;
            case R.id.rl_setting:
                UIHelper.startSettingsActivity(context);
                break;
            case R.id.rl_updatePwd:
                UIHelper.startModifyPwdActivity(context, ModifyPwdActivity.TYPE_SET_PWD, ModifyPwdActivity.FROM_1);
                break;
            case R.id.rl_my_contacts:
                UIHelper.startContactsActivity(context);
                break;
            case R.id.rl_my_collection:
                UIHelper.startConllsetionActivity(context);
                break;
            case R.id.rl_my_wallet:
                UIHelper.startMyWalletActivity(context);
                break;
            case R.id.rl_faceshop:
                // Stores the new-face value as seen for this user, so upMainMeTabUI hides the
                // badge on the next refresh.
                if (mMeInfo != null && StringUtils.notEmpty(mMeInfo.newFace))
                    LocalStore.shareInstance().setNewFace(WJSession.sharedWJSession().getUserid(), mMeInfo.newFace);
                vh.niv_NewFace.setVisibility(View.GONE);
                vh.facenewtag.setVisibility(View.GONE);
                UIHelper.startFaceListActivity(context);
                break;
            case R.id.rl_friends:
                UIHelper.startMomentsActivity(context);
                break;
            case R.id.fl_taday_step:
                UIHelper.startTodayStepSportActivity(context);
                break;
            case R.id.tv_location_weather:
                UIHelper.startSelectCity(getActivity(), 321);
                break;
            case R.id.fl_my_medal:
                Bundler.myMedalActivity(WJSession.sharedWJSession().getUserid())
                        .start(getActivity());
                break;
            case R.id.rl_best_record:
                // sportType comes from the last compareInfo. Saving mMeInfo and making it the
                // snapshot means the next compareInfo finds no change and hides the new-record
                // marks.
                UIHelper.startBestRecordActivity(getActivity(), sportType, WJSession.sharedWJSession().getUserid());
                LocalStore.shareInstance().saveMeInfo(mMeInfo);
                setOlderInfo(mMeInfo);
                vh.new_record.setVisibility(View.INVISIBLE);
                vh.tv_best_record_reddot.setVisibility(View.INVISIBLE);
                break;

        }
    }

    /**
     * Assumes the host activity is MainActivity; the cast fails under any other host.
     */
    private void updateMeTabCount() {
        ((MainActivity) getActivity()).updateMeTabCount();
    }

    /**
     * An empty or null path is ignored. Otherwise the upload response (type 2440) starts the
     * set-cover request (type 2457), and its success caches the cover and posts
     * CHANGE_SPACE_COVER.
     */
    public void updateCover(String filePath) {
        if (!StringUtils.notEmpty(filePath)) {
            return;
        }

        if (mRequestUploadImage == null) {
            mRequestUploadImage = new UploadImageRequest(2);
            mRequestUploadImage.setOnResponseListener(this);
            mRequestUploadImage.setRequestType(sRequestUploadCover);
            addRequest(mRequestUploadImage);
        }
        // The single upload request is reused, so only the filename changes between covers.
        mRequestUploadImage.setFilename(filePath);
        mRequestUploadImage.executePost();

    }

    @Override
    public void updateLoginView() {
        setLoginView();
        updateData();
    }

    /**
     * Logged out, only the session fields and zero counts are shown; logged in, cached account
     * state is drawn and the warning, binding and count requests run. An empty session key is
     * treated as logged out.
     */
    public void updateData() {
        if (vh == null) {
            return;
        }
        initUi();
        if (WJSession.sharedWJSession().getKey().length() > 0) {
            initAccountByCache();
            wranCheckReq();
            bindStatusReq();
            upCountReq();
        }
    }

    /**
     * Only a result code of 1 whose extras carry "update" = true triggers a refresh; data must be
     * non-null in that case.
     */
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 1) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            boolean extra = bundle.getBoolean("update");
            if (extra) {
                updateData();
            }
        }
    }

    /**
     * The avatar, nickname and member number always come from the session; the counts come from
     * mMeInfo, or read "0" when it is null.
     */
    private void initUi() {

        StringUtils.notEmpty(LocalStore.shareInstance().getUserSpaceCover(WJSession.sharedWJSession().getUserid()));

        vh.ivAvatar.load160X160Image(WJSession.sharedWJSession().getAvatar(), 10);
        vh.tvName.setText(WJSession.sharedWJSession().getNick());
        vh.tvWJNum.setText(String.format(context.getResources().getString(R.string.member_id), WJSession.sharedWJSession().getNum()));
        if (mMeInfo == null) {
            vh.tvActCount.setText("0");
            vh.tvAlbumCount.setText("0");
            vh.tvArticalCount.setText("0");
            vh.tvClubCount.setText("0");
            vh.ivGender.setImageDrawable(null);
            vh.rlContainerCompleteInfo.setVisibility(View.GONE);
        } else {
            vh.tvActCount.setText("" + mMeInfo.actCount);
            vh.tvAlbumCount.setText("" + mMeInfo.albumCount);
            vh.tvArticalCount.setText("" + mMeInfo.articalCount);
            vh.tvClubCount.setText("" + mMeInfo.clubCount);
            // Here gender 1 gives the woman icon and any other value the man icon, drawn beside
            // the member number; upMainMeTabUI instead sets ivGender and clears it for values
            // other than 1 and 2.
            int genderResId = mMeInfo.gender == 1 ? R.drawable.ic_woman : R.drawable.ic_man;
            vh.tvWJNum.setCompoundDrawablesWithIntrinsicBounds(genderResId, 0, 0, 0);
        }
    }

    /**
     * Type 1 tells onSuccess to parse the reply as an integer accountStatus.
     */
    private void wranCheckReq() {
        wranCheckReq.setRequestType(1);
        wranCheckReq.setOnResponseListener(this);
        wranCheckReq.executePost(false);
    }

    /**
     * Type 2 tells onSuccess to store the reply as bindInfo.
     */
    private void bindStatusReq() {
        bindStatusReq.setRequestType(2);
        bindStatusReq.setOnResponseListener(this);
        bindStatusReq.executePost(false);
    }

    /**
     * Does nothing without a session key, which also protects callers such as the best-record
     * event and setUserVisibleHint.
     */
    public void upCountReq() {
        if (WJSession.sharedWJSession().getKey().length() == 0) {
            return;
        }

        personDataRequest.setUserid(WJSession.sharedWJSession().getUserid());
        personDataRequest.setRequestType(sREQUEST_COUNT);
        personDataRequest.setOnResponseListener(this);
        personDataRequest.execute(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.UserEvent event) {
        if (StringUtils.notEmpty(WJSession.sharedWJSession().getKey())) {
            upCountReq();
        }
    }

    /**
     * A null response leaves the previous values on screen.
     */
    private void upMainMeTabUI(MeInfo info) {
        if (info == null) {
            return;
        }
        vh.tvActCount.setText(Integer.toString(info.actCount));
        vh.tvAlbumCount.setText(Integer.toString(info.albumCount));
        vh.tvArticalCount.setText(Integer.toString(info.articalCount));
        vh.tvClubCount.setText(Integer.toString(info.clubCount));
        if (info.gender == 1) {
            vh.ivGender.setImageResource(R.drawable.ic_woman);
        } else if (info.gender == 2) {
            vh.ivGender.setImageResource(R.drawable.ic_man);
        } else {
            vh.ivGender.setImageDrawable(null);
        }
        // The completion bar appears below 80 only: for example, 75 shows the bar with "75%"
        // inserted into the message, while 80 hides it.
        if (info.completionRate < 80) {
            vh.rlContainerCompleteInfo.setVisibility(View.VISIBLE);
            vh.tvCompletionRate.setText(String.format(StringHandler.getString(R.string.msg_complete_info_degree), info.completionRate + "%"));
        } else {
            vh.rlContainerCompleteInfo.setVisibility(View.GONE);
        }
        // The custom wallpaper is cached only when present; an empty value leaves the old cached
        // cover in place.
        if (StringUtils.notEmpty(info.wallPaperCus)) {
            LocalStore.shareInstance().setUserSpaceCover(WJSession.sharedWJSession().getUserid(), info.wallPaperCus);
        }
        // The badge is hidden when the stored seen value equals the new face and shown otherwise;
        // when newFace is empty both views keep their current state.
        if (StringUtils.notEmpty(info.newFace)) {
            String face = LocalStore.shareInstance().getNewFace(WJSession.sharedWJSession().getUserid());
            if (info.newFace.equals(face)) {
                vh.niv_NewFace.setVisibility(View.GONE);
                vh.facenewtag.setVisibility(View.GONE);
            } else {
                vh.facenewtag.setVisibility(View.VISIBLE);
                vh.niv_NewFace.setVisibility(View.VISIBLE);
                vh.niv_NewFace.loaderImage("http://cdn.app.example/faces/lvgoumadou/new.png", 0);
            }
        }
    }

    @Override
    public void onSuccess(BaseResponse resp) {
        super.onSuccess(resp);
        if (1 == resp.getStatus()) {
            if (resp.getRequestType() == 291) {
                BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.PAY_ORDER_COUNT_UPDATE, null));
            } else if (resp.getRequestType() == sRequestUploadCover) {
                // A null upload payload stops the chain before any cover is set.
                WJUploadInfo uploadInfo = (WJUploadInfo) resp.getData();
                if (uploadInfo == null) {
                    return;
                }
                if (mRequestSetCover == null) {
                    mRequestSetCover = new MomentsPersonCoverRequest();
                    mRequestSetCover.setOnResponseListener(this);
                    mRequestSetCover.setRequestType(sRequestSetCover);
                    addRequest(mRequestSetCover);
                }
                mRequestSetCover.cover = uploadInfo.getUrl();
                mRequestSetCover.execute();

            } else if (resp.getRequestType() == sRequestSetCover) {
                if (StringUtils.notEmpty(mRequestSetCover.cover) && StringUtils.notEmpty(mRequestSetCover.cover)) {
                    LocalStore.shareInstance().setUserSpaceCover(WJSession.sharedWJSession().getUserid(), mRequestSetCover.cover);
                    BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.CHANGE_SPACE_COVER));
                }
            } else if (resp.getRequestType() == 1) {
                // The reply is parsed with Integer.valueOf; text that is not an integer throws
                // NumberFormatException here.
                accountStatus = Integer.valueOf(resp.getData().toString());
            } else if (resp.getRequestType() == 2) {
                bindInfo = (BindInfo) resp.getData();
            } else if (resp.getRequestType() == sREQUEST_COUNT) {
                mMeInfo = (MeInfo) resp.getData();
                // compareInfo runs against the olderInfo snapshot, not the previous mMeInfo, so
                // the new-record mark stays until the best-record row is tapped.
                compareInfo(mMeInfo);//和本地的数据比较
                upMainMeTabUI(mMeInfo);
                if (mMeInfo != null) {
                    // The session avatar and nickname are updated before initUi, because initUi
                    // reads them from the session.
                    WJSession.sharedWJSession().setAvatar(mMeInfo.avatar);
                    WJSession.sharedWJSession().setNick(mMeInfo.nickName);

                }
                initUi();
                //删除我的缓存
                UserBasicInfoRequest.delCache(0L, WJSession.sharedWJSession().getUserid());
                BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.UPDATE_MSG_LIST));
            }
            updateWarnStatus();
        } else if (resp.getRequestType() == sREQUEST_COUNT && resp.getError_code() == 103) {
            BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.LOGIN_FAILED));
        }
    }

    /**
     * Needs both a known status and binding info. The merge row shows while any binding is
     * missing; the warning row shows only when a phone is bound and the status is not TYPE_SAFE.
     * For example, a bound phone with a non-safe status shows the warning, and no phone hides it
     * whatever the status.
     */
    private void updateWarnStatus() {
        if (accountStatus < 0 || bindInfo == null) {
            return;
        }

        if (bindInfo.isAllBind()) {
            vh.rlManager.setVisibility(View.VISIBLE);
            vh.rlMerge.setVisibility(View.GONE);
        } else {
            vh.rlManager.setVisibility(View.GONE);
            vh.rlMerge.setVisibility(View.VISIBLE);
        }

        if (bindInfo.isPhoneBind()) {
            if (accountStatus == AccountWarnCheckRequest.TYPE_SAFE) {
                vh.rlWarning.setVisibility(View.GONE);
            } else {
                vh.rlWarning.setVisibility(View.VISIBLE);
            }
        } else {
            vh.rlWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Reads cached JSON so the warning rows appear before the network replies. The warning status
     * is read only when a cached binding entry exists, and a parse failure is logged and leaves
     * the field as it was.
     */
    public void initAccountByCache() {
        if (vh == null) {
            return;
        }
        String ret = LocalStore.shareInstance().getAccountBindReq(WJSession.sharedWJSession().getUserid());
        if (!StringUtils.isEmpty(ret)) {
            try {
                JSONObject json = new JSONObject(ret);
                JSONObject bindJsonData = json.getJSONObject("bind");
                bindInfo = new BindInfo(bindJsonData);
            } catch (JSONException e) {
                KLog.i("从缓存中读取账号绑定状态失败");
            }
            ret = LocalStore.shareInstance().getAccountWarnReq(WJSession.sharedWJSession().getUserid());
            if (!StringUtils.isEmpty(ret)) {
                try {
                    JSONObject json = new JSONObject(ret);
                    accountStatus = json.getInt("warning");
                } catch (JSONException e) {
                    KLog.i("从缓存中读取账号警告状态失败");
                }
            }
        }
        // Runs even when nothing was cached; updateWarnStatus itself returns while either value is
        // still unknown.
        updateWarnStatus();
    }

    /**
     * Created lazily and reused by sendExtraItemReq.
     */
    private ExtraItemRequest extraItemRequest;

    /**
     * With no session key, the content area is hidden and mMeInfo is cleared so initUi shows zero
     * counts; a SysMsgEvent of type 44 is posted in either case.
     */
    private void setLoginView() {
        if (WJSession.sharedWJSession().getKey().length() == 0) {
            rlContent.setVisibility(View.GONE);
            mMeInfo = null;
        } else {
            rlContent.setVisibility(View.VISIBLE);
        }
        BusProvider.getDefault().post(new SysMsgEvent(44));
    }

    private Spanned getTipStr() {
        String html = getResources().getString(R.string.warning_tip_1);
        html += "<font color=" + "#ff7e56" + ">";
        html += getResources().getString(R.string.warning_tip_2);
        html += "</font>";
        html += getResources().getString(R.string.warning_tip_3);

        // The joined HTML is passed through String.format with no arguments before Html.fromHtml
        // parses it.
        return Html.fromHtml(String.format(html));
    }

    /**
     * Each tap creates a new request with its own progress dialog. The dialog is shown in onStart
     * and dismissed on both success and failure, and a success opens the invite screen with the
     * URL read from the reply's extra data.
     */
    private void sysConstantsReq() {
        final WJProgressDialog proDlg = new WJProgressDialog(context);
        SysConstantsRequest sysConstantReq = new SysConstantsRequest();
        sysConstantReq.setNames(SysConstantsRequest.USER_INVITE_PAGE_URL);
        sysConstantReq.setOnResponseListener(new OnResponseListener() {

            @Override
            public void onSuccess(BaseResponse resp) {
                proDlg.dismiss();
                if (resp.getStatus() == 1) {
                    TableList table = (TableList) resp.getData();
                    String invite_url = (String) table.getExtData(
                            SysConstantsRequest.USER_INVITE_PAGE_URL);
                    UIHelper.startInviteFriendActivity(context, invite_url);
                } else {
                    UIHelper.ToastErrorMessage(context, resp.getError_msg());
                }
            }

            @Override
            public void onStart(BaseResponse resp) {
                proDlg.setTitle("");
                proDlg.show();
            }

            @Override
            public void onFailure(BaseResponse resp) {
                proDlg.dismiss();
                // The failure toast is skipped when the response's request type is 5.
                if (resp.getRequestType() != 5)
                    UIHelper.ToastErrorMessage(context, resp.getError_msg());
            }
        });
        sysConstantReq.execute();
    }

    /**
     * The contacts count is INVISIBLE at zero, so its space is kept, while the wallet count is
     * GONE. The wallet red dot shows only with unread coupons and no wallet count, so the two
     * never show together. E.g. walletCount 0 with 2 coupons shows the dot only; walletCount 3 shows "3" and no
     * dot.
     */
    private void updateUI() {
        // The counts stay 0 when logged out, so all three badges are hidden.
        int newFriendCount = 0;
        int walletCount = 0;
        int coupon = 0;
        if (WJSession.sharedWJSession().getKey().length() > 0) {
            newFriendCount = NewFriendMsgStore.shareInstance().getUnreadCount();
            walletCount = LocalStore.shareInstance().getWalletTotalCount();
            coupon = LocalStore.shareInstance().getUnreadActCouponCount() + LocalStore.shareInstance().getUnreadMallCouponCount();
        }
        if (newFriendCount > 0) {
            vh.tv_MyContactsMsg.setVisibility(View.VISIBLE);
            vh.tv_MyContactsMsg.setText(newFriendCount + "");
        } else {
            vh.tv_MyContactsMsg.setVisibility(View.INVISIBLE);
        }
        if (walletCount > 0) {
            vh.tv_my_wallet_msg.setVisibility(View.VISIBLE);
            vh.tv_my_wallet_msg.setText(walletCount + "");
        } else {
            vh.tv_my_wallet_msg.setVisibility(View.GONE);
        }
        if (coupon > 0 && walletCount <= 0) {
            vh.tv_wallet_reddot.setVisibility(View.VISIBLE);
        } else {
            vh.tv_wallet_reddot.setVisibility(View.GONE);
        }
    }

    /**
     * Uses one request object, but a new anonymous listener replaces the old one on each call.
     */
    private void sendExtraItemReq() {
        if (extraItemRequest == null)
            extraItemRequest = new ExtraItemRequest();
        addRequest(extraItemRequest);
        extraItemRequest.setOnResponseListener(new OnResponseListener() {
            @Override
            public void onStart(BaseResponse resp) {

            }

            @Override
            public void onSuccess(BaseResponse resp) {
                if (resp.getStatus() == 1) {
                    TableList data = (TableList) resp.getData();
                    int size = data.getArrayList().size();
                    // An empty list hides the container and keeps whatever rows it held before.
                    if (size <= 0) {
                        vh.ll_ExtraItems.setVisibility(View.GONE);
                        return;
                    }

                    vh.ll_ExtraItems.setVisibility(View.VISIBLE);
                    // Old rows are removed so that a repeat response does not add duplicates.
                    if (vh.ll_ExtraItems.getChildCount() > 0)
                        vh.ll_ExtraItems.removeAllViews();
                    for (int i = 0; i < size; i++) {
                        View itemView = LayoutInflater.from(context).inflate(R.layout.extra_item, null);
                        TextView tvItem = (TextView) itemView.findViewById(R.id.tv_item);
                        NetImageView nivAvatar = (NetImageView) itemView.findViewById(R.id.niv_avatar);
                        final TextView tvRedDot = (TextView) itemView.findViewById(R.id.tv_red_dot);

                        final ExtraItemInfo finalInfo = (ExtraItemInfo) data.getArrayList().get(i);

                        tvItem.setText(finalInfo.title);
                        nivAvatar.loaderImage(finalInfo.icon);

                        // Only items flagged 1 get a red dot; it shows while the stored version
                        // differs from the one saved in shared preferences.
                        if (finalInfo.newVersionFirstTimeRedPoint == 1) {
                            if (LocalStore.shareInstance().getVersion().equals(LocalStore.shareInstance().getVersionFromSharedPreferences()))
                                tvRedDot.setVisibility(View.GONE);
                            else
                                tvRedDot.setVisibility(View.VISIBLE);
                        }

                        vh.ll_ExtraItems.addView(itemView);
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tapping a flagged item hides its dot and saves the version, so
                                // on the next rebuild the dots of every flagged item stay hidden.
                                if (finalInfo.newVersionFirstTimeRedPoint == 1) {
                                    tvRedDot.setVisibility(View.GONE);
                                    LocalStore.shareInstance().saveVersion();
                                }
                                // The item's URL opens in the web browser whether or not it was
                                // flagged.
                                UIHelper.startWebBrowser(context, finalInfo.url);
                            }
                        });
                    }
                } else {
                    UIHelper.ToastErrorMessage(context, resp.getError_msg());
                }
            }

            @Override
            public void onFailure(BaseResponse resp) {
                UIHelper.ToastErrorMessage(context, resp.getError_msg());
            }
        });
        extraItemRequest.execute();
    }

    /**
     * No-op before initViews. With no weather data, the "no data" text is set only when an LBS city
     * is known; otherwise the previous text stays. Steps default to 0 when there is no record for
     * today.
     */
    private void setWeatherAndStep() {
        if (vh == null)
            return;

        WeatherInfo info = WeatherUtils.getInstance().getWeather();
        if (info != null) {
            vh.tv_PM25.setText(StringHandler.getString(R.string.pm25, info.pm25));

            String weatherText = StringHandler.getString(R.string.temperature, info.city, info.tmp)
                    + " " + WeatherUtils.getInstance().getWeatherText(info.cond);
            vh.tv_LocationWeather.setText(weatherText);
            // Removes any compound drawables from the weather text once real data is shown.
            vh.tv_LocationWeather.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vh.iv_Weather.setImageResource(WeatherUtils.getInstance().getWeatherIco(info.cond));
        } else {
            String city = LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
            if (StringUtils.notEmpty(city)) {
                String weatherText = city + " 天气无数据";
                vh.tv_LocationWeather.setText(weatherText);
            }

        }

        // Reads from the injected store, which is why onAttach injection must come first.
        SportStepInfo stepInfo = stepStore.getTodayStep();
        int step = 0;
        if (stepInfo != null) {
            step = stepInfo.step;
        }
        vh.tv_TodayStep.setText(String.valueOf(step));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getView() == null) {
            return;
        }

        // On becoming visible, the page redraws from caches, fetches weather only when
        // WeatherUtils reports it stale, and refreshes the counts and order badge.
        if (isVisibleToUser) {
            setWeatherAndStep();
            if (WeatherUtils.getInstance().needUpdate()) {
                WeatherUtils.getInstance().registerWeatherListener(this);
                WeatherUtils.getInstance().updateWeather();
            }
            upCountReq();
            getOrderCount();
        }
    }

    @Override
    public void onWeatherSuccess(WeatherInfo value) {
        setWeatherAndStep();
    }

    @Override
    public void onWeatherFailure(String errorMessage) {

    }

    /**
     * Snapshot of the last profile the user has seen on the best-record row; only setOlderInfo
     * replaces it.
     */
    private MeInfo olderInfo;
    /**
     * Sport type passed to the best-record screen. It is set only by compareInfo and is 0 until
     * the first comparison.
     */
    private int sportType;

    /**
     * A null snapshot is replaced by an empty MeInfo so that compareInfo always has something to
     * compare with.
     */
    public void setOlderInfo(MeInfo olderInfo) {
        if (olderInfo != null) {
            this.olderInfo = olderInfo;
        } else {
            this.olderInfo = new MeInfo();
        }
    }

    /**
     * A non-zero sportType means there is a best record. Range and time are shown, and the record
     * is flagged new when range or time differs from the snapshot or the sport type changed. Either
     * way sportType takes the record's sport type.
     */
    public void compareInfo(MeInfo meInfo) {
        // Needs vh, so it must run after initViews. Example: a snapshot with a null bestRange and
        // a new bestRange of "5km" differs, so the record is flagged new. Without a record,
        // sportType falls back to mostSportType or 2, and without data it is always 2.
        if (meInfo != null && olderInfo != null) {
            if (meInfo.sportType != 0) {
                vh.tv_record_msg.setText(meInfo.bestRange);
                vh.tv_record_time.setText(meInfo.bestTime);
                vh.tv_record_msg.setVisibility(View.VISIBLE);
                vh.tv_record_time.setVisibility(View.VISIBLE);
                if ((meInfo.bestRange != null && !meInfo.bestRange.equals(olderInfo.bestRange))
                        || (meInfo.bestTime != null && !meInfo.bestTime.equals(olderInfo.bestTime))
                        || (meInfo.sportType != olderInfo.sportType)) {
                    vh.new_record.setVisibility(View.VISIBLE);
                    vh.tv_best_record_reddot.setVisibility(View.VISIBLE);
                    sportType = meInfo.sportType;
                } else {
                    vh.new_record.setVisibility(View.INVISIBLE);
                    vh.tv_best_record_reddot.setVisibility(View.INVISIBLE);
                    sportType = meInfo.sportType;
                }
            } else {
                vh.new_record.setVisibility(View.INVISIBLE);
                vh.tv_best_record_reddot.setVisibility(View.INVISIBLE);
                vh.tv_record_msg.setVisibility(View.INVISIBLE);
                vh.tv_record_time.setVisibility(View.INVISIBLE);
                if (meInfo.mostSportType != 0) {
                    sportType = meInfo.mostSportType;
                } else {
                    sportType = 2;
                }
            }
        } else {
            sportType = 2;
            vh.new_record.setVisibility(View.INVISIBLE);
            vh.tv_best_record_reddot.setVisibility(View.INVISIBLE);
            vh.tv_record_msg.setVisibility(View.INVISIBLE);
            vh.tv_record_time.setVisibility(View.INVISIBLE);
        }
    }
}
