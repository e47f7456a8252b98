/*
 * Holds club red-dot counters and turns the ongoing flags and the ticket count into booleans.
 */
package com.alrelin.api.data.club;

public class ClubRedDotInfo {
    //是否有未参加的问卷，1 - 有
    public int surveyOnGoing;
    //投票
    public int surveyCount;
    //是否有正在进行中的签到
    public int signOnGoing;
    //签到
    public int signCount;
    //团票数量
    public int ticket;

    public boolean isSurveyOnGoging () {
        return surveyOnGoing == 1;
    }
    public boolean isSignOnGoging () {
        return signOnGoing == 1;
    }
    /**
     * Any positive ticket count counts as ongoing, while the survey and sign flags need exactly 1.
     */
    public boolean isTicketOnGoing () {
        return ticket > 0;
    }
}
