/*
 * Binds the item_club_detail_act_category layout, whose only looked-up view is one text view under
 * a LinearLayout root. inflate builds the view tree and hands the root to bind. bind looks the
 * text view up once and either returns the binding or throws a NullPointerException naming the
 * missing ID.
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

// ViewBinding for category item
public final class ItemClubDetailActCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCategory;

  private ItemClubDetailActCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textCategory) {
    this.rootView = rootView;
    this.textCategory = textCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClubDetailActCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClubDetailActCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here, so the parent contributes only layout parameters. Attachment,
    // when asked for, happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_club_detail_act_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClubDetailActCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.text_category;
      TextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException before a binding is created.
      return new ItemClubDetailActCategoryBinding((LinearLayout) rootView, textCategory);
    }
    // Runs only when text_category was not found, converting its ID to a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
