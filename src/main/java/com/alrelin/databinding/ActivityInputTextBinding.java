/*
 * Binds the activity_input_text layout, whose root here is a RelativeLayout rather than a
 * LinearLayout, to an EditText, an action bar and a count TextView. inflate and bind follow one
 * path: inflate creates the tree detached and optionally adds it to the parent. bind then finds
 * the three children or throws a NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityInputTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView tvCountTip;

  /**
   * Private, so instances come only from bind, after its null checks.
   */
  private ActivityInputTextBinding(@NonNull RelativeLayout rootView, @NonNull EditText etContent,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView tvCountTip) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.immersiveActionBar = immersiveActionBar;
    this.tvCountTip = tvCountTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout type so callers need no cast; the narrower return type still
    // satisfies ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static ActivityInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.tv_count_tip;
      TextView tvCountTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountTip == null) {
        break missingId;
      }

      // The root cast must match the layout's root element; a root of another type throws a
      // ClassCastException only after all three children were found.
      return new ActivityInputTextBinding((RelativeLayout) rootView, etContent, immersiveActionBar,
          tvCountTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
