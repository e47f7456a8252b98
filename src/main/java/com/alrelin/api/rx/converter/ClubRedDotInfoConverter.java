/*
 * Builds ClubRedDotInfo by hand: ticket is required, and the counts and ongoing flags for survey
 * and sign are read only when the matching object is present.
 */
package com.alrelin.api.rx.converter;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.alrelin.api.data.club.ClubRedDotInfo;
import com.alrelin.base.http.Transformer;

public class ClubRedDotInfoConverter extends Transformer<ClubRedDotInfo> {
    @Override
    public ClubRedDotInfo convert(JsonObject jsonObject, Gson gson) {
        ClubRedDotInfo info = new ClubRedDotInfo();
        info.ticket = jsonObject.get("ticket").getAsInt();
        // getAsJsonObject returns null when survey is absent, which leaves the survey fields at
        // their defaults; when it is present, count and hasOnGoing are required.
        JsonObject joSurvey = jsonObject.getAsJsonObject("survey");
        if (joSurvey != null) {
            info.surveyCount = joSurvey.get("count").getAsInt();
            info.surveyOnGoing = joSurvey.get("hasOnGoing").getAsInt();
        }
        JsonObject joSign = jsonObject.getAsJsonObject("sign");
        if (joSign != null) {
            info.signCount = joSign.get("count").getAsInt();
            info.signOnGoing = joSign.get("hasOnGoing").getAsInt();
        }
        return info;
    }
}
