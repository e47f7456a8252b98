/*
 * Full-screen pager for browsing a list of image URLs passed in the intent, with one
 * PictureFragment per URL, starting at the given index. The fragments list is built once and kept
 * in step with the pager by the adapter, so the action bar's save button can reach the fragment on
 * screen. The action bar shows "current / total" and starts slid off the top with the status bar
 * hidden. Each tap in a PictureFragment calls updateImmersiveActionBar, which alternately shows
 * and hides both bars.
 */
package com.alrelin.ui.moments.picture;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jaeger.library.StatusBarUtil;
import com.alrelin.R;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.klog.KLog;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

public class PictureBrowserActivity extends FragmentActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager viewPager;
    private PictureAdapter adapter;
    private ArrayList<String> images;
    private ArrayList<Fragment> fragments;
    private int index;
    private ImmersiveActionBar immersiveActionBar;
    private boolean statusWasShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_picture);
        StatusBarUtil.setTransparent(this);

        images = getIntent().getStringArrayListExtra("images");
        index = getIntent().getIntExtra("index", 0);

        // The URLs may arrive as an ArrayList or, under the same "images" key, as a String array;
        // with neither, the activity keeps its empty layout and never builds the pager or the
        // action bar.
        if(images == null || images.size() <= 0){
            String[] data = getIntent().getStringArrayExtra("images");
            if(data != null && data.length > 0){
                images = new ArrayList<>();
                images.addAll(Arrays.asList(data));
            }else{
                KLog.e("图片错误：images==null||images.size()<=0");
                return;
            }
        }

        initFragment();
        initView();
    }

    private void initFragment() {
        fragments = new ArrayList<>();
        int count = images.size();
        for(int i = 0; i < count; i++){
            // Each fragment gets its URL under the "url" argument, which PictureFragment reads
            // when it builds its view.
            PictureFragment fragment  = new PictureFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url",images.get(i));
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setPageTransformer(true,new DepthPageTransformer());
        adapter = new PictureAdapter(getSupportFragmentManager());
        // Registered before initActionBar calls setCurrentItem, so the jump to the start index
        // reaches onPageSelected and refreshes the title.
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(adapter);
        initActionBar();
    }

    private void initActionBar() {

        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setOnClickListener(this);
        immersiveActionBar.setDisplayHomeAsUpLight(this);
        immersiveActionBar.setRightBtn(R.string.save, this);

        // Written while the pager is still on page 0, so it reads "1 / N"; with index 0
        // setCurrentItem does not change the page and this title stands, otherwise onPageSelected
        // rewrites it, e.g. index 2 of 5 gives "3 / 5".
        String title = String.format(Locale.getDefault(), "%d / %d", viewPager.getCurrentItem() + 1, adapter.getCount());
        immersiveActionBar.setTitle(title);
        immersiveActionBar.setBackgroundColor(0x99000000);
        hideStatus(true);
        // Starts the bar 75dp above its place, which is the hidden state that statusWasShow =
        // false describes.
        immersiveActionBar.setTranslationY(-UIHelper.dipToPx(this,75));

        viewPager.setCurrentItem(index);

    }

    /**
     * Adds or clears FLAG_FULLSCREEN and FLAG_LAYOUT_NO_LIMITS together, so true hides the status
     * bar and lets the layout extend under it, and false undoes both.
     */
    private void hideStatus(boolean hide){
        if (hide) {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(params);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id){
            // Saves through the fragment at the current page; this relies on instantiateItem
            // having put the live fragment back into the list.
            case R.id.right_btn:
                ((PictureFragment)fragments.get(viewPager.getCurrentItem())).savePictureClick();
                break;
            case R.id.left_btn:
                finish();
                break;
            default:break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setTitle();
    }

    private void setTitle(){
        String title = String.format(Locale.getDefault(), "%d / %d", viewPager.getCurrentItem() + 1, adapter.getCount());
        immersiveActionBar.setTitle(title);
        immersiveActionBar.setBackgroundColor(0x99000000);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    class PictureAdapter extends FragmentPagerAdapter {

        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // FragmentPagerAdapter may hand back a fragment the FragmentManager already holds
            // instead of the one built in initFragment; writing it back keeps fragments pointing
            // at the instance on screen.
            fragments.set(position, fragment);
            return fragment;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    public void updateImmersiveActionBar(){

        // statusWasShow is true while the bar is visible: on the first tap it is false, so the
        // status bar and the bar are shown, then the flag flips and the next tap hides both.
        hideStatus(statusWasShow);
        setImmersiveActionBarHide(statusWasShow);
        statusWasShow = !statusWasShow;
    }

    private void setImmersiveActionBarHide(final boolean hide){

        // Animates a fraction from 0 to 1 over 300 ms. Hiding moves the bar from 0 to -75dp and
        // fades its black background from alpha 180 to 0, and showing runs the reverse; e.g. at
        // fraction 0.5 a show sits at -37.5dp with alpha 90.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0,1);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = animation.getAnimatedFraction();
                if(hide){
                    immersiveActionBar.setTranslationY(-UIHelper.dipToPx(PictureBrowserActivity.this,75) * value);
                    immersiveActionBar.setBackgroundColor(Color.argb((int)(180 * (1 - value)), 0, 0, 0));
                }else{
                    immersiveActionBar.setTranslationY(UIHelper.dipToPx(PictureBrowserActivity.this,75) * (value - 1));
                    immersiveActionBar.setBackgroundColor(Color.argb((int)(180 * value), 0, 0, 0));
                }
            }
        });
        valueAnimator.start();
    }
}
