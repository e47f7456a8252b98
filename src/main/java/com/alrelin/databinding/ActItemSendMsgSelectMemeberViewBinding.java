/*
 * Binds the act_item_send_msg_select_memeber_view layout: two TextViews, select and title, under a
 * RelativeLayout root. inflate builds the tree and calls bind, which resolves both ids in order.
 * bind either returns a filled holder or throws a NullPointerException naming the first id it
 * could not find.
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

public final class ActItemSendMsgSelectMemeberViewBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView tvSelect;

	@NonNull
	public final TextView tvTitle;

	private ActItemSendMsgSelectMemeberViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvSelect, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.tvSelect = tvSelect;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemSendMsgSelectMemeberViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemSendMsgSelectMemeberViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only. addView below attaches on request, so a null
		// parent with attachToParent true fails there.
		View root = inflater.inflate(R.layout.act_item_send_msg_select_memeber_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemSendMsgSelectMemeberViewBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
			// tv_select is checked before tv_title, so when both are absent the message names
			// tv_select.
			id = R.id.tv_select;
			TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
			if (tvSelect == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			return new ActItemSendMsgSelectMemeberViewBinding((RelativeLayout) rootView, tvSelect,
					tvTitle);
		}
		// getResourceName turns the int id held at the break into a readable name for the
		// exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
