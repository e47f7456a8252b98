/*
 * Binds the 20 child views of the layout_act_insurance_header layout, under a LinearLayout root,
 * to public final fields. A caller inflates through an inflate overload or supplies an existing
 * root to bind. bind looks up each child in the same order as the fields are declared, casts it to
 * the field's type, and checks it for null. The first missing view ends the chain with a
 * NullPointerException naming that view's ID. When all are found, the constructor stores them, and
 * the instance shares no other state with anything.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutActInsuranceHeaderBinding implements ViewBinding {
    private final LinearLayout rootView;
    /**
     * The three btn fields are TextViews, not Button, because bind casts those elements to
     * TextView.
     */
    public final TextView btnCommonGroup;
    public final TextView btnCostGroup;
    public final TextView btnExpensesGroup;
    /**
     * Container views. rlPurchasedGroup and rlUnpurchasedGroup are typed LinearLayout despite
     * their rl prefix, and bind casts them to LinearLayout. Changing the element class for those
     * IDs in the layout therefore also requires changing these types and casts.
     */
    public final LinearLayout contentSelections;
    public final LinearLayout insuranceTip;
    /**
     * NetImageView is a project widget and is cast as such. A plain ImageView under this ID would
     * make bind throw ClassCastException.
     */
    public final NetImageView ivInsuranceLogo;
    /**
     * These four are RelativeLayouts, each cast as RelativeLayout in bind.
     */
    public final RelativeLayout rlInsuranceDate;
    public final RelativeLayout rlInsuranceDayNum;
    public final RelativeLayout rlInsuranceInfo;
    public final RelativeLayout rlPolicyHolder;
    public final LinearLayout rlPurchasedGroup;
    public final LinearLayout rlUnpurchasedGroup;
    /**
     * Eight TextViews. Together with the three btn fields they make eleven TextView parameters in
     * the constructor.
     */
    public final TextView tvInsuranceDate;
    public final TextView tvInsuranceDayNum;
    public final TextView tvInsuranceType;
    public final TextView tvPolicyHolder;
    public final TextView tvSelectAll;
    public final TextView tvSelectCount;
    public final TextView tvWeigou1;
    public final TextView tvYigou2;

    /**
     * Takes 21 references: the root plus 20 children, 11 of them TextViews, 4 LinearLayouts, 4
     * RelativeLayouts and 1 NetImageView. Many of them share a type, so argument order is the only
     * thing tying a view to its field. Private, so bind is the only caller.
     */
    private LayoutActInsuranceHeaderBinding(LinearLayout rootView, TextView btnCommonGroup, TextView btnCostGroup, TextView btnExpensesGroup, LinearLayout contentSelections, LinearLayout insuranceTip, NetImageView ivInsuranceLogo, RelativeLayout rlInsuranceDate, RelativeLayout rlInsuranceDayNum, RelativeLayout rlInsuranceInfo, RelativeLayout rlPolicyHolder, LinearLayout rlPurchasedGroup, LinearLayout rlUnpurchasedGroup, TextView tvInsuranceDate, TextView tvInsuranceDayNum, TextView tvInsuranceType, TextView tvPolicyHolder, TextView tvSelectAll, TextView tvSelectCount, TextView tvWeigou1, TextView tvYigou2) {
        this.rootView = rootView;
        this.btnCommonGroup = btnCommonGroup;
        this.btnCostGroup = btnCostGroup;
        this.btnExpensesGroup = btnExpensesGroup;
        this.contentSelections = contentSelections;
        this.insuranceTip = insuranceTip;
        this.ivInsuranceLogo = ivInsuranceLogo;
        this.rlInsuranceDate = rlInsuranceDate;
        this.rlInsuranceDayNum = rlInsuranceDayNum;
        this.rlInsuranceInfo = rlInsuranceInfo;
        this.rlPolicyHolder = rlPolicyHolder;
        this.rlPurchasedGroup = rlPurchasedGroup;
        this.rlUnpurchasedGroup = rlUnpurchasedGroup;
        this.tvInsuranceDate = tvInsuranceDate;
        this.tvInsuranceDayNum = tvInsuranceDayNum;
        this.tvInsuranceType = tvInsuranceType;
        this.tvPolicyHolder = tvPolicyHolder;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectCount = tvSelectCount;
        this.tvWeigou1 = tvWeigou1;
        this.tvYigou2 = tvYigou2;
    }

    /**
     * Returns the same LinearLayout that bind cast, which is the view callers add to a container
     * or set as content.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutActInsuranceHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the layout's own root comes back and is bound. Layout params
     * can still be generated from parent when it is non-null. attachToParent true requires a
     * non-null parent.
     */
    public static LayoutActInsuranceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_act_insurance_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each step first sets id to the next ID, then looks it up, then nests on a non-null result.
     * On a null result control drops out of every nested block to the throw, with id naming the
     * failed lookup. Example: if all children through tv_policy_holder are found but tv_select_all
     * is missing, 15 lookups succeed, id becomes R.id.tv_select_all, and tv_select_count,
     * tv_weigou1 and tv_yigou2 are never looked up.
     */
    public static LayoutActInsuranceHeaderBinding bind(View rootView) {
        int id = R.id.btn_common_group;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_common_group);
        if (textView != null) {
            id = R.id.btn_cost_group;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_cost_group);
            if (textView2 != null) {
                id = R.id.btn_expenses_group;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.btn_expenses_group);
                if (textView3 != null) {
                    id = R.id.content_selections;
                    // Each cast is applied before the null check. A view that exists under this ID
                    // but has another class raises ClassCastException instead of the missing-view
                    // message. A missing view yields null, which casts without error.
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.content_selections);
                    if (linearLayout != null) {
                        id = R.id.insurance_tip;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.insurance_tip);
                        if (linearLayout2 != null) {
                            id = R.id.iv_insurance_logo;
                            NetImageView netImageView = (NetImageView) ViewBindings.findChildViewById(rootView, R.id.iv_insurance_logo);
                            if (netImageView != null) {
                                id = R.id.rl_insurance_date;
                                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_insurance_date);
                                if (relativeLayout != null) {
                                    id = R.id.rl_insurance_day_num;
                                    RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_insurance_day_num);
                                    if (relativeLayout2 != null) {
                                        id = R.id.rl_insurance_info;
                                        RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_insurance_info);
                                        if (relativeLayout3 != null) {
                                            id = R.id.rl_policy_holder;
                                            RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.rl_policy_holder);
                                            if (relativeLayout4 != null) {
                                                id = R.id.rl_purchased_group;
                                                // Cast as LinearLayout, matching the
                                                // rlPurchasedGroup field type rather than the rl
                                                // prefix.
                                                LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_purchased_group);
                                                if (linearLayout3 != null) {
                                                    id = R.id.rl_unpurchased_group;
                                                    LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.rl_unpurchased_group);
                                                    if (linearLayout4 != null) {
                                                        id = R.id.tv_insurance_date;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_insurance_date);
                                                        if (textView4 != null) {
                                                            id = R.id.tv_insurance_day_num;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_insurance_day_num);
                                                            if (textView5 != null) {
                                                                id = R.id.tv_insurance_type;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_insurance_type);
                                                                if (textView6 != null) {
                                                                    id = R.id.tv_policy_holder;
                                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_policy_holder);
                                                                    if (textView7 != null) {
                                                                        id = R.id.tv_select_all;
                                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_all);
                                                                        if (textView8 != null) {
                                                                            id = R.id.tv_select_count;
                                                                            TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_select_count);
                                                                            if (textView9 != null) {
                                                                                id = R.id.tv_weigou1;
                                                                                TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_weigou1);
                                                                                if (textView10 != null) {
                                                                                    id = R.id.tv_yigou2;
                                                                                    TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_yigou2);
                                                                                    if (textView11 != null) {
                                                                                        // The argument order mirrors the constructor's
                                                                                        // parameter order; for example, textView4 through
                                                                                        // textView11 map to tvInsuranceDate through
                                                                                        // tvYigou2. The root cast throws ClassCastException
                                                                                        // if the root is not a LinearLayout.
                                                                                        return new LayoutActInsuranceHeaderBinding((LinearLayout) rootView, textView, textView2, textView3, linearLayout, linearLayout2, netImageView, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, linearLayout3, linearLayout4, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only the first missing ID is reported. If tv_select_all and tv_yigou2 are both absent,
        // the message names tv_select_all alone, because the chain stops there.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
