/*
 * Binds the include_me_header layout, whose root is a RelativeLayout, to typed fields that include
 * a nested binding. inflate creates the tree detached and optionally adds it to a parent. bind
 * finds fifteen views under the root, hands the include_count view to
 * IncludeCountLayoutBinding.bind, and builds the instance from the results. getRoot returns the
 * root already typed as a RelativeLayout.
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
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

/**
 * Every field is final and set once in the private constructor, so an instance keeps referring to
 * the views found during the bind that created it.
 */
public final class IncludeMeHeaderBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetImageView cover;

    @NonNull
    public final LinearLayout flTadayStep;

    /**
     * Holds a nested binding built from the view with id include_count, not that view itself.
     */
    @NonNull
    public final IncludeCountLayoutBinding includeCount;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final ImageView ivGender;

    @NonNull
    public final ImageView ivWeather;

    @NonNull
    public final LinearLayout llWeather;

    @NonNull
    public final RelativeLayout rlInfo;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvLocationWeather;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPm25;

    @NonNull
    public final TextView tvTadayStep;

    @NonNull
    public final TextView tvWjnum;

    /**
     * A plain View, so callers cast it for any widget-specific calls.
     */
    @NonNull
    public final View viewStatus;

    private IncludeMeHeaderBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView cover,
            @NonNull LinearLayout flTadayStep, @NonNull IncludeCountLayoutBinding includeCount,
            @NonNull CircleImageView ivAvatar, @NonNull ImageView ivGender,
            @NonNull ImageView ivWeather, @NonNull LinearLayout llWeather,
            @NonNull RelativeLayout rlInfo, @NonNull TextView tvInfo,
            @NonNull TextView tvLocationWeather, @NonNull TextView tvName, @NonNull TextView tvPm25,
            @NonNull TextView tvTadayStep, @NonNull TextView tvWjnum, @NonNull View viewStatus) {
        this.rootView = rootView;
        this.cover = cover;
        this.flTadayStep = flTadayStep;
        this.includeCount = includeCount;
        this.ivAvatar = ivAvatar;
        this.ivGender = ivGender;
        this.ivWeather = ivWeather;
        this.llWeather = llWeather;
        this.rlInfo = rlInfo;
        this.tvInfo = tvInfo;
        this.tvLocationWeather = tvLocationWeather;
        this.tvName = tvName;
        this.tvPm25 = tvPm25;
        this.tvTadayStep = tvTadayStep;
        this.tvWjnum = tvWjnum;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Yields a detached root without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeMeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach set to false and then added by addView only when asked, so
        // the returned root is the layout's own RelativeLayout in both cases; attachToParent set
        // to true needs a non-null parent.
        View root = inflater.inflate(R.layout.include_me_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeMeHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is written before each search, so a break leaves the missing view's id behind; for
        // example, with cover found and fl_taday_step absent, the message names fl_taday_step.
        missingId: {
            id = R.id.cover;
            NetImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            id = R.id.fl_taday_step;
            LinearLayout flTadayStep = ViewBindings.findChildViewById(rootView, id);
            if (flTadayStep == null) {
                break missingId;
            }

            id = R.id.include_count;
            // Looked up as a plain View, since only the nested binding below uses it.
            View includeCount = ViewBindings.findChildViewById(rootView, id);
            if (includeCount == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so a failure inside it surfaces even when later
            // views such as iv_avatar are also missing; anything it throws passes straight out of
            // this method, not through the missing-id path.
            IncludeCountLayoutBinding binding_includeCount = IncludeCountLayoutBinding.bind(includeCount);

            id = R.id.iv_avatar;
            CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_gender;
            ImageView ivGender = ViewBindings.findChildViewById(rootView, id);
            if (ivGender == null) {
                break missingId;
            }

            id = R.id.iv_weather;
            ImageView ivWeather = ViewBindings.findChildViewById(rootView, id);
            if (ivWeather == null) {
                break missingId;
            }

            id = R.id.ll_weather;
            LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
            if (llWeather == null) {
                break missingId;
            }

            id = R.id.rl_info;
            RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_location_weather;
            TextView tvLocationWeather = ViewBindings.findChildViewById(rootView, id);
            if (tvLocationWeather == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pm2_5;
            TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
            if (tvPm25 == null) {
                break missingId;
            }

            id = R.id.tv_taday_step;
            TextView tvTadayStep = ViewBindings.findChildViewById(rootView, id);
            if (tvTadayStep == null) {
                break missingId;
            }

            id = R.id.tv_wjnum;
            TextView tvWjnum = ViewBindings.findChildViewById(rootView, id);
            if (tvWjnum == null) {
                break missingId;
            }

            // view_status is the last lookup; reaching the return below means all fifteen views
            // were found.
            id = R.id.view_status;
            View viewStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewStatus == null) {
                break missingId;
            }

            // The cast makes a root that is not a RelativeLayout fail with ClassCastException, but
            // only after all lookups and the nested bind have succeeded.
            return new IncludeMeHeaderBinding((RelativeLayout) rootView, cover, flTadayStep,
                    binding_includeCount, ivAvatar, ivGender, ivWeather, llWeather, rlInfo, tvInfo,
                    tvLocationWeather, tvName, tvPm25, tvTadayStep, tvWjnum, viewStatus);
        }
        // getResourceName builds the package:type/entry name for the message and throws
        // Resources.NotFoundException for an id these Resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
