/*
 * Binds the test_layout layout: a LinearLayout root with a Button and an EditText, both required.
 * inflate always ends in bind, which looks up btn_go and then et_sportId and stops at the first
 * one missing, so the error names that view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class TestLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnGo;

    @NonNull
    public final EditText etSportId;

    private TestLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button btnGo,
            @NonNull EditText etSportId) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.etSportId = etSportId;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is detached and its layout_ attributes are ignored by the
        // inflater.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TestLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself; if attachToParent is true, parent
        // must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.test_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TestLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_go;
            Button btnGo = ViewBindings.findChildViewById(rootView, id);
            if (btnGo == null) {
                break missingId;
            }

            // Reached only when btn_go was found; if both views are missing, only btn_go appears
            // in the message.
            id = R.id.et_sportId;
            EditText etSportId = ViewBindings.findChildViewById(rootView, id);
            if (etSportId == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new TestLayoutBinding((LinearLayout) rootView, btnGo, etSportId);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
