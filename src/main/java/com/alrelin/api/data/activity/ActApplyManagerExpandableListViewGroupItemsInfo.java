/*
 * Describes one header row of the applicant expandable list: its title text with color and size,
 * and optionally a right-hand button label and background. ActApplyManagerData builds headers of
 * type 1, 2 and 3 with buttons, and plain headers of type 0.
 */
package com.alrelin.api.data.activity;

/**
 * @Description: 活动报名详情列表组件数据
 */
public class ActApplyManagerExpandableListViewGroupItemsInfo {

    // 标题
    public String title;
    // 类型
    public int type;
    // 右侧按钮标题
    public String rightBtnText;
    // 标题颜色
    public int textColor;
    // 字号
    public float textSize;
    // 右侧按钮背景资源
    public int rightBtnBgRes;

    /**
     * Plain header: type 0, with rightBtnText left null and rightBtnBgRes left 0.
     */
    public ActApplyManagerExpandableListViewGroupItemsInfo(String title, int textColor, float textSize) {
        super();
        this.title = title;
        this.textColor = textColor;
        this.textSize = textSize;
        this.type = 0;
    }

    /**
     * Button header; type is set by the caller, and ActApplyManagerData uses 1, 2 or 3.
     */
    public ActApplyManagerExpandableListViewGroupItemsInfo(int type,
                                                           String title,
                                                           String rightBtnText,
                                                           int textColor, float textSize, int rightBtnBgRes) {
        super();
        this.type = type;
        this.title = title;
        this.rightBtnText = rightBtnText;
        this.textColor = textColor;
        this.textSize = textSize;
        this.rightBtnBgRes = rightBtnBgRes;
    }

}
