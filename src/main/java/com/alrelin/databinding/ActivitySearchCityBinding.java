/*
 * Binds the views of the activity_search_city layout to typed final fields, so callers reach the
 * cancel button, location input, list and no-result text without their own lookups. Both inflate
 * overloads inflate the layout and end in bind; a caller that already holds the inflated tree can
 * call bind directly. bind resolves seven ids under the root in a fixed order and returns an
 * instance only when all of them are found, so every looked-up field of a returned binding is
 * non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ActivitySearchCityBinding implements ViewBinding {
  /**
   * Root of the tree, reachable only through getRoot; bind casts the supplied view to
   * RelativeLayout, so a tree with a different root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final EditText inputLocation;

  @NonNull
  public final View line;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llListData;

  @NonNull
  public final TextView tvSearchNo;

  private ActivitySearchCityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull LinearLayout inputLayout, @NonNull EditText inputLocation, @NonNull View line,
      @NonNull ListView listView, @NonNull LinearLayout llListData, @NonNull TextView tvSearchNo) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.inputLayout = inputLayout;
    this.inputLocation = inputLocation;
    this.line = line;
    this.listView = listView;
    this.llListData = llListData;
    this.tvSearchNo = tvSearchNo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Detached case: null parent and no attachment, so the root gets no layout parameters from a
   * parent.
   */
  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching later lets the parent shape the root's layout parameters,
    // with attachment left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a break leaves id holding the lookup that
    // failed; because steps run in this order, only the first absent view is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.input_location;
      EditText inputLocation = ViewBindings.findChildViewById(rootView, id);
      if (inputLocation == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.ll_list_data;
      LinearLayout llListData = ViewBindings.findChildViewById(rootView, id);
      if (llListData == null) {
        break missingId;
      }

      id = R.id.tv_search_no;
      TextView tvSearchNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchNo == null) {
        break missingId;
      }

      return new ActivitySearchCityBinding((RelativeLayout) rootView, btnCancel, inputLayout,
          inputLocation, line, listView, llListData, tvSearchNo);
    }
    // getResourceName turns the numeric id into its readable resource name, so a missing cancel
    // button is reported under btn_cancel rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
