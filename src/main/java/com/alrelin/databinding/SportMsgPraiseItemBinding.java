/*
 * Builds a holder for the sport_msg_praise_item layout, with a LinearLayout root and four
 * children: a LinearLayout, two TextViews and a NetImageView. The inflate overloads build the view
 * tree and pass it to bind. bind resolves the children in a fixed order and either returns the
 * holder or throws with the resource name of the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class SportMsgPraiseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGotoPraise;

  @NonNull
  public final TextView sportMsgDetail;

  @NonNull
  public final NetImageView sportMsgImage;

  @NonNull
  public final TextView sportMsgTitle;

  /**
   * Private; bind is the only caller and supplies four checked, non-null children.
   */
  private SportMsgPraiseItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGotoPraise, @NonNull TextView sportMsgDetail,
      @NonNull NetImageView sportMsgImage, @NonNull TextView sportMsgTitle) {
    this.rootView = rootView;
    this.llGotoPraise = llGotoPraise;
    this.sportMsgDetail = sportMsgDetail;
    this.sportMsgImage = sportMsgImage;
    this.sportMsgTitle = sportMsgTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SportMsgPraiseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SportMsgPraiseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; if attachToParent is true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.sport_msg_praise_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SportMsgPraiseItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before every lookup, so after a break it names the failing view. For example,
    // if sport_msg_image is missing, the two earlier lookups succeed, id equals
    // R.id.sport_msg_image, and sport_msg_title is never searched.
    missingId: {
      id = R.id.ll_goto_praise;
      LinearLayout llGotoPraise = ViewBindings.findChildViewById(rootView, id);
      if (llGotoPraise == null) {
        break missingId;
      }

      id = R.id.sport_msg_detail;
      TextView sportMsgDetail = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgDetail == null) {
        break missingId;
      }

      id = R.id.sport_msg_image;
      NetImageView sportMsgImage = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgImage == null) {
        break missingId;
      }

      id = R.id.sport_msg_title;
      TextView sportMsgTitle = ViewBindings.findChildViewById(rootView, id);
      if (sportMsgTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new SportMsgPraiseItemBinding((LinearLayout) rootView, llGotoPraise, sportMsgDetail,
          sportMsgImage, sportMsgTitle);
    }
    // The missing id becomes a resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
