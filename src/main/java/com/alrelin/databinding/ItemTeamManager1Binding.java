/*
 * Binds the item_team_manager_1 layout, a FrameLayout root with a LinearLayout section and four
 * text views. Both inflate overloads end in bind, which looks up ll_pay_detail,
 * tv_multifunctional, tv_pay_way, tv_ticket and tv_title in that order. A missing view ends the
 * search at once, and the id of that step becomes the exception message. The fields are public and
 * final, set once by the private constructor that only bind calls.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemTeamManager1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout llPayDetail;

  @NonNull
  public final TextView tvMultifunctional;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvTicket;

  @NonNull
  public final TextView tvTitle;

  private ItemTeamManager1Binding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout llPayDetail, @NonNull TextView tvMultifunctional,
      @NonNull TextView tvPayWay, @NonNull TextView tvTicket, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llPayDetail = llPayDetail;
    this.tvMultifunctional = tvMultifunctional;
    this.tvPayWay = tvPayWay;
    this.tvTicket = tvTicket;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamManager1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamManager1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation keeps the parent's layout params. The flag alone decides whether addView
    // is called, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_team_manager_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamManager1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ll_pay_detail;
      // If ll_pay_detail is absent, none of the four text views are looked up, since the break
      // skips the rest of the block.
      LinearLayout llPayDetail = ViewBindings.findChildViewById(rootView, id);
      if (llPayDetail == null) {
        break missingId;
      }

      id = R.id.tv_multifunctional;
      TextView tvMultifunctional = ViewBindings.findChildViewById(rootView, id);
      if (tvMultifunctional == null) {
        break missingId;
      }

      id = R.id.tv_pay_way;
      TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tv_ticket;
      TextView tvTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvTicket == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since four of them share the
      // TextView type and a swap would still compile.
      return new ItemTeamManager1Binding((FrameLayout) rootView, llPayDetail, tvMultifunctional,
          tvPayWay, tvTicket, tvTitle);
    }
    // Builds the message from the resource name of whichever id failed. For example, it names
    // tv_ticket when the first three views are found but tv_ticket is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
