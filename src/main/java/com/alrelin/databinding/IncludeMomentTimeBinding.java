/*
 * Binds the include_moment_time layout, whose LinearLayout root holds four required children: a
 * more image, a RelativeLayout that contains or sits beside it, a share-from-club text and a time
 * text. The inflate overloads inflate detached, attach by addView if requested, and pass the root
 * to bind. bind resolves each id in order and either builds the holder or throws, naming the first
 * id that was not found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeMomentTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView momentImageMore;

  /**
   * findChildViewById returns whatever type the assignment expects. If the view with this id is
   * not a RelativeLayout, bind throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout momentMore;

  @NonNull
  public final TextView momentShareFromClub;

  @NonNull
  public final TextView momentTime;

  private IncludeMomentTimeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView momentImageMore, @NonNull RelativeLayout momentMore,
      @NonNull TextView momentShareFromClub, @NonNull TextView momentTime) {
    this.rootView = rootView;
    this.momentImageMore = momentImageMore;
    this.momentMore = momentMore;
    this.momentShareFromClub = momentShareFromClub;
    this.momentTime = momentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMomentTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMomentTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate so that the result is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.include_moment_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeMomentTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order is moment_image_more, moment_more, moment_share_from_club, moment_time.
      // For example, if only moment_more and moment_time were absent, the message would name
      // moment_more.
      id = R.id.moment_image_more;
      ImageView momentImageMore = ViewBindings.findChildViewById(rootView, id);
      if (momentImageMore == null) {
        break missingId;
      }

      id = R.id.moment_more;
      RelativeLayout momentMore = ViewBindings.findChildViewById(rootView, id);
      if (momentMore == null) {
        break missingId;
      }

      id = R.id.moment_share_from_club;
      TextView momentShareFromClub = ViewBindings.findChildViewById(rootView, id);
      if (momentShareFromClub == null) {
        break missingId;
      }

      id = R.id.moment_time;
      TextView momentTime = ViewBindings.findChildViewById(rootView, id);
      if (momentTime == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all four children exist.
      return new IncludeMomentTimeBinding((LinearLayout) rootView, momentImageMore, momentMore,
          momentShareFromClub, momentTime);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
