/*
 * Lets the user edit one text field of a club (its name, slogan or description, chosen by the
 * intent's edit-type extra) and sends the change to the server. onCreate reads the club, the
 * starting text and the type, and closes at once when the club is missing or the type is 0.
 * initViews then sizes the editor and keeps a remaining-character counter in step with it. Saving
 * writes the trimmed text into the shared ClubInfo; a changed name must first pass
 * ClubTitleCheckRequest with status 1 before ClubEditRequest runs, whose success returns the text
 * and type to the caller and closes the screen.
 */
package com.alrelin.ui.club.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.club.ClubEditRequest;
import com.alrelin.api.http.request.club.ClubTitleCheckRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

public class EditClubProfileActivity extends WJBaseActivity implements View.OnClickListener {

    public static final String CLUB = "club_id";
    public static final String PRE_TEXT = "pre_TEXT";
    public static final String EDIT_TYPE = "edit_type";//编辑什么类型的东西

    /**
     * Extra key for the saved text in the result intent; the edit type comes back under EDIT_TYPE.
     */
    public static final String RESULT_KEY = "editType";

    /**
     * 编辑的类型
     */
    public static final int EDIT_NAME = 1;
    public static final int EDIT_SLOGAN = 2;
    public static final int EDIT_DESCRIPTION = 3;
    /**
     * Result code passed to setResult on a successful save instead of RESULT_OK, so the caller
     * must check for this value.
     */
    public static final int RESULT_CODE = 1927;

    private TextView ramainNumberTv;
    private EditText mAddTagText;

    /**
     * Created on the first save and reused on later attempts, so it is registered with addRequest
     * only once.
     */
    private ClubEditRequest req;

    private ClubInfo info;
    private int clubId;
    private int editType;

    /**
     * Trimmed text of the latest save attempt, kept so onSuccess can return it once the request
     * answers.
     */
    private String result;

    /**
     * Text the editor opened with; comparing against it decides whether back asks before
     * discarding and whether a name save can skip the server.
     */
    private String preText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            info = (ClubInfo) getIntent().getSerializableExtra(CLUB);
            preText = getIntent().getStringExtra(PRE_TEXT);
            editType = getIntent().getIntExtra(EDIT_TYPE, 0);
        }

        // A missing club, or an absent type extra (which defaults to 0), leaves nothing to edit,
        // so the screen closes before any layout is set.
        if (info == null || editType == 0) {
            finish();
            return;
        }
        clubId = info.clubID;
        if (preText == null)
            preText = "";
        setContentView(R.layout.layout_edit_profile);
        initTitleView();
        initViews();
    }

    private void initViews() {
        ramainNumberTv = (TextView) findViewById(R.id.tv_ramain_number);
        mAddTagText = (EditText) findViewById(R.id.tv_tag);
        // Each type gets its own limit: 15 characters for a name, 100 for a slogan, 3000 for a
        // description, the same numbers the watcher below subtracts from.
        if (editType == EDIT_NAME) {
            mAddTagText.setHint(R.string.input_club_name);
            mAddTagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        } else if (editType == EDIT_SLOGAN) {
            mAddTagText.setHint(R.string.input_club_slogan);
            mAddTagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
            mAddTagText.setMinLines(4);

        } else if (this.editType == EDIT_DESCRIPTION) {
            mAddTagText.setHint(R.string.write_club_desc);
            mAddTagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
            mAddTagText.setMinLines(12);
        }
        mAddTagText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the characters left, for example a 6-character name shows 15 - 6 = 9; the
                // length filter keeps this from going below 0.
                switch (editType) {
                    case EDIT_NAME:
                        ramainNumberTv.setText(String.valueOf(15 - s.length()));
                        break;
                    case EDIT_SLOGAN:
                        ramainNumberTv.setText(String.valueOf(100 - s.length()));
                        break;
                    case EDIT_DESCRIPTION:
                        ramainNumberTv.setText(String.valueOf(3000 - s.length()));
                        break;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Setting the text after the watcher is attached fires onTextChanged, so the counter
        // starts correct; the cursor is then placed at the end.
        mAddTagText.setText(preText);
        mAddTagText.setSelection(preText.length());

        // Opens the soft keyboard 500 ms later rather than at once.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                UIHelper.showInputMethod(mAddTagText);
            }
        }, 500);
    }

    private void initTitleView() {
        immersiveActionBar.setLeftBtn(R.string.cancel, this);
        immersiveActionBar.setHighLightRightBtn(R.string.save, this);
        switch (editType) {
            case EDIT_NAME:
                immersiveActionBar.setTitleBar(getString(R.string.club_name));
                break;
            case EDIT_SLOGAN:
                immersiveActionBar.setTitleBar(getString(R.string.club_slogan));
                break;
            case EDIT_DESCRIPTION:
                immersiveActionBar.setTitleBar(getString(R.string.club_desc));
                break;

            default:
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Cancel (left) goes through the same discard check as the back key; Save (right) starts
        // the save.
        switch (v.getId()) {
            case R.id.left_btn:
                back();
                break;

            case R.id.right_btn:
                saveEdit();
                break;

            default:
                break;
        }
    }

    private void back() {
        UIHelper.hideInputMethod(mAddTagText);
        // Both sides are compared after trimming the editor text, so added leading or trailing
        // spaces alone do not prompt; confirming the dialog finishes without saving.
        if (!preText.equals(mAddTagText.getText().toString().trim())) {
            PopupDialogWidget widget = new PopupDialogWidget(EditClubProfileActivity.this);
            widget.setMessage(R.string.give_up_change);
            widget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

                @Override
                public void onEventClick(PopupObject object) {
                    finish();
                }
            });
            widget.showPopupWindow();

        } else {

            finish();
        }

    }

    private void saveEdit() {
        result = mAddTagText.getText().toString().trim();
        // Only a name must be non-empty; a slogan or description can be saved blank.
        if (result.equals("") && editType == EDIT_NAME) {
            UIHelper.ToastErrorMessage(this, "请先输入");
            return;
        }
        // The new value is written into info before any request, because clubEditRequest hands
        // this same info object to ClubEditRequest.
        switch (this.editType) {
            case EDIT_NAME:
                info.title = result;
                break;
            case EDIT_SLOGAN:
                info.slogan = result;
                break;
            case EDIT_DESCRIPTION:
                info.description = result;
                break;

            default:
                break;
        }
        if (editType == EDIT_NAME) {
            // An unchanged name needs no server round trip and closes as saved, but without
            // setResult, so the caller gets no result data.
            if (result.equals(this.preText)) {
                UIHelper.ToastGoodMessage(getBaseContext(), "保存成功");
                finish();
                return;
            }
            // The server's title check must answer status 1 before the edit request is sent; any
            // other status shows the server's error and keeps the screen open.
            ClubTitleCheckRequest request = new ClubTitleCheckRequest();
            request.title = this.info.title;
            request.setOnResponseListener(new OnResponseListener() {

                @Override
                public void onSuccess(BaseResponse response) {
                    if (response.getStatus() == 1) {
                        clubEditRequest();
                    } else {
                        UIHelper.ToastErrorMessage(getBaseContext(), response.getError_msg());
                    }

                }

                @Override
                public void onStart(BaseResponse request) {
                }

                @Override
                public void onFailure(BaseResponse errorResponse) {
                    UIHelper.ToastErrorRequestMessage(EditClubProfileActivity.this, errorResponse);
                }
            });
            request.executePost();

        } else {
            clubEditRequest();
        }
    }

    private void clubEditRequest() {
        // This activity is the request's listener, so its replies land in onSuccess below.
        if (req == null) {
            req = new ClubEditRequest();
            req.setOnResponseListener(this);
            addRequest(req);
        }
        req.setInfo(this.info);
        req.executePost();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);

        // Status 1 means saved: the trimmed text and edit type go back to the caller; any other
        // status shows the server message and leaves the screen open for another try.
        if (response.getStatus() == 1) {
            UIHelper.ToastGoodMessage(getBaseContext(), "保存成功");
            Bundle bundle = new Bundle();
            bundle.putString(RESULT_KEY, result);
            bundle.putInt(EDIT_TYPE, editType);
            Intent intent = new Intent();
            intent.putExtras(bundle);
            this.setResult(RESULT_CODE, intent);
            finish();
        } else {
            UIHelper.ToastErrorMessage(getBaseContext(), response.getError_msg());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed so it follows the same discard prompt as Cancel.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Exits through finish, including the dialog's confirm and a successful save, hide the
        // keyboard here first.
        UIHelper.hideInputMethod(mAddTagText);
        super.finish();
    }
}
