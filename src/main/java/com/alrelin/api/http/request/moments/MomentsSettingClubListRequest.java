/*
 * Loads the list of clubs whose reposts the current user receives, together with a master switch.
 * parseResponse and loadCache read subscriptionSwitch and clubs the same way. Both store the
 * switch in this instance and in the static MomentsSettingActivity.masterSwitch, and both wrap
 * each club as a SettingClubInfo. A successful network response is cached per user, and loadCache
 * reads that entry back.
 */
package com.alrelin.api.http.request.moments;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.moments.SettingClubInfo;
import com.alrelin.api.data.sys.TableList;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.settings.MomentsSettingActivity;
import com.alrelin.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * 绑定个人的转播列表
 */
public class MomentsSettingClubListRequest extends AsyncHttpRequest {
    public long user_id;
    /**
     * True only when subscriptionSwitch is 2; 0, 1 or a missing value give false.
     */
    public boolean masterSwitch;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/ba/quan/dynamic/subscription/list?_key=%s", HOST,WJSession.sharedWJSession().getKey());
    }

    @Override
    public String getApiVersion() {
        return "20";
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsons) throws JSONException {

        int status = response.getStatus();
        if (status !=1) {
            return;
        }
        TableList tl = new TableList();
        List<Object> arr=new ArrayList<>();
        int open = jsons.optInt("subscriptionSwitch");
        masterSwitch = open == 2 ? true : false;
        // Also written to a static field, so the settings screen can read the value without
        // holding this request.
        MomentsSettingActivity.masterSwitch = masterSwitch;
        JSONArray clubs = jsons.optJSONArray("clubs");
        for(int i=0;i<clubs.length();i++){
            arr.add(new SettingClubInfo(clubs.optJSONObject(i)));
        }
        tl.getArrayList().addAll(arr);
        response.setData(tl);
        // The status test repeats the early return above. Caching happens only after the parsed
        // data is set on the response.
        if(response.getStatus()==1&&StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("MomentsSettingClubList_"
                            + WJSession.sharedWJSession().getUserid(),
                    response.getResponseStr().getBytes());
        }
    }

    /**
     * Returns the cached club list for the current user and updates masterSwitch as a side effect.
     * A missing entry or any exception gives an empty list.
     */
    public TableList loadCache(){
        TableList tl=new TableList();
        try {
            byte [] data=ResponseCache.shareInstance().loadFromCache("MomentsSettingClubList_" + WJSession.sharedWJSession().getUserid());
            if(data!=null){
                String input=new String(data);
                JSONObject jsons= (JSONObject) new JSONTokener(input).nextValue();
                int open = jsons.optInt("subscriptionSwitch");
                masterSwitch = open == 2 ? true : false;
                MomentsSettingActivity.masterSwitch = masterSwitch;
                List<Object> arr=new ArrayList<>();
                JSONArray clubs = jsons.optJSONArray("clubs");
                for(int i=0;i<clubs.length();i++){
                    arr.add(new SettingClubInfo(clubs.optJSONObject(i)));
                }
                tl.getArrayList().addAll(arr);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return tl;
    }
}
