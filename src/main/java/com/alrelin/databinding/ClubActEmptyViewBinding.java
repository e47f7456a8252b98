/*
 * Binds the club_act_empty_view layout: a NestedScrollView root containing a button, an inner
 * LinearLayout, an image and a tip text. inflate creates the tree, attaching it to a parent only
 * when asked, and hands the root to bind. bind resolves the four children by id under the root and
 * stops at the first absent one with a NullPointerException that names it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubActEmptyViewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnWriteArticle;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final ImageView ivPhoto;

    @NonNull
    public final TextView tvTip;

    private ClubActEmptyViewBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnWriteArticle, @NonNull LinearLayout emptyView,
            @NonNull ImageView ivPhoto, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnWriteArticle = btnWriteArticle;
        this.emptyView = emptyView;
        this.ivPhoto = ivPhoto;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubActEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubActEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent's layout parameters; with
        // attachToParent true, parent must be non-null for the addView below.
        View root = inflater.inflate(R.layout.club_act_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubActEmptyViewBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            // btn_write_article, empty_view and tv_tip are also looked up by
            // ClubAlbumEmptyViewBinding. The R.id constants are the same, but each binding
            // searches only below the root it is given.
            id = R.id.btn_write_article;
            Button btnWriteArticle = ViewBindings.findChildViewById(rootView, id);
            if (btnWriteArticle == null) {
                break missingId;
            }

            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.iv_photo;
            ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
            if (ivPhoto == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root must be a NestedScrollView; any other type throws ClassCastException here,
            // after all four children were found.
            return new ClubActEmptyViewBinding((NestedScrollView) rootView, btnWriteArticle,
                    emptyView, ivPhoto, tvTip);
        }
        // If the button, inner layout and image resolve but tv_tip does not, id is R.id.tv_tip
        // here, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
