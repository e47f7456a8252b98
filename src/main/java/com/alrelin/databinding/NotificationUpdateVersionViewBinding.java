/*
 * Binds a RelativeLayout holding an ImageView, a ProgressBar and a TextView. inflate creates the
 * tree, and bind looks up the three children by id in a fixed order. It builds the binding only
 * when all three are present; otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class NotificationUpdateVersionViewBinding implements ViewBinding {
  @NonNull private final RelativeLayout rootView;

  @NonNull public final ImageView notifiDownImage;

  @NonNull public final ProgressBar notifiDownProgressBar;

  @NonNull public final TextView notifiDownProgressText;

  private NotificationUpdateVersionViewBinding(
      @NonNull RelativeLayout rootView,
      @NonNull ImageView notifiDownImage,
      @NonNull ProgressBar notifiDownProgressBar,
      @NonNull TextView notifiDownProgressText) {
    this.rootView = rootView;
    this.notifiDownImage = notifiDownImage;
    this.notifiDownProgressBar = notifiDownProgressBar;
    this.notifiDownProgressText = notifiDownProgressText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationUpdateVersionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationUpdateVersionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; addView attaches the view afterwards when asked, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.notification_update_version_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationUpdateVersionViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break carries the id that failed out of the
    // labeled block.
    missingId:
    {
      id = R.id.notifi_down_image;
      ImageView notifiDownImage = ViewBindings.findChildViewById(rootView, id);
      if (notifiDownImage == null) {
        break missingId;
      }

      id = R.id.notifi_down_progress_bar;
      ProgressBar notifiDownProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notifiDownProgressBar == null) {
        break missingId;
      }

      id = R.id.notifi_down_progress_text;
      TextView notifiDownProgressText = ViewBindings.findChildViewById(rootView, id);
      if (notifiDownProgressText == null) {
        break missingId;
      }

      // The root is cast only here, after all three lookups succeed, so a root that is not a
      // RelativeLayout but has all the ids fails with ClassCastException.
      return new NotificationUpdateVersionViewBinding(
          (RelativeLayout) rootView,
          notifiDownImage,
          notifiDownProgressBar,
          notifiDownProgressText);
    }
    // For example, with the progress bar missing, id is R.id.notifi_down_progress_bar, the text
    // view is never searched, and getResourceName turns the int id into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
