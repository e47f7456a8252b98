/*
 * Hosts two list pages in a tabbed pager, drafts first and history second, and turns a chosen
 * activity into a new activity copy. Each page is an ActDraftBoxPage built with the hasContent
 * flag from the launching intent. The title bar's right button toggles delete mode on whichever
 * page is current, and page changes keep currentPage and the button label in step. A page's
 * confirm popup calls coverDraft, which fetches the activity's detail, copies its fields into an
 * ActivityInfo for CopyDocUtil.copyActivity and closes with REQUEST_CODE as the result; the same
 * result from a child screen also closes this one.
 */
package com.alrelin.ui.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.activity.ActDetailRequest;
import com.alrelin.api.utils.JSON;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.CopyDocUtil;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.dialog.WJProgressDialog;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.titlebar.ImmersiveActionBar;
import com.alrelin.widget.viewpager.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动模板
 */
public class ActDraftActivity extends WJFragmentActivity {
    public boolean isDelete = true;
    private PagerSlidingTabStrip toptaps;
    private ViewPager viewPager;
    private ArrayList<View> viewList;

    private ActDraftBoxPage historyActPage;
    private ActDraftBoxPage draftBoxPage;
    /**
     * Page that the title bar's delete button acts on; it starts as draftBoxPage and is replaced
     * on every page selection.
     */
    private ActDraftBoxPage currentPage;

    private ViewPagerAdapter mAdapter;

    private ActDetailRequest actDetailReq;

    /**
     * Extra key read here and by ActDraftDetailActivity; its value is handed to both pages and
     * from there to their adapters.
     */
    public static final String HAS_CONTENT = "hasContent";
    private boolean hasContent;
    /**
     * Used as a result code rather than a request code: it is set when a copy succeeds and checked
     * in onActivityResult, so each screen in the chain finishes once one of them sets it.
     */
    public static final int REQUEST_CODE = 233;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_act_draft);
        Intent intent = this.getIntent();
        if (intent == null) {
            // Without an intent, both pages are built as if there were no existing content.
            hasContent = false;
        } else {
            Bundle bundel = intent.getExtras();
            hasContent = bundel.getBoolean(HAS_CONTENT);
        }
        // The progress dialog is shown and dismissed by the listener in coverDraft, so it must
        // exist before any page can trigger a copy.
        dialog = new WJProgressDialog(this);
        // init must run before the title button can be clicked, because its click handler reads
        // currentPage, which init sets.
        init(hasContent);
        initTitle();
    }


    private void init(boolean hasContent) {
        viewPager = (ViewPager) findViewById(R.id.vp);
        toptaps = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        toptaps.setTextColor(0xff8E8E8E);
        toptaps.setShouldExpand(true);
        toptaps.setTextSize(UIHelper.dipToPx(this, 16));
        toptaps.setLightTextColor(0xff3ED1A5);
        toptaps.setIndicatorTextColor(true);
        toptaps.setIndicatorColor(0xff3ED1A5);
        toptaps.setUnderlineHeight(2);
        toptaps.setUnderlineColor(0);

        viewList = new ArrayList<>();
        // request type 1: drafts, 0: history activities
        draftBoxPage = new ActDraftBoxPage(this, hasContent, 1);
        viewList.add(draftBoxPage.getView());
        historyActPage = new ActDraftBoxPage(this, hasContent, 0);
        viewList.add(historyActPage.getView());

        currentPage = draftBoxPage;

        mAdapter = new ViewPagerAdapter(viewList);
        viewPager.setAdapter(mAdapter);
        // A limit above the page count of two keeps both page views attached, so switching tabs
        // never destroys a list and forces it to rebuild.
        viewPager.setOffscreenPageLimit(5);
        toptaps.setViewPager(viewPager);
        toptaps.setOnPageChangeListener(getOnPageChangeListener());

        mAdapter.notifyDataSetChanged();
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return new ViewPager.SimpleOnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Any position other than 0 maps to history, which covers index 1 with two pages.
                currentPage = position == 0 ? draftBoxPage : historyActPage;
                // Each page keeps its own isDeleteMode, so the label has to be recomputed for the
                // newly selected page.
                ActDraftActivity.this.onTitleChange(currentPage);
            }

        };
    }


    /**
     * Adapter over a fixed list of prebuilt views; each view doubles as its page key, so
     * isViewFromObject is a plain identity check.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        public List<View> mListViews;
        /**
         * Indexed by page position; it must match mListViews in order and length, or getPageTitle
         * throws ArrayIndexOutOfBoundsException.
         */
        private final String TITLES[] = {getResources().getString(R.string.title_template_activity),
                getResources().getString(R.string.history_activity)};

        public ViewPagerAdapter(List<View> mListViews) {
            this.mListViews = mListViews;
        }

        @Override
        public void destroyItem(View collection, int position, Object object) {
            ((ViewPager) collection).removeView(mListViews.get(position));
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public Object instantiateItem(View collection, int position) {
            ((ViewPager) collection).addView(mListViews.get(position), 0);
            // Returns the view itself as the key object that destroyItem and isViewFromObject
            // later receive.
            return mListViews.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return TITLES[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

    }


    public void onTitleChange(ActDraftBoxPage page) {
        // The label names the action the next tap performs: "finished" while the page is in delete
        // mode, "delete" otherwise.
        immersiveActionBar.getRightBtn().setText(page.isDeleteMode ? R.string.finished : R.string.delete);
    }


    /**
     * 初始化标题
     */
    private void initTitle() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUp();
        immersiveActionBar.setTitleBar(getResources().getString(R.string.title_template_activity));
        immersiveActionBar.setRightBtn(R.string.delete, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the current page's mode and then relabels the button to match the new
                // state.
                currentPage.setOnIsDelete(!currentPage.isDeleteMode);
                ActDraftActivity.this.onTitleChange(currentPage);
            }
        });
    }


    /**
     * 确认覆盖草稿
     */
    public void coverDraft(int activityID, final boolean isDraft) {
        //load the activity template
        if (actDetailReq == null) {
            // Created on first use and reused for every later call; load_model is set only here,
            // at creation.
            actDetailReq = new ActDetailRequest();
            actDetailReq.load_model = 1;
        }

        // An id of 0 returns without sending anything, though the request object has already been
        // created above.
        if (activityID == 0) {
            return;
        }
        // The listener is replaced on every call, so it always captures this call's isDraft.
        actDetailReq.setOnResponseListener(new OnResponseListener() {

            @Override
            public void onStart(BaseResponse response) {
                dialog.show();
            }

            @Override
            public void onFailure(BaseResponse response) {

                UIHelper.ToastErrorMessage(ActDraftActivity.this,
                        response.getError_msg());
                dialog.dismiss();
            }


            @Override
            public void onSuccess(BaseResponse response) {
                dialog.dismiss();
                // A delivered response whose status is not 1 is still treated as a failure and
                // only shown as a toast.
                if (response.getStatus() != 1) {
                    UIHelper.ToastErrorMessage(ActDraftActivity.this,
                            response.getError_msg());
                    return;
                }
                ActivityDetailInfo activityDetailInfo = (ActivityDetailInfo) response
                        .getData();
                // A detail of type 1 is not copied; a one-button notice is shown and this screen
                // stays open.
                if (activityDetailInfo.type == 1) {
                    PopupDialogWidget mPopupDialogWidget;
                    mPopupDialogWidget = new PopupDialogWidget(ActDraftActivity.this);
                    mPopupDialogWidget.setMessage(R.string.msg_act_draft_invalidate_compatibility);
                    mPopupDialogWidget.setHiddenCancel(true);
                    mPopupDialogWidget.setEventText("我知道了");
                    mPopupDialogWidget.showPopupWindow(android.R.id.content);
                    return;
                }

                // init activity Info
                ActivityInfo info = new ActivityInfo();
                info.reset();
                info.title = activityDetailInfo.title;
                info.content = JSON.toJsonString(activityDetailInfo.content);
                info.max_apply_count = activityDetailInfo.maxApplyCount;
                info.address = activityDetailInfo.address;
                info.fields = JSON.toJsonString(activityDetailInfo.applyFields);
                info.cost = activityDetailInfo.cost;
                info.tickets = activityDetailInfo.tickets;
                info.cost_desc = activityDetailInfo.cost_desc;
                info.guide = activityDetailInfo.guide;
                info.auto_create_group = activityDetailInfo.autoCreateGroup;
                info.cover = activityDetailInfo.cover;
                info.act_type = activityDetailInfo.actType;
                info.apply_check = activityDetailInfo.apply_check;
                // Times are kept only for drafts (isDraft comes from requestType == 1 in
                // ActDraftBoxPage). For example, copying a history activity gives begin, end and
                // deadline of 0, so the new activity starts without a schedule.
                info.begin = isDraft ? activityDetailInfo.begin : 0;
                info.end = isDraft ? activityDetailInfo.end : 0;
                info.deadline = isDraft ? activityDetailInfo.deadline : 0;
                info.canChangePayMethod = activityDetailInfo.canChangePayMethod;
                info.howToPay = activityDetailInfo.howToPay;
                info.needToPay = activityDetailInfo.needToPay;
                info.userID = activityDetailInfo.userID;
                info.nick = activityDetailInfo.nick;
                info.userNum = activityDetailInfo.userNum;
                info.mobile = activityDetailInfo.mobile;
                info.begin_sms_time_str = activityDetailInfo.begin_sms_time_str;
                info.begin_sms_time = activityDetailInfo.begin_sms_time;
                info.cancel_apply = activityDetailInfo.cancel_apply;
                info.begin_sms_msg = activityDetailInfo.begin_sms_msg;
                info.isGroup = activityDetailInfo.isGroup;
                info.groupNum = activityDetailInfo.groupNum;
                info.groupMaxMemberCount = activityDetailInfo.groupMaxMemberCount;
                info.groupMinMemberCount = activityDetailInfo.groupMinMemberCount;
                info.canRefund = activityDetailInfo.canRefund;
                info.refundTime = activityDetailInfo.refundTime;
                info.activity_id = activityDetailInfo.activityId;
                info.isBuyInsurance = activityDetailInfo.isBuyInsurance;

                // Unlike ActDraftDetailActivity.onSuccess, this mapping also copies userID, nick,
                // userNum and mobile.
                CopyDocUtil.copyActivity(info);

                // Tells the caller that a copy was made before this screen closes.
                ActDraftActivity.this.setResult(REQUEST_CODE);
                ActDraftActivity.this.finish();
            }
        });
        actDetailReq.setActivityId(activityID);
        actDetailReq.executePost(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // ActDraftDetailActivity returns REQUEST_CODE after a copy; this passes it up and closes,
        // whatever requestCode was.
        if (resultCode == REQUEST_CODE) {
            setResult(REQUEST_CODE);
            finish();
        }
    }
}
