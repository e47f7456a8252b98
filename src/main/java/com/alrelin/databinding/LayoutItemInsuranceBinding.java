/*
 * Holds typed references to the eleven child views of the insurance item layout, whose root is a
 * LinearLayout. Both inflate methods turn the layout resource into a view tree and pass its root
 * to bind. bind looks up every child by id in a fixed order and hands them, with the cast root, to
 * the private constructor. Because the constructor is private and bind throws on the first id it
 * cannot find, every instance it returns has all fields set. Callers use the public fields and
 * getRoot().
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutItemInsuranceBinding implements ViewBinding {
    /**
     * The root of the inflated tree is private and exposed through getRoot(), which returns the
     * concrete LinearLayout type in place of the plain View of the ViewBinding interface.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and set once in the constructor, so it keeps the same view for
     * the life of the binding. The layout's views must match these declared types, or bind fails
     * with a ClassCastException when it assigns the lookup result.
     */
    @NonNull
    public final TextView btnBuyInsurance;

    @NonNull
    public final TextView btnCheckDetail;

    @NonNull
    public final ConstraintLayout flInsuranceCover;

    @NonNull
    public final NetImageView ivInsuranceCover;

    @NonNull
    public final TextView tvInsuranceLabel;

    @NonNull
    public final TextView tvInsurancePrice;

    @NonNull
    public final TextView tvInsuranceSale;

    @NonNull
    public final TextView tvInsuranceTag;

    @NonNull
    public final TextView tvInsuranceTitle;

    @NonNull
    public final TextView tvInsuranceType;

    @NonNull
    public final TextView tvOriginalPrice;

    /**
     * The constructor is private, so instances come only from bind, which has already checked that
     * every argument is non-null.
     */
    private LayoutItemInsuranceBinding(@NonNull LinearLayout rootView,
                                      @NonNull TextView btnBuyInsurance,
                                      @NonNull TextView btnCheckDetail,
                                      @NonNull ConstraintLayout flInsuranceCover,
                                      @NonNull NetImageView ivInsuranceCover,
                                      @NonNull TextView tvInsuranceLabel,
                                      @NonNull TextView tvInsurancePrice,
                                      @NonNull TextView tvInsuranceSale,
                                      @NonNull TextView tvInsuranceTag,
                                      @NonNull TextView tvInsuranceTitle,
                                      @NonNull TextView tvInsuranceType,
                                      @NonNull TextView tvOriginalPrice) {
        this.rootView = rootView;
        this.btnBuyInsurance = btnBuyInsurance;
        this.btnCheckDetail = btnCheckDetail;
        this.flInsuranceCover = flInsuranceCover;
        this.ivInsuranceCover = ivInsuranceCover;
        this.tvInsuranceLabel = tvInsuranceLabel;
        this.tvInsurancePrice = tvInsurancePrice;
        this.tvInsuranceSale = tvInsuranceSale;
        this.tvInsuranceTag = tvInsuranceTag;
        this.tvInsuranceTitle = tvInsuranceTitle;
        this.tvInsuranceType = tvInsuranceType;
        this.tvOriginalPrice = tvOriginalPrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, any layout_ attributes on the XML root have no container to be resolved
        // against. Use the three-argument form when the parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. false stops
        // it from attaching, because attaching here would make inflate return the parent rather
        // than the item root that bind needs.
        View root = inflater.inflate(R.layout.layout_item_insurance, parent, false);
        // If attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemInsuranceBinding bind(@NonNull View rootView) {
        // id is declared outside the block so that after a break it still holds the id whose
        // lookup returned null.
        int id;
        // The labelled block gives all failures one exit: each null lookup breaks out to the throw
        // below, and only the path where all eleven views are found reaches the return.
        missingId:
        {
            // Lookups stop at the first absent view, so only one missing id is reported even when
            // several are absent.
            id = R.id.btn_buy_insurance;
            TextView btnBuyInsurance = ViewBindings.findChildViewById(rootView, id);
            if (btnBuyInsurance == null) {
                break missingId;
            }

            id = R.id.btn_check_detail;
            TextView btnCheckDetail = ViewBindings.findChildViewById(rootView, id);
            if (btnCheckDetail == null) {
                break missingId;
            }

            id = R.id.fl_insurance_cover;
            ConstraintLayout flInsuranceCover = ViewBindings.findChildViewById(rootView, id);
            if (flInsuranceCover == null) {
                break missingId;
            }

            id = R.id.iv_insurance_cover;
            NetImageView ivInsuranceCover = ViewBindings.findChildViewById(rootView, id);
            if (ivInsuranceCover == null) {
                break missingId;
            }

            id = R.id.tv_insurance_label;
            TextView tvInsuranceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceLabel == null) {
                break missingId;
            }

            id = R.id.tv_insurance_price;
            TextView tvInsurancePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvInsurancePrice == null) {
                break missingId;
            }

            id = R.id.tv_insurance_sale;
            TextView tvInsuranceSale = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceSale == null) {
                break missingId;
            }

            id = R.id.tv_insurance_tag;
            TextView tvInsuranceTag = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceTag == null) {
                break missingId;
            }

            id = R.id.tv_insurance_title;
            TextView tvInsuranceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceTitle == null) {
                break missingId;
            }

            id = R.id.tv_insurance_type;
            TextView tvInsuranceType = ViewBindings.findChildViewById(rootView, id);
            if (tvInsuranceType == null) {
                break missingId;
            }

            id = R.id.tv_original_price;
            TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvOriginalPrice == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. A root of another type raises a
            // ClassCastException here, after all child lookups have succeeded.
            return new LayoutItemInsuranceBinding((LinearLayout) rootView, btnBuyInsurance,
                    btnCheckDetail, flInsuranceCover, ivInsuranceCover, tvInsuranceLabel,
                    tvInsurancePrice, tvInsuranceSale, tvInsuranceTag, tvInsuranceTitle,
                    tvInsuranceType, tvOriginalPrice);
        }
        // getResourceName gives the full name in package:type/entry form. For example, if
        // btn_buy_insurance is found but btn_check_detail is not, id still holds
        // R.id.btn_check_detail and the message ends with <package>:id/btn_check_detail.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller never receives a partly bound result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
