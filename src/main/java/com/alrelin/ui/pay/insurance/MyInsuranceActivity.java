/*
 * Shows the user's insurance policies for one activityId as a paged pull-to-refresh list and lets
 * them act on each entry. Pages come from PayApi, 30 at a time. onPageFinish and onPageError
 * switch the MultiStateView between content, empty and error only for the first page "0", and the
 * export button is shown while the adapter holds any item. Row actions built by MyInsuranceFactory
 * either confirm and cancel a policy and then reload the list, or open its document. Titles
 * containing 赠险 get a contact-support dialog instead of the document. The export button asks for
 * an e-mail address and asks the server to send the form there.
 */
package com.alrelin.ui.pay.insurance;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonObject;
import com.kennyc.view.MultiStateView;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.base.Api;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.http.HttpPageResult;
import com.alrelin.base.page.WjBaseRxRecyclerPageActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.databinding.ActivityMyInsuranceBinding;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DividerItemDecoration;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupInputDialogWidget;
import com.alrelin.widget.pulltorefresh.PullToRefreshRecyclerView;

import in.workarounds.bundler.Bundler;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 我的保险
 */

public class MyInsuranceActivity extends WjBaseRxRecyclerPageActivity<MyInsuranceInfo> implements View.OnClickListener {
    private ActivityMyInsuranceBinding binding;
    /**
     * View references are copied out of the binding in onCreate; all later code uses these fields
     * rather than the binding.
     */
    ColorButton flExportForm;
    PullToRefreshRecyclerView prv;
    MultiStateView multiStateView;

    /**
     * Scopes both the page query and the form export. MyInsuranceActivityBundler.Parser.into
     * writes it when the launch extra is present; otherwise it keeps the long default 0.
     */
    long activityId;

    PopupInputDialogWidget exportDialog;
    PayApi payApi;
    ActivityApi actApi;

    /**
     * One confirm dialog is reused for every cancel request. Its click listener is replaced on
     * each use, so confirming acts on the row most recently tapped.
     */
    PopupDialogWidget popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyInsuranceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        flExportForm = binding.flExportForm;
        prv = binding.prv;
        multiStateView = binding.multistate;
        // Must come before prv.manualRefresh at the end of onCreate, because getPageSourceCompat
        // reads activityId when the first page loads.
        Bundler.inject(this);

        TextView tv_no_data = multiStateView.getEmptyView().findViewById(R.id.tv_no_data);
        tv_no_data.setText(R.string.no_insurance);

        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn(R.string.tip_insurance_question, this);
        flExportForm.setOnClickListener(this);
        payApi = Api.getInstance().create(PayApi.class);
        actApi = Api.getInstance().create(ActivityApi.class);

        /* Recyclerview setting */
        prv.setLayoutManager(new LinearLayoutManager(this));
        prv.addItemDecoration(new DividerItemDecoration.LinearBuilder(this)
                .height(UIHelper.dipToPx(this,10)).build());

        // Shows a confirmation whose message includes the policy price. Only confirming calls
        // cancelInsurance with that row's policyID.
        Action1<MyInsuranceInfo> cancelAction = new Action1<MyInsuranceInfo>() {
            @Override
            public void call(final MyInsuranceInfo info) {
                if (popup == null){
                    popup = new PopupDialogWidget(MyInsuranceActivity.this);
                }
                popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject eventObject) {
                        cancelInsurance(info.policyID);
                    }
                });
                popup.setMessage(StringHandler.getString(R.string.cancel_insurance_dialog_tips, info.price));
                popup.showPopupWindow();
            }
        };
        // Titles containing 赠险 are routed to a dialog offering the in-app chat instead of a
        // document download. Every other entry, including one with an empty title, goes to
        // getInsuranceFile.
        Action1<MyInsuranceInfo> detailAction = new Action1<MyInsuranceInfo>() {
            @Override
            public void call(MyInsuranceInfo infoData) {
                if(StringUtils.notEmpty(infoData.title) && infoData.title.contains("赠险")){
                    PopupDialogWidget popupDialogWidget = new PopupDialogWidget(MyInsuranceActivity.this);
                    popupDialogWidget.setMessage("超级俱乐部赠险由官方客服人员协助处理理赔事宜，如有需要，请联系在线客服");
                    popupDialogWidget.setEventText("联系客服");
                    popupDialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject eventObject) {
                            UIHelper.startChatActivity(MyInsuranceActivity.this, 1635619L);
                        }
                    });
                    popupDialogWidget.showPopupWindow(android.R.id.content);
                }else {
                    getInsuranceFile(infoData);
                }
            }
        };

        MyInsuranceFactory insuranceFactory = new MyInsuranceFactory(cancelAction, detailAction);
        bindPage(prv, insuranceFactory);
        // Tapping the error state retries the load through the list's own refresh.
        multiStateView.getErrorView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prv.onRefresh();
            }
        });
        // Starts loading the first page; the empty, content or error view is chosen when that page
        // finishes or fails.
        prv.manualRefresh();
    }

    @Override
    public Observable<HttpPageResult<List<MyInsuranceInfo>>> getPageSourceCompat(String page) {
        // The page token is passed through unchanged and the page size is fixed at 30. Results are
        // moved to the main thread because the callbacks touch views.
        return payApi.getMyInsuranceInfo(activityId, page, 30)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void onPageFinish(String page, HttpPageResult<List<MyInsuranceInfo>> result) {
        super.onPageFinish(page, result);
        // Counts everything the adapter holds across all loaded pages, so the export button stays
        // visible after a later page comes back empty.
        boolean hasData = getAdapter().getDataCount() > 0;
        flExportForm.setVisibility(hasData ? View.VISIBLE : View.GONE);
        // Only the first page decides between content and empty. For later pages the view state is
        // left as it is, so rows already shown stay on screen.
        if ("0".equals(page)) {
            if (hasData) {
                multiStateView.showContentView();
            } else {
                multiStateView.showEmptyView();
            }
        }
    }

    @Override
    public void onPageError(String page, Throwable e) {
        super.onPageError(page, e);
        UIHelper.ToastErrorMessage(this, R.string.load_failed);
        // A failed later page only shows the toast and keeps the loaded rows; only a failed first
        // page replaces the list with the error view.
        if ("0".equals(page)) {
            multiStateView.showErrorView();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fl_export_form:
                // The dialog and its listener are created once and reused on later clicks.
                if (exportDialog == null) {
                    exportDialog = new PopupInputDialogWidget(this);
                    exportDialog.setMessage(R.string.send_to_emailbox);
                    exportDialog.setNullTips(R.string.input_right_email);
                    exportDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject eventObject) {
                            String email = eventObject.getValue();
                            // An invalid address only shows a toast; exportForm is called only
                            // with an address that StringUtils.validEmail accepts.
                            if (StringUtils.validEmail(email)) {
                                exportForm(email);
                            } else {
                                UIHelper.ToastErrorMessage(MyInsuranceActivity.this, R.string.input_right_email);
                            }
                        }
                    });
                }

                // Clears the text left from the previous use before each showing.
                exportDialog.setInputText("");
                exportDialog.showPopupWindow();
                break;
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                UIHelper.startWebBrowser(this, GlobalUrls.getInstance().insuranceHelper());
                break;
        }
    }

    private void exportForm(String email) {
        // takeUntil(DESTROY) drops the request when the activity is destroyed, so no toast or
        // callback reaches a finished screen.
        actApi.exportInsuranceForm(activityId, email)
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpSubscriber<JsonObject>(this, true, true) {
                    @Override
                    public void onNext(JsonObject value) {
                        super.onNext(value);
                        // A reply whose status is not 1 is turned into an ApiException with the
                        // server's code and message. The message is "" when msg is missing or JSON
                        // null, for example {"status":0,"code":5,"msg":null}. RxJava's subscribe
                        // wrapper passes an exception thrown in onNext on to onError.
                        if (value.getAsJsonPrimitive("status").getAsInt() != 1) {
                            int code = value.getAsJsonPrimitive("code").getAsInt();
                            String msg = "";
                            if (value.has("msg") && !value.get("msg").isJsonNull()) {
                                msg = value.getAsJsonPrimitive("msg").getAsString();
                            }
                            throw new ApiException(code, msg);
                        }
                        UIHelper.ToastGoodMessage(MyInsuranceActivity.this, R.string.msg_send_success);
                    }
                });
    }

    private void cancelInsurance(final String id) {
        // The network call returns to the main thread before the callbacks, because a success
        // refreshes the list and a failure shows a dialog.
        payApi.cancelInsurance(id)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(this, Event.DESTROY))
                .subscribe(new HttpSubscriber<JsonObject>(this, true) {
                    @Override
                    public void onNext(JsonObject value) {
                        super.onNext(value);
                        if (value.getAsJsonPrimitive("status").getAsInt() != 1) {
                            int code = value.getAsJsonPrimitive("code").getAsInt();
                            String msg = "";
                            if (value.has("msg") && !value.get("msg").isJsonNull()) {
                                msg = value.getAsJsonPrimitive("msg").getAsString();
                            }
                            throw new ApiException(code, msg);
                        }
                        UIHelper.ToastGoodMessage(MyInsuranceActivity.this, R.string.cancel_insurance_success);
                        // Reloads from the first page so the cancelled policy shows its new state.
                        prv.manualRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        String errorMsg = "";

                        // Only an ApiException carries a server message. Any other failure, or an
                        // empty server message, falls back to the generic retry text.
                        if (e instanceof ApiException) {
                            errorMsg = ((ApiException) e).message;
                        }

                        PopupDialogWidget dialog = new PopupDialogWidget(MyInsuranceActivity.this);
                        dialog.setMessage(StringUtils.isEmpty(errorMsg) ? "退保失败，请重试" : errorMsg);
                        dialog.setEventText(R.string.retry);
                        // Retry issues a new cancel request for the same id. The second button
                        // reloads the list instead, in case the cancel took effect despite the
                        // error.
                        dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                            @Override
                            public void onEventClick(PopupObject eventObject) {
                                cancelInsurance(id);
                            }
                        });
                        dialog.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                            @Override
                            public void onDoubleEventClick(PopupObject eventObject) {
                                prv.manualRefresh();
                            }
                        });
                        dialog.showPopupWindow();
                    }
                });
    }

    /**
     * A null row is ignored. Storage must be available, or the method stops with a toast before
     * any request is made.
     */
    private void getInsuranceFile(final MyInsuranceInfo infoData) {
        if (infoData == null) {
            return;
        }

        if (!FileUtils.CheckSDExist()) {
            UIHelper.ToastErrorMessage(this, "SD不可用, 请插入后再重试");
            return;
        }

        // Asks the server for the document address of this policyID, then hands it to
        // viewPolicyDoc on the main thread. takeUntil on navi's DESTROY event stops the request if
        // the activity is destroyed.
        payApi.getInsuranceAddress(infoData.policyID)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new HttpSubscriber<String>(this, true, true) {
                    @Override
                    public void onNext(String s) {
                        super.onNext(s);
                        viewPolicyDoc(s);
                    }
                });
    }

    /**
     * Leaves opening the address to whichever app handles ACTION_VIEW for that URI.
     */
    private void viewPolicyDoc(String url) {
        Uri uri = Uri.parse(url);
        startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * An empty or null url does nothing. The saved file name is the title, an underscore, the
     * policyID and the url's text from its last dot. For example, title "A", policyID "7" and a
     * url ending in "p.pdf" give "A_7.pdf"; a url with no dot after its first character gives no
     * extension.
     */
    private void checkInsuranceExist(final MyInsuranceInfo info, final String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        final String endFix;

        int index = url.lastIndexOf(".");
        if (index > 0) {
            endFix = url.substring(index, url.length());
        } else {
            endFix = "";
        }

        final String fileName = info.title + "_" + info.policyID + endFix;

        // The public Downloads directory is created if it is missing before the target file is
        // built inside it.
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (!file.exists()) {
            file.mkdir();
        }

        final File targetFile = new File(file, fileName);
        // If a copy already exists, the user must confirm before it is downloaded again. Otherwise
        // the download starts at once.
        if (targetFile.exists()) {
            PopupDialogWidget dialog = new PopupDialogWidget(this);
            dialog.setMessage("保单已经存在, 是否重新下载?");
            dialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                @Override
                public void onEventClick(PopupObject eventObject) {
                    downloadInsurance(url, targetFile);
                }
            });
            dialog.showPopupWindow(android.R.id.content);
        } else {
            downloadInsurance(url, targetFile);
        }
    }

    /**
     * The progress dialog cannot be dismissed by the user and is closed only by the success or
     * error callback.
     */
    private void downloadInsurance(final String url, final File targetFile) {
        final WJProgressDialog progressDialog = new WJProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMsgText("正在下载中...");
        progressDialog.show();

        // Removes any previous copy before the new download is written.
        targetFile.delete();

        // The callable does the blocking HTTP call and the file write inside the Observable, and
        // RxSchedulers.io() sets the threads it runs on. Any exception, including one from a
        // missing response body, ends in onError.
        Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
                Response response = okHttpClient.newCall(new Request.Builder().get().url(url).build()).execute();
                BufferedSink sink = Okio.buffer(Okio.sink(targetFile));
                sink.writeAll(response.body().source());
                sink.flush();

                // 通知系统下载完成，图库过一会就能看到
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(targetFile);
                intent.setData(uri);
                sendBroadcast(intent);

                return true;
            }
        })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        targetFile.delete();
                    }
                })
                .compose(RxSchedulers.<Boolean>io())
                .subscribe(new BaseSubscriber<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        super.onNext(aBoolean);
                        progressDialog.dismiss();

                        PopupDialogWidget dialog = new PopupDialogWidget(MyInsuranceActivity.this);
                        dialog.setMessage("保单成功保存到SD卡的" + Environment.DIRECTORY_DOWNLOADS + "目录下");
                        // Hides the cancel button, so the success message shows a single action.
                        dialog.setHiddenCancel(true);
                        dialog.showPopupWindow(android.R.id.content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The toast comes before the dialog is dismissed; on either path the
                        // progress dialog is closed.
                        UIHelper.ToastErrorMessage(MyInsuranceActivity.this, "保单下载失败, 请重试");
                        progressDialog.dismiss();
                    }
                });
    }
}
