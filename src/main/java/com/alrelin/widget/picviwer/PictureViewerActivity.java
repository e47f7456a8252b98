/*
 * Shows the image URLs passed in the starting intent in a swipeable pager, with a title bar
 * reading the current position and total. A tap on a page toggles fullscreen and slides the title
 * bar in or out. The right button deletes the current picture or saves its bitmap, depending on
 * the canDelete extra. The items list backs the pager adapter, so deletions change what the pager
 * shows, and after any deletion closing returns the remaining URLs through RESULT_CODE.
 */
package com.alrelin.widget.picviwer;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.ui.main.WJBaseActivity;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.GalleryViewPager;
import com.alrelin.widget.picviwer.touchgallery.GalleryWidget.UrlPagerAdapter;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class PictureViewerActivity extends WJBaseActivity implements ViewPager.OnPageChangeListener,View.OnClickListener, GalleryViewPager.OnItemClickListener {

    private ImmersiveActionBar immersiveActionBar;
    private UrlPagerAdapter pagerAdapter;
    private GalleryViewPager vpBody;
    private int index;
    private List<String> items = new ArrayList<String>();
    private boolean canDelete = false;
    /**
     * Set by the first deletion; close() only sets a result when this is true, so a viewer that
     * deleted nothing finishes without one.
     */
    private boolean isEdit = false;
    /**
     * Whether the title bar is currently shown; starts false because initTitleView moves the bar
     * off-screen, and onItemClicked flips it after each tap.
     */
    private boolean statusWasShow = false;
    private static int type;
    /**
     * Passed to setResult as the result code instead of a standard result value, so callers must
     * compare against this constant.
     */
    public static int RESULT_CODE = 13345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_viewer);

        vpBody = (GalleryViewPager) findViewById(R.id.vpBody);

        String[] urlArray = getIntent().getStringArrayExtra("urlArray");
        index = getIntent().getIntExtra("index", 0);
        canDelete = getIntent().getBooleanExtra("canDelete", false);

        // Without the "urlArray" extra no adapter or listeners are attached and the title bar is
        // never set up.
        if (urlArray != null) {
            Collections.addAll(items, urlArray);
            pagerAdapter = new UrlPagerAdapter(this, items);
            vpBody.setAdapter(pagerAdapter);
            vpBody.setCurrentItem(index);
            vpBody.setOnPageChangeListener(this);
            vpBody.setOnItemClickListener(this);

            initTitleView();
        }
    }

    /**
     * True enters fullscreen and lets the layout extend past the window limits; false restores the
     * normal window. onItemClicked passes the bar's current visibility.
     */
    private void hideStatus(boolean isShown) {
        WindowManager.LayoutParams attrs;

        if (isShown) {
            attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }

    private void initTitleView() {
        immersiveActionBar = (ImmersiveActionBar) findViewById(R.id.immersiveActionBar);
        immersiveActionBar.setDisplayHomeAsUpLight(this);

        initTitleRightButton();

        // The position is 1-based: item 0 of 3 pictures gives "1 / 3".
        String title = String.format(Locale.getDefault(), "%d / %d", vpBody.getCurrentItem() + 1, pagerAdapter.getCount());

        immersiveActionBar.setTitle(title);
        immersiveActionBar.setBackgroundColor(0x99000000);
        // Starts in fullscreen with the bar moved 75 dp up and off-screen, which matches
        // statusWasShow being false; the first tap brings both back.
        hideStatus(true);
        immersiveActionBar.setTranslationY(-UIHelper.dipToPx(this, 75));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // The title is refreshed only once scrolling settles, not on every intermediate page
        // during a swipe.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            String title = String.format(Locale.getDefault(), "%d / %d", vpBody.getCurrentItem() + 1, pagerAdapter.getCount());
            immersiveActionBar.setTitle(title);
        }
    }

    public void initTitleRightButton() {
        if (canDelete) {
            immersiveActionBar.setRightBtn(R.string.delete, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the visible page at click time because the index from the intent is
                    // stale after swipes or earlier deletions.
                    index = vpBody.getCurrentItem();

                    if (items.size() > 0 && index < items.size()) {
                        if (items.size() == 1) {
                            items.remove(index);
                        } else {
                            items.remove(index);
                        }
                        // The adapter was built on this same list, so it must be notified after
                        // the removal; isEdit makes close() report the change.
                        pagerAdapter.notifyDataSetChanged();
                        updateTitleView();
                        isEdit = true;

                        // Deleting the last picture closes the viewer, which returns an empty url
                        // array to the caller.
                        if (items.size() == 0) {
                            close();
                        }
                    }
                }
            });
        } else {
            immersiveActionBar.setRightBtn(R.string.save, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!saveCurrentBitmap()) {
                        UIHelper.ToastErrorMessage(PictureViewerActivity.this, R.string.msg_save_failure);
                    }
                }
            });
        }
    }

    private void updateTitleView() {
        if (pagerAdapter.getCount() > 0) {
            String title = String.format(Locale.getDefault(), "%d / %d", vpBody.getCurrentItem() + 1, pagerAdapter.getCount());
            immersiveActionBar.setTitle(title);
        }
    }

    private void close() {
        if (isEdit) {
            Intent intent = new Intent();
            // The returned "urls" array is the items list after all deletions, in pager order.
            intent.putExtra("urls", getUrls().toArray(new String[getUrls().size()]));
            setResult(RESULT_CODE, intent);
        }
        finish();
    }

    public List<String> getUrls() {
        return this.items;
    }

    /**
     * 保存图片
     */
    public boolean saveCurrentBitmap() {
        // Returns false when the adapter has no bitmap for the current page or when writing fails;
        // the save button turns false into a failure toast.
        Bitmap currentBitmap = pagerAdapter.getCurrentBitmap();
        if (currentBitmap == null) {
            return false;
        }
        String filePath = items.get(vpBody.getCurrentItem());
        // The file name is the text after the last slash of the page's URL, e.g. "photos/cat.png"
        // gives "cat.png", and a URL without a slash is used whole. An existing file with that
        // name is deleted first.
        File file = new File(FileUtils.getSaveImagesPath(), filePath.substring(filePath.lastIndexOf("/") + 1));
        if (file.exists()) {
            file.delete();
        }

        FileOutputStream out = null;
        try {

            out = new FileOutputStream(file);
            // Always encoded as full-quality JPEG, whatever extension the derived name carries.
            currentBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();

            String msg = String.format(Locale.getDefault(), getResources().getString(R.string.msg_img_save_success), file.getPath());
            UIHelper.ToastGoodMessage(PictureViewerActivity.this, msg);

            // Asks the media scanner to index the new file so apps that list images can find it.
            Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            Uri uri = Uri.fromFile(file);
            intent.setData(uri);
            sendBroadcast(intent);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Closes the stream again on every exit path, including when an exception skips the
            // normal close; errors from this second close are ignored.
            try {
                if (out != null)
                    out.close();
            } catch (IOException e) {
            }
        }

        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.left_btn) {
            close();
        }
    }

    /**
     * Back is consumed so that leaving always goes through close() and can return the edited list.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                close();
                return true;

            default:
                break;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Worked cycle: the first tap, with statusWasShow false, leaves fullscreen and slides the
        // bar in, then the flag becomes true. The next tap restores fullscreen and slides the bar
        // out.
        hideStatus(statusWasShow);
        setImmersiveActionBarAlpha(statusWasShow);
        statusWasShow = !statusWasShow;
    }

    private void setImmersiveActionBarAlpha(final boolean hide) {
        // Over 300 ms, hiding moves the bar from 0 to -75 dp and fades its background alpha from
        // 180 to 0. Showing does the reverse, so at fraction 0.5 both values are halfway.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0f, 1f);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                if (hide) {
                    immersiveActionBar.setTranslationY(-UIHelper.dipToPx(PictureViewerActivity.this, 75) * fraction);
                    immersiveActionBar.setBackgroundColor(Color.argb((int) (180 * (1 - fraction)), 0, 0, 0));
                } else {
                    immersiveActionBar.setTranslationY(UIHelper.dipToPx(PictureViewerActivity.this, 75) * (fraction - 1));
                    immersiveActionBar.setBackgroundColor(Color.argb((int) (180 * fraction), 0, 0, 0));
                }
            }
        });
        valueAnimator.start();
    }
}
