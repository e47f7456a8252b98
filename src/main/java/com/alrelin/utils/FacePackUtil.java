/*
 * Keeps the user's face-pack ids as one comma-separated string in LocalStore and orders face lists
 * by it.
 */
package com.alrelin.utils;

import com.alrelin.api.utils.LocalStore;
import com.alrelin.widget.emoInput.FaceInfo;

import java.util.ArrayList;
import java.util.List;

public class FacePackUtil {

	/**
	 * New ids go to the front and duplicates are ignored, so adding a then b stores "b,a".
	 * synchronized stops two adds from both reading the old list.
	 */
	public static synchronized void addPack(String packID) {
		String packList = LocalStore.shareInstance().getPackageList();
		if (packList.length() > 0) {
			String[] packs = packList.split("[,]");

			// 判断该表情包是否已存在
			for (String pack : packs) {
				if (pack.equals(packID))
					return;
			}

			packID = packID + "," + packList;
		}
		LocalStore.shareInstance().setPackageList(packID);
	}

	public static void updatePack(String url) {
		LocalStore.shareInstance().setPackageList(url);
	}

	/**
	 * Returns null rather than an empty array when no pack is stored.
	 */
	public static String[] getPacks() {
		String packList = LocalStore.shareInstance().getPackageList();
		if (packList.length() > 0) {
			return packList.split(",");
		}

		return null;
	}

	/**
	 * First lists faces in stored pack order, matching ids case-insensitively, then appends every
	 * face whose package has isDown 0. A face can be added in both passes, and faces matching
	 * neither are dropped.
	 */
	public static List<FaceInfo> sort(List<FaceInfo> faceList) {
		List<FaceInfo> newList = new ArrayList<FaceInfo>();
		String[] packs = getPacks();
		if (packs != null && packs.length > 0) {
			for (int i = 0; i < packs.length; i++) {
				for (int j = 0; j < faceList.size(); j++) {
					FaceInfo face = faceList.get(j);
					if (face.getPackageID().equalsIgnoreCase(packs[i])) {
						newList.add(face);
					}
				}
			}
		}

		for (int i = 0; i < faceList.size(); i++) {
			FaceInfo face = faceList.get(i);
			int isDown = LocalStore.shareInstance().getPackageIsDown(face.getPackageID());
			if (isDown == 0) {
				newList.add(face);
			}
		}

		return newList;
	}
}
