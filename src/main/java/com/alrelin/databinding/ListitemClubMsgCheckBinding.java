/*
 * Binds a club message row with a LinearLayout root. The row holds agree, group and refuse button
 * containers, text views for the message, label, accepted state, request time and user name, a
 * NetImageView user icon, a symbol image, several layout containers and an included contact-line
 * layout. inflate builds R.layout.listitem_club_msg_check and passes it to bind. bind finds all
 * fifteen children by id in a fixed order and throws a NullPointerException naming the first
 * missing one. The included layout is wrapped in its own IncludeContactLineBinding, so callers
 * reach it through topLine.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ListitemClubMsgCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnAgree;

  @NonNull
  public final LinearLayout btnGroup;

  @NonNull
  public final LinearLayout btnRefuse;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final FrameLayout llBottomItem;

  @NonNull
  public final TextView message;

  @NonNull
  public final RelativeLayout middleLayout;

  @NonNull
  public final ImageView symbol;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Holds the binding made from the view found under R.id.topLine rather than that view itself.
   */
  @NonNull
  public final IncludeContactLineBinding topLine;

  @NonNull
  public final TextView tvAccepted;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvRequestTime;

  @NonNull
  public final NetImageView userIcon;

  @NonNull
  public final TextView userName;

  /**
   * Private; its only caller is bind, after every lookup has succeeded, so no argument is null.
   */
  private ListitemClubMsgCheckBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnAgree, @NonNull LinearLayout btnGroup,
      @NonNull LinearLayout btnRefuse, @NonNull View line, @NonNull FrameLayout llBottomItem,
      @NonNull TextView message, @NonNull RelativeLayout middleLayout, @NonNull ImageView symbol,
      @NonNull LinearLayout topLayout, @NonNull IncludeContactLineBinding topLine,
      @NonNull TextView tvAccepted, @NonNull TextView tvLabel, @NonNull TextView tvRequestTime,
      @NonNull NetImageView userIcon, @NonNull TextView userName) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnGroup = btnGroup;
    this.btnRefuse = btnRefuse;
    this.line = line;
    this.llBottomItem = llBottomItem;
    this.message = message;
    this.middleLayout = middleLayout;
    this.symbol = symbol;
    this.topLayout = topLayout;
    this.topLine = topLine;
    this.tvAccepted = tvAccepted;
    this.tvLabel = tvLabel;
    this.tvRequestTime = tvRequestTime;
    this.userIcon = userIcon;
    this.userName = userName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemClubMsgCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemClubMsgCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the row is added afterwards, and parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.listitem_club_msg_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemClubMsgCheckBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order below, and the first null breaks out with id naming that view. If
    // btn_agree is present but btn_group is absent, the message names btn_group and no later view
    // is looked up.
    missingId: {
      id = R.id.btn_agree;
      LinearLayout btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_group;
      LinearLayout btnGroup = ViewBindings.findChildViewById(rootView, id);
      if (btnGroup == null) {
        break missingId;
      }

      id = R.id.btn_refuse;
      LinearLayout btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_bottom_item;
      FrameLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
      if (llBottomItem == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.middleLayout;
      RelativeLayout middleLayout = ViewBindings.findChildViewById(rootView, id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.symbol;
      ImageView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.topLayout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.topLine;
      // Found as a plain View because only its id is known here; its contents are bound in the
      // next step.
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }
      // Wraps the included root in its own binding; this result, not topLine, is passed to the
      // constructor.
      IncludeContactLineBinding binding_topLine = IncludeContactLineBinding.bind(topLine);

      id = R.id.tv_accepted;
      TextView tvAccepted = ViewBindings.findChildViewById(rootView, id);
      if (tvAccepted == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_request_time;
      TextView tvRequestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestTime == null) {
        break missingId;
      }

      id = R.id.userIcon;
      NetImageView userIcon = ViewBindings.findChildViewById(rootView, id);
      if (userIcon == null) {
        break missingId;
      }

      id = R.id.userName;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // Needs a LinearLayout root, or the cast throws ClassCastException. The arguments must
      // follow the constructor's parameter order: several adjacent parameters share a type, so a
      // swap would still compile.
      return new ListitemClubMsgCheckBinding((LinearLayout) rootView, btnAgree, btnGroup, btnRefuse,
          line, llBottomItem, message, middleLayout, symbol, topLayout, binding_topLine, tvAccepted,
          tvLabel, tvRequestTime, userIcon, userName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
