/*
 * Turns the msg_service_regulations layout into typed references: inflate loads the layout and
 * hands its root to bind, which finds each required child by id, wraps the four views head_line
 * and mid_line_1 to mid_line_3 in IncludeContactLineBinding objects, and passes every result to
 * the private constructor. After that, callers reach the root through getRoot and the children
 * through the public final fields. Construction is all or nothing: bind either returns a binding
 * whose fields are all set or throws a NullPointerException naming the first id it could not find.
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
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * A view binding for the layout/msg_service_regulations.xml resource.
 */
public final class MsgServiceRegulationsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it receives,
   * so the layout's root element has to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding rather than a view: bind looks up head_line and passes that view to
   * IncludeContactLineBinding.bind; midLine1 to midLine3 are filled the same way from mid_line_1,
   * mid_line_2 and mid_line_3.
   */
  @NonNull
  public final IncludeContactLineBinding headLine;

  /**
   * Typed as the custom bar class, so the view carrying the id immersiveActionBar must be an
   * ImmersiveActionBar or bind fails when the lookup result is assigned.
   */
  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final IncludeContactLineBinding midLine1;

  @NonNull
  public final IncludeContactLineBinding midLine2;

  @NonNull
  public final IncludeContactLineBinding midLine3;

  @NonNull
  public final RelativeLayout rlClubAct;

  /**
   * Field names follow the ids with underscores dropped and the next letter capitalised, so
   * rl_club_lv1 gives rlClubLv1 and rl_club_lv1_2 gives rlClubLv12; the same holds for all
   * eighteen rlClubLv fields down to rlClubLv62.
   */
  @NonNull
  public final RelativeLayout rlClubLv1;

  @NonNull
  public final RelativeLayout rlClubLv11;

  @NonNull
  public final RelativeLayout rlClubLv12;

  @NonNull
  public final RelativeLayout rlClubLv2;

  @NonNull
  public final RelativeLayout rlClubLv21;

  @NonNull
  public final RelativeLayout rlClubLv22;

  @NonNull
  public final RelativeLayout rlClubLv3;

  @NonNull
  public final RelativeLayout rlClubLv31;

  @NonNull
  public final RelativeLayout rlClubLv32;

  @NonNull
  public final RelativeLayout rlClubLv4;

  @NonNull
  public final RelativeLayout rlClubLv41;

  @NonNull
  public final RelativeLayout rlClubLv42;

  @NonNull
  public final RelativeLayout rlClubLv5;

  @NonNull
  public final RelativeLayout rlClubLv51;

  @NonNull
  public final RelativeLayout rlClubLv52;

  @NonNull
  public final RelativeLayout rlClubLv6;

  @NonNull
  public final RelativeLayout rlClubLv61;

  @NonNull
  public final RelativeLayout rlClubLv62;

  @NonNull
  public final RelativeLayout rlPersonalAct;

  @NonNull
  public final RelativeLayout rlTitle;

  /**
   * Filled from rl_title_1; rlTitle and rlTitle2 come from rl_title and rl_title_2.
   */
  @NonNull
  public final RelativeLayout rlTitle1;

  @NonNull
  public final RelativeLayout rlTitle2;

  @NonNull
  public final TextView tvClubAct;

  @NonNull
  public final TextView tvPersonalAct;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the fields is ever
   * null. Most parameters share the type RelativeLayout, so the argument order at the call in bind
   * is all that ties each view to its field; swapping two of them would still compile and silently
   * bind the wrong containers.
   */
  private MsgServiceRegulationsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeContactLineBinding headLine, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull IncludeContactLineBinding midLine1, @NonNull IncludeContactLineBinding midLine2,
      @NonNull IncludeContactLineBinding midLine3, @NonNull RelativeLayout rlClubAct,
      @NonNull RelativeLayout rlClubLv1, @NonNull RelativeLayout rlClubLv11,
      @NonNull RelativeLayout rlClubLv12, @NonNull RelativeLayout rlClubLv2,
      @NonNull RelativeLayout rlClubLv21, @NonNull RelativeLayout rlClubLv22,
      @NonNull RelativeLayout rlClubLv3, @NonNull RelativeLayout rlClubLv31,
      @NonNull RelativeLayout rlClubLv32, @NonNull RelativeLayout rlClubLv4,
      @NonNull RelativeLayout rlClubLv41, @NonNull RelativeLayout rlClubLv42,
      @NonNull RelativeLayout rlClubLv5, @NonNull RelativeLayout rlClubLv51,
      @NonNull RelativeLayout rlClubLv52, @NonNull RelativeLayout rlClubLv6,
      @NonNull RelativeLayout rlClubLv61, @NonNull RelativeLayout rlClubLv62,
      @NonNull RelativeLayout rlPersonalAct, @NonNull RelativeLayout rlTitle,
      @NonNull RelativeLayout rlTitle1, @NonNull RelativeLayout rlTitle2,
      @NonNull TextView tvClubAct, @NonNull TextView tvPersonalAct) {
    this.rootView = rootView;
    this.headLine = headLine;
    this.immersiveActionBar = immersiveActionBar;
    this.midLine1 = midLine1;
    this.midLine2 = midLine2;
    this.midLine3 = midLine3;
    this.rlClubAct = rlClubAct;
    this.rlClubLv1 = rlClubLv1;
    this.rlClubLv11 = rlClubLv11;
    this.rlClubLv12 = rlClubLv12;
    this.rlClubLv2 = rlClubLv2;
    this.rlClubLv21 = rlClubLv21;
    this.rlClubLv22 = rlClubLv22;
    this.rlClubLv3 = rlClubLv3;
    this.rlClubLv31 = rlClubLv31;
    this.rlClubLv32 = rlClubLv32;
    this.rlClubLv4 = rlClubLv4;
    this.rlClubLv41 = rlClubLv41;
    this.rlClubLv42 = rlClubLv42;
    this.rlClubLv5 = rlClubLv5;
    this.rlClubLv51 = rlClubLv51;
    this.rlClubLv52 = rlClubLv52;
    this.rlClubLv6 = rlClubLv6;
    this.rlClubLv61 = rlClubLv61;
    this.rlClubLv62 = rlClubLv62;
    this.rlPersonalAct = rlPersonalAct;
    this.rlTitle = rlTitle;
    this.rlTitle1 = rlTitle1;
    this.rlTitle2 = rlTitle2;
    this.tvClubAct = tvClubAct;
    this.tvPersonalAct = tvPersonalAct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the exact view object that was given to bind, the top of the inflated hierarchy.
    return rootView;
  }

  @NonNull
  public static MsgServiceRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root is neither attached anywhere nor given layout params
    // by a parent; the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MsgServiceRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to LayoutInflater with attachToRoot false, which lets it build layout
    // params for the root from the parent without attaching it and makes it return the layout's
    // own root; attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.msg_service_regulations, parent, false);
    if (attachToParent) {
      // Dereferences parent, so a caller that passes true for attachToParent must also pass a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MsgServiceRegulationsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Every failed check does break missingId, which skips the return and lands on the throw below
    // with id still holding the id of the failed lookup. Lookups run top to bottom and stop at the
    // first gap, so only one missing view is reported per call. A lookup added here must set id
    // before its break, or the error would name the previous id.
    missingId: {
      id = R.id.head_line;
      View headLine = ViewBindings.findChildViewById(rootView, id);
      if (headLine == null) {
        break missingId;
      }
      // The nested binding is built as soon as head_line is found, before the later lookups run,
      // so any exception from IncludeContactLineBinding.bind leaves this method from here.
      IncludeContactLineBinding binding_headLine = IncludeContactLineBinding.bind(headLine);

      id = R.id.immersiveActionBar;
      // findChildViewById returns a generic type and the assignment casts it, so a view of another
      // class under this id throws ClassCastException here instead of reaching the null check.
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.mid_line_1;
      View midLine1 = ViewBindings.findChildViewById(rootView, id);
      if (midLine1 == null) {
        break missingId;
      }
      IncludeContactLineBinding binding_midLine1 = IncludeContactLineBinding.bind(midLine1);

      id = R.id.mid_line_2;
      View midLine2 = ViewBindings.findChildViewById(rootView, id);
      if (midLine2 == null) {
        break missingId;
      }
      IncludeContactLineBinding binding_midLine2 = IncludeContactLineBinding.bind(midLine2);

      id = R.id.mid_line_3;
      View midLine3 = ViewBindings.findChildViewById(rootView, id);
      if (midLine3 == null) {
        break missingId;
      }
      IncludeContactLineBinding binding_midLine3 = IncludeContactLineBinding.bind(midLine3);

      id = R.id.rl_club_act;
      RelativeLayout rlClubAct = ViewBindings.findChildViewById(rootView, id);
      if (rlClubAct == null) {
        break missingId;
      }

      id = R.id.rl_club_lv1;
      RelativeLayout rlClubLv1 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv1 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv1_1;
      RelativeLayout rlClubLv11 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv11 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv1_2;
      RelativeLayout rlClubLv12 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv12 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv2;
      RelativeLayout rlClubLv2 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv2 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv2_1;
      RelativeLayout rlClubLv21 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv21 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv2_2;
      RelativeLayout rlClubLv22 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv22 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv3;
      RelativeLayout rlClubLv3 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv3 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv3_1;
      RelativeLayout rlClubLv31 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv31 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv3_2;
      RelativeLayout rlClubLv32 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv32 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv4;
      RelativeLayout rlClubLv4 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv4 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv4_1;
      RelativeLayout rlClubLv41 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv41 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv4_2;
      RelativeLayout rlClubLv42 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv42 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv5;
      RelativeLayout rlClubLv5 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv5 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv5_1;
      RelativeLayout rlClubLv51 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv51 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv5_2;
      RelativeLayout rlClubLv52 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv52 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv6;
      RelativeLayout rlClubLv6 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv6 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv6_1;
      RelativeLayout rlClubLv61 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv61 == null) {
        break missingId;
      }

      id = R.id.rl_club_lv6_2;
      RelativeLayout rlClubLv62 = ViewBindings.findChildViewById(rootView, id);
      if (rlClubLv62 == null) {
        break missingId;
      }

      id = R.id.rl_personal_act;
      RelativeLayout rlPersonalAct = ViewBindings.findChildViewById(rootView, id);
      if (rlPersonalAct == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_title_1;
      RelativeLayout rlTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle1 == null) {
        break missingId;
      }

      id = R.id.rl_title_2;
      RelativeLayout rlTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_club_act;
      TextView tvClubAct = ViewBindings.findChildViewById(rootView, id);
      if (tvClubAct == null) {
        break missingId;
      }

      id = R.id.tv_personal_act;
      TextView tvPersonalAct = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalAct == null) {
        break missingId;
      }

      // rootView is cast only here, after all children are found, so a root of the wrong type with
      // a missing child reports the missing id, while a root of the wrong type with all children
      // present throws ClassCastException.
      return new MsgServiceRegulationsBinding((RelativeLayout) rootView, binding_headLine,
          immersiveActionBar, binding_midLine1, binding_midLine2, binding_midLine3, rlClubAct,
          rlClubLv1, rlClubLv11, rlClubLv12, rlClubLv2, rlClubLv21, rlClubLv22, rlClubLv3,
          rlClubLv31, rlClubLv32, rlClubLv4, rlClubLv41, rlClubLv42, rlClubLv5, rlClubLv51,
          rlClubLv52, rlClubLv6, rlClubLv61, rlClubLv62, rlPersonalAct, rlTitle, rlTitle1, rlTitle2,
          tvClubAct, tvPersonalAct);
    }
    // getResourceName gives the full package:type/entry name, so a missing mid_line_2 is reported
    // as the package name followed by :id/mid_line_2.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so inflate and other callers propagate it without declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
