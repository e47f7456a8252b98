/*
 * Shows a resume-sport popup with a title, a message, cancel and done buttons, and an underlined
 * solve-problem link. The find...ByID overrides bind these views from rlPage and route the button
 * clicks to this class's onClick. onClick passes a fresh PopupObject to the matching listener and
 * dismisses if that object reports it should close. rlPage is set only in getView, so the
 * constructor's lookups rely on getView having run inside super(context).
 */
package com.alrelin.widget.popup.dialog;

import android.app.Activity;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.widget.popup.BaseDoubleEventPopup;
import com.alrelin.widget.popup.PopupObject;

/**
 * 运动恢复
 */
public class PopupSportResumeDialog extends BaseDoubleEventPopup implements View.OnClickListener {
	protected View rlPage;

	private View vLine;
	private TextView tv_solve_problem;
	public Object value;

	public PopupSportResumeDialog(Activity context) {
		super(context);
		vLine = rlPage.findViewById(R.id.v_line);
		tv_solve_problem = (TextView) rlPage.findViewById(R.id.tv_solve_problem);
		// Underlines the link text through its paint flags.
		tv_solve_problem.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv_solve_problem.setOnClickListener(this);
	}

	@Override
	public View getView() {
		if (rlPage == null)
			rlPage = LayoutInflater.from(getContext()).inflate(R.layout.popup_sport_resume, null);
		return rlPage;
	}

	@Override
	public void onClick(View v) {
		// A new PopupObject per click lets the listener decide, through its close state, whether
		// the popup dismisses. The solve-problem listener never receives it, so in that case the
		// outcome rests on the object's initial state.
		PopupObject po = new PopupObject();
		switch (v.getId()) {
			case R.id.tv_solve_problem:
				if (checkSolutionListener != null) {
					checkSolutionListener.onCheckSolutionClick();
				}
				break;
			case R.id.btn_cancel:
				if (doubleEventListener != null)
					doubleEventListener.onDoubleEventClick(po);
				break;
			case R.id.btn_done:
				if (eventListener != null)
					eventListener.onEventClick(po);
				break;
			default:
				break;
		}
		if (po.isClosePopup()) {
			dismiss();
		}

	}

	public void setTouchOutsideCancel(boolean cancel) {
		// Does nothing while popupView is null. Passing true makes a tap on popupView dismiss the
		// popup; false removes that listener.
		if (popupView == null)
			return;
		if (cancel) {
			popupView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
				}
			});
		} else {
			popupView.setOnClickListener(null);
		}
	}

	@Override
	public void findTitleByID() {
		tvTitle = (TextView) rlPage.findViewById(R.id.tv_title);
	}

	@Override
	public void findMessageByID() {
		tvMessage = (TextView) rlPage.findViewById(R.id.tv_message);
	}

	@Override
	public void findDoubleEventByID() {
		// btn_cancel is the double-event button and btn_done the single-event button, matching the
		// cases in onClick.
		btnDoubleEvent = (Button) rlPage.findViewById(R.id.btn_cancel);
		btnDoubleEvent.setOnClickListener(this);
	}

	@Override
	public void findEventByID() {
		btnEvent = (Button) rlPage.findViewById(R.id.btn_done);
		btnEvent.setOnClickListener(this);
	}

	@Override
	public View getStartAnimViewGroup() {
		return rlPage.findViewById(R.id.popup_parent_layout);
	}

	public void setHiddenCancel(boolean isHidden) {
		// Hides the cancel button and its divider line; passing false leaves both as they are.
		if (isHidden) {
			btnDoubleEvent.setVisibility(View.GONE);
			vLine.setVisibility(View.GONE);
		}
	}

	public interface OnCheckSolutionClickListener {
		public void onCheckSolutionClick();
	}

	/**
	 * Called from onClick for the solve-problem link; when it is null, the tap only goes through
	 * the dismiss check.
	 */
	public OnCheckSolutionClickListener checkSolutionListener;

	public void setOnCheckSolutionClickListener(OnCheckSolutionClickListener checkSolutionListener) {
		this.checkSolutionListener = checkSolutionListener;
	}

}
