/*
 * Screen for writing a club notice of up to 500 characters and posting it to the club passed in
 * the "clubId" extra. A draft is kept in ResponseCache under a per-user key. The draft is restored
 * into the field when the screen opens, saved when the user confirms leaving with text still
 * typed, and deleted after a successful post. The save button puts a NoticeInfo into the single
 * createReq, whose response arrives in onSuccess. On status 1 the screen returns result code 1
 * with "update" true and closes.
 */
package com.alrelin.ui.club;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.club.NoticeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.request.club.ClubNoticeCreateRequest;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

public class ClubCreateNoticeActivity extends WJBaseActivity implements View.OnClickListener {

    private ViewHolder vh;

    /**
     * Created once and registered through addRequest in onCreate; every press of save reuses this
     * same object and only replaces its info.
     */
    ClubNoticeCreateRequest createReq = new ClubNoticeCreateRequest();

    private int clubId;

    /**
     * Counter format: with 12 characters typed the tip reads "12/500", matching the LengthFilter
     * limit set in initView.
     */
    private String leftWordTip = "%d/500";

    /**
     * Built from the user id when the activity is constructed and contains no club id, so one
     * draft slot serves this user for every club.
     */
    private String cacheKey = WJSession.sharedWJSession().getUserid() + "_notice_cache";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_add_notice);
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            clubId = bundle.getInt("clubId");
        }
        initTitleView();
        initView();
        initEvents();

        // The text watcher is already attached at this point, so restoring a draft below also
        // updates the counter.
        addRequest(createReq);

        // 显示缓存的信息.
        byte[] data = ResponseCache.shareInstance().loadFromCache(cacheKey);
        // A missing or empty cache entry leaves the field blank and the counter at "0/500".
        if (data != null && data.length > 0) {
            vh.content.setText(new String(data));
        }

        // Showing the keyboard and moving the cursor to the end of any restored draft are delayed
        // by 50 ms. The delayed step is skipped if the activity is already finishing, and its
        // exceptions are ignored.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (isFinishing())
                    return;
                try {
                    UIHelper.showInputMethod(vh.content);
                    vh.content.setSelection(vh.content.getText().toString().length());
                } catch (Exception e) {
                }
            }
        }, 50);
    }

    private void initTitleView() {
        immersiveActionBar.setLeftBtn(R.string.giveup, this);
        immersiveActionBar.setHighLightRightBtn(R.string.save, this);
        setTitleView(R.string.club_new_notice_title);
    }

    private void initView() {

        vh = new ViewHolder();
        vh.content = (EditText) this.findViewById(R.id.content);
        // The filter also applies to text set programmatically, so a restored draft is cut to 500
        // characters as well.
        vh.content.setFilters(new InputFilter[] {new InputFilter.LengthFilter(500)});
        vh.tip = (TextView) this.findViewById(R.id.tip);
        vh.tip.setText(String.format(leftWordTip, 0));
    }

    private void initEvents() {
        vh.content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are reported as handled; other editor actions fall through to
                // the default handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        vh.content.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Reads the length from the field itself. Both branches give the same format, so
                // an empty field shows "0/500".
                int count = vh.content.getText().length();
                if (count > 0)
                    vh.tip.setText(String.format(leftWordTip, count));
                else {
                    vh.tip.setText(String.format(leftWordTip, 0));
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden before either title button acts.
        UIHelper.hideInputMethod(vh.content);
        switch (v.getId()) {
            case R.id.left_btn:
                onBackPressed();
                break;
            case R.id.right_btn:
                String content = vh.content.getText().toString();
                // Empty text only shows an error toast, and no request is sent.
                if (StringUtils.notEmpty(content)) {
                    createReq.setInfo(new NoticeInfo(content));
                    createReq();
                } else {
                    UIHelper.ToastErrorMessage(ClubCreateNoticeActivity.this, R.string.notice_not_null);
                }
                break;
        }

    }

    private void createReq() {
        // Registering this activity routes the post's response to onSuccess below.
        createReq.setOnResponseListener(this);
        createReq.setClubId(clubId);
        createReq.setRequestType(1);
        createReq.executePost(true);
    }

    @Override
    public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        // On a non-1 status the server's message is shown, and both the screen and the cached
        // draft stay as they are.
        if (response.getStatus() != 1) {
            UIHelper.ToastErrorMessage(null, response.getError_msg());
            return;
        }
        // 清空缓存
        ResponseCache.shareInstance().delCache(cacheKey);
        UIHelper.ToastGoodMessage(ClubCreateNoticeActivity.this, R.string.create_notice_succ);
        Bundle bundle = new Bundle();
        bundle.putBoolean("update", true);
        // The caller receives result code 1 with "update" true so it can refresh its notices.
        this.setResult(1, new Intent().putExtras(bundle));
        finish();
    }

    static class ViewHolder {
        EditText content;
        TextView tip;
    }

    @Override
    public void onBackPressed() {
        // Non-empty text asks for confirmation first. Leaving with an empty field closes at once
        // and leaves any previously saved draft in the cache.
        if (vh.content.getText().toString().length() > 0) {
            backDlg();
        } else {
            super.onBackPressed();
        }
    }

    private void backDlg() {
        PopupDialogWidget popup = new PopupDialogWidget(this);
        popup.setTitle(R.string.remind);
        popup.setMessage(R.string.msg_give_up_edit_tip);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {

            @Override
            public void onEventClick(PopupObject object) {
                // 保存缓存信息.
                String content = vh.content.getText().toString();
                // Confirming stores the current text as the draft and calls finish directly, so
                // onBackPressed is not entered again.
                ResponseCache.shareInstance().saveToCache(cacheKey, content.getBytes());
                finish();
            }
        });
        popup.showPopupWindow(android.R.id.content);
    }
}
