/*
 * Shows a flat list of PhotoInfo objects as a list of date headers and four-cell photo rows, with
 * a browse mode and a selection mode. Calling notifyDataSetChanged normally starts a
 * SortPhotosTask that groups the source list in the background, stores the rows in mShowInfos and
 * then redraws through the one-shot bRefreshUiDirectly flag. getView inflates either a date header
 * or a photo row whose cells are sized from the screen width. Tapping a photo while status is 0
 * opens a detail viewer; while status is 1 it toggles that photo's id in selectedPhotosId, reports
 * the count to the listener and redraws without regrouping.
 */
package com.alrelin.ui.album;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.data.album.PhotoInfo;
import com.alrelin.api.data.album.PhotoInfoWrap;
import com.alrelin.api.utils.DateTimeUtils;
import com.alrelin.api.utils.ThreadPool;
import com.alrelin.utils.UIHelper;
import com.alrelin.widget.NetImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAlbumPhotosListAdapter extends BaseAdapter implements OnClickListener {

    /**
     * getItemViewType returns the row's own type, and getViewTypeCount reports 2, so every
     * PhotoInfoWrap row must carry HEADER or CONTENT for view recycling to work.
     */
    public static final int HEADER = 0;
    public static final int CONTENT = 1;
    private Context context;
    /**
     * Holders kept as fields only as scratch for the getView call in progress; each call
     * overwrites them before use.
     */
    private ViewHolderDate vhDate;
    private ViewHolderPhotos vhPhotos;
    private OnSelectedPhothListener monSelectedPhothListener;
    // 0: browsing, 1: selecting photos
    private int status;
    /**
     * Horizontal gap between neighbouring photo cells; a row of four cells has three such gaps.
     */
    private int margin;//两边边距
    private int marginTop;
    private int photoWidth;

    /**
     * Ids of the selected photos, stored as strings in tap order; getSelectedPhotosIdAsString
     * joins them with commas.
     */
    private List<String> selectedPhotosId = new ArrayList<String>();

    /**
     * Rows actually shown: headers and photo rows built by SortPhotosTask and replaced as a whole
     * when a sort finishes, so the list stays empty until the first sort completes.
     */
    private ArrayList<PhotoInfoWrap> mShowInfos = new ArrayList<PhotoInfoWrap>();
    private SortPhotosTask mSortTask;

    public void clearSelectPhotosId() {
        selectedPhotosId.clear();
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setting 0 clears the selected ids, tells the listener the count is 0 and triggers a regroup;
     * setting 1 changes no data and does not refresh, so the caller must redraw.
     */
    public void setStatus(int status) {
        this.status = status;
        if (status == 0) {

            selectedPhotosId.clear();
            if (monSelectedPhothListener != null) {

                monSelectedPhothListener.onSelected(0);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * One-shot flag: when true, the next notifyDataSetChanged only redraws the current rows and
     * resets it; when false, that call regroups the source list first.
     */
    private boolean bRefreshUiDirectly = false;

    public void setbRefreshUiDirectly(boolean bRefresh) {
        this.bRefreshUiDirectly = bRefresh;
    }

    /**
     * Paths follow arrayList order, so the index from arrayList.indexOf in infoNum points at the
     * tapped photo's path in this list.
     */
    private List<String> getAllPhotoPath() {

        List<String> paths = new ArrayList<String>();

        for (Object p : arrayList) {
            paths.add(((PhotoInfo) p).path);
        }
        return paths;
    }

    private LayoutInflater inflater;

    /**
     * Source list supplied by the caller; every sort reads it again, so changes show up only after
     * notifyDataSetChanged.
     */
    private ArrayList<Object> arrayList;

    private boolean isManager;
    private int album_type;
    /**
     * isManager and album_type are only passed on to the detail viewer opened from browse mode.
     */
    public MyAlbumPhotosListAdapter(Context context, ArrayList<Object> arrayList, boolean isManager, int album_type) {
        this(context, arrayList);
        this.isManager = isManager;
        this.album_type = album_type;
    }

    public MyAlbumPhotosListAdapter(Context context, ArrayList<Object> arrayList) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.arrayList = arrayList;

        // The constructor sets sizes only and starts no sort; getCount stays 0 until
        // notifyDataSetChanged is called.
        margin = UIHelper.dipToPx(context, 4.0F);
        marginTop = UIHelper.dipToPx(context, 4.0F);

        // Example: a 1080 px screen with a 12 px margin gives (1080 - 36) / 4 = 261 px per square
        // cell.
        photoWidth = (UIHelper.getScreenPixWidth(context) - margin * 3) / 4;

    }

    @Override
    public void notifyDataSetChanged() {
        // Direct path: reset the flag first so that later calls go back to regrouping.
        if (bRefreshUiDirectly) {
            bRefreshUiDirectly = false;
            super.notifyDataSetChanged();
        } else {
            // regroup the photos by date in the background; the task refreshes the list when done
            if (mSortTask != null && mSortTask.getStatus() != AsyncTask.Status.FINISHED)
                mSortTask.cancel(true);

            // A new task is made on each call because an AsyncTask runs only once; the previous
            // one was cancelled just above so its stale result can't overwrite this one.
            mSortTask = new SortPhotosTask();
            ThreadPool.executeAsyncTask(mSortTask, arrayList);
        }
    }

    @Override
    public int getCount() {
        return mShowInfos != null ? mShowInfos.size() : 0;
    }

    @Override
    public PhotoInfoWrap getItem(int i) {
        return mShowInfos.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * The type comes from the row built by SortPhotosTask, so headers and photo rows get separate
     * recycled views.
     */
    @Override
    public int getItemViewType(int position) {

        return getItem(position).getType();
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    /**
     * convertView, when present, was created for the same view type, so its tag holds the matching
     * holder class.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        int type = getItemViewType(position);

        if (convertView == null) {
            switch (type) {
                case HEADER:

                    convertView = inflater.inflate(R.layout.item_my_album_photo_list_date, parent, false);
                    vhDate = new ViewHolderDate();
                    vhDate.tv_date = (TextView) convertView.findViewById(R.id.tv_date);

                    convertView.setTag(vhDate);

                    break;
                case CONTENT:

                    convertView = inflater.inflate(R.layout.item_my_album_photo_list_photos, parent, false);

                    vhPhotos = new ViewHolderPhotos();
                    vhPhotos.iv_photo_0 = (NetImageView) convertView.findViewById(R.id.iv_photo_0);
                    vhPhotos.iv_photo_1 = (NetImageView) convertView.findViewById(R.id.iv_photo_1);
                    vhPhotos.iv_photo_2 = (NetImageView) convertView.findViewById(R.id.iv_photo_2);
                    vhPhotos.iv_photo_3 = (NetImageView) convertView.findViewById(R.id.iv_photo_3);

                    vhPhotos.iv_selected_0 = (ImageView) convertView.findViewById(R.id.iv_selected_0);
                    vhPhotos.iv_selected_1 = (ImageView) convertView.findViewById(R.id.iv_selected_1);
                    vhPhotos.iv_selected_2 = (ImageView) convertView.findViewById(R.id.iv_selected_2);
                    vhPhotos.iv_selected_3 = (ImageView) convertView.findViewById(R.id.iv_selected_3);

                    // Cell sizes are applied only when a row is inflated because photoWidth and
                    // the margins never change after construction.
                    setPhotoWidth(vhPhotos);

                    convertView.setTag(vhPhotos);

                    break;
                default:
                    break;
            }

        } else {
            switch (type) {
                case HEADER:

                    vhDate = (ViewHolderDate) convertView.getTag();
                    break;
                case CONTENT:
                    vhPhotos = (ViewHolderPhotos) convertView.getTag();
                    break;
                default:

                    break;
            }

        }

        switch (type) {
            case HEADER:

                showHeader(vhDate, position);
                break;
            case CONTENT:
                showPhoto(vhPhotos, position);
                break;
            default:

                break;
        }
        return convertView;
    }

    /**
     * The first three cells get a right margin and the last none, so four cells use 4 * photoWidth
     * + 3 * margin, at most the screen width. Example: 4 * 261 + 36 = 1080.
     */
    private void setPhotoWidth(ViewHolderPhotos ph) {

        RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ph.iv_photo_0.getLayoutParams();
        rlp.width = photoWidth;
        rlp.height = photoWidth;
        rlp.setMargins(0, marginTop, margin, 0);
        ph.iv_photo_0.setLayoutParams(rlp);

        rlp = (RelativeLayout.LayoutParams) ph.iv_photo_1.getLayoutParams();
        rlp.width = photoWidth;
        rlp.height = photoWidth;
        rlp.setMargins(0, marginTop, margin, 0);
        ph.iv_photo_1.setLayoutParams(rlp);

        rlp = (RelativeLayout.LayoutParams) ph.iv_photo_2.getLayoutParams();
        rlp.width = photoWidth;
        rlp.height = photoWidth;
        rlp.setMargins(0, marginTop, margin, 0);
        ph.iv_photo_2.setLayoutParams(rlp);

        rlp = (RelativeLayout.LayoutParams) ph.iv_photo_3.getLayoutParams();
        rlp.width = photoWidth;
        rlp.height = photoWidth;
        rlp.setMargins(0, marginTop, 0, 0);
        ph.iv_photo_3.setLayoutParams(rlp);
    }

    /**
     * The header text is the date string that SortPhotosTask stored on the row.
     */
    private void showHeader(ViewHolderDate vh, int position) {

        PhotoInfoWrap photoInfoWrap = getItem(position);
        if (photoInfoWrap != null) {

            vh.tv_date.setText(photoInfoWrap.getTime());
        }

    }

    /**
     * Binds each of the four slots the same way: an empty slot hides its cell; otherwise the
     * selection mark follows isSelected in selection mode, and isSelected is cleared in browse
     * mode. Click listeners are set on every bind because recycled cells would otherwise keep a
     * listener for another photo.
     */
    private void showPhoto(ViewHolderPhotos vh, int position) {


        final PhotoInfoWrap pw = getItem(position);

        final PhotoInfo info0 = pw.getInfo(0);
        if (info0 != null) {
            if (status == 1) {
                if (info0.isSelected) {
                    vh.iv_selected_0.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_selected_0.setVisibility(View.GONE);
                }
            } else {
                info0.isSelected = false;
                vh.iv_selected_0.setVisibility(View.GONE);
            }
            vh.iv_photo_0.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoNum(info0);
                }
            });
            // Loads the thumbnail from the photo's path; the cell is made visible after the load
            // is requested.
            vh.iv_photo_0.load160X160Image(info0.path, 0);
            vh.iv_photo_0.setVisibility(View.VISIBLE);
        } else {
            vh.iv_photo_0.setVisibility(View.GONE);
        }

        final PhotoInfo info1 = pw.getInfo(1);
        if (info1 != null) {
            if (status == 1) {

                if (info1.isSelected) {
                    vh.iv_selected_1.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_selected_1.setVisibility(View.GONE);
                }
            } else {
                info1.isSelected = false;
                vh.iv_selected_1.setVisibility(View.GONE);
            }
            vh.iv_photo_1.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoNum(info1);
                }
            });
            vh.iv_photo_1.load160X160Image(info1.path, 0);
            vh.iv_photo_1.setVisibility(View.VISIBLE);
        } else {
            vh.iv_photo_1.setVisibility(View.GONE);
        }

        final PhotoInfo info2 = pw.getInfo(2);
        if (info2 != null) {
            if (status == 1) {
                if (info2.isSelected) {
                    vh.iv_selected_2.setVisibility(View.VISIBLE);
                } else {
                    info2.isSelected = false;
                    vh.iv_selected_2.setVisibility(View.GONE);
                }

            } else {
                info2.isSelected = false;
                vh.iv_selected_2.setVisibility(View.GONE);
            }
            vh.iv_photo_2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    infoNum(info2);
                }
            });
            vh.iv_photo_2.load160X160Image(info2.path, 0);
            vh.iv_photo_2.setVisibility(View.VISIBLE);
        } else {
            vh.iv_photo_2.setVisibility(View.GONE);
        }

        final PhotoInfo info3 = pw.getInfo(3);
        if (info3 != null) {
            if (status == 1) {
                if (info3.isSelected) {
                    vh.iv_selected_3.setVisibility(View.VISIBLE);
                } else {
                    vh.iv_selected_3.setVisibility(View.GONE);
                }

            } else {
                info3.isSelected = false;
                vh.iv_selected_3.setVisibility(View.GONE);
            }
            vh.iv_photo_3.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    infoNum(info3);
                }
            });
            vh.iv_photo_3.load160X160Image(info3.path, 0);
            vh.iv_photo_3.setVisibility(View.VISIBLE);
        } else {
            vh.iv_photo_3.setVisibility(View.GONE);
        }

    }

    /**
     * In browse mode it opens the detail viewer at the photo's index in arrayList, with all paths
     * in the same order. In selection mode it toggles the id, reports the new count, flips
     * isSelected and redraws. The flag is set before notifyDataSetChanged so a tap only redraws
     * and never regroups.
     */
    public void infoNum(PhotoInfo info) {
        if (status == 0) {
            int num = arrayList.indexOf(info);
            UIHelper.startPictureDetailViewerActivity(context, getAllPhotoPath(), num, arrayList, isManager, album_type);
        } else {
            String id = String.valueOf(info.photoID);
            if (selectedPhotosId.contains(id)) {
                selectedPhotosId.remove(id);
            } else {
                selectedPhotosId.add(id);
            }

            bRefreshUiDirectly = true;
            if (monSelectedPhothListener != null) {
                monSelectedPhothListener.onSelected(selectedPhotosId.size());
            }
            info.isSelected = !info.isSelected;
            notifyDataSetChanged();
        }
    }

    /**
     * Reads the PhotoInfo from the view's tag. Unlike infoNum, browse mode opens the plain picture
     * viewer, and selection mode neither informs the listener nor flips isSelected.
     */
    @Override
    public void onClick(View v) {
        PhotoInfo info = (PhotoInfo) v.getTag();

        if (status == 0) {
            int num = arrayList.indexOf(info);
            UIHelper.startPictureViewerActivity(context, getAllPhotoPath(), num);
        } else {
            String id = String.valueOf(info.photoID);
            if (selectedPhotosId.contains(id)) {
                selectedPhotosId.remove(id);
            } else {
                selectedPhotosId.add(id);
            }
            bRefreshUiDirectly = true;
            notifyDataSetChanged();
        }
    }

    public class ViewHolderDate {
        public TextView tv_date;
    }

    public class ViewHolderPhotos {
        public NetImageView iv_photo_0;
        public NetImageView iv_photo_1;
        public NetImageView iv_photo_2;
        public NetImageView iv_photo_3;

        public ImageView iv_selected_0;
        public ImageView iv_selected_1;
        public ImageView iv_selected_2;
        public ImageView iv_selected_3;
    }

    /**
     * Example: selecting photos 12, 7 and 30 in that order gives "12,7,30".
     */
    public String getSelectedPhotosIdAsString() {

        return TextUtils.join(",", selectedPhotosId);
    }

    public OnSelectedPhothListener getOnSelectedPhothListener() {
        return monSelectedPhothListener;
    }

    public void setOnSelectedPhothListener(OnSelectedPhothListener monSelectedPhothListener) {
        this.monSelectedPhothListener = monSelectedPhothListener;

    }


    /**
     * Groups photos into rows off the main thread. Trace for A and B on one date and C on a later
     * one: A opens a header and a row holding A, B joins that row, C flushes the row and adds its
     * own header and a new row, and the loop's end flushes C's row.
     */
    class SortPhotosTask extends AsyncTask<ArrayList<Object>, Void, ArrayList<PhotoInfoWrap>> {

        @Override
        protected final ArrayList<PhotoInfoWrap> doInBackground(ArrayList<Object>... params) {

            // Works on a copy, so changes to the caller's list during the loop don't affect this
            // pass.
            ArrayList<Object> temp = new ArrayList<Object>(params[0]);
            ArrayList<PhotoInfoWrap> tempArrayList = new ArrayList<PhotoInfoWrap>();
            HashMap<String, Integer> dateList = new HashMap<String, Integer>();

            PhotoInfoWrap currentInfoWrap = new PhotoInfoWrap();

            for (Object i : temp) {

                // Null entries are skipped, so they produce no row.
                if (i == null) {
                    continue;
                }

                PhotoInfo p = (PhotoInfo) i;

                // Photos are grouped by this formatted date string; two photos whose strings match
                // share a header.
                String time = DateTimeUtils.smartTime1(p.createTime, false, true);

                // The date was seen before, so the photo goes into the open row; when insert
                // reports false, that row is stored and a new one is started with this photo.
                if (dateList.containsKey(time)) {
                    if (!currentInfoWrap.insert(p)) {
                        tempArrayList.add(currentInfoWrap);
                        currentInfoWrap = new PhotoInfoWrap();
                        currentInfoWrap.insert(p);
                    }
                } else {
                    // The first photo meets an empty starting row, and this cursor check keeps
                    // that empty row out of the result.
                    if (currentInfoWrap.getCursor() > 0)
                        tempArrayList.add(currentInfoWrap);
                    currentInfoWrap = new PhotoInfoWrap();
                    currentInfoWrap.setType(HEADER);
                    currentInfoWrap.setTime(time);
                    tempArrayList.add(currentInfoWrap);
                    // The map only records which dates already have a header; its value is never
                    // read.
                    dateList.put(time, 1);
                    currentInfoWrap = new PhotoInfoWrap();
                    currentInfoWrap.insert(p);
                }
            }

            // The last open row has no later header to flush it, so it is appended here.
            if (currentInfoWrap.getInfos().length > 0)
                tempArrayList.add(currentInfoWrap);

            dateList.clear();
            temp.clear();

            return tempArrayList;
        }

        @Override
        protected void onPostExecute(ArrayList<PhotoInfoWrap> result) {
            super.onPostExecute(result);
            // A cancelled task has been replaced by a newer one, so its result is dropped.
            if (this.isCancelled())
                return;
            mShowInfos = result;
            // Without this flag the call below would start another sort, which would in turn start
            // another when it finishes, without end.
            bRefreshUiDirectly = true;
            notifyDataSetChanged();
        }
    }

    /**
     * Receives the number of selected ids after each toggle in infoNum, and 0 when setStatus
     * returns to browse mode.
     */
    public interface OnSelectedPhothListener {
        public void onSelected(int num);
    }

}
