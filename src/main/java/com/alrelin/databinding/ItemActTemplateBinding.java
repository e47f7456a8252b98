/*
 * Inflates or binds the item_act_template layout and keeps typed references to its RelativeLayout
 * root and six views inside it: a RelativeLayout, a LinearLayout, a NetImageView, a Button and two
 * TextViews. Both inflate overloads funnel into bind. bind resolves the six ids in a fixed order
 * and builds the binding only when all are present; otherwise it throws NullPointerException with
 * the first missing id's resource name. Because the constructor is private, bind is the only way
 * to get an instance.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemActTemplateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout templateContent;

  @NonNull
  public final LinearLayout templateContentLayout;

  @NonNull
  public final NetImageView templateIcon;

  @NonNull
  public final Button templateReload;

  @NonNull
  public final TextView templateTime;

  @NonNull
  public final TextView templateTitle;

  private ItemActTemplateBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout templateContent, @NonNull LinearLayout templateContentLayout,
      @NonNull NetImageView templateIcon, @NonNull Button templateReload,
      @NonNull TextView templateTime, @NonNull TextView templateTitle) {
    this.rootView = rootView;
    this.templateContent = templateContent;
    this.templateContentLayout = templateContentLayout;
    this.templateIcon = templateIcon;
    this.templateReload = templateReload;
    this.templateTime = templateTime;
    this.templateTitle = templateTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without layout params from its XML attributes and unattached
    // to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The explicit addView below does it only when asked, and
    // asking with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.item_act_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Order is template_content, template_content_layout, template_icon, template_reload,
    // template_time, template_title. A missing template_reload, for example, leaves id at
    // R.id.template_reload, so the message ends in id/template_reload and the two text views are
    // never looked up.
    missingId: {
      id = R.id.template_content;
      RelativeLayout templateContent = ViewBindings.findChildViewById(rootView, id);
      if (templateContent == null) {
        break missingId;
      }

      id = R.id.template_content_layout;
      LinearLayout templateContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateContentLayout == null) {
        break missingId;
      }

      id = R.id.template_icon;
      NetImageView templateIcon = ViewBindings.findChildViewById(rootView, id);
      if (templateIcon == null) {
        break missingId;
      }

      id = R.id.template_reload;
      Button templateReload = ViewBindings.findChildViewById(rootView, id);
      if (templateReload == null) {
        break missingId;
      }

      id = R.id.template_time;
      TextView templateTime = ViewBindings.findChildViewById(rootView, id);
      if (templateTime == null) {
        break missingId;
      }

      id = R.id.template_title;
      TextView templateTitle = ViewBindings.findChildViewById(rootView, id);
      if (templateTitle == null) {
        break missingId;
      }

      // The root cast expects a RelativeLayout. A different root type throws ClassCastException
      // even though all six children were found.
      return new ItemActTemplateBinding((RelativeLayout) rootView, templateContent,
          templateContentLayout, templateIcon, templateReload, templateTime, templateTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
