/*
 * Binds the include_inputbar_comment layout by inflating its views into a caller-supplied parent
 * and then resolving five of them below that parent: a plain View, a Button, an EditText, a
 * FacePanelView and an ImageView. The parent becomes the root returned by getRoot, and bind either
 * returns all five or throws, naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.emoInput.FacePanelView;

import java.util.Objects;

public final class IncludeInputbarCommentBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View ControlsOne;

    @NonNull
    public final Button btSend;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final FacePanelView facepanel;

    @NonNull
    public final ImageView ivEmoji;

    private IncludeInputbarCommentBinding(@NonNull View rootView, @NonNull View ControlsOne,
            @NonNull Button btSend, @NonNull EditText etInput, @NonNull FacePanelView facepanel,
            @NonNull ImageView ivEmoji) {
        this.rootView = rootView;
        this.ControlsOne = ControlsOne;
        this.btSend = btSend;
        this.etInput = etInput;
        this.facepanel = facepanel;
        this.ivEmoji = ivEmoji;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeInputbarCommentBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // A null parent is rejected here because it doubles as the binding's root.
        Objects.requireNonNull(parent, "parent");
        // Passing a non-null root to the two-argument inflate attaches the layout's views to
        // parent.
        inflater.inflate(R.layout.include_inputbar_comment, parent);
        return bind(parent);
    }

    @NonNull
    public static IncludeInputbarCommentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in the order ControlsOne, bt_send, etInput, facepanel, ivEmoji, and id
        // tracks the current one; with etInput and ivEmoji both missing, the exception names
        // etInput.
        missingId: {
            id = R.id.ControlsOne;
            View ControlsOne = ViewBindings.findChildViewById(rootView, id);
            if (ControlsOne == null) {
                break missingId;
            }

            id = R.id.bt_send;
            Button btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.facepanel;
            FacePanelView facepanel = ViewBindings.findChildViewById(rootView, id);
            if (facepanel == null) {
                break missingId;
            }

            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            // Built only after every lookup succeeded; the field ControlsOne stays a plain View
            // and is not narrowed to any subtype.
            return new IncludeInputbarCommentBinding(rootView, ControlsOne, btSend, etInput,
                    facepanel, ivEmoji);
        }
        // Turns the failing int id into its resource name for the message; an id unknown to these
        // Resources makes getResourceName throw instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
