/*
 * Gathers the views of the refund-check screen into one object, so callers use final fields
 * instead of repeated id lookups. The inflate methods build R.layout.activity_refund_check and
 * pass its root to bind; bind can also be called on a view tree that already exists. bind looks up
 * each required child by id and builds the binding only if every one is found. Otherwise it turns
 * the first missing id into its resource name and throws a NullPointerException. The private
 * constructor sets every field once, and no field changes afterwards.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kennyc.view.MultiStateView;
import com.alrelin.R;
import com.alrelin.lib.widget.text.ColorButton;
import com.alrelin.widget.pulltorefresh.PullToRefreshListView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 描述：退款审核
 */


public final class ActivityRefundCheckBinding implements ViewBinding {
	/**
	 * This is the view passed to bind, held as a FrameLayout, and getRoot returns it.
	 */
	@NonNull
	private final FrameLayout rootView;

	/**
	 * This is the same object as rootView under a second public name; bind casts the root to get
	 * it and does not look it up by id.
	 */
	@NonNull
	public final FrameLayout AppWidget;

	@NonNull
	public final ColorButton btnAllowRefund;

	@NonNull
	public final ColorButton btnRefusedRefund;

	@NonNull
	public final ImmersiveActionBar immersiveActionBar;

	@NonNull
	public final LinearLayout llBottom;

	@NonNull
	public final PullToRefreshListView lvRefresh;

	@NonNull
	public final MultiStateView multistate;

	private ActivityRefundCheckBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout AppWidget,
	                                   @NonNull ColorButton btnAllowRefund, @NonNull ColorButton btnRefusedRefund,
	                                   @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout llBottom,
	                                   @NonNull PullToRefreshListView lvRefresh, @NonNull MultiStateView multistate) {
		this.rootView = rootView;
		this.AppWidget = AppWidget;
		this.btnAllowRefund = btnAllowRefund;
		this.btnRefusedRefund = btnRefusedRefund;
		this.immersiveActionBar = immersiveActionBar;
		this.llBottom = llBottom;
		this.lvRefresh = lvRefresh;
		this.multistate = multistate;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRefundCheckBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRefundCheckBinding inflate(@NonNull LayoutInflater inflater,
	                                                 @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing the parent lets the inflater give the root layout params that suit it, while
		// attaching is always left to addView below. A call with attachToParent true therefore
		// needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_refund_check, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRefundCheckBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup breaks out of this labeled block with id still holding the id that was
		// not found, and that id is used for the error after the block.
		missingId: {
			// The cast runs before any lookup, so a root that is not a FrameLayout fails with
			// ClassCastException instead of the missing-view message.
			FrameLayout appWidget = (FrameLayout) rootView;
			// Lookups run in alphabetical order of id name, so when several views are absent the
			// error reports the first of them in that order.
			id = R.id.btn_allow_refund;
			ColorButton btnAllowRefund = ViewBindings.findChildViewById(rootView, id);
			if (btnAllowRefund == null) {
				break missingId;
			}

			id = R.id.btn_refused_refund;
			ColorButton btnRefusedRefund = ViewBindings.findChildViewById(rootView, id);
			if (btnRefusedRefund == null) {
				break missingId;
			}

			id = R.id.immersiveActionBar;
			ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
			if (immersiveActionBar == null) {
				break missingId;
			}

			id = R.id.ll_bottom;
			LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
			if (llBottom == null) {
				break missingId;
			}

			id = R.id.lvRefresh;
			PullToRefreshListView lvRefresh = ViewBindings.findChildViewById(rootView, id);
			if (lvRefresh == null) {
				break missingId;
			}

			id = R.id.multistate;
			MultiStateView multistate = ViewBindings.findChildViewById(rootView, id);
			if (multistate == null) {
				break missingId;
			}

			return new ActivityRefundCheckBinding((FrameLayout) rootView, appWidget, btnAllowRefund,
					btnRefusedRefund, immersiveActionBar, llBottom, lvRefresh, multistate);
		}
		// For example, if btn_refused_refund is absent, id holds R.id.btn_refused_refund at the
		// break, and getResourceName gives its full "package:type/name" form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
