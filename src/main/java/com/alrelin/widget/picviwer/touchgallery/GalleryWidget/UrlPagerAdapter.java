package com.alrelin.widget.picviwer.touchgallery.GalleryWidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.alrelin.widget.picviwer.touchgallery.TouchView.TouchImageView;
import com.alrelin.widget.picviwer.touchgallery.TouchView.UrlTouchImageView;

import java.util.List;

/**
 * One zoomable page per image address (http URL or local path) of the list it is given. The page
 * shown becomes the GalleryViewPager's current view. Pages are rebuilt on notifyDataSetChanged, so
 * removing an address from the list takes effect at once.
 */
public class UrlPagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> items;
    private TouchImageView currentView;

    public UrlPagerAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UrlTouchImageView page = new UrlTouchImageView(context);
        page.setUrl(items.get(position));
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        currentView = ((UrlTouchImageView) object).getImageView();
        if (container instanceof GalleryViewPager) {
            ((GalleryViewPager) container).mCurrentView = currentView;
        }
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * 当前页显示的图片，还没加载完时为 null
     */
    public Bitmap getCurrentBitmap() {
        if (currentView == null) {
            return null;
        }
        Drawable drawable = currentView.getDrawable();
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
