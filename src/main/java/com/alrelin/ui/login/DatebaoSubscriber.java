/*
 * Fills the login screen's insurance panel from a DatebaoInfo, but only when show equals 1 and
 * results is non-null and non-empty. Each results string goes to NetImageView.loaderImage,
 * together with 3 dp converted to pixels.
 */
package com.alrelin.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.alrelin.R;
import com.alrelin.api.data.sys.DatebaoInfo;
import com.alrelin.base.rx.BaseSubscriber;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

final class DatebaoSubscriber extends BaseSubscriber<DatebaoInfo> {

    final LoginActivity loginActivity;

    DatebaoSubscriber(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onNext(DatebaoInfo info) {
        if (info == null) {
            return;
        }
        if (info.show != 1 || info.results == null || info.results.size() == 0) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) loginActivity.ll_other_login.getLayoutParams();
        // Passing 0 as the subject removes the ALIGN_PARENT_BOTTOM rule from this row, so it stops
        // pinning to the bottom once the panel appears.
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 0);
        loginActivity.ll_other_login.setLayoutParams(params);
        loginActivity.ll_insurance.setVisibility(View.VISIBLE);
        LayoutInflater inflater = LayoutInflater.from(loginActivity);
        // Items are only appended and never cleared, so each onNext call adds its rows after any
        // already present.
        for (String string : info.results) {
            View convertView = inflater.inflate(R.layout.layout_item_insurance_for_login, loginActivity.ll_insurance_list, false);
            NetImageView netImageView = (NetImageView) convertView.findViewById(R.id.iv_insurance_cover);
            netImageView.loaderImage(string, UIHelper.dipToPx(loginActivity, 3));
            loginActivity.ll_insurance_list.addView(convertView);
        }
    }
}
