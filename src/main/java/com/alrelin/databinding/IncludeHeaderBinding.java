/*
 * Binds the include_header layout by inflating its views straight into a caller-supplied parent
 * and then searching under that parent, so the parent itself becomes the root that getRoot
 * returns. bind resolves five ids in a fixed order and either returns an instance holding all of
 * them or throws naming the first one missing.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.EmojiTextView;

import java.util.Objects;

public final class IncludeHeaderBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final Button leftBtn;

    @NonNull
    public final Button rightBtn;

    @NonNull
    public final LinearLayout rlTitle;

    @NonNull
    public final EmojiTextView title;

    private IncludeHeaderBinding(@NonNull View rootView, @NonNull ImageView ivTitle,
            @NonNull Button leftBtn, @NonNull Button rightBtn, @NonNull LinearLayout rlTitle,
            @NonNull EmojiTextView title) {
        this.rootView = rootView;
        this.ivTitle = ivTitle;
        this.leftBtn = leftBtn;
        this.rightBtn = rightBtn;
        this.rlTitle = rlTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent before it can reach the inflater, with "parent" as the exception
        // message.
        Objects.requireNonNull(parent, "parent");
        // With a non-null root and no attach flag, the inflater adds the layout's views to parent.
        inflater.inflate(R.layout.include_header, parent);
        // Binding parent rather than the inflater's result means the lookups cover all of parent's
        // children, including any that were there before this call.
        return bind(parent);
    }

    @NonNull
    public static IncludeHeaderBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each search, so after a break it holds the id that was not found;
        // for example, it is R.id.rl_title when the first three views exist but rl_title does not.
        missingId: {
            id = R.id.iv_title;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.left_btn;
            Button leftBtn = ViewBindings.findChildViewById(rootView, id);
            if (leftBtn == null) {
                break missingId;
            }

            id = R.id.right_btn;
            Button rightBtn = ViewBindings.findChildViewById(rootView, id);
            if (rightBtn == null) {
                break missingId;
            }

            id = R.id.rl_title;
            LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.title;
            EmojiTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new IncludeHeaderBinding(rootView, ivTitle, leftBtn, rightBtn, rlTitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
