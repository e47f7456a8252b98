/*
 * Binds the dialog_pay_check layout, with a FrameLayout root holding a code entry field, an inner
 * LinearLayout and four TextViews, to fields. inflate builds the views and passes the root to
 * bind. bind resolves each id in turn and throws on the first one that is absent, so a returned
 * binding has every view set.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class DialogPayCheckBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The one editable field in this layout. Callers read the entered text from it.
   */
  @NonNull
  public final EditText etVoiceCode;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvRelistener;

  private DialogPayCheckBinding(@NonNull FrameLayout rootView, @NonNull EditText etVoiceCode,
      @NonNull LinearLayout main, @NonNull TextView tvCancel, @NonNull TextView tvDone,
      @NonNull TextView tvMsg, @NonNull TextView tvRelistener) {
    this.rootView = rootView;
    this.etVoiceCode = etVoiceCode;
    this.main = main;
    this.tvCancel = tvCancel;
    this.tvDone = tvDone;
    this.tvMsg = tvMsg;
    this.tvRelistener = tvRelistener;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the root itself comes back. The parent is used only for layout
    // params, and attaching happens on request below.
    View root = inflater.inflate(R.layout.dialog_pay_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayCheckBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Six lookups, each breaking out with id set to the one that failed. Later lookups are skipped
    // once any one misses.
    missingId: {
      id = R.id.et_voice_code;
      EditText etVoiceCode = ViewBindings.findChildViewById(rootView, id);
      if (etVoiceCode == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_relistener;
      TextView tvRelistener = ViewBindings.findChildViewById(rootView, id);
      if (tvRelistener == null) {
        break missingId;
      }

      // Runs only when every child was found. The root must be a FrameLayout for the cast to
      // succeed.
      return new DialogPayCheckBinding((FrameLayout) rootView, etVoiceCode, main, tvCancel, tvDone,
          tvMsg, tvRelistener);
    }
    // The message uses the full resource name of the missing id. A missing tv_relistener would end
    // the message with id/tv_relistener.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
