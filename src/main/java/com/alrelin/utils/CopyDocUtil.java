/*
 * Saves, loads and removes one draft activity and one draft article per signed-in user in
 * LocalStore. Each is keyed by the current WJSession user id, so a different user sees different
 * drafts. pasteActivity turns the stored ActivityInfo into an ActivityDetailInfo by copying fields
 * one by one and parsing its JSON-string fields and content into lists.
 */
package com.alrelin.utils;

import com.alrelin.api.data.activity.ActivityDetailInfo;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.activity.FieldInfo;
import com.alrelin.api.data.activity.RichTextContentInfo;
import com.alrelin.api.data.club.MyArticleInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.utils.LocalStore;

import java.util.LinkedList;

import org.json.JSONArray;

public class CopyDocUtil {

    public static void copyActivity(ActivityInfo actInfo) {
        long usid = WJSession.sharedWJSession().getUserid();
        LocalStore.shareInstance().setActivityCopy(usid, actInfo);
    }

    public static void removeActivity() {
        long usid = WJSession.sharedWJSession().getUserid();
        LocalStore.shareInstance().removeActivityCopy(usid);
    }

    /**
     * Returns the stored draft as is, whereas pasteActivity converts it.
     */
    public static ActivityInfo loadDraftActInfo() {
        long usid = WJSession.sharedWJSession().getUserid();
        return LocalStore.shareInstance().getActivityCopy(usid);
    }

    public static ActivityDetailInfo pasteActivity() {
        long usid = WJSession.sharedWJSession().getUserid();
        ActivityInfo actInfo = LocalStore.shareInstance().getActivityCopy(usid);
        // No stored draft for this user gives null.
        if (actInfo == null)
            return null;

        // Fields are copied by hand, so a field added to both classes is carried over only if a
        // line is added here.
        ActivityDetailInfo descInfo = new ActivityDetailInfo();
        descInfo.activityId = actInfo.activity_id;
        descInfo.title = actInfo.title;
        descInfo.maxApplyCount = actInfo.max_apply_count;
        descInfo.begin = actInfo.begin;
        descInfo.deadline = actInfo.deadline;
        descInfo.end = actInfo.end;
        descInfo.lat = actInfo.lat;
        descInfo.lng = actInfo.lng;
        descInfo.address = actInfo.address;
        descInfo.apply_check = actInfo.apply_check;
        descInfo.allowHelpApply = actInfo.allowHelpApply;
        descInfo.cost = actInfo.cost;
        descInfo.cost_desc = actInfo.cost_desc;
        descInfo.guide = actInfo.guide;
        descInfo.autoCreateGroup = actInfo.auto_create_group;
        descInfo.cover = actInfo.cover;
        descInfo.actType = actInfo.act_type;
        descInfo.canChangePayMethod = actInfo.canChangePayMethod;
        descInfo.howToPay = actInfo.howToPay;
        descInfo.needToPay = actInfo.needToPay;
        descInfo.data_type = actInfo.data_type;
        descInfo.cancel_apply = actInfo.cancel_apply;
        descInfo.begin_sms_time = actInfo.begin_sms_time;
        descInfo.begin_sms_msg = actInfo.begin_sms_msg;
        descInfo.begin_sms_time_str = actInfo.begin_sms_time_str;
        descInfo.isGroup = actInfo.isGroup;
        descInfo.groupNum = actInfo.groupNum;
        descInfo.groupMaxMemberCount = actInfo.groupMaxMemberCount;
        descInfo.groupMinMemberCount = actInfo.groupMinMemberCount;
        descInfo.tickets = actInfo.tickets;
        descInfo.canRefund = actInfo.canRefund;
        descInfo.refundTime = actInfo.refundTime;
        descInfo.isBuyInsurance = actInfo.isBuyInsurance;

        LinkedList<FieldInfo> infos = null;
        // fields holds a JSON array string; each element becomes one FieldInfo.
        if (StringUtils.notEmpty(actInfo.fields)) {
            JSONArray fieldsJay;
            try {
                fieldsJay = new JSONArray(actInfo.fields);
                infos = new LinkedList<FieldInfo>();
                for (int i = 0; i < fieldsJay.length(); i++) {
                    infos.add(new FieldInfo(fieldsJay.getJSONObject(i)));
                }
            } catch (Exception e) {
                // keep the fields parsed so far
            }
            // If the string is not a JSON array at all, infos is still null here and applyFields
            // becomes null.
            descInfo.applyFields = infos;
        }

        if (StringUtils.notEmpty(actInfo.content)) {
            // Content is set only if every element parses; on any failure the list is dropped and
            // content keeps its default from the new ActivityDetailInfo.
            LinkedList<RichTextContentInfo> list = new LinkedList<RichTextContentInfo>();
            try {
                JSONArray jsay = new JSONArray(actInfo.content);
                for (int i = 0; i < jsay.length(); i++) {
                    list.add(new RichTextContentInfo(jsay.getJSONObject(i)));
                }
                descInfo.content = list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return descInfo;
    }

    /**
     * Article drafts are stored and returned unchanged, with no conversion.
     */
    public static void copyArticle(MyArticleInfo artInfo) {
        long usid = WJSession.sharedWJSession().getUserid();
        LocalStore.shareInstance().setArticleCopy(usid, artInfo);
    }

    public static void removeArticle() {
        long usid = WJSession.sharedWJSession().getUserid();
        LocalStore.shareInstance().removeArticleCopy(usid);
    }

    public static MyArticleInfo pasteArticle() {
        long usid = WJSession.sharedWJSession().getUserid();
        return LocalStore.shareInstance().getArticleCopy(usid);
    }
}
