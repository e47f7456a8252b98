/*
 * Adapter for the face grid on the package detail screen, with one inflated cell for each FaceInfo
 * in the FaceDetailInfo it is given. Each cell loads the face's icon from its URL and carries the
 * FaceInfo as its tag. A long press adds a floating FaceGifView of the face's image above the cell
 * through the WindowManager, and ACTION_UP or ACTION_CANCEL on the cell removes it. mGiftView
 * holds the one attached preview, which each new long press replaces.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;

import com.alrelin.R;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.TouchableNetImageView;
import com.alrelin.widget.gif.FaceGifView;

import java.util.List;

public class FaceGridItemAdapter extends BaseAdapter implements View.OnTouchListener, View.OnLongClickListener {

    private List<FaceInfo> list;
    private LayoutInflater layoutInflater;
    private FaceDetailInfo mDetailInfo;
    private Context mContext;
    private WindowManager mWindowManager;
    private FaceGifView mGiftView;
    private int previewSize;
    private int padding;
    private int[] locations = new int[2];

    /**
     * Keeps the detail info for its package id, which every preview uses, and takes the list of
     * faces from it.
     */
    public FaceGridItemAdapter(FaceDetailActivity context, FaceDetailInfo data) {
        mDetailInfo = data;
        list = data.getFaces();
        this.layoutInflater = LayoutInflater.from(context);
        mContext = context;
        mWindowManager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        previewSize = mContext.getResources().getDimensionPixelSize(R.dimen.dp_120);
        padding = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_30);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.griditem_face_detail, null);
        }
        TouchableNetImageView imageView = (TouchableNetImageView) convertView.findViewById(R.id.itemImage);
        imageView.setDefaultRes(R.drawable.default_avatar);
        FaceInfo info = (FaceInfo) getItem(position);
        imageView.loaderImage(info.getIcon());

        // The tag is how onLongClick finds the face it should preview.
        convertView.setTag(info);
        convertView.setOnTouchListener(this);
        convertView.setOnLongClickListener(this);
        return convertView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            removePreview();
        }
        return false;
    }

    @Override
    public boolean onLongClick(View v) {
        showPreview(v, (FaceInfo) v.getTag());
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private void removePreview() {
        if (mGiftView != null) {
            mWindowManager.removeView(mGiftView);
        }
        mGiftView = null;
    }

    private void showPreview(View v, FaceInfo data) {
        if (v == null || data == null) {
            return;
        }

        // Detaches any earlier preview so that only one floating view exists at a time.
        if (mGiftView != null) {
            mWindowManager.removeView(mGiftView);
        }
        mGiftView = new FaceGifView(mContext);
        int dp_5 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
        mGiftView.setPadding(dp_5, dp_5, dp_5, dp_5);
        mGiftView.setBackgroundResource(R.drawable.shape_face_preview);

        mGiftView.setPackateID(mDetailInfo.getPackageID());
        // The local GIF path is "gif" plus the last segment of the image URL, slash included: an
        // image ending in "/smile.gif" gives "gif/smile.gif". With an empty image string only the
        // URL is set.
        if (StringUtils.notEmpty(data.getImg())) {
            int i = data.getImg().lastIndexOf("/");
            String fileName = data.getImg().substring(i);
            String path = "gif" + fileName;
            mGiftView.setGifPath(path);
        }
        mGiftView.setGifUrl(data.getImg());
        mGiftView.loadGif();

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        mGiftView.setLayoutParams(params);
        mGiftView.setAutoSize(true);//auto get width and height
        params.format = PixelFormat.TRANSLUCENT;
        params.gravity = Gravity.LEFT | Gravity.TOP;

        v.getLocationInWindow(locations);
        // Uses the same placement as FaceGrid: centred over the cell horizontally and placed
        // previewSize plus padding above its top edge.
        params.x = locations[0] - ((previewSize - v.getWidth()) >> 1);
        params.y = locations[1] - previewSize - padding;
        params.width = previewSize;
        params.height = previewSize;
        // The preview takes neither focus nor touches, so the release still reaches the cell and
        // onTouch can remove the preview.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
        mWindowManager.addView(mGiftView, params);
    }

}
