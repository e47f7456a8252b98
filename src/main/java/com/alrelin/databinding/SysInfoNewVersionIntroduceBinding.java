/*
 * Binds the sys_info_new_version_introduce layout: a FrameLayout root holding a NetImageView cover
 * and four TextViews, exposed as public final fields so callers skip findViewById. Every inflate
 * call ends in bind, so a layout missing any child fails with a NullPointerException at inflation
 * time. A root of another type fails the cast to FrameLayout instead.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class SysInfoNewVersionIntroduceBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final NetImageView nivCover;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    private SysInfoNewVersionIntroduceBinding(@NonNull FrameLayout rootView,
            @NonNull NetImageView nivCover, @NonNull TextView tvDesc, @NonNull TextView tvMore,
            @NonNull TextView tvTime, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.nivCover = nivCover;
        this.tvDesc = tvDesc;
        this.tvMore = tvMore;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysInfoNewVersionIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater ignores the root's layout_ attributes, since there is no
        // container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysInfoNewVersionIntroduceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root, not parent, and attaching
        // is done by hand below; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sys_info_new_version_introduce, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysInfoNewVersionIntroduceBinding bind(@NonNull View rootView) {
        // id holds the ID of the lookup in progress, so after a break it names the first child
        // that was not found.
        int id;
        // Each null lookup breaks past the return to the error path; lookups run in field order,
        // so only the first missing view is reported.
        missingId: {
            id = R.id.niv_cover;
            NetImageView nivCover = ViewBindings.findChildViewById(rootView, id);
            if (nivCover == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new SysInfoNewVersionIntroduceBinding((FrameLayout) rootView, nivCover, tvDesc,
                    tvMore, tvTime, tvTitle);
        }
        // Example: if tv_more is absent, id still holds R.id.tv_more and the message ends with its
        // full resource name, such as "...:id/tv_more".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
