/*
 * Wraps the views of the include_choose_people_header layout in a holder whose fields cannot
 * change after construction. inflate turns the layout resource into views and passes the root to
 * bind. bind looks up four required descendants by id and throws if any is absent. getRoot returns
 * the top LinearLayout, which the caller adds to a hierarchy unless inflate already attached it.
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

public final class IncludeChoosePeopleHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clubMember;

  @NonNull
  public final TextView contactPeople;

  @NonNull
  public final TextView groupChat;

  @NonNull
  public final LinearLayout searchLayout;

  private IncludeChoosePeopleHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clubMember, @NonNull TextView contactPeople, @NonNull TextView groupChat,
      @NonNull LinearLayout searchLayout) {
    this.rootView = rootView;
    this.clubMember = clubMember;
    this.contactPeople = contactPeople;
    this.groupChat = groupChat;
    this.searchLayout = searchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeChoosePeopleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater gives the root no layout params from a container and does not
    // attach it, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeChoosePeopleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be built from it. Attachment is
    // always false here and is done by addView below when asked, so the returned view is the
    // layout's own root either way. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.include_choose_people_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeChoosePeopleHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break out of this labeled block leaves the
    // id of the first missing view in id. Lookups run in field order and stop at the first miss.
    missingId: {
      id = R.id.club_member;
      TextView clubMember = ViewBindings.findChildViewById(rootView, id);
      if (clubMember == null) {
        break missingId;
      }

      id = R.id.contact_people;
      TextView contactPeople = ViewBindings.findChildViewById(rootView, id);
      if (contactPeople == null) {
        break missingId;
      }

      id = R.id.group_chat;
      TextView groupChat = ViewBindings.findChildViewById(rootView, id);
      if (groupChat == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException rather than the missing-id error.
      return new IncludeChoosePeopleHeaderBinding((LinearLayout) rootView, clubMember,
          contactPeople, groupChat, searchLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, a missing
    // group_chat gives a message ending in id/group_chat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
