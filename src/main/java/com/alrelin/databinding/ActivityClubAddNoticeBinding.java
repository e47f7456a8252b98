/*
 * Binds the activity_club_add_notice layout, a LinearLayout root with five required children.
 * inflate creates the tree and passes the root to bind, which finds content, immersiveActionBar,
 * line1, tip and topLine in that order. The first one missing ends bind with a
 * NullPointerException naming it. Two of the fields are plain Views, so the layout may put any
 * view class at those ids.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityClubAddNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText content;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  /**
   * Declared as View, so any view at R.id.line1 satisfies the binding. Only its presence is
   * checked.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView tip;

  @NonNull
  public final View topLine;

  private ActivityClubAddNoticeBinding(@NonNull LinearLayout rootView, @NonNull EditText content,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull View line1, @NonNull TextView tip,
      @NonNull View topLine) {
    this.rootView = rootView;
    this.content = content;
    this.immersiveActionBar = immersiveActionBar;
    this.line1 = line1;
    this.tip = tip;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubAddNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubAddNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the LinearLayout root, not the parent, comes back for bind. The parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_club_add_notice, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubAddNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each search, so after a break it names the first absent view. Views after
    // it are never searched.
    missingId: {
      id = R.id.content;
      EditText content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      // Because line1 is typed View, no class mismatch can fail here. Only a missing id breaks
      // out.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ActivityClubAddNoticeBinding((LinearLayout) rootView, content, immersiveActionBar,
          line1, tip, topLine);
    }
    // getResourceName gives the "package:id/name" form, so the message names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
