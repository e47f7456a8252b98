/*
 * Backs a three-column grid for composing a post, where each MicroPublishPhotoInfo is drawn by its
 * type: 0 as a center-cropped square thumbnail, 1 as a voice entry with a play/pause icon and
 * duration, and 2 as the add-photo tile. getView binds each cell and wires its clicks, which open
 * the picture viewer, toggle VoicePlayer playback, or open the camera/photo menu. A long press on
 * a photo leads through promptLongMenu and promptDeletePhoto to removing it. Thumbnails are built
 * by getFormatBitmap and kept in mCache as soft references, which getPhotoCache exposes. The
 * Context must be a PublishActDynamicActivity, because getArrays and the delete flow cast it to
 * reach getArrays and sortList.
 */
package com.alrelin.ui.club.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.activitydynamic.MicroPublishPhotoInfo;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.utils.CameraUtils;
import com.alrelin.utils.UIHelper;
import com.alrelin.utils.VoicePlayer;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.picviwer.PictureViewerActivity;
import com.alrelin.widget.popup.BaseEventPopup;
import com.alrelin.widget.popup.PopupObject;
import com.alrelin.widget.popup.dialog.PopupDialogWidget;
import com.alrelin.widget.popup.dialog.PopupListDialogWidget;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PublishActDynamicAdapter extends BaseAdapter {

    private Context context;
    /**
     * Shared list that the adapter both reads and changes: voice clicks replace entries with set
     * and deletion removes them, so the caller's list sees these edits. Every element must be a
     * MicroPublishPhotoInfo, since getView casts it.
     */
    private ArrayList<Object> arrayList;
    private LayoutInflater inflater;
    /**
     * Side of each square cell in pixels, computed once at construction.
     */
    private int length;
    /**
     * Reused across getView calls; each call reassigns it to the holder of the row being bound.
     */
    private ViewHolder vh = null;
    /**
     * Keyed by file path. The values are soft references, so the garbage collector may clear a
     * bitmap while its key stays in the map.
     */
    private HashMap<String, SoftReference<Bitmap>> mCache = new HashMap<>();

    //隐藏输入法的监听
    private PublishActDynamicActivity.OnHideInputMethodListener onHideInputMethodListener;

    public PublishActDynamicAdapter(Context context, ArrayList<Object> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

        // Three cells share the screen width minus 36 dp. For example, with a 1080 px screen and
        // dipToPx returning 108, each cell is (1080 − 108) / 3 = 324 px.
        length = (UIHelper.getScreenPixWidth(context) - UIHelper.dipToPx(context, 36.0F)) / 3;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int position) {
        return arrayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            vh = new ViewHolder();
            convertView = inflater.inflate(R.layout.adapter_micro_publish_list_item_view, null);
            // Forces every cell to a length × length square, whatever sizes the layout file gives.
            convertView.setLayoutParams(new AbsListView.LayoutParams(length, length));
            vh.niv = (NetImageView) convertView.findViewById(R.id.image);
            vh.ivPlay = (ImageView) convertView.findViewById(R.id.voice_image);
            vh.tvPlay = (TextView) convertView.findViewById(R.id.play_time);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        final MicroPublishPhotoInfo info = (MicroPublishPhotoInfo) getItem(position);

        // Resets all three views to the photo state first, because a recycled cell may still show
        // the voice views of an earlier type.
        vh.niv.setVisibility(View.VISIBLE);
        vh.ivPlay.setVisibility(View.GONE);
        vh.tvPlay.setVisibility(View.GONE);

        switch (info.type) {
            case 0:
                vh.niv.setScaleType(ImageView.ScaleType.FIT_XY);
                getFormatBitmap(info.path, vh.niv);
                break;
            case 1:
                vh.ivPlay.setVisibility(View.VISIBLE);
                vh.tvPlay.setVisibility(View.VISIBLE);
                // flag records whether this entry is playing, so the icon shows pause while it
                // plays and play otherwise.
                vh.ivPlay.setImageResource(info.flag ? R.drawable.icon_micro_publish_pause : R.drawable.icon_micro_publish_play);
                vh.niv.setImageResource(R.color.none);
                //设置单位：秒
                vh.tvPlay.setText(String.format(Locale.getDefault(), "%d\u201c", info.playTime));
                break;
            case 2:
                vh.niv.setScaleType(ImageView.ScaleType.FIT_XY);
                vh.niv.setImageResource(R.drawable.icon_micro_publish_add_photo);
                break;
        }
        // Only photos get the long-press menu; clearing the listener for other types stops a
        // recycled cell from keeping a photo's delete menu.
        if (info.type == 0) {
            vh.niv.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(final View view) {
                    promptLongMenu(position);
                    return true;
                }
            });
        } else {
            vh.niv.setOnLongClickListener(null);
        }
        vh.niv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (info.type) {
                    case 0:
                        Intent intent = new Intent(context, PictureViewerActivity.class);
                        // The viewer receives every path from the activity plus the position of
                        // this one; if the path is not found, the index falls back to 0.
                        String[] urls = getArrays();
                        intent.putExtra("urlArray", urls);
                        intent.putExtra("index", getArrayIndex(urls, info.path));
                        context.startActivity(intent);
                        break;
                    case 1:
                        // A tap on a playing entry stops it. A tap on a stopped entry starts it
                        // only if the voice file exists; otherwise flag stays false.
                        if (info.flag) {
                            VoicePlayer.shareInstance().stop();
                            info.flag = false;
                        } else {
                            if (FileUtils.isExist(info.voicePath)) {
                                VoicePlayer.shareInstance().playLocal(info.voicePath);
                                info.flag = true;
                            }
                        }
                        // Rebinds the grid so that the play/pause icon follows the new flag.
                        arrayList.set(position, info);
                        notifyDataSetChanged();
                        break;
                    case 2:
                        // Trace: with 9 items or fewer the menu opens; with exactly 10 it opens
                        // only when item 8 is a voice entry (type 1); with 11 or more the
                        // max-photos toast shows.
                        if (arrayList.size() > 9
                                && (arrayList.size() != 10 || ((MicroPublishPhotoInfo) arrayList.get(8)).type != 1)) {
                            UIHelper.ToastMessage(context, R.string.msg_max_photos);
                        } else {
                            CameraUtils.showPhotoMenu((Activity) context, R.id.AppWidget, getArrays(), 9);
                        }

                        // Runs after either outcome of the add tile, whether the menu opened or
                        // the toast showed.
                        if (onHideInputMethodListener != null)
                            onHideInputMethodListener.onHide();
                        break;
                }
            }
        });
        return convertView;
    }

    public void setOnHideInputMethodListener(PublishActDynamicActivity.OnHideInputMethodListener hideInputMethodListener) {
        this.onHideInputMethodListener = hideInputMethodListener;
    }

    /**
     * Linear search that returns the first matching index, or 0 when nothing matches. path must be
     * non-null, because equals is called on it.
     */
    private int getArrayIndex(String[] urls, String path) {
        int index = 0;
        for (int i = 0; i < urls.length; i++) {
            if (path.equals(urls[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Delegates to the hosting activity; if context is not a PublishActDynamicActivity, the cast
     * throws ClassCastException.
     */
    private String[] getArrays() {
        PublishActDynamicActivity microPublish = (PublishActDynamicActivity) context;
        return microPublish.getArrays(arrayList);
    }

    /**
     * The menu has a single entry, delete, at index 0; any other what value is ignored.
     */
    private void promptLongMenu(final int position) {
        PopupListDialogWidget popup = new PopupListDialogWidget((Activity) context);
        popup.setTitle(R.string.prompt);
        final List<String> menuList = new ArrayList<>();
        menuList.add(context.getResources().getString(R.string.delete));
        popup.setAdapter(menuList.toArray(new String[menuList.size()]));
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject obj) {
                switch (obj.getWhat()) {
                    case 0:
                        promptDeletePhoto(position);
                        break;
                }
            }
        });
        popup.showPopupWindow();
    }

    /**
     * position is captured when the long press happened, so it indexes arrayList as the list stood
     * at that time.
     */
    private void promptDeletePhoto(final int position) {
        PopupDialogWidget popup = new PopupDialogWidget((Activity) context);
        popup.setTitle(R.string.prompt);
        popup.setMessage(R.string.msg_delete_photo);
        popup.setOnEventClickListener(new BaseEventPopup.onEventClickListener() {
            @Override
            public void onEventClick(PopupObject obj) {
                // When the dialog fires its event, the item at position is removed before the
                // remaining paths are counted.
                arrayList.remove(position);
                String[] array = getArrays();
                // If fewer than 9 paths remain, the activity's sortList receives a new type-2
                // entry, so the add tile can appear again.
                if (array.length < 9) {
                    PublishActDynamicActivity microPublishActivity = (PublishActDynamicActivity) context;
                    microPublishActivity.sortList(new MicroPublishPhotoInfo("", 2));
                }
                notifyDataSetChanged();
            }
        });
        popup.showPopupWindow();
    }

    /**
     * Shows a cached thumbnail at once if one exists. It then posts a task to the UI thread that
     * decodes path again, crops and scales it, stores it in mCache and sets it on iv.
     */
    private void getFormatBitmap(final String path, final NetImageView iv) {
        if (mCache.containsKey(path)) {
            iv.setImageBitmap(mCache.get(path).get());
        }

        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bmPath = BitmapFactory.decodeFile(path);
                // A missing or unreadable file decodes to null; the cell then keeps whatever image
                // it already had.
                if (bmPath == null) {
                    return;
                }

                // crop the centered square of the picture
                int left = 0;
                int top = 0;
                int minLength = 0;
                // For example, a 4000 × 3000 image gives minLength 3000, left (4000 − 3000) / 2 =
                // 500 and top 0. A square image takes the else branch, with both offsets 0.
                if (bmPath.getWidth() > bmPath.getHeight()) {
                    minLength = bmPath.getHeight();
                    left = (bmPath.getWidth() - bmPath.getHeight()) / 2;
                } else {
                    minLength = bmPath.getWidth();
                    top = (bmPath.getHeight() - bmPath.getWidth()) / 2;
                }
                Bitmap bm = Bitmap.createBitmap(bmPath, left, top, minLength, minLength);
                // Scales the square crop to length × length with filtering, so it matches the cell
                // size set in getView.
                Bitmap image = Bitmap.createScaledBitmap(bm, length, length, true);
                // Intermediate bitmaps are recycled unless they are the same object as the kept scaled copy.
                if (bm != bmPath) bmPath.recycle();
                if (bm != image) bm.recycle();

                // Stored under the original path, so a later getView call for the same file finds
                // it.
                mCache.put(path, new SoftReference<Bitmap>(image));
                iv.setImageBitmap(image);
            }
        });

    }

    /**
     * Returns the live map rather than a copy, so a caller that changes it changes the adapter's
     * cache.
     */
    public HashMap<String, SoftReference<Bitmap>> getPhotoCache() {
        return mCache;
    }

    /**
     * Kept in each cell's tag so that a recycled cell reuses these child views instead of looking
     * them up again.
     */
    private class ViewHolder {
        private NetImageView niv;
        private ImageView ivPlay;
        private TextView tvPlay;
    }

}
