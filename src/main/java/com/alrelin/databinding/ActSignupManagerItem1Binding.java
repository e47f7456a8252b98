/*
 * Binds the act_signup_manager_item1 layout, whose RelativeLayout root must contain a TextView
 * with id tv_type1. The inflate overloads create the view tree, and bind looks up that single
 * child. It returns a binding, or throws a NullPointerException naming tv_type1 when that child is
 * absent.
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

public final class ActSignupManagerItem1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvType1;

  private ActSignupManagerItem1Binding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvType1) {
    this.rootView = rootView;
    this.tvType1 = tvType1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSignupManagerItem1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSignupManagerItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's LayoutParams without attaching it. Attaching happens next only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_signup_manager_item1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSignupManagerItem1Binding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its id is reported below.
    int id;
    missingId: {
      id = R.id.tv_type1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      // The root cast runs after the lookup, so a root that is not a RelativeLayout but does
      // contain tv_type1 fails here with ClassCastException.
      return new ActSignupManagerItem1Binding((RelativeLayout) rootView, tvType1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
