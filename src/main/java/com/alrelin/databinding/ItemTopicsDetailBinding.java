/*
 * Binds the item_topics_detail layout to eleven typed child views under a RelativeLayout root,
 * including three separate NetImageView slots. Every instance comes from bind, called directly or
 * through either inflate overload. bind resolves ids in declaration order and stops at the first
 * one missing, throwing with that id's resource name. Every field is final, so a built instance
 * exposes the same view objects for its whole life.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemTopicsDetailBinding implements ViewBinding {
    /**
     * Same object as the view passed to bind; getRoot returns it as a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final LinearLayout llImg;
    @NonNull
    public final LinearLayout llTags;
    /**
     * The three image slots are distinct fields, each with its own id; bind requires all three, so
     * a layout with fewer of these image views cannot be bound.
     */
    @NonNull
    public final NetImageView nivTopicsDetailImg1;
    @NonNull
    public final NetImageView nivTopicsDetailImg2;
    @NonNull
    public final NetImageView nivTopicsDetailImg3;
    @NonNull
    public final TextView tvHasread;
    @NonNull
    public final TextView tvHasreadCount;
    @NonNull
    public final TextView tvTopicsDetailTitle;
    @NonNull
    public final TextView tvZan;
    @NonNull
    public final TextView tvZanCount;

    /**
     * Arguments arrive from bind already null-checked; the constructor does no validation of its
     * own.
     */
    private ItemTopicsDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivType,
            @NonNull LinearLayout llImg, @NonNull LinearLayout llTags,
            @NonNull NetImageView nivTopicsDetailImg1, @NonNull NetImageView nivTopicsDetailImg2,
            @NonNull NetImageView nivTopicsDetailImg3, @NonNull TextView tvHasread,
            @NonNull TextView tvHasreadCount, @NonNull TextView tvTopicsDetailTitle,
            @NonNull TextView tvZan, @NonNull TextView tvZanCount) {
        this.rootView = rootView;
        this.ivType = ivType;
        this.llImg = llImg;
        this.llTags = llTags;
        this.nivTopicsDetailImg1 = nivTopicsDetailImg1;
        this.nivTopicsDetailImg2 = nivTopicsDetailImg2;
        this.nivTopicsDetailImg3 = nivTopicsDetailImg3;
        this.tvHasread = tvHasread;
        this.tvHasreadCount = tvHasreadCount;
        this.tvTopicsDetailTitle = tvTopicsDetailTitle;
        this.tvZan = tvZan;
        this.tvZanCount = tvZanCount;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attach, so the caller is responsible for adding the root
     * to a container.
     */
    @NonNull
    public static ItemTopicsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicsDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching gives the root parent-specific layout params,
        // and the explicit addView attaches it only when asked. attachToParent set to true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_topics_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * If the root is not a RelativeLayout, this throws ClassCastException at the return, after all
     * the lookups have run.
     */
    @NonNull
    public static ItemTopicsDetailBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Example: with iv_type, ll_img and ll_tags present but niv_topics_detail_img2 absent, id
        // is R.id.niv_topics_detail_img2 at the break. The message names it even if img3 or the
        // text views are also missing.
        missingId: {
            id = R.id.iv_type;
            ImageView ivType = ViewBindings.findChildViewById(rootView, id);
            if (ivType == null) {
                break missingId;
            }

            id = R.id.ll_img;
            LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
            if (llImg == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.niv_topics_detail_img1;
            NetImageView nivTopicsDetailImg1 = ViewBindings.findChildViewById(rootView, id);
            if (nivTopicsDetailImg1 == null) {
                break missingId;
            }

            id = R.id.niv_topics_detail_img2;
            NetImageView nivTopicsDetailImg2 = ViewBindings.findChildViewById(rootView, id);
            if (nivTopicsDetailImg2 == null) {
                break missingId;
            }

            id = R.id.niv_topics_detail_img3;
            NetImageView nivTopicsDetailImg3 = ViewBindings.findChildViewById(rootView, id);
            if (nivTopicsDetailImg3 == null) {
                break missingId;
            }

            id = R.id.tv_hasread;
            TextView tvHasread = ViewBindings.findChildViewById(rootView, id);
            if (tvHasread == null) {
                break missingId;
            }

            id = R.id.tv_hasread_count;
            TextView tvHasreadCount = ViewBindings.findChildViewById(rootView, id);
            if (tvHasreadCount == null) {
                break missingId;
            }

            id = R.id.tv_topics_detail_title;
            TextView tvTopicsDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicsDetailTitle == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            TextView tvZan = ViewBindings.findChildViewById(rootView, id);
            if (tvZan == null) {
                break missingId;
            }

            id = R.id.tv_zan_count;
            TextView tvZanCount = ViewBindings.findChildViewById(rootView, id);
            if (tvZanCount == null) {
                break missingId;
            }

            // Argument order mirrors the constructor; swapping two TextView arguments would still
            // compile but would bind the wrong views to the fields.
            return new ItemTopicsDetailBinding((RelativeLayout) rootView, ivType, llImg, llTags,
                    nivTopicsDetailImg1, nivTopicsDetailImg2, nivTopicsDetailImg3, tvHasread,
                    tvHasreadCount, tvTopicsDetailTitle, tvZan, tvZanCount);
        }
        // The name lookup runs only on failure, so a successful bind makes no resource-name call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
