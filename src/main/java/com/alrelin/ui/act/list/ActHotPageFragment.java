/*
 * Shows a titled screen with a tab strip over a pager of activity-list pages, and picks one of two
 * page sets by a boolean argument. The flag is read from the fragment's arguments under the key
 * "newVersion", both on attach and when the views are built. A missing argument leaves it false.
 * When the flag is set on attach, an ActHotNewComponent is hooked through navi to the
 * view-created, view-destroyed and activity-result events. The pager adapter uses the child
 * fragment manager, and the tab strip follows the pager.
 */
package com.alrelin.ui.act.list;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.trello.navi.Event;
import com.alrelin.R;
import com.alrelin.base.WJBaseRxFragment;
import com.alrelin.databinding.FragmentActListBinding;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public class ActHotPageFragment extends WJBaseRxFragment {

    private FragmentActListBinding binding;
    private FragmentPagerItemAdapter adapter;
    ImmersiveActionBar immersiveActionBar;

    SmartTabLayout smartTab;
    ViewPager viewPager;

    /**
     * Stays false when no arguments were supplied; it decides both the page set and whether the
     * component listeners are added.
     */
    boolean newVersion;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        initData();
        KLog.i("dev", "ActHotPageFragment是否是新版："+newVersion);
        if(newVersion){
            ActHotNewComponent component = new ActHotNewComponent(this);
            navi.addListener(Event.VIEW_CREATED, component.onViewCreated);
            navi.addListener(Event.DESTROY_VIEW, component.onViewDestroy);
            navi.addListener(Event.ACTIVITY_RESULT, component.onActivityResult);
        }
    }

    /**
     * Builds an arguments bundle that holds the flag under the same key initData reads; this
     * method does not attach it to any fragment itself.
     */
    public Bundle createBundle(boolean newVersion){
        Bundle bundle = new Bundle();
        bundle.putBoolean("newVersion", newVersion);
        return bundle;
    }

    /**
     * Leaves newVersion untouched when there are no arguments, so a fragment created without such
     * a bundle shows the old page set.
     */
    private void initData() {
        Bundle bundle = getArguments();
        if(bundle == null) return;

        newVersion = bundle.getBoolean("newVersion");
    }

    @Override
    protected View initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        initData();
        binding = FragmentActListBinding.inflate(layoutInflater, viewGroup, false);
        LinearLayout root = binding.getRoot();

        immersiveActionBar = binding.immersiveActionBar;
        smartTab = binding.smartTab;
        viewPager = binding.viewPager;

        immersiveActionBar.setTitle(R.string.hot_activity);
        // 1.使用SmartTabLayout.
        FragmentPagerItems.Creator creator = FragmentPagerItems.with(getContext());
        // The new-version pages all use the same fragment class and differ only in the value
        // passed to withData, giving four tabs; otherwise three ActHotOldFragment tabs are built
        // with withArgs values 2, 1 and 3, in that tab order.
        if (newVersion) {
            creator.add(R.string.recommend, ActHotNewFragment.class, ActHotNewFragment.withData(0))
                    .add(R.string.label_new, ActHotNewFragment.class, ActHotNewFragment.withData(1))
                    .add(R.string.label_hot, ActHotNewFragment.class, ActHotNewFragment.withData(2))
                    .add(R.string.weekend, ActHotNewFragment.class, ActHotNewFragment.withData(3));
        } else {
            creator.add(R.string.same_city, ActHotOldFragment.class, ActHotOldFragment.withArgs(2))
                    .add(R.string.title_activity_hot, ActHotOldFragment.class, ActHotOldFragment.withArgs(1))
                    .add(R.string.label_new, ActHotOldFragment.class, ActHotOldFragment.withArgs(3));
        }
        FragmentPagerItems pages = creator.create();
        adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        // Keep all pages alive
        viewPager.setOffscreenPageLimit(pages.size());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        smartTab.setViewPager(viewPager);

        return root;
    }

    @Override
    protected void onLazyLoad() {
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is no longer reachable from the
        // fragment.
        binding = null;
    }
}
