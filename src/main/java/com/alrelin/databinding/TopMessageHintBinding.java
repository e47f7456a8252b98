/*
 * Binds the top_message_hint layout: a RelativeLayout root holding a Button, two ImageViews and
 * two TextViews, all required. inflate creates the tree and passes the root to bind, which
 * resolves each child in field order and constructs the binding only when all five exist. The
 * first absent child ends the search, and the NullPointerException names it; a root that is not a
 * RelativeLayout fails the cast instead. The fields are final and set once, so each binding refers
 * to one view tree for its whole life.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class TopMessageHintBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnIKnowIt;

    @NonNull
    public final ImageView ivCloseHint;

    @NonNull
    public final ImageView ivTopMessageTips;

    @NonNull
    public final TextView tvTopMessageExplainContent;

    @NonNull
    public final TextView tvTopMessageExplainText;

    private TopMessageHintBinding(@NonNull RelativeLayout rootView, @NonNull Button btnIKnowIt,
            @NonNull ImageView ivCloseHint, @NonNull ImageView ivTopMessageTips,
            @NonNull TextView tvTopMessageExplainContent,
            @NonNull TextView tvTopMessageExplainText) {
        this.rootView = rootView;
        this.btnIKnowIt = btnIKnowIt;
        this.ivCloseHint = ivCloseHint;
        this.ivTopMessageTips = ivTopMessageTips;
        this.tvTopMessageExplainContent = tvTopMessageExplainContent;
        this.tvTopMessageExplainText = tvTopMessageExplainText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TopMessageHintBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the returned root is detached and the inflater ignores its layout_
        // attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TopMessageHintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value the layout root that bind expects;
        // attachToParent true needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.top_message_hint, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TopMessageHintBinding bind(@NonNull View rootView) {
        // Set before each lookup so the error path after the labeled block knows which ID failed.
        int id;
        missingId: {
            id = R.id.btn_i_know_it;
            Button btnIKnowIt = ViewBindings.findChildViewById(rootView, id);
            if (btnIKnowIt == null) {
                break missingId;
            }

            id = R.id.iv_close_hint;
            ImageView ivCloseHint = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseHint == null) {
                break missingId;
            }

            id = R.id.iv_top_message_tips;
            ImageView ivTopMessageTips = ViewBindings.findChildViewById(rootView, id);
            if (ivTopMessageTips == null) {
                break missingId;
            }

            // Reached only after the button and both images were found; a missing content text is
            // reported even if the explain text is missing too.
            id = R.id.tv_top_message_explain_content;
            TextView tvTopMessageExplainContent = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMessageExplainContent == null) {
                break missingId;
            }

            id = R.id.tv_top_message_explain_text;
            TextView tvTopMessageExplainText = ViewBindings.findChildViewById(rootView, id);
            if (tvTopMessageExplainText == null) {
                break missingId;
            }

            return new TopMessageHintBinding((RelativeLayout) rootView, btnIKnowIt, ivCloseHint,
                    ivTopMessageTips, tvTopMessageExplainContent, tvTopMessageExplainText);
        }
        // Example: with iv_close_hint absent, btn_i_know_it resolves, id holds R.id.iv_close_hint,
        // and the message ends in "id/iv_close_hint".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
