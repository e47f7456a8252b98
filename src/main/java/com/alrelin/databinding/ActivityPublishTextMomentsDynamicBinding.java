/*
 * Wraps the activity_publish_text_moments_dynamic layout, whose root is a RelativeLayout, as a
 * ViewBinding that holds direct references to an EditText, an ImmersiveActionBar and a TextView.
 * Both inflate methods end in bind, and callers with an already inflated view can call bind
 * themselves. bind resolves each child id once, in a fixed order, and throws a
 * NullPointerException naming the first id it cannot find, so an instance exists only when all
 * three fields are non-null.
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

public final class ActivityPublishTextMomentsDynamicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView tvWordNumbleTips;

  /**
   * Private, so instances come only from bind, after all three views have been found.
   */
  private ActivityPublishTextMomentsDynamicBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etContent, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull TextView tvWordNumbleTips) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.immersiveActionBar = immersiveActionBar;
    this.tvWordNumbleTips = tvWordNumbleTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishTextMomentsDynamicBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishTextMomentsDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given: the parent only supplies
    // layout parameters for the root, and attaching is done explicitly below.
    View root = inflater.inflate(R.layout.activity_publish_text_moments_dynamic, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishTextMomentsDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block while id still holds the missing view's id, so
    // the code after the block knows which one to report.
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

      id = R.id.tv_word_numble_tips;
      TextView tvWordNumbleTips = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumbleTips == null) {
        break missingId;
      }

      return new ActivityPublishTextMomentsDynamicBinding((RelativeLayout) rootView, etContent,
          immersiveActionBar, tvWordNumbleTips);
    }
    // getResourceName gives the full "package:type/entry" name, which makes the message point at
    // the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
