/*
 * Fetches the current user's sport home summary and caches the raw response text per user id, so
 * the same SportMainCircleInfo can be rebuilt later from the cache. Both paths go through
 * parseData. It fills in missing per-sport blocks, fixes each block's sport type and raises
 * maxDistance to a floor. It also clears today's counts when the server timestamp and the device
 * clock give different day values.
 */
package com.alrelin.api.http.request.sport;

import com.alrelin.api.cache.ResponseCache;
import com.alrelin.api.data.sport.SportCountInfo;
import com.alrelin.api.data.sport.SportMainCircleInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.JSON;
import com.alrelin.utils.StringUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SportMainCircleRequest extends AsyncHttpRequest
{

	@Override
	public String getRequestURL()
	{
		return String.format(Locale.getDefault(),"%s/ba/sport/home/detail?_key=%s", HOST, WJSession.sharedWJSession().getKey());
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject value) throws JSONException
	{
		int errno = response.getStatus();
		if (errno != 1)
		{
			return;
		}
		// Parses the full response string rather than value, so live data and cached bytes go
		// through the same parsing.
		SportMainCircleInfo mainCircleInfo = parseData(response.getResponseStr());
		response.setData(mainCircleInfo);

		if (StringUtils.notEmpty(response.getResponseStr()))
		{
			ResponseCache.shareInstance().saveToCache("SportMainCircleInfo_" + WJSession.sharedWJSession().getUserid(), response.getResponseStr().getBytes());
		}
	}

	public static SportMainCircleInfo loadCache()
	{

		SportMainCircleInfo mainCircleInfo = null;
		String cacheString = null;
		try
		{
			byte[] data = ResponseCache.shareInstance().loadFromCache("SportMainCircleInfo_" + WJSession.sharedWJSession().getUserid());
			if (data != null)
			{
				cacheString = new String(data);
				JSONTokener jsonTokener = new JSONTokener(cacheString);
				JSONObject jsonObject = (JSONObject) jsonTokener.nextValue();
				// The cached object is only re-serialized here; the real parsing is done by
				// parseData, as on the live path.
				if (jsonObject != null)
					mainCircleInfo = parseData(jsonObject.toString());
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return mainCircleInfo;
	}

	private static SportMainCircleInfo parseData(String str)
	{
		SportMainCircleInfo mainCircleInfo = JSON.toObject(str, SportMainCircleInfo.class);

		// Each missing block is replaced with an empty one, and the type codes 3, 1 and 2 are set
		// for bike, run and hike. A block reporting maxDistance 1200 is raised to 5000 for bike or
		// to 2000 for run and hike; larger values are kept.
		if (mainCircleInfo.bikeData == null)
			mainCircleInfo.bikeData = new SportCountInfo();
		mainCircleInfo.bikeData.sportType = 3;
		if (mainCircleInfo.bikeData.maxDistance < 5000)
			mainCircleInfo.bikeData.maxDistance = 5000;

		if (mainCircleInfo.runData == null)
			mainCircleInfo.runData = new SportCountInfo();
		mainCircleInfo.runData.sportType = 1;
		if (mainCircleInfo.runData.maxDistance < 2000)
			mainCircleInfo.runData.maxDistance = 2000;

		if (mainCircleInfo.hikeData == null)
			mainCircleInfo.hikeData = new SportCountInfo();
		mainCircleInfo.hikeData.sportType = 2;
		if (mainCircleInfo.hikeData.maxDistance < 2000)
			mainCircleInfo.hikeData.maxDistance = 2000;

		// timeT16 is applied to the server ts and to the device's current time. When the two
		// results differ, every todayRanges is reset to 0, so a summary whose ts is from an
		// earlier day shows no ranges for today.
		mainCircleInfo.serverDay = DateTimeUtils.timeT16(mainCircleInfo.ts);
		mainCircleInfo.today = DateTimeUtils.timeT16(System.currentTimeMillis());
		if (!mainCircleInfo.today.equals(mainCircleInfo.serverDay))
		{
			mainCircleInfo.bikeData.todayRanges = 0;
			mainCircleInfo.runData.todayRanges = 0;
			mainCircleInfo.hikeData.todayRanges = 0;
		}

		mainCircleInfo.bikeData.today = mainCircleInfo.today;
		mainCircleInfo.runData.today = mainCircleInfo.today;
		mainCircleInfo.hikeData.today = mainCircleInfo.today;

		return mainCircleInfo;
	}
}
