/*
 * Binds the act_item_my_album layout: an avatar NetImageView, a count TextView and a name
 * EmojiTextView under a RelativeLayout root. inflate creates the tree and passes it to bind, which
 * looks up the three ids in order. bind either returns a holder with every field set or throws a
 * NullPointerException naming the first absent id.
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
import com.alrelin.widget.EmojiTextView;
import com.alrelin.widget.NetImageView;

public final class ActItemMyAlbumBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final NetImageView ivAvatar;

	@NonNull
	public final TextView tvCount;

	@NonNull
	public final EmojiTextView tvName;

	private ActItemMyAlbumBinding(@NonNull RelativeLayout rootView, @NonNull NetImageView ivAvatar, @NonNull TextView tvCount, @NonNull EmojiTextView tvName) {
		this.rootView = rootView;
		this.ivAvatar = ivAvatar;
		this.tvCount = tvCount;
		this.tvName = tvName;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemMyAlbumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating against the parent without attaching lets it supply layout params. addView
		// then attaches only when asked, and it needs a non-null parent.
		View root = inflater.inflate(R.layout.act_item_my_album, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemMyAlbumBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
			id = R.id.iv_avatar;
			NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (ivAvatar == null) {
				break missingId;
			}

			id = R.id.tv_count;
			TextView tvCount = ViewBindings.findChildViewById(rootView, id);
			if (tvCount == null) {
				break missingId;
			}

			id = R.id.tv_name;
			// findChildViewById is generic, so its result is assigned to EmojiTextView directly; a
			// tv_name view of another type throws ClassCastException here.
			EmojiTextView tvName = ViewBindings.findChildViewById(rootView, id);
			if (tvName == null) {
				break missingId;
			}

			// A root that is not a RelativeLayout fails this cast with ClassCastException.
			return new ActItemMyAlbumBinding((RelativeLayout) rootView, ivAvatar, tvCount, tvName);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
