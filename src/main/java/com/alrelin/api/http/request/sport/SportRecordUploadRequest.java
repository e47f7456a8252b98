/*
 * Uploads a finished local sport record. setRequestPostValue builds the form fields from mainInfo
 * and detailInfos, which callers must set before posting. On success, parseResponse marks that
 * same mainInfo as uploaded and finished with the server's record id, saves it to the local sport
 * store and deletes its screenshot file. Points are sent in chunks of sCount, each gzip-compressed
 * and Base64-encoded, or raw JSON if compression fails, and joined with semicolons. Average speed,
 * capped maximum speed and pace are derived before sending.
 */
package com.alrelin.api.http.request.sport;

import android.util.Base64;

import com.google.gson.Gson;
import com.alrelin.api.data.sport.SportDetailInfo;
import com.alrelin.api.data.sport.SportMainInfo;
import com.alrelin.api.data.sport.SportUploadResultInfo;
import com.alrelin.api.data.sys.WJSession;
import com.alrelin.api.http.AsyncHttpRequest;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.utils.UtilTool;
import com.alrelin.service.sport.SportTracker;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.HttpUrl;
import com.alrelin.utils.klog.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class SportRecordUploadRequest extends AsyncHttpRequest
{
	private static final String TAG = "sport";
	public String   club_dynamic_image;
	public String   track_share_image;

	public int create_quan_dynamic = 1;
	public SportMainInfo mainInfo;

	public List<SportDetailInfo> detailInfos;

	static int sCount = 500;
	
	@Override
	public String getRequestURL()
	{
		return new HttpUrl.Builder().addPathSegment("/ba/sport/record/upload").addQueryParameter("_key", WJSession.sharedWJSession().getKey()).build();
	}

	@Override
	public void parseResponse(BaseResponse response, JSONObject value) throws JSONException
	{
		if (response.getStatus() == 1)
		{
			// A missing sportRecordID reads as 0, and a missing isArgue reads as false.
			long sportRecordID = value.optLong("sportRecordID", 0);
			boolean isArgue=value.optBoolean("isArgue",false);
			response.setData(new SportUploadResultInfo(mainInfo.id, sportRecordID,isArgue));
			if (mainInfo != null)
			{
				mainInfo.isUploaded = 1;
				mainInfo.isFinished = 1;
				mainInfo.sportRecordID = sportRecordID;

				WJApplication.from(WJApplication.getAppContext()).getUserComponent().getSportMainStore().updateRecord(mainInfo);

				try
				{
					// 删除截图文件
					File file = new File(mainInfo.screenShot);
					file.delete();
				}
				catch (Exception e)
				{
					// ignore
				}
			}
		}
	}

	@Override
	public void setRequestPostValue(Map<String, String> requestParams)
	{
		// Without mainInfo no fields are added, so the post carries none of the record values.
		if (mainInfo == null)
		{
			return;
		}
		requestParams.put("sport_type", String.valueOf(mainInfo.sportType));
		// The number of detail entries sent, or 0 when detailInfos is null.
		requestParams.put("point_count", String.valueOf(detailInfos != null ? detailInfos.size() : 0));
		requestParams.put("begin_time", String.valueOf(mainInfo.startTime));
		requestParams.put("end_time", String.valueOf(mainInfo.endTime));
		requestParams.put("cost_time", String.valueOf(mainInfo.totalTime));
		requestParams.put("distance", String.valueOf(mainInfo.distance));
		requestParams.put("calories", String.valueOf(mainInfo.energy));
		requestParams.put("elevation_max", String.valueOf(mainInfo.maxAltitude));
		requestParams.put("elevation_min", String.valueOf(mainInfo.minAltitude));
		requestParams.put("elevation_clim", String.valueOf(mainInfo.climAltitude));
		requestParams.put("step_count", String.valueOf(mainInfo.totalStep));
		String points = "";
		if (detailInfos != null && detailInfos.size() > 0)
		{
			StringBuilder stringBuilder = new StringBuilder();
			// Sets the first point's start time to 0 on the caller's own list, before serializing.
			detailInfos.get(0).toStartCostTime = 0;

			Gson gson = new Gson();
			// With 1234 points and sCount 500, the chunks are [0,500), [500,1000) and [1000,1234).
			for (int i = 0; i < detailInfos.size(); i = i + sCount)
			{
				int end = i + sCount;
				if (end > detailInfos.size())
				{
					end = detailInfos.size();
				}

				String json = gson.toJson(detailInfos.subList(i, end));
				GZIPOutputStream gzipOutputStream = null;
				ByteArrayOutputStream byteArrayOutputStream = null;
				try
				{
					byteArrayOutputStream = new ByteArrayOutputStream();
					gzipOutputStream = new GZIPOutputStream(byteArrayOutputStream);
					gzipOutputStream.write(json.getBytes());
					gzipOutputStream.flush();
					// finish writes the gzip trailer so the buffer holds a complete stream.
					// Base64.DEFAULT output contains line breaks, so encoded chunks can include
					// newlines.
					gzipOutputStream.finish();
					String result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
					KLog.d(TAG, "add encryption data");
					SportTracker.getTracker().logAction(mainInfo, "add encryption data");
					stringBuilder.append(result);
					stringBuilder.append(";");
				}
				catch (Exception e)
				{
					e.printStackTrace();
					KLog.d(TAG, "add normal data");
					SportTracker.getTracker().logAction(mainInfo, "encrypt fail with " + e.toString());
					SportTracker.getTracker().logAction(mainInfo, "add normal data");
					// On failure this chunk goes as plain JSON, so one points value can mix
					// encoded and plain chunks.
					stringBuilder.append(json);
					stringBuilder.append(";");
				}
				finally
				{
					UtilTool.close(gzipOutputStream);
					UtilTool.close(byteArrayOutputStream);
				}

			}

			if (stringBuilder.length() > 0)
			{
				// Removes the trailing separator, giving A;B rather than A;B;.
				if (stringBuilder.lastIndexOf(";") == stringBuilder.length() - 1)
				{
					stringBuilder.deleteCharAt(stringBuilder.length() - 1);
				}
			}

			points = stringBuilder.toString();

		}

		requestParams.put("points", points);

		// A totalTime of 0 sends 0, not Infinity or NaN.
		double speedAvg = mainInfo.totalTime > 0 ? mainInfo.distance * 1000 / mainInfo.totalTime : 0;
		// For example, distance 3000 with totalTime 1200000 gives 3000*1000/1200000 = 2.5.
		requestParams.put("speed_avg", String.valueOf(speedAvg));
		double speedMax = 0;
		if (detailInfos != null && detailInfos.size() > 0)
		{
			// The reference point moves only once a point is at least 50 beyond it with nonzero
			// elapsed time. From a reference at distance 0 and time 0, a point at 60 and 4000
			// gives 60*1000/4000 = 15 and becomes the new reference.
			SportDetailInfo standerInfo = detailInfos.get(0);

			for (SportDetailInfo detailInfo : detailInfos)
			{
				double distance = detailInfo.toStartDistance - standerInfo.toStartDistance;
				long time = detailInfo.toStartCostTime - standerInfo.toStartCostTime;
				if (distance >= 50 && time != 0)
				{
					double speed = distance * 1000 / time;
					if (speedMax < speed)
					{
						speedMax = speed;
					}
					standerInfo = detailInfo;
				}
			}
		}

		// The cap is 70*1000/3600.0, about 19.44, and the log multiplies by 3.6 so the uncapped
		// value is shown on the same scale as 70.
		if (speedMax > 70 * 1000 / 3600.0)
		{
			KLog.d(TAG, "adjust max speed from " + speedMax * 3.6);
			speedMax = 70 * 1000 / 3600.0;
		}
		// When no stretch qualified, speed_max falls back to speed_avg.
		requestParams.put("speed_max", String.valueOf((speedMax != 0) ? speedMax : speedAvg));
		// totalTime*1000/distance truncated to long; zero distance sends 0.
		requestParams.put("pace_avg", String.valueOf((long) ((mainInfo.distance != 0) ? mainInfo.totalTime * 1000L / mainInfo.distance : 0)));
		
		requestParams.put("create_quan_dynamic", String.valueOf(create_quan_dynamic));
		// String.valueOf turns a null image field into the text null.
		requestParams.put("club_dynamic_image", String.valueOf(club_dynamic_image));
		requestParams.put("track_share_image", String.valueOf(track_share_image));

	}

}
