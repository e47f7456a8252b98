/*
 * Binds the item_topics layout to four typed views under a RelativeLayout root: one NetImageView
 * and three TextViews. The inflate methods inflate the layout and pass its root to bind. bind
 * looks up each id in order and throws, naming the first id not found, instead of returning an
 * incomplete object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemTopicsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final NetImageView nivTopicsBg;
    @NonNull
    public final TextView tvGoDetail;
    @NonNull
    public final TextView tvTopicsSologan;
    @NonNull
    public final TextView tvTopicsTitle;

    private ItemTopicsBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView nivTopicsBg,
            @NonNull TextView tvGoDetail, @NonNull TextView tvTopicsSologan,
            @NonNull TextView tvTopicsTitle) {
        this.rootView = rootView;
        this.nivTopicsBg = nivTopicsBg;
        this.tvGoDetail = tvGoDetail;
        this.tvTopicsSologan = tvTopicsSologan;
        this.tvTopicsTitle = tvTopicsTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout params come from the layout alone and nothing
     * is attached.
     */
    @NonNull
    public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because attaching is separate from inflation, bind can still throw after the root has
        // been added when attachToParent is true; a null parent with true throws at addView.
        View root = inflater.inflate(R.layout.item_topics, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicsBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Example: if niv_topics_bg and tv_go_detail exist but tv_topics_sologan does not, the
        // break leaves id at R.id.tv_topics_sologan, and tv_topics_title is never looked up.
        missingId: {
            id = R.id.niv_topics_bg;
            NetImageView nivTopicsBg = ViewBindings.findChildViewById(rootView, id);
            if (nivTopicsBg == null) {
                break missingId;
            }

            id = R.id.tv_go_detail;
            TextView tvGoDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvGoDetail == null) {
                break missingId;
            }

            id = R.id.tv_topics_sologan;
            TextView tvTopicsSologan = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicsSologan == null) {
                break missingId;
            }

            id = R.id.tv_topics_title;
            TextView tvTopicsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTopicsTitle == null) {
                break missingId;
            }

            return new ItemTopicsBinding((RelativeLayout) rootView, nivTopicsBg, tvGoDetail,
                    tvTopicsSologan, tvTopicsTitle);
        }
        // getResourceName gives the package-qualified name that appears in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
