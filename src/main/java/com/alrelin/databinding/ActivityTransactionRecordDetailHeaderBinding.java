/*
 * Wraps the activity_transaction_record_detail_header layout and gives typed, final references to
 * its views. inflate builds the view tree and passes it to bind. bind looks up each required child
 * by id in a fixed order and either returns a binding holding all of them or throws, naming the
 * first id it could not find. The root must be a RelativeLayout; getRoot returns it, and rlHeader
 * is the same object.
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

/**
 * All fields are set once in the private constructor, so a binding can only be obtained through
 * inflate or bind.
 */
public final class ActivityTransactionRecordDetailHeaderBinding implements ViewBinding {
  /**
   * Holds the same object as rlHeader, because bind casts the root for both rather than looking up
   * a separate header view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRightArrow;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlTotalItem;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountLabel;

  @NonNull
  public final TextView tvCountValue;

  @NonNull
  public final TextView tvTitle;

  private ActivityTransactionRecordDetailHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRightArrow, @NonNull RelativeLayout rlHeader,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlTotalItem,
      @NonNull TextView tvBalance, @NonNull TextView tvCount, @NonNull TextView tvCountLabel,
      @NonNull TextView tvCountValue, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgRightArrow = imgRightArrow;
    this.rlHeader = rlHeader;
    this.rlItem = rlItem;
    this.rlTotalItem = rlTotalItem;
    this.tvBalance = tvBalance;
    this.tvCount = tvCount;
    this.tvCountLabel = tvCountLabel;
    this.tvCountValue = tvCountValue;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching, so the returned root carries no
   * parent-derived layout params.
   */
  @NonNull
  public static ActivityTransactionRecordDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionRecordDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params from it, but attaching is always left to
    // the next step; attachToParent true therefore needs a non-null parent, or addView fails on
    // null.
    View root = inflater.inflate(R.layout.activity_transaction_record_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionRecordDetailHeaderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this block straight to the throw below, skipping the
    // remaining lookups and the constructor, so a binding is never built with a null field.
    missingId: {
      id = R.id.img_right_arrow;
      ImageView imgRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRightArrow == null) {
        break missingId;
      }

      // rlHeader is not looked up: the root itself is cast. This runs after the img_right_arrow
      // check, so a missing arrow is reported before a root that is not a RelativeLayout fails
      // with ClassCastException.
      RelativeLayout rlHeader = (RelativeLayout) rootView;

      id = R.id.rl_item;
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, id);
      if (rlItem == null) {
        break missingId;
      }

      id = R.id.rl_total_item;
      RelativeLayout rlTotalItem = ViewBindings.findChildViewById(rootView, id);
      if (rlTotalItem == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_count_label;
      TextView tvCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountLabel == null) {
        break missingId;
      }

      id = R.id.tv_count_value;
      TextView tvCountValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCountValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityTransactionRecordDetailHeaderBinding((RelativeLayout) rootView,
          imgRightArrow, rlHeader, rlItem, rlTotalItem, tvBalance, tvCount, tvCountLabel,
          tvCountValue, tvTitle);
    }
    // id still holds the last value assigned, which is the first missing view in lookup order. For
    // example, if rl_item is absent, the tv_ lookups never run and the message names rl_item.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
