/*
 * Binds the activity_at_linkman_header_item layout, whose RelativeLayout root holds an icon and
 * three text views. inflate creates the layout and calls bind. bind checks each child in order,
 * and a missing child throws instead of producing a binding.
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

public final class ActivityAtLinkmanHeaderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAt;

  @NonNull
  public final RelativeLayout rlAtAll;

  @NonNull
  public final TextView tvAllPersonText;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, reached only from bind after every lookup has passed.
   */
  private ActivityAtLinkmanHeaderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAt, @NonNull RelativeLayout rlAtAll,
      @NonNull TextView tvAllPersonText, @NonNull TextView tvCount, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.ivAt = ivAt;
    this.rlAtAll = rlAtAll;
    this.tvAllPersonText = tvAllPersonText;
    this.tvCount = tvCount;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtLinkmanHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the header root stays unattached and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtLinkmanHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the layout root is returned. parent serves only for layout params.
    View root = inflater.inflate(R.layout.activity_at_linkman_header_item, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtLinkmanHeaderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // iv_at is checked before the root cast. A missing icon therefore reports its id even when the
    // root is not a RelativeLayout, while a found icon with a wrong root type throws
    // ClassCastException next.
    missingId: {
      id = R.id.iv_at;
      ImageView ivAt = ViewBindings.findChildViewById(rootView, id);
      if (ivAt == null) {
        break missingId;
      }

      // rlAtAll is the root itself, which child lookup would not find, so it is taken by casting.
      RelativeLayout rlAtAll = (RelativeLayout) rootView;

      // Underscored ids map to camelCase fields: tv_all_person_text becomes tvAllPersonText.
      id = R.id.tv_all_person_text;
      TextView tvAllPersonText = ViewBindings.findChildViewById(rootView, id);
      if (tvAllPersonText == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      return new ActivityAtLinkmanHeaderItemBinding((RelativeLayout) rootView, ivAt, rlAtAll,
          tvAllPersonText, tvCount, tvTips);
    }
    // Turns the int id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
