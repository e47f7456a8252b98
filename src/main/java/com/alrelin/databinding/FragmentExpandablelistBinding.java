/*
 * Binds the fragment_expandablelist layout, whose RelativeLayout root holds one required
 * AnimatedExpandableListView. inflate builds the view tree and passes its root to bind. bind finds
 * the list by id and either returns the binding or throws, naming the missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.AnimatedExpandableListView;

public final class FragmentExpandablelistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AnimatedExpandableListView fragExpandablelist;

  private FragmentExpandablelistBinding(@NonNull RelativeLayout rootView,
      @NonNull AnimatedExpandableListView fragExpandablelist) {
    this.rootView = rootView;
    this.fragExpandablelist = fragExpandablelist;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpandablelistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpandablelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards makes the returned view the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_expandablelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpandablelistBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // With only one lookup, the id reported on failure is always frag_expandablelist.
      id = R.id.frag_expandablelist;
      AnimatedExpandableListView fragExpandablelist = ViewBindings.findChildViewById(rootView, id);
      if (fragExpandablelist == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the list is found. A root of another type
      // therefore throws ClassCastException rather than the missing-view error.
      return new FragmentExpandablelistBinding((RelativeLayout) rootView, fragExpandablelist);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
