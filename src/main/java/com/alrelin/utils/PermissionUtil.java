/*
 * Checks contacts access and shows permission dialogs that send the user to system settings. Each
 * dialog builder fills a PopupPermissionDialog with a title, a message and a list of
 * PermissionWarnInfo items, then shows it. The contacts and microphone dialogs open this app's
 * details screen through goToAppDetailInfo when an item is clicked.
 */
package com.alrelin.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.alrelin.R;
import com.alrelin.api.data.widget.PermissionWarnInfo;
import com.alrelin.service.sport.GpsStatusChecker;
import com.alrelin.widget.popup.BasePopup;
import com.alrelin.widget.popup.dialog.PopupPermissionDialog;

import java.util.ArrayList;

public class PermissionUtil {
	/**
	 * 跳转手机应用详情
	 */
	public static void goToAppDetailInfo(Context context){
		Intent intent = new Intent();
        // The "package:" URI with this app's package name opens this app's own page in system
        // settings.
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
	}

	/**
	 * 检查是否拥有通讯录权限
	 * @param activity
	 * @return boolean
     */
	public static boolean checkContactsPermission(Activity activity){
		// Detects access by trying a contacts query: any exception means false, while success,
		// even with a null cursor, means true. The cursor is closed in finally, so the check
		// leaves nothing open.
		Cursor cursor = null;
		try {
			//尝试用ContentProvider去获得通讯录
			cursor = activity.getContentResolver().query(
					ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
		}catch (Exception e){
			return false;
		}finally {
			if (cursor != null){
				cursor.close();
			}
		}
		return true;
	}

	/**
	 * 所有权限的dialog
	 * @param activity
     */
	public static void showAllPermissionDialog(Activity activity){
		PopupPermissionDialog dialog = new PopupPermissionDialog(activity);
		ArrayList<PermissionWarnInfo> items = new ArrayList<>();
		dialog.setTitle(R.string.please_allow_this_permission);
		dialog.setMessage(R.string.please_allow_this_permission_tips);
		items.add(new PermissionWarnInfo(R.drawable.ico_permission_notification, StringHandler.getString(R.string.notification_permission), 1, null));
		boolean isGPSEnable = GpsStatusChecker.getInstance(activity).isGpsEnable();
		// The location item's third argument is 1 when GPS is enabled and 0 otherwise. It is the
		// only item with a settings action, the location source settings. The other two items pass
		// 1 and null.
		items.add(new PermissionWarnInfo(R.drawable.ico_permission_location, StringHandler.getString(R.string.location_permission), isGPSEnable ? 1 : 0, Settings.ACTION_LOCATION_SOURCE_SETTINGS));
		items.add(new PermissionWarnInfo(R.drawable.ico_permission_contacts, StringHandler.getString(R.string.contacts_permission), 1, null));
		dialog.setAdapter(items);
		dialog.setOnDismissPopupListener(new BasePopup.OnDismissPoppupListener() {
			@Override
			public void onDismissPopup() {

			}
		});
		dialog.showPopupWindow();
	}

	/**
	 * 通讯录权限的dialog
	 * @param context
     */
	public static void showContactPermissionDialog(final Activity context){
		PopupPermissionDialog dialog = new PopupPermissionDialog(context);
		dialog.setTitle(R.string.open_contacts_permission);
		dialog.setMessage(R.string.open_contacts_permission_tips);
		ArrayList<PermissionWarnInfo> items = new ArrayList<>();
		// The single item passes 0 and no settings action. The click handler below opens the app
		// details screen whichever item is tapped.
		items.add(new PermissionWarnInfo(R.drawable.ico_permission_contacts, StringHandler.getString(R.string.contacts_permission),0, null));
		dialog.setOnItemClick(new PopupPermissionDialog.OnItemClick() {
			@Override
			public void itemClick(PermissionWarnInfo item, int position) {
				PermissionUtil.goToAppDetailInfo(context);
			}
		});
		dialog.setAdapter(items);
		dialog.showPopupWindow();
	}

	/**
	 * 麦克风权限的dialog
	 * @param context
     */
	public static void showMicrophonePermissionDialog(final Activity context){
		PopupPermissionDialog dialog = new PopupPermissionDialog(context);
		dialog.setTitle(R.string.open_microphone_permission_title);
		dialog.setMessage(R.string.open_microphone_permission_message);
		ArrayList<PermissionWarnInfo> items = new ArrayList<>();
		items.add(new PermissionWarnInfo(R.drawable.ico_permission_microphone, StringHandler.getString(R.string.microphone_permission),0, null));
		dialog.setOnItemClick(new PopupPermissionDialog.OnItemClick() {
			@Override
			public void itemClick(PermissionWarnInfo item, int position) {
				PermissionUtil.goToAppDetailInfo(context);
			}
		});
		dialog.setAdapter(items);
		dialog.showPopupWindow();
	}

}
