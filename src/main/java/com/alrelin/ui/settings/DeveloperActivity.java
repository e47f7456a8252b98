package com.alrelin.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.linkman.SearchUserRequest;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.base.Api;
import com.alrelin.base.HttpLogger;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityDeveloperBinding;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.NumberUtils;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;

import java.io.IOException;
import java.lang.reflect.Field;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * developer switch()
 */

public class DeveloperActivity extends WJBaseActivity {
    public static boolean SPORT_TOGGLE;

    Button btnX5Debug, btnPolicyID;
    private ExCheckBox mLogExCheckBox, mDebugExCheckBox;
    ExCheckBox sportToggle;
    EditText etShopUrl, inputUser, etPolicyID;

    Button buttonSportSearch;


    private ActivityDeveloperBinding binding;
    private static final String originKey = WJSession.sharedWJSession().getKey();
    private static final long originUserId = WJSession.sharedWJSession().getUserid();

    private void initView() {
        inputUser = binding.inputUser;
        buttonSportSearch = binding.buttonSportSearch;
        etShopUrl = binding.etShopUrl;
        sportToggle = binding.cbSportToggle;
        btnX5Debug = binding.btnX5Debug;
        btnPolicyID = binding.btnPolicyID;
        etPolicyID = binding.etPolicyID;

        binding.buttonSportSearch.setOnClickListener(this::searchUserSport);
        binding.btnLoginAccount.setOnClickListener(this::loginAccountClick);
        binding.btnX5Debug.setOnClickListener(v -> UIHelper.startWebBrowser(this, "http://debugx5.qq.com/"));
        binding.btnPolicyID.setOnClickListener(this::policyID);

        binding.cbSwitchStorage.setChecked(FileUtils.getStorageFirst());
        binding.cbSwitchStorage.setOnCheckedChangeListener((buttonView, isChecked) -> {
            FileUtils.setStorageFirst(isChecked);
            UIHelper.dialogTips(this, "Switch tips",
                    "After switch this item,you can't load earlier cache file.Current cacheDir is :" + FileUtils.getSDPath());
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDeveloperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();

        payApi = Api.getInstance().create(PayApi.class);
        mLogExCheckBox = (ExCheckBox) findViewById(R.id.cb_log);
        mDebugExCheckBox = (ExCheckBox) findViewById(R.id.cb_debug);

        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setOnClickListener(v -> finish());


        mLogExCheckBox.setChecked(KLog.IS_SHOW_LOG, false);
        mLogExCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> KLog.IS_SHOW_LOG = isChecked);

        mDebugExCheckBox.setChecked(WJApplication.DEBUG, false);
        mDebugExCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            WJApplication.DEBUG = isChecked;
            AsyncHttpRequest.HOST = WJApplication.DEBUG ? "http://api.legacy.example/debug" : "http://api.legacy.example";
        });

        sportToggle.setChecked(SPORT_TOGGLE, false);
        sportToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                sportToggle.setChecked(false, false);
                PopupInputDialogWidget inputDialogWidget = new PopupInputDialogWidget(this);
                inputDialogWidget.setInputHint("输入公司的WiFi密码解锁");
                inputDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject object) {
                        String confirmPassword = object.getValue();
                        if ("<SPORT_TOGGLE_PASSWORD>".equals(confirmPassword)) {
                            SPORT_TOGGLE = true;
                            sportToggle.setChecked(true, false);
                        }
                    }
                });
                inputDialogWidget.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
                    @Override
                    public void onDismissPopup() {
                        SPORT_TOGGLE = true;
                        sportToggle.setChecked(true, false);
                    }
                });
                inputDialogWidget.showPopupWindow(android.R.id.content);
            } else {
                SPORT_TOGGLE = false;
            }

        });

        View socketToggle = findViewById(R.id.socket_toggle);
        if (WJApplication.DEBUG) {
            socketToggle.setVisibility(View.VISIBLE);
            socketToggle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Api.getInstance().create(ActivityApi.class)
                            .getLocationInfo(LBSUtils.sharedLBSService().getF_lat(), LBSUtils.sharedLBSService().getF_lng())
                            .observeOn(AndroidSchedulers.mainThread())
                            .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                            .subscribe(new HttpSubscriber(DeveloperActivity.this, true, true));
                }
            });

        }
    }


    private void searchUserSport(View view) {
        String num = inputUser.getEditableText().toString().trim();
        long userId = NumberUtils.parseLong(num);
        SearchUserRequest searchUserRequest = new SearchUserRequest();
        searchUserRequest.setUser_num(userId);
        searchUserRequest.setOnResponseListener(new OnResponseListener.Default(this) {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorMessage(DeveloperActivity.this, response.getError_msg());
            }

            @Override
            public void onSuccess(BaseResponse rsp) {
                super.onSuccess(rsp);
                if (rsp.getStatus() == 1) {
                    TableList tableList = (TableList) rsp.getData();
                    Long userId = (Long) tableList.getExtData("userID");
                    UIHelper.startHistoryRecordActivity(DeveloperActivity.this, userId, "");
                } else {
                    UIHelper.ToastErrorMessage(DeveloperActivity.this, rsp.getError_msg());
                }
            }
        });
        searchUserRequest.execute(true);
        addRequest(searchUserRequest);
    }

    void loginAccountClick(View view) {
        String num = etShopUrl.getText().toString().trim();

        if (StringUtils.isEmpty(num)) {
            replaceUser(null, null);
            return;
        }

        PopupInputDialogWidget inputDialogWidget = new PopupInputDialogWidget(this);
        inputDialogWidget.setInputHint("输入密码解锁");
        inputDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                String confirmPassword = DateTimeUtils.MD5Code(object.getValue());
                if (DateTimeUtils.getAuthKeyCode().equals(confirmPassword)) {
                    loginUserAccount(num);
                } else {
                    UIHelper.ToastErrorMessage(DeveloperActivity.this, "just go die!");
                }
            }
        });
        inputDialogWidget.showPopupWindow(android.R.id.content);

    }

    private void loginUserAccount(String account) {
        Observable.just(account).map(
                align -> {
                    OkHttpClient okHttpClient = new OkHttpClient.Builder().addNetworkInterceptor(new HttpLogger()).build();
                    okhttp3.Request request = new Request.Builder()
                            .url("https://api.service.example/ba/sys/test/loginType?platform=3&sys_version=2.1&num=" + Uri.encode(align))
                            .build();
                    Call call = okHttpClient.newCall(request);
                    Response response = null;
                    try {
                        response = call.execute();
                        return new Gson().fromJson(response.body().string(), JsonObject.class);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    return null;
                }
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<JsonObject>() {
                    @Override
                    public void onNext(JsonObject object) {
                        super.onNext(object);
                        // request failed
                        if (object == null) {
                            return;
                        }
                        String key = object.get("key").getAsString();
                        String userId = object.get("id").getAsString();

                        replaceUser(key, userId);
                    }
                });
    }

    void replaceUser(String key, String userId) {
        if (StringUtils.isEmpty(key)) {
            replaceKey(originKey, "重置key成功");
        } else {
            replaceKey(key, "替换key成功");
        }
        if (StringUtils.isEmpty(userId)) {
            replaceId(String.valueOf(originUserId), "重置userId成功");
        } else {
            replaceId(userId, "替换userId成功");
        }
    }

    PayApi payApi;

    void policyID(View view) {
        String policyID = etPolicyID.getText().toString().trim();
        if (StringUtils.isEmpty(policyID)) {
            replaceUser(null, null);
            return;
        }

        payApi.getInsuranceAddress(policyID)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<String>(this, true, true) {
                    @Override
                    public void onNext(String data) {
                        super.onNext(data);
                        UIHelper.copyToClipboard(data);
                        UIHelper.ToastMessage(DeveloperActivity.this, "保单号已复制到剪切板");

                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(data));
                        startActivity(intent);
                    }
                });
    }

    private void replaceKey(String key, String toastInfo) {
        try {
            Field sessionInfo = WJSession.class.getDeclaredField("sessionInfo");
            sessionInfo.setAccessible(true);
            WJSession.SessionInfo info = (WJSession.SessionInfo) sessionInfo.get(WJSession.sharedWJSession());
            info.setKey(key);
            Toast.makeText(this, toastInfo, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "更改key出错", Toast.LENGTH_SHORT).show();
        }
    }

    private void replaceId(String userId, String toastInfo) {
        try {
            Field sessionInfo = WJSession.class.getDeclaredField("sessionInfo");
            sessionInfo.setAccessible(true);
            WJSession.SessionInfo info = (WJSession.SessionInfo) sessionInfo.get(WJSession.sharedWJSession());
            info.setUserid(NumberUtils.parseLong(userId));
            Toast.makeText(this, toastInfo, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "更改userId出错", Toast.LENGTH_SHORT).show();
        }
    }


}
