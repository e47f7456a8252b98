/*
 * Text element of an invitation layout, sized and placed from fractional content values in the
 * same way as the image element. setInvitationContent fixes the width to a fraction of the base
 * width, lets the height wrap, scales the font against a 750-unit design width, and converts the
 * text with ToDBC. updateLayout then places the view at slightly reduced scaled coordinates, using
 * the measured size.
 */
package com.alrelin.ui.act.invitation;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

public class InvitationTextView extends TextView implements InvitationView {

	private InvitationContent content;
	
	public InvitationTextView(Context context) {
		super(context);
		
		// With font padding off, the measured height follows the glyphs, which keeps vertical
		// placement close to the given coordinates.
		setIncludeFontPadding(false);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setInvitationContent(InvitationContent content, int baseWidth, int baseHeight) {
		this.content = content;
		if (content == null) {
			setText("");
		} else {
			if (content.color != null) {
				setTextColor(Color.parseColor(content.color));
			}
			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams((int) (content.width * baseWidth), FrameLayout.LayoutParams.WRAP_CONTENT);
			setLayoutParams(layoutParams);
            // Sizes are given in 750-unit design space, e.g. fontSize 28 on a 1080 base gives
            // 40.32px.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, content.fontSize * baseWidth / 750.0f);
            // An empty or null text is replaced with "" on the shared content object, so the
            // contains checks below have a string to test.
            if (StringUtils.isEmpty(content.text)) {
                content.text = "";
            }
            SpannableStringBuilder builder = SpannableStringBuilder.valueOf(StringUtils.ToDBC(content.text));
            // For text containing both ￥ and 起, only the last character gets the smaller 30-unit
            // size, e.g. about 43px on a 1080 base.
            if (content.text.contains("￥") && content.text.contains("起")) {
                builder.setSpan(new AbsoluteSizeSpan((int) (baseWidth * 30 / 750f), false), builder.length() - 1, builder.length(),Spanned.SPAN_INCLUSIVE_INCLUSIVE    );
            }
			setText(builder);
		}
	}

	@Override
	public void updateLayout(int widthRatio, int heightRatio, int paddingX, int paddingY, int paddingLeft, int paddingTop) {
		if (content == null) {
			return;
		}
		// Scaled coordinates are reduced by 0.3%, e.g. x 100 with ratio 3 gives 299 instead of
		// 300.
		int left = (int) (content.x * widthRatio*0.997);
		int top = (int) (content.y * heightRatio*0.997);
		int bottom = top + getMeasuredHeight();
		int right = left + getMeasuredWidth();

		if(StringUtils.notEmpty(content.text)){
			KLog.i("ljq",StringUtils.getString("%s:width=%d  height=%d",content.text,getMeasuredWidth(),getMeasuredHeight()));
		}

		layout(left, top, right, bottom);
	}

	@Override
	public View getView() {
		return this;
	}
}
