package com.alrelin.ui.sport.online_match.medal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alrelin.R;

import butterknife.ButterKnife;

/**
 * One line of a medal's explanation on the medal detail screen.
 */
public class MedalExplainView extends FrameLayout {
    TextView tvExplain;

    public MedalExplainView(Context context) {
        this(context, null);
    }

    public MedalExplainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.medal_explain_view, this, true);
        ButterKnife.bind(this);
    }

    public void setExplain(CharSequence explain) {
        tvExplain.setText(explain);
    }
}
