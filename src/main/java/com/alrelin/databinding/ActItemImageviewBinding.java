/*
 * Binds the act_item_imageview layout, whose root is itself a NetImageView, so bind needs no child
 * lookup and stores the same view as both root and ivAvatar.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * <p>ClassName: ActItemImageviewBinding </p>
 */
public final class ActItemImageviewBinding implements ViewBinding {

	@NonNull
	private final NetImageView rootView;


	@NonNull
	public final NetImageView ivAvatar;

	private ActItemImageviewBinding(@NonNull NetImageView rootView,
	                                @NonNull NetImageView ivAvatar) {
		this.rootView = rootView;

		this.ivAvatar = ivAvatar;
	}

	@Override
	@NonNull
	public NetImageView getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemImageviewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemImageviewBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is passed only for layout params. Attaching happens below, so attachToParent
		// true requires a non-null parent.
		View root = inflater.inflate(R.layout.act_item_imageview, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemImageviewBinding bind(@NonNull View rootView) {
		// Casting null succeeds without error, so this check is what stops a null root from
		// producing a binding.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// The root view itself is the avatar image.
		NetImageView ivAvatar = (NetImageView) rootView;

		// The root and ivAvatar refer to one object; a root of another view type fails the cast
		// with ClassCastException.
		return new ActItemImageviewBinding((NetImageView) rootView, ivAvatar);
	}
}
