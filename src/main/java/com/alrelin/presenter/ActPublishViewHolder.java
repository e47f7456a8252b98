/*
 * Holds the view references of the activity publish screen as public fields, so other classes can
 * assign and read them directly. Each group covers one form section: toolbar and scrolling, rich
 * content and cover, cost, times, apply settings, team settings, insurance and agreement; the
 * class has no logic.
 */
package com.alrelin.presenter;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alrelin.ui.act.adapter.AddItemAdapter;
import com.alrelin.ui.act.view.CostListContainer;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.act.ActFormTeamSwitcher;
import com.alrelin.widget.act.ActRichTextItemRender;
import com.alrelin.widget.act.RichLinearLayout;

public class ActPublishViewHolder {
    public View toolBar;
    public ScrollView scroller;
    public TextView location;
    public ActFormTeamSwitcher formTeamCheckBox;
    public View formTeamSwitch;

    /**
     * The item grid and its adapter are kept together so code that fills the grid can reach both.
     */
    public GridView addItemGrid;
    public AddItemAdapter itemAdapter;
    public RichLinearLayout richLayout;
    public NetImageView cover;
    public TextView preview;
    public Button btnPublish;
    public Button btn_save_draft;
    public View AppWidget;


    public View subjectCountHint;

    public ActRichTextItemRender textRender;
    public ImageView camera;
    public View rl_actPic;
    /**
     * Cost row, the container that lists cost entries and the text showing the cost type.
     */
    public View rl_cost_item;
    public CostListContainer costContainer;
    public TextView costType;

    public TextView joinEnd;
    public View joinLayout;

    //活动类型
    public View rl_act_type;
    public TextView tv_act_type;

    public EditText etMaxCount;
    public View maxCountContainer;
    //报名须知提示
    public View rl_applymore_item;
    public EditText applyDesc;
    public TextView applyDescHint;
    //招募小队模型
    public View teamCountContainer;
    /**
     * Team count plus lower and upper member bounds; in the publish request these map to group_num
     * and the group min and max member counts.
     */
    public EditText teamCount;
    public EditText teamMemberLowCount;
    public EditText teamMemberHighCount;
    //报名通过审核
    public CheckBox cb_applyCheck;
    //允许代理报名
    public RelativeLayout rl_AllowHelpApply;
    //活动保险
    public View rl_insurance_item;
    public TextView insuranceType;


    public CheckBox cb_AllowHelpApply;
    public TextView tv_AllowHelpApply;
    public CheckBox cb_autoGroup;
    public RelativeLayout rl_apply_check;
    /**
     * Reminder row whose label is filled with the chosen SMS reminder text.
     */
    public RelativeLayout msg_alert_layout;
    public TextView tv_msg_alert_type;


    public View startLayout;
    public TextView startTime;
    public View endLayout;
    public TextView endTime;
    public ImageView ic_more_arrow;
    public View ll_more;

    public EditText subject;


    /**
     * Agreement text and row, shown alongside the service agreement link the presenter reads from
     * the manager check.
     */
    public TextView agreeText;
    public View rl_agreement;
    public View pcTipView;
    public TextView tvRedDot;

}
