/*
 * Binds the item_my_album_photo_list_date layout, a RelativeLayout root with a single date text
 * view. Inflation hands the new root to bind, which requires tv_date and otherwise throws a
 * NullPointerException naming it.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemMyAlbumPhotoListDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvDate;

  private ItemMyAlbumPhotoListDateBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvDate) {
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyAlbumPhotoListDateBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyAlbumPhotoListDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, then adds the root to parent by hand when attachToParent is true;
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.item_my_album_photo_list_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyAlbumPhotoListDateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_date;
      // The only lookup, so tv_date is the only id the exception below can report.
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ItemMyAlbumPhotoListDateBinding((RelativeLayout) rootView, tvDate);
    }
    // id still holds R.id.tv_date whenever this line is reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
