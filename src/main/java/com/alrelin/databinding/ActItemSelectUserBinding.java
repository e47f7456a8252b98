/*
 * Binds the act_item_select_user layout: an avatar NetImageView, a select ImageView and a name
 * TextView under a RelativeLayout root. inflate builds the tree and hands it to bind, which
 * resolves the three ids in order. bind either returns a complete holder or throws a
 * NullPointerException naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ActItemSelectUserBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final NetImageView ivAvatar;

	@NonNull
	public final ImageView ivSelect;

	@NonNull
	public final TextView tvName;

	private ActItemSelectUserBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView ivAvatar, @NonNull ImageView ivSelect, @NonNull TextView tvName) {
		this.rootView = rootView;
		this.ivAvatar = ivAvatar;
		this.ivSelect = ivSelect;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemSelectUserBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemSelectUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent gives layout params without attaching. addView below attaches only on request
		// and then needs a non-null parent.
		View root = inflater.inflate(R.layout.act_item_select_user, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemSelectUserBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
			id = R.id.iv_avatar;
			NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			// If the avatar is found but iv_select is not, id holds iv_select at the break, so
			// that name appears in the error.
			id = R.id.iv_select;
			ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
			if (ivSelect == null) {
				break missingId;
			}

			id = R.id.tv_name;
			TextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			// A root of any type other than RelativeLayout throws ClassCastException at this cast.
			return new ActItemSelectUserBinding((RelativeLayout) rootView, ivAvatar, ivSelect, tvName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
