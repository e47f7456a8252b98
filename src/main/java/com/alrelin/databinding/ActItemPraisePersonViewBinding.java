/*
 * Binds the act_item_praise_person_view layout: an avatar NetImageView plus name and time
 * TextViews under a RelativeLayout root. inflate builds the tree and calls bind, which resolves
 * the three ids in order. bind either returns a filled holder or throws a NullPointerException
 * naming the first id it could not find.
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

public final class ActItemPraisePersonViewBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final NetImageView ivAvatar;

	@NonNull
	public final TextView tvName;

	@NonNull
	public final TextView tvTime;

	private ActItemPraisePersonViewBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvTime) {
		this.rootView = rootView;
		this.ivAvatar = ivAvatar;
		this.tvName = tvName;
		this.tvTime = tvTime;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemPraisePersonViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemPraisePersonViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent shapes layout params but the view is not attached to it here. addView below
		// attaches on request and needs a non-null parent.
		View root = inflater.inflate(R.layout.act_item_praise_person_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemPraisePersonViewBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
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

			// If the avatar and name are found but tv_time is not, id still holds tv_time at the
			// break, so the message names that view.
			id = R.id.tv_time;
			TextView tvTime = ViewBindings.findChildViewById(rootView, id);
			if (tvTime == null) {
				break missingId;
			}

			// Reached only when all three lookups succeeded; a non-RelativeLayout root throws
			// ClassCastException at the cast.
			return new ActItemPraisePersonViewBinding((RelativeLayout) rootView, ivAvatar, tvName, tvTime);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
