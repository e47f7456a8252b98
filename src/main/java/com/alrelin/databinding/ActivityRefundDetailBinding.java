/*
 * Gathers the views of the refund-detail screen, mostly text fields, into one object whose final
 * fields replace repeated id lookups. Either inflate method builds R.layout.activity_refund_detail
 * and passes its root to bind, and bind can also take a view tree that already exists. bind
 * resolves eighteen child ids one after another and stops at the first that is not found. The
 * missing id's resource name is then thrown in a NullPointerException. Only when all eighteen are
 * found does bind call the private constructor, which stores the references unchanged.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityRefundDetailBinding implements ViewBinding {
	/**
	 * This is the view given to bind, typed as LinearLayout. Unlike bindings that expose the root
	 * a second time, the cast here happens only at construction, after every child lookup has
	 * succeeded.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * findChildViewById is generic, so the view found under R.id.ico is cast to ImageView when it
	 * is assigned. A view of another type under that id fails with ClassCastException instead of
	 * the missing-view error.
	 */
	@NonNull
	public final ImageView ico;

	@NonNull
	public final ImmersiveActionBar immersiveActionBar;

	/**
	 * This container is found by id like the text views and is held as a LinearLayout; it is not
	 * the root.
	 */
	@NonNull
	public final LinearLayout llRefundReason;

	@NonNull
	public final TextView tvApplyMoney;

	@NonNull
	public final TextView tvApplyPerson;

	@NonNull
	public final TextView tvApplyTime;

	@NonNull
	public final TextView tvCancleReason;

	@NonNull
	public final TextView tvCancleTime;

	@NonNull
	public final TextView tvRefundExplain;

	@NonNull
	public final TextView tvRefundMoney;

	@NonNull
	public final TextView tvRefundNum;

	@NonNull
	public final TextView tvRefundReason;

	@NonNull
	public final TextView tvRefundStatus;

	@NonNull
	public final TextView tvRefundType;

	@NonNull
	public final TextView tvRejectReason;

	@NonNull
	public final TextView tvShoukuanAccount;

	@NonNull
	public final TextView tvSponsor;

	@NonNull
	public final TextView tvStatus;

	/**
	 * The constructor is private, so bind is the only way to create a binding, and bind passes
	 * only references it has already checked for null.
	 */
	private ActivityRefundDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ico,
	                                    @NonNull ImmersiveActionBar immersiveActionBar, @NonNull LinearLayout llRefundReason,
	                                    @NonNull TextView tvApplyMoney, @NonNull TextView tvApplyPerson,
	                                    @NonNull TextView tvApplyTime, @NonNull TextView tvCancleReason,
	                                    @NonNull TextView tvCancleTime, @NonNull TextView tvRefundExplain,
	                                    @NonNull TextView tvRefundMoney, @NonNull TextView tvRefundNum,
	                                    @NonNull TextView tvRefundReason, @NonNull TextView tvRefundStatus,
	                                    @NonNull TextView tvRefundType, @NonNull TextView tvRejectReason,
	                                    @NonNull TextView tvShoukuanAccount, @NonNull TextView tvSponsor,
	                                    @NonNull TextView tvStatus) {
		this.rootView = rootView;
		this.ico = ico;
		this.immersiveActionBar = immersiveActionBar;
		this.llRefundReason = llRefundReason;
		this.tvApplyMoney = tvApplyMoney;
		this.tvApplyPerson = tvApplyPerson;
		this.tvApplyTime = tvApplyTime;
		this.tvCancleReason = tvCancleReason;
		this.tvCancleTime = tvCancleTime;
		this.tvRefundExplain = tvRefundExplain;
		this.tvRefundMoney = tvRefundMoney;
		this.tvRefundNum = tvRefundNum;
		this.tvRefundReason = tvRefundReason;
		this.tvRefundStatus = tvRefundStatus;
		this.tvRefundType = tvRefundType;
		this.tvRejectReason = tvRejectReason;
		this.tvShoukuanAccount = tvShoukuanAccount;
		this.tvSponsor = tvSponsor;
		this.tvStatus = tvStatus;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		// This returns the same view that was passed to bind, so a binding made from inflate
		// returns the freshly inflated root.
		return rootView;
	}

	@NonNull
	public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
		// This is the same as the three-argument form with no parent and no attachment, so the
		// root gets no layout params from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater,
	                                                  @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent is used only to make layout params for the root. It is attached by addView,
		// so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_refund_detail, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRefundDetailBinding bind(@NonNull View rootView) {
		int id;
		// Each null lookup breaks out of this labeled block with id left at the failing id, and
		// control skips the constructor call.
		missingId: {
			// Ids are checked in alphabetical order of name. If both tv_apply_money and tv_status
			// are absent, for example, the error names tv_apply_money, because the check stops at
			// the first failure.
			id = R.id.ico;
			ImageView ico = ViewBindings.findChildViewById(rootView, id);
			if (ico == null) {
				break missingId;
			}

			id = R.id.immersiveActionBar;
			ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
			if (immersiveActionBar == null) {
				break missingId;
			}

			id = R.id.ll_refund_reason;
			LinearLayout llRefundReason = ViewBindings.findChildViewById(rootView, id);
			if (llRefundReason == null) {
				break missingId;
			}

			id = R.id.tv_apply_money;
			TextView tvApplyMoney = ViewBindings.findChildViewById(rootView, id);
			if (tvApplyMoney == null) {
				break missingId;
			}

			id = R.id.tv_apply_person;
			TextView tvApplyPerson = ViewBindings.findChildViewById(rootView, id);
			if (tvApplyPerson == null) {
				break missingId;
			}

			id = R.id.tv_apply_time;
			TextView tvApplyTime = ViewBindings.findChildViewById(rootView, id);
			if (tvApplyTime == null) {
				break missingId;
			}

			id = R.id.tv_cancle_reason;
			TextView tvCancleReason = ViewBindings.findChildViewById(rootView, id);
			if (tvCancleReason == null) {
				break missingId;
			}

			id = R.id.tv_cancle_time;
			TextView tvCancleTime = ViewBindings.findChildViewById(rootView, id);
			if (tvCancleTime == null) {
				break missingId;
			}

			id = R.id.tv_refund_explain;
			TextView tvRefundExplain = ViewBindings.findChildViewById(rootView, id);
			if (tvRefundExplain == null) {
				break missingId;
			}

			id = R.id.tv_refund_money;
			TextView tvRefundMoney = ViewBindings.findChildViewById(rootView, id);
			if (tvRefundMoney == null) {
				break missingId;
			}

			id = R.id.tv_refund_num;
			TextView tvRefundNum = ViewBindings.findChildViewById(rootView, id);
			if (tvRefundNum == null) {
				break missingId;
			}

			id = R.id.tv_refund_reason;
			TextView tvRefundReason = ViewBindings.findChildViewById(rootView, id);
			if (tvRefundReason == null) {
				break missingId;
			}

			id = R.id.tv_refund_status;
			TextView tvRefundStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvRefundStatus == null) {
				break missingId;
			}

			id = R.id.tv_refund_type;
			TextView tvRefundType = ViewBindings.findChildViewById(rootView, id);
			if (tvRefundType == null) {
				break missingId;
			}

			id = R.id.tv_reject_reason;
			TextView tvRejectReason = ViewBindings.findChildViewById(rootView, id);
			if (tvRejectReason == null) {
				break missingId;
			}

			id = R.id.tv_shoukuan_account;
			TextView tvShoukuanAccount = ViewBindings.findChildViewById(rootView, id);
			if (tvShoukuanAccount == null) {
				break missingId;
			}

			id = R.id.tv_sponsor;
			TextView tvSponsor = ViewBindings.findChildViewById(rootView, id);
			if (tvSponsor == null) {
				break missingId;
			}

			id = R.id.tv_status;
			TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
			if (tvStatus == null) {
				break missingId;
			}

			// The root is cast to LinearLayout only here, so a root of another type that contains
			// all eighteen children fails with ClassCastException at this point.
			return new ActivityRefundDetailBinding((LinearLayout) rootView, ico, immersiveActionBar,
					llRefundReason, tvApplyMoney, tvApplyPerson, tvApplyTime, tvCancleReason, tvCancleTime,
					tvRefundExplain, tvRefundMoney, tvRefundNum, tvRefundReason, tvRefundStatus,
					tvRefundType, tvRejectReason, tvShoukuanAccount, tvSponsor, tvStatus);
		}
		// getResourceName turns the numeric id into its "package:type/name" form, so the message
		// names the view that is missing instead of a bare number.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
