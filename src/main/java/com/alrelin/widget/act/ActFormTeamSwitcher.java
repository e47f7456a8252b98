package com.alrelin.widget.act;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 发布活动时“组队报名”开关：点击即切换选中状态。
 */
public class ActFormTeamSwitcher extends Switch {

    public ActFormTeamSwitcher(Context context) {
        super(context);
    }

    public ActFormTeamSwitcher(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
