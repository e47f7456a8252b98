/*
 * Binds the popup_create_excel layout: a RelativeLayout root with four TextViews, three line
 * Views, a LinearLayout, a plain View named ControlsFour, and an included section bound through
 * PopupIncludeTitleViewBinding. bind resolves the ten children in a fixed order. Right after it
 * finds ControlsOne, it passes that view to PopupIncludeTitleViewBinding.bind, so the nested
 * binding exists before the remaining lookups run. Any missing child stops binding and raises a
 * NullPointerException naming the first absent ID.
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

public final class PopupCreateExcelBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View; callers that need a subclass must cast.
   */
  @NonNull
  public final View ControlsFour;

  /**
   * Holds a nested binding object rather than a View; the view with ID ControlsOne is what was
   * passed to that binding's bind.
   */
  @NonNull
  public final PopupIncludeTitleViewBinding ControlsOne;

  @NonNull
  public final TextView checkApplyTable;

  @NonNull
  public final TextView copyDownloadLink;

  @NonNull
  public final TextView createInsuranceTable;

  /**
   * line2 to line4 are required plain Views; this binding has no line1 field.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final View line4;

  @NonNull
  public final LinearLayout popupParentLayout;

  @NonNull
  public final TextView sendToMailBox;

  private PopupCreateExcelBinding(@NonNull RelativeLayout rootView, @NonNull View ControlsFour,
      @NonNull PopupIncludeTitleViewBinding ControlsOne, @NonNull TextView checkApplyTable,
      @NonNull TextView copyDownloadLink, @NonNull TextView createInsuranceTable,
      @NonNull View line2, @NonNull View line3, @NonNull View line4,
      @NonNull LinearLayout popupParentLayout, @NonNull TextView sendToMailBox) {
    this.rootView = rootView;
    this.ControlsFour = ControlsFour;
    this.ControlsOne = ControlsOne;
    this.checkApplyTable = checkApplyTable;
    this.copyDownloadLink = copyDownloadLink;
    this.createInsuranceTable = createInsuranceTable;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.popupParentLayout = popupParentLayout;
    this.sendToMailBox = sendToMailBox;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCreateExcelBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached instance with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCreateExcelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot set to false keeps the returned view equal to the
    // layout root, which is what bind must receive and cast; addView does the attaching
    // afterwards.
    View root = inflater.inflate(R.layout.popup_create_excel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCreateExcelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.ControlsFour;
      View ControlsFour = ViewBindings.findChildViewById(rootView, id);
      if (ControlsFour == null) {
        break missingId;
      }

      id = R.id.ControlsOne;
      View ControlsOne = ViewBindings.findChildViewById(rootView, id);
      if (ControlsOne == null) {
        break missingId;
      }
      // This call comes right after the lookup, so any exception thrown by the nested bind leaves
      // this method directly and skips the missing-view message below.
      PopupIncludeTitleViewBinding binding_ControlsOne = PopupIncludeTitleViewBinding.bind(ControlsOne);

      id = R.id.check_apply_table;
      TextView checkApplyTable = ViewBindings.findChildViewById(rootView, id);
      if (checkApplyTable == null) {
        break missingId;
      }

      id = R.id.copy_download_link;
      TextView copyDownloadLink = ViewBindings.findChildViewById(rootView, id);
      if (copyDownloadLink == null) {
        break missingId;
      }

      id = R.id.create_insurance_table;
      TextView createInsuranceTable = ViewBindings.findChildViewById(rootView, id);
      if (createInsuranceTable == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      View line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.popup_parent_layout;
      LinearLayout popupParentLayout = ViewBindings.findChildViewById(rootView, id);
      if (popupParentLayout == null) {
        break missingId;
      }

      id = R.id.send_to_mail_box;
      TextView sendToMailBox = ViewBindings.findChildViewById(rootView, id);
      if (sendToMailBox == null) {
        break missingId;
      }

      // ControlsOne is passed as the nested binding object, not the raw view found above.
      return new PopupCreateExcelBinding((RelativeLayout) rootView, ControlsFour,
          binding_ControlsOne, checkApplyTable, copyDownloadLink, createInsuranceTable, line2,
          line3, line4, popupParentLayout, sendToMailBox);
    }
    // id holds the last ID assigned before the break; for example, if line3 is missing, the
    // message names line3 even if line4 is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
