/*
 * Drives the activity publish screen: attaching it starts a club-manager check that also fills the
 * default SMS reminder time, an existing activity can be loaded for editing, and payee info is
 * fetched for online payment. postAct runs one RxJava chain. It validates the form, may show a
 * refund dialog, then concatenates the cover upload, the image uploads and the final preview,
 * modify or publish request. Each step's PublishActModel goes back to the screen on the main
 * thread. State is shared through the screen's public fields (cover, uploadList, actPublishData,
 * begin_sms_time, notifyRefundSetting, lockEditContent), so onTakeView must run before the other
 * calls that use view.
 */
package com.alrelin.presenter;

import com.google.gson.GsonBuilder;
import com.alrelin.api.data.activity.ActTicket;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.act.ActClubAdministratorCheckRequest;
import com.alrelin.api.http.request.activity.ActDetailRequest;
import com.alrelin.api.http.request.club.PayeeInfomationRequest;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.FileApiHelper;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.Api;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.ui.act.ActPublishActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func0;
import rx.functions.Func1;

public class ActPublishPresenter {

    /**
     * Draft and publish both call publishAct and differ only in data_type (1 for draft). Preview
     * calls previewAct and validates with the preview flag, and modify calls modifyAct.
     */
    public static final int TYPE_DRAFT = 0;
    public static final int TYPE_MODIFY = 1;
    public static final int TYPE_PREVIEW = 2;
    public static final int TYPE_PUBLISH = 3;

    private ActPublishActivity view;
    private ActClubAdministratorCheckRequest mClubReq = new ActClubAdministratorCheckRequest();
    private ActDetailRequest actDetailReq = new ActDetailRequest();
    public int uploadPos = 0;

    /**
     * One reusable request; its actType records which activity type the last payee lookup was sent
     * for, and checkPayee compares against it.
     */
    private PayeeInfomationRequest payeeInfomationRequest = new PayeeInfomationRequest();
    /**
     * Latest payee info, whether it came embedded in activity details or from a separate lookup;
     * it is always copied to view.payeeInfo.
     */
    private PayeeInfo payeeInfo;

    private ActivityDetailInfo actData;

    /**
     * 关联View
     *
     * @param publishActivity
     */
    public void onTakeView(ActPublishActivity publishActivity) {
        this.view = publishActivity;
        // The manager check starts as soon as the screen is attached, so its response can also
        // fill the reminder time before the user edits anything.
        getClubManager();
    }

    /**
     * 检查是否是俱乐部管理员
     */
    private void getClubManager() {
        mClubReq.execute(true);
        mClubReq.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                // Status 1 is success. The manager flag is only ever set to true here, never
                // cleared.
                if (response.getStatus() == 1) {
                    if (mClubReq.getIsClubManager() == 1) {
                        view.setIsClubManager(true);
                    }
                    // Only a new activity gets the default reminder time; in edit mode the loaded
                    // value is kept and the label is not touched here.
                    if (!view.isEditModel) {
                        setSmsTimeInfo();
                        view.updateMsgAlertTypeUI(view.beginTimeStr, view.begin_sms_time);
                    }

                } else {
                    UIHelper.ToastErrorMessage(view,
                            ErrorUtils.getErrorString(response.getError_code(), response.getError_msg()));
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorRequestMessage(view, response);
            }
        });

    }

    /**
     * beginSmsTims is a JSON array of options with value, text and isDefault. If the screen
     * already holds a positive begin_sms_time, nothing changes. When it is 0, the first option
     * with isDefault 1 supplies both value and text; for example
     * [{value:10,text:"A",isDefault:0},{value:20,text:"B",isDefault:1}] gives 20 and "B". The else
     * branch can only run for a negative time, and it looks up the text whose value matches.
     */
    private void setSmsTimeInfo() {
        if (mClubReq != null && mClubReq.beginSmsTims != null) {
            if (view.begin_sms_time > 0) {
                return;
            }
            for (int i = 0; i < mClubReq.beginSmsTims.length(); i++) {
                JSONObject obj = mClubReq.beginSmsTims.optJSONObject(i);
                if (view.begin_sms_time == 0) {
                    if (obj.optInt("isDefault") == 1) {
                        view.begin_sms_time = obj.optLong("value");
                        view.beginTimeStr = obj.optString("text");
                        return;
                    }
                } else {
                    if (obj.optLong("value") == view.begin_sms_time) {
                        view.beginTimeStr = obj.optString("text");
                        return;
                    }
                }
            }
        }
    }

    /**
     * 通过活动id获取活动信息
     *
     * @param activityId
     * @return
     */
    public ActDetailRequest getActDetail(int activityId) {
        // Only a positive id sends a request; otherwise it just logs and returns null, and no
        // dialog is shown.
        if (activityId > 0) {
            // The progress dialog is dismissed in both callbacks, so it closes whether the request
            // succeeds, returns an error status or fails.
            view.publishingDialog.show();
            actDetailReq.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
                @Override
                public void onSuccess(BaseResponse response) {
                    view.publishingDialog.dismiss();
                    if (response.getStatus() == 1) {
                        actData = (ActivityDetailInfo) response.getData();
                        // The server can return the literal string "null" for guide. Blanking it
                        // stops that text from being shown and from being posted back, since
                        // prepareData sends "" + guide.
                        if ("null".equals(actData.guide)) {
                            actData.guide = "";
                        }
                        view.actUiData = actData;
                        // Once the activity has valid applications (hasValidApply 1), every ticket
                        // is locked so it can no longer be edited.
                        if (actData.tickets != null && actData.hasValidApply == 1) {
                            for (ActTicket ticket : actData.tickets) {
                                ticket.lock = true;
                            }
                        }
                        // Copies the loaded data into actPublishData, the model that
                        // getContentObservable later turns into the request parameters.
                        ActPublishActivity.copyUIDataToPublish(view.actUiData, view.actPublishData, false);
                        // howToPay values of 2 and up need payee info. The copy embedded in the
                        // details is used when present; otherwise a separate lookup is made.
                        if (actData.howToPay >= 2) {
                            if (actData.payeeInfo != null) {
                                payeeInfo = actData.payeeInfo;
                                view.payeeInfo = payeeInfo;
                            } else {
                                getPayeeInfo();
                            }
                        }
                        updateView();

                        //被锁定编辑内容的活动详情
                        if (actData.type == 1) {
                            view.lockEditContent = true;
                            view.viewHelper.lockEditContent(actData.activityEditUrl);
                        }
                    } else {
                        UIHelper.ToastErrorRequestMessage(view, response);
                    }
                }

                @Override
                public void onFailure(BaseResponse response) {
                    super.onFailure(response);
                    view.publishingDialog.dismiss();
                    UIHelper.ToastErrorRequestMessage(view, response);
                }
            });
            // The listener is set before the post, and the same request object is returned so the
            // caller can keep hold of it.
            actDetailReq.setActivityId(activityId);
            actDetailReq.executePost(true);
            return actDetailReq;
        } else {
            KLog.i("activityId为空，无法获取活动详情！");
            return null;
        }

    }

    private void updateView() {
        view.updateViewData();
    }

    private void updateOnlinePayUi() {
        view.updateOnlinePayUi();
    }

    private void updatePayeeInfo() {
        view.payeeInfo = payeeInfo;
    }

    /**
     * True means a new payee lookup is needed: there is no request, or the last one was for
     * another type. For example, a last actType of 2 and a newType of 3 gives true.
     */
    public boolean checkPayee(int newType) {
        return payeeInfomationRequest == null || payeeInfomationRequest.actType != newType;
    }

    public String getServiceProcotolUrl() {
        return mClubReq.serviceProcotolUrl;
    }

    /**
     * A successful result is applied only while the screen's act type still equals the type the
     * request was sent for, so a late reply for a type the user has since changed is dropped. An
     * error status or a failure turns online payment off.
     */
    public AsyncHttpRequest getPayeeInfo() {
        payeeInfomationRequest.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onSuccess(BaseResponse response) {
                if (response.getStatus() == 1) {
                    if (view.getActType() == payeeInfomationRequest.actType) {
                        payeeInfo = (PayeeInfo) response.getData();
                        updatePayeeInfo();
                        updateOnlinePayUi();
                    }
                } else {
                    UIHelper.ToastErrorRequestMessage(view, response);
                    //获取失败之后默认关闭线上付款功能
                    view.closePayOnline();
                }
            }

            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                UIHelper.ToastErrorRequestMessage(view, response);
                view.closePayOnline();
            }
        });
        // Without a positive act type nothing is sent; the listener is still replaced and the idle
        // request object is returned.
        if (view.getActType() > 0) {
            payeeInfomationRequest.actType = view.getActType();
            payeeInfomationRequest.execute(true);
        }
        return payeeInfomationRequest;
    }

    public void saveAutoCreateGroup(int checked) {
        // 0 stores false and any other value stores true, keyed by the current user id.
        if (checked == 0) {
            LocalStore.shareInstance().setAutoCreatGroup(
                    WJSession.sharedWJSession().getUserid(), false);
        } else {
            LocalStore.shareInstance().setAutoCreatGroup(
                    WJSession.sharedWJSession().getUserid(), true);
        }
    }

    /**
     * 保存草稿 ，发布活动
     *
     * @param type
     */
    public void postAct(int type) {
        FileApi fileApi = Api.getInstance().create(FileApi.class);
        Observable.create(new Observable.OnSubscribe<PublishActModel>() {
            @Override
            public void call(Subscriber<? super PublishActModel> subscriber) {
                // getActivityData validates and collects the form. On false the chain errors with
                // a WJException, so onError below reports a failed model and no upload or request
                // is made.
                if (view.dataHelper.getActivityData(type == TYPE_PREVIEW)) {
                    PublishActModel model = new PublishActModel();
                    model.dataValidate = true;
                    subscriber.onNext(model);
                    subscriber.onCompleted();
                    return;
                }
                subscriber.onError(new WJException());
            }
        })
                .flatMap(new Func1<PublishActModel, Observable<PublishActModel>>() {
                    @Override
                    public Observable<PublishActModel> call(PublishActModel model) {
                        // While notifyRefundSetting is 1, publishing shows the general
                        // refund-settings dialog instead of the refund-deadline check. The
                        // deadline check is then skipped for that attempt.
                        if (type == TYPE_PUBLISH && view.notifyRefundSetting == 1) {
                            return refundSetting(type, model);
                        } else {
                            return refundTime(type, model);
                        }
                    }
                })
                .flatMap(new Func1<PublishActModel, Observable<PublishActModel>>() {
                    @Override
                    public Observable<PublishActModel> call(PublishActModel publishActModel) {
                        // concat subscribes to each part only after the previous one completes.
                        // The content request is deferred, so it reads view.cover and the upload
                        // entries only after they have been replaced with uploaded URLs.
                        return Observable.concat(getCoverObservable(fileApi), getImageObservable(fileApi),
                                getContentObservable(type));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<PublishActModel>() {
                    @Override
                    public void onNext(PublishActModel model) {
                        super.onNext(model);
                        // Events arrive in this order: cover-start marker, cover URL, then for
                        // each image its list index and its URL with position, then the
                        // submit-start model (type with null info), and last the server result.
                        view.postAct(model);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // The error is tagged with the action type so the screen knows which
                        // action failed. This includes WJException(1, ...) from a dialog's "设置"
                        // button, which asks to open the refund settings.
                        PublishActModel model = new PublishActModel(e);
                        model.type = type;
                        view.postAct(model);
                    }
                });
    }

    /**
     * 退款截止时间在活动开始时间之后时提示确认
     *
     * @param type
     * @param model
     * @return
     */
    private Observable<PublishActModel> refundTime(int type, PublishActModel model) {
        // The dialog appears only for publish or modify when needToPay is 2, canRefund is 2 and
        // refundTime is later than begin. For example, begin 1000 with refundTime 1200 asks, while
        // refundTime 1000 passes straight through; every other case passes the model on unchanged.
        if (type == TYPE_PUBLISH || type == TYPE_MODIFY) {
            if (view.actPublishData.needToPay != 2) {
                return Observable.just(model);
            }
            if (view.actPublishData.canRefund != 2) {
                return Observable.just(model);
            }
            if (view.actPublishData.refundTime <= view.actPublishData.begin) {
                return Observable.just(model);
            }
        } else {
            return Observable.just(model);
        }

        return Observable.create(new Observable.OnSubscribe<PublishActModel>() {
            @Override
            public void call(final Subscriber<? super PublishActModel> subscriber) {
                PopupDialogWidget dialogWidget = new PopupDialogWidget(view);
                dialogWidget.setTitle("退款设置提示");
                dialogWidget.setMessage("退款截止时间在活动开始时间之后，确定要发布吗？");
                // Because an outside touch cannot close the dialog, the user must pick a button,
                // and each button either errors or completes the subscriber, so the chain always
                // gets an answer.
                dialogWidget.setTouchOutsideCancel(false);
                dialogWidget.setDoubleEventText("设置");
                dialogWidget.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                    @Override
                    public void onDoubleEventClick(PopupObject popupObject) {
                        // Ends the chain with code 1 before any upload starts; the error reaches
                        // the screen through postAct's onError.
                        subscriber.onError(new WJException(1, "redirect to refund setting"));
                    }
                });
                dialogWidget.setEventText("发布");
                dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                    @Override
                    public void onEventClick(PopupObject object) {
                        // Continues the chain with the unchanged model, which leads to the
                        // uploads.
                        subscriber.onNext(model);
                        subscriber.onCompleted();
                    }
                });
                dialogWidget.showPopupWindow(android.R.id.content);
            }
        });
    }

    /**
     * 通知退款设置
     *
     * @param type
     * @param model
     * @return
     */
    private Observable<PublishActModel> refundSetting(int type, PublishActModel model) {
        // Same condition as the caller's, so other callers just get the model passed through.
        if (type == TYPE_PUBLISH && view.notifyRefundSetting == 1) {
            return Observable.create(new Observable.OnSubscribe<PublishActModel>() {
                @Override
                public void call(final Subscriber<? super PublishActModel> subscriber) {
                    PopupDialogWidget dialogWidget = new PopupDialogWidget(view);
                    dialogWidget.setTitle("退款设置提示");
                    // The message describes the current refund rule: canRefund 3 gives the
                    // no-refund text, and 2 gives the deadline text with refundTime formatted by
                    // DateTimeUtils.timeT10. Any other value gives the refund-before-start text.
                    dialogWidget.setMessage(
                            String.format("该活动设置为%s, 是否需要修改?",
                                    view.actPublishData.canRefund == 3
                                            ? "不支持退款"
                                            : view.actPublishData.canRefund == 2
                                            ? "指定时间前可以申请退款：" + DateTimeUtils.timeT10(view.actPublishData.refundTime)
                                            : "活动开始前均可申请退款"));
                    dialogWidget.setTouchOutsideCancel(false);
                    dialogWidget.setDoubleEventText("设置");
                    dialogWidget.setOnDoubleEventClickListener(new BaseDoubleEventPopup.OnDoubleEventClickListener() {
                        @Override
                        public void onDoubleEventClick(PopupObject popupObject) {
                            subscriber.onError(new WJException(1, "redirect to refund setting"));
                        }
                    });
                    dialogWidget.setEventText("发布");
                    dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
                        @Override
                        public void onEventClick(PopupObject object) {
                            subscriber.onNext(model);
                            subscriber.onCompleted();
                        }
                    });
                    dialogWidget.showPopupWindow(android.R.id.content);
                    // The flag is cleared once the dialog is shown, so the next publish attempt
                    // goes through refundTime instead of showing this dialog again.
                    view.notifyRefundSetting = 0;
                }
            });
        }

        return Observable.just(model);
    }

    /**
     * cover  文件
     *
     * @param fileApi
     * @return
     */
    private Observable<PublishActModel> getCoverObservable(FileApi fileApi) {
        // An empty cover, or one that is already a network URL, needs no upload; the empty
        // observable lets concat move straight to the images.
        if (StringUtils.isEmpty(view.cover)
                || StringUtils.isNetUrl(view.cover)) {
            return Observable.empty();
        }
        return fileApi.activity(FileApiHelper.wrapImage(view.cover))
                .map(FileApiHelper.addImageSize(view.cover))
                .map(new Func1<String, PublishActModel>() {
                    @Override
                    public PublishActModel call(String coverUrl) {
                        PublishActModel model = new PublishActModel();
                        // Writing the uploaded URL back into view.cover is what lets the later
                        // content step send a remote cover rather than the local path.
                        view.cover = coverUrl;
                        model.coverUrl = coverUrl;
                        return model;
                    }
                })
                .startWith(new PublishActModel(true));
    }

    /**
     * 文件上传
     *
     * @param fileApi
     * @return
     */
    private Observable<PublishActModel> getImageObservable(final FileApi fileApi) {
        // Each entry is a map whose "value" holds a local file path, with optional "index" and
        // "position" keys.
        final LinkedList uploadList = view.uploadList;
        if (uploadList == null || uploadList.size() == 0) {
            return Observable.empty();
        }

        // concatMap uploads the images one at a time in list order, so the events for each image
        // are grouped together and never interleave.
        return Observable.from(uploadList)
                .concatMap(new Func1<HashMap, Observable<? extends PublishActModel>>() {
                    @Override
                    public Observable<? extends PublishActModel> call(final HashMap hashMap) {
                        String file = (String) hashMap.get("value");
                        return fileApi.activity(FileApiHelper.wrapImage(file))
                                .map(FileApiHelper.addImageSize(file))
                                .map(new Func1<String, PublishActModel>() {
                                    @Override
                                    public PublishActModel call(String s) {
                                        // The entry is changed in place. Its value becomes the
                                        // uploaded URL and the index and position keys are
                                        // removed, so they are not sent with the content. A
                                        // missing position is reported as 1.
                                        hashMap.put("value", s);
                                        hashMap.remove("index");
                                        Integer position = (Integer) hashMap.get("position");
                                        hashMap.remove("position");
                                        return new PublishActModel(s, position == null ? 1 : position);
                                    }
                                })
                                .startWith(new PublishActModel(uploadList.indexOf(hashMap)));
                    }
                });
    }

    /**
     * content 文件处理
     *
     * @param type
     * @return
     */
    private Observable<PublishActModel> getContentObservable(final int type) {
        // defer builds the request only on subscription, which happens after the cover and image
        // uploads complete, so the fields read below hold their uploaded values.
        return Observable.defer(new Func0<Observable<PublishActModel>>() {
            @Override
            public Observable<PublishActModel> call() {
                view.actPublishData.data_type = (type == TYPE_DRAFT ? 1 : 0);
                view.actPublishData.cover = view.cover;
                // The rich-text items in typeList are serialized into the JSON string sent as
                // content.
                String requestStr = UtilTool.wrapJsonStr(view.typeList);
                KLog.i("richText", requestStr);
                view.actPublishData.content = requestStr;
                view.setLocation(view.actPublishData);
                HashMap<String, String> map = new HashMap<>();
                prepareData(map, view.actPublishData);
                //内容被禁止编辑状况下不需要
                if (view.lockEditContent) {
                    // With locked content the content field is blanked after prepareData, so
                    // whatever prepareData put there is overridden.
                    map.put("content", "");
                }
                ActivityApi dataApi = Api.getInstance().create(ActivityApi.class);
                Observable<ActivityDetailInfo> observable = null;
                if (type == TYPE_PREVIEW) {
                    observable = dataApi.previewAct(map);
                } else if (type == TYPE_MODIFY) {
                    observable = dataApi.modifyAct(map);
                } else if (type == TYPE_PUBLISH || type == TYPE_DRAFT) {
                    observable = dataApi.publishAct(map);
                }

                return observable.map(new Func1<ActivityDetailInfo, PublishActModel>() {
                    @Override
                    public PublishActModel call(ActivityDetailInfo info) {
                        return new PublishActModel(type, info);
                    }
                })
                        .startWith(new PublishActModel(type, null));
            }
        });
    }

    private void prepareData(Map<String, String> map, ActivityInfo activityData) {
        // Values built with "" + x turn null into the text "null". Only the fields put directly as
        // String (title, content, address, fields, user_location, act_location) can be null, and
        // the loop at the end blanks those.
        map.put("activity_id", String.valueOf(activityData.activity_id));
        map.put("title", activityData.title);
        map.put("content", activityData.content);
        map.put("max_apply_count", String.valueOf(activityData.max_apply_count));
        map.put("begin", "" + activityData.begin);
        map.put("end", "" + activityData.end);
        map.put("lat", "" + activityData.lat);
        map.put("lng", "" + activityData.lng);
        map.put("address", activityData.address);
        map.put("fields", activityData.fields);
        map.put("cost_desc", "" + activityData.cost_desc);
        if (activityData.tickets != null && activityData.tickets.size() > 0) {
            // Only fields marked with Gson's @Expose are serialized. The key is left out entirely
            // when there are no tickets.
            map.put("tickets", new GsonBuilder()
                    .excludeFieldsWithoutExposeAnnotation()
                    .create().toJson(activityData.tickets));
        }
        map.put("act_type", "" + activityData.act_type);
        map.put("apply_check", "" + activityData.apply_check);
        map.put("helper_apply", "" + activityData.allowHelpApply);
        map.put("user_lat", "" + activityData.userLatitude);
        map.put("user_lng", "" + activityData.userLongitude);
        map.put("user_location", activityData.userLocation);
        map.put("act_location", activityData.actLocation);
        map.put("deadline", "" + activityData.deadline);
        map.put("guide", "" + activityData.guide);
        map.put("auto_create_group", "" + activityData.auto_create_group);
        map.put("cover", "" + activityData.cover);
        map.put("need_to_pay", "" + activityData.needToPay);
        map.put("how_to_pay", "" + activityData.howToPay);
        map.put("payee_account", "" + activityData.payeeAccount);
        map.put("data_type", "" + activityData.data_type);
        map.put("begin_sms_time", "" + activityData.begin_sms_time);
        map.put("is_group", String.valueOf(activityData.isGroup));
        map.put("group_num", String.valueOf(activityData.groupNum));
        map.put("group_max_member_count", String.valueOf(activityData.groupMaxMemberCount));
        map.put("group_min_member_count", String.valueOf(activityData.groupMinMemberCount));
        map.put("canRefund", String.valueOf(activityData.canRefund));
        map.put("refundTime", String.valueOf(activityData.refundTime));
        map.put("isBuyInsurance", String.valueOf(activityData.isBuyInsurance));
        // The preview id is the same activity_id, so a preview request refers to the activity
        // being edited.
        map.put("preview_act_id", String.valueOf(activityData.activity_id));

        // Replacing the value of an existing key does not structurally change a HashMap, so
        // updating it while iterating its entry set is allowed.
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (entry.getValue() == null) {
                map.put(entry.getKey(), "");
            }
        }
    }

    /**
     * Single event type for the whole chain; which constructor built it tells the kind of event.
     * -1 in index, position or type means that field was not set.
     */
    public static class PublishActModel {
        public String imageUrl;
        public String coverUrl;
        /**
         * Defaults to true; the validation step builds a model and sets it to true explicitly.
         */
        public boolean dataValidate = true;
        public int index = -1;
        public int position = -1;
        public boolean uploadCover;
        public int type = -1;
        public ActivityDetailInfo info;
        public Throwable throwable;

        public PublishActModel() {
        }

        public PublishActModel(String imageUrl, int position) {
            this.imageUrl = imageUrl;
            this.position = position;
        }

        public PublishActModel(Throwable throwable) {
            this.throwable = throwable;
        }

        public PublishActModel(int index) {
            this.index = index;
        }

        public PublishActModel(int type, ActivityDetailInfo info) {
            this.type = type;
            this.info = info;
        }

        public PublishActModel(boolean uploadCover) {
            this.uploadCover = uploadCover;
        }
    }

}
