/*
 * Binds the club_album_empty_view layout: a NestedScrollView root with a button, an inner
 * LinearLayout and a tip text. inflate builds the tree and passes the root to bind. bind finds the
 * three children by id in order and throws NullPointerException naming the first one that is
 * absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ClubAlbumEmptyViewBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final Button btnWriteArticle;

    @NonNull
    public final LinearLayout emptyView;

    @NonNull
    public final TextView tvTip;

    private ClubAlbumEmptyViewBinding(@NonNull NestedScrollView rootView,
            @NonNull Button btnWriteArticle, @NonNull LinearLayout emptyView,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.btnWriteArticle = btnWriteArticle;
        this.emptyView = emptyView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ClubAlbumEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClubAlbumEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used for layout parameters only; a true attachToParent with a null parent
        // fails at addView.
        View root = inflater.inflate(R.layout.club_album_empty_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClubAlbumEmptyViewBinding bind(@NonNull View rootView) {
        // Leaving the block early means the view with the current id was not found.
        int id;
        missingId: {
            id = R.id.btn_write_article;
            Button btnWriteArticle = ViewBindings.findChildViewById(rootView, id);
            if (btnWriteArticle == null) {
                break missingId;
            }

            // empty_view is a LinearLayout inside the scroll root, not the root itself, so it is
            // found by id search and can be reported missing like any other child.
            id = R.id.empty_view;
            LinearLayout emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The NestedScrollView cast happens only once all three lookups succeed.
            return new ClubAlbumEmptyViewBinding((NestedScrollView) rootView, btnWriteArticle,
                    emptyView, tvTip);
        }
        // If btn_write_article resolves but empty_view does not, id is R.id.empty_view here, and
        // tv_tip is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
