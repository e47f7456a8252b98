/*
 * Binds the binding_club_item row: a LinearLayout root holding a check box, a badge image, badge
 * text, two title texts and a RelativeLayout. inflate builds the tree and passes its root to bind.
 * bind resolves each child by id in field order and throws NullPointerException naming the first
 * missing id. llBindingClub is not looked up; it is the root itself, so it and getRoot return the
 * same object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class BindingClubItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox cbBindingClub;

    @NonNull
    public final ImageView ivBindingClubUserBadge;

    /**
     * Same LinearLayout as rootView; bind takes it from a cast of the root, so it can never be
     * reported missing.
     */
    @NonNull
    public final LinearLayout llBindingClub;

    @NonNull
    public final RelativeLayout rlBindingClub;

    @NonNull
    public final TextView tvBindingClubTitle;

    @NonNull
    public final TextView tvBindingClubTitleLonely;

    @NonNull
    public final TextView tvBindingClubUserBadge;

    private BindingClubItemBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox cbBindingClub, @NonNull ImageView ivBindingClubUserBadge,
            @NonNull LinearLayout llBindingClub, @NonNull RelativeLayout rlBindingClub,
            @NonNull TextView tvBindingClubTitle, @NonNull TextView tvBindingClubTitleLonely,
            @NonNull TextView tvBindingClubUserBadge) {
        this.rootView = rootView;
        this.cbBindingClub = cbBindingClub;
        this.ivBindingClubUserBadge = ivBindingClubUserBadge;
        this.llBindingClub = llBindingClub;
        this.rlBindingClub = rlBindingClub;
        this.tvBindingClubTitle = tvBindingClubTitle;
        this.tvBindingClubTitleLonely = tvBindingClubTitleLonely;
        this.tvBindingClubUserBadge = tvBindingClubUserBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BindingClubItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BindingClubItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout parameters; attaching happens after inflation and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.binding_club_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BindingClubItemBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            id = R.id.cb_binding_club;
            CheckBox cbBindingClub = ViewBindings.findChildViewById(rootView, id);
            if (cbBindingClub == null) {
                break missingId;
            }

            id = R.id.iv_binding_club_user_badge;
            ImageView ivBindingClubUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (ivBindingClubUserBadge == null) {
                break missingId;
            }

            // This cast sits between lookups, so a root that is not a LinearLayout passes the
            // first two checks and then throws ClassCastException. id is left unchanged here,
            // because this step never breaks to the error path.
            LinearLayout llBindingClub = (LinearLayout) rootView;

            id = R.id.rl_binding_club;
            RelativeLayout rlBindingClub = ViewBindings.findChildViewById(rootView, id);
            if (rlBindingClub == null) {
                break missingId;
            }

            id = R.id.tv_binding_club_title;
            TextView tvBindingClubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBindingClubTitle == null) {
                break missingId;
            }

            id = R.id.tv_binding_club_title_lonely;
            TextView tvBindingClubTitleLonely = ViewBindings.findChildViewById(rootView, id);
            if (tvBindingClubTitleLonely == null) {
                break missingId;
            }

            id = R.id.tv_binding_club_user_badge;
            TextView tvBindingClubUserBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBindingClubUserBadge == null) {
                break missingId;
            }

            // Arguments follow field order, and the root appears twice: cast as rootView, and as
            // llBindingClub from the earlier cast.
            return new BindingClubItemBinding((LinearLayout) rootView, cbBindingClub,
                    ivBindingClubUserBadge, llBindingClub, rlBindingClub, tvBindingClubTitle,
                    tvBindingClubTitleLonely, tvBindingClubUserBadge);
        }
        // If cb_binding_club and iv_binding_club_user_badge resolve but rl_binding_club does not,
        // id is R.id.rl_binding_club here. The message names that entry, and the three later ids
        // are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
