/*
 * Binds the ImageView and TextView of the layout_act_insurance_footer layout, under a LinearLayout
 * root, to typed fields. Both inflate paths end in bind, which looks up iv_agreement_check and
 * then tv_agreement. It returns an instance only when both are present.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class LayoutActInsuranceFooterBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ImageView ivAgreementCheck;
    public final TextView tvAgreement;

    private LayoutActInsuranceFooterBinding(LinearLayout rootView, ImageView ivAgreementCheck, TextView tvAgreement) {
        this.rootView = rootView;
        this.ivAgreementCheck = ivAgreementCheck;
        this.tvAgreement = tvAgreement;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static LayoutActInsuranceFooterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, so the layout's own root is returned and bound, and then attaches by hand
     * when asked. That path needs a non-null parent.
     */
    public static LayoutActInsuranceFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_act_insurance_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id tracks the lookup in progress. If iv_agreement_check is present but tv_agreement is not,
     * id has already become R.id.tv_agreement, and the message names it.
     */
    public static LayoutActInsuranceFooterBinding bind(View rootView) {
        int id = R.id.iv_agreement_check;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_agreement_check);
        if (imageView != null) {
            id = R.id.tv_agreement;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_agreement);
            if (textView != null) {
                return new LayoutActInsuranceFooterBinding((LinearLayout) rootView, imageView, textView);
            }
        }
        // Only the first missing view is reported, even when both are absent.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
