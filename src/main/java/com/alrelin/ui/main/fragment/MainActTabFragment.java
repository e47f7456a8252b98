/*
 * Hosts the activity tab by putting a fresh ActHotPageFragment into R.id.act_content after lazy
 * load, and rebuilding it each time the injected UserConfig reports a change. onAttach must inject
 * the fragment before initViews registers the listener, and onDestroyView removes that listener.
 */
package com.alrelin.ui.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.alrelin.R;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.ui.WJApplication;
import com.alrelin.ui.act.list.ActHotPageFragment;
import com.alrelin.utils.klog.KLog;

import javax.inject.Inject;

import rx.functions.Action1;

public class MainActTabFragment extends WJBaseRxFragment {

	@Inject
	UserConfig userConfig;
	Fragment currentFragment;

	/**
	 * Kept in a final field so that the same instance can be removed in onDestroyView.
	 */
	final Action1<UserConfig> configChangeListener = new Action1<UserConfig>() {
		@Override
		public void call(UserConfig userConfig) {
			switchLayout();
		}
	};

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		WJApplication.from(context).getUserComponent().inject(this);
	}

	@Override
	protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		userConfig.addConfigChangeListener(configChangeListener);
		return inflater.inflate(R.layout.fragment_main_tab_act, container, false);
	}

	@Override
	protected void onLazyLoad() {
		// Picks up a fragment already in the container so that switchLayout removes it instead of
		// stacking a second one.
		currentFragment = getChildFragmentManager().findFragmentById(R.id.act_content);
		switchLayout();
	}

	private void switchLayout() {
		// 如果页面还没加载，完成前不执行此逻辑
		if (getView() == null) {
			return;
		}

		// 移除旧的Fragment
		if (currentFragment != null) {
			getChildFragmentManager().beginTransaction()
					.remove(currentFragment)
					.commitAllowingStateLoss();
		}

		// 添加新的Fragment
		userConfig.isLineCity();
		LocalStore.shareInstance().getActRecommendListAction();
		currentFragment = new ActHotPageFragment();
		currentFragment.setArguments(((ActHotPageFragment)currentFragment).createBundle(false));
		KLog.d("add act hot old Fragment");
		// commitAllowingStateLoss lets the swap run even after state has been saved; the change
		// may then be lost on restore.
		getChildFragmentManager().beginTransaction()
				.add(R.id.act_content, currentFragment)
				.commitAllowingStateLoss();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		userConfig.removeConfigChangeListener(configChangeListener);
	}
}
