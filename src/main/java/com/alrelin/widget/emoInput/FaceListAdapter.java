/*
 * Binds FaceInfo packages to sticker shop rows and decides, per row, which download control to
 * show. Each bind resets the row with hideAll. It then reads the package's task from DownloadQueue
 * and its downloaded flag from LocalStore to choose among progress bar, status logo, install
 * button and download button. Clicking download or install creates a DownTaskInfo holding this
 * row's progress bar and holder and hands it to the app's download service, whose progress
 * broadcasts FaceListActivity applies to that row.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.ui.WJApplication;
import com.alrelin.utils.StringUtils;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.download.DownTaskInfo;
import com.alrelin.widget.download.DownloadQueue;

import java.util.List;

public class FaceListAdapter extends BaseAdapter {

    private Context mContext;
    private List<FaceInfo> infoList;
    private FaceListActivity mParent;
    private FaceListAdapter adapter;

    public FaceListAdapter(FaceListActivity parent, List<FaceInfo> infoList) {
        mContext = parent.getApplicationContext();
        mParent = parent;
        adapter = this;
        this.infoList = infoList;
    }

    @Override
    public int getCount() {
        return infoList.size();
    }

    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in the row's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_face, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.logo = (NetImageView) convertView.findViewById(R.id.logo);
            viewHolder.titleLabel = (TextView) convertView.findViewById(R.id.title);
            viewHolder.descLabel = (TextView) convertView.findViewById(R.id.desc);
            viewHolder.statusLogo = (NetImageView) convertView.findViewById(R.id.status);
            viewHolder.dlBtn = (Button) convertView.findViewById(R.id.dlBtn);
            viewHolder.downloadPro = (ProgressBar) convertView.findViewById(R.id.pro);
            viewHolder.dlBtn1 = (Button) convertView.findViewById(R.id.dlBtn1);
            viewHolder.installBtn = (ImageView) convertView.findViewById(R.id.installBtn);
            viewHolder.faceNewFlagView = (ImageView)convertView.findViewById(R.id.icon_face_new_flag);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Fixed at 115 by 115 pixels and reapplied on every bind.
        LinearLayout.LayoutParams imgparams = new LinearLayout.LayoutParams(115,115);
        viewHolder.logo.setLayoutParams(imgparams);
        
        final FaceInfo info = infoList.get(position);
        viewHolder.logo.loaderImage(info.getIcon());
        viewHolder.titleLabel.setText(info.getName());
        viewHolder.descLabel.setText(info.getIllustration().getContent());
        // Only whether a colour string is present matters: any non-empty value gives light red,
        // and the value itself is never used.
        if (!StringUtils.isEmpty(info.getIllustration().getColor())) {
            viewHolder.descLabel.setTextColor(mParent.getResources().getColor(R.color.light_red));
        } else {
            viewHolder.descLabel.setTextColor(mParent.getResources().getColor(R.color.gray));
        }

        //表情包最新显示
        if (info.getNewflag() == 1) {
            viewHolder.faceNewFlagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.faceNewFlagView.setVisibility(View.GONE);
        }

        // Looked up from the row on each bind rather than cached in the holder.
        final NetImageView labelLogo = (NetImageView) convertView.findViewById(R.id.icon_level);
        String imgUrl = info.getIllustration().getImg();

        if (!StringUtils.isEmpty(imgUrl)) {
            labelLogo.loaderImage(imgUrl);
            labelLogo.setVisibility(View.VISIBLE);
        } else {
            labelLogo.setVisibility(View.GONE);
        }
        viewHolder.downloadPro.setMax(100);
        // Recycled rows may still show the previous package's controls, so all four are hidden
        // before one is chosen below.
        hideAll(viewHolder);

        DownTaskInfo downTask = DownloadQueue.getQueueItem(info.getPackageID());
        // When local storage already marks the package as downloaded but the queued task does not,
        // the task is marked finished at 100 and the list is rebound so the row shows the status
        // logo.
        if (LocalStore.shareInstance().getPackageIsDown(info.getPackageID()) == 1) {
            if (downTask != null && !downTask.isDown) {
                downTask.isDown = true;
                downTask.progressValue = 100;
                adapter.notifyDataSetChanged();
            }
        }

        // Enters for a finished task or one part way through (progress 1 to 99); a queued task at
        // 0 falls to the button logic below. E.g. isDown false at 40 shows the bar at 40, while
        // isDown true shows the status logo.
        if (downTask != null && (downTask.isDown || (!downTask.isDown && downTask.progressValue < 100 && downTask.progressValue > 0))) {
            if (!downTask.isDown && downTask.progressValue != 100) {
                if (!downTask.isDown && downTask.progressValue > 0) {
                    viewHolder.downloadPro.setVisibility(View.VISIBLE);
                    viewHolder.downloadPro.setProgress(downTask.progressValue);
                }
            } else {
                viewHolder.statusLogo.setVisibility(View.VISIBLE);
            }

            // 详情页发起的下载任务转给列表项继续显示进度
            if (downTask.type == DownTaskInfo.TYPE_ITEM_DETAIL) {
                DownTaskInfo listItemTask = new DownTaskInfo();
                listItemTask.packageId = info.getPackageID();
                listItemTask.zipUrl = info.getUrl();
                listItemTask.proBar = viewHolder.downloadPro;
                listItemTask.faceListHolder = viewHolder;
                listItemTask.mParent = mParent;

                // Retyping the detail task means the next bind of this row skips this handoff,
                // while the new task carries this row's bar and holder for the progress receiver.
                downTask.type = DownTaskInfo.TYPE_LIST_ITEM;

                DownloadQueue.add(listItemTask);
            }
        } else {
            // Without an active task, added packages show the status logo once stored locally and
            // the install button otherwise; packages not added show the download button only if
            // downloads are allowed, else no control.
            if (info.getIsAdded() == 1) {
                if (LocalStore.shareInstance().getPackageIsDown(info.getPackageID()) == 1) {
                    viewHolder.statusLogo.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.installBtn.setVisibility(View.VISIBLE);
                }
            } else {
                if (info.getIsAllowDownload() == 1)
                    viewHolder.dlBtn.setVisibility(View.VISIBLE);
            }
        }
        // Listeners are set on every bind so they capture this position's info and holder, not
        // those of the row's earlier package.
        viewHolder.dlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll(viewHolder);
                viewHolder.downloadPro.setVisibility(View.VISIBLE);

                DownTaskInfo task = new DownTaskInfo();
                task.packageId = info.getPackageID();
                task.zipUrl = info.getUrl();
                task.proBar = viewHolder.downloadPro;
                task.faceListHolder = viewHolder;
                task.mParent = mParent;
                task.type = DownTaskInfo.TYPE_LIST_ITEM;

                // Marked TYPE_LIST_ITEM so the progress receiver in FaceListActivity can find it
                // by package id.
                WJApplication.downService.download(task);

            }
        });

        viewHolder.installBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll(viewHolder);
                viewHolder.downloadPro.setVisibility(View.VISIBLE);

                DownTaskInfo task = new DownTaskInfo();
                task.packageId = info.getPackageID();
                task.zipUrl = info.getUrl();
                task.proBar = viewHolder.downloadPro;
                task.faceListHolder = viewHolder;
                task.mParent = mParent;

                // Starts only when the app's download service exists; the task type is left at the
                // DownTaskInfo default.
                if (WJApplication.downService != null)
                    WJApplication.downService.download(task);
            }
        });

        return convertView;

    }

    /**
     * Resets the four download controls only; the new flag and level icon are set explicitly on
     * each bind.
     */
    private void hideAll(ViewHolder holder) {
        holder.statusLogo.setVisibility(View.GONE);
        holder.downloadPro.setVisibility(View.GONE);
        holder.dlBtn.setVisibility(View.GONE);
        holder.installBtn.setVisibility(View.GONE);
    }

    /**
     * Cached row views; DownTaskInfo keeps a reference to them so progress broadcasts can update
     * the row after getView returns.
     */
    public class ViewHolder {
        public NetImageView logo;
        public TextView titleLabel;
        public TextView descLabel;
        public NetImageView labelLogo;
        public NetImageView statusLogo;
        public Button dlBtn;
        public ProgressBar downloadPro;
        public Button dlBtn1;
        public ImageView installBtn;
        public ImageView faceNewFlagView;
    }
}
