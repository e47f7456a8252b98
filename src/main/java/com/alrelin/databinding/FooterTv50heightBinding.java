/*
 * Binds the footer_tv_50height layout, a FrameLayout root holding a TextView, tvFooter, and also
 * exposes the root itself as the public field fl. Inflation produces the root, and bind resolves
 * tv_footer, throwing a NullPointerException that names it if it is absent.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class FooterTv50heightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same FrameLayout as rootView, so changes made through fl affect the view
   * returned by getRoot.
   */
  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final TextView tvFooter;

  private FooterTv50heightBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fl,
      @NonNull TextView tvFooter) {
    this.rootView = rootView;
    this.fl = fl;
    this.tvFooter = tvFooter;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterTv50heightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterTv50heightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_tv_50height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterTv50heightBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException ahead of the tv_footer check. The cast is needed because
    // findChildViewById looks only among the root's children, never at the root itself.
    missingId: {
      // The root view itself is the "fl" layout.
      FrameLayout fl = (FrameLayout) rootView;

      id = R.id.tv_footer;
      TextView tvFooter = ViewBindings.findChildViewById(rootView, id);
      if (tvFooter == null) {
        break missingId;
      }

      return new FooterTv50heightBinding((FrameLayout) rootView, fl, tvFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
