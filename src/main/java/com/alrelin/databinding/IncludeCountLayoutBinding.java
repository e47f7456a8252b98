/*
 * Binds the include_count_layout layout, a LinearLayout root containing four RelativeLayout
 * containers and eight TextViews. The TextViews come in two sets of four: label views and count
 * views. inflate creates the tree and calls bind, which resolves every child by id in a fixed
 * order. The root is exposed twice, as getRoot() and as includeCountLayout. bind either returns a
 * holder with all fourteen fields set or throws, naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class IncludeCountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnActivity;

  @NonNull
  public final RelativeLayout btnAlbum;

  @NonNull
  public final RelativeLayout btnArtical;

  @NonNull
  public final RelativeLayout btnClub;

  @NonNull
  public final LinearLayout includeCountLayout;

  @NonNull
  public final TextView textIsAct;

  @NonNull
  public final TextView textIsAlbum;

  @NonNull
  public final TextView textIsArtical;

  @NonNull
  public final TextView textIsClub;

  @NonNull
  public final TextView tvActCount;

  @NonNull
  public final TextView tvAlbumCount;

  @NonNull
  public final TextView tvArticalCount;

  @NonNull
  public final TextView tvClubCount;

  /**
   * Private so instances come only from bind. The parameter order must line up with the argument
   * order in the final return of bind.
   */
  private IncludeCountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnActivity, @NonNull RelativeLayout btnAlbum,
      @NonNull RelativeLayout btnArtical, @NonNull RelativeLayout btnClub,
      @NonNull LinearLayout includeCountLayout, @NonNull TextView textIsAct,
      @NonNull TextView textIsAlbum, @NonNull TextView textIsArtical, @NonNull TextView textIsClub,
      @NonNull TextView tvActCount, @NonNull TextView tvAlbumCount,
      @NonNull TextView tvArticalCount, @NonNull TextView tvClubCount) {
    this.rootView = rootView;
    this.btnActivity = btnActivity;
    this.btnAlbum = btnAlbum;
    this.btnArtical = btnArtical;
    this.btnClub = btnClub;
    this.includeCountLayout = includeCountLayout;
    this.textIsAct = textIsAct;
    this.textIsAlbum = textIsAlbum;
    this.textIsArtical = textIsArtical;
    this.textIsClub = textIsClub;
    this.tvActCount = tvActCount;
    this.tvAlbumCount = tvAlbumCount;
    this.tvArticalCount = tvArticalCount;
    this.tvClubCount = tvClubCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout params while attachToRoot stays false. Attachment
    // follows only through addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.include_count_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCountLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id just searched. Later lookups in the
    // block are skipped, so only the first absent view is reported.
    missingId: {
      id = R.id.btn_activity;
      RelativeLayout btnActivity = ViewBindings.findChildViewById(rootView, id);
      if (btnActivity == null) {
        break missingId;
      }

      id = R.id.btn_album;
      RelativeLayout btnAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnAlbum == null) {
        break missingId;
      }

      id = R.id.btn_artical;
      RelativeLayout btnArtical = ViewBindings.findChildViewById(rootView, id);
      if (btnArtical == null) {
        break missingId;
      }

      id = R.id.btn_club;
      RelativeLayout btnClub = ViewBindings.findChildViewById(rootView, id);
      if (btnClub == null) {
        break missingId;
      }

      // include_count_layout is the root itself, so it is taken by cast without a lookup and never
      // sets id. If the root is not a LinearLayout, this line throws ClassCastException before the
      // remaining lookups run.
      LinearLayout includeCountLayout = (LinearLayout) rootView;

      // The label views are checked before the count views. For example, if both text_is_act and
      // tv_club_count were absent, only text_is_act would appear in the error.
      id = R.id.text_is_act;
      TextView textIsAct = ViewBindings.findChildViewById(rootView, id);
      if (textIsAct == null) {
        break missingId;
      }

      id = R.id.text_is_album;
      TextView textIsAlbum = ViewBindings.findChildViewById(rootView, id);
      if (textIsAlbum == null) {
        break missingId;
      }

      id = R.id.text_is_artical;
      TextView textIsArtical = ViewBindings.findChildViewById(rootView, id);
      if (textIsArtical == null) {
        break missingId;
      }

      id = R.id.text_is_club;
      TextView textIsClub = ViewBindings.findChildViewById(rootView, id);
      if (textIsClub == null) {
        break missingId;
      }

      id = R.id.tv_act_count;
      TextView tvActCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActCount == null) {
        break missingId;
      }

      id = R.id.tv_album_count;
      TextView tvAlbumCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumCount == null) {
        break missingId;
      }

      id = R.id.tv_artical_count;
      TextView tvArticalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvArticalCount == null) {
        break missingId;
      }

      id = R.id.tv_club_count;
      TextView tvClubCount = ViewBindings.findChildViewById(rootView, id);
      if (tvClubCount == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point. The same root object fills both the root field
      // and includeCountLayout.
      return new IncludeCountLayoutBinding((LinearLayout) rootView, btnActivity, btnAlbum,
          btnArtical, btnClub, includeCountLayout, textIsAct, textIsAlbum, textIsArtical, textIsClub,
          tvActCount, tvAlbumCount, tvArticalCount, tvClubCount);
    }
    // The failing id becomes a resource name, such as one ending in id/tv_album_count, in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
