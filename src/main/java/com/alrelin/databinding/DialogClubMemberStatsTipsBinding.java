/*
 * Gives typed access to a tips dialog layout whose FrameLayout root also serves as its content
 * field and holds one TextView. inflate builds the layout and calls bind. bind needs only one
 * lookup, so it throws directly instead of breaking out of a labeled block.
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

public final class DialogClubMemberStatsTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root, so content and getRoot() return one view.
   */
  @NonNull
  public final FrameLayout content;

  @NonNull
  public final TextView tv;

  private DialogClubMemberStatsTipsBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout content, @NonNull TextView tv) {
    this.rootView = rootView;
    this.content = content;
    this.tv = tv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClubMemberStatsTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClubMemberStatsTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below so the inflated root, not the parent, is passed to bind;
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_club_member_stats_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClubMemberStatsTipsBinding bind(@NonNull View rootView) {
    // The cast runs before the tv lookup, so a root that is not a FrameLayout fails with
    // ClassCastException even when tv exists.
    FrameLayout content = (FrameLayout) rootView;

    int id = R.id.tv;
    TextView tv = ViewBindings.findChildViewById(rootView, id);
    if (tv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogClubMemberStatsTipsBinding((FrameLayout) rootView, content, tv);
  }
}
