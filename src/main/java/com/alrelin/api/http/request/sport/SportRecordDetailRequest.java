/*
 * Loads one sport record's detail by server record id and turns the sportRecord object into a
 * SportMainInfo. It caches the raw response under the record id and returns a SportRecordInfo
 * built from it; loadCache repeats the same parse from the cached text. parseSportMainInfo splits
 * a large points array into slices cut near a fixed character step, parses each slice with Gson
 * and appends the results. When logging and the developer toggle are both on, the downloaded
 * record is also copied into the local sport stores. Copies are throttled per record by the static
 * recordId and ts, which all instances share.
 */
package com.alrelin.api.http.request.sport;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.settings.DeveloperActivity;
import com.alrelin.utils.CollectionUtils;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SportRecordDetailRequest extends AsyncHttpRequest {


    private final long sportRecordId;
    //上次本地化的数据 id
    static  long recordId;
    //每段截取的步长
    static  int step=350000;
    /**
     * Time of the last local copy in milliseconds; 0 means no copy has been made since the class
     * loaded.
     */
    private static long ts;

    public SportRecordDetailRequest(long sportRecordId) {
        this.sportRecordId = sportRecordId;
    }


    @Override
    public String getRequestURL() {
        return new HttpUrl.Builder().addPathSegment("/ba/sport/record/detail").addQueryParameter("_key", WJSession.sharedWJSession().getKey()).addQueryParameter("sport_record_id", sportRecordId).build();
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject value) throws JSONException {
        int errno = response.getStatus();
        if (errno != 1) {
            return;
        }

        SportMainInfo mainInfo = parseSportMainInfo(value);

        if (KLog.IS_SHOW_LOG && DeveloperActivity.SPORT_TOGGLE) {

            SportMainStore sportMainStore = ((WJApplication.from(WJApplication.getAppContext())).getUserComponent().getSportMainStore());

            // A copy is made when no local record matches the server id, no copy has been made
            // yet, the last copy was of a different record, or the last copy is more than
            // 1000*60*5 ms old.
            SportMainInfo localInfo = sportMainStore.findByRecord(mainInfo.sportRecordID);

            //在去请求的话 5 分钟内的重复请求  不准许本地化

            if (localInfo == null || ts == 0 || recordId != mainInfo.sportRecordID || (System.currentTimeMillis() - ts) > 1000 * 60 * 5) {

                // A new empty local record supplies the row id. The server data is written into
                // that row marked unfinished and not uploaded, and its points are saved under the
                // same id.
                SportMainInfo sportMainInfo = sportMainStore.createNewRecord(0);
                if (sportMainInfo != null) {
                    mainInfo.id = sportMainInfo.id;
                    mainInfo.isFinished=0;
                    mainInfo.isUploaded=0;
                    boolean isSure = sportMainStore.updateRecord(mainInfo);
                    if (isSure) {
                        if (!CollectionUtils.isEmpty(mainInfo.sportPoints)) {
                            //如果是首次加载的地图起点为0
                            mainInfo.sportPoints.get(0).toStartCostTime = 0;
                        }
                        ((WJApplication.from(WJApplication.getAppContext())).getUserComponent().getSportDetailStore()).saveList(sportMainInfo.id, mainInfo.sportPoints);
                    }

                }
                // The timestamp and record id are updated even when createNewRecord returns null,
                // so a failed copy also holds off another copy for five minutes.
                ts = System.currentTimeMillis();
                SportRecordDetailRequest.recordId = mainInfo.sportRecordID;
            }

        }

        SportRecordInfo sportRecordInfo = new SportRecordInfo(mainInfo);

        if (StringUtils.notEmpty(response.getResponseStr())) {
            ResponseCache.shareInstance().saveToCache("SportRecordDetail_" + sportRecordId, response.getResponseStr().getBytes());
        }
        response.setData(sportRecordInfo);
    }

    public static SportRecordInfo loadCache(long sportRecordId) {
        SportRecordInfo sportRecordInfo = null;
        String cacheString = null;
        try {
            byte[] data = ResponseCache.shareInstance().loadFromCache("SportRecordDetail_" + sportRecordId);
            if (data != null) {
                cacheString = new String(data);
                JSONTokener jsonTokener = new JSONTokener(cacheString);
                JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
                // Cached text that is not a JSON object fails the cast, and the method returns
                // null.
                SportMainInfo mainInfo = parseSportMainInfo(jsonObject);
                sportRecordInfo = new SportRecordInfo(mainInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return sportRecordInfo;
    }


    static SportMainInfo parseSportMainInfo(JSONObject jsonObject) {

        //取出 sportRecord 对象
        String sportRecord = jsonObject.optString("sportRecord");

        Gson gson = new Gson();
        //转成 SportMainInfo 对象
        SportMainInfo mainInfo = gson.fromJson(sportRecord, SportMainInfo.class);

        JSONObject jsonObjectSportRecord = jsonObject.optJSONObject("sportRecord");


        //如果存在坐标点 list
        if (jsonObjectSportRecord.has("points")) {

            Type type = new TypeToken<List<SportDetailInfo>>() {
            }.getType();

            // The list's initial capacity is the pointCount reported in the record.
            mainInfo.sportPoints = new ArrayList<>(mainInfo.pointCount);

            //需要大拆小
            String s = jsonObjectSportRecord.optString("points");

            //去掉两边的 []
            String modify = s.substring(1, s.length() - 1);


            int length = modify.length();
            int step = SportRecordDetailRequest.step;
            // When the whole text fits within step, step becomes length - 1 and the loop runs
            // once. For example, with length 1000, step is 999; indexOf finds no },{ from there,
            // so the whole text is parsed as one slice.
            if (step >= length) {
                step = length - 1;
            }

            //endIndex 每次截取的比较点
            List<SportDetailInfo> mSportPoints;
            String newStr;
            // startIndex表示每次截取的开始点，endIndex表示每次截取的末位点
            int startIndex = 0, endIndex;
            // An empty array [] leaves modify empty and returns with an empty point list.
            if (!StringUtils.notEmpty(modify)) {
                return mainInfo;
            }
            while (step < length) {
                // The slice ends just after the closing brace at endIndex, so each slice holds
                // whole objects only.
                endIndex = modify.indexOf("},{", step);    //每次查找下一个关键字 “},{” 的位置
                if (endIndex == -1) { //如果 indexOf 方法未找到字符串的话，会返回 -1
                    newStr = modify.substring(startIndex);
                } else
                    newStr = modify.substring(startIndex, endIndex + 1);

                mSportPoints = gson.fromJson("[" + newStr + "]", type);
                // Only the first point of the first slice gets toStartCostTime 0.
                if (startIndex == 0 && mSportPoints.size() > 0)
                    mSportPoints.get(0).toStartCostTime = 0;
                mainInfo.sportPoints.addAll(mSportPoints);

                // The next slice starts at endIndex + 2, the brace after the comma, and the next
                // search starts step characters beyond that. If the search point passes the end,
                // step stays at length - 1 and the next pass takes the rest. Example with length
                // 800000: a boundary at 350010 gives a slice from 0 and the next from 350012,
                // searched from 700012; a boundary at 700020 leaves the rest from 700022.
                if (endIndex != -1 && endIndex != length - 1) {
                    step = length - 1;
                    startIndex = endIndex + 2;  //每次截取开始结束
                    endIndex = SportRecordDetailRequest.step + startIndex;   //增长点
                    if (endIndex < length) {
                        //每次截取结束
                        step = endIndex;

                    }
                } else
                    break;
            }

        }
        return mainInfo;

    }
}
