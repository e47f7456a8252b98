/*
 * Binds the activity_moment_singlepic layout, which holds an image container, one network image
 * and four included sections, to typed fields. The inflate overloads produce the view tree and
 * pass it to bind. bind looks up the six required children in a fixed order and builds a nested
 * binding for each included section. If any lookup returns null, binding stops and a
 * NullPointerException reports that child's resource name. Every field of a returned instance is
 * therefore non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentSinglepicBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final ConstraintLayout imageContent;

  @NonNull
  public final IncludeMomentActSmallBinding momentAddAct;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  /**
   * A plain view field, not a nested binding, because the layout places this image directly rather
   * than through an include.
   */
  @NonNull
  public final NetImageView momentSharePic1;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  private ActivityMomentSinglepicBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull ConstraintLayout imageContent, @NonNull IncludeMomentActSmallBinding momentAddAct,
      @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull NetImageView momentSharePic1, @NonNull IncludeMomentTimeBinding momentTimeLayout) {
    this.rootView = rootView;
    this.imageContent = imageContent;
    this.momentAddAct = momentAddAct;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentSharePic1 = momentSharePic1;
    this.momentTimeLayout = momentTimeLayout;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentSinglepicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, leaving the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentSinglepicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are resolved. The view is attached, if asked, by
    // the explicit addView below, and a true attachToParent needs a non-null parent there.
    View root = inflater.inflate(R.layout.activity_moment_singlepic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMomentSinglepicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup share the single error path after it. id always
    // holds the id of the lookup that just ran, so the error names the right view.
    missingId: {
      id = R.id.image_content;
      ConstraintLayout imageContent = ViewBindings.findChildViewById(rootView, id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.moment_add_act;
      View momentAddAct = ViewBindings.findChildViewById(rootView, id);
      if (momentAddAct == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, so its own missing-child check fires
      // before later lookups in this block.
      IncludeMomentActSmallBinding binding_momentAddAct = IncludeMomentActSmallBinding.bind(momentAddAct);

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

      id = R.id.moment_share_pic1;
      // The generic findChildViewById returns the type of the assigned variable, so a view with
      // this id of a different class fails at this assignment.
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

      // The constructor is private, so this line and the inflate overloads that call bind are the
      // only ways to get an instance.
      return new ActivityMomentSinglepicBinding((UnderLineRelativeLayout) rootView, imageContent,
          binding_momentAddAct, binding_momentName, binding_momentPraiseLayout, momentSharePic1,
          binding_momentTimeLayout);
    }
    // Reached only through a break, when id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
