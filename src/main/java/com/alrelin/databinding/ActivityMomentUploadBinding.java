/*
 * Binds the activity_moment_upload layout, which holds a content layout, two text views and four
 * included sections, to typed fields. The inflate overloads inflate the layout and pass the result
 * to bind. bind resolves the seven required children one by one, wrapping each included child in
 * its nested binding class. Binding is all-or-nothing. The first child not found produces a
 * NullPointerException naming its resource, and otherwise the instance receives every view.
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
import com.alrelin.widget.UnderLineRelativeLayout;

public final class ActivityMomentUploadBinding implements ViewBinding {
  @NonNull
  private final UnderLineRelativeLayout rootView;

  @NonNull
  public final RelativeLayout momentContentLayout;

  @NonNull
  public final IncludeMomentNameBinding momentName;

  @NonNull
  public final IncludeMomentPraiseBinding momentPraiseLayout;

  @NonNull
  public final IncludeMomentTimeBinding momentTimeLayout;

  @NonNull
  public final TextView momentUploadMore;

  @NonNull
  public final TextView momentUploadTx;

  @NonNull
  public final IncludeMomentPhotosBinding photos;

  private ActivityMomentUploadBinding(@NonNull UnderLineRelativeLayout rootView,
      @NonNull RelativeLayout momentContentLayout, @NonNull IncludeMomentNameBinding momentName,
      @NonNull IncludeMomentPraiseBinding momentPraiseLayout,
      @NonNull IncludeMomentTimeBinding momentTimeLayout, @NonNull TextView momentUploadMore,
      @NonNull TextView momentUploadTx, @NonNull IncludeMomentPhotosBinding photos) {
    this.rootView = rootView;
    this.momentContentLayout = momentContentLayout;
    this.momentName = momentName;
    this.momentPraiseLayout = momentPraiseLayout;
    this.momentTimeLayout = momentTimeLayout;
    this.momentUploadMore = momentUploadMore;
    this.momentUploadTx = momentUploadTx;
    this.photos = photos;
  }

  @Override
  @NonNull
  public UnderLineRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMomentUploadBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither attached nor given layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMomentUploadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent only shapes layout params, and the optional addView
    // below attaches the root, needing a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_moment_upload, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path serves both attached and detached roots, so all lookups and checks happen
    // there.
    return bind(root);
  }

  @NonNull
  public static ActivityMomentUploadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // One labeled block holds all seven lookups so every failure can break to the same error code.
    // id is reassigned before each lookup to track which one failed.
    missingId: {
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

      id = R.id.moment_time_layout;
      View momentTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (momentTimeLayout == null) {
        break missingId;
      }
      IncludeMomentTimeBinding binding_momentTimeLayout = IncludeMomentTimeBinding.bind(momentTimeLayout);

      id = R.id.moment_upload_more;
      // The assignment fixes the type findChildViewById returns, so a view under this id that is
      // not a TextView fails here with a ClassCastException rather than a missing-view error.
      TextView momentUploadMore = ViewBindings.findChildViewById(rootView, id);
      if (momentUploadMore == null) {
        break missingId;
      }

      id = R.id.moment_upload_tx;
      TextView momentUploadTx = ViewBindings.findChildViewById(rootView, id);
      if (momentUploadTx == null) {
        break missingId;
      }

      // The last lookup, so it is reported only when all six earlier children were found.
      id = R.id.photos;
      View photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }
      IncludeMomentPhotosBinding binding_photos = IncludeMomentPhotosBinding.bind(photos);

      // Reached only when all seven lookups succeeded. The arguments follow the constructor's
      // order, not the lookup order.
      return new ActivityMomentUploadBinding((UnderLineRelativeLayout) rootView, momentContentLayout,
          binding_momentName, binding_momentPraiseLayout, binding_momentTimeLayout,
          momentUploadMore, momentUploadTx, binding_photos);
    }
    // The name is looked up only on this failure path, turning the id left by the break into a
    // readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
