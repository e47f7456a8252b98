/*
 * Binds the list footer layout: a RelativeLayout root holding a single TextView, tvAddApply.
 * inflate creates the footer, adds it to the parent when asked, and returns bind's result. bind
 * throws NullPointerException naming the id if the text view is absent.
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

public final class ActApplyManagerListFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvAddApply;

  private ActApplyManagerListFooterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvAddApply) {
    this.rootView = rootView;
    this.tvAddApply = tvAddApply;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActApplyManagerListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActApplyManagerListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The footer is inflated unattached so that inflate returns its own root; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.act_apply_manager_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActApplyManagerListFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, the labeled block either builds the binding or falls through to the
    // error carrying tv_add_apply's id.
    missingId: {
      id = R.id.tv_add_apply;
      TextView tvAddApply = ViewBindings.findChildViewById(rootView, id);
      if (tvAddApply == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ActApplyManagerListFooterBinding((RelativeLayout) rootView, tvAddApply);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
