/*
 * Gathers the views of the registration screen into one object with final fields, so callers skip
 * repeated id lookups. The inflate methods build R.layout.activity_register and pass its root to
 * bind, and bind can also be used on a view tree that already exists. bind first casts the root,
 * then looks up ten children by id. It stops at the first one that is absent and throws a
 * NullPointerException naming that id's resource. The private constructor runs only after every
 * lookup has succeeded.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * 描述：注册
 */


public final class ActivityRegisterBinding implements ViewBinding {
	/**
	 * This is the view passed to bind and returned by getRoot.
	 */
	@NonNull
	private final LinearLayout rootView;

	/**
	 * This is the same object as rootView, produced by casting the root rather than by an id
	 * lookup.
	 */
	@NonNull
	public final LinearLayout AppWidget;

	@NonNull
	public final EditText etInviteCode;

	@NonNull
	public final EditText etNick;

	@NonNull
	public final EditText etPassword;

	@NonNull
	public final ImmersiveActionBar immersiveActionBar;

	/**
	 * Held as a plain View, so the view under R.id.line1 is accepted whatever its concrete type
	 * is.
	 */
	@NonNull
	public final View line1;

	/**
	 * findChildViewById is generic, so a view of another type under R.id.niv_avatar fails with
	 * ClassCastException when it is assigned.
	 */
	@NonNull
	public final NetImageView nivAvatar;

	@NonNull
	public final TextView tvEnter;

	@NonNull
	public final TextView tvSex;

	@NonNull
	public final TextView tvShowPassword;

	@NonNull
	public final TextView tvUploadAvatar;

	private ActivityRegisterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout AppWidget,
	                                @NonNull EditText etInviteCode, @NonNull EditText etNick,
	                                @NonNull EditText etPassword, @NonNull ImmersiveActionBar immersiveActionBar,
	                                @NonNull View line1, @NonNull NetImageView nivAvatar,
	                                @NonNull TextView tvEnter, @NonNull TextView tvSex,
	                                @NonNull TextView tvShowPassword, @NonNull TextView tvUploadAvatar) {
		this.rootView = rootView;
		this.AppWidget = AppWidget;
		this.etInviteCode = etInviteCode;
		this.etNick = etNick;
		this.etPassword = etPassword;
		this.immersiveActionBar = immersiveActionBar;
		this.line1 = line1;
		this.nivAvatar = nivAvatar;
		this.tvEnter = tvEnter;
		this.tvSex = tvSex;
		this.tvShowPassword = tvShowPassword;
		this.tvUploadAvatar = tvUploadAvatar;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
		// This delegates with no parent and attachToParent false, so the root has no layout params
		// from a parent.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
	                                              @Nullable ViewGroup parent, boolean attachToParent) {
		// The parent only informs the root's layout params, and attaching is done by addView
		// below, so attachToParent true needs a non-null parent.
		View root = inflater.inflate(R.layout.activity_register, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityRegisterBinding bind(@NonNull View rootView) {
		int id;
		// A failed lookup breaks out of this labeled block with id still set to the failing id,
		// which the code after the block reports.
		missingId: {
			// The cast comes before the lookups, so a root that is not a LinearLayout fails with
			// ClassCastException before any id is checked.
			LinearLayout AppWidget = (LinearLayout) rootView;
			// Ids are checked in alphabetical order of name, so if both et_nick and tv_sex are
			// absent, the error names et_nick.
			id = R.id.et_invite_code;
			EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
			if (etInviteCode == null) {
				break missingId;
			}

			id = R.id.et_nick;
			EditText etNick = ViewBindings.findChildViewById(rootView, id);
			if (etNick == null) {
				break missingId;
			}

			id = R.id.et_password;
			EditText etPassword = ViewBindings.findChildViewById(rootView, id);
			if (etPassword == null) {
				break missingId;
			}

			id = R.id.immersiveActionBar;
			ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
			if (immersiveActionBar == null) {
				break missingId;
			}

			id = R.id.line1;
			View line1 = ViewBindings.findChildViewById(rootView, id);
			if (line1 == null) {
				break missingId;
			}

			id = R.id.niv_avatar;
			NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
			if (nivAvatar == null) {
				break missingId;
			}

			id = R.id.tv_enter;
			TextView tvEnter = ViewBindings.findChildViewById(rootView, id);
			if (tvEnter == null) {
				break missingId;
			}

			id = R.id.tv_sex;
			TextView tvSex = ViewBindings.findChildViewById(rootView, id);
			if (tvSex == null) {
				break missingId;
			}

			id = R.id.tv_show_password;
			TextView tvShowPassword = ViewBindings.findChildViewById(rootView, id);
			if (tvShowPassword == null) {
				break missingId;
			}

			id = R.id.tv_upload_avatar;
			TextView tvUploadAvatar = ViewBindings.findChildViewById(rootView, id);
			if (tvUploadAvatar == null) {
				break missingId;
			}

			return new ActivityRegisterBinding((LinearLayout) rootView, AppWidget, etInviteCode, etNick,
					etPassword, immersiveActionBar, line1, nivAvatar, tvEnter, tvSex, tvShowPassword,
					tvUploadAvatar);
		}
		// For example, a missing tv_enter leaves id at R.id.tv_enter, and getResourceName gives
		// its "package:type/name" form for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
