/*
 * Binds the mileage ranking item: a RelativeLayout root with a CircleImageView, a LinearLayout and
 * four TextViews. The one-argument inflate delegates to the three-argument one, which inflates
 * without attaching, adds the root to the parent if asked, and then calls bind. bind resolves the
 * six ids in declaration order and either returns a fully populated binding or throws on the first
 * id it cannot find. The speed match item has the same set of children, except that tvUserMileage
 * here stands where that item has tvSportTime.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;

public final class LayoutItemMileageMatchBinding implements ViewBinding {
    /**
     * The root is kept private and returned by getRoot() typed as RelativeLayout, so callers get
     * the concrete container without a cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivUserIcon;

    @NonNull
    public final LinearLayout llUserRank;

    @NonNull
    public final TextView tvUserAddress;

    @NonNull
    public final TextView tvUserMileage;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserRank;

    private LayoutItemMileageMatchBinding(@NonNull RelativeLayout rootView,
                                         @NonNull CircleImageView ivUserIcon,
                                         @NonNull LinearLayout llUserRank,
                                         @NonNull TextView tvUserAddress,
                                         @NonNull TextView tvUserMileage,
                                         @NonNull TextView tvUserName,
                                         @NonNull TextView tvUserRank) {
        this.rootView = rootView;
        this.ivUserIcon = ivUserIcon;
        this.llUserRank = llUserRank;
        this.tvUserAddress = tvUserAddress;
        this.tvUserMileage = tvUserMileage;
        this.tvUserName = tvUserName;
        this.tvUserRank = tvUserRank;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemMileageMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, layout_ attributes on the XML root have no container to be resolved
        // against, so the root's layout params come from whoever adds it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemMileageMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_item_mileage_match, parent, false);
        // Attaching after inflation lets bind receive the item root, whereas inflating with attach
        // set to true would return the parent. A null parent here throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemMileageMatchBinding bind(@NonNull View rootView) {
        // id holds the id of the current lookup, so the throw after the block can name whichever
        // lookup came back null.
        int id;
        // Each null result breaks to the throw. Only when all six views exist does control reach
        // the return inside the block.
        missingId:
        {
            id = R.id.iv_user_icon;
            CircleImageView ivUserIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivUserIcon == null) {
                break missingId;
            }

            id = R.id.ll_user_rank;
            LinearLayout llUserRank = ViewBindings.findChildViewById(rootView, id);
            if (llUserRank == null) {
                break missingId;
            }

            id = R.id.tv_user_address;
            TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddress == null) {
                break missingId;
            }

            id = R.id.tv_user_mileage;
            TextView tvUserMileage = ViewBindings.findChildViewById(rootView, id);
            if (tvUserMileage == null) {
                break missingId;
            }

            id = R.id.tv_user_name;
            TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tv_user_rank;
            TextView tvUserRank = ViewBindings.findChildViewById(rootView, id);
            if (tvUserRank == null) {
                break missingId;
            }

            // This return is reached only when all six lookups found a view. The cast assumes the
            // layout root is a RelativeLayout and raises a ClassCastException otherwise.
            return new LayoutItemMileageMatchBinding((RelativeLayout) rootView, ivUserIcon,
                    llUserRank, tvUserAddress, tvUserMileage, tvUserName, tvUserRank);
        }
        // Example: if iv_user_icon and ll_user_rank are found but tv_user_address is not, id is
        // R.id.tv_user_address and the message ends with that entry's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
