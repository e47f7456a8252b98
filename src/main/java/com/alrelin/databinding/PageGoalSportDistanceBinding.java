/*
 * Binds a LinearLayout root carrying twelve required descendants: two FrameLayouts, two
 * LinearLayouts and eight TextViews. inflate builds the tree and hands its root to bind, which
 * searches for each id in a fixed order. Once all are found, bind passes them to the private
 * constructor in that same order. The first missing view stops the search and is reported by
 * resource name in a NullPointerException.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class PageGoalSportDistanceBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;

  @NonNull public final FrameLayout fl7;

  @NonNull public final FrameLayout fl8;

  @NonNull public final LinearLayout ll5;

  @NonNull public final LinearLayout ll6;

  @NonNull public final TextView tv1;

  @NonNull public final TextView tv2;

  @NonNull public final TextView tv3;

  @NonNull public final TextView tv4;

  @NonNull public final TextView tv5;

  @NonNull public final TextView tv6;

  @NonNull public final TextView tvSub5;

  @NonNull public final TextView tvSub6;

  /**
   * Arguments are positional and several share a type, so swapping two TextViews here or in the
   * call from bind would compile but bind the wrong views.
   */
  private PageGoalSportDistanceBinding(
      @NonNull LinearLayout rootView,
      @NonNull FrameLayout fl7,
      @NonNull FrameLayout fl8,
      @NonNull LinearLayout ll5,
      @NonNull LinearLayout ll6,
      @NonNull TextView tv1,
      @NonNull TextView tv2,
      @NonNull TextView tv3,
      @NonNull TextView tv4,
      @NonNull TextView tv5,
      @NonNull TextView tv6,
      @NonNull TextView tvSub5,
      @NonNull TextView tvSub6) {
    this.rootView = rootView;
    this.fl7 = fl7;
    this.fl8 = fl8;
    this.ll5 = ll5;
    this.ll6 = ll6;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tvSub5 = tvSub5;
    this.tvSub6 = tvSub6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGoalSportDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGoalSportDistanceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only; when attachToParent is true, addView attaches the
    // root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.page_goal_sport_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGoalSportDistanceBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves the failing id in place for the error below.
    missingId:
    {
      id = R.id.fl7;
      FrameLayout fl7 = ViewBindings.findChildViewById(rootView, id);
      if (fl7 == null) {
        break missingId;
      }

      id = R.id.fl8;
      FrameLayout fl8 = ViewBindings.findChildViewById(rootView, id);
      if (fl8 == null) {
        break missingId;
      }

      id = R.id.ll5;
      LinearLayout ll5 = ViewBindings.findChildViewById(rootView, id);
      if (ll5 == null) {
        break missingId;
      }

      id = R.id.ll6;
      LinearLayout ll6 = ViewBindings.findChildViewById(rootView, id);
      if (ll6 == null) {
        break missingId;
      }

      // The TextView lookups follow the four layout containers, and this order decides which id is
      // reported when several are missing.
      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv_6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv_sub5;
      TextView tvSub5 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub5 == null) {
        break missingId;
      }

      id = R.id.tv_sub6;
      TextView tvSub6 = ViewBindings.findChildViewById(rootView, id);
      if (tvSub6 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new PageGoalSportDistanceBinding(
          (LinearLayout) rootView,
          fl7,
          fl8,
          ll5,
          ll6,
          tv1,
          tv2,
          tv3,
          tv4,
          tv5,
          tv6,
          tvSub5,
          tvSub6);
    }
    // For example, if tv_3 is absent, fl7 through tv_2 are found and the break happens with id
    // equal to R.id.tv_3. tv_4 onward are never searched, and getResourceName gives the full name
    // of tv_3 for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
