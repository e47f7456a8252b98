/*
 * Binds the item_topics_detail_head layout to its two required children, a LinearLayout and a
 * TextView, under a RelativeLayout root. The inflate overloads inflate the layout and hand its
 * root to bind. bind resolves both ids and throws, naming the missing one, instead of building a
 * partial instance.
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

public final class ItemTopicsDetailHeadBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Required like the other field: bind throws if no view with the ll_null id exists below the
     * root.
     */
    @NonNull
    public final LinearLayout llNull;
    @NonNull
    public final TextView tvHeaderDetailMsg;

    private ItemTopicsDetailHeadBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llNull, @NonNull TextView tvHeaderDetailMsg) {
        this.rootView = rootView;
        this.llNull = llNull;
        this.tvHeaderDetailMsg = tvHeaderDetailMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicsDetailHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicsDetailHeadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by addView after inflation; a true attachToParent with a null parent
        // throws there.
        View root = inflater.inflate(R.layout.item_topics_detail_head, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicsDetailHeadBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // If ll_null is found but tv_header_detail_msg is not, id holds R.id.tv_header_detail_msg
        // at the break, and that name appears in the message.
        missingId: {
            id = R.id.ll_null;
            LinearLayout llNull = ViewBindings.findChildViewById(rootView, id);
            if (llNull == null) {
                break missingId;
            }

            id = R.id.tv_header_detail_msg;
            TextView tvHeaderDetailMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderDetailMsg == null) {
                break missingId;
            }

            return new ItemTopicsDetailHeadBinding((RelativeLayout) rootView, llNull,
                    tvHeaderDetailMsg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Also thrown when both ids are missing, but then only ll_null is reported, since it is
        // checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
