/*
 * Hosts a five-tab information screen, built as page views in a ViewPager driven by a
 * SmartTabLayout: two web pages, the latest list, the topics page and the notes page. On each tab
 * switch it reads the stored last-visit time for a content type and refreshes some pages once more
 * than fifteen minutes have passed. The latest page is also refreshed at creation. The back key
 * goes to the web tab first, and on destroy the latest page saves its cache and both web views are
 * destroyed.
 */
package com.alrelin.ui.infomation;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.databinding.ActivityInfomationsBinding;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.adapter.SimplePagerAdapter;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import in.workarounds.bundler.Bundler;

import java.util.ArrayList;
import java.util.List;

public class InformationsActivity extends WJFragmentActivity implements View.OnClickListener {

    private ActivityInfomationsBinding binding;

    /**
     * Passed to InfoLatestPage when initView builds it; it stays 0 unless assigned earlier, as
     * InformationsActivityBundler.Parser.into does from the launch extras.
     */
    int unReadCount = 0;

    ImmersiveActionBar immersiveActionBar;
    SmartTabLayout tabs;
    ViewPager vp;

    private SimplePagerAdapter adapter;

    private InfoTopicsPage topicsPage;

    private InfoLatestPage latestPage;

    private InfoBaiduPage tuiJianPage;

    private InfoBaiduPage healthPage;

    private InfoNotePage notePage;

    private ArrayList<View> viewList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInfomationsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        tabs = binding.tabs;
        vp = binding.vp;

        // Runs before initView, so any value injected into unReadCount is the one handed to the
        // latest page.
        Bundler.inject(this);

        initView();

        // latestPage already exists here, so refreshLatest's null check does not skip this first
        // refresh.
        refreshLatest();
    }

    private void initView() {
        immersiveActionBar = binding.immersiveActionBar;
        immersiveActionBar.setTitle(R.string.title_infomation);
        immersiveActionBar.setRightBtn(R.string.contribute_article, this);
        immersiveActionBar.setLeftBtn(R.drawable.back_arrow_gray, R.string.exit, this);

        // viewList and titleList are filled in the same order, so tab i shows title i;
        // onPageSelected and onKeyDown rely on this order, with 0 and 3 the web pages and 4 the
        // notes page.
        viewList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();
        tuiJianPage = new InfoBaiduPage(this, "https://cpu.baidu.com/1022/APP_ID?scid=26572", "推荐");
        viewList.add(tuiJianPage.getView());
        titleList.add("推荐");
        latestPage = new InfoLatestPage(this, unReadCount);
        viewList.add(latestPage.getView());
        titleList.add(getString(R.string.tab_title_latest));
        topicsPage = new InfoTopicsPage(this);
        viewList.add(topicsPage.getView());
        titleList.add(getString(R.string.tab_title_topics));
        healthPage = new InfoBaiduPage(this, "https://cpu.baidu.com/1043/APP_ID?scid=26561", "健康");
        viewList.add(healthPage.getView());
        titleList.add("健康");
        notePage = new InfoNotePage(this);
        viewList.add(notePage.getView());
        titleList.add(getString(R.string.act_article_title));

        adapter = new SimplePagerAdapter(viewList, titleList);
        vp.setAdapter(adapter);
        // A limit of 5 keeps each of the five page views attached while swiping, so pages are not
        // rebuilt when they leave the screen.
        vp.setOffscreenPageLimit(5);
        tabs.setViewPager(vp);

        // switch pages
        tabs.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Each case passes a content-type code to checkNeedUpdate; cases 0 and 2 refresh a
                // page when it returns true, and the notes tab is reset on every selection.
                switch (position) {
                    case 0:
                        if (checkNeedUpdate(1)) {
                            latestPage.reFresh();
                        }
                        break;
                    case 1:
                        checkNeedUpdate(9);
                        break;
                    case 2:
                        if (checkNeedUpdate(2)) {
                            topicsPage.reFresh();
                        }
                        break;
                    case 3:
                        checkNeedUpdate(4);
                        break;
                    case 4:
                        notePage.reSet();
                        break;
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Both ids belong to the action bar buttons that initView registers with this listener:
        // left closes the screen, right opens the article publisher.
        switch (v.getId()) {
            case R.id.left_btn:
                finish();
                break;
            case R.id.right_btn:
                // 发布文档
                UIHelper.startPublishArticle(this, false, true);
                break;
        }
    }

    public void refreshLatest() {
        if (latestPage != null) {
            latestPage.reFresh();
        }
    }

    // 判断是否需要更新
    private boolean checkNeedUpdate(int type) {
        // True when more than 15 minutes (900000 ms) have passed since the stored visit time for
        // the type; a visit 10 minutes ago gives 600000, which is not greater, so false.
        long nowTime = System.currentTimeMillis();
        long lastTime = LocalStore.shareInstance().getLastTimeVisitInfo(type);
        if (nowTime - lastTime > 15 * 60 * 1000) {
            return true;
        }
        return false;
    }

    public void setPage(int page) {
        vp.setCurrentItem(page);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK for request code 60 the notes reload; selectType is set to 6 only around
        // the reload call and then restored, so the page keeps its own selection.
        if (resultCode == RESULT_OK && requestCode == 60) {
            int selectType = notePage.selectType;
            notePage.selectType = 6;
            notePage.reload();
            notePage.selectType = selectType;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to the web page on the current tab; if its goBack returns true the
        // key is consumed, otherwise, and on every other tab, it falls through to the superclass.
        boolean bRet = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int page = vp.getCurrentItem();
            if (page == 0) {
                bRet = tuiJianPage.goBack();
            } else if (page == 3) {
                bRet = healthPage.goBack();
            }
        }
        if (bRet) {
            return bRet;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the image loader's memory cache, then persists the latest list and destroys both
        // web views; each page is null-checked before use.
        ImageLoader.getInstance().clearMemoryCache();
        if (latestPage != null) {
            latestPage.saveCache();
        }
        if (null != tuiJianPage){
            tuiJianPage.destoryWebView();
        }
        if (null != healthPage){
            healthPage.destoryWebView();
        }
    }
}
