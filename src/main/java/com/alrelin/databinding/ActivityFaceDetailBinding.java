/*
 * Ties the activity_face_detail layout to typed references for its sixteen child views, held in
 * public final fields beside the root LinearLayout. Both inflate overloads end in bind, which
 * looks each view up by id in a fixed order. bind builds the object through the private
 * constructor only after every lookup succeeds. Otherwise it throws, naming the first missing id.
 * getRoot returns the same root view that bind received.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityFaceDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; it is private and reachable only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NetImageView banner;

  @NonNull
  public final TextView chargeLabel;

  @NonNull
  public final TextView copyRightLabel;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final Button dlBtn;

  @NonNull
  public final Button dlBtn1;

  @NonNull
  public final Button dldBtn;

  @NonNull
  public final GridViewNotScroll faceGrid;

  @NonNull
  public final ImageView faceLabel;

  @NonNull
  public final TextView faceName;

  @NonNull
  public final NetImageView iconLevel;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final ImageView installBtn;

  @NonNull
  public final TextView levelLabel;

  @NonNull
  public final ProgressBar pro;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor only stores them.
   */
  private ActivityFaceDetailBinding(@NonNull LinearLayout rootView, @NonNull NetImageView banner,
      @NonNull TextView chargeLabel, @NonNull TextView copyRightLabel, @NonNull TextView descLabel,
      @NonNull Button dlBtn, @NonNull Button dlBtn1, @NonNull Button dldBtn,
      @NonNull GridViewNotScroll faceGrid, @NonNull ImageView faceLabel, @NonNull TextView faceName,
      @NonNull NetImageView iconLevel, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull ImageView installBtn, @NonNull TextView levelLabel, @NonNull ProgressBar pro,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.banner = banner;
    this.chargeLabel = chargeLabel;
    this.copyRightLabel = copyRightLabel;
    this.descLabel = descLabel;
    this.dlBtn = dlBtn;
    this.dlBtn1 = dlBtn1;
    this.dldBtn = dldBtn;
    this.faceGrid = faceGrid;
    this.faceLabel = faceLabel;
    this.faceName = faceName;
    this.iconLevel = iconLevel;
    this.immersiveActionBar = immersiveActionBar;
    this.installBtn = installBtn;
    this.levelLabel = levelLabel;
    this.pro = pro;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attachment
    // is always false here and is done below by addView when asked, so the view is added at most
    // once.
    View root = inflater.inflate(R.layout.activity_face_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The child views are resolved only in bind, after any attachment has happened.
    return bind(root);
  }

  @NonNull
  public static ActivityFaceDetailBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so after a break it names the view that
    // was not found.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor and falling
    // through to the throw below. Lookups stop at the first miss, so if both chargeLabel and pro
    // were absent, only chargeLabel would be reported.
    missingId: {
      id = R.id.banner;
      // findChildViewById searches beneath rootView for the id and returns null when nothing
      // matches; the result takes the type of the variable it is assigned to.
      NetImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.chargeLabel;
      TextView chargeLabel = ViewBindings.findChildViewById(rootView, id);
      if (chargeLabel == null) {
        break missingId;
      }

      id = R.id.copyRightLabel;
      TextView copyRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (copyRightLabel == null) {
        break missingId;
      }

      id = R.id.descLabel;
      TextView descLabel = ViewBindings.findChildViewById(rootView, id);
      if (descLabel == null) {
        break missingId;
      }

      id = R.id.dlBtn;
      Button dlBtn = ViewBindings.findChildViewById(rootView, id);
      if (dlBtn == null) {
        break missingId;
      }

      id = R.id.dlBtn1;
      Button dlBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (dlBtn1 == null) {
        break missingId;
      }

      id = R.id.dldBtn;
      Button dldBtn = ViewBindings.findChildViewById(rootView, id);
      if (dldBtn == null) {
        break missingId;
      }

      id = R.id.faceGrid;
      GridViewNotScroll faceGrid = ViewBindings.findChildViewById(rootView, id);
      if (faceGrid == null) {
        break missingId;
      }

      id = R.id.faceLabel;
      ImageView faceLabel = ViewBindings.findChildViewById(rootView, id);
      if (faceLabel == null) {
        break missingId;
      }

      id = R.id.faceName;
      TextView faceName = ViewBindings.findChildViewById(rootView, id);
      if (faceName == null) {
        break missingId;
      }

      // The layout id here is icon_level while the field is iconLevel, so the two names differ in
      // form.
      id = R.id.icon_level;
      NetImageView iconLevel = ViewBindings.findChildViewById(rootView, id);
      if (iconLevel == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.installBtn;
      ImageView installBtn = ViewBindings.findChildViewById(rootView, id);
      if (installBtn == null) {
        break missingId;
      }

      id = R.id.levelLabel;
      TextView levelLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelLabel == null) {
        break missingId;
      }

      id = R.id.pro;
      ProgressBar pro = ViewBindings.findChildViewById(rootView, id);
      if (pro == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; any other root type fails
      // here with ClassCastException rather than the missing-view exception.
      return new ActivityFaceDetailBinding((LinearLayout) rootView, banner, chargeLabel,
          copyRightLabel, descLabel, dlBtn, dlBtn1, dldBtn, faceGrid, faceLabel, faceName, iconLevel,
          immersiveActionBar, installBtn, levelLabel, pro, scrollView);
    }
    // Reached only after a lookup has failed; getResourceName turns the numeric id into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
