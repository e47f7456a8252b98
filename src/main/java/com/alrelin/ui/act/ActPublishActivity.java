/*
 * Android screen for composing a new activity posting, modifying an existing one (edit mode,
 * chosen by a nonzero activityId) or previewing either. View work goes through viewHelper and the
 * shared holder, form data through dataHelper, and server calls through presenter. The presenter
 * reports each publishing step back through postAct with a PublishActModel. Results from child
 * screens are merged in onActivityResult into actPublishData, payeeInfo, actType and the holder
 * views. Outside edit mode, a local draft kept by CopyDocUtil is loaded in onAttachedToWindow,
 * written back on pause and back press, and cleared once a publish succeeds.
 */
package com.alrelin.ui.act;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alrelin.ui.club.ClubPayeeTypeSelectActivity;
import com.amap.api.location.AMapLocation;
import com.trello.navi.Event;
import com.trello.navi.rx.RxNavi;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActOptionInfo;
import com.alrelin.api.data.activity.ActTicket;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.club.PayeeInfo;
import com.alrelin.api.repositories.WJException;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.api.utils.JSON;
import com.alrelin.api.utils.LBSUtils;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.image.seletor.ImageSelectorUtils;
import com.alrelin.presenter.ActPublishDataHelper;
import com.alrelin.presenter.ActPublishPresenter;
import com.alrelin.presenter.ActPublishViewHelper;
import com.alrelin.presenter.ActPublishViewHolder;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.adapter.AddItemAdapter;
import com.alrelin.ui.act.view.RichTextBar;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.CopyDocUtil;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;

/**
 * 支持三种活动的发布、修改、预览
 */

public class ActPublishActivity extends WJBaseActivity implements View.OnClickListener, AddItemAdapter.OnItemCliker {

    /**
     * Compared with from: FROM_MYACT_INF picks the modify title in initView and makes modifySucess
     * return a result instead of opening the detail page.
     */
    public static int FROM_MAIN = 1;
    public static int FROM_MYACT_INF = 2;
    /**
     * Request code matched in onActivityResult together with RESULT_OK; the "insurance" extra
     * defaults to 1 when it is absent.
     */
    public static final int REQUEST_INSURANCE = 333;

    /**
     * Possible values of imageSelectType, which starts as SELECT_RICHTEXT_IMAGE.
     */
    public static int SELECT_ACT_COVER = 2;
    public static int SELECT_RICHTEXT_IMAGE = 1;

    public int imageSelectType = SELECT_RICHTEXT_IMAGE;

    /**
     * Payee for online payment; updateActTypeUI clears it when needToPay is 1 and reloads it when
     * its actType differs from the chosen one.
     */
    public PayeeInfo payeeInfo;
    public List<HashMap> typeList;

    /**
     * Holds a local image path after a cover is picked, or the uploaded URL once the presenter
     * reports model.coverUrl.
     */
    public String cover;
    public String beginTimeStr;
    /**
     * Filled together from the MsgAlertSettingActivity result, then shown through
     * updateMsgAlertTypeUI.
     */
    public long begin_sms_time;
    public String begin_sms_msg;
    public String address;
    /**
     * A nonzero value after injection switches the screen into edit mode and triggers
     * presenter.getActDetail in onCreate.
     */
    public int activityId;
    public int data_type;
    int from;
    /**
     * Detail of a pasted draft or a loaded activity; modifySucess and updateActTypeUI read it.
     */
    public ActivityDetailInfo actUiData;


    public boolean lockEditContent;
    /**
     * Type codes as labelled in updateActTypeUI: 3 is a personal (private) activity, 2 is
     * club-only and 1 is club-open; setActType keeps it equal to actPublishData.act_type.
     */
    int actType = 3;
    public boolean isMoreSetting = false;
    public boolean isPublishing = false;
    /**
     * Copied from actUiData's begin, end and deadline when a draft is picked from
     * ActDraftActivity.
     */
    public long joinEndTime = 0;
    public long actStartTime = 0;
    public long actEndTime = 0;


    public int cancel_apply;
    /**
     * Set from the location result bundle only when the returned address is non-empty.
     */
    public int lat;
    public int lng;
    /**
     * Option being edited or deleted; -1 means none, and it is reset after an update or a delete.
     */
    int curItemIndex = -1;
    public LinkedList<HashMap> uploadList = new LinkedList<HashMap>();
    /**
     * Data sent to the server. It is replaced as a whole by a loaded draft, by the cost screen's
     * result and by the refund screen's result.
     */
    public ActivityInfo actPublishData = new ActivityInfo();

    /**
     * Set after a successful modify or publish, so onPause stops saving the form as a draft.
     */
    public boolean isPublished = false;
    public boolean isEditModel = false;
    public boolean isManager = false; //俱乐部管理员
    /**
     * Set when a pasted activity exists, so setIsClubManager does not overwrite the draft's type.
     */
    private boolean hasDraft = false;//是否有草稿

    public RichTextBar bar;
    public ActPublishViewHolder holder = new ActPublishViewHolder();
    public ActPublishPresenter presenter = new ActPublishPresenter();
    public final ActPublishDataHelper dataHelper = new ActPublishDataHelper();
    public final ActPublishViewHelper viewHelper = new ActPublishViewHelper();

    public WJProgressDialog progressDialog;
    public WJProgressDialog publishingDialog;
    /**
     * Created in the field initializer so the constructor can register its Destroy and
     * OnActivityResult handlers.
     */
    public final RichTextComponent richTextComponent = new RichTextComponent(this, 30);

    /**
     * 0 or 1; it comes from a draft or the cost screen, or is 1 when a picked draft has needToPay
     * 2, and is copied into the draft saved on pause.
     */
    public int notifyRefundSetting = 0;

    public ActPublishActivity() {
        // Registered in the constructor, before onCreate, so the rich-text component gets destroy
        // and activity-result events for the whole lifetime of the screen.
        addListener(Event.DESTROY, richTextComponent.Destroy);
        addListener(Event.ACTIVITY_RESULT, richTextComponent.OnActivityResult);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WJApplication.NORMAL_START = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_act_add_main);
        Bundler.inject(this);
        // State saved by Bundler.saveState in onSaveInstanceState is restored after injection, and
        // isEditModel is derived only after both.
        Bundler.restoreState(this, savedInstanceState);
        isEditModel = activityId != 0;

        // initView gives viewHelper the shared holder before dataHelper.init receives the same
        // holder.
        initView();
        viewHelper.initEvents();
        viewHelper.setEditModel(isEditModel);

        dataHelper.init(this, holder);

        if (!dataHelper.isEdited()) {
            // Asks for a single location fix, only for a form that has not been edited, and drops
            // the request if the screen is destroyed first; the subscriber adds nothing to
            // BaseSubscriber's handling.
            LBSUtils.sharedLBSService().updateLocation(this).take(1).takeUntil(RxNavi.observe(navi, Event.DESTROY)).subscribe(new BaseSubscriber<AMapLocation>() {
                @Override
                public void onNext(AMapLocation aMapInfo) {
                    super.onNext(aMapInfo);
                }
            });

        }

        // Attached before getActDetail, so the detail result has a view to reach.
        presenter.onTakeView(this);

        if (isEditModel) {
            addRequest(presenter.getActDetail(activityId));
        }

        // After 1.5 s, smoothly scrolls the form from 0 down to dp_45 over 500 ms on the main
        // thread, unless the screen was destroyed first.
        Observable.timer(1500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(RxNavi.observe(navi, Event.DESTROY))
                .subscribe(new BaseSubscriber<Long>() {
                                  @Override
                                  public void onNext(Long aLong) {
                                      // The timer can still fire while the activity is closing, so
                                      // the animation is skipped then.
                                      if (isFinishing()) {
                                          return;
                                      }
                                      ValueAnimator animator = ValueAnimator.ofInt(0, getResources().getDimensionPixelSize(R.dimen.dp_45));
                                      animator.setDuration(500);
                                      animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                                          @Override
                                          public void onAnimationUpdate(ValueAnimator animation) {
                                              int value = (int) animation.getAnimatedValue();
                                              // Each frame scrolls to the current animated value;
                                              // halfway through, this is about half of dp_45.
                                              holder.scroller.smoothScrollTo(0, value);
                                          }
                                      });
                                      animator.start();
                                  }
                });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundler.saveState(this, outState);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Drafts apply only to new postings; edit mode loads its data from the server instead.
        if (isEditModel) {
            return;
        }

        ActivityInfo draftInfo;
        if ((draftInfo = CopyDocUtil.loadDraftActInfo()) != null) {
            notifyRefundSetting = draftInfo.notifyRefundSetting;
            // The draft replaces the form data, but cost is reset to 0 and the payment method is
            // made changeable again.
            actPublishData = draftInfo;
            actPublishData.cost = 0;
            actPublishData.canChangePayMethod = 1;
        }

        // Without a pasted activity the method stops here: the draft data stays in actPublishData,
        // but the views are not refreshed from it.
        if ((actUiData = CopyDocUtil.pasteActivity()) == null) {
            return;
        }

        if (KLog.IS_SHOW_LOG) {
            KLog.d(JSON.toJsonString(actUiData));
        }

        hasDraft = true;
        // Converts an old single-price cost into a ticket before the type and views are applied.
        transformOldAct(actUiData, actPublishData);
        setActType(actUiData.actType);
        updateViewData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves a draft only for an edited, unpublished new posting, and includes
        // notifyRefundSetting in it.
        if (dataHelper.isEdited() && !isPublished && !isEditModel) {
            ActivityInfo info = dataHelper.getActivityCopyData();
            info.notifyRefundSetting = notifyRefundSetting;
            CopyDocUtil.copyActivity(info);
        }
    }

    @Override
    public void onBackPressed() {
        UIHelper.hideInputMethod(findViewById(R.id.AppWidget));
        if (!isEditModel) {
            if (dataHelper.isEdited()) {
                // On back press an edited new form is stored as a draft; an unedited one clears
                // any stored draft.
                CopyDocUtil.copyActivity(dataHelper.getActivityCopyData());
            } else {
                CopyDocUtil.removeActivity();
            }
        }
        super.onBackPressed();
    }

    private void initView() {
        immersiveActionBar.setDisplayHomeAsUp(this);
        if (!isEditModel) {
            // The template button is offered only when creating a new posting.
            immersiveActionBar.setRightBtn(R.string.title_template_activity, this);
        }
        if (from == FROM_MYACT_INF) {
            setTitleView(R.string.modify_act);
        } else {
            setTitleView(R.string.hold_act_title_label);
        }

        viewHelper.init(this, holder);
        viewHelper.prepareView();
        // Applies the cost UI for the default needToPay, before any draft has been loaded.
        viewHelper.setCostUI(actPublishData.needToPay);

        bar = new RichTextBar(holder.toolBar, this);
        richTextComponent.attach(bar, holder.richLayout);
        // The rich-text component's preview callback posts the form in preview mode (type 2).
        richTextComponent.previousCallback(new Action0() {
            @Override
            public void call() {
                startPreview();
            }
        });

        // The hint is set only if the layout contains a text render.
        ActRichTextItemRender item = (ActRichTextItemRender) holder.richLayout.findViewById(R.id.textRender);
        if (item != null) {
            item.setTextHint(R.string.hint_act_upload_photo);
        }

        progressDialog = new WJProgressDialog(this);
        publishingDialog = new WJProgressDialog(this);
    }

    public void updateViewData() {
        dataHelper.updateViewData();
    }

    public void setActType(int type) {
        actType = type;
        actPublishData.act_type = type;
    }

    public int getActType() {
        return actType;
    }

    public void setIsClubManager(boolean isManager) {
        this.isManager = isManager;
        // A club manager without a draft defaults to the club-open type 1.
        if (isManager && !hasDraft) {
            holder.tv_act_type.setText(R.string.club_open_act);
            setActType(1);
        }
    }

    public void setLocalSelectedSty() {
        viewHelper.setLocalSelectedSty();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        KLog.i("requestCode: " + requestCode + " resultCode: " + resultCode);

        // Image-selector results set the cover and return before super.onActivityResult, so the
        // base handler is not called for them.
        if (ImageSelectorUtils.isImagaSelectorResult(requestCode)) {
            String path = ImageSelectorUtils.parseSinglePictureActivityResult(requestCode, resultCode, data);
            if (StringUtils.notEmpty(path)) {
                holder.cover.loaderImage(path);
                cover = path;
            } else {
                UIHelper.ToastErrorMessage(this, "图片选取失败");
                KLog.e("dev", "图片选取失败");
            }
            return;
        } else if (resultCode == 107) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            ActOptionInfo actOption = (ActOptionInfo) bundle.getSerializable("data");
            holder.itemAdapter.addItem(actOption);
        } else if (resultCode == 108) {
            Bundle bundle = data.getExtras();
            ActOptionInfo actOption = (ActOptionInfo) bundle.getSerializable("data");
            holder.itemAdapter.updateItem(actOption, curItemIndex);
            curItemIndex = -1;
        } else if (resultCode == 2) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            address = bundle.getString("position");
            actPublishData.actLocation = bundle.getString("act_location");
            if (StringUtils.notEmpty(address)) {
                holder.location.setText(address);
                lat = bundle.getInt("lat");
                lng = bundle.getInt("lng");
                viewHelper.setLocalSelectedSty();
            }
        }else if (resultCode == ActCostTypeSelectActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            // The cost screen returns a full ActivityInfo that replaces the form data; its payee
            // is taken only if none is held yet.
            ActivityInfo info = (ActivityInfo) bundle.getSerializable(ActCostTypeSelectActivity.RESULT_KEY);
            if (info != null) {
                actPublishData = info;

                notifyRefundSetting = info.notifyRefundSetting;
            }
            PayeeInfo resultPayee;
            if (payeeInfo == null && ((resultPayee = (PayeeInfo) bundle.getSerializable("payeeInfo")) != null)) {
                payeeInfo = resultPayee;
            }
            setCostUI(actPublishData.needToPay);

        } else if (resultCode == ActTypeSelectActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            if (bundle.getInt(ActTypeSelectActivity.RESULT_KEY) == 3) {
                // Type 3 is refused for online-paid activities. For example, needToPay 2 with
                // howToPay 2 shows the toast and leaves the type unchanged.
                if (actPublishData.needToPay != 1 && actPublishData.howToPay >= 2) {
                    UIHelper.ToastErrorMessage(this, "在线收费活动无法设置为私人活动");
                    return;
                }
            }
            setActType(bundle.getInt(ActTypeSelectActivity.RESULT_KEY));
            updateActTypeUI(actType);
        } else if (resultCode == MsgAlertSettingActivity.RESULT_CODE) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;
            begin_sms_time = bundle.getLong(MsgAlertSettingActivity.RESULT_KEY, 0L);
            begin_sms_msg = bundle.getString(MsgAlertSettingActivity.MSG_BODY);
            beginTimeStr = bundle.getString(MsgAlertSettingActivity.TIME_STR);
            updateMsgAlertTypeUI(beginTimeStr, begin_sms_time);
        } else if (resultCode == ActDraftActivity.REQUEST_CODE) {
            // Picking a draft leaves edit mode, resets the cost and payee, and rebuilds the form
            // from the stored activity.
            isEditModel = false;
            this.actUiData = CopyDocUtil.pasteActivity();
            actPublishData.resetCost();
            payeeInfo = null;

            notifyRefundSetting = 0;
            if (actUiData != null) {
                notifyRefundSetting = actUiData.needToPay == 2 ? 1 : 0;

                copyUIDataToPublish(actUiData, actPublishData, true);
                actStartTime = actUiData.begin;
                actEndTime = actUiData.end;
                joinEndTime = actUiData.deadline;

                // Keeps only the first rich-text child and clears its text. With 4 children,
                // removeViews(1, 3) drops indices 1 to 3.
                int count = holder.richLayout.getChildCount();
                if (count > 1) {
                    holder.richLayout.removeViews(1, count - 1);
                    ActRichTextItemRender item = (ActRichTextItemRender) holder.richLayout.getChildAt(0);
                    if (item != null) {
                        item.setText("");
                    }
                } else {
                    ActRichTextItemRender item = (ActRichTextItemRender) holder.richLayout.getChildAt(0);
                    if (item != null) {
                        item.setText("");
                    }
                }
                // Non-managers cannot keep a club type, so the draft is forced to 3 before
                // updateViewData shows it.
                if (!isManager && actUiData.actType != 3) {
                    actUiData.actType = 3;
                    UIHelper.ToastGoodMessage(this, "非俱乐部管理员，已自动将活动类型改为私人活动");
                }

                updateViewData();
            }
        } else if (resultCode == ClubPayeeTypeSelectActivity.RESULT_CODE) {
            // After the payee type changes, the payee is fetched again.
            presenter.getPayeeInfo();
        } else if (requestCode == ActCostRefundActivity.REQUEST_REFUND && resultCode == RESULT_OK) {
            // The refund screen returns the whole activity, which replaces the form data.
            actPublishData = (ActivityInfo) data.getSerializableExtra("activity");
        } else if (requestCode == REQUEST_INSURANCE && resultCode == RESULT_OK) {
            int is_insurance = data.getIntExtra("insurance", 1);
            this.actPublishData.isBuyInsurance = is_insurance;
            viewHelper.updateInsurance(is_insurance);
        }

        // Reached by every non-image branch except those that return early (missing bundle, or
        // refused type).
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void updateMsgAlertTypeUI(String timeStr, long time_s) {
        viewHelper.updateMsgAlertTypeUI(timeStr, time_s);
    }

    public void updateActTypeUI(int act_type) {
        // Sets the type label; unknown codes leave the label unchanged.
        switch (act_type) {
            case 3:
                holder.tv_act_type.setText(R.string.person_act);
                break;
            case 2:
                holder.tv_act_type.setText(R.string.club_only_act);
                break;
            case 1:
                holder.tv_act_type.setText(R.string.club_open_act);
                break;
            default:
                break;
        }
        // When the activity being edited forbids changing the payment method, the payee is left
        // alone. needToPay 1 drops the payee; otherwise the payee is reloaded when missing or tied
        // to another type.
        if (isEditModel && actUiData.canChangePayMethod == 0) {
            return;
        } else {
            if (actPublishData.needToPay == 1) {
                this.payeeInfo = null;
                return;
            }
            if (payeeInfo == null || payeeInfo.actType != act_type) {
                updateOnlinePayUi();
                presenter.getPayeeInfo();
            }
        }

    }

    public void setCostUI(int type) {
        viewHelper.setCostUI(type);
    }

    @Override
    public void onClick(View v) {
        viewHelper.onClick(v);
    }

    public void updateOnlinePayUi() {
        viewHelper.updateOnlinePayUi(payeeInfo, actType);
    }

    public void setMoreSettingUI(boolean isShow) {
        viewHelper.setMoreSettingUI(isShow);
    }

    public void setLocation(ActivityInfo actInfo) {
        dataHelper.setLocation(actInfo);
    }

    @Override
    public void onItemClick(int index) {
        // The last adapter position is the add slot. With 3 items, indices 0 and 1 open the
        // edit/delete menu and index 2 opens the add-option screen.
        if (index < holder.itemAdapter.getCount() - 1) {
            curItemIndex = index;
            showItemMenu(this);
        } else if (index == holder.itemAdapter.getCount() - 1) {
            UIHelper.startAddActItemActivity(this);
        }
    }

    public void closePayOnline() {
        actPublishData.howToPay = 1;
    }

    public void modifySucess() {
        // Opened from the activity info screen, it returns result code 5 with "update" and
        // "isGroupApply" and closes; otherwise it opens the activity's detail page.
        if (from > 0 && from == FROM_MYACT_INF) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("update", true);
            bundle.putInt("isGroupApply", actPublishData.isGroup);

            setResult(5, new Intent().putExtras(bundle));
            finish();
        } else {
            UIHelper.startActViewDetail(this, actUiData.activityId, actUiData.detailUrl);
        }
    }

    public void showItemMenu(Activity mContext) {
        PopupListDialogWidget menuDialog = new PopupListDialogWidget(mContext);
        menuDialog.setTitle(R.string.act_item_menu_title);
        String[] menu = new String[2];
        menu[0] = mContext.getResources().getString(R.string.edit);
        menu[1] = mContext.getResources().getString(R.string.delete);
        menuDialog.setAdapter(menu);
        menuDialog.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject event) {
                // Menu entry 0 edits the option at curItemIndex; any other entry deletes it.
                if (event.getWhat() == 0) {
                    UIHelper.startEditActItemActivity(ActPublishActivity.this, holder.itemAdapter.getItem(curItemIndex));
                } else {
                    holder.itemAdapter.removeItemByIndex(curItemIndex);
                    curItemIndex = -1;
                }
            }
        });
        menuDialog.showPopupWindow(R.id.AppWidget);
    }

    public void startPreview() {
        // Type 2 is preview; postActSuccess then opens the detail page in preview.
        presenter.postAct(2);
    }

    public ActivityInfo getActivityInfo_2() {
        return dataHelper.getActivityCopyData();
    }

    //将收费活动的收费信息放入tickets数组
    private static void transformOldAct(ActivityDetailInfo detailInfo, ActivityInfo info) {
        // Nothing to convert without a positive cost, or when tickets already exist. For example,
        // cost 50 and maxApplyCount 20 with no tickets give needToPay 2 on both objects, one
        // default ticket (50, 20) and cost 0, so a second call does nothing.
        if (detailInfo == null || info == null || detailInfo.cost <= 0) {
            return;
        }
        if (detailInfo.tickets != null) {
            if (detailInfo.tickets.size() > 0) {
                return;
            }
        }

        if (info.tickets == null) {
            info.tickets = new ArrayList<>();
        }

        info.needToPay = 2;
        detailInfo.needToPay = 2;
        info.tickets.clear();

        info.tickets.add(ActTicket.createDefault(detailInfo.cost, detailInfo.maxApplyCount));
        detailInfo.cost = 0;
    }

    public static void copyUIDataToPublish(ActivityDetailInfo detailInfo, ActivityInfo info, boolean isEdit) {
        if (detailInfo == null || info == null) {
            return;
        }
        info.activity_id = detailInfo.activityId;
        // The same list object is shared, so if it is empty, transformOldAct's clear and add
        // change detailInfo's list too.
        info.tickets = detailInfo.tickets;

        info.cost_desc = detailInfo.cost_desc;
        info.needToPay = detailInfo.needToPay;
        info.howToPay = detailInfo.howToPay;
        info.canChangePayMethod = detailInfo.canChangePayMethod;
        info.hasValidApply = detailInfo.hasValidApply;

        info.max_apply_count = detailInfo.maxApplyCount;
        info.isGroup = detailInfo.isGroup;
        info.groupNum = detailInfo.groupNum;
        info.groupMaxMemberCount = detailInfo.groupMaxMemberCount;
        info.groupMinMemberCount = detailInfo.groupMinMemberCount;
        info.canRefund = detailInfo.canRefund;
        info.refundTime = detailInfo.refundTime;
        info.isBuyInsurance = detailInfo.isBuyInsurance;
        transformOldAct(detailInfo, info);
    }

    public void postAct(ActPublishPresenter.PublishActModel model) {
        // Each model carries one step, and the first matching branch handles it; invalid data is
        // ignored.
        if (!model.dataValidate) {
            return;
        }

        progressDialog.setCancelable(false);
        if (model.uploadCover) {
            progressDialog.setMsgText(R.string.msg_upload_cover_image);
            progressDialog.show();
        } else if (StringUtils.notEmpty(model.coverUrl)) {
            cover = model.coverUrl;
            actPublishData.cover = model.coverUrl;
        } else if (model.index >= 0) {
            progressDialog.dismiss();
            progressDialog.setMsgText(getString(R.string.msg_upload_num_image, model.index + 1));
            progressDialog.show();
        } else if (model.position >= 0 && StringUtils.notEmpty(model.imageUrl)) {
            // Replaces the rich-text image at position with its uploaded URL.
            RichTextComponent.updateImagePath(model.position, model.imageUrl, holder.richLayout);
        } else if (model.throwable != null) {
            progressDialog.dismiss();
            Throwable throwable = model.throwable;
            if (throwable instanceof WJException) {
                WJException wjException = (WJException) throwable;
                // Error code 1 opens the refund settings screen, whose result replaces the form
                // data; other WJException codes show nothing.
                if (wjException.errorCode == 1) {
                    startActivityForResult(Bundler.actCostRefundActivity(actPublishData).intent(this), ActCostRefundActivity.REQUEST_REFUND);
                }
            } else {
                // The message comes from ErrorUtils, is overridden by an ApiException's own
                // message, and, if still empty, falls back by type: 0 draft, 1 modify, 2 preview,
                // 3 publish.
                String msg = ErrorUtils.getErrorMsg(throwable).second;
                if (throwable instanceof ApiException) {
                    msg = ((ApiException) throwable).message;
                }
                switch (model.type) {
                    case 0:
                        if (TextUtils.isEmpty(msg)) {
                            msg = "保存草稿失败";
                        }
                        break;
                    case 1:
                        if (TextUtils.isEmpty(msg)) {
                            msg = "修改活动失败";
                        }
                        break;
                    case 2:
                        if (TextUtils.isEmpty(msg)) {
                            msg = getString(R.string.act_preview_fail_tip);
                        }
                        break;
                    case 3:
                        if (TextUtils.isEmpty(msg)) {
                            msg = "发布活动失败";
                        }
                        break;
                    default:

                        break;
                }
                if (!TextUtils.isEmpty(msg)) {
                    UIHelper.ToastErrorMessage(this, msg);
                }
            }
        } else if (model.type != -1) {
            // A model without info means the content is being submitted; one with info is the
            // final success.
            if (model.info == null) {
                progressDialog.dismiss();
                progressDialog.setMsgText("提交活动内容中");
                progressDialog.show();
            } else {
                progressDialog.dismiss();
                postActSuccess(model);
            }
        }
    }

    private void postActSuccess(ActPublishPresenter.PublishActModel model) {
        // Type 1 (modify) and type 3 (publish) set isPublished, so no draft is saved afterwards.
        // Publishing also removes any stored draft, opens the success screen for a positive id and
        // finishes.
        switch (model.type) {
            case 0:
                UIHelper.ToastGoodMessage(this, R.string.save_draft_ok);
                break;
            case 1:
                UIHelper.ToastGoodMessage(this, R.string.message_act_modify_success);
                presenter.saveAutoCreateGroup(actPublishData.auto_create_group);
                isPublished = true;
                if (model.info.activityId > 0) {
                    modifySucess();
                }
                break;
            case 2:
                UIHelper.startActViewDetail(this, model.info.activityId, model.info.detailUrl, true);
                break;
            case 3:
                UIHelper.ToastGoodMessage(this, R.string.message_act_publish_success);
                presenter.saveAutoCreateGroup(actPublishData.auto_create_group);
                if (CopyDocUtil.pasteActivity() != null) {
                    CopyDocUtil.removeActivity();
                }
                if (model.info.activityId > 0) {
                    UIHelper.startActPublishSuccess(this, model.info);
                }
                isPublished = true;
                finish();
                break;
            case -1:
                break;
        }
    }

}
