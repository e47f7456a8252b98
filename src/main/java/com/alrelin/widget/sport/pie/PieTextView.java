/*
 * Shows a pie slice's label as a large text in the slice colour and a small text, inflated from a
 * layout and filled by updatePieData.
 */
package com.alrelin.widget.sport.pie;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;

public class PieTextView extends FrameLayout {

	private TextView bigText;
	private TextView smallText;

	public PieTextView(Context context) {
		super(context);
		init();
	}

	public PieTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.view_pieview_text, this);

		bigText = (TextView) findViewById(R.id.big);
		smallText = (TextView) findViewById(R.id.small);

		// Only in the layout editor is a sample slice shown, so the preview has visible text.
		if (isInEditMode()) {
			PieData data = new PieData();
			data.color = Color.RED;
			data.bigText = "hello";
			data.smallText = "Android Dev";
			updatePieData(data);
		}
	}

	public void updatePieData(PieData data) {
		bigText.setTextColor(data.color);
		bigText.setText(data.bigText);
		smallText.setText(data.smallText);
	}

	public void updateGravity(int gravity) {
		// The cast needs bigText's layout params to be FrameLayout params; PieView uses this
		// method for right alignment.
		FrameLayout.LayoutParams layoutParams = (LayoutParams) bigText.getLayoutParams();
		layoutParams.gravity = gravity;
		bigText.setLayoutParams(layoutParams);
	}

}
