/*
 * Runs three independent background clean-ups when onCreate fires: deleting old uploaded sport
 * records, wiping the temp cache when UtilTool says it is due, and trimming large group chats down
 * to 1000 stored messages each. Each pipeline's Subscription goes into one shared
 * CompositeSubscription, so onDestroy cancels every pending timer and chain at once. The sport job
 * waits 5 seconds and the group-chat job waits 10 minutes before touching storage. The group-chat
 * job also checks the server's MESSAGE_CLEAR constant before deleting anything, and posts an
 * UPDATE_MSG_LIST event from both onError and onEnd.
 */
package com.alrelin.ui.main;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.google.gson.JsonObject;
import com.trello.navi.Listener;
import com.alrelin.api.chat.ChatObserverUtils;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.GroupMsgStore;
import com.alrelin.api.chat.store.RecentContactBean;
import com.alrelin.api.chat.store.RecentContactStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.base.Api;
import com.alrelin.base.http.ApiException;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.base.rx.RxSchedulers;
import com.alrelin.di.UserComponent;
import com.alrelin.events.BusProvider;
import com.alrelin.events.SysMsgEvent;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.group.GroupConversationActivity;
import com.alrelin.utils.StringUtils;
import com.alrelin.utils.klog.KLog;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ClearDataComponent {
    private static final String TAG = "clear";
    /**
     * Collects every pipeline started here; once it is unsubscribed in onDestroy, RxJava 1
     * unsubscribes anything added to it afterwards immediately, so jobs cannot be restarted on the
     * same instance.
     */
    private CompositeSubscription subscription  =new CompositeSubscription();


     void addSubscription(Subscription subscription){
        this.subscription.add(subscription);
    }



    /**
     * The three jobs are started in this order, but none of them waits for another to finish.
     */
    public final Listener<Bundle> onCreate = new Listener<Bundle>() {
        @Override
        public void call(Bundle bundle) {
            clearSportData();
            clearCache();
            clearRedundantGroupChat();
        }

    };


    public final Listener<Void> onDestroy = new Listener<Void>() {
        @Override
        public void call(Void aVoid) {
            if(subscription !=null) {
                subscription.unsubscribe();
            }
        }
    };

    private void clearSportData(){
        UserComponent userComponent =WJApplication.from(WJApplication.getAppContext()).getUserComponent();
        final SportMainStore  sportMainStore = userComponent.getSportMainStore();
        final SQLiteDatabase database = userComponent.getDatabase();
        // The timer delays the database scan by 5 seconds, and observeOn moves the read of
        // finished records and the deletes onto the IO scheduler.
        addSubscription(Observable.timer(5, TimeUnit.SECONDS).observeOn(Schedulers.io()).flatMap(new Func1<Long, Observable<SportMainInfo>>() {
            @Override
            public Observable<SportMainInfo> call(Long aLong) {
                List<SportMainInfo> list =sportMainStore.getFinishedRecord();
                KLog.d(TAG, "finished sport count: "+list.size());
                return Observable.from(list);
            }
        }).filter(new Func1<SportMainInfo, Boolean>() {
            @Override
            public Boolean call(SportMainInfo sportMainInfo) {
                // A record is kept unless isUploaded is exactly 1, so only data already marked as
                // uploaded can be deleted.
                if(sportMainInfo.isUploaded !=1){
                    return false;
                }
                // only records that ended more than three days ago
                return System.currentTimeMillis() - sportMainInfo.endTime > 259200000;
            }
        }).subscribe(new BaseSubscriber<SportMainInfo>() {
            @Override
            public void onNext(SportMainInfo sportMainInfo) {
                super.onNext(sportMainInfo);
                // Each record is removed in its own transaction; if remove throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the delete back
                // before the exception leaves onNext.
                database.beginTransaction();
                KLog.d(TAG, "begin to remove sport: "+sportMainInfo.id);
                try {
                    sportMainStore.remove(sportMainInfo.id);
                    database.setTransactionSuccessful();
                    KLog.d(TAG, "success remove sport: "+sportMainInfo.id);
                } finally {
                    database.endTransaction();
                }
            }

        }));
    }


    private void clearCache(){

        // isNeedClean is evaluated lazily on subscription, and the filter drops a false result, so
        // clearing and logging happen only when it returns true.
        addSubscription (Observable.fromCallable(new Callable<Boolean>() {


            @Override
            public Boolean call() throws Exception {
                return UtilTool.isNeedClean();
            }
        }).filter(new Func1<Boolean, Boolean>() {
            @Override
            public Boolean call(Boolean aBoolean) {
                return aBoolean;
            }
        }).doOnNext(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Runs as a side effect before onNext, so the log line below appears only after
                // this clear call has returned.
                FileUtils.clearAllTempCache(WJApplication.getAppContext());
            }
        }).compose(RxSchedulers.io()).subscribe(new BaseSubscriber<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                KLog.d("clear outdated cache");
            }
        }));

    }


    private void clearRedundantGroupChat() {
        // The 10-minute timer postpones the server check; unsubscribing in onDestroy before then
        // cancels the whole chain.
        addSubscription( Observable
                .timer(10, TimeUnit.MINUTES)
                .flatMap(new Func1<Long, Observable<JsonObject>>() {
                    @Override
                    public Observable<JsonObject> call(Long aLong) {
                        return Api.getInstance().create(SystemApi.class).loadSystemContants("MESSAGE_CLEAR");
                    }
                })
                .filter(new Func1<JsonObject, Boolean>() {
                    @Override
                    public Boolean call(JsonObject jsonObject) {
                        // Any status other than 1 becomes an ApiException carrying the response
                        // code and the msg text if present, which skips all later steps and lands
                        // in onError below.
                        int status = jsonObject.getAsJsonPrimitive("status").getAsInt();

                        if (status != 1) {
                            int code = jsonObject.getAsJsonPrimitive("code").getAsInt();
                            String message = "";
                            if (jsonObject.has("msg") && !jsonObject.get("msg").isJsonNull()) {
                                message = jsonObject.getAsJsonPrimitive("msg").getAsString();
                            }
                            throw new ApiException(code, message);
                        }

                        // Clearing proceeds only when the MESSAGE_CLEAR constant is 0; remove also
                        // takes that key out of the parsed constants object.
                        boolean needClear = jsonObject.getAsJsonObject("constants").remove("MESSAGE_CLEAR").getAsInt() == 0;
                        KLog.i("ljq", needClear ? "需要清理" : "不需要清理");
                        return needClear;
                    }
                })
                .flatMap(new Func1<JsonObject, Observable<RecentContactBean>>() {
                    @Override
                    public Observable<RecentContactBean> call(JsonObject jsonObject) {
                        // Every recent contact is emitted once; the next filter keeps only entries
                        // with rtype 2 and drops five fixed uid values.
                        return Observable.from(ChatMsgStore.shareInstance().getRecentContacts());
                    }
                })
                .filter(new Func1<RecentContactBean, Boolean>() {
                    @Override
                    public Boolean call(RecentContactBean recentContactBean) {
                        long groupId = recentContactBean.getUid();
                        long rType = recentContactBean.getRtype();
                        if (groupId == 258 || groupId == 259 || groupId == 16 || groupId == 17 || groupId == 32 || rType != 2) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                })
                .map(new Func1<RecentContactBean, HashMap<String, Long>>() {
                    @Override
                    public HashMap<String, Long> call(RecentContactBean recentContactBean) {
                        // Bundles the group id with its stored message count so the later steps do
                        // not query the count again.
                        HashMap<String, Long> params = new HashMap<String, Long>();
                        params.put("groupId", recentContactBean.getUid());
                        params.put("count", (long) GroupMsgStore.shareInstance().getGroupChatCountByGroupId(recentContactBean.getUid()));
                        return params;
                    }
                })
                .filter(new Func1<HashMap<String, Long>, Boolean>() {
                    @Override
                    public Boolean call(HashMap<String, Long> data) {
                        long count = data.get("count");
                        KLog.i("ljq", StringUtils.getString("群%d共有%d条数据", data.get("groupId"), count));
                        // Only groups holding more than 1000 messages go on; a group with exactly
                        // 1000 is skipped, one with 1001 continues.
                        return count > 1000;
                    }
                })
                .flatMap(new Func1<HashMap<String, Long>, Observable<JSONObject>>() {
                    @Override
                    public Observable<JSONObject> call(HashMap<String, Long> data) {
                        // Requests count minus 1000 messages, so a group with 1250 stored messages
                        // yields 250 to delete, leaving 1000.
                        int count = data.get("count").intValue();
                        long gid = data.get("groupId");
                        return Observable.from(GroupMsgStore.shareInstance().getPastGroupMsg(gid, count - 1000));
                    }
                })
                .filter(new Func1<JSONObject, Boolean>() {
                    @Override
                    public Boolean call(JSONObject jsonObject) {
                        // Checked per message: a message is skipped when its groupid matches the
                        // group shown in a visible GroupConversationActivity; with no visible
                        // activity every message passes.
                        Activity currentActivity = AppManager.getAppManager().getVisibleActivity();
                        if (currentActivity == null) {
                            return true;
                        }

                        if (currentActivity instanceof GroupConversationActivity) {
                            if (((GroupConversationActivity) currentActivity).groupId == jsonObject.optLong("groupid")) {
                                KLog.i("ljq", "在群聊页面跳过聊天消息清理");
                                return false;
                            }
                        }

                        return true;
                    }
                })
                .map(new Func1<JSONObject, JSONObject>() {
                    @Override
                    public JSONObject call(JSONObject jsonObject) {
                        long msgId = jsonObject.optLong("msgid");
                        // Deletes by msgid from the group store and clears the same id from the
                        // recent-contact store, then passes the message on for logging.
                        GroupMsgStore.shareInstance().deleteMessage(msgId);
                        RecentContactStore.shareInstance().clearRecentContactMsgById(msgId);
                        return jsonObject;
                    }
                }).compose(RxSchedulers.<JSONObject>io())
                .subscribe(new BaseSubscriber<JSONObject>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        KLog.i("ljq", "删除群聊消息错误：", e);
                        // Posting the update on failure as well makes message lists reload even
                        // when only some deletions ran before the error.
                        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.UPDATE_MSG_LIST));
                    }

                    @Override
                    public void onNext(JSONObject jsonObject) {
                        super.onNext(jsonObject);
                        KLog.i("ljq", "删除了群聊消息：");
                        KLog.json("ljq", jsonObject.toString());
                    }

                    @Override
                    public void onEnd() {
                        super.onEnd();
                        KLog.i("ljq", "删除1000之前群聊消息完成");
                        // Posts the same UPDATE_MSG_LIST event as onError, so message lists reload
                        // after the deletions.
                        BusProvider.getDefault().post(new SysMsgEvent(ChatObserverUtils.UPDATE_MSG_LIST));
                    }
                }));


    }


}
