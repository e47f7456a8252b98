/*
 * Binds the act_item_linkman_abc layout, whose only required child is the tv_name text view under
 * a RelativeLayout root. inflate creates the tree and delegates to bind, which either returns a
 * filled holder or throws a NullPointerException naming the absent id.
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

public final class ActItemLinkmanAbcBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final TextView tvName;

	private ActItemLinkmanAbcBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvName) {
		this.rootView = rootView;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemLinkmanAbcBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemLinkmanAbcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// False here keeps the inflater from attaching, while the parent still shapes the layout
		// params. addView attaches when asked and needs a non-null parent.
		View root = inflater.inflate(R.layout.act_item_linkman_abc, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemLinkmanAbcBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			// Reached only after tv_name was found; a root that is not a RelativeLayout throws
			// ClassCastException at this cast.
			return new ActItemLinkmanAbcBinding((RelativeLayout) rootView, tvName);
		}
		// getResourceName turns the int id into its package:type/entry name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
