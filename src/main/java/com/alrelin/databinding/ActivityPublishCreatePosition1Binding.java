/*
 * Wraps the activity_publish_create_position1 layout as typed fields. It has a LinearLayout root
 * with an action bar, a com.amap MapView with a center mark image, and an auto-complete location
 * input inside an input layout. It also has a list view, a progress bar, a cancel button, position
 * and dialog texts, and an enter button. inflate builds the tree and passes it to bind, which
 * checks thirteen children in alphabetical id order and returns a binding only when every one is
 * present. There is no separate AppWidget field, so getRoot is the only handle to the root.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityPublishCreatePosition1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is only a reference; the binding neither creates the map nor forwards lifecycle calls to
   * it.
   */
  @NonNull
  public final MapView amapView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView centerMark;

  @NonNull
  public final LinearLayout clickLayout;

  /**
   * Typed as FrameLayout, so the view under R.id.flipper must be a FrameLayout or a subclass of
   * it.
   */
  @NonNull
  public final FrameLayout flipper;

  @NonNull
  public final TextView groupCreatePositionDialogText;

  @NonNull
  public final Button groupCreatePositionEnterBtn;

  @NonNull
  public final TextView groupCreatePositionText;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final AutoCompleteTextView inputLocation;

  @NonNull
  public final ListView listview;

  @NonNull
  public final ProgressBar progressBar;

  private ActivityPublishCreatePosition1Binding(@NonNull LinearLayout rootView,
      @NonNull MapView amapView, @NonNull Button btnCancel, @NonNull ImageView centerMark,
      @NonNull LinearLayout clickLayout, @NonNull FrameLayout flipper,
      @NonNull TextView groupCreatePositionDialogText, @NonNull Button groupCreatePositionEnterBtn,
      @NonNull TextView groupCreatePositionText, @NonNull ImmersiveActionBar immersiveActionBar,
      @NonNull LinearLayout inputLayout, @NonNull AutoCompleteTextView inputLocation,
      @NonNull ListView listview, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.amapView = amapView;
    this.btnCancel = btnCancel;
    this.centerMark = centerMark;
    this.clickLayout = clickLayout;
    this.flipper = flipper;
    this.groupCreatePositionDialogText = groupCreatePositionDialogText;
    this.groupCreatePositionEnterBtn = groupCreatePositionEnterBtn;
    this.groupCreatePositionText = groupCreatePositionText;
    this.immersiveActionBar = immersiveActionBar;
    this.inputLayout = inputLayout;
    this.inputLocation = inputLocation;
    this.listview = listview;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishCreatePosition1Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishCreatePosition1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so bind receives the layout root. With attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_publish_create_position1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishCreatePosition1Binding bind(@NonNull View rootView) {
    // id is set ahead of each lookup, so a break leaves it on the first missing id. Only that one
    // is reported, even if several views are absent.
    int id;
    missingId: {
      id = R.id.amapView;
      // findChildViewById searches the descendants of rootView and returns null when none carries
      // the id or rootView is not a ViewGroup. Its generic result is cast to MapView on
      // assignment, so a wrong class throws ClassCastException.
      MapView amapView = ViewBindings.findChildViewById(rootView, id);
      if (amapView == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.center_mark;
      ImageView centerMark = ViewBindings.findChildViewById(rootView, id);
      if (centerMark == null) {
        break missingId;
      }

      id = R.id.click_layout;
      LinearLayout clickLayout = ViewBindings.findChildViewById(rootView, id);
      if (clickLayout == null) {
        break missingId;
      }

      id = R.id.flipper;
      FrameLayout flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.group_create_position_dialog_text;
      TextView groupCreatePositionDialogText = ViewBindings.findChildViewById(rootView, id);
      if (groupCreatePositionDialogText == null) {
        break missingId;
      }

      id = R.id.group_create_position_enter_btn;
      Button groupCreatePositionEnterBtn = ViewBindings.findChildViewById(rootView, id);
      if (groupCreatePositionEnterBtn == null) {
        break missingId;
      }

      id = R.id.group_create_position_text;
      TextView groupCreatePositionText = ViewBindings.findChildViewById(rootView, id);
      if (groupCreatePositionText == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_location;
      AutoCompleteTextView inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      // For example, if every view from amapView through input_location exists but listview does
      // not, id stays R.id.listview and progress_bar is never checked.
      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a LinearLayout, with every
      // child present, throws ClassCastException here.
      return new ActivityPublishCreatePosition1Binding((LinearLayout) rootView, amapView, btnCancel,
          centerMark, clickLayout, flipper, groupCreatePositionDialogText,
          groupCreatePositionEnterBtn, groupCreatePositionText, immersiveActionBar, inputLayout,
          inputLocation, listview, progressBar);
    }
    // getResourceName turns the id into its package:type/entry name, for example ending in
    // "id/listview". An id these resources do not know makes getResourceName throw
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
