/*
 * Binds the item_collection layout, a RelativeLayout root containing an ExCheckBox, several text
 * views, two image views, an EmojiTextView and a nested LinearLayout. inflate creates the tree and
 * passes the root to bind. bind finds all nine children by ID in declaration order and calls the
 * private constructor only when each one is present. The first ID that is not found is reported
 * through a NullPointerException carrying its resource name.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.ExCheckBox;
import com.alrelin.widget.NetImageView;

// ViewBinding for collection list item
public final class ItemCollectionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the project's ExCheckBox rather than a platform CheckBox, so callers get that class's
   * methods directly.
   */
  @NonNull
  public final ExCheckBox collectionCheckBox;

  @NonNull
  public final TextView itmeActTime;

  @NonNull
  public final TextView itmeCollectionTime;

  @NonNull
  public final TextView itmeContext;

  @NonNull
  public final NetImageView itmeContextImg;

  @NonNull
  public final ImageView itmeGuanfanglog;

  @NonNull
  public final CircleImageView itmeUserIcom;

  @NonNull
  public final EmojiTextView itmeUserName;

  /**
   * A nested LinearLayout found by ID like the other children. Unlike a root reference, it is
   * looked up and can be reported as missing.
   */
  @NonNull
  public final LinearLayout llItmeTitle;

  private ItemCollectionBinding(@NonNull RelativeLayout rootView,
      @NonNull ExCheckBox collectionCheckBox, @NonNull TextView itmeActTime,
      @NonNull TextView itmeCollectionTime, @NonNull TextView itmeContext,
      @NonNull NetImageView itmeContextImg, @NonNull ImageView itmeGuanfanglog,
      @NonNull CircleImageView itmeUserIcom, @NonNull EmojiTextView itmeUserName,
      @NonNull LinearLayout llItmeTitle) {
    this.rootView = rootView;
    this.collectionCheckBox = collectionCheckBox;
    this.itmeActTime = itmeActTime;
    this.itmeCollectionTime = itmeCollectionTime;
    this.itmeContext = itmeContext;
    this.itmeContextImg = itmeContextImg;
    this.itmeGuanfanglog = itmeGuanfanglog;
    this.itmeUserIcom = itmeUserIcom;
    this.itmeUserName = itmeUserName;
    this.llItmeTitle = llItmeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so layout_ attributes on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the parent only contributes layout parameters. When
    // attachToParent is true, addView attaches the view and throws a NullPointerException if
    // parent is null.
    View root = inflater.inflate(R.layout.item_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is assigned before each search, so a break leaves it on the view that was not found. If
    // itme_context and ll_itme_title are both missing, itme_context is reported because it is
    // searched earlier.
    missingId: {
      id = R.id.collection_checkBox;
      ExCheckBox collectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (collectionCheckBox == null) {
        break missingId;
      }

      id = R.id.itme_actTime;
      TextView itmeActTime = ViewBindings.findChildViewById(rootView, id);
      if (itmeActTime == null) {
        break missingId;
      }

      id = R.id.itme_collectionTime;
      TextView itmeCollectionTime = ViewBindings.findChildViewById(rootView, id);
      if (itmeCollectionTime == null) {
        break missingId;
      }

      id = R.id.itme_context;
      TextView itmeContext = ViewBindings.findChildViewById(rootView, id);
      if (itmeContext == null) {
        break missingId;
      }

      id = R.id.itme_contextImg;
      NetImageView itmeContextImg = ViewBindings.findChildViewById(rootView, id);
      if (itmeContextImg == null) {
        break missingId;
      }

      id = R.id.itme_guanfanglog;
      ImageView itmeGuanfanglog = ViewBindings.findChildViewById(rootView, id);
      if (itmeGuanfanglog == null) {
        break missingId;
      }

      id = R.id.itme_user_icom;
      CircleImageView itmeUserIcom = ViewBindings.findChildViewById(rootView, id);
      if (itmeUserIcom == null) {
        break missingId;
      }

      id = R.id.itme_user_name;
      EmojiTextView itmeUserName = ViewBindings.findChildViewById(rootView, id);
      if (itmeUserName == null) {
        break missingId;
      }

      id = R.id.ll_itme_title;
      LinearLayout llItmeTitle = ViewBindings.findChildViewById(rootView, id);
      if (llItmeTitle == null) {
        break missingId;
      }

      // Every lookup above succeeded, so all nine references passed to the constructor are
      // non-null. The cast requires a RelativeLayout root and throws ClassCastException otherwise.
      return new ItemCollectionBinding((RelativeLayout) rootView, collectionCheckBox, itmeActTime,
          itmeCollectionTime, itmeContext, itmeContextImg, itmeGuanfanglog, itmeUserIcom,
          itmeUserName, llItmeTitle);
    }
    // Reached only through a break. getResourceName turns the ID into its package:id/name form,
    // such as one ending in id/itme_context, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
