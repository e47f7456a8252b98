/*
 * Shows a permission declaration dialog that cannot be cancelled. Its agree button asks for
 * phone-state and fine-location permissions, and on Android 10 (Q) and later also for background
 * location, then closes the dialog when the request flow ends. onCreateView inflates the binding
 * and wires the two text buttons. applyPermission first checks which permissions are already
 * granted. It then dismisses, asks for background location alone, or runs a full PermissionX
 * request whose callback dismisses. The view methods share the binding, and onDestroy clears it.
 */
package com.alrelin.widget.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.permissionx.guolindev.PermissionX;
import com.alrelin.databinding.DialogMainPermissionDeclareBinding;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;

import java.util.Objects;

public class MainPermissionDeclareDialog extends DialogFragment {

	public static MainPermissionDeclareDialog createSelf() {
		return new MainPermissionDeclareDialog();
	}

	private DialogMainPermissionDeclareBinding binding;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// STYLE_NO_TITLE removes the title bar, and the Holo MinWidth dialog theme gives the
		// window a minimum width.
		setStyle(DialogFragment.STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_MinWidth);
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// attachToParent is false because the DialogFragment adds the returned root to its own
		// dialog window.
		binding = DialogMainPermissionDeclareBinding.inflate(inflater, container, false);
		initView();
		return binding.getRoot();
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.setCancelable(false);
		return dialog;
	}

	private void initView() {
		// When the fragment is shown as a dialog, the dialog already exists by the time
		// onCreateView runs; requireNonNull throws if it does not. Both flags are set so neither
		// the back key nor a tap outside closes the dialog, which leaves agree as the only way
		// out.
		Objects.requireNonNull(getDialog()).setCanceledOnTouchOutside(false);
		Objects.requireNonNull(getDialog()).setCancelable(false);
		binding.tvDeclare.setOnClickListener((View view) ->
						UIHelper.startDeclareActivity(getContext(), "https://im.example/declare/permission_declare.html", 3)
		);
		binding.tvAgree.setOnClickListener((View view) -> {
			applyPermission();
		});
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
	}

	private void applyPermission() {
		boolean isReadPhonePermissionGranted = PermissionX.isGranted(requireActivity(), Manifest.permission.READ_PHONE_STATE);
		boolean isLocationGranted = PermissionX.isGranted(requireActivity(), Manifest.permission.ACCESS_FINE_LOCATION);
		// When both base permissions are already held, no request is made for them; on Q and
		// later, background location alone decides between dismissing and asking for it.
		if (isReadPhonePermissionGranted && isLocationGranted) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
				if (PermissionX.isGranted(requireActivity(), Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
					dismiss();
					return;
				} else {
					KLog.i("dev", "Android Q上 没有后台定位权限");
					applyBackgroundLocationPermission();
					return;
				}
			} else {
				dismiss();
				return;
			}
		}
		// From Q on, background location is a separate permission, so it is requested together
		// with the other two here.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION, Manifest.permission.READ_PHONE_STATE).request((allGranted, grantedList, deniedList) -> {
				for (String s : grantedList) {
					KLog.i("dev", s + "权限已被允许");
				}
				for (String s : deniedList) {
					KLog.i("dev", s + "权限已被拒绝");
					// 如果拒绝了后台定位权限，则单独申请后台定位权限
					if (s.equals(Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {
						// Returning skips the dismiss below, so the dialog stays open until the
						// separate background-location request answers; that request's callback
						// dismisses.
						applyBackgroundLocationPermission();
						return;
					}
				}
				dismiss();
			});
		} else {
			// Below Q only the two base permissions are requested, and the dialog closes whatever
			// the user answers.
			PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE).request((allGranted, grantedList, deniedList) -> {
				for (String s : grantedList) {
					KLog.i("dev", s + "权限已被允许");
				}
				for (String s : deniedList) {
					KLog.i("dev", s + "权限已被拒绝");
				}
				dismiss();
			});
		}
	}

	/**
	 * Requests background location on its own. The granted and denied lists are logged, and the
	 * dialog is dismissed in every case, which ends the flow.
	 */
	private void applyBackgroundLocationPermission() {
		PermissionX.init(this).permissions(Manifest.permission.ACCESS_BACKGROUND_LOCATION).request((allGranted1, grantedList1, deniedList1) -> {
			for (String s : grantedList1) {
				KLog.i("dev", s + "权限已被允许");
			}
			for (String s : deniedList1) {
				KLog.i("dev", s + "权限已被拒绝");
			}
			dismiss();
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops the view binding so the destroyed fragment holds no views.
		binding = null;
	}
}
