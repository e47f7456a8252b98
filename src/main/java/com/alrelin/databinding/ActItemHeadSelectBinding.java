/*
 * Binds the act_item_head_select layout. inflate builds the view tree and hands it to bind, which
 * looks up four required children by id and wraps them, with the root, in a holder of final
 * fields. A missing child stops bind with a NullPointerException naming that id, so callers either
 * get every field filled or no object at all.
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

public final class ActItemHeadSelectBinding implements ViewBinding {

	@NonNull
	private final RelativeLayout rootView;

	@NonNull
	public final ImageView ivSelect;

	@NonNull
	public final RelativeLayout ivSelectLayout;

	@NonNull
	public final TextView tvMsgRest;

	@NonNull
	public final TextView tvTitle;

	/**
	 * Private, so instances come only from bind after every child has been found.
	 */
	private ActItemHeadSelectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivSelect, @NonNull RelativeLayout ivSelectLayout, @NonNull TextView tvMsgRest, @NonNull TextView tvTitle) {
		this.rootView = rootView;
		this.ivSelect = ivSelect;
		this.ivSelectLayout = ivSelectLayout;
		this.tvMsgRest = tvMsgRest;
		this.tvTitle = tvTitle;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActItemHeadSelectBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActItemHeadSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with the parent but attachToParent false lets the parent supply layout params
		// without adding the view. The addView below does the attaching, so a null parent with
		// attachToParent true fails there.
		View root = inflater.inflate(R.layout.act_item_head_select, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActItemHeadSelectBinding bind(@NonNull View rootView) {
		// On a missing child view, id holds the resource id that was not found.
		int id;
		missingId:
		{
			// Lookups run in field order and the first miss wins. If iv_select is found but
			// iv_select_layout is not, id still holds iv_select_layout at the break, and the
			// message names it.
			id = R.id.iv_select;
			ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
			if (ivSelect == null) {
				break missingId;
			}

			id = R.id.iv_select_layout;
			RelativeLayout ivSelectLayout = ViewBindings.findChildViewById(rootView, id);
			if (ivSelectLayout == null) {
				break missingId;
			}

			id = R.id.tv_msg_rest;
			TextView tvMsgRest = ViewBindings.findChildViewById(rootView, id);
			if (tvMsgRest == null) {
				break missingId;
			}

			id = R.id.tv_title;
			TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			// The cast expects the layout's root to be a RelativeLayout; any other root type
			// throws ClassCastException here.
			return new ActItemHeadSelectBinding((RelativeLayout) rootView, ivSelect, ivSelectLayout,
					tvMsgRest, tvTitle);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
