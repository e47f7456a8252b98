/*
 * Binds the one-row layout adapter_item_popup_list_dialog: inflate builds it, attaching to a
 * parent only on request, and bind finds its single TextView and wraps it together with the
 * RelativeLayout root.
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

public final class AdapterItemPopupListDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView adapterListDialogText;

    private AdapterItemPopupListDialogBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView adapterListDialogText) {
        this.rootView = rootView;
        this.adapterListDialogText = adapterListDialogText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterItemPopupListDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterItemPopupListDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters but is not attached here; with attachToParent true,
        // parent must be non-null for addView to succeed.
        View root = inflater.inflate(R.layout.adapter_item_popup_list_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterItemPopupListDialogBinding bind(@NonNull View rootView) {
        // With only one required view, no labelled block or shared id variable is needed; the same
        // id is simply repeated in the error path.
        TextView adapterListDialogText = ViewBindings.findChildViewById(rootView, R.id.adapter_list_dialog_text);
        if (adapterListDialogText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.adapter_list_dialog_text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast expects a RelativeLayout root; any other root type throws ClassCastException
        // here, after the text view has already been found.
        return new AdapterItemPopupListDialogBinding((RelativeLayout) rootView, adapterListDialogText);
    }
}
