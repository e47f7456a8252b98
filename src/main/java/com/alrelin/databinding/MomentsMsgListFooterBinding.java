/*
 * Binds the moments_msg_list_footer layout, whose only exposed view is its LinearLayout root,
 * published as both getRoot and moreLayout. No child is looked up, so bind can fail only on a null
 * or non-LinearLayout root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;

public final class MomentsMsgListFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout moreLayout;

  private MomentsMsgListFooterBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout moreLayout) {
    this.rootView = rootView;
    this.moreLayout = moreLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MomentsMsgListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MomentsMsgListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.moments_msg_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MomentsMsgListFooterBinding bind(@NonNull View rootView) {
    // With no child lookup to fail first, this check is what turns a null root into a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // moreLayout and rootView are one object, so changes through either affect the whole footer.
    LinearLayout moreLayout = (LinearLayout) rootView;

    return new MomentsMsgListFooterBinding((LinearLayout) rootView, moreLayout);
  }
}
