package com.alrelin.api.utils;

/**
 * 经纬度与距离计算
 */
public class LocationUtils {

	private static final double EARTH_RADIUS = 6371000; // 地球平均半径, 米

	/**
	 * 经纬度点, 以微度 (度 × 1000000) 保存
	 */
	public static class Point {
		private int lat;
		private int lng;

		public Point(int lat, int lng) {
			this.lat = lat;
			this.lng = lng;
		}

		public int getLat() {
			return lat;
		}

		public int getLng() {
			return lng;
		}
	}

	/**
	 * 只保存在内存中的定位信息: 当前城市与地区
	 */
	public static class StoreOnlyFlag {
		private static final StoreOnlyFlag instance = new StoreOnlyFlag();

		private volatile String lbsCity = "";
		private volatile String district = "";

		public static StoreOnlyFlag getInstance() {
			return instance;
		}

		public String getLBSCity() {
			return lbsCity;
		}

		public void setLBSCity(String city) {
			this.lbsCity = city;
		}

		public String getDistrict() {
			return district;
		}

		public void setDistrict(String district) {
			this.district = district;
		}
	}

	/** 两点间的距离, 米 */
	public static int calculateDistance(Point des, Point src) {
		return (int) Math.round(distanceBetween2(des.lat / 1e6, des.lng / 1e6, src.lat / 1e6, src.lng / 1e6));
	}

	/** 两个经纬度 (度) 之间的球面距离, 米 */
	public static double distanceBetween2(double lat1, double lng1, double lat2, double lng2) {
		double radLat1 = Math.toRadians(lat1);
		double radLat2 = Math.toRadians(lat2);
		double dLat = radLat2 - radLat1;
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(radLat1) * Math.cos(radLat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(a)));
	}
}
