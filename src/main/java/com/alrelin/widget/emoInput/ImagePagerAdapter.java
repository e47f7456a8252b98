package com.alrelin.widget.emoInput;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alrelin.widget.NetImageView;

import java.util.List;

/**
 * 表情店顶部广告：每页一张 FaceInfo 图片。无限循环时页数很大，按位置取余对应到数据。
 */
public class ImagePagerAdapter extends PagerAdapter {

    private final Context context;
    private final List<FaceInfo> infos;
    private boolean isInfiniteLoop = false;
    private AdapterView.OnItemClickListener onItemClickListener;

    public ImagePagerAdapter(Context context, List<FaceInfo> infos) {
        this.context = context;
        this.infos = infos;
    }

    public void setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        notifyDataSetChanged();
    }

    /**
     * 点击某页时回调，position 为数据中的位置
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    private int getRealPosition(int position) {
        return isInfiniteLoop ? position % infos.size() : position;
    }

    @Override
    public int getCount() {
        if (infos == null || infos.isEmpty()) {
            return 0;
        }
        return isInfiniteLoop ? Integer.MAX_VALUE : infos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int realPosition = getRealPosition(position);
        NetImageView imageView = new NetImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.loaderImage(infos.get(realPosition).getImg());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(null, v, realPosition, realPosition);
                }
            }
        });
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
