/*
 * Fetches and caches the common and sport watermark lists behind a process-wide singleton. Each
 * load method answers from its in-memory list when it holds one. Otherwise it sends a
 * WaterMarkListRequest and, on network failure, falls back to that request's own cache. The result
 * or an error reaches the caller through onDataLoad. reset discards the singleton and, with it,
 * both cached lists.
 */
package com.alrelin.ui.watermark;

import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.watermark.WaterMarkListRequest;
import com.alrelin.api.repositories.LoadDataCallBack;
import com.alrelin.api.repositories.WJException;

import java.util.List;
import java.util.Objects;

public class WaterMarkRepository {

    /**
     * volatile so that the double-checked lazy creation in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile WaterMarkRepository instance;

    private List<WaterMark> commonWaterMarks;

    private List<WaterMark> sportWaterMarks;


    public static WaterMarkRepository getInstance() {
        if (instance == null) {
            synchronized (WaterMarkRepository.class) {
                if (instance == null) {
                    instance = new WaterMarkRepository();
                }
            }
        }
        return instance;
    }

    public static void reset() {
        // The cached lists belong to the instance, so the next getInstance call starts with both
        // lists null.
        instance = null;
    }

    public void loadCommon(final LoadDataCallBack<List<WaterMark>> callBack) {
        // A null callback fails at once with a NullPointerException, before any request is made.
        requireNotNull(callBack, "callBack == null");
        // A list that is already held is handed back before this method returns, and no request is
        // made.
        if (null != commonWaterMarks) {
            callBack.onDataLoad(commonWaterMarks, null);
            return;
        }
        final WaterMarkListRequest request = WaterMarkListRequest.commonRequest();
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                // A status other than 1 is reported as a WJException with the server's code and
                // message, and nothing is cached, so the next call tries again.
                if (response.getStatus() != 1) {
                    callBack.onDataLoad(null, new WJException(response.getError_code(), response.getError_msg()));
                    return;
                }
                List<WaterMark> list = (List<WaterMark>) response.getData();
                // The list is cached as returned; if the data is null the cache stays empty and
                // the callback gets null data with no exception.
                commonWaterMarks = list;
                callBack.onDataLoad(list, null);
            }

            @Override
            public void onFailure(BaseResponse error) {
                super.onFailure(error);
                List<WaterMark> cacheData = request.loadCache();
                // Only a non-empty cache counts; an empty or missing one is reported as a network
                // error.
                if (null != cacheData && cacheData.size() > 0) {
                    commonWaterMarks = cacheData;
                    callBack.onDataLoad(cacheData, null);
                    return;
                }
                callBack.onDataLoad(null, new RuntimeException("network error"));
            }
        });
        request.execute();
    }

    /**
     * Follows the same flow as loadCommon, but with the sport request and its own cached list.
     */
    public void loadSport(final LoadDataCallBack<List<WaterMark>> callBack) {
        requireNotNull(callBack, "callBack == null");
        if (null != sportWaterMarks) {
            callBack.onDataLoad(sportWaterMarks, null);
            return;
        }
        final WaterMarkListRequest request = WaterMarkListRequest.sportRequest();
        request.setOnResponseListener(new OnResponseListener.SimpleResponseListener() {

            @Override
            public void onSuccess(BaseResponse response) {
                super.onSuccess(response);
                if (response.getStatus() != 1) {
                    callBack.onDataLoad(null, new WJException(response.getError_code(), response.getError_msg()));
                    return;
                }
                List<WaterMark> list = (List<WaterMark>) response.getData();
                sportWaterMarks = list;
                callBack.onDataLoad(list, null);
            }

            @Override
            public void onFailure(BaseResponse error) {
                super.onFailure(error);
                List<WaterMark> cacheData = request.loadCache();
                if (null != cacheData && cacheData.size() > 0) {
                    sportWaterMarks = cacheData;
                    callBack.onDataLoad(cacheData, null);
                    return;
                }
                callBack.onDataLoad(null, new RuntimeException("network error"));
            }
        });
        request.execute();
    }

    private static void requireNotNull(Object o, String message) {
        Objects.requireNonNull(o, message);
    }

}
