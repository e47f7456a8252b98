/*
 * Binds the act_item_linkman layout, which holds an avatar NetImageView and a name TextView under
 * a RelativeLayout root. inflate builds the tree and calls bind, which resolves both ids in order.
 * bind either returns a complete holder or throws a NullPointerException naming the first id it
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
import com.alrelin.widget.NetImageView;

public final class ActItemLinkmanBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final NetImageView ivAvatar;

	@NonNull
	public final TextView tvName;

	private ActItemLinkmanBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView ivAvatar, @NonNull TextView tvName) {
		this.rootView = rootView;
		this.ivAvatar = ivAvatar;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemLinkmanBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemLinkmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent supplies layout params only. The view is attached by addView below, so
		// attachToParent true with a null parent fails there.
		View root = inflater.inflate(R.layout.act_item_linkman, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemLinkmanBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
			// The avatar is checked first, so if both views are absent the error names iv_avatar,
			// not tv_name.
			id = R.id.iv_avatar;
			NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			return new ActItemLinkmanBinding((RelativeLayout) rootView, ivAvatar, tvName);
		}
		// Resolves the int id held at the break into a readable resource name for the exception
		// text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
