/*
 * Binds the speed match item: a RelativeLayout root with a CircleImageView, a LinearLayout and
 * four TextViews. Both inflate methods end in bind, which looks up the six ids in field order.
 * bind returns a binding with every reference set, or throws a NullPointerException naming the
 * first id it cannot find. The mileage match item has the same children, except that tvSportTime
 * here stands where that item has tvUserMileage.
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

public final class LayoutItemSpeedMatchBinding implements ViewBinding {
    /**
     * The root is private; getRoot() returns it as a RelativeLayout so callers need no cast.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleImageView ivUserIcon;

    @NonNull
    public final LinearLayout llUserRank;

    /**
     * tvSportTime is required like the others, so a layout without tv_sport_time fails in bind.
     */
    @NonNull
    public final TextView tvSportTime;

    @NonNull
    public final TextView tvUserAddress;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvUserRank;

    private LayoutItemSpeedMatchBinding(@NonNull RelativeLayout rootView,
                                       @NonNull CircleImageView ivUserIcon,
                                       @NonNull LinearLayout llUserRank,
                                       @NonNull TextView tvSportTime,
                                       @NonNull TextView tvUserAddress,
                                       @NonNull TextView tvUserName,
                                       @NonNull TextView tvUserRank) {
        this.rootView = rootView;
        this.ivUserIcon = ivUserIcon;
        this.llUserRank = llUserRank;
        this.tvSportTime = tvSportTime;
        this.tvUserAddress = tvUserAddress;
        this.tvUserName = tvUserName;
        this.tvUserRank = tvUserRank;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemSpeedMatchBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes are not applied until some container
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemSpeedMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching, so the returned view is the item root that bind
        // expects, even when the parent is given.
        View root = inflater.inflate(R.layout.layout_item_speed_match, parent, false);
        // addView is called only on request. A null parent with attachToParent true throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemSpeedMatchBinding bind(@NonNull View rootView) {
        // id is declared outside the labelled block so that its last value survives the break and
        // names the failed lookup.
        int id;
        // Any null lookup breaks out of this block to the throw. Only a full set of six views
        // reaches the return.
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

            id = R.id.tv_sport_time;
            TextView tvSportTime = ViewBindings.findChildViewById(rootView, id);
            if (tvSportTime == null) {
                break missingId;
            }

            id = R.id.tv_user_address;
            TextView tvUserAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvUserAddress == null) {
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

            // The RelativeLayout cast is checked here, after the children are found, and raises a
            // ClassCastException for any other root type.
            return new LayoutItemSpeedMatchBinding((RelativeLayout) rootView, ivUserIcon, llUserRank,
                    tvSportTime, tvUserAddress, tvUserName, tvUserRank);
        }
        // Example: if the first five lookups succeed and tv_user_rank fails, id is
        // R.id.tv_user_rank and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
