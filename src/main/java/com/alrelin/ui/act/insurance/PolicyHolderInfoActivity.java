/*
 * Edits the details of the policy holder (userType 1) or the insured person (userType 2), with
 * arguments injected through Bundler. initView prefills the fields from policyHolder or
 * insuredPerson. An ID card watcher fills the birthday from a valid ID number. saveInfo checks
 * that all five fields are non-empty, that the ID number is valid and that the birthday matches
 * the one encoded in it, then calls insuranceSaveInfo. On success it posts SaveUserInfoEvent with
 * the saved values and finishes, and failed checks turn the matching labels red.
 */
package com.alrelin.ui.act.insurance;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActInsuranceData;
import com.alrelin.api.data.activity.PolicyHolderInfo;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.base.Api;
import com.alrelin.base.WJBaseRxActivity;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityPolicyHolderInfoBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.utils.IDCardUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.listeners.SimpleTextWatcher;

import in.workarounds.bundler.Bundler;
import in.workarounds.bundler.annotations.Arg;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public class PolicyHolderInfoActivity extends WJBaseRxActivity {
    /**
     * Also picks the title, the hint text and the prefill source. userType 1 with a null
     * policyHolder falls back to insuredPerson in initView.
     */
    @Arg
    int userType;//1:投保人;2:被保人
    @Arg
    PolicyHolderInfo policyHolder;
    @Arg
    ActInsuranceData.UserBean insuredPerson;
    @Arg
    long applyId;
    @Arg
    long insuranceStartTime;
    TextView btnBirthday;
    /**
     * Milliseconds of the birthday, where 0 means not yet known. idCardChange fills it from the ID
     * number only while it is 0, and clickBirthday changes only the button text, never this field.
     */
    private long birthday;
    EditText et_user_nick;
    EditText et_user_mobile;
    EditText et_real_name;
    EditText et_idCard;
    private ActivityPolicyHolderInfoBinding binding;
    TextView tvNickLabel;
    TextView tvMobileLabel;
    TextView tvNameLabel;

    TextView tvIdcardLabel;
    TextView tvBirthdayLabel;
    TextView textDesc;
    ActivityApi actApi;
    private long start;
    private long end;
    /**
     * Resolved in initView. checkNotEmpty and saveInfo switch labels between these two colors to
     * mark failing fields.
     */
    int errorColor;
    int normalColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPolicyHolderInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection must happen before initView, which reads userType, policyHolder and
        // insuredPerson.
        Bundler.inject(this);
        initView();

        //初始化接口
        actApi = Api.getInstance().create(ActivityApi.class);

        try {
            // If parsing fails, start stays 0.
            start = DateTimeUtils.parseTime("1900-01-01", "yyyy-MM-dd").getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        end = new Date().getTime();
    }

    private void initView() {
        et_user_nick = binding.etUserNick;
        et_user_mobile = binding.etUserMoblie;
        et_real_name = binding.etRealName;
        et_idCard = binding.etIdcard;
        btnBirthday = binding.btnBirthday;
        tvNickLabel = binding.tvNickLabel;
        tvMobileLabel = binding.tvMobileLabel;
        tvNameLabel = binding.tvNameLabel;
        tvIdcardLabel = binding.tvIdcardLabel;
        tvBirthdayLabel = binding.tvBirthdayLabel;
        textDesc = binding.textDesc;
        errorColor = ContextCompat.getColor(this, R.color.weiju_red);
        normalColor = ContextCompat.getColor(this, R.color.black);

        // The birthday button opens no picker; it only re-derives the date from the ID number.
        btnBirthday.setOnClickListener(v -> clickBirthday());

        et_idCard.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                idCardChange(s);
            }
        });


        immersiveActionBar.setTitle(userType == 1 ? R.string.policy_holder_info : R.string.insured_info);
        if (userType == 1) {
            textDesc.setText("请输入真实有效的手机号、姓名和身份证号，信息错误将导致投保失败");
        } else {
            textDesc.setText("请确保被保人身份信息真实有效，如因身份信息错误无法理赔，投保人须自行负责损失");
        }
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setRightBtn(R.string.save, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveInfo();
            }
        });

        String nickString = "";
        String phoneNum = "";
        String trueName = "";
        String idCardNum = "";
        String birthdayDate = "";
        // Every field starts as an empty string, so with neither source object present the form
        // opens blank.
        if (userType == 1 && this.policyHolder != null) {
            nickString = this.policyHolder.nickName;
            phoneNum = this.policyHolder.phoneNum;
            trueName = this.policyHolder.trueName;
            idCardNum = this.policyHolder.idCardNum;
            birthdayDate = this.policyHolder.birthday;
        } else if (insuredPerson != null) {
            nickString = insuredPerson.nick;
            phoneNum = insuredPerson.mobile;
            trueName = insuredPerson.trueName;
            idCardNum = insuredPerson.idCard;
            birthdayDate = insuredPerson.birthday;
        }

        et_user_nick.setText(nickString);
        et_user_mobile.setText(phoneNum);
        et_real_name.setText(trueName);
        // The ID watcher is already attached, so this setText fires it while birthday is still 0.
        // A valid stored ID sets birthday and the button from the ID, and the stored birthday
        // below then overwrites both when it is non-empty.
        et_idCard.setText(idCardNum);
        if (StringUtils.notEmpty(birthdayDate)) {
            btnBirthday.setText(birthdayDate);
            try {
                // If the stored date fails to parse, the button keeps the stored text while
                // birthday keeps any value the watcher set.
                birthday = DateTimeUtils.parseTime(birthdayDate, "yyyy-MM-dd").getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }


    void clickBirthday() {
        String idCard = et_idCard.getText().toString().trim().toUpperCase();
        // The ID is trimmed and upper-cased, so a trailing lowercase x still validates the same
        // way saveInfo sees it.
        if (!IDCardUtil.validateIDNum(idCard)) {
            UIHelper.dialogTips(this, "请先填写正确的身份证号，出生日期将从身份证号自动获取。");
            return;
        }
        long timestamp = IDCardUtil.getBirthdayFromIdCard(idCard);
        timestamp = new Date(timestamp).getTime();
        updateBirthday(timestamp);
        UIHelper.ToastErrorMessage(this, "已从身份证号自动获取。");
    }

    void idCardChange(Editable s) {
        String idCard = s.toString().trim().toUpperCase();
        // Only the first valid ID fills the date. Later edits leave the button text as it was
        // until the button is tapped, and saveInfo then reports any mismatch.
        if (birthday == 0 && IDCardUtil.validateIDNum(idCard)) {
            long timestamp = IDCardUtil.getBirthdayFromIdCard(idCard);
            birthday = timestamp;

            updateBirthday(timestamp);
        }
    }

    private void updateBirthday(long timestamp) {
        Date date = new Date(timestamp);
        // Uses the same yyyy-MM-dd format that saveInfo compares the button text against.
        String birthdayDate = DateTimeUtils.formatTime(date, "yyyy-MM-dd");
        btnBirthday.setText(birthdayDate);
    }

    private void saveInfo() {
        String nickString = et_user_nick.getText().toString().trim();
        String phoneNum = et_user_mobile.getText().toString().trim();
        String trueName = et_real_name.getText().toString().trim();
        String idCardNum = et_idCard.getText().toString().trim().toUpperCase();
        String birthdayDate = btnBirthday.getText().toString().trim();

        // The names of all empty fields are collected before any message is shown. For example, an
        // empty phone and an empty birthday give one toast joining both names with a comma, and
        // both labels turn red.
        List<String> emptyList = new ArrayList<>();
        checkNotEmpty(nickString, tvNickLabel, "昵称", emptyList);
        checkNotEmpty(phoneNum, tvMobileLabel, "手机号", emptyList);
        checkNotEmpty(trueName, tvNameLabel, "真实姓名", emptyList);
        checkNotEmpty(idCardNum, tvIdcardLabel, "身份证", emptyList);
        checkNotEmpty(birthdayDate, tvBirthdayLabel, "出生日期", emptyList);

        if (emptyList.size() > 0) {
            UIHelper.ToastErrorMessage(this, TextUtils.join(",", emptyList) + "不能为空");
            return;
        } else if (IDCardUtil.validateIDNum(idCardNum)) {
            // The button text is compared as a string with the date re-derived from the ID. If the
            // ID gives 1990-05-12 and the button shows 1990-05-13, the save stops and the birthday
            // label turns red.
            String birthday = DateTimeUtils.formatTime(new Date(IDCardUtil.getBirthdayFromIdCard(idCardNum)), "yyyy-MM-dd");
            if (!birthdayDate.equals(birthday)) {
                UIHelper.ToastErrorMessage(this, "出生日期与身份证号不相符");
                tvBirthdayLabel.setTextColor(errorColor);
                return;
            } else {
                tvBirthdayLabel.setTextColor(normalColor);
            }

            if (userType == 2) {
                if (policyHolder != null) {
                    if (idCardNum.equals(policyHolder.idCardNum)) {
                        if (trueName.equals(policyHolder.trueName)) {
                        }
                    }
                }
            }

            // Resets the labels that a previous failed save may have turned red, including the
            // mobile label colored by onHttpError.
            tvNameLabel.setTextColor(normalColor);
            tvMobileLabel.setTextColor(normalColor);
        } else {
            UIHelper.dialogTips(this, "身份证号码错误，请检查");
            return;
        }

        // Reaching this point required validateIDNum to pass, so the code sent here is 1.
        int idTypeCode = IDCardUtil.validateIDNum(idCardNum) ? 1 : 9;
        actApi.insuranceSaveInfo(nickString, phoneNum, trueName, idCardNum,
                applyId, userType, birthdayDate, idTypeCode)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<String>(this, true) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);

                        UIHelper.ToastGoodMessage(PolicyHolderInfoActivity.this, R.string.msg_save_success);
                        int idType = IDCardUtil.validateIDNum(idCardNum) ? 1 : 9;
                        //广播信息：存储的信息
                        BusProvider.getDefault().post(new BusEvent.SaveUserInfoEvent(userType,
                                nickString, phoneNum, trueName, idCardNum, birthdayDate, idType));
                        finish();
                    }

                    @Override
                    public void onHttpError(int code, String desc) {
                        super.onHttpError(code, desc);
                        // Only error messages that mention the phone number field mark a label.
                        // Other errors are left to HttpSubscriber.
                        if (StringUtils.notEmpty(desc)) {
                            if (desc.contains("手机号")) {
                                tvMobileLabel.setTextColor(errorColor);
                            }

                        }
                    }
                });
    }

    /**
     * The color is set in both branches, so a field fixed since the last save loses its red mark.
     */
    public void checkNotEmpty(String text, TextView tvLabel, String textName, List<String> emptyList) {
        if (StringUtils.isEmpty(text)) {
            tvLabel.setTextColor(errorColor);
            emptyList.add(textName);
        } else {
            tvLabel.setTextColor(normalColor);
        }
    }

    /**
     * Counts whole years from date1 up to date2 by adding one year to c1 while it is not after c2,
     * then subtracting one. From 2000-03-01 to 2020-02-28 the loop runs 20 times and returns 19.
     * Equal dates return 0, and date1 after date2 returns -1.
     */
    public static int compareDate(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        try {
            c1.setTime(df.parse(date1));
            c2.setTime(df.parse(date2));
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        int y = 0;
        while (!c1.after(c2)) {
            y++;
            c1.add(Calendar.YEAR, 1);
        }
        return y - 1;

    }

}
