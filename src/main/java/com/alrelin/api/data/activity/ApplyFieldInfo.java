/*
 * Describes one field shown for an applicant, built from JSON. For ticket-select fields it splits
 * the option string into a name-to-id map and rebuilds option as a list of names only. getType()
 * sorts the field into a display category by checking its name against string resources and its
 * fieldType, and caches the answer.
 */
package com.alrelin.api.data.activity;

import com.alrelin.R;
import com.alrelin.utils.StringHandler;
import com.alrelin.utils.StringUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用来显示报名人信息的字段
 */
public class ApplyFieldInfo {

    public String defaultValue; //默认值
    public int fieldType;//类型
    public String fieldName;//字段名称
    public String option;
    public int isReserved;
    public int readonly;
    public String reason;//备注
    //票种的id和名称
    public HashMap<String, String> ticketNameAndId = new HashMap<>();

    /**
     * Missing keys fall back to "" or 0, so fieldName is never null and the contains checks below
     * are safe to run.
     */
    public ApplyFieldInfo(JSONObject response) throws JSONException {

        this.defaultValue = response.optString("defaultValue", "");
        this.fieldName = response.optString("fieldName", "");
        this.option = response.optString("option", "");
        this.fieldType = response.optInt("fieldType",0);
        this.isReserved = response.optInt("isReserved", 0);
        this.readonly = response.optInt("readonly", 0);
        this.reason = response.optString("reason");

        // For ticket-select fields, option holds "id__name" entries separated by commas, and the
        // map is keyed by name. Example: "7__成人,8__儿童" gives {成人=7, 儿童=8}. Every entry must
        // contain "__"; entries without it are skipped.
        if(this.fieldName.contains(StringHandler.getString(R.string.ticket_select))){
            String[] split = this.option.split(",");
            String[] item;
            for (String str :split ) {
                item = str.split("__");
                if (item.length < 2) {
                    continue;
                }
                // A repeated ticket name keeps the id of its last entry.
                ticketNameAndId.put(item[1],item[0]);
            }
            Iterator<String> iterator = ticketNameAndId.keySet().iterator();
            // option is rebuilt from the map's keys in HashMap order, which can differ from the
            // server's order. For example, "7__成人,8__儿童" becomes the two names joined by a comma.
            this.option = "";
            while (iterator.hasNext()){
                String name = iterator.next();
                if(StringUtils.isEmpty(this.option)){
                    this.option = name;
                } else {
                    this.option += "," + name;
                }
            }
        }
    }

    //类型  0 不识別  1 姓名 2 性别 3 手机 4 支付状态 5 选择票种 6 支付方式
    private int type = -1;
    /**
     * The first call sets the type and later calls return the cache, so fieldName or fieldType
     * changes made afterwards are not picked up. Pay status is checked before pay type, and both
     * before fieldType. For example, fieldType 2 with a ticket-select name gives 5, while another
     * name gives 2.
     */
    public int getType(){
        if(type >=0){
            return type;
        }

        if((fieldName.contains(StringHandler.getString(R.string.pay_status)))){//支付状态
            type = 4;
        } else if((fieldName.contains(StringHandler.getString(R.string.pay_type)))){//支付方式
            type = 6;
        } else {
            switch (fieldType) {
                case 1://输入框
                    if ((fieldName.contains(StringHandler.getString(R.string.phone)))) {//手机号
                        type = 3;
                    } else {//姓名
                        type = 1;
                    }
                    break;
                case 2://选择框 选择性别 选择票种
                    if ((fieldName.contains(StringHandler.getString(R.string.ticket_select)))) {//选择票种
                        type = 5;
                    } else { //选择性别
                        type = 2;
                    }
                    break;
                default:
                    type = 0;
                    break;
            }
        }
        return type;
    }
}
