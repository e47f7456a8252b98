/*
 * Binds the login variant of the insurance item, whose RelativeLayout root has one required child,
 * the ivInsuranceCover NetImageView. inflate builds the view tree and calls bind, which looks up
 * that single id. If the id is absent, bind throws a NullPointerException that names it; otherwise
 * it casts the root and returns a binding with both references set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class LayoutItemInsuranceForLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final NetImageView ivInsuranceCover;

    private LayoutItemInsuranceForLoginBinding(@NonNull RelativeLayout rootView,
                                              @NonNull NetImageView ivInsuranceCover) {
        this.rootView = rootView;
        this.ivInsuranceCover = ivInsuranceCover;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutItemInsuranceForLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutItemInsuranceForLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false and then calling addView by hand means bind always gets the
        // RelativeLayout root, even when the view is attached. A null parent with attachToParent
        // true fails in addView.
        View root = inflater.inflate(R.layout.layout_item_insurance_for_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutItemInsuranceForLoginBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.iv_insurance_cover;
            NetImageView ivInsuranceCover = ViewBindings.findChildViewById(rootView, id);
            if (ivInsuranceCover == null) {
                break missingId;
            }

            // The cast raises a ClassCastException if the layout root is not a RelativeLayout.
            return new LayoutItemInsuranceForLoginBinding((RelativeLayout) rootView,
                    ivInsuranceCover);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
