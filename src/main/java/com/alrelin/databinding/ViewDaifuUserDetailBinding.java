/*
 * Binds the view_daifu_user_detail layout, a ConstraintLayout root with five required TextViews,
 * to final fields. inflate builds the tree and hands its root to bind. bind looks up the five
 * children in a fixed order and constructs the binding only when all five exist, so none of its
 * fields is ever null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * <p>
 * View Binding 类，用于直接访问布局中的 View。
 */
public final class ViewDaifuUserDetailBinding implements ViewBinding {
    // 存放布局对象
    private final ConstraintLayout rootView;

    public final TextView textActTicketName;
    public final TextView textActTicketPrice;
    public final TextView textInsuranceTicketName;
    public final TextView textInsuranceTicketPrice;
    public final TextView textUser;

    // 初始化布局内所有 View
    private ViewDaifuUserDetailBinding(ConstraintLayout rootView, TextView textActTicketName,
            TextView textActTicketPrice, TextView textInsuranceTicketName, TextView textInsuranceTicketPrice,
            TextView textUser) {
        this.rootView = rootView;
        this.textActTicketName = textActTicketName;
        this.textActTicketPrice = textActTicketPrice;
        this.textInsuranceTicketName = textInsuranceTicketName;
        this.textInsuranceTicketPrice = textInsuranceTicketPrice;
        this.textUser = textUser;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the layout_* attributes of the layout's root are not resolved, and the result
     * stays detached until the caller adds getRoot() somewhere.
     */
    public static ViewDaifuUserDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }


    /**
     * The inflater is never asked to attach, so the returned root is the layout's own view rather
     * than parent. The manual addView runs only when attachToParent is true and needs a non-null
     * parent.
     */
    public static ViewDaifuUserDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_daifu_user_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }


    // 依次查找必需的子 View，缺失时抛出带资源名的异常
    public static ViewDaifuUserDetailBinding bind(View rootView) {
        // id is reassigned before each of the five lookups, so after a break it holds the first
        // absent ID in the order act ticket name, act ticket price, insurance ticket name,
        // insurance ticket price, user.
        int id;
        missingId: {
            id = R.id.text_act_ticket_name;
            // A view with this ID that is not a TextView throws ClassCastException on assignment
            // instead of the missing-view exception.
            TextView textActTicketName = ViewBindings.findChildViewById(rootView, id);
            if (textActTicketName == null) {
                break missingId;
            }

            id = R.id.text_act_ticket_price;
            TextView textActTicketPrice = ViewBindings.findChildViewById(rootView, id);
            if (textActTicketPrice == null) {
                break missingId;
            }

            id = R.id.text_insurance_ticket_name;
            TextView textInsuranceTicketName = ViewBindings.findChildViewById(rootView, id);
            if (textInsuranceTicketName == null) {
                break missingId;
            }

            id = R.id.text_insurance_ticket_price;
            TextView textInsuranceTicketPrice = ViewBindings.findChildViewById(rootView, id);
            if (textInsuranceTicketPrice == null) {
                break missingId;
            }

            id = R.id.text_user;
            TextView textUser = ViewBindings.findChildViewById(rootView, id);
            if (textUser == null) {
                break missingId;
            }
            // All five lookups returned non-null to reach this point. The ConstraintLayout cast
            // happens here, after the children are checked.
            return new ViewDaifuUserDetailBinding((ConstraintLayout) rootView, textActTicketName, textActTicketPrice,
                    textInsuranceTicketName, textInsuranceTicketPrice, textUser);
        }
        // Example: with text_insurance_ticket_name and text_user both absent, the break comes at
        // the third lookup, id equals R.id.text_insurance_ticket_name, and the message ends in
        // id/text_insurance_ticket_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
