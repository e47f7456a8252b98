/*
 * Enrollment form for one online match, opened with matchId and applyType passed through Bundler.
 * It fetches enrollment info, and updateUi builds the form by applyType: 1 shows the user's club
 * plus match items, 2 lists selectable clubs or leaves for the join-club screen when there are
 * none, and 3 shows match items only. Option rows act as a single choice and record match_item_id
 * or clubId, while the gender buttons set gender. The confirm button runs checkInput, which
 * validates, builds form params and posts them; on success it posts a MatchApplySuccess event,
 * opens the returned URL and closes. A ClubEvent on the bus reloads the info, and bus registration
 * lasts from onCreate to onDestroy.
 */
package com.alrelin.ui.sport.online_match;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityOnlineMatchEnrollBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;
import in.workarounds.bundler.annotations.RequireBundler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

@RequireBundler
public class OnlineMatchApplyActivity extends WJBaseRxActivity implements View.OnClickListener {

    private ActivityOnlineMatchEnrollBinding binding;

    /**
     * Filled by Bundler.inject in onCreate, which must run before netWork reads matchId and
     * applyType.
     */
    @Arg
    long matchId;
    @Arg
    int applyType;

    EditText etNick;
    EditText etPhone;
    CheckBox cbReadExplain;
    CheckBox cbShareMoments;
    EditText etShareMoments;
    TextView tvNan;     // 男
    TextView tvNv;      // 女
    TextView tvSelectMatch;
    MultiStateView multiStateView;

    TextView tvClubName;  // 用户选择参加俱乐部名称
    TextView tvClubId;    // 用户选择参加俱乐部ID
    TextView tvClubPersident; // 用户选择参加俱乐部发起人

    Button btnSucre;       // 确定
    TextView tvDisclaimer;  // 免责声明
    LinearLayout llClubInfo;    // 俱乐部信息
    FrameLayout flGender;
    LinearLayout llShareMoment;
    LinearLayout llMatchOption;

    /**
     * 0 until a gender button is tapped; setGender stores 2 for male and 1 for female.
     */
    int gender; // 用户性别
    String nick;
    String mobile;
    String share_info;
    /**
     * Last enrollment info passed to updateUi; checkInput reads its userInfo to decide whether
     * gender is required and sent.
     */
    OnlineMatchEnrollInfo info;
    /**
     * 0 means nothing chosen, and checkInput rejects 0 for the id that the applyType needs; clubId
     * may also be preset from info.clubInfo.
     */
    long match_item_id;
    long clubId;

    /**
     * Data object of the last tapped option row, either a MatchItem or an ApplyClub.
     */
    Object checkData;

    MatchApi api;

    /**
     * Copies binding views into fields; it must run after the binding is inflated and before init,
     * which attaches listeners to these fields.
     */
    private void initView() {

        llMatchOption = binding.llMatchOption;
        llClubInfo = binding.llClubInfo;
        etNick = binding.etNick;
        etPhone = binding.etPhone;
        etShareMoments = binding.etShareMoments;
        tvNan = binding.tvNan;
        tvNv = binding.tvNv;
        tvSelectMatch = binding.tvSelectMatch;
        cbReadExplain = binding.cbReadExplain;
        cbShareMoments = binding.cbShareMoments;
        multiStateView = binding.multistate;
        tvClubName = binding.tvClubName;
        tvClubId = binding.tvClubId;
        tvClubPersident = binding.tvClubPresident;
        btnSucre = binding.btnSure;
        tvDisclaimer = binding.tvDisclaimer;
        llShareMoment = binding.llShareMoment;
        flGender = binding.flGender;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here pairs with unregister in onDestroy and is what lets refresh receive
        // ClubEvent.
        BusProvider.getDefault().register(this);
        Bundler.inject(this);
        api = Api.getInstance().create(MatchApi.class);
        binding = ActivityOnlineMatchEnrollBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        init();
    }

    private void init() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        tvNan.setOnClickListener(this);
        tvNv.setOnClickListener(this);
        btnSucre.setOnClickListener(this);
        tvDisclaimer.setOnClickListener(this);

        cbShareMoments.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                llShareMoment.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });

        // Any toggle ends with the box checked again, so once checked it cannot be cleared from
        // the screen.
        cbReadExplain.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                cbReadExplain.setChecked(true);
            }
        });

        netWork();

    }

    /**
     * 请求线上比赛报名信息
     */
    private void netWork() {
        // The request ends at DESTROY; onStart shows the loading state, onNext hands the data to
        // updateUi, and onError shows the error view with a tap-to-retry that calls netWork again.
        api.getOnlineMatchEnrollInfo(matchId, applyType)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<OnlineMatchEnrollInfo>(OnlineMatchApplyActivity.this, false) {

                    @Override
                    public void onStart() {
                        super.onStart();
                        setTitle(R.string.loading);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
                    }

                    @Override
                    public void onNext(OnlineMatchEnrollInfo onlineMatchEnrollInfo) {
                        super.onNext(onlineMatchEnrollInfo);
                        updateUi(onlineMatchEnrollInfo);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
                        // The listener sits on the whole MultiStateView, so a tap anywhere on it
                        // retries; each new error sets it again, replacing the previous one.
                        multiStateView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                netWork();
                            }
                        });
                        setTitle(R.string.load_failed);
                    }

                    @Override
                    public void onHttpError(int code, String rawMessage) {
                        super.onHttpError(code, rawMessage);
                        UIHelper.ToastErrorRequestMessage(OnlineMatchApplyActivity.this, code, rawMessage);
                    }
                });
    }

    /**
     * 更新界面
     */
    public void updateUi(OnlineMatchEnrollInfo info) {
        this.info = info;
        // Club enrollment with no club to pick sends the user to the join-match-club screen and
        // closes this one, so the form is never shown.
        if (applyType == 2 && (info.applyClubs == null || info.applyClubs.size() <= 0)) {
            // 如果是俱乐部参加比赛，但是没有可选俱乐部的话，转入参赛俱乐部页面
            Bundler.joinMatchClubActivity(matchId).start(this);
            finish();
            return;
        }
        // Default title; types 2 and 1 override it below, while type 3 keeps it.
        setTitle(R.string.i_want_to_enroll);
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

        switch (applyType) {
            case 2:
                setTitle(R.string.join_matched_club);
                llClubInfo.setVisibility(View.GONE);
                tvSelectMatch.setText(R.string.select_club);
                if (info.applyClubs != null && info.applyClubs.size() > 0) {
                    this.llMatchOption.removeAllViews();
                    for (OnlineMatchEnrollInfo.ApplyClub applyClub : info.applyClubs) {
                        // Each row keeps its ApplyClub as item data, which
                        // selectMatchOptionListener reads back to set clubId.
                        CheckboxItemView view = CheckboxItemView.create(OnlineMatchApplyActivity.this, applyClub.title, applyClub);
                        view.setOnClickListener(selectMatchOptionListener());
                        llMatchOption.addView(view);
                    }
                }
                break;
            case 1:
                llClubInfo.setVisibility(View.VISIBLE);
                tvSelectMatch.setText(R.string.select_match_item);
                setTitle(R.string.title_club_apply);
                break;
            case 3:
                llClubInfo.setVisibility(View.GONE);
                tvSelectMatch.setText(R.string.select_match_item);
                break;
        }

        // 分享内容
        etShareMoments.setText(getString(R.string.i_compete_match, info.matchTitle));

        // Skipped for type 2 so the club rows built above are not cleared.
        if (info.matchItems != null && applyType != 2) {
            this.llMatchOption.removeAllViews();
            // With a single item the selector is hidden and its id is preset, so checkInput passes
            // the selection step without any tap.
            if (info.matchItems.size() == 1) {
                // 如果只有一个选项，直接扔到match_item了
                tvSelectMatch.setVisibility(View.GONE);
                llMatchOption.setVisibility(View.GONE);
                match_item_id = info.matchItems.get(0).matchItemID;

            } else {
                tvSelectMatch.setVisibility(View.VISIBLE);
                llMatchOption.setVisibility(View.VISIBLE);
                for (OnlineMatchEnrollInfo.MatchItem matchItem : info.matchItems) {
                    CheckboxItemView view = CheckboxItemView.create(OnlineMatchApplyActivity.this, matchItem.matchItemName, matchItem);
                    view.setOnClickListener(selectMatchOptionListener());
                    llMatchOption.addView(view);
                }
            }
        }

        // 个人信息
        if (info.userInfo != null) {
            etNick.setText(info.userInfo.nick);
            etPhone.setText(info.userInfo.mobile);
            // A gender of -1 hides the gender picker; checkInput then neither asks for gender nor
            // sends it.
            flGender.setVisibility(info.userInfo.gender == -1 ? View.GONE : View.VISIBLE);
        }

        // 俱乐部信息
        if (info.clubInfo != null) {
            // Preset from the user's own club; for type 2 a tapped ApplyClub row overwrites it.
            clubId = info.clubInfo.clubID;
            tvClubName.setText(info.clubInfo.clubName);
            // Appending an empty string passes text to setText, not a numeric value.
            tvClubId.setText(info.clubInfo.clubNo + "");
            tvClubPersident.setText(info.clubInfo.adminName);
        }
    }

    /**
     * Returns a new listener for each row; each tap clears the check on every row in
     * llMatchOption, then checks the tapped one, relying on each child being a CheckboxItemView as
     * added in updateUi.
     */
    public View.OnClickListener selectMatchOptionListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 清除选中状态
                for (int i = 0; i < llMatchOption.getChildCount(); i++) {
                    CheckboxItemView view = (CheckboxItemView) llMatchOption.getChildAt(i);
                    view.setChecked(false);
                }

                // 设置当前项选中状态
                CheckboxItemView view = (CheckboxItemView) v;

                checkData = view.getItemData();
                // Only the id matching the row's data type changes; the other id keeps its earlier
                // value.
                if (checkData instanceof OnlineMatchEnrollInfo.MatchItem) {
                    match_item_id = ((OnlineMatchEnrollInfo.MatchItem) checkData).matchItemID;
                } else if (checkData instanceof OnlineMatchEnrollInfo.ApplyClub) {
                    clubId = ((OnlineMatchEnrollInfo.ApplyClub) checkData).clubID;
                }
                view.setChecked(true);
            }
        };
    }

    /**
     * 选择性别
     */
    private void setGender(boolean isMale) {
        // true stores 2 and highlights the male button; false stores 1 and highlights the female
        // one, resetting the other button to the plain style.
        if (isMale) {
            gender = 2;
            tvNan.setBackgroundResource(R.drawable.bg_2radius_3dd1a5_fill);
            tvNan.setTextColor(ContextCompat.getColor(OnlineMatchApplyActivity.this, R.color.white));
            tvNv.setBackgroundResource(R.drawable.bg_2radius_f7f7f7);
            tvNv.setTextColor(ContextCompat.getColor(OnlineMatchApplyActivity.this, R.color.color_8e8e8e));
        } else {
            gender = 1;
            tvNv.setBackgroundResource(R.drawable.bg_2radius_3dd1a5_fill);
            tvNv.setTextColor(ContextCompat.getColor(OnlineMatchApplyActivity.this, R.color.white));
            tvNan.setBackgroundResource(R.drawable.bg_2radius_f7f7f7);
            tvNan.setTextColor(ContextCompat.getColor(OnlineMatchApplyActivity.this, R.color.color_8e8e8e));
        }
    }

    /**
     * Checks in order: the selection required by applyType, a non-empty nick, an 11-character
     * phone, gender unless it is not needed, and the disclaimer box; the first failure shows a
     * toast and returns without a request. E.g. type 1 with match_item_id still 0 stops at the
     * first check.
     */
    private void checkInput() {
        if (applyType == 3 || applyType == 1) {
            if (match_item_id == 0) {
                UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, R.string.please_select_match);
                return;
            }
        } else if (applyType == 2) {
            if (clubId == 0) {
                UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, R.string.please_select_club);
                return;
            }
        }

        nick = etNick.getText().toString().trim();
        if (StringUtils.isEmpty(nick)) {
            UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, R.string.please_input_nick);
            return;
        }

        mobile = etPhone.getText().toString().trim();
        // Only the length is checked: any trimmed 11-character string passes, anything else is
        // rejected.
        if (mobile.length() != 11) {
            UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, R.string.msg_not_phone_invalid);
            return;
        }

        // 传给服务器 2 和 1 标识男、女，-1 表示不需要性别
        if (!(gender == 2 || gender == 1) && (info.userInfo == null || info.userInfo.gender != -1)) {
            UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, R.string.please_set_gender);
            return;
        }

        if (!cbReadExplain.isChecked()) {
            UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, R.string.please_agree_apply_activity_disclaimer);
            return;
        }

        share_info = etShareMoments.getText().toString().trim();
        if (StringUtils.isEmpty(share_info)) {
            share_info = "";
        }

        // Every value is sent as text; club_id and match_item_id are always included even when 0,
        // gender only when required, and share_info only when the share box is checked.
        Map<String, String> params = new HashMap<>();
        params.put("match_id", matchId + "");
        params.put("club_id", clubId + "");
        params.put("nick", nick);
        params.put("mobile", mobile);
        if (info.userInfo == null || info.userInfo.gender != -1){
            params.put("gender", gender + "");
        }
        params.put("match_item_id", match_item_id + "");
        if (cbShareMoments.isChecked()) {
            params.put("share_info", share_info);
        }

        // On success the URL returned by the server is opened after the success toast and the
        // MatchApplySuccess event, and the form then closes; it ends at DESTROY.
        api.applyOnlineMatch(params)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<String>(OnlineMatchApplyActivity.this, true, R.string.applying) {

                    @Override
                    public void onNext(String url) {
                        super.onNext(url);
                        UIHelper.ToastGoodMessage(OnlineMatchApplyActivity.this, R.string.act_apply_sucess_tip);
                        // Lets other screens listening on the bus learn that this matchId now has
                        // an enrollment.
                        BusProvider.getDefault().post(new BusEvent.MatchApplySuccess(matchId));
                        UIHelper.startWebBrowser(OnlineMatchApplyActivity.this, url);
                        finish();
                    }

                    @Override
                    public void onHttpError(int code, String rawMessage) {
                        super.onHttpError(code, rawMessage);
                        UIHelper.ToastErrorRequestMessage(OnlineMatchApplyActivity.this, code, rawMessage);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(BusEvent.ClubEvent event) {
        // Any ClubEvent reloads the enrollment info on the main thread, rebuilding the form
        // through updateUi.
        netWork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // The right button only shows a fixed toast text.
                UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, "分享");
                break;
            case R.id.tv_nan:
                setGender(true);
                break;
            case R.id.tv_nv:
                setGender(false);
                break;
            case R.id.btn_sure:
                checkInput();
                break;
            case R.id.tv_disclaimer:
                // A NullPointerException while building the disclaimer URL is caught and shown as
                // a toast instead of ending the screen.
                try {
                    UIHelper.startWebBrowser(OnlineMatchApplyActivity.this,
                            GlobalUrls.getInstance()
                                    .matchDisclaimer()
                                    .build());
                } catch (NullPointerException e) {
                    UIHelper.ToastErrorMessage(OnlineMatchApplyActivity.this, R.string.url_empty);
                }
                break;
        }
    }
}
