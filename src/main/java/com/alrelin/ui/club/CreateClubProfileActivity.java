/*
 * Lets the user edit one club text field: name, slogan or description, chosen by the EDIT_TYPE
 * extra and starting from the PRE_TEXT extra. The type sets the hint, the length limit and the
 * counter of characters left. Saving trims the text, writes it into the ClubInfo and returns the
 * value and type through setResult with RESULT_CODE. A name is first sent to a
 * ClubTitleCheckRequest and is saved only when the server answers with status 1. Leaving with
 * changed text asks for confirmation.
 */
package com.alrelin.ui.club;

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
import com.alrelin.api.http.request.club.ClubTitleCheckRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

/**
 * <p>
 * 功能描述：更新俱乐部页面信息 </p>
 * <p/>
 *
 */
public class CreateClubProfileActivity extends WJBaseActivity implements View.OnClickListener {

    public static final int EDIT_NAME = 1;
    public static final int EDIT_SLOGAN = 2;
    public static final int EDIT_DESCRIPTION = 3;

    /**
     * The calling screen matches this code to read RESULT_KEY and EDIT_TYPE from the returned
     * extras.
     */
    public static final int RESULT_CODE = 1927;
    public static final String EDIT_TYPE = "edit_type";
    /**
     * Key for the edited text. Its value differs from EDIT_TYPE's, so both fit in the same bundle.
     */
    public static final String RESULT_KEY = "editType";
    /**
     * Extra key under which the ClubInfo object itself is passed.
     */
    public static final String CLUB = "club_id" ;
    public static final String PRE_TEXT = "pre_TEXT";



    private EditText mAddTagText;// 输入的内容
    private TextView ramainNumberTv;// 显示剩余数量
    private ClubInfo info;
    private int editType;
    private String preText;
    /**
     * Trimmed text from the last save attempt. saveSuccess reads it again once the name check
     * answers.
     */
    private String result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent()!=null){
            info = (ClubInfo) getIntent().getSerializableExtra(CLUB);
            preText = getIntent().getStringExtra(PRE_TEXT);
            editType = getIntent().getIntExtra(EDIT_TYPE,0);
        }
        // Without a ClubInfo or a known edit type there is nothing to edit, so the screen closes
        // before any layout is set. A missing PRE_TEXT becomes an empty string so back() can
        // compare against it.
        if(info==null||editType==0){
            finish();
        }else{
            if(preText ==null){
                preText = "";
            }
            setContentView(R.layout.layout_edit_profile);
            initTitleView();
            initViews();
        }
    }

    private void initViews() {
        ramainNumberTv = (TextView) findViewById(R.id.tv_ramain_number);
        mAddTagText = (EditText) findViewById(R.id.tv_tag);
        switch (editType) {
            case EDIT_NAME:
                mAddTagText.setHint(R.string.input_club_name);
                // The limits are 15, 100 and 3000 characters. The counter in the watcher subtracts
                // from the same numbers, so a change must be made in both places.
                mAddTagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
                break;
            case EDIT_SLOGAN:
                mAddTagText.setHint(R.string.input_club_slogan);
                mAddTagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(100)});
                mAddTagText.setMinLines(4);
                break;
            case EDIT_DESCRIPTION:
                mAddTagText.setHint(R.string.write_club_desc);
                mAddTagText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3000)});
                mAddTagText.setMinLines(12);
                break;
        }
        mAddTagText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                switch (editType) {
                    case EDIT_NAME:
                        // Shows how many characters are left. For example, a 3-character name
                        // shows 12.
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
        // Setting the text fires the watcher, which fills in the counter. The cursor is then moved
        // to the end.
        mAddTagText.setText(preText);//设置原有内容
        mAddTagText.setSelection(preText.length());
        new Handler().postDelayed(new Runnable() {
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
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_btn:
                back();
                break;
            case R.id.right_btn:
                saveEdit();
                break;
        }
    }

    /**
     * 返回，内容有改动时先确认是否放弃
     */
    private void back() {
        UIHelper.hideInputMethod(mAddTagText);
        // Changes are judged on trimmed text, so added spaces alone do not count. For a real
        // change, only the dialog's event click closes the screen.
        if(!preText.equals(mAddTagText.getText().toString().trim())){
            PopupDialogWidget showPopupWindow = new PopupDialogWidget(this);
            showPopupWindow.setMessage(R.string.give_up_change);
            showPopupWindow.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                
                @Override
                public void onEventClick(PopupObject object) {
                    finish();
                }
            });
            showPopupWindow.showPopupWindow();
        }else{
            finish();
        }
    }

    /**
     * 保存内容到对应字段
     */
    private void saveEdit(){
        result = mAddTagText.getText().toString().trim();
        // Only the name may not be empty. An empty slogan or description is saved as an empty
        // string.
        if (result.equals("")&&editType==EDIT_NAME) {
            UIHelper.ToastErrorMessage(this, "请先输入");
            return;
        }
        switch (editType) {
            case EDIT_NAME:
                info.title = result;
                break;
            case EDIT_SLOGAN:
                info.slogan = result;
                break;
            case EDIT_DESCRIPTION:
                info.description = result;
                break;
        }
        // info is updated before the check answers, so a rejected name stays in info. The caller
        // receives a value only through saveSuccess.
        if(editType==EDIT_NAME){
            ClubTitleCheckRequest req = new ClubTitleCheckRequest();
            req.title = info.title;
            req.setOnResponseListener(new OnResponseListener() {
                
                @Override
                public void onStart(BaseResponse request) {
                    
                }
                
                @Override
                public void onSuccess(BaseResponse response) {
                    // Status 1 accepts the name. Any other status shows the server's message and
                    // leaves the screen open for another try.
                    if(response.getStatus()==1){
                        saveSuccess();
                    }else{
                        UIHelper.ToastErrorMessage(getBaseContext(), response.getError_msg());
                    }
                }

                @Override
                public void onFailure(BaseResponse errorResponse) {
                    UIHelper.ToastErrorRequestMessage(CreateClubProfileActivity.this, errorResponse);
                }
            });
            req.executePost();
        }else{
            saveSuccess();
        }
    }

    /**
     * Returns the trimmed text under RESULT_KEY and the edit type under EDIT_TYPE, then closes.
     */
    private void saveSuccess() {
        UIHelper.ToastGoodMessage(getBaseContext(), "保存成功");  
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_KEY, result);
        bundle.putInt(EDIT_TYPE, editType);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        setResult(RESULT_CODE,intent);
        finish();
    }

    @Override
    public void finish() {
        // Saving, cancelling and the confirm dialog all close through here, so the keyboard is
        // hidden first.
        UIHelper.hideInputMethod(mAddTagText);
        super.finish();
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the cancel button. It is consumed, so the system
        // does not close the screen directly.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
