/*
 * Lets the user pick people from an activity's attendee groups, set a coverage start date and
 * period, see the computed premium and submit an insurance order. onCreate needs the injected
 * activityId and insuranceInfo; loadData fetches the policy holder and the group lists together,
 * then updateHeaderView and updateListView fill the screen. The displayed groupList is one of four
 * lists inside data, and selection flags live on those shared bean objects. Every selection change
 * goes through the adapter's notifyDataSetChanged, which recomputes group and select-all flags and
 * then the price. EventBus events from the edit and payment screens refresh the holder or the
 * list, and goToPay validates the choices before submitting the comma-joined apply IDs.
 */
package com.alrelin.ui.act.insurance;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.api.data.activity.ActInsuranceData;
import com.alrelin.api.data.activity.InsuranceInfo;
import com.alrelin.api.data.activity.PolicyHolderInfo;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ErrorUtils;
import com.alrelin.base.common.GlobalUrls;
import com.alrelin.base.mvp.MvpActivity;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.HttpSubscriber;
import com.alrelin.databinding.ActivityActInsuranceBinding;
import com.alrelin.events.BusEvent;
import com.alrelin.events.BusProvider;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.sport.dialog.PopupDateTimeDialog;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.IDCardUtil;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.DayNumberPicker;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActInsuranceActivity extends MvpActivity<ActInsuranceView, ActInsurancePresenter> implements ActInsuranceView, View.OnClickListener {

    private ActivityActInsuranceBinding binding;
    ExpandableListView eListView;
    TextView payMoneyTv;
    TextView goPayBtn;
    MultiStateView multiStateView;
    TextView tv_pay_free;
    TextView tv_pay_money_origin;
    
    private ActInsuranceAdapter adapter;
    private HeaderViewHolder hvh;
    
    /**
     * The list the adapter currently shows; it is refilled from one of data's four group lists, so
     * selection flags set on its beans survive switching tabs and back.
     */
    public List<ActInsuranceData.GroupBean> groupList = new ArrayList<ActInsuranceData.GroupBean>();
    public ActInsuranceData data;

    /**
     * selectPurchasedGroup picks the purchased or unpurchased lists; selectCommonGroup picks the
     * common or cost grouping within them; getDataList combines the two.
     */
    private boolean selectPurchasedGroup = false;
    private boolean selectCommonGroup = true;
    private boolean selectAll = false;

    /**
     * Person whose edit screen was opened last from a child row; a SaveUserInfoEvent that is not
     * for the holder is written back into this bean.
     */
    private ActInsuranceData.ApplyBean currentChild;
    InsuranceInfo insuranceInfo;
    /**
     * Coverage start in epoch milliseconds; 0 means none chosen, and goToPay refuses to submit in
     * that case.
     */
    private long startTime;
    /**
     * Period of the chosen price rule, used both to find the rule in updatePayMoney and as the
     * submitted day count; 0 means unset and makes the price show zero.
     */
    private int dayNum;

    private PolicyHolderInfo info;
    /**
     * onCreate closes the screen if this is still 0 after Bundler.inject.
     */
    long activityId;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusEvent.SaveUserInfoEvent event) {
        // userType 1 matches the mode the holder row opens the edit screen with; any other value,
        // such as the 2 used from a child row, updates the person tapped last.
        if (event.userType == 1) {
            // 投保人信息更新
            getPresenter().getPolicyHolderInfo(activityId, insuranceInfo.productID,
                    new HttpSubscriber<PolicyHolderInfo>(this, true) {
                        @Override
                        public void onNext(PolicyHolderInfo response) {
                            super.onNext(response);
                            info = response;
                            // The name is only overwritten when the refreshed holder has one, so
                            // an empty name leaves the previous text in place.
                            if (null != info && StringUtils.notEmpty(info.trueName)) {
                                hvh.tv_policy_holder.setText(info.trueName);
                            }
                        }
                    });
        } else {
            // 信息更新
            if (currentChild != null) {
                currentChild.user.nick = event.nick;
                currentChild.user.mobile = event.mobile;
                currentChild.user.trueName = event.trueName;
                currentChild.user.idCard = event.idCardNum;
                currentChild.user.idType = event.idType;
                currentChild.user.birthday = event.birthday;
                // The adapter's override also recounts selections and recomputes the price, so the
                // edited person's row and totals stay in step.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(final BusEvent.InsuranceOrderPayEvent event) {
        // After a payment the lists are fetched again; updateListView then clears every selection
        // and returns to the unpurchased, common view.
        getPresenter().getListData(activityId, insuranceInfo.productID,
                new HttpSubscriber<ActInsuranceData>(this, true) {
                    @Override
                    public void onNext(ActInsuranceData response) {
                        super.onNext(response);
                        data = response;
                        updateListView();
                    }
                });
    }
    
    @Override
    protected void onDestroy() {
        // Unregistering here pairs with the register call in onCreate so no event reaches a
        // destroyed screen.
        BusProvider.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected ActInsurancePresenter createPresenter() {
        return WJApplication.from(this).getUserComponent().inject(new ActInsurancePresenter());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the check below, which reads the injected activityId and
        // insuranceInfo.
        Bundler.inject(this);
        binding = ActivityActInsuranceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        
        // Without an activity, product info or product ID none of the requests can be built, so
        // the screen closes instead of loading.
        if (activityId != 0 && insuranceInfo != null && insuranceInfo.productID != 0) {
            loadData();
        } else {
            finish();
        }

        BusProvider.getDefault().register(this);
    }

    @Override
    protected void initView() {
        multiStateView = binding.multistate;
        eListView = binding.elvActInsurance;
        payMoneyTv = binding.tvPayMoney;
        tv_pay_free = binding.tvPayFree;
        tv_pay_money_origin = binding.tvPayMoneyOrigin;
        goPayBtn = binding.tvGoPay;
        
        immersiveActionBar.setTitle(R.string.act_insurance);
        immersiveActionBar.setDisplayHomeAsUp(this);
        immersiveActionBar.setRightBtn(R.string.act_policy, this);

        goPayBtn.setOnClickListener(this);

        // Header and footer are added before setAdapter, the order ListView requires on older
        // Android versions.
        eListView.addHeaderView(getHeaderView());
        eListView.addFooterView(getFooterView());

        adapter = new ActInsuranceAdapter(this);
        eListView.setAdapter(adapter);

        // The default indicator is removed because each group row draws its own arrow, rotated in
        // getGroupView.
        eListView.setGroupIndicator(null);

        View errorView = multiStateView.getErrorView();
        if (errorView != null) {
            // Tapping the error view retries the same combined load.
            errorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData();
                }
            });
        }
    }

    private View getHeaderView() {
        View view = View.inflate(this, R.layout.layout_act_insurance_header, null);
        hvh = new HeaderViewHolder(view);

        // insuranceInfo is dereferenced here without a check, so it must already be set when the
        // header is built.
        hvh.tv_insurance_type.setText(insuranceInfo.title);
        if (StringUtils.notEmpty(insuranceInfo.smallPage))
            hvh.iv_insurance_logo.loaderImage(insuranceInfo.smallPage);
        
        // control
        hvh.rl_policy_holder.setOnClickListener(this);
        hvh.btn_common_group.setOnClickListener(this);
        hvh.btn_cost_group.setOnClickListener(this);
        hvh.tv_select_all.setOnClickListener(this);
        hvh.btnExpansesGroup.setOnClickListener(this);
        hvh.rl_insurance_info.setOnClickListener(this);
        hvh.rl_insurance_date.setOnClickListener(this);
        hvh.rl_insurance_day_num.setOnClickListener(this);
        hvh.insuranceTip.setOnClickListener(this);
        return view;
    }

    private View getFooterView() {
        View view = View.inflate(this, R.layout.layout_act_insurance_footer, null);

        FooterViewHolder fvh = new FooterViewHolder(view);

        SpannableStringBuilder style = new SpannableStringBuilder(getResources().getString(R.string.insurance_agreement_tips));

        // Each span starts at the length recorded before its text is appended and ends that many
        // characters later, so it covers exactly the appended title.
        int location = style.length();
        style.append("《投保声明》");
        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = GlobalUrls.getInstance().insuranceDeclaration().build();
                if (StringUtils.notEmpty(url)) {
                    UIHelper.startWebBrowser(ActInsuranceActivity.this, url);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link text without an underline while still using the span's colour.
                ds.setUnderlineText(false);
            }
        }, location, location + "《投保声明》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        style.append("和");
        int location1 = style.length();
        style.append("《平台服务协议》");

        style.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String url = GlobalUrls.getInstance().ApplyDisclaimer().build();
                if (StringUtils.notEmpty(url)) {
                    UIHelper.startWebBrowser(ActInsuranceActivity.this, url);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, location1, location1 + "《平台服务协议》".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        fvh.tv_agreement.setText(style);
        // A ClickableSpan only receives taps when the TextView has LinkMovementMethod.
        fvh.tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        return view;
    }

    private void loadData() {
        multiStateView.showLoadingView();
        // priceRuleList is filled lazily from the JSON in rule when it is empty; the same guard is
        // repeated before each later use, so whichever runs first does the parse.
        if (insuranceInfo.priceRuleList.size() == 0 && StringUtils.notEmpty(insuranceInfo.rule)) {
            Gson gson = new Gson();
            insuranceInfo.priceRuleList = gson.fromJson(insuranceInfo.rule, new TypeToken<List<InsuranceInfo.PriceRule>>() {
            }.getType());
        }

        // The presenter delivers holder info and list data as one Pair; on success the header is
        // filled before the list, on failure the error view with its retry handler is shown.
        getPresenter().loadInsuranceDetailAndList(activityId, insuranceInfo.productID,
                new BaseSubscriber<Pair<PolicyHolderInfo, ActInsuranceData>>() {
                    @Override
                    public void onNext(Pair<PolicyHolderInfo, ActInsuranceData> response) {
                        super.onNext(response);
                        info = response.first;
                        data = response.second;
                        updateHeaderView();
                        updateListView();
                        multiStateView.showContentView();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        multiStateView.showErrorView();
                    }
        });
    }


    private void updateHeaderView() {
        // Without holder info the start date, day count and holder name stay at their initial
        // values.
        if (null == info) {
            return;
        }

        // 起保时间
        startTime = info.beginTime;
        // The server's begin time replaces any start date picked earlier.
        hvh.tv_insurance_date.setText(DateTimeUtils.timeT17(startTime));

        if (insuranceInfo != null) {
            if (insuranceInfo.priceRuleList.size() == 0 && StringUtils.notEmpty(insuranceInfo.rule)) {
                Gson gson = new Gson();
                insuranceInfo.priceRuleList = gson.fromJson(insuranceInfo.rule, new TypeToken<List<InsuranceInfo.PriceRule>>() {
                }.getType());
            }
        }

        // 天数
        if (insuranceInfo != null && insuranceInfo.priceRuleList.size() > 0) {
            // The first price rule becomes the default: its period drives dayNum and pricing,
            // while its time text is what the user sees.
            InsuranceInfo.PriceRule priceRule = insuranceInfo.priceRuleList.get(0);
            dayNum = priceRule.period;
            hvh.tv_insurance_day_num.setText(String.valueOf(priceRule.time));
        }

        // 投保人
        if (StringUtils.notEmpty(info.trueName)) {
            hvh.tv_policy_holder.setText(info.trueName);
        }

        // 赠险产品显示提示
        if (insuranceInfo.productID == 270 || (StringUtils.notEmpty(insuranceInfo.insuranceDesc) && insuranceInfo.insuranceDesc.contains("赠险"))) {
            hvh.insuranceTip.setVisibility(View.VISIBLE);
        }
    }

    private void updateListView() {
        // Each list refresh resets to the unpurchased tab and the common grouping, discarding the
        // user's earlier tab choice.
        selectPurchasedGroup = false;
        selectCommonGroup = true;
        hvh.rl_unpurchased_group.setVisibility(selectPurchasedGroup ? View.GONE : View.VISIBLE);
        hvh.rl_purchased_group.setVisibility(selectPurchasedGroup ? View.VISIBLE : View.GONE);

        // INVISIBLE rather than GONE keeps the header layout the same when there are no tickets
        // and the toggle is hidden.
        hvh.btnExpansesGroup.setVisibility(CollectionUtils.isEmpty(data.tickets) ? View.INVISIBLE : View.VISIBLE);   // 是否显示费用分组
        // Label reset matches selectCommonGroup being set back to true above.
        hvh.btnExpansesGroup.setText("普通分组");

        // clear selection
        hvh.tv_select_count.setText(StringHandler.getString(R.string.insurance_select_all, 0));
        selectAll = false;
        hvh.tv_select_all.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ico_unchecked, 0);


        // Both count labels are written to two places: the tab buttons and a second pair of header
        // labels.
        String weigou = StringUtils.getString("未购险(%s人)", data.noBuyCount());
        String yigou = StringUtils.getString("已购险(%s人)", data.hasBuyCount());
        hvh.tv_weigou1.setText(weigou);
        hvh.tv_yigou2.setText(yigou);

        hvh.btn_cost_group.setText(yigou);  // 已购
        hvh.btn_common_group.setText(weigou);   // 未购

        // data
        groupList.clear();
        groupList.addAll(getDataList(selectPurchasedGroup, selectCommonGroup));
        adapter.notifyDataSetChanged();

        // Groups are expanded after notifyDataSetChanged so getGroupCount reflects the new list;
        // every group opens by default.
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }
    }



    private class ActInsuranceAdapter extends BaseExpandableListAdapter {
        private Context context;
        private LayoutInflater inflater;
        private GroupViewHolder gvh;
        private ChildViewHolder cvh;

        public ActInsuranceAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        /**
         * Derives each group's flag and the select-all flag from the child flags. Example: groups
         * of 3 and 0 people with all 3 selected give the first group true, the empty group false
         * because childCount is 0, and selectAll true since total 3 equals selected 3.
         */
        private void checkSelectStatus() {
            int selectCount = 0;        // 当前已选择人数
            int totalCount = 0;         // 人员总人数

            for (ActInsuranceData.GroupBean group : groupList) {
                int childCount = 0;
                for (ActInsuranceData.ApplyBean child : group.applys) {
                    if (child.selectChild) {
                        childCount++;
                    }
                }

                boolean selectGroup = (childCount == group.applys.size() && childCount != 0);
                group.selectGroup = selectGroup;

                totalCount += group.applys.size();
                selectCount += childCount;
            }

            hvh.tv_select_count.setText(StringHandler.getString(R.string.insurance_select_all, selectCount));

            selectAll = (totalCount == selectCount && totalCount != 0);
            hvh.tv_select_all.setCompoundDrawablesWithIntrinsicBounds(0, 0, selectAll ? R.drawable.ico_checked : R.drawable.ico_unchecked, 0);
        }

        @Override
        public void notifyDataSetChanged() {
            // check select.
            checkSelectStatus();
            super.notifyDataSetChanged();
            updatePayMoney();
        }

        @Override
        public int getGroupCount() {
            return groupList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return groupList.get(groupPosition).applys.size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return groupList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return groupList.get(groupPosition).applys.get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which is why hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Standard view recycling: a new row stores its holder as the tag and a reused row
            // reads it back.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_act_insurance_group_item, parent, false);
                gvh = new GroupViewHolder(convertView);
                convertView.setTag(gvh);
            } else {
                gvh = (GroupViewHolder) convertView.getTag();
            }

            final ActInsuranceData.GroupBean group = (ActInsuranceData.GroupBean) getGroup(groupPosition);
            gvh.tv_group_name.setText(StringHandler.getString(R.string.insurance_group_name, group.groupName, group.applys.size()));

            // The arrow points one way when expanded and is turned 180 degrees when collapsed.
            gvh.iv_arrow.setRotation(isExpanded ? 0 : -180);

            // On the purchased tab the group checkbox is hidden, so those people cannot be
            // selected from here.
            gvh.iv_select.setVisibility(selectPurchasedGroup ? View.GONE : View.VISIBLE);
            gvh.iv_select.setImageResource(group.selectGroup ? R.drawable.ico_checked : R.drawable.ico_unchecked);
            gvh.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggling a group sets every child to the new value; notifyDataSetChanged
                    // then recomputes the flag, which turns an empty group back to false.
                    group.selectGroup = !group.selectGroup;
                    for (ActInsuranceData.ApplyBean child : group.applys) {
                        child.selectChild = group.selectGroup;
                    }
                    adapter.notifyDataSetChanged();
                }
            });

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.layout_act_insurance_child_item, parent, false);
                cvh = new ChildViewHolder(convertView);
                convertView.setTag(cvh);
            } else {
                cvh = (ChildViewHolder) convertView.getTag();
            }

            final ActInsuranceData.ApplyBean child = (ActInsuranceData.ApplyBean) getChild(groupPosition, childPosition);
            cvh.tv_user_nick.setText(child.user.nick);

            if (StringUtils.notEmpty(child.user.isAppApply)) {
                cvh.tv_app_apply.setVisibility(View.VISIBLE);
                cvh.tv_app_apply.setText(child.user.isAppApply);
            } else {
                cvh.tv_app_apply.setVisibility(View.GONE);
            }

            // A person missing either the ID number or the real name gets an orange
            // missing-certificate notice instead of both values.
            if (StringUtils.isEmpty(child.user.idCard) || StringUtils.isEmpty(child.user.trueName)) {
                cvh.tv_real_name.setVisibility(View.GONE);
                cvh.tv_idcard_number.setText(R.string.insurance_lack_certificate);
                cvh.tv_idcard_number.setTextColor(ContextCompat.getColor(this.context, R.color.orange));
            } else {
                cvh.tv_real_name.setText(child.user.trueName);
                cvh.tv_real_name.setVisibility(View.VISIBLE);
                cvh.tv_idcard_number.setText(child.user.idCard);
                cvh.tv_idcard_number.setTextColor(ContextCompat.getColor(this.context, R.color.font_desc));
            }


            cvh.iv_select.setImageResource(child.selectChild ? R.drawable.ico_checked : R.drawable.ico_unchecked);

            // The divider is hidden above the first child of each group.
            if (childPosition == 0) {
                cvh.line.setVisibility(View.INVISIBLE);
            } else {
                cvh.line.setVisibility(View.VISIBLE);
            }

            cvh.icon_edit.setVisibility(selectPurchasedGroup ? View.GONE : View.VISIBLE);
            cvh.iv_select.setVisibility(selectPurchasedGroup ? View.GONE : View.VISIBLE);

            cvh.iv_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    child.selectChild = !child.selectChild;
                    adapter.notifyDataSetChanged();
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Purchased rows cannot be edited; for others the bean is remembered so the
                    // later SaveUserInfoEvent can update it in place.
                    if (selectPurchasedGroup) return;
                    currentChild = child;
                    // Mode 2 opens the edit screen for one insured person, passing the holder, the
                    // user, its apply ID and the chosen start time.
                    Bundler.policyHolderInfoActivity(2, info, child.user, child.applyID)
                            .insuranceStartTime(startTime)
                            .start(context);
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child taps are handled by the listener set on each row in getChildView instead of
            // the list's child-click callback.
            return false;
        }
    }

    /**
     * Holds the header views, looked up once in getHeaderView; onClick tells the clickable ones
     * apart by view id.
     */
    static class HeaderViewHolder {
        // header view
        RelativeLayout rl_insurance_info;
        TextView tv_insurance_type;
        NetImageView iv_insurance_logo;
        RelativeLayout rl_insurance_date;
        TextView tv_insurance_date;
        RelativeLayout rl_insurance_day_num;
        TextView tv_insurance_day_num;
        RelativeLayout rl_policy_holder;
        TextView tv_policy_holder;

        LinearLayout rl_unpurchased_group;
        LinearLayout rl_purchased_group;
        TextView btn_common_group;
        TextView btn_cost_group;
        TextView tv_select_all;
        TextView tv_select_count;
        View insuranceTip;
        TextView btnExpansesGroup;

        View contentSelections;

        TextView tv_weigou1;
        TextView tv_yigou2;

        public HeaderViewHolder(View view) {
            rl_insurance_info = (RelativeLayout) view.findViewById(R.id.rl_insurance_info);
            tv_insurance_type = (TextView) view.findViewById(R.id.tv_insurance_type);
            iv_insurance_logo = (NetImageView) view.findViewById(R.id.iv_insurance_logo);
            rl_insurance_date = (RelativeLayout) view.findViewById(R.id.rl_insurance_date);
            tv_insurance_date = (TextView) view.findViewById(R.id.tv_insurance_date);
            rl_insurance_day_num = (RelativeLayout) view.findViewById(R.id.rl_insurance_day_num);
            tv_insurance_day_num = (TextView) view.findViewById(R.id.tv_insurance_day_num);
            rl_policy_holder = (RelativeLayout) view.findViewById(R.id.rl_policy_holder);
            tv_policy_holder = (TextView) view.findViewById(R.id.tv_policy_holder);

            rl_unpurchased_group = (LinearLayout) view.findViewById(R.id.rl_unpurchased_group);
            rl_purchased_group = (LinearLayout) view.findViewById(R.id.rl_purchased_group);
            btn_common_group = (TextView) view.findViewById(R.id.btn_common_group);
            btn_cost_group = (TextView) view.findViewById(R.id.btn_cost_group);
            tv_select_all = (TextView) view.findViewById(R.id.tv_select_all);
            tv_select_count = (TextView) view.findViewById(R.id.tv_select_count);
            insuranceTip = view.findViewById(R.id.insurance_tip);
            btnExpansesGroup = (TextView) view.findViewById(R.id.btn_expenses_group);
            contentSelections = view.findViewById(R.id.content_selections);

            tv_weigou1 = (TextView) view.findViewById(R.id.tv_weigou1);
            tv_yigou2 = (TextView) view.findViewById(R.id.tv_yigou2);
        }
    }

    /**
     * Holds the footer views; only tv_agreement is filled, with the linked agreement text.
     */
    static class FooterViewHolder {
        // footer
        ImageView iv_agreement_check;
        TextView tv_agreement;

        public FooterViewHolder(View view) {
            iv_agreement_check = (ImageView) view.findViewById(R.id.iv_agreement_check);
            tv_agreement = (TextView) view.findViewById(R.id.tv_agreement);
        }
    }

    static class GroupViewHolder {
        // group
        ImageView iv_arrow;
        TextView tv_group_name;
        ImageView iv_select;

        public GroupViewHolder(View view) {
            iv_arrow = (ImageView) view.findViewById(R.id.iv_arrow);
            tv_group_name = (TextView) view.findViewById(R.id.tv_group_name);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
        }
    }

    static class ChildViewHolder {
        TextView tv_user_nick;
        TextView tv_app_apply;
        TextView tv_real_name;
        TextView tv_idcard_number;
        ImageView iv_select;
        View line;
        View icon_edit;

        public ChildViewHolder(View view) {
            tv_user_nick = (TextView) view.findViewById(R.id.tv_user_nick);
            tv_app_apply = (TextView) view.findViewById(R.id.tv_app_apply);
            tv_real_name = (TextView) view.findViewById(R.id.tv_real_name);
            tv_idcard_number = (TextView) view.findViewById(R.id.tv_idcard_number);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            line = view.findViewById(R.id.line);
            icon_edit = view.findViewById(R.id.icon_edit);
        }
    }


    /**
     * Price = rule money / 100 times selected people. Example: dayNum 7, 3 selected, a rule with
     * period 7, money 500, price 800 gives 15.00 due, 24.00 struck through and a reduction of
     * 9.00. Without a matching rule, insuranceInfo.price is used and no reduction is shown.
     */
    public void updatePayMoney() {
        // The crossed-out list price and reduction line are cleared on each call and only shown
        // again when a discount applies.
        tv_pay_money_origin.setText("");
        tv_pay_free.setVisibility(View.GONE);

        if (dayNum == 0) {
            payMoneyTv.setText(StringHandler.getString(R.string.insurance_pay_money, 0f));
            return;
        }

        // Counts selected people only in the list on screen, not across all four lists.
        int childNum = 0;
        for (ActInsuranceData.GroupBean group : groupList) {
            for (ActInsuranceData.ApplyBean child : group.applys) {
                if (child.selectChild) childNum++;
            }
        }

        if (childNum == 0) {
            payMoneyTv.setText(StringHandler.getString(R.string.insurance_pay_money, 0f));
            return;
        }

        if (insuranceInfo.priceRuleList.size() == 0 && StringUtils.notEmpty(insuranceInfo.rule)) {
            Gson gson = new Gson();
            insuranceInfo.priceRuleList = gson.fromJson(insuranceInfo.rule, new TypeToken<List<InsuranceInfo.PriceRule>>() {
            }.getType());
        }

        double money = 0;
        double price = 0;
        for (InsuranceInfo.PriceRule rule : insuranceInfo.priceRuleList) {
            if (rule.period == dayNum) {
                money = rule.money;
                price = rule.price;
                break;
            }
        }
        money = money == 0 ? insuranceInfo.price : money;
        double cost = (money / 100) * childNum;
        // A reduction is shown only when the rule has a list price that differs from the amount
        // charged.
        if (price != 0 && price != money) {
            double listCost = (price/100)*childNum;
            tv_pay_money_origin.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_pay_money_origin.setText(getString(R.string.float_two_money, listCost));

            tv_pay_free.setVisibility(View.VISIBLE);
            tv_pay_free.setText(dayNum + "天保期减免" + getString(R.string.float_two_money, listCost - cost) + "元");

        }
        payMoneyTv.setText(StringHandler.getString(R.string.float_two_money, cost));
    }

    @Override
    public void onClick(View v) {
        // left_btn and right_btn are the action bar buttons set up in initView: back, and the
        // user's insurance list for this activity.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                Bundler.myInsuranceActivity(activityId).start(ActInsuranceActivity.this);
                break;
            case R.id.btn_common_group:                             // 未购买分组
                selectPurchasedGroup = false;
                selectGroup();
                break;
            case R.id.btn_cost_group:                               // 已购买分组
                selectPurchasedGroup = true;
                selectGroup();
                break;
            case R.id.btn_expenses_group:                           // 切换普通/费用分组
                // Flips between the common and cost grouping within the current tab, updating the
                // toggle's label to match.
                selectCommonGroup = !selectCommonGroup;
                hvh.btnExpansesGroup.setText(selectCommonGroup ? "普通分组" : "费用分组");
                selectGroup();
                break;
            case R.id.tv_select_all:                                // 全选
                // Select all toggles every person in the list on screen; notifyDataSetChanged then
                // corrects group flags for empty groups.
                selectAll = !selectAll;
                for (ActInsuranceData.GroupBean group : groupList) {
                    group.selectGroup = selectAll;
                    for (ActInsuranceData.ApplyBean child : group.applys) {
                        child.selectChild = selectAll;
                    }
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.rl_insurance_date:                            // 起保日期
                showDateDialog();
                break;
            case R.id.rl_insurance_day_num:                         // 天数
                showDayNumDialog1();
                break;
            case R.id.rl_policy_holder:                             // 投保人
                // Mode 1 opens the edit screen for the policy holder, with no insured user and
                // apply ID 0.
                Bundler.policyHolderInfoActivity(1, info, null, 0).start(this);
                break;
            case R.id.rl_insurance_info:                            // 投保详情
            // The tip and the product row both open the product's detail page.
            case R.id.insurance_tip:
                if (null != insuranceInfo) {
                    if (StringUtils.notEmpty(insuranceInfo.insuranceDetail)) {
                        UIHelper.startWebBrowser(this, insuranceInfo.insuranceDetail);
                    }
                }
                break;
            case R.id.tv_go_pay:                                    // 立即支付
                goToPay();
                break;
        }
    }

    private void selectGroup() {
        hvh.rl_unpurchased_group.setVisibility(selectPurchasedGroup ? View.GONE : View.VISIBLE);
        hvh.rl_purchased_group.setVisibility(selectPurchasedGroup ? View.VISIBLE : View.GONE);

        if (selectPurchasedGroup) {
            hvh.insuranceTip.setVisibility(View.GONE);
        } else {
            // 赠险产品显示提示
            if (insuranceInfo.productID == 270 || (StringUtils.notEmpty(insuranceInfo.insuranceDesc) && insuranceInfo.insuranceDesc.contains("赠险"))) {
                hvh.insuranceTip.setVisibility(View.VISIBLE);
            }
        }
        hvh.insuranceTip.setVisibility(View.GONE);
        // Selection controls are hidden on the purchased tab, where nothing can be selected.
        hvh.contentSelections.setVisibility(selectPurchasedGroup ? View.GONE : View.VISIBLE);

        // Swapping the list keeps each bean's selection flag, so returning to a tab shows its
        // earlier choices.
        groupList.clear();
        groupList.addAll(getDataList(selectPurchasedGroup, selectCommonGroup));
        adapter.notifyDataSetChanged();

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            eListView.expandGroup(i);
        }

    }

    /**
     * from picks purchased over unpurchased, all picks common over cost; before data arrives an
     * empty list is returned.
     */
    private List<ActInsuranceData.GroupBean> getDataList(boolean from, boolean all) {
        if (null == data) return Collections.emptyList();
        return from ? (all ? data.purchasedCommon : data.purchasedCost) :
                (all ? data.unpurchasedCommon : data.unpurchasedCost);
    }

    private void goToPay() {
        // Checks run in order and the first failing one shows its message and stops: start date,
        // day count, holder present, holder fields filled.
        if (startTime == 0) {
            UIHelper.ToastErrorMessage(this, "请选择起保日期");
            return;
        }

        if (dayNum == 0) {
            UIHelper.ToastErrorMessage(this, "请选择投保天数");
            return;
        }

        if (info == null) {
            UIHelper.ToastErrorMessage(this, "请输入投保人信息");
            return;
        }

        if (StringUtils.isEmpty(info.nickName) || StringUtils.isEmpty(info.phoneNum)
                || StringUtils.isEmpty(info.trueName) || StringUtils.isEmpty(info.idCardNum)) {
            UIHelper.ToastErrorMessage(this, "请输入投保人信息");
            return;
        }

        StringBuilder applyStr = new StringBuilder();
        for (ActInsuranceData.GroupBean group : groupList) {
            for (ActInsuranceData.ApplyBean child : group.applys) {
                if (child.selectChild) {
                    // verify.
                    List<Long> buyIdList = child.user.buyInsuranceType;
                    if (buyIdList != null && buyIdList.size() > 0) {
                        for (Long id : buyIdList) {
                            // Each selected person is rejected if their purchased product IDs
                            // already include this product, if their real name is empty or if the
                            // ID number fails validation.
                            if (insuranceInfo.productID == id) {
                                UIHelper.ToastErrorMessage(this, child.user.nick + "已购买过相同产品");
                                return;
                            }
                        }
                    }
                    if (StringUtils.isEmpty(child.user.trueName)) {
                        UIHelper.dialogTips(this, "“" + child.user.nick + "”的真实姓名为空");
                        return;
                    }
                    if (!IDCardUtil.validateIDNum(child.user.idCard)) {
                        UIHelper.dialogTips(this, "“" + child.user.nick + "”的身份证号不正确，必须提供正确的身份证号才能投保。");
                        return;
                    }

                    // 添加被保人
                    applyStr.append(child.applyID).append(",");
                }
            }
        }

        // An empty builder means nobody in the shown list is selected.
        if (StringUtils.isEmpty(applyStr.toString())) {
            UIHelper.ToastErrorMessage(this, "请选择被投保人");
            return;
        }

        getPresenter().submitPayInsurance(insuranceInfo.productID, startTime, dayNum, activityId, applyStr.substring(0, applyStr.length() - 1),
                new HttpSubscriber<JsonObject>(this, true) {
                    @Override
                    public void onNext(JsonObject response) {
                        super.onNext(response);
                        // Any status other than 1 is a failure; its code and optional msg are
                        // turned into the shown error text.
                        if (response.get("status").getAsInt() != 1) {
                            String error = ErrorUtils.getErrorString(response.get("code").getAsInt(), response.has("msg") ? response.get("msg").getAsString() : "");
                            UIHelper.dialogTips(ActInsuranceActivity.this, "投保错误", error);
                        } else {
                            // A successful reply either carries unPayID, which opens the payment
                            // screen and signals other screens to refresh, or a url and referer
                            // pair for a web payment page; anything else is reported as an error.
                            if (response.has("unPayID")) {
                                long unPayId = response.get("unPayID").getAsLong();

                                Bundler.insurancePayActivity(unPayId, activityId).start(ActInsuranceActivity.this);
                                BusProvider.getDefault().post(new BusEvent.InsuranceRefreshEvent());
                            } else if (response.has("url") && response.has("referer")) {
                                String url = response.get("url").getAsString();
                                String referer = response.get("referer").getAsString();
                                if (StringUtils.isEmpty(url) || StringUtils.isEmpty(referer)) {
                                    UIHelper.dialogTips(ActInsuranceActivity.this, "URL错误，请重试。");
                                } else {
                                    UIHelper.startJinJuWeb(ActInsuranceActivity.this, url, referer);
                                }
                            } else {
                                UIHelper.dialogTips(ActInsuranceActivity.this, "发生错误，请重试。");
                            }
                        }
                    }
                });
    }

    private void showDateDialog() {
        // The start date may range from 24 hours to 90 days after now; 3600000 ms is one hour.
        long minTime = System.currentTimeMillis() + (3600000L * 24);
        long maxTime = System.currentTimeMillis() + (3600000L * 24 * 90);

        PopupDateTimeDialog iOSDateTimePicker = new PopupDateTimeDialog(this);
        iOSDateTimePicker.setTitle("");
        iOSDateTimePicker.setInitTime(startTime);
        iOSDateTimePicker.setMinTime(minTime);
        iOSDateTimePicker.setMaxTime(maxTime);
        iOSDateTimePicker.setCallback(new PopupDateTimeDialog.CallBack() {
            @Override
            public void onDateChange(long dateTime) {
                startTime = dateTime;
                hvh.tv_insurance_date.setText(DateTimeUtils.timeT17(startTime));
            }
        });
        iOSDateTimePicker.showPopupWindow(android.R.id.content);
    }

    private void showDayNumDialog() {
        final DayNumberPicker dayNumDialog = new DayNumberPicker(this);
        if (info == null) {
            dayNumDialog.setMinAndMax(1, 8);
        } else {
            dayNumDialog.setMinAndMax(info.minDays, info.maxDays);
        }
        dayNumDialog.setNum(dayNum);
        dayNumDialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
            @Override
            public void onDismissPopup() {
                dayNum = dayNumDialog.getNum();
                hvh.tv_insurance_day_num.setText(String.valueOf(dayNum));
                updatePayMoney();
            }
        });
        dayNumDialog.showPopupWindow();
    }

    private void showDayNumDialog1() {
        // The period list is only offered after holder info has loaded.
        if (info == null) {
            return;
        }

        final PopupListDialogWidget dialogWidget = new PopupListDialogWidget(this);
        dialogWidget.setMessageVisible(false);


        try {
            System.out.println("----0-----"+insuranceInfo.priceRuleList.size());
            System.out.println("----1-----"+insuranceInfo.priceRuleList.get(0).time);

        }catch (Exception e){
            System.out.println("----1-----"+"报错了");
        }

        dialogWidget.setTitle("投保天数");
        final List<String> options = new ArrayList<String>();
        // Options are the rules' time labels in list order, so a tapped index addresses the same
        // rule in priceRuleList.
        for (InsuranceInfo.PriceRule rule : insuranceInfo.priceRuleList) {
            options.add(rule.time);
        }
        String[] content = new String[options.size()];
        options.toArray(content);


        dialogWidget.setAdapter(content);

        dialogWidget.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject object) {
                String item = options.get(object.getWhat());
                // The tapped rule's period becomes dayNum and the price is recomputed for it.
                dayNum = insuranceInfo.priceRuleList.get(object.getWhat()).period;
                hvh.tv_insurance_day_num.setText(String.valueOf(item));
                updatePayMoney();
            }
        });
        dialogWidget.setHiddCancel();
        dialogWidget.showPopupWindow();
    }
}
