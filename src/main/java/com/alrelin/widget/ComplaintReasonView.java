/*
 * Row view for one complaint reason: it inflates complaint_reason_item into itself, and setData
 * shows the reason's name with a check icon that is visible only while the reason is selected.
 */
package com.alrelin.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.user.ComplaintReasonInfo;

public class ComplaintReasonView extends FrameLayout {
    private TextView tvComplaintText;
    private ImageView ivSelect;
    private ComplaintReasonInfo info;

    public ComplaintReasonView(Context context) {
        this(context, null);
    }

    public ComplaintReasonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.complaint_reason_item, this);
        tvComplaintText = (TextView) findViewById(R.id.tv);
        ivSelect = (ImageView) findViewById(R.id.iv);
    }

    /**
     * Reads the given info on each call and needs it to be non-null; the selected flag maps to
     * VISIBLE or GONE.
     */
    public void setData(ComplaintReasonInfo info) {
        tvComplaintText.setText(info.compTypeName);
        ivSelect.setVisibility(info.selected ? View.VISIBLE : View.GONE);
    }
}
