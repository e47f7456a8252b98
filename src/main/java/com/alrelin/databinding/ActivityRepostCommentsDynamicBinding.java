/*
 * Gathers the views of the screen for reposting or commenting on a post into one object with final
 * fields. Either inflate method builds R.layout.activity_repost_comments_dynamic and passes its
 * root to bind, or bind is called on a view tree that already exists. bind looks up seven children
 * by id in a fixed order. At the first that is absent it throws a NullPointerException naming that
 * id's resource. Only after all seven are found does it cast the root to RelativeLayout and call
 * the private constructor.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

// 转发、评论我的动态

public final class ActivityRepostCommentsDynamicBinding implements ViewBinding {
	/**
	 * This is the view passed to bind and returned by getRoot; the cast happens only at
	 * construction, after every lookup has succeeded.
	 */
	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final EditText etRelayContent;

	@NonNull
	public final ImmersiveActionBar immersiveActionBar;

	/**
	 * findChildViewById is generic, so a view under R.id.niv_cover that is not a NetImageView
	 * fails with ClassCastException when it is assigned.
	 */
	@NonNull
	public final NetImageView nivCover;

	/**
	 * This is a child RelativeLayout found by id, distinct from the root even though both have the
	 * same type.
	 */
	@NonNull
	public final RelativeLayout rlRelayContent;

	@NonNull
	public final TextView tvActTime;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final TextView tvWordNumbleTips;

	private ActivityRepostCommentsDynamicBinding(@NonNull RelativeLayout rootView,
	                                             @NonNull EditText etRelayContent,
	                                             @NonNull ImmersiveActionBar immersiveActionBar,
	                                             @NonNull NetImageView nivCover,
	                                             @NonNull RelativeLayout rlRelayContent,
	                                             @NonNull TextView tvActTime, @NonNull TextView tvTitle,
	                                             @NonNull TextView tvWordNumbleTips) {
		this.rootView = rootView;
		this.etRelayContent = etRelayContent;
		this.immersiveActionBar = immersiveActionBar;
		this.nivCover = nivCover;
		this.rlRelayContent = rlRelayContent;
		this.tvActTime = tvActTime;
		this.tvTitle = tvTitle;
		this.tvWordNumbleTips = tvWordNumbleTips;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRepostCommentsDynamicBinding inflate(
			@NonNull LayoutInflater inflater) {
		// This delegates with no parent and no attachment, so the root gets no layout params from
		// a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRepostCommentsDynamicBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only for the root's layout params, and attaching is done by addView,
		// so attachToParent true requires a non-null parent.
		View root = inflater.inflate(R.layout.activity_repost_comments_dynamic, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRepostCommentsDynamicBinding bind(@NonNull View rootView) {
		int id;
		// Each null result breaks out of this labeled block with id holding the failing id,
		// skipping the constructor call.
		missingId: {
			// Lookups follow alphabetical order of id name, so when et_relay_content and tv_title
			// are both missing, the error names et_relay_content.
			id = R.id.et_relay_content;
			EditText etRelayContent = ViewBindings.findChildViewById(rootView, id);
			if (etRelayContent == null) {
				break missingId;
			}

			id = R.id.immersiveActionBar;
			ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
			if (immersiveActionBar == null) {
				break missingId;
			}

			id = R.id.niv_cover;
			NetImageView nivCover = ViewBindings.findChildViewById(rootView, id);
			if (nivCover == null) {
				break missingId;
			}

			id = R.id.rl_relay_content;
			RelativeLayout rlRelayContent = ViewBindings.findChildViewById(rootView, id);
			if (rlRelayContent == null) {
				break missingId;
			}

			id = R.id.tv_act_time;
			TextView tvActTime = ViewBindings.findChildViewById(rootView, id);
			if (tvActTime == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.tv_word_numble_tips;
			TextView tvWordNumbleTips = ViewBindings.findChildViewById(rootView, id);
			if (tvWordNumbleTips == null) {
				break missingId;
			}

			// A root of another type that contains all seven children fails with
			// ClassCastException at this cast instead of with the missing-view message.
			return new ActivityRepostCommentsDynamicBinding((RelativeLayout) rootView, etRelayContent,
					immersiveActionBar, nivCover, rlRelayContent, tvActTime, tvTitle, tvWordNumbleTips);
		}
		// getResourceName turns the numeric id into a "package:type/name" string, so the message
		// names the missing view.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
