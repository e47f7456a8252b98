/*
 * Binds the settinglayout_item_view layout, a RelativeLayout settings row with an arrow ImageView,
 * a NetImageView icon and main and content text views. inflate builds the tree and hands it to
 * bind, which resolves the four children by id in order and creates the instance only when all
 * exist; a missing one ends in a NullPointerException naming it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class SettinglayoutItemViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView settingArrow;

  @NonNull
  public final TextView settingContenttext;

  @NonNull
  public final NetImageView settingIcon;

  @NonNull
  public final TextView settingMaintext;

  private SettinglayoutItemViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView settingArrow, @NonNull TextView settingContenttext,
      @NonNull NetImageView settingIcon, @NonNull TextView settingMaintext) {
    this.rootView = rootView;
    this.settingArrow = settingArrow;
    this.settingContenttext = settingContenttext;
    this.settingIcon = settingIcon;
    this.settingMaintext = settingMaintext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettinglayoutItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettinglayoutItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for the root's layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.settinglayout_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettinglayoutItemViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run arrow, content text, icon, main text; id tracks the current one, so a break
    // reports the first absent view, for example setting_icon when arrow and content text were
    // found but the icon was not.
    missingId: {
      id = R.id.setting_arrow;
      ImageView settingArrow = ViewBindings.findChildViewById(rootView, id);
      if (settingArrow == null) {
        break missingId;
      }

      id = R.id.setting_contenttext;
      TextView settingContenttext = ViewBindings.findChildViewById(rootView, id);
      if (settingContenttext == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      NetImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.setting_maintext;
      TextView settingMaintext = ViewBindings.findChildViewById(rootView, id);
      if (settingMaintext == null) {
        break missingId;
      }

      return new SettinglayoutItemViewBinding((RelativeLayout) rootView, settingArrow,
          settingContenttext, settingIcon, settingMaintext);
    }
    // Reached only via break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
