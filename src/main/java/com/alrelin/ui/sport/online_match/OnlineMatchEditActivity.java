/*
 * Screen for editing an existing online match entry. On create it loads two things together
 * through the presenter: the enrolment options for the match and the user's current entry. It
 * shows the options as single-choice checkboxes, prefills club, name and phone, then marks the
 * entry's chosen item. The fields match_item_id, clubId and checkData carry the selection and club
 * from those callbacks to the submit step. Pressing the confirm button validates name and phone
 * and sends the edit; on success it may open a returned link and then closes.
 */
package com.alrelin.ui.sport.online_match;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.base.mvp.MvpActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityOnlineMatchEditBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;

import in.workarounds.bundler.Bundler;

import javax.inject.Inject;

public class OnlineMatchEditActivity extends MvpActivity<OnlineMatchEditView, OnlineMatchEditPresenter> implements OnlineMatchEditView {
    private ActivityOnlineMatchEditBinding binding;
    LinearLayout llMatchOption;
    LinearLayout llClubInfo;
    EditText etNick;
    EditText etPhone;
    TextView tvSelectMatch;
    Button btnSucre;
    MultiStateView multiStateView;
    TextView tvClubName;
    TextView tvClubId;
    TextView tvClubPresident;

    int matchId;
    int applyType;

    int match_item_id;
    String nick;
    String mobile;
    int clubId;
    Object checkData;

    OnlineMatchEnrollInfo info;

    @Inject
    MatchApi matchApi;
    /**
     * The presenter is injected here because its matchApi is what both requests go through.
     */
    @Override protected OnlineMatchEditPresenter createPresenter() {
        OnlineMatchEditPresenter presenter = new OnlineMatchEditPresenter();
        WJApplication.from(this).getUserComponent().inject(presenter);
        return presenter;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityOnlineMatchEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Runs before loadApplyMatchDetail, which reads matchId and applyType to build the
        // request.
        Bundler.inject(this);
        WJApplication.from(this).getUserComponent().inject(this);
        loadApplyMatchDetail();
    }

    @Override protected void initView() {
        llMatchOption = binding.include.llMatchOption;
        llClubInfo = binding.include.llClubInfo;
        etNick = binding.include.etNick;
        etPhone = binding.include.etPhone;
        tvSelectMatch = binding.include.tvSelectMatch;
        multiStateView = binding.multistate;
        tvClubName = binding.include.tvClubName;
        tvClubId = binding.include.tvClubId;
        tvClubPresident = binding.include.tvClubPresident;

        btnSucre = binding.include.btnSure;
        btnSucre.setOnClickListener(view -> checkInput());

        immersiveActionBar.setTitle(R.string.title_online_match_edit);
        immersiveActionBar.setDisplayHomeAsUp();
        // Tapping the error view repeats the whole combined load, so a failed request can be
        // retried without leaving the screen.
        multiStateView.getErrorView().setOnClickListener(view -> loadApplyMatchDetail());
    }

    private void loadApplyMatchDetail() {
        // The result arrives only after both requests succeed; if either fails, onError shows the
        // error view and nothing is prefilled.
        getPresenter().getApplyMatchDetail(matchId, applyType, new HttpSubscriber<Pair<OnlineMatchEnrollInfo, OnlineMatchApplyInfo>>(this, false, true) {
            @Override public void onStart() {
                super.onStart();
                multiStateView.showLoadingView();
            }

            @Override public void onNext(Pair<OnlineMatchEnrollInfo, OnlineMatchApplyInfo> enrollInfo) {
                super.onNext(enrollInfo);
                multiStateView.showContentView();
                OnlineMatchEnrollInfo info = enrollInfo.first;
                // updateUi must run before updateApplyUi because it creates the checkbox rows that
                // updateApplyUi searches, and the entry's non-empty name and phone then override
                // the profile values it wrote.
                updateUi(info);
                OnlineMatchApplyInfo apply = enrollInfo.second;
                updateApplyUi(apply);
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                multiStateView.showErrorView();
            }
        });
    }

    public void updateUi(OnlineMatchEnrollInfo info) {
        this.info = info;

        // Only applyType 3 hides the club block; any other value leaves it as laid out.
        if (applyType == 3) {
            llClubInfo.setVisibility(View.GONE);
        }
        // 初始化比赛项目列表
        if (info.matchItems != null) {
            // Cleared first so a retry does not append a second set of rows.
            llMatchOption.removeAllViews();
            tvSelectMatch.setVisibility(View.VISIBLE);
            llMatchOption.setVisibility(View.VISIBLE);
            for (OnlineMatchEnrollInfo.MatchItem option : info.matchItems) {
                CheckboxItemView optionItemView = CheckboxItemView.create(this, option.matchItemName, option);
                llMatchOption.addView(optionItemView);
                optionItemView.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Single choice: every row is unchecked, then only the tapped one is
                        // checked and its item id recorded. For example, tapping the second of
                        // three rows leaves just that row checked and match_item_id set to its
                        // matchItemID.
                        int childCount = llMatchOption.getChildCount();
                        for (int i = 0; i < childCount; i++) {
                            CheckboxItemView child = (CheckboxItemView) llMatchOption.getChildAt(i);
                            child.setChecked(false);
                        }
                        CheckboxItemView checkboxItemView = (CheckboxItemView) view;
                        checkData = checkboxItemView.getItemData();
                        if (checkData instanceof OnlineMatchEnrollInfo.MatchItem) {
                            match_item_id = ((OnlineMatchEnrollInfo.MatchItem) checkData).matchItemID;
                        }
                        checkboxItemView.setChecked(true);
                    }
                });
            }
        }
        if (info.userInfo != null) {
            etNick.setText(info.userInfo.nick);
            etPhone.setText(info.userInfo.mobile);
        }
        if (info.clubInfo != null) {
            // clubId is sent with the edit; without clubInfo it keeps its previous value, which is
            // 0 on a fresh screen.
            clubId = info.clubInfo.clubID;
            tvClubName.setText(info.clubInfo.clubName);
            tvClubId.setText(String.valueOf(info.clubInfo.clubNo));
            tvClubPresident.setText(info.clubInfo.adminName);
        }
    }

    /**
     * 根据已报名比赛详情更新界面
     *
     * @param apply 比赛详细信息
     */
    private void updateApplyUi(OnlineMatchApplyInfo apply) {
        // Rows are matched by comparing their matchItemID with the entry's applyItemID, and the
        // matching row becomes checkData and match_item_id. If no row matches, all rows end up
        // unchecked and the earlier selection values remain.
        int childCount = llMatchOption.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckboxItemView child = (CheckboxItemView) llMatchOption.getChildAt(i);
            child.setChecked(false);
            OnlineMatchEnrollInfo.MatchItem item = (OnlineMatchEnrollInfo.MatchItem) child.getItemData();
            if (item.matchItemID == apply.applyItemID) {
                checkData = item;
                match_item_id = item.matchItemID;
                child.setChecked(true);
            }
        }
        // Empty strings from the entry are skipped so they do not blank the profile values filled
        // in by updateUi.
        if (!TextUtils.isEmpty(apply.nick)) {
            etNick.setText(apply.nick);
        }
        if (!TextUtils.isEmpty(apply.mobile)) {
            etPhone.setText(apply.mobile);
        }
    }

    private void checkInput() {
        nick = etNick.getText().toString().trim();
        if (StringUtils.isEmpty(nick)) {
            UIHelper.ToastErrorMessage(OnlineMatchEditActivity.this, R.string.please_input_nick);
            return;
        }
        mobile = etPhone.getText().toString().trim();
        // Only the length of the trimmed text is tested: 12345678901 passes, while a 13-character
        // value with spaces inside fails.
        if (mobile.length() != 11) {
            UIHelper.ToastErrorMessage(OnlineMatchEditActivity.this, R.string.msg_not_phone_invalid);
            return;
        }
        // Sends whichever item was last chosen; if nothing was ever picked, match_item_id is still
        // 0.
        getPresenter().updateApplyMatch(matchId, match_item_id, clubId, nick, mobile, new HttpSubscriber<String>(this, true, true, false) {
            @Override public void onNext(String linkUrl) {
                super.onNext(linkUrl);
                UIHelper.ToastGoodMessage(OnlineMatchEditActivity.this, R.string.msg_modify_success);
                if (StringUtils.notEmpty(linkUrl)) {
                    UIHelper.startWebBrowser(OnlineMatchEditActivity.this, linkUrl);
                }
            }

            // onCompleted follows onNext on success, so the toast and any browser launch happen
            // before the screen closes; an error ends the stream without onCompleted, and the
            // screen stays open.
            @Override public void onCompleted() {
                super.onCompleted();
                finish();
            }
        });
    }
}
