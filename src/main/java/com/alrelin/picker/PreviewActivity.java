/*
 * Pages through a list of image paths from the launching Intent and lets the user toggle each one
 * in or out of a selection that starts out holding all of them. Page changes refresh the toolbar
 * title and the select icon for that page. The finish button, the up arrow and back all store the
 * current selection as RESULT_OK data under EXTRA_IMAGES before closing. Pages are ImageViews
 * recycled through a small pool and filled by ImagePicker's shared loader.
 */
package com.alrelin.picker;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import androidx.core.util.Pools;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;

import java.util.ArrayList;

public class PreviewActivity extends AppCompatActivity {

    /**
     * Key for both the incoming list and the returned selection.
     */
    public static final String EXTRA_IMAGES = "extra_images";
    private ViewPager viewPager;
    private Toolbar toolbar;
    private Drawable selectDrawable;
    private Drawable unselectDrawable;
    /**
     * images fixes page order and never changes, while selectImages is changed by taps. Duplicate
     * paths share one selection state, since contains and remove match by string equality and
     * remove drops the first match.
     */
    ArrayList<String> images;
    ArrayList<String> selectImages;
    private View btnFinish;
    private TextView textCount;
    private ImageView imageSelect;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_preview);

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        btnFinish = findViewById(R.id.button_finish);
        textCount = (TextView) findViewById(R.id.text_count);
        imageSelect = (ImageView) findViewById(R.id.image_select);

        images = getIntent().getStringArrayListExtra(EXTRA_IMAGES);
        // A missing or empty list finishes with RESULT_CANCELED before the adapter,
        // title or count read images.
        if (images == null || images.size() == 0) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        selectDrawable = getResources().getDrawable(R.drawable.photo_selected);
        unselectDrawable = getResources().getDrawable(R.drawable.photo_unselected);
        // Selection starts as a copy of every image, so finishing without any taps returns the
        // full list.
        selectImages = new ArrayList<>(images);
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
                updateSelectStatus(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        imageSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewPager.getCurrentItem();
                updateSelectStatus(pos, true);
            }
        });
        btnFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishSelect();
                finish();
            }
        });
        updateSelectCount();
        // The listener above only fires on page changes, so the first page's title is set here,
        // 400 ms after creation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateTitle(viewPager.getCurrentItem());
            }
        }, 400);
    }

    private void updateSelectCount() {
        textCount.setText(String.valueOf(selectImages.size()));
    }

    /**
     * Title is one-based, e.g. position 0 of 5 images shows 1/5.
     */
    private void updateTitle(int pos) {
        toolbar.setTitle((pos + 1) + "/" + images.size());
    }

    /**
     * With fromClick false it only shows the stored state; with true it flips membership and shows
     * the new state. For example, a selected path among 5 is removed, the unselect icon shows and
     * the count drops to 4.
     */
    private void updateSelectStatus(int pos, boolean fromClick) {
        Drawable drawable;
        String src = images.get(pos);
        if (!fromClick) {
            drawable = selectImages.contains(src) ? selectDrawable : unselectDrawable;
        } else {
            boolean SELECTED = selectImages.contains(src);
            drawable = SELECTED ? unselectDrawable : selectDrawable;
            if (SELECTED) {
                selectImages.remove(src);
            } else {
                selectImages.add(src);
            }
            updateSelectCount();
        }
        imageSelect.setImageDrawable(drawable);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finishSelect();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before super.onBackPressed finishes the activity, or the caller
        // gets no data.
        finishSelect();
        super.onBackPressed();
    }

    private void finishSelect() {
        Intent data = new Intent();
        // Sends the live list: removed paths vanish and re-added ones go to the end, so
        // deselecting then reselecting a in [a, b, c] returns [b, c, a].
        data.putStringArrayListExtra(EXTRA_IMAGES, selectImages);
        setResult(RESULT_OK, data);
    }

    private class PreviewAdapter extends PagerAdapter {

        Pools.SimplePool<ImageView> simplePool;

        public PreviewAdapter() {
            // Pool holds half the page count, at least 2: 10 images give 5, while 3 images give 1,
            // which is raised to 2.
            int poolCount = images.size() / 2;
            if (poolCount <= 1)
                poolCount = 2;
            simplePool = new Pools.SimplePool<ImageView>(poolCount);
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = simplePool.acquire();
            if(imageView == null) {
                imageView = new ImageView(PreviewActivity.this);
            } else {
                // A reused view is cleared first so the previous page's picture does not show
                // while the loader works.
                imageView.setImageDrawable(null);
            }
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            container.addView(imageView, 0);
            ImagePicker.getImageLoader().load(imageView, images.get(position), 0, 0);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ImageView imageView = (ImageView) object;
            container.removeView(imageView);
            // SimplePool.release keeps the view only while the pool has room; extra views are
            // dropped.
            simplePool.release(imageView);
        }
    }

}
