/*
 * Reports a share event to the operations statistics endpoint. Callers set the flag string, a type
 * and a status, and setRequestPostValue copies them with the session key into the form values. The
 * type can be an OperationType constant, whose getValue yields its code from 1 to 6, or a raw int.
 * parseResponse is empty, so the reply sets no data.
 */
package com.alrelin.api.http.request.business;

import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;

import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class OperationsShareStatisticsRequest extends AsyncHttpRequest {

    /**
     * Maps each operation kind to the integer code sent as "type". For example, TYPEBANNER sends 1
     * and TYPEHOTGAMES sends 6.
     */
    public enum OperationType {
        TYPEBANNER(1),
        TYPEREWARDTASK(2),
        TYPEHOT(3),
        TYPEACTSHARE(4),
        TYPESTARTSCREEN(5),
        TYPEHOTGAMES(6);
        private int operationType;
        private OperationType(int operationType){
            this.operationType= operationType;
        }
        public int getValue(){
            return operationType;
        }
    }

    private String flat;
    private int type;  //1: banner 2:任务 3:热门推荐 4:用户分享
    private int status;

    @Override
    public String getRequestURL() {
        return String.format(Locale.getDefault(), "%s/operations/share/statistics", HOST);
    }

    @Override
    public void parseResponse(BaseResponse response, JSONObject jsonData) throws JSONException {
    }

    @Override
    public void setRequestPostValue(Map<String, String> postValue) {
        postValue.put("_key", WJSession.sharedWJSession().getKey());
        postValue.put("flag", flat);
        // Int fields default to 0, so a type or status that was never set goes out as the string
        // "0".
        postValue.put("type", String.valueOf(type));
        postValue.put("status", String.valueOf(status));
    }

    public void setFlat(String flat) {
        this.flat = flat;
    }

    public void setType(OperationType type){
        this.type = type.getValue();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String getApiVersion() {
        return "20";
    }
}
