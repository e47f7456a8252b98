/*
 * Keeps one in-memory sports summary for the user whose id was read when the singleton was first
 * built. getSportMainCircleInfo returns that summary at once if its today field matches today's
 * DateTimeUtils.timeT16 value. Otherwise it takes the network path when connected and the disk
 * path when not. The network path reports the cached copy first and then the server result, so the
 * callback can fire twice. Every loaded summary passes through mergeLocalData, which stores it as
 * the held summary and then adds the locally stored records not yet uploaded through
 * addNewSportInfo, changing that summary in place.
 */
package com.alrelin.api.repositories;

import android.content.Context;

import com.alrelin.api.data.sport.SportCountInfo;
import com.alrelin.api.data.sport.SportMainCircleInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.SportMainCircleRequest;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.NetworkUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.ui.WJApplication;

import java.util.List;

public class SportDataRepository {

    /**
     * Marked volatile so the double-checked locking in getInstance never hands out a half-built
     * object. reset nulls it so the next call builds a fresh one.
     */
    private volatile static SportDataRepository instance = null;

    public final long uid;
    private final Context context;

    /**
     * The user id is taken only when the instance is created, so after a user change reset must be
     * called or the old id stays.
     */
    public static SportDataRepository getInstance() {
        if (instance == null) {
            long uid = WJSession.sharedWJSession().getUserid();
            Context context = WJApplication.getAppContext();
            synchronized (SportDataRepository.class){
                if(instance == null){
                    instance = new SportDataRepository(uid,context);
                }
            }
        }
        return instance;
    }



    /**
     * 清除单例
     */
    public static void reset(){
        instance = null;
    }

    /**
     * Set only by mergeLocalData and changed in place by addNewSportInfo.
     */
    private SportMainCircleInfo mSportMainCircleInfo;

    private SportDataRepository(long uid, Context context) {
        this.uid = uid;
        this.context = context;
    }

    /**
     * 如果持有当天的数据直接返回，否则有网络时联网获取，断网时从存储中读取
     */
    public void getSportMainCircleInfo(LoadDataCallBack<SportMainCircleInfo> back) {
        // Copied to a local so the date check and the callback both use the same object.
        SportMainCircleInfo info = this.mSportMainCircleInfo;
        //如果持有的数据就是当天的，直接返回缓存部分就行
        if(info != null && DateTimeUtils.timeT16(System.currentTimeMillis()).equals(info.today)){
            back.onDataLoad(info,null);
            return;
        }
        //如果有网络就走完整的先缓存后从网络加载的带缓存的流程
        if (NetworkUtils.isNetworkConnected(context)) {
            loadSportMainCircleInfoFromNet(back);
        } else {
            //如果断网了，就从磁盘读取数据
            loadSportMainCircleInfoFromDisk(back);
        }
    }

    /**
     * 异步
     */
    public void loadSportMainCircleInfoFromDisk(final LoadDataCallBack<SportMainCircleInfo> callBack) {
        // The cache is read on a pool thread. Both outcomes switch back to the main thread, so the
        // field write and the callback happen there.
        ThreadPool.execute(new Runnable() {
            @Override
            public void run() {
                final SportMainCircleInfo info = SportMainCircleRequest.loadCache();
                //出错了，需要走联网流程
                if (info == null) {
                    ThreadPool.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            // With no cache, the network path is used; its own cache read will
                            // also find nothing and go straight to the request.
                            loadSportMainCircleInfoFromNet(callBack);
                        }
                    });
                    return;
                }
                ThreadPool.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Merging before the callback means the caller already sees the records
                        // that are not yet uploaded.
                        mergeLocalData(info);
                        callBack.onDataLoad(info, null);
                    }
                });
            }
        });
    }

    public void loadSportMainCircleInfoFromNet(final LoadDataCallBack<SportMainCircleInfo> callBack) {
        // This read happens on the caller's thread. mergeLocalData ignores a null cache.
        SportMainCircleInfo cache = SportMainCircleRequest.loadCache();
        mergeLocalData(cache);
        //先从缓存读取数据，如果有回调，就回调
        if (cache != null && callBack != null) {
            callBack.onDataLoad(cache, null);
        }

        SportMainCircleRequest request = new SportMainCircleRequest();
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {
            @Override
            public void onFailure(BaseResponse response) {
                super.onFailure(response);
                if (callBack != null) {
                    // On failure the callback gets null data, but any cached copy already reported
                    // stays the held summary.
                    callBack.onDataLoad(null, new RuntimeException("network error"));
                }
            }

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // Any status other than 1 is a server error, passed on as a WJException with the
                // response's code and message.
                if (response.getStatus() != 1) {
                    if (callBack != null) {
                        callBack.onDataLoad(null, new WJException(response.getError_code(), response.getError_msg()));
                    }
                    return;
                }
                SportMainCircleInfo info = (SportMainCircleInfo) response.getData();
                // Replaces the held summary with the server copy and adds the local records again.
                mergeLocalData(info);
                if (callBack != null) {
                    callBack.onDataLoad(info, null);
                }
            }
        });
        request.executePost();
    }

    /**
     * 记录新的运动记录
     */
    public void addNewSportInfo(SportMainInfo info) {
        // Does nothing if the record is null, no summary is held, or the summary has no entry for
        // the sport type.
        if (info == null) {
            return;
        }
        SportMainCircleInfo circleInfo = this.mSportMainCircleInfo;
        if (circleInfo == null) {
            return;
        }
        SportCountInfo sportCountInfo = circleInfo.getSportTypeInfo(info.sportType);
        //获取失败，不予改动
        if (sportCountInfo == null) {
            return;
        }
        //总运动次数+1
        sportCountInfo.sumSportCount +=1;
        //总公里数加上距离，这里单位为KM
        sportCountInfo.sumRanges += info.distance/1000.0;
        //耗时再转换成小时，约定运动中total_time的单位为毫秒
        sportCountInfo.sumCostTime += info.totalTime*1.0/(3600*1000);
        //最大公里数更新
        if(sportCountInfo.maxDistance < info.distance){
            sportCountInfo.maxDistance = info.distance;
        }
        //如果这条记录是今天的
        if(DateTimeUtils.timeT16(info.startTime).equals(sportCountInfo.today)){
            sportCountInfo.todayRanges += info.distance/1000.0;
        }
    }

    /**
     * 获取数据后，将本地未上传的数据进行合并
     */
    private void mergeLocalData(SportMainCircleInfo info){
        // A null summary leaves the held one unchanged.
        if(info == null){
            return;
        }
        // Stored first because addNewSportInfo works on the field, not on the argument.
        this.mSportMainCircleInfo = info;
        //从本地读取需要上传的数据进行顺序合并
        List<SportMainInfo> unUploadRecords = WJApplication.from(WJApplication.getAppContext()).getUserComponent().getSportMainStore().getUnUploadRecords();
        if(unUploadRecords == null || unUploadRecords.size() == 0){
            return;
        }
        // Each record is added once, in list order.
        for(SportMainInfo mainInfo : unUploadRecords){
            addNewSportInfo(mainInfo);
        }
    }
}
