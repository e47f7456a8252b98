/*
 * Holds the single-picture moment layout's required views: an activity include, a content
 * container, name, praise and time includes, a text view for the shared content, and one image.
 * Callers get an instance from inflate, which creates the tree from the layout resource, or from
 * bind on an existing root. bind checks the seven ids in order and wraps each include with its own
 * binding as soon as it is found. It throws naming the first missing id, so no field is ever null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.HttpTextView;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentShareSinglepicBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  /**
   * A nested binding for the included activity section; its children are reached through its
   * fields.
   */
  @NonNull
  public final IncludeMomentActSmallBinding momentAddAct;

  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final HttpTextView momentShareContent;

  /**
   * The only image view bound in this layout.
   */
  @NonNull
  public final NetImageView momentSharePic1;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentShareSinglepicBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull IncludeMomentActSmallBinding momentAddAct,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull HttpTextView momentShareContent, @NonNull NetImageView momentSharePic1,
      @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.momentAddAct = momentAddAct;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentShareContent = momentShareContent;
    this.momentSharePic1 = momentSharePic1;
    this.momentTimeLayout = momentTimeLayout;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentShareSinglepicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentShareSinglepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params, and attaching happens below, so bind sees the
    // layout root. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_share_singlepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentShareSinglepicBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup just attempted, which is what the failure message reports.
    int id;
    missingId: {
      id = R.id.moment_add_act;
      View momentAddAct = ViewBindings.findChildViewById(rootView, id);
      if (momentAddAct == null) {
        break missingId;
      }
      // Runs the include's own checks immediately, so a fault inside the include throws before
      // content_layout and the later ids are tried.
      IncludeMomentActSmallBinding binding_momentAddAct = IncludeMomentActSmallBinding.bind(momentAddAct);

      id = R.id.moment_content_layout;
      RelativeLayout momentContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentContentLayout == null) {
        break missingId;
      }

      id = R.id.moment_name;
      View momentName = ViewBindings.findChildViewById(rootView, id);
      if (momentName == null) {
        break missingId;
      }
      IncludeMomentNameBinding binding_momentName = IncludeMomentNameBinding.bind(momentName);

      id = R.id.moment_praise_layout;
      View momentPraiseLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentPraiseLayout == null) {
        break missingId;
      }
      IncludeMomentPraiseBinding binding_momentPraiseLayout = IncludeMomentPraiseBinding.bind(momentPraiseLayout);

      id = R.id.moment_share_content;
      HttpTextView momentShareContent = ViewBindings.findChildViewById(rootView, id);
      if (momentShareContent == null) {
        break missingId;
      }

      id = R.id.moment_share_pic1;
      NetImageView momentSharePic1 = ViewBindings.findChildViewById(rootView, id);
      if (momentSharePic1 == null) {
        break missingId;
      }

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      // Reached only if all seven lookups succeeded; the cast still throws ClassCastException if
      // the root is not an UnderLineRelativeLayout.
      return new ActivityMomentShareSinglepicBinding((UnderLineRelativeLayout) rootView,
          binding_momentAddAct, momentContentLayout, binding_momentName, binding_momentPraiseLayout,
          momentShareContent, momentSharePic1, binding_momentTimeLayout);
    }
    // Example: with moment_share_pic1 absent, the five earlier lookups pass, the break leaves id
    // at R.id.moment_share_pic1, and its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
