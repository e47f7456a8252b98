/*
 * Builds the Intent extras that open GroupUsersGridActivity with an optional
 * GroupSpaceDetailsInfo, and reads them back on the receiving side. Builder holds the value,
 * bundle() writes it under Keys.GROUP_INFO, and intent() and start() wrap that bundle. Parser
 * wraps the incoming extras, and into() copies the value onto the activity's groupInfo field.
 * saveState and restoreState carry no fields; saveState only supplies a new Bundle when it is
 * given null.
 */
package com.alrelin.ui.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alrelin.api.data.group.GroupSpaceDetailsInfo;

import in.workarounds.bundler.annotations.Utils;

public class GroupUsersGridActivityBundler {
	public static final String TAG = "GroupUsersGridActivityBundler";
	
	public static Builder build() {
    	return new Builder();
    }

    /**
     * A null intent still yields a Parser, over a null bundle, so isNull() is true and every
     * getter returns false or null instead of throwing.
     */
    public static Parser parse(Intent intent) {
    	if (intent == null) {
    		return new Parser(null);
    	}
    	return parse(intent.getExtras());
    }

    public static Parser parse(Bundle bundle) {
    	return new Parser(bundle);
    }
    
    public static Bundle saveState(GroupUsersGridActivity target, Bundle state) {
    	if (state == null) {
    		state = new Bundle();
    	}
    	return state;
    }

    public static void restoreState(GroupUsersGridActivity target, Bundle state) {
    }
    
	public static class Builder {
		private GroupSpaceDetailsInfo groupInfo;

		private Builder() {
		}

		public Builder groupInfo(GroupSpaceDetailsInfo value) {
			this.groupInfo = value;
			return this;
		}

		public Bundle bundle() {
			Bundle bundle = new Bundle();
			// The key is left out for a null value, so on the receiving side hasGroupInfo()
			// reports false rather than true with a null payload.
			if (groupInfo != null) {
				bundle.putSerializable(Keys.GROUP_INFO, groupInfo);
			}
			return bundle;
		}

		public Intent intent(Context packageContext) {
			Intent intent = new Intent(packageContext, GroupUsersGridActivity.class);
			intent.putExtras(bundle());
			return intent;
		}

		public void start(Context packageContext) {
			Context context = packageContext;
			context.startActivity(intent(context));
		}
	}

	public static class Parser {
		private Bundle bundle;

		private Parser (Bundle bundle) {
			this.bundle = bundle;
		}

		public boolean isNull() {
			return bundle == null;
		}
		
		public boolean hasGroupInfo() {
			if (isNull()) return false;
			return bundle.containsKey(Keys.GROUP_INFO);
		}

		public GroupSpaceDetailsInfo groupInfo() {
			if (hasGroupInfo()) {
				return Utils.silentCast("groupInfo", bundle.getSerializable(Keys.GROUP_INFO), "com.alrelin.api.data.group.GroupSpaceDetailsInfo", null, "GroupUsersGridActivityBundler");
			}
			return null;
		}

		public void into(GroupUsersGridActivity target) {
    		// The field is assigned only when the key is present, so a value already on the
    		// activity is kept when the extras lack it.
    		if (hasGroupInfo()) target.groupInfo = groupInfo();
		}
	}
	
	public interface Keys {
		String GROUP_INFO = "group_info";
	}
}
