/*
 * Runs a withdrawal form: it shows cached and then freshly fetched withdrawal info and bound
 * payout accounts, shows the withdrawable amount and any frozen amount, lets the user pick an
 * account and enter an amount, then posts a withdrawal request. When the server reports idverify
 * 1, the form also needs a real name and three certificate photos. Those photos are uploaded one
 * at a time through a chain of UploadImageRequest calls, and the submit is sent with the returned
 * URLs. Fields such as accountId, curUploadImg and isCashPosting carry state between click
 * handlers, network callbacks, activity results and the event-bus handler that drops deleted
 * accounts.
 */
package com.alrelin.ui.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.cache.ImageLoaderCache;
import com.alrelin.api.data.pay.BindListInfo;
import com.alrelin.api.data.pay.CashSubmitInfo;
import com.alrelin.api.data.pay.DrawCashInfo;
import com.alrelin.api.data.pay.PayAccountInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.pay.DrawCashListRequest;
import com.alrelin.api.http.request.pay.DrawCashSubmitRequest;
import com.alrelin.api.http.request.upload.UploadImageRequest;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.dialog.PopupImgWidget;

import in.workarounds.bundler.Bundler;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the response listener for both requests set up in initReq and the click listener
 * for its views; responses are told apart by getRequestType().
 */
public class DrawCashApplyActivity extends WJBaseActivity implements View.OnClickListener {
    private static final String TAG = "DrawCashApplyActivity";

    /**
     * GET_LIST and DRAW_APPLY tag the two requests so onSuccess and onFailure can branch on them.
     */
    private static final int GET_LIST = 2;
    private static final int DRAW_APPLY = 3;
    /**
     * The CERTIFICATION_* values are stored in curPhoto so the next picked image goes into the
     * right certificateImg slot.
     */
    private static final int CERTIFICATION_FRONT = 8;
    private static final int CERTIFICATION_BACK = 9;
    private static final int CERTIFICATION_PERSON = 16;
    /**
     * Intent extra key read in onCreate; a missing extra leaves curMaxMoney at 0.
     */
    public static final String MONEY = "curMaxMoney";

    private ViewCollections vh;

    private DrawCashListRequest mCashListRequest;
    private DrawCashSubmitRequest mCashSubmitRequest;

    /**
     * 上一次选择的账号
     */
    private int lastSelectedAccount = 0;

    /**
     * 当前可提现的最大金额
     */
    private double  curMaxMoney = 0;
    /**
     * Set in bindData2View to the smaller of (curMaxMoney - frozenMoney) and limitMoney; for
     * example, 500 available, 100 frozen and a limit of 300 give 300.
     */
    private double  maxDrawMoney;

    // 开通支付账号返回的信息变量
    private PayAccountInfo mPayAccountInfo;

    /**
     * Copied from the server data. 1 shows and checks the identification section, 2 makes
     * checkCorrect reject with certification_pass_tips, and any other value allows submission
     * unless the info is marked excessive.
     */
    private int idverify;
    /**
     * Account id sent with the submit; it is set by sortBindEntityList, by bindData2View from the
     * first bound entry, or by an account-selection activity result.
     */
    private int accountId;
    private DrawCashInfo mCashInfo;

    /**
     * Popup opened for the handheld photo, where the front and back photos go straight to the
     * image picker.
     */
    private PopupImgWidget mPopupImgWidget;
    private int curPhoto;

    /**
     * Local file paths for the front, back and handheld photos, in indexes 0, 1 and 2;
     * checkIdentify requires all three to be non-empty.
     */
    String[] certificateImg=new String[3];

    /**
     * 已上传图片的网络地址
     */
    String[] uploadedCertificateImgUrl = new String[3];

    /**
     * Blocks a second submission while one is running; it is set in onClick and cleared on submit
     * success, on submit failure, on an error status and on an upload failure.
     */
    private boolean isCashPosting =false;

    /**
     * 多图中当前正在上传的图
     */
    private int curUploadImg = 0;

    /**
     * Holds the account row's top margin while the frozen-money line is shown, so the margin can
     * be put back when that line is hidden.
     */
    private int originTopMargin;

    /**
     * Runs on the main thread. A deletePos of -1 means no deletion; any other value is used as an
     * index into mCashInfo.bind as currently ordered, after sortBindEntityList may have moved the
     * last-used account to index 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.PayAccountEvent event){
        int deletePos = event.deletePos;
        if (deletePos == -1) return;

        BindListInfo bindListInfo = mCashInfo.bind.remove(deletePos);
        // Only when the removed entry is the selected account does the row go back to its empty
        // state, and the stored last-selected code becomes 0 so later sorting no longer promotes
        // it.
        if (accountId == bindListInfo.accountID) {
            vh.emptyAccountText.setVisibility(View.VISIBLE);
            vh.bankName.setVisibility(View.GONE);
            vh.bankAccount.setVisibility(View.GONE);
            vh.bankAccount.setText("");
            ImageLoaderCache.getInstance().loaderImage(vh.bankIcon, "drawable://2131230807");
            LocalStore.shareInstance().setLastSelectPayAccountCode(0);
        }
    }


    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before anything that touches vh, because bindData2View and the request
        // callbacks write into those views.
        setContentView(R.layout.activity_drawcash_apply);
        // Read before bindData2View, which derives the hint and maxDrawMoney from it.
        curMaxMoney = getIntent().getDoubleExtra(MONEY,0);
        initView();
        initTitle();
        // The list request starts here, and the cache is then shown at once; the fresh response
        // later replaces mCashInfo and binds again through onSuccess.
        initReq();
        mCashInfo = mCashListRequest.loadCache();
        // The cache may be null, for example on a first run; bindData2View then returns without
        // touching the views.
        if(mCashInfo!=null) {
            sortBindEntityList(mCashInfo.bind);
        }
        bindData2View(mCashInfo);
        BusProvider.getDefault().register(this);

        // After Bundler restores saved state, previews are reloaded for each photo path that is
        // non-empty.
        Bundler.restoreState(this,savedInstanceState);

        if (StringUtils.notEmpty(certificateImg[0]))vh.imgCertificationFront.loaderImage(certificateImg[0]);
        if (StringUtils.notEmpty(certificateImg[1]))vh.imgCertificationBack.loaderImage(certificateImg[1]);
        if (StringUtils.notEmpty(certificateImg[2]))vh.imgCertificationPerson.loaderImage(certificateImg[2]);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with Bundler.restoreState in onCreate.
        Bundler.saveState(this,outState);
    }

    private void initView() {
        vh = new ViewCollections();
        vh.setAccountLayout = (RelativeLayout) this.findViewById(R.id.set_account_layout);
        vh.bankIcon = (CircleImageView) this.findViewById(R.id.ic_bank);
        vh.emptyAccountText = (TextView) this.findViewById(R.id.empty_account_tips);
        vh.bankName = (TextView) this.findViewById(R.id.bank_name);
        vh.bankAccount = (TextView) this.findViewById(R.id.bank_account);
        vh.limitDescription = (TextView) this.findViewById(R.id.limitDescription);
        vh.withdrawDescription = (TextView) this.findViewById(R.id.withdrawDescription);
        vh.inputNum = (EditText) this.findViewById(R.id.input_money);
        vh.rules = (TextView) this.findViewById(R.id.rules);

        //以下是实名认证所需要的
        vh.identificationLayout = (LinearLayout) this.findViewById(R.id.account_identification);
        vh.inputName = (EditText) this.findViewById(R.id.input_name);
        vh.certificateFrontLayout = (RelativeLayout) this.findViewById(R.id.certificate_front_layout);
        vh.certificateBackLayout = (RelativeLayout) this.findViewById(R.id.certificate_back_layout);
        vh.certificatePersonLayout = (RelativeLayout) this.findViewById(R.id.certificate_person_layout);
        vh.imgCertificationFront = (NetImageView) this.findViewById(R.id.certification_front_img);
        vh.imgCertificationBack = (NetImageView) this.findViewById(R.id.certification_back_img);
        vh.imgCertificationPerson = (NetImageView) this.findViewById(R.id.certification_person_img);

        vh.ok = (Button) this.findViewById(R.id.ok);
        vh.frozenMoney = (TextView) this.findViewById(R.id.tx_frozen_money);


        // Every clickable view routes to the single onClick switch by view id.
        vh.ok.setOnClickListener(this);
        vh.rules.setOnClickListener(this);
        vh.setAccountLayout.setOnClickListener(this);
        vh.certificateFrontLayout.setOnClickListener(this);
        vh.certificateBackLayout.setOnClickListener(this);
        vh.certificatePersonLayout.setOnClickListener(this);
        vh.frozenMoney.setOnClickListener(this);

        mPopupImgWidget = new PopupImgWidget(this);
    }

    private void initTitle() {
        immersiveActionBar.setTitleBar(R.string.draw_cash_title);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setRightBtn(R.string.draw_cash_data, this);
    }

    /**
     * The list request is registered through addRequest and executed right away. The submit
     * request is only configured here and is posted later, either from onClick or at the end of
     * the upload chain.
     */
    private void initReq() {
        //获得提现的资料,和绑定的账号
        mCashListRequest = new DrawCashListRequest();
        mCashListRequest.setRequestType(GET_LIST);
        mCashListRequest.setOnResponseListener(this);
        addRequest(mCashListRequest);
        mCashListRequest.execute(true);

        //提交提现申请
        mCashSubmitRequest = new DrawCashSubmitRequest();
        mCashSubmitRequest.setRequestType(DRAW_APPLY);
        mCashSubmitRequest.setOnResponseListener(this);
        addRequest(mCashSubmitRequest);
    }

    /**
     * Derives the amount hint. With curMaxMoney 120.5 and frozenMoney 20, the hint shows "100.50".
     * With frozenMoney 150 the difference is clamped to 0 and shows "0.00". With curMaxMoney 0 the
     * unformatted "0" is shown.
     */
    private void bindData2View(DrawCashInfo drawCashInfo) {
        if (drawCashInfo == null) return;

        String killmaxcount = "0";

        double killmaxcount1 = 0;
        if (curMaxMoney != 0) {
            DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
            killmaxcount1 = curMaxMoney - drawCashInfo.frozenMoney > 0 ? curMaxMoney - drawCashInfo.frozenMoney : 0;
            killmaxcount = df.format(killmaxcount1);// 返回的是String类型的
        }
        // Unlike the hint value, this is not clamped at zero: an available amount of 100, 150
        // frozen and a limit of 300 give -50.
        maxDrawMoney = (curMaxMoney - drawCashInfo.frozenMoney) >= drawCashInfo.limitMoney ? drawCashInfo.limitMoney
                : (curMaxMoney - drawCashInfo.frozenMoney);
        idverify = drawCashInfo.idverify;
        KLog.d(TAG, "当前身份状态：-------- " + idverify);
        // Both branches set the same hint. For idverify 1 the identification section is also shown
        // and the account row is reset to empty, though the bind block below can show an account
        // again.
        if (idverify != 1) {
            vh.identificationLayout.setVisibility(View.GONE);
            vh.inputNum.setHint(getString(R.string.max_money, "" + killmaxcount));
        } else {
            vh.identificationLayout.setVisibility(View.VISIBLE);
            vh.emptyAccountText.setVisibility(View.VISIBLE);
            vh.bankName.setVisibility(View.GONE);
            vh.bankAccount.setVisibility(View.GONE);
            vh.inputNum.setHint(getString(R.string.max_money, "" + killmaxcount));
        }

        // 绑定的账号信息
        if (lastSelectedAccount != 0 && drawCashInfo.bind != null && drawCashInfo.bind.size() > 0) {
            vh.emptyAccountText.setVisibility(View.GONE);
            vh.bankName.setVisibility(View.VISIBLE);
            vh.bankAccount.setVisibility(View.VISIBLE);
            ImageLoaderCache.getInstance().loaderImage(vh.bankIcon, drawCashInfo.bind.get(0).accountSmallPic);
            vh.bankName.setText(drawCashInfo.bind.get(0).accountName);
            vh.bankAccount.setText(drawCashInfo.bind.get(0).accountNo);
            accountId = drawCashInfo.bind.get(0).accountID;
        } else {
            vh.emptyAccountText.setVisibility(View.VISIBLE);
            vh.bankName.setVisibility(View.GONE);
            vh.bankAccount.setVisibility(View.GONE);
            ImageLoaderCache.getInstance().loaderImage(vh.bankIcon, "drawable://2131230807");
        }

        vh.limitDescription.setText(drawCashInfo.limitDescription);
        vh.withdrawDescription.setText(drawCashInfo.withdrawDescription);
        // With no audit activity the frozen line is hidden and the saved margin is restored.
        // Otherwise the current margin is saved before being zeroed, so the order of these two
        // lines matters.
        if (drawCashInfo.auditActId <= 0) {
            vh.frozenMoney.setVisibility(View.GONE);
            //没有冻结信息时恢复原来的上方距离
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vh.setAccountLayout.getLayoutParams();
            linearParams.topMargin = originTopMargin;
            vh.setAccountLayout.setLayoutParams(linearParams);
        }else {
            vh.frozenMoney.setVisibility(View.VISIBLE);
            vh.frozenMoney.setText(getString(R.string.frozen_cash_tips,""+drawCashInfo.frozenMoney));
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) vh.setAccountLayout.getLayoutParams();
            originTopMargin = linearParams.topMargin;
            linearParams.topMargin = 0;
            vh.setAccountLayout.setLayoutParams(linearParams);
        }

    }


    @Override public void onStart(BaseResponse response) {
        super.onStart(response);
        // Both requests share the base-class progress dialog; only its message is set here.
        dialog.setMsgText(R.string.msg_handling);
        // The account selector is disabled while any request runs. onSuccess and onFailure enable
        // it again.
        vh.setAccountLayout.setClickable(false);
        vh.setAccountLayout.setEnabled(false);

    }

    @Override public void onFailure(BaseResponse response) {
        super.onFailure(response);
        vh.setAccountLayout.setClickable(true);
        vh.setAccountLayout.setEnabled(true);
        // Only a failed submit clears the posting flag and restarts the uploads from the first
        // image. The list request has no posting state.
        if (response.getRequestType() == DRAW_APPLY) {
            isCashPosting = false;
            curUploadImg = 0;
        }
    }

    @Override public void onSuccess(BaseResponse response) {
        super.onSuccess(response);
        vh.setAccountLayout.setClickable(true);
        vh.setAccountLayout.setEnabled(true);
        // Status 1 marks success. Other statuses are handled in the else branch even though the
        // request itself completed.
        if (response.getStatus() == 1) {
            switch (response.getRequestType()) {
                case GET_LIST:
                    mCashInfo = (DrawCashInfo) response.getData();
                    // Sorting must come before binding, because bindData2View shows index 0 as the
                    // selected account.
                    sortBindEntityList(mCashInfo.bind);
                    bindData2View(mCashInfo);
                    break;
                case DRAW_APPLY:
                    isCashPosting = false;
                    CashSubmitInfo info = (CashSubmitInfo) response.getData();
                    // The submit result is passed to the success screen as a CashSubmitInfo.
                    UIHelper.startCashApplySuccessActivity(this, info);
                    break;
            }
        } else {
            // For either request, the server message is shown and upload progress goes back to the
            // first image; only a failed submit also clears the posting flag.
            UIHelper.ToastErrorMessage(this, response.getError_msg());
            //请求失败则重置上传进度
            curUploadImg = 0;
            if (response.getRequestType() == DRAW_APPLY)
                isCashPosting = false;
        }
    }

    @Override public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_btn:
                UIHelper.startCashRecordActivity(this);
                break;
            case R.id.ok:
                // Validation runs first. If a post is already in progress, the tap only shows the
                // dialog again and sends nothing.
                if (checkCorrect()) {
                    if (isCashPosting) {
                        dialog.show();
                        break;
                    }
                    isCashPosting = true;
                    // Identification mode uploads the three photos first and submits at the end of
                    // that chain; other modes post right away.
                    if (idverify == 1) {
                        exeuteUploadAndCreate();
                    } else {
                        mCashSubmitRequest.account_id = accountId;
                        try {
                            // checkCorrect has already rejected empty and zero amounts. A
                            // NumberFormatException here is only logged, and amount keeps its
                            // previous value.
                            mCashSubmitRequest.amount =  Double.parseDouble(vh.inputNum.getText().toString().trim());
                        } catch (NumberFormatException e) {
                            KLog.e(TAG,"金额问题，请检查string转double");
                        }
                        mCashSubmitRequest.executePost(true);
                    }
                }
                break;
            case R.id.set_account_layout:
                // In identification mode checkIdentify keeps the selector closed until the name
                // and all three photos are present. The name passed on is the typed one in that
                // mode and the server's realName otherwise.
                if (checkIdentify() && mCashInfo != null) {
                    if (idverify == 1) {
                        UIHelper.startSelectPayAccountActivity(this, vh.inputName.getText()
                                .toString()
                                .trim(), mCashInfo.bind, mCashInfo.unbind);
                    } else {
                        UIHelper.startSelectPayAccountActivity(this, mCashInfo.realName, mCashInfo.bind, mCashInfo.unbind);
                    }
                }
                break;
            case R.id.tx_frozen_money:
                if(mCashInfo!=null)
                {
                    // Opens the audit activity for the frozen money, passing auditActId and the
                    // constant 5.
                    UIHelper.startActInfoManagerActivity(this,mCashInfo.auditActId,5);
                }
                break;
            case R.id.rules:
                if (mCashInfo != null) {
                    UIHelper.startWebBrowser(this, mCashInfo.withdrawRoleURL);
                }
                break;
            case R.id.certificate_front_layout:
                curPhoto = CERTIFICATION_FRONT;
                startPickImage();
                break;
            case R.id.certificate_back_layout:
                curPhoto = CERTIFICATION_BACK;
                startPickImage();
                break;
            // The handheld photo goes through the popup instead of startPickImage; curPhoto is set
            // before any picker result can come back.
            case R.id.certificate_person_layout:
                mPopupImgWidget.showPopupWindow();
                curPhoto = CERTIFICATION_PERSON;
                break;
            default:
                break;
        }
    }

    /**
     * Opens the library's gallery-or-camera picker; the chosen file comes back through
     * onActivityResult and isImagaSelectorResult.
     */
    private void startPickImage() {
        ImageSelectorUtils.getGalleryWithCameraPicture(this, 1);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择支付信息界面返回
        switch (requestCode) {
            // Return from account selection. Result 101 carries a chosen bound account, and result
            // 111 carries newly opened account info. Both update the row, store the id as last
            // selected and set accountId and lastSelectedAccount.
            case 130: {
                if (resultCode == 101 && data != null) {
                    BindListInfo bindEntity = (BindListInfo)data.getSerializableExtra("selectedBindEntity");
                    if (bindEntity != null) {
                        vh.emptyAccountText.setVisibility(View.GONE);
                        vh.bankName.setVisibility(View.VISIBLE);
                        vh.bankAccount.setVisibility(View.VISIBLE);
                        vh.bankName.setText(bindEntity.accountName);
                        vh.bankAccount.setText(bindEntity.accountNo);
                        ImageLoaderCache.getInstance().loaderImage(vh.bankIcon, bindEntity.tixianSmallPic);
                        LocalStore.shareInstance().setLastSelectPayAccountCode(bindEntity.accountID);
                        accountId = bindEntity.accountID;
                        lastSelectedAccount = bindEntity.accountID;
                    }
                }
                if (resultCode == 111) {
                    mPayAccountInfo = (PayAccountInfo)data.getSerializableExtra("accountinfo");
                    if (mPayAccountInfo != null && StringUtils.notEmpty(mPayAccountInfo.accountNo)) {
                        vh.emptyAccountText.setVisibility(View.GONE);
                        vh.bankName.setVisibility(View.VISIBLE);
                        vh.bankAccount.setVisibility(View.VISIBLE);
                        ImageLoaderCache.getInstance().loaderImage(vh.bankIcon, mPayAccountInfo.tixianSmallPic);
                        vh.bankName.setText(mPayAccountInfo.accountName);
                        vh.bankAccount.setText(mPayAccountInfo.accountNo);
                        LocalStore.shareInstance().setLastSelectPayAccountCode(mPayAccountInfo.accountID);
                        accountId = mPayAccountInfo.accountID;
                        lastSelectedAccount = mPayAccountInfo.accountID;

                        //开通支付账号成功之后，要刷新请求一遍
                        mCashListRequest.execute();
                    }
                }
            }
            break;

            case 10010: {
                // Another return path that only fetches the withdrawal info again.
                mCashListRequest.execute();
            }
            break;
        }

        // Result code 150 closes this screen whatever the request code was.
        if (resultCode == 150) {
            finish();
        }
        // Image-picker results are checked apart from the switch. An empty path, for example from
        // a cancelled pick, changes nothing, and curPhoto picks which slot and preview get the
        // file.
        if(ImageSelectorUtils.isImagaSelectorResult(requestCode)){
            String filePath =ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
            if(StringUtils.isEmpty(filePath)) return;
            switch (curPhoto){
                case CERTIFICATION_FRONT:
                    certificateImg[0]  = filePath;
                    vh.imgCertificationFront.loaderImage(certificateImg[0]);
                    break;
                case CERTIFICATION_BACK:
                    certificateImg[1]  = filePath;
                    vh.imgCertificationBack.loaderImage(certificateImg[1]);
                    break;
                case CERTIFICATION_PERSON:
                    certificateImg[2]  = filePath;
                    vh.imgCertificationPerson.loaderImage(certificateImg[2]);
                    break;
            }

        }
    }

    /**
     * Checks run in this order and stop at the first failure with a toast: an account is shown,
     * the amount is non-empty, the amount is non-zero, then the identification state.
     */
    private boolean checkCorrect() {
        // The text of the account number view stands for "an account is selected"; the deletion
        // handler and bindData2View clear or hide it.
        if (StringUtils.isEmpty(vh.bankAccount.getText().toString())) {
            UIHelper.ToastErrorMessage(this, R.string.please_select_a_account);
            return false;
        }

        if (StringUtils.isEmpty(vh.inputNum.getText().toString().trim())) {
            UIHelper.ToastErrorMessage(this, R.string.please_input_money);
            return false;
        }

        double daMouth = 0;
        // Unparseable text shows a format toast and leaves daMouth at 0, so the zero check below
        // also rejects it with a second toast.
        try {
            daMouth =  Double.parseDouble(vh.inputNum.getText().toString());
        } catch (NumberFormatException e) {
            UIHelper.ToastErrorMessage(this, "请检查金额格式");
        }

        if (daMouth==0 ) {
            UIHelper.ToastErrorMessage(this, R.string.please_input_money);
            return false;
        }


        if (idverify == 1) {
            return checkIdentify();
        } else if(idverify==2){
            UIHelper.ToastErrorMessage(this,R.string.certification_pass_tips);
            return false;
        } else {
            // Outside identification modes, a server info marked excessive blocks the withdrawal.
            if(mCashInfo.excessive) {
                UIHelper.ToastErrorMessage(this, R.string.over_draw_time);
                return false;
            }else return true;
        }
    }

    /**
     * 检查是否处于实名认证状态，若是，检查提交内容是否完整
     */
    private boolean checkIdentify() {
        if (idverify == 1) {
            // Fields are checked in order name, front, back, handheld, and only the first missing
            // one is reported.
            if (StringUtils.isEmpty(vh.inputName.getText().toString())) {
                UIHelper.ToastErrorMessage(this, R.string.please_input_your_name);
                return false;
            }
            if (StringUtils.isEmpty(certificateImg[0])) {
                UIHelper.ToastErrorMessage(this, R.string.please_take_front_img);
                return false;
            }
            if (StringUtils.isEmpty(certificateImg[1])) {
                UIHelper.ToastErrorMessage(this, R.string.please_take_back_img);
                return false;
            }
            if (StringUtils.isEmpty(certificateImg[2])) {
                UIHelper.ToastErrorMessage(this, R.string.please_take_person_img);
                return false;
            }
        }

        return true;
    }

    /**
     * 若是上次选过相同的账号，将其排到列表首位
     */
    private void sortBindEntityList(List<BindListInfo> list) {
        // lastSelectedAccount is refreshed from LocalStore even when the method returns early;
        // bindData2View relies on that value to decide whether to show an account.
        lastSelectedAccount = LocalStore.shareInstance().getLastSelectPayAccountCode();
        if (LocalStore.shareInstance().getLastSelectPayAccountCode() == 0 || list == null || list.size() <= 0)
            return;
        BindListInfo entity = null;
        // If the same id appears more than once, the last match wins, and accountId is set to it.
        for (BindListInfo bindEntity : list) {
            if (bindEntity.accountID == lastSelectedAccount) {
                accountId =bindEntity.accountID;
                entity = bindEntity;
            }
        }
        if (entity != null) {
            // Remove then insert at index 0 moves the match to the front: with stored id B, [A, B,
            // C] becomes [B, A, C].
            boolean isSuccess = list.remove(entity);
            KLog.d(TAG,"排序成功？------ "+isSuccess);
            list.add(0, entity);
        }

    }


    /**
     * Holds the view references found in initView so that handlers and callbacks can reach them
     * without looking them up again.
     */
    class ViewCollections {
        public EditText inputNum;
        public Button ok;
        public RelativeLayout setAccountLayout;
        public CircleImageView bankIcon;
        public TextView bankName;
        public TextView bankAccount;
        public TextView emptyAccountText;
        public TextView limitDescription;
        public TextView withdrawDescription;
        public TextView rules;

        public LinearLayout identificationLayout;
        public EditText inputName;
        public RelativeLayout certificateFrontLayout;
        public RelativeLayout certificateBackLayout;
        public RelativeLayout certificatePersonLayout;

        public NetImageView imgCertificationFront;
        public NetImageView imgCertificationBack;
        public NetImageView imgCertificationPerson;
        public TextView frozenMoney;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so deletion events stop reaching this activity
        // once it is destroyed.
        BusProvider.getDefault().unregister(this);
    }

    /**
     * Each call uploads certificateImg[curUploadImg]. On success the URL is stored, the index
     * moves on and the method calls itself for the next photo. Trace: 0 uploads the front, 1 the
     * back, 2 the handheld photo. The call made at 3 does nothing, and the submit is then posted
     * with the three URLs.
     */
    private void exeuteUploadAndCreate() {
        if (curUploadImg < 3) {//逐张上传证件照，全部上传后提交申请
            // A new request object is made for each image and registered through addRequest, like
            // the activity's other requests.
            UploadImageRequest uploadReq = new UploadImageRequest(3);
            addRequest(uploadReq);
            uploadReq.setFilename(certificateImg[curUploadImg]);
            OnResponseListener uploadListener = new OnResponseListener() {
                @Override
                public void onStart(BaseResponse response) {
                    // The message shows a 1-based count, so the first upload reads as image 1.
                    dialog.setMsgText(getString(R.string.msg_upload_num_image, curUploadImg + 1));
                    dialog.show();
                }

                @Override
                public void onFailure(BaseResponse response) {
                    if (dialog.isShowing()) dialog.dismiss();
                    //上传失败
                    UIHelper.ToastErrorMessage(DrawCashApplyActivity.this, R.string.msg_fail_uploadimg);
                    // A failed upload clears progress and the posting flag, so the next tap on OK
                    // restarts from the front photo.
                    curUploadImg = 0;
                    isCashPosting = false;
                }

                @Override
                public void onSuccess(BaseResponse response) {
                    if (dialog.isShowing()) dialog.dismiss();
                    if (response.getStatus() == 1) {
                        Log.d("图片地址", response.getResponseStr());
                        try {
                            // The stored URL is the "url" field of the raw JSON response, saved in
                            // the slot matching the photo just uploaded.
                            String url = (new JSONObject(response.getResponseStr())).optString("url");
                            uploadedCertificateImgUrl[curUploadImg] = url;
                            curUploadImg++;
                            exeuteUploadAndCreate();
                            // This check runs after the recursive call; when fewer than three
                            // photos are done, that call has already started the next upload.
                            if (curUploadImg == 3) {
                                mCashSubmitRequest.account_id = accountId;
                                mCashSubmitRequest.amount = Double.parseDouble(vh.inputNum.getText().toString());
                                mCashSubmitRequest.real_name = vh.inputName.getText().toString().trim();
                                // The uploaded URLs go out in fixed order: index 0 as
                                // idcard_right, 1 as idcard_back and 2 as idcard_withperson.
                                mCashSubmitRequest.idcard_right = uploadedCertificateImgUrl[0];
                                mCashSubmitRequest.idcard_back = uploadedCertificateImgUrl[1];
                                mCashSubmitRequest.idcard_withperson = uploadedCertificateImgUrl[2];
                                mCashSubmitRequest.executePost(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } else {
                        //上传失败
                        UIHelper.ToastErrorMessage(DrawCashApplyActivity.this, R.string.msg_fail_uploadimg);
                        // A non-success status resets the chain the same way as a transport
                        // failure does.
                        curUploadImg = 0;
                        isCashPosting = false;
                    }
                }
            };
            uploadReq.setOnResponseListener(uploadListener);
            uploadReq.executePost(true);
        }
    }
}
