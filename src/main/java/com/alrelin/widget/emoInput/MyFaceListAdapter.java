/*
 * Supplies rows for the face pack list and owns the list that drag, drop and delete edit in place.
 * Each row shows exactly one control. In drag mode it is the handle; otherwise LocalStore's
 * download flag picks the delete button (flag 1) or the download button. Delete clears the flag,
 * re-saves the pack order, updates DownloadQueue and removes the pack's folder and zip. Download
 * starts a Downloader that drives the row's progress bar and reports back to the activity.
 * savePacks turns the list into a comma-separated string of downloaded package IDs for
 * FacePackUtil.
 */
package com.alrelin.widget.emoInput;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alrelin.R;
import com.alrelin.api.utils.FileUtils;
import com.alrelin.api.utils.LocalStore;
import com.alrelin.utils.FacePackUtil;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.download.DownloadQueue;
import com.alrelin.widget.download.Downloader;

import java.io.File;
import java.util.List;

public class MyFaceListAdapter extends BaseAdapter {
    private List<FaceInfo> infoList;
    private Context mContext;
    /**
     * Read by getView on every bind, and the activity toggles it together with setInfoList.
     */
    public boolean isDrag = false;
    private MyFaceListActivity mParent;

    public void setInfoList(List<FaceInfo> infoList) {
        // Only swaps the reference, so the caller must call notifyDataSetChanged for rows to
        // redraw.
        this.infoList = infoList;
    }

    public MyFaceListAdapter(MyFaceListActivity parent, List<FaceInfo> infoList) {
        this.mContext = parent.getApplicationContext();
        this.mParent = parent;
        this.infoList = infoList;
    }

    /** 获取数量 **/
    @Override
    public int getCount() {
        return infoList.size();
    }

    // 表情元数据
    @Override
    public Object getItem(int position) {
        return infoList.get(position);
    }

    public void insert(FaceInfo value, int pos) {
        // Used by the drop listener right after remove, so the list size is unchanged after a
        // drop.
        infoList.add(pos, value);
    }

    public void remove(Object value) {
        // This takes an Object, so List.remove(Object) deletes the first equal element rather than
        // an index.
        infoList.remove(value);
    }

    @Override
    public long getItemId(int position) {
        // The ID is the position, so a row's ID changes when it is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The holder caches the row's views in the tag, so recycled rows skip the findViewById
            // calls.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listitem_my_face, parent, false);
            holder = new ViewHolder();
            holder.icon = (NetImageView) convertView.findViewById(R.id.icon);
            holder.faceName = (TextView) convertView.findViewById(R.id.labelText);
            holder.delBtn = (Button) convertView.findViewById(R.id.delBtn);
            holder.dlBtn = (ImageView) convertView.findViewById(R.id.dlBtn);
            holder.dragBtn = (ImageView) convertView.findViewById(R.id.drag_handle);
            holder.pro = (ProgressBar) convertView.findViewById(R.id.pro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FaceInfo info = (FaceInfo) getItem(position);
        holder.faceName.setText(info.getName());
        holder.icon.loaderImage(info.getIcon());

        holder.icon.loaderImage(info.getIcon());

        // Final copies are made so the click listeners below can capture this row's holder and
        // pack.
        final ViewHolder holderTmp = holder;
        final FaceInfo infoTemp = info;
        /** 检测是否下载 **/
        int isDown = LocalStore.shareInstance().getPackageIsDown(info.getPackageID());

        holder.pro.setMax(100);
        // Recycled rows may still show a control from an earlier pack, so everything is hidden
        // before one control is shown.
        hideAll(holder);

        if (isDrag) {// 拖拽
            holder.dragBtn.setVisibility(View.VISIBLE);
        } else {
            if (isDown == 1) {
                holder.delBtn.setVisibility(View.VISIBLE);
            } else {
                holder.dlBtn.setVisibility(View.VISIBLE);
            }
        }

        holder.delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FaceInfo info = (FaceInfo) getItem(position);
                // The flag is cleared first so that savePacks, which skips packs flagged 0, drops
                // this pack from the saved string.
                LocalStore.shareInstance().setPackageIsDown(info.getPackageID(), 0); // 设置为0
                savePacks();// 更新packages
                DownloadQueue.update(info.getPackageID(), 0); // 更新下载队列
                hideAll(holderTmp);
                holderTmp.dlBtn.setVisibility(View.VISIBLE);
                String packageDir = LocalStore.shareInstance().getPackageDir(info.getPackageID());
                // The pack's files sit at FACE_ROOT_PATH plus its stored folder name, and the
                // archive is the same path with ".zip" added.
                String dir = Downloader.FACE_ROOT_PATH + packageDir;
                File f = new File(dir);
                if (f.exists()) {
                    FileUtils.deleteFile(f); // 删除文件夹
                }
                String fileName = dir + ".zip";// zip后缀
                File file = new File(fileName);
                if (file.exists()) {
                    file.delete(); // 删除zip文件
                }
                // The list is re-sorted after the files are gone, so the deleted pack moves to
                // wherever FacePackUtil.sort puts it.
                sort(infoList);
                notifyDataSetChanged();// 通知更新
            }
        });

        holder.dlBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAll(holderTmp);
                holderTmp.pro.setVisibility(View.VISIBLE);
                // The Downloader gets this row's progress bar and holder to update, and the
                // activity as the callback for a finished pack.
                Downloader down = new Downloader(mContext);
                down.setPackageId(infoTemp.getPackageID());
                down.setZipURL(infoTemp.getUrl());
                down.setProBar(holderTmp.pro);
                down.setMyFaceListHolder(holderTmp);
                down.setOnItemFaceAdd(mParent);
                down.download();
            }
        });
        return convertView;
    }

    /**
     * 隐藏所有按钮和进度条
     */
    public void hideAll(ViewHolder holderTmp) {
        // A null holder is ignored. Otherwise all four controls become GONE, so they take no
        // space.
        if (holderTmp != null) {
            holderTmp.dragBtn.setVisibility(View.GONE);
            holderTmp.delBtn.setVisibility(View.GONE);
            holderTmp.dlBtn.setVisibility(View.GONE);
            holderTmp.pro.setVisibility(View.GONE);
        }
    }

    public void savePacks() {
        FacePackUtil.updatePack(getPacks());
    }

    /**
     * 获取已下载的包，以逗号分隔
     */
    private String getPacks() {
        // Any nonzero flag counts here, while getView shows delete only for flag 1. Example: packs
        // a(1), b(0), c(1) in list order give "a,c", and a list with none downloaded gives "".
        String packs = "";
        for (int i = 0; i < infoList.size(); i++) {
            int isDown = LocalStore.shareInstance().getPackageIsDown(infoList.get(i).getPackageID());
            if (isDown != 0) {
                if (packs.isEmpty()) {
                    packs = infoList.get(i).getPackageID();
                } else {
                    packs += "," + infoList.get(i).getPackageID();
                }
            }
        }
        return packs;
    }

    public void sort(List<FaceInfo> infos) {
        // Replaces the adapter's list reference with the result, so it may differ from the list
        // the caller passed in.
        infoList = FacePackUtil.sort(infos);
    }

    public class ViewHolder {
        // 图标
        public NetImageView icon;
        // 表情名称
        public TextView faceName;
        // 删除按钮
        public Button delBtn;
        // 下载没有下载的表情
        public ImageView dlBtn;
        // 拖拽按钮
        public ImageView dragBtn;
        // 进度条
        public ProgressBar pro;
    }
}
