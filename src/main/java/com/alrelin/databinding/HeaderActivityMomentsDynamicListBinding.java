/*
 * Binds the views of the header_activity_moments_dynamic_list layout to typed final fields on a
 * RelativeLayout root. The inflate overloads build that layout and pass its root to bind. bind
 * looks up each required id in a fixed order and constructs the holder only when all are present.
 * A missing id ends the search at once and produces a NullPointerException carrying that id's
 * resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.HeadImageView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.RelativeLineLayout;

/**
 * Immutable: each reference is final and assigned once in the private constructor.
 */
public final class HeaderActivityMomentsDynamicListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Filled from id avatar. The lookup is typed to HeadImageView, so a different view class there
     * makes bind throw ClassCastException.
     */
    @NonNull
    public final HeadImageView avatar;

    @NonNull
    public final RelativeLayout btnPublish;

    /**
     * Typed as NetImageView by the lookup in bind, with the same ClassCastException rule for a
     * mismatched class.
     */
    @NonNull
    public final NetImageView cover;

    @NonNull
    public final ImageView icon;

    /**
     * Filled from id moments_personal_sign as an EmojiTextView; the layout must declare that
     * class, or a subclass, under this id.
     */
    @NonNull
    public final EmojiTextView momentsPersonalSign;

    @NonNull
    public final FrameLayout pic;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView tip;

    @NonNull
    public final RelativeLineLayout topLine;

    /**
     * Private, so only bind creates instances, and only after confirming every view is non-null.
     */
    private HeaderActivityMomentsDynamicListBinding(@NonNull RelativeLayout rootView,
                                                    @NonNull HeadImageView avatar, @NonNull RelativeLayout btnPublish,
                                                    @NonNull NetImageView cover, @NonNull ImageView icon,
                                                    @NonNull EmojiTextView momentsPersonalSign, @NonNull FrameLayout pic,
                                                    @NonNull TextView text1, @NonNull TextView tip,
                                                    @NonNull RelativeLineLayout topLine) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.btnPublish = btnPublish;
        this.cover = cover;
        this.icon = icon;
        this.momentsPersonalSign = momentsPersonalSign;
        this.pic = pic;
        this.text1 = text1;
        this.tip = tip;
        this.topLine = topLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the same RelativeLayout that bind was given, for as long as the binding lives.
        return rootView;
    }

    @NonNull
    public static HeaderActivityMomentsDynamicListBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's layout attributes are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeaderActivityMomentsDynamicListBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns this layout's root, which bind needs,
        // while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.header_activity_moments_dynamic_list, parent, false);
        if (attachToParent) {
            // Attaches as the last child of parent only when asked; otherwise the caller adds
            // getRoot() later.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeaderActivityMomentsDynamicListBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so its value survives a break and can be reported
        // below.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, and the first null skips all the rest.
            id = R.id.avatar;
            HeadImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            id = R.id.btn_publish;
            RelativeLayout btnPublish = ViewBindings.findChildViewById(rootView, id);
            if (btnPublish == null) {
                break missingId;
            }

            id = R.id.cover;
            NetImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) {
                break missingId;
            }

            // Looked up as a plain ImageView, so any ImageView subclass under id icon is accepted.
            id = R.id.icon;
            ImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.moments_personal_sign;
            EmojiTextView momentsPersonalSign = ViewBindings.findChildViewById(rootView, id);
            if (momentsPersonalSign == null) {
                break missingId;
            }

            id = R.id.pic;
            FrameLayout pic = ViewBindings.findChildViewById(rootView, id);
            if (pic == null) {
                break missingId;
            }

            id = R.id.text1;
            TextView text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }

            id = R.id.tip;
            TextView tip = ViewBindings.findChildViewById(rootView, id);
            if (tip == null) {
                break missingId;
            }

            id = R.id.topLine;
            RelativeLineLayout topLine = ViewBindings.findChildViewById(rootView, id);
            if (topLine == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a
            // RelativeLayout, even when every child was found.
            return new HeaderActivityMomentsDynamicListBinding((RelativeLayout) rootView, avatar,
                    btnPublish, cover, icon, momentsPersonalSign, pic, text1, tip, topLine);
        }
        // For example, if pic is absent after avatar through moments_personal_sign are found, id
        // holds R.id.pic, and getResourceName returns its package:id/pic name.
        String missingId = rootView.getResources().getResourceName(id);
        // The failure is raised as NullPointerException at bind time, so callers that need to
        // tolerate a missing view must catch it here.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
