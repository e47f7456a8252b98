/*
 * Holds the views of the include_club_empty_act_album_header layout: a CheckBox, an inner
 * RelativeLayout and a TextView under a RelativeLayout root. The static inflate overloads build
 * the views and funnel into bind. bind resolves each child by id and either returns a fully
 * populated holder or throws, naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeClubEmptyActAlbumHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView txtSignEnd;

  private IncludeClubEmptyActAlbumHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cb, @NonNull RelativeLayout rlContent, @NonNull TextView txtSignEnd) {
    this.rootView = rootView;
    this.cb = cb;
    this.rlContent = rlContent;
    this.txtSignEnd = txtSignEnd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeClubEmptyActAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no layout params
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeClubEmptyActAlbumHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply to the root, but the view is never attached by the
    // inflater. The explicit addView below is the only attachment path.
    View root = inflater.inflate(R.layout.include_club_empty_act_album_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeClubEmptyActAlbumHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump straight to the error code after the block. id keeps
    // whichever id was being searched when the jump happened.
    missingId: {
      id = R.id.cb;
      CheckBox cb = ViewBindings.findChildViewById(rootView, id);
      if (cb == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.txt_sign_end;
      TextView txtSignEnd = ViewBindings.findChildViewById(rootView, id);
      if (txtSignEnd == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view inflated from a layout with another
      // root type throws ClassCastException.
      return new IncludeClubEmptyActAlbumHeaderBinding((RelativeLayout) rootView, cb, rlContent,
          txtSignEnd);
    }
    // The failing numeric id is converted to its resource name, such as a name ending in
    // id/txt_sign_end, and is thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
