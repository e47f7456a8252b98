/*
 * Binds the act_item_publish_view layout: a delete ImageView, a content RelativeLayout and seven
 * TextViews under a RelativeLayout root. inflate builds the tree and passes it to bind, which
 * resolves all nine ids in a fixed order inside one labelled block. Any lookup that returns null
 * breaks out to a single throw. Callers therefore receive either a holder with every field set or
 * a NullPointerException naming the first missing id.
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

public final class ActItemPublishViewBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivDeleteLabel;

	/**
	 * A nested RelativeLayout, separate from the root returned by getRoot.
	 */
	@NonNull
	public final RelativeLayout rlActContent;

	@NonNull
	public final TextView tvActContent;

	@NonNull
	public final TextView tvApplyMoney;

	@NonNull
	public final TextView tvReadShareNum;

	@NonNull
	public final TextView tvRedDot;

	@NonNull
	public final TextView tvRedNumber;

	@NonNull
	public final TextView tvSignupNum;

	@NonNull
	public final TextView tvStatus;

	/**
	 * Private, so only bind can create an instance, and only after all nine lookups succeed.
	 */
	private ActItemPublishViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDeleteLabel, @NonNull RelativeLayout rlActContent, @NonNull TextView tvActContent, @NonNull TextView tvApplyMoney, @NonNull TextView tvReadShareNum, @NonNull TextView tvRedDot, @NonNull TextView tvRedNumber, @NonNull TextView tvSignupNum, @NonNull TextView tvStatus) {
		this.rootView = rootView;
		this.ivDeleteLabel = ivDeleteLabel;
		this.rlActContent = rlActContent;
		this.tvActContent = tvActContent;
		this.tvApplyMoney = tvApplyMoney;
		this.tvReadShareNum = tvReadShareNum;
		this.tvRedDot = tvRedDot;
		this.tvRedNumber = tvRedNumber;
		this.tvSignupNum = tvSignupNum;
		this.tvStatus = tvStatus;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemPublishViewBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemPublishViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent with attach false yields layout params that fit the parent. The
		// addView below does the attaching and needs a non-null parent.
		View root = inflater.inflate(R.layout.act_item_publish_view, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemPublishViewBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
			// Lookups follow field order, and when several views are absent only the first is
			// reported. For example, a layout lacking both iv_delete_label and tv_status names
			// iv_delete_label.
			id = R.id.iv_delete_label;
			ImageView ivDeleteLabel = ViewBindings.findChildViewById(rootView, id);
			if (ivDeleteLabel == null) {
				break missingId;
			}

			id = R.id.rl_act_content;
			RelativeLayout rlActContent = ViewBindings.findChildViewById(rootView, id);
			if (rlActContent == null) {
				break missingId;
			}

			id = R.id.tv_act_content;
			TextView tvActContent = ViewBindings.findChildViewById(rootView, id);
			if (tvActContent == null) {
				break missingId;
			}

			id = R.id.tv_apply_money;
			TextView tvApplyMoney = ViewBindings.findChildViewById(rootView, id);
			if (tvApplyMoney == null) {
				break missingId;
			}

			id = R.id.tv_read_share_num;
			TextView tvReadShareNum = ViewBindings.findChildViewById(rootView, id);
			if (tvReadShareNum == null) {
				break missingId;
			}

			id = R.id.tv_red_dot;
			TextView tvRedDot = ViewBindings.findChildViewById(rootView, id);
			if (tvRedDot == null) {
				break missingId;
			}

			id = R.id.tv_red_number;
			TextView tvRedNumber = ViewBindings.findChildViewById(rootView, id);
			if (tvRedNumber == null) {
				break missingId;
			}

			id = R.id.tv_signup_num;
			TextView tvSignupNum = ViewBindings.findChildViewById(rootView, id);
			if (tvSignupNum == null) {
				break missingId;
			}

			id = R.id.tv_status;
			TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvStatus == null) {
				break missingId;
			}

			// Argument order must match the constructor's parameter order. Swapping two TextViews
			// of the same type would compile but bind the wrong views.
			return new ActItemPublishViewBinding((RelativeLayout) rootView, ivDeleteLabel, rlActContent,
					tvActContent, tvApplyMoney, tvReadShareNum, tvRedDot, tvRedNumber, tvSignupNum,
					tvStatus);
		}
		// Converts the id left by the break into its resource name for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
