package com.alrelin.widget.calendar.listener;

/**
 * A class with empty bodies rather than an interface, so a subclass overrides only the overload it
 * needs.
 */
public class OnVagueDataSetChangeListener {
    /**
     * 数据集合发生变化时触发
     */
    public void onVagueDataSetChange(){

    }

    /**
     * 数据集合发生变化时触发
     *
     * @param startVagueId 开始标识符
     * @param endVagueId   结束标识符
     */
    public void onVagueDataSetChange(int startVagueId, int endVagueId) {

    }
}
