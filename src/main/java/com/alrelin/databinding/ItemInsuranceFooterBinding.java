/*
 * Binds item_insurance_footer, a RelativeLayout root holding a plain View lineV and two TextViews,
 * prePage and nextPage. inflate builds the tree and passes it to bind. bind checks line_v,
 * next_page and pre_page in that order and throws a NullPointerException naming the first one
 * absent.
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

public final class ItemInsuranceFooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View lineV;

  @NonNull
  public final TextView nextPage;

  @NonNull
  public final TextView prePage;

  private ItemInsuranceFooterBinding(@NonNull RelativeLayout rootView, @NonNull View lineV,
      @NonNull TextView nextPage, @NonNull TextView prePage) {
    this.rootView = rootView;
    this.lineV = lineV;
    this.nextPage = nextPage;
    this.prePage = prePage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInsuranceFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is inflated unattached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInsuranceFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent while attachment is left to addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_insurance_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInsuranceFooterBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.line_v;
      // lineV is typed as View, so any view class carrying this id satisfies the lookup; only its
      // presence is checked.
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.next_page;
      TextView nextPage = ViewBindings.findChildViewById(rootView, id);
      if (nextPage == null) {
        break missingId;
      }

      id = R.id.pre_page;
      TextView prePage = ViewBindings.findChildViewById(rootView, id);
      if (prePage == null) {
        break missingId;
      }

      return new ItemInsuranceFooterBinding((RelativeLayout) rootView, lineV, nextPage, prePage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
