/*
 * Binds the member search layout, a LinearLayout root with a key EditText, a ListView, a top View
 * and a search TextView, and no title bar. inflate builds the view tree and passes it to bind.
 * bind looks up the four children in order and returns a binding only when all of them exist.
 * Otherwise it throws NullPointerException naming the first missing one.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActivityClubMemberSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ListView listview;

  /**
   * Typed as plain View, so any view type with this ID satisfies the lookup.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final TextView tvSearch;

  private ActivityClubMemberSearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull ListView listview, @NonNull View topView, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.listview = listview;
    this.topView = topView;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClubMemberSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClubMemberSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root, while still using parent,
    // if any, for layout params.
    View root = inflater.inflate(R.layout.activity_club_member_search, parent, false);
    // A true flag needs a non-null parent; only the one-argument overload guarantees false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubMemberSearchBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still holding that lookup's ID. For instance, if
    // et_key is absent, none of the other three lookups run.
    missingId: {
      id = R.id.et_key;
      EditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.listview;
      ListView listview = ViewBindings.findChildViewById(rootView, id);
      if (listview == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root cast happens only after all four children are found.
      return new ActivityClubMemberSearchBinding((LinearLayout) rootView, etKey, listview, topView,
          tvSearch);
    }
    // getResourceName turns the int ID into a name such as "com.alrelin:id/tv_search" for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
