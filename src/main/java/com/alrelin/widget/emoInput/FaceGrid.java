/*
 * Grid of face cells for the input panel, built from a FaceItem array and filled by the inner
 * FaceGridAdapter. Each cell is a vertical layout with a square image and a name label, sized from
 * FacePanelView.faceViewHeight and the column count, so setNumColumns has to run before the cells
 * are created. A long press opens a floating GIF preview above the cell through the WindowManager,
 * and lifting or cancelling the touch removes it. A click is passed on to the grid's
 * OnItemClickListener.
 */
package com.alrelin.widget.emoInput;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.TouchableNetImageView;
import com.alrelin.widget.download.Downloader;
import com.alrelin.widget.gif.FaceGifView;

import java.io.File;

@SuppressLint("ViewConstructor")
public class FaceGrid extends GridView {

    /**
     * The null check in setNumColumns covers any call that arrives before the constructor assigns
     * this field.
     */
    private FaceGridAdapter adapter = null;

    public FaceGrid(Context context, FaceItem[] data) {
        super(context);
        adapter = new FaceGridAdapter(context, data);
        setAdapter(adapter);
        setSelector(getResources().getDrawable(R.drawable.btn_emote_selector));
    }

    @Override
    public void setNumColumns(int n) {
        super.setNumColumns(n);
        if (adapter != null) {
            adapter.setNumColumns(n);
            adapter.notifyDataSetChanged();
        }
    }

    class FaceGridAdapter extends BaseAdapter implements OnTouchListener, OnLongClickListener, OnClickListener {

        private int previewSize;
        private int padding;
        private Context mContext;
        private WindowManager mWindowManager;
        private FaceGifView mGiftView;
        private FaceItem[] data = null;
        /**
         * Cell image height (columnH) and label height (columnTH) in pixels; both stay 0 until
         * setNumColumns is called.
         */
        private int mNumColumns = 1;

        private int columnH = 0;
        private int columnTH = 0;

        private int[] locations = new int[2];

        public FaceGridAdapter(Context context, FaceItem[] data) {
            super();
            this.data = data;
            mContext = context;
            mWindowManager=(WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            previewSize = context.getResources().getDimensionPixelSize(R.dimen.dp_120);
            padding = context.getResources().getDimensionPixelOffset(R.dimen.dp_30);
        }

        public void setNumColumns(int n) {
            mNumColumns = n;
            // Seven columns fits three rows of images, and columnTH keeps its previous value (0 at
            // first). Example with faceViewHeight 300 and dp_5 10: (300-20)/3 gives 93. Any other
            // count gives two rows: 85% of the height for images, so (255-20)/2 is 117, and 15%
            // split into two label bands of 22.
            if (mNumColumns == 7) {//三行
                columnH = (FacePanelView.faceViewHeight - FacePanelView.dp_5 * 2) / 3;
            } else {
                columnH = (int) ((FacePanelView.faceViewHeight * 0.85 - FacePanelView.dp_5 * 2) / 2);
                columnTH = (int) (FacePanelView.faceViewHeight * 0.15 / 2);
            }
        }

        @Override
        public int getCount() {
            return data.length;
        }

        @Override
        public FaceItem getItem(int position) {
            return data[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            final FaceItem item = getItem(position);
            View v = convertView;
            // Cells are built only when no recycled view is supplied, so a recycled cell keeps the
            // sizes from when it was created.
            if (v == null) {

                LinearLayout outer=new LinearLayout(parent.getContext());
                AbsListView.LayoutParams outerLp = new AbsListView.LayoutParams(
                        AbsListView.LayoutParams.WRAP_CONTENT,
                        AbsListView.LayoutParams.WRAP_CONTENT);
                outer.setOrientation(LinearLayout.VERTICAL);
                outer.setLayoutParams(outerLp);
                v=outer;

                TouchableNetImageView imageView = new TouchableNetImageView(parent.getContext());
                int d = UIHelper.dipToPx(parent.getContext(), 6.0f);
                imageView.setPadding(d, d, d, d);
                imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(columnH, columnH);
                imageView.setLayoutParams(lp1);
                outer.addView(imageView);

                TextView name=new TextView(parent.getContext());
                name.setText("表情哈哈");
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, columnTH);
                name.setLayoutParams(lp2);
                // The label's text is 85% of its band height in pixels, for example 22 gives
                // 18.7px.
                name.setTextSize(TypedValue.COMPLEX_UNIT_PX, columnTH * 0.85f);
                name.setGravity(Gravity.CENTER);
                name.setTextColor(parent.getResources().getColor(R.color.black));
                outer.addView(name);
            }

            LinearLayout outer=(LinearLayout) v;
            outer.setTag(item);
            TouchableNetImageView ImageView = (TouchableNetImageView) (outer.getChildAt(0));
            TextView name=(TextView) outer.getChildAt(1);
            // Emoji use a bundled resource and hide the label. Other faces show their name and
            // load a thumbnail, from the network when there is no thumb_path or otherwise from the
            // package's folder under Downloader.FACE_ROOT_PATH, decoded at 160 by 160.
            if(item.faceType == FaceItem.FACE_TYPE.TYPE_EMOJI){//emoji type
                ImageView.setImageResource(item.resId);
                name.setVisibility(GONE);
            }else{
                name.setVisibility(VISIBLE);
                if(item.thumb_path == null || item.thumb_path.length() == 0){//thumbpath is null , download it
                    ImageView.loaderImage(item.thumburl);
                }else{
                    String faceURL = LocalStore.shareInstance().getPackageDir(item.package_id);
                    String path = Downloader.FACE_ROOT_PATH+faceURL +File.separator+item.thumb_path;
                    ImageView.loadLocalImage(path, 160, 160);
                }
                name.setText(item.face_name);
            }

            // The tag is how onLongClick finds the item it should preview.
            v.setTag(item);
            v.setOnTouchListener(this);
            v.setOnLongClickListener(this);
            v.setOnClickListener(this);
            return v;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int action = event.getAction();
            if(action==MotionEvent.ACTION_UP || action==MotionEvent.ACTION_CANCEL) {
                removePreview();
            }
            return false;
        }

        @Override
        public boolean onLongClick(View v) {
            // Returning true consumes the long press, so lifting the finger afterwards does not
            // also fire a click.
            showPreview(v, (FaceItem) v.getTag());
            return true;
        }

        @Override
        public void onClick(View v) {
            if(getOnItemClickListener()!=null) {
                // Position and id are always passed as 0; the listener gets the cell view, whose
                // tag holds the FaceItem.
                getOnItemClickListener().onItemClick(FaceGrid.this, v, 0, 0);
            }
        }

        private void removePreview() {
            // A touch can end without any long press, so there may be no preview to remove.
            if(mGiftView!=null) {
                mWindowManager.removeView(mGiftView);
            }
            mGiftView=null;
        }

        private void showPreview(View v, FaceItem data) {
            if(v==null || data==null) {
                return;
            }
            if(data.faceType == FaceItem.FACE_TYPE.TYPE_EMOJI){//如果是Emoji则不显示预览
                return;
            }

            // Detaches any earlier preview so that only one floating view is attached at a time.
            if(mGiftView!=null) {
                mWindowManager.removeView(mGiftView);
            }
            mGiftView=new FaceGifView(mContext);
            mGiftView.setBackgroundResource(R.drawable.shape_face_preview);
            int dp_5 = mContext.getResources().getDimensionPixelOffset(R.dimen.dp_5);
            mGiftView.setPadding(dp_5, dp_5, dp_5, dp_5);

            mGiftView.setPackateID(data.package_id);
            mGiftView.setGifPath(data.gif_path);
            mGiftView.setGifUrl(data.face_url);
            mGiftView.loadGif();

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            mGiftView.setLayoutParams(params);
            mGiftView.setAutoSize(true);//auto get width and height
            params.format=PixelFormat.TRANSLUCENT;
            params.gravity= Gravity.LEFT|Gravity.TOP;

            // Centres the preview over the cell and places it above the cell, with padding between
            // them. Example: a cell at (200, 500) that is 90 wide, with previewSize 240 and
            // padding 60, gives x = 200 - (150 >> 1) = 125 and y = 500 - 240 - 60 = 200.
            v.getLocationInWindow(locations);
            params.x=locations[0]-((previewSize-v.getWidth())>>1);
            params.y=locations[1]-previewSize-padding;
            params.width=previewSize;
            params.height=previewSize;
            // The preview takes neither focus nor touches, so the finger's events keep going to
            // the cell, and ACTION_UP there can remove the preview.
            params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            mWindowManager.addView(mGiftView, params);
        }
    }

}
