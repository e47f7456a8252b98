/*
 * Lets a club choose which account receives payments, the owner's or the manager's, and saves each
 * choice to the server at once. Intent extras give the current type, the club id, the user's role
 * and a redirect flag. Only the master role gets row listeners; other roles see disabled labels
 * and only the checkbox of the current type. A tap checks the boxes right away, stores the type in
 * tempPayeeType and posts it. finalPayeeType changes only when the server accepts the save, and a
 * rejection or failure resets the boxes from it. On back, the accepted type is returned under
 * RESULT_KEY with RESULT_CODE, or the club manager screen is opened instead.
 */
package com.alrelin.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.constants.ClubRoleType;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubPayeeTypeRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

/**
 * 说明：选择俱乐部收款账户
 */
public class ClubPayeeTypeSelectActivity extends WJBaseActivity implements View.OnClickListener {
    /**
     * Payee type codes, sent in the save request and returned under RESULT_KEY. NO_ACCOUNT (0)
     * means nothing is chosen yet, which stops the master from leaving.
     */
    public static final int NO_ACCOUNT = 0;
    public static final int CLUB_OWNER_ACCOUNT = 1;
    public static final int MANAGER_ACCOUNT = 2;
    public static final String RESULT_KEY = "payeeType";
    public static final int RESULT_CODE = 2184;
    public static final String CLUB_ID = "club_id";
    public static final String ROLE_TYPE = "role_type";
    public static final String REDIRECT = "redirect";
    private ViewHolder vh;
    private int roleType;
    /**
     * tempPayeeType is the type of the last tap, the one posted to the server. finalPayeeType is
     * the last type the server accepted, or the one passed in, and is what the UI falls back to.
     */
    private int tempPayeeType;
    private int finalPayeeType;
    private int clubId;
    private ClubPayeeTypeRequest mSavePayeeRequest;
    private boolean redirectToManager = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_club_account_type);
        finalPayeeType = getIntent().getIntExtra(RESULT_KEY, 0);
        clubId = getIntent().getIntExtra(CLUB_ID, 0);
        roleType = getIntent().getIntExtra(ROLE_TYPE, 0);
        redirectToManager = getIntent().getBooleanExtra(REDIRECT, false);
        // A club id of 0 means the extra is missing. finish() only schedules closing, so the setup
        // calls below still run.
        if (clubId == 0)
            finish();
        initTitleView();
        initView();
        initEvens();
    }

    private void initTitleView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        setTitleView("俱乐部收款账户");
    }

    private void initView() {
        if (vh == null) {
            vh = new ViewHolder();
        }
        vh.rl_manager_account = (RelativeLayout) findViewById(R.id.rl_manager_account);
        vh.cb_club_owner_account = (CheckBox) findViewById(R.id.cb_club_owner_account);
        vh.rl_club_owner_account = (RelativeLayout) findViewById(R.id.rl_club_owner_account);
        vh.cb_manager_account = (CheckBox) findViewById(R.id.cb_manager_account);
        vh.tv_club_owner_account = (TextView) findViewById(R.id.tv_club_owner_account);
        vh.tv_manager_account = (TextView) findViewById(R.id.tv_manager_account);
        // Non-master users can only view: the labels are disabled, and only the checkbox of the
        // current type stays visible.
        if (roleType != ClubRoleType.TYPE_MASTER) {
            vh.tv_club_owner_account.setEnabled(false);
            vh.tv_manager_account.setEnabled(false);
            if (finalPayeeType != CLUB_OWNER_ACCOUNT) {
                vh.cb_club_owner_account.setVisibility(View.GONE);
            }
            if (finalPayeeType != MANAGER_ACCOUNT) {
                vh.cb_manager_account.setVisibility(View.GONE);
            }
        }
        // Any other value, including NO_ACCOUNT, leaves both checkboxes in their layout state.
        switch (finalPayeeType) {
            case CLUB_OWNER_ACCOUNT:
                vh.cb_manager_account.setChecked(false);
                vh.cb_club_owner_account.setChecked(true);
                break;
            case MANAGER_ACCOUNT:
                vh.cb_manager_account.setChecked(true);
                vh.cb_club_owner_account.setChecked(false);
                break;
            default:
                break;
        }
    }

    private void initEvens() {
        // Only the master gets row listeners, so the row cases in onClick are reached only for
        // that role.
        if (roleType == ClubRoleType.TYPE_MASTER) {
            vh.rl_manager_account.setOnClickListener(this);
            vh.rl_club_owner_account.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.rl_manager_account:
                tempPayeeType = MANAGER_ACCOUNT;
                vh.cb_manager_account.setChecked(true);
                vh.cb_club_owner_account.setChecked(false);
                saveEdit();
                break;
            case R.id.rl_club_owner_account:
                tempPayeeType = CLUB_OWNER_ACCOUNT;
                vh.cb_manager_account.setChecked(false);
                vh.cb_club_owner_account.setChecked(true);
                saveEdit();
                break;
            default:
                break;
        }
    }

    /**
     * The request is created once with the club id, which is fixed for this screen. Each save
     * cancels the one in flight, so a quick second tap replaces the first.
     */
    public void saveEdit() {
        if (mSavePayeeRequest == null) {
            mSavePayeeRequest = new ClubPayeeTypeRequest();
            mSavePayeeRequest.setOnResponseListener(this);
            mSavePayeeRequest.clubId = clubId;
            addRequest(mSavePayeeRequest);
        }

        mSavePayeeRequest.cancel();
        mSavePayeeRequest.payeeType = tempPayeeType;
        mSavePayeeRequest.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        if (response.getStatus() == 1) {
            // The accepted type is read from the request rather than the response. Example:
            // tapping manager (2) and then owner (1) quickly cancels the first save; the request
            // holds 1, and success sets finalPayeeType to 1.
            finalPayeeType = mSavePayeeRequest.payeeType;
            UIHelper.ToastGoodMessage(this, R.string.edit_success_tips);
        } else {
            resetAccountUI(finalPayeeType);
            UIHelper.ToastErrorMessage(this, response.getError_msg());
        }
    }

    @Override
    public void onFailure(BaseResponse response) {
        super.onFailure(response);
        // A failed request also puts the checkboxes back to the last accepted type, undoing the
        // optimistic check from the tap.
        resetAccountUI(finalPayeeType);
    }

    /**
     * Each box is checked only when it matches the type, so 0 leaves both unchecked.
     */
    private void resetAccountUI(int payeeType) {
        vh.cb_manager_account.setChecked(payeeType == MANAGER_ACCOUNT);
        vh.cb_club_owner_account.setChecked(payeeType == CLUB_OWNER_ACCOUNT);
    }

    @Override
    public void onBackPressed() {
        // The master cannot leave while no type is accepted: a dialog without a cancel button is shown
        // instead. Otherwise the screen either opens the club manager (redirect flag) or returns
        // RESULT_CODE with the type.
        if (finalPayeeType == 0 && roleType == ClubRoleType.TYPE_MASTER) {
            PopupDialogWidget mPluseDialogWidget = new PopupDialogWidget(ClubPayeeTypeSelectActivity.this);
            mPluseDialogWidget.setMessage(R.string.msg_set_club_money_account);
            mPluseDialogWidget.setHiddenCancel(true);
            mPluseDialogWidget.showPopupWindow(android.R.id.content);
        } else {
            // On the redirect path no result is set; the manager screen is opened and this one
            // closes.
            if (redirectToManager) {
                UIHelper.startClubManager(this, clubId);
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putInt(RESULT_KEY, finalPayeeType);
                setResult(RESULT_CODE, new Intent().putExtras(bundle));
                super.onBackPressed();
            }
        }
    }

    class ViewHolder {
        RelativeLayout rl_manager_account;
        RelativeLayout rl_club_owner_account;
        CheckBox cb_manager_account;
        CheckBox cb_club_owner_account;
        TextView tv_manager_account;
        TextView tv_club_owner_account;
    }
}
