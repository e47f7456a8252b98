/*
 * Builds the display attributes of one status header from a type code from 0 to 7. Types 0 to 2
 * get a title, a right-side action text, an accent color and a drawable background. Types 3 to 7
 * get only a title and a description color, leaving rightText null and btnBg 0. A type outside 0
 * to 7 leaves every display field unset. Strings come from StringHandler and colors from the
 * WJApplication context, so that context must already exist.
 */
package com.alrelin.api.data.activity;

import com.alrelin.R;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringHandler;

public class RootInfo {
    public int type;
    public String title;
    public int count;
    public int btnBg;
    public String rightText;
    public int textColor;

    /**
     * TeamApplyManagerInfo passes the number of groups in a bucket as count, not the number of
     * applicants; the value is stored as given and not used here.
     */
    public RootInfo(int type,int count){
        this.type=type;
        this.count=count;
        switch (type) {
        case 0:
            title=StringHandler.getString(R.string.action_add_cost);
            rightText=StringHandler.getString(R.string.batch_sub_group);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.color_ff7e56);
            btnBg=R.drawable.bg_5radius_ff7044;
            break;
        case 1:
            title=StringHandler.getString(R.string.pending);
            rightText=StringHandler.getString(R.string.batch_sub_group);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.color_ff7e56);
            btnBg=R.drawable.bg_5radius_ff7044;
            break;
        case 2:
            title=StringHandler.getString(R.string.apply_refund);
            rightText=StringHandler.getString(R.string.do_it);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.color_ff7e56);
            btnBg=R.drawable.bg_5radius_ff7044;
            break;
        case 3:
            title=StringHandler.getString(R.string.dai_fu_kuan);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.font_desc);
            break;
        case 4:
            title=StringHandler.getString(R.string.has_refund);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.font_desc);
            break;
        case 5:
            title=StringHandler.getString(R.string.audit_false);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.font_desc);
            break;
        case 6:
            title=StringHandler.getString(R.string.others_cancel);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.font_desc);
            break;
        case 7:
            title=StringHandler.getString(R.string.cancel_apply);
            textColor=WJApplication
					.getAppContext().getResources().getColor(R.color.font_desc);
            break;
        }
    }
}
