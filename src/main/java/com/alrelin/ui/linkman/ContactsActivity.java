/*
 * Shows the contacts screen by applying the activity_contacts layout after WJFragmentActivity's
 * own setup.
 */
package com.alrelin.ui.linkman;

import android.os.Bundle;

import com.alrelin.R;
import com.alrelin.ui.main.fragment.WJFragmentActivity;

public class ContactsActivity extends WJFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
	}

}
