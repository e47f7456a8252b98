/*
 * Inflates the light-medal layout and exposes its FrameLayout root plus seven children: a button,
 * a NetImageView, an ImageView, the title bar and three TextViews. Either inflate overload leads
 * to bind, which looks up the children in a fixed order and is the only caller of the private
 * constructor. Unlike the bindings with an AppWidget field, the root here is exposed only through
 * getRoot, and bind casts it only after every lookup has succeeded.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityLightMedalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnCertificate;

  @NonNull
  public final NetImageView imageMedal;

  @NonNull
  public final ImageView imageShadow;

  @NonNull
  public final ImmersiveActionBar immersiveActionBar;

  @NonNull
  public final TextView textLightMedal;

  @NonNull
  public final TextView textMatchContent;

  @NonNull
  public final TextView textMatchName;

  /**
   * bind calls this only after all seven children have been found.
   */
  private ActivityLightMedalBinding(@NonNull FrameLayout rootView, @NonNull Button btnCertificate,
      @NonNull NetImageView imageMedal, @NonNull ImageView imageShadow,
      @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView textLightMedal,
      @NonNull TextView textMatchContent, @NonNull TextView textMatchName) {
    this.rootView = rootView;
    this.btnCertificate = btnCertificate;
    this.imageMedal = imageMedal;
    this.imageShadow = imageShadow;
    this.immersiveActionBar = immersiveActionBar;
    this.textLightMedal = textLightMedal;
    this.textMatchContent = textMatchContent;
    this.textMatchName = textMatchName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLightMedalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLightMedalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root for bind. Any attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_light_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLightMedalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      // No cast precedes the lookups here, so a missing child is reported by name even if the root
      // is not a FrameLayout.
      id = R.id.btn_certificate;
      // The result is cast to the declared type at the assignment, so a view with this id but
      // another class throws ClassCastException.
      Button btnCertificate = ViewBindings.findChildViewById(rootView, id);
      if (btnCertificate == null) {
        break missingId;
      }

      id = R.id.image_medal;
      NetImageView imageMedal = ViewBindings.findChildViewById(rootView, id);
      if (imageMedal == null) {
        break missingId;
      }

      id = R.id.image_shadow;
      ImageView imageShadow = ViewBindings.findChildViewById(rootView, id);
      if (imageShadow == null) {
        break missingId;
      }

      id = R.id.immersiveActionBar;
      ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
      if (immersiveActionBar == null) {
        break missingId;
      }

      id = R.id.text_light_medal;
      TextView textLightMedal = ViewBindings.findChildViewById(rootView, id);
      if (textLightMedal == null) {
        break missingId;
      }

      id = R.id.text_match_content;
      TextView textMatchContent = ViewBindings.findChildViewById(rootView, id);
      if (textMatchContent == null) {
        break missingId;
      }

      id = R.id.text_match_name;
      TextView textMatchName = ViewBindings.findChildViewById(rootView, id);
      if (textMatchName == null) {
        break missingId;
      }

      // The FrameLayout cast happens only at this point, so a root of another type throws
      // ClassCastException here.
      return new ActivityLightMedalBinding((FrameLayout) rootView, btnCertificate, imageMedal,
          imageShadow, immersiveActionBar, textLightMedal, textMatchContent, textMatchName);
    }
    // For example, if btn_certificate and image_medal are found but image_shadow is not, id holds
    // R.id.image_shadow and the message ends in a name of the form package:id/image_shadow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
