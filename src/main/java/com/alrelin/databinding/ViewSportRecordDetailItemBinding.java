/*
 * Binds the view_sport_record_detail_item layout, whose contents are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate requires a parent,
 * attaches the inflated views to it and then binds against that parent. As a result, getRoot
 * returns the parent, and the three fields point at views inside it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

import java.util.Objects;

public final class ViewSportRecordDetailItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivIco;

  @NonNull
  public final TextView tvBigText;

  @NonNull
  public final TextView tvSmallText;

  private ViewSportRecordDetailItemBinding(@NonNull View rootView, @NonNull ImageView ivIco,
      @NonNull TextView tvBigText, @NonNull TextView tvSmallText) {
    this.rootView = rootView;
    this.ivIco = ivIco;
    this.tvBigText = tvBigText;
    this.tvSmallText = tvSmallText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSportRecordDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException labelled parent, because this class offers no way to
    // inflate the layout without one.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_sport_record_detail_item, parent);
    // Binding the parent rather than a separate root makes the lookups search parent's children,
    // which now include the views just inflated into it.
    return bind(parent);
  }

  /**
   * Any view may be passed, and it becomes getRoot's value unchanged, since no cast is applied
   * here.
   */
  @NonNull
  public static ViewSportRecordDetailItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_ico;
      ImageView ivIco = ViewBindings.findChildViewById(rootView, id);
      if (ivIco == null) {
        break missingId;
      }

      id = R.id.tv_big_text;
      TextView tvBigText = ViewBindings.findChildViewById(rootView, id);
      if (tvBigText == null) {
        break missingId;
      }

      id = R.id.tv_small_text;
      TextView tvSmallText = ViewBindings.findChildViewById(rootView, id);
      if (tvSmallText == null) {
        break missingId;
      }

      return new ViewSportRecordDetailItemBinding(rootView, ivIco, tvBigText, tvSmallText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
