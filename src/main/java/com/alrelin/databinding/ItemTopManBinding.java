/*
 * Binds the item_top_man layout to ten typed view references under a RelativeLayout root. Both
 * inflate overloads inflate the layout and delegate to bind, which checks each required id in
 * turn. bind either builds the instance with all ten views or throws, naming the first id it could
 * not find. Each instance is an immutable holder, and all lookups happen once, in bind.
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

public final class ItemTopManBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final ImageView ivBg;
    @NonNull
    public final ImageView ivYinhao;
    /**
     * Typed as RelativeLayout; bind assigns its lookup result to this type, so a layout element of
     * another class with this id fails with a ClassCastException.
     */
    @NonNull
    public final RelativeLayout llBottom;
    @NonNull
    public final LinearLayout llTags;
    @NonNull
    public final NetImageView nivCoverPage;
    @NonNull
    public final RelativeLayout rlRight;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvManName;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvZan;

    /**
     * Private, because bind is the only caller and it passes only non-null views.
     */
    private ItemTopManBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBg,
            @NonNull ImageView ivYinhao, @NonNull RelativeLayout llBottom,
            @NonNull LinearLayout llTags, @NonNull NetImageView nivCoverPage,
            @NonNull RelativeLayout rlRight, @NonNull TextView tvComment,
            @NonNull TextView tvManName, @NonNull TextView tvTitle, @NonNull TextView tvZan) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivYinhao = ivYinhao;
        this.llBottom = llBottom;
        this.llTags = llTags;
        this.nivCoverPage = nivCoverPage;
        this.rlRight = rlRight;
        this.tvComment = tvComment;
        this.tvManName = tvManName;
        this.tvTitle = tvTitle;
        this.tvZan = tvZan;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attaching; the caller must add the returned
     * root to a container.
     */
    @NonNull
    public static ItemTopManBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopManBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used here only for the root's layout params; attaching happens below and needs
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_top_man, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a RelativeLayout for the final cast; child views are matched by id anywhere
     * below it.
     */
    @NonNull
    public static ItemTopManBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Example: if iv_bg and iv_yinhao are found but ll_bottom is absent, id equals
        // R.id.ll_bottom when the break runs, so the message names ll_bottom even if tv_zan is
        // missing too.
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_yinhao;
            ImageView ivYinhao = ViewBindings.findChildViewById(rootView, id);
            if (ivYinhao == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            RelativeLayout llBottom = ViewBindings.findChildViewById(rootView, id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_tags;
            LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
            if (llTags == null) {
                break missingId;
            }

            id = R.id.niv_cover_page;
            NetImageView nivCoverPage = ViewBindings.findChildViewById(rootView, id);
            if (nivCoverPage == null) {
                break missingId;
            }

            id = R.id.rl_right;
            RelativeLayout rlRight = ViewBindings.findChildViewById(rootView, id);
            if (rlRight == null) {
                break missingId;
            }

            id = R.id.tv_comment;
            TextView tvComment = ViewBindings.findChildViewById(rootView, id);
            if (tvComment == null) {
                break missingId;
            }

            id = R.id.tv_man_name;
            TextView tvManName = ViewBindings.findChildViewById(rootView, id);
            if (tvManName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_zan;
            TextView tvZan = ViewBindings.findChildViewById(rootView, id);
            if (tvZan == null) {
                break missingId;
            }

            // Runs only after all ten checks have passed, so no argument is null.
            return new ItemTopManBinding((RelativeLayout) rootView, ivBg, ivYinhao, llBottom,
                    llTags, nivCoverPage, rlRight, tvComment, tvManName, tvTitle, tvZan);
        }
        // Throws NullPointerException rather than returning null, so callers never receive a
        // partly bound instance.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
