/*
 * Gathers the views of the survey-response screen into one object, so callers reach the submit
 * button, the question container and the text views through final fields. The inflate methods
 * build R.layout.activity_response_survey and pass its root to bind, and bind also accepts a view
 * tree that already exists. bind casts the root, then resolves six children by id in order. At the
 * first missing one it throws a NullPointerException naming that id's resource. The private
 * constructor is reached only when all six are found.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityResponseSurveyBinding implements ViewBinding {
	/**
	 * This is the view passed to bind and returned by getRoot.
	 */
	@NonNull
	private final RelativeLayout rootView;

	/**
	 * This is the same object as rootView, obtained by casting the root rather than by an id
	 * lookup.
	 */
	@NonNull
	public final RelativeLayout AppWidget;

	@NonNull
	public final Button btnSubmit;

	@NonNull
	public final ImmersiveActionBar immersiveActionBar;

	/**
	 * This child LinearLayout is found by id and is separate from the RelativeLayout root.
	 */
	@NonNull
	public final LinearLayout llQuestions;

	@NonNull
	public final TextView tvComeFrom;

	@NonNull
	public final TextView tvSurveyTitle;

	@NonNull
	public final TextView tvTips;

	private ActivityResponseSurveyBinding(@NonNull RelativeLayout rootView,
	                                      @NonNull RelativeLayout AppWidget, @NonNull Button btnSubmit,
	                                      @NonNull ImmersiveActionBar immersiveActionBar,
	                                      @NonNull LinearLayout llQuestions, @NonNull TextView tvComeFrom,
	                                      @NonNull TextView tvSurveyTitle, @NonNull TextView tvTips) {
		this.rootView = rootView;
		this.AppWidget = AppWidget;
		this.btnSubmit = btnSubmit;
		this.immersiveActionBar = immersiveActionBar;
		this.llQuestions = llQuestions;
		this.tvComeFrom = tvComeFrom;
		this.tvSurveyTitle = tvSurveyTitle;
		this.tvTips = tvTips;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityResponseSurveyBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityResponseSurveyBinding inflate(@NonNull LayoutInflater inflater,
	                                                    @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.activity_response_survey, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityResponseSurveyBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup breaks out of this labeled block with id still holding the failing id.
		missingId: {
			// This cast runs before any lookup, so a root that is not a RelativeLayout fails with
			// ClassCastException instead of the missing-view message.
			RelativeLayout AppWidget = (RelativeLayout) rootView;
			// Ids are checked in alphabetical order of name, so if btn_submit and tv_tips are both
			// absent, the error names btn_submit.
			id = R.id.btn_submit;
			Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
			if (btnSubmit == null) {
				break missingId;
			}

			id = R.id.immersiveActionBar;
			ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
			if (immersiveActionBar == null) {
				break missingId;
			}

			id = R.id.ll_questions;
			LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
			if (llQuestions == null) {
				break missingId;
			}

			id = R.id.tv_come_from;
			TextView tvComeFrom = ViewBindings.findChildViewById(rootView, id);
			if (tvComeFrom == null) {
				break missingId;
			}

			id = R.id.tv_survey_title;
			TextView tvSurveyTitle = ViewBindings.findChildViewById(rootView, id);
			if (tvSurveyTitle == null) {
				break missingId;
			}

			id = R.id.tv_tips;
			TextView tvTips = ViewBindings.findChildViewById(rootView, id);
			if (tvTips == null) {
				break missingId;
			}

			return new ActivityResponseSurveyBinding((RelativeLayout) rootView, AppWidget, btnSubmit,
					immersiveActionBar, llQuestions, tvComeFrom, tvSurveyTitle, tvTips);
		}
		// For example, a missing ll_questions leaves id at R.id.ll_questions, and getResourceName
		// gives its "package:type/name" form for the exception text.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
