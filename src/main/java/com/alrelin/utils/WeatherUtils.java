package com.alrelin.utils;

import com.alrelin.R;
import com.alrelin.api.data.sport.WeatherInfo;
import com.alrelin.api.http.BaseResponse;
import com.alrelin.api.http.OnResponseListener;
import com.alrelin.api.http.request.sport.WeatherRequest;
import com.alrelin.api.utils.LocalStore;

/**
 * 当前城市 (定位城市) 的天气: 缓存在 LocalStore, 过期或城市改变后向服务器重新获取.
 * <p>
 * The condition code (WeatherInfo.cond) is read by ranges: 100 sunny, 101-103 cloudy, 104
 * overcast, 300-399 rain, 400-499 snow, 500-599 fog, haze or dust; any other code has no text
 * and shows as cloudy.
 */
public class WeatherUtils {

	/**
	 * Weather older than this is fetched again.
	 */
	private static final long MAX_AGE_MILLIS = 60 * 60 * 1000;

	private static final WeatherUtils instance = new WeatherUtils();

	private WeatherInfo weather;
	private OnWeatherUpdateListener listener;
	private boolean loaded;

	public interface OnWeatherUpdateListener {
		void onWeatherSuccess(WeatherInfo weatherInfo);

		void onWeatherFailure(String msg);
	}

	public static WeatherUtils getInstance() {
		return instance;
	}

	/**
	 * The last weather known, from memory or from the store; null if there never was one.
	 */
	public synchronized WeatherInfo getWeather() {
		if (!loaded) {
			loaded = true;
			weather = LocalStore.shareInstance().getWeather();
		}
		return weather;
	}

	/**
	 * True with no weather, after the city changed, or when the weather is older than an hour.
	 */
	public boolean needUpdate() {
		WeatherInfo info = getWeather();
		return info == null || LocalStore.shareInstance().getLocationNeedUpdate()
				|| System.currentTimeMillis() - info.updateTime > MAX_AGE_MILLIS;
	}

	/**
	 * The one listener told about the next update; a new one replaces the old.
	 */
	public void registerWeatherListener(OnWeatherUpdateListener listener) {
		this.listener = listener;
	}

	public void unRegisterWeatherListener() {
		this.listener = null;
	}

	/**
	 * Asks the server for the weather of the located city and tells the listener.
	 */
	public void updateWeather() {
		String city = LocalStore.shareInstance().getStoreOnlyFlag().getLBSCity();
		if (StringUtils.isEmpty(city)) {
			notifyFailure(null);
			return;
		}
		WeatherRequest request = new WeatherRequest();
		request.city = city;
		request.setOnResponseListener(new OnResponseListener.SimpleResponseListener<BaseResponse>() {
			@Override
			public void onSuccess(BaseResponse response) {
				if (response.getStatus() == 1 && response.getData() instanceof WeatherInfo) {
					WeatherInfo info = (WeatherInfo) response.getData();
					synchronized (WeatherUtils.this) {
						weather = info;
						loaded = true;
					}
					LocalStore.shareInstance().saveWeather(info);
					LocalStore.shareInstance().setLocationNeedUpdate(false);
					if (listener != null) {
						listener.onWeatherSuccess(info);
					}
				} else {
					notifyFailure(response.getError_msg());
				}
			}

			@Override
			public void onFailure(BaseResponse response) {
				notifyFailure(response.getError_msg());
			}
		});
		request.executePost();
	}

	private void notifyFailure(String msg) {
		if (listener != null) {
			listener.onWeatherFailure(msg);
		}
	}

	public int getWeatherIco(int cond) {
		switch (category(cond)) {
			case SUNNY:
				return R.drawable.ic_weather_sunny;
			case OVERCAST:
				return R.drawable.ic_weather_overcast;
			case RAIN:
				return R.drawable.ic_weather_rain;
			case SNOW:
				return R.drawable.ic_weather_snow;
			case FOG:
				return R.drawable.ic_weather_fog;
			default:
				return R.drawable.ic_weather_cloudy;
		}
	}

	/**
	 * The sport screen's background; -1 (no weather yet) gives the sunny one.
	 */
	public int getWeatherBackground(int cond) {
		switch (category(cond)) {
			case CLOUDY:
			case OVERCAST:
				return R.drawable.bg_weather_cloudy;
			case RAIN:
				return R.drawable.bg_weather_rain;
			case SNOW:
				return R.drawable.bg_weather_snow;
			case FOG:
				return R.drawable.bg_weather_fog;
			default:
				return R.drawable.bg_weather_sunny;
		}
	}

	public String getWeatherText(int cond) {
		switch (category(cond)) {
			case SUNNY:
				return "晴";
			case CLOUDY:
				return "多云";
			case OVERCAST:
				return "阴";
			case RAIN:
				return "雨";
			case SNOW:
				return "雪";
			case FOG:
				return "雾霾";
			default:
				return "";
		}
	}

	private static final int UNKNOWN = 0, SUNNY = 1, CLOUDY = 2, OVERCAST = 3, RAIN = 4, SNOW = 5, FOG = 6;

	private static int category(int cond) {
		if (cond == 100) {
			return SUNNY;
		} else if (cond >= 101 && cond <= 103) {
			return CLOUDY;
		} else if (cond == 104) {
			return OVERCAST;
		} else if (cond >= 300 && cond < 400) {
			return RAIN;
		} else if (cond >= 400 && cond < 500) {
			return SNOW;
		} else if (cond >= 500 && cond < 600) {
			return FOG;
		}
		return UNKNOWN;
	}
}
