/*
 * Binds the item_uploading_photo layout and exposes its six required child views as final fields
 * alongside the RelativeLayout root. The children include a ProgressBar, an ImageView and a
 * NetImageView. Both inflate overloads pass the inflated root to bind. bind returns an instance
 * only when every id resolves to a view of the declared type, and otherwise throws
 * NullPointerException naming the first missing id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * ItemUploadingPhotoBinding布局绑定类
 * 对应布局文件: item_uploading_photo.xml
 */
public final class ItemUploadingPhotoBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as NetImageView, so the view at iv_avatar must be that class or a subclass; any other
     * type throws ClassCastException in bind.
     */
    @NonNull
    public final NetImageView ivAvatar;

    @NonNull
    public final LinearLayout llProgressInfo;

    @NonNull
    public final ProgressBar pbUploading;

    /**
     * The view at pb_uploading_status is typed as ImageView, unlike pb_uploading, which must be a
     * ProgressBar.
     */
    @NonNull
    public final ImageView pbUploadingStatus;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvName;

    /**
     * Called only from bind, once all six lookups succeed.
     */
    private ItemUploadingPhotoBinding(@NonNull RelativeLayout rootView,
            @NonNull NetImageView ivAvatar,
            @NonNull LinearLayout llProgressInfo,
            @NonNull ProgressBar pbUploading,
            @NonNull ImageView pbUploadingStatus,
            @NonNull TextView tvCount,
            @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.llProgressInfo = llProgressInfo;
        this.pbUploading = pbUploading;
        this.pbUploadingStatus = pbUploadingStatus;
        this.tvCount = tvCount;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * 根据布局创建ViewBinding
     *
     * @param inflater LayoutInflater用于加载布局
     * @return ItemUploadingPhotoBinding实例
     */
    @NonNull
    public static ItemUploadingPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToParent as true needs a non-null parent, since addView is called on it.
     */
    @NonNull
    public static ItemUploadingPhotoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater attaches nothing here, so it returns the layout root itself for bind.
        View root = inflater.inflate(R.layout.item_uploading_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUploadingPhotoBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order; the first null breaks out with id still set to that view's
        // id.
        missingId: {
            id = R.id.iv_avatar;
            NetImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ll_progress_info;
            LinearLayout llProgressInfo = ViewBindings.findChildViewById(rootView, id);
            if (llProgressInfo == null) {
                break missingId;
            }

            id = R.id.pb_uploading;
            ProgressBar pbUploading = ViewBindings.findChildViewById(rootView, id);
            if (pbUploading == null) {
                break missingId;
            }

            id = R.id.pb_uploading_status;
            ImageView pbUploadingStatus = ViewBindings.findChildViewById(rootView, id);
            if (pbUploadingStatus == null) {
                break missingId;
            }

            id = R.id.tv_count;
            TextView tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the root itself to be a RelativeLayout, or it throws
            // ClassCastException.
            return new ItemUploadingPhotoBinding((RelativeLayout) rootView, ivAvatar, llProgressInfo,
                    pbUploading, pbUploadingStatus, tvCount, tvName);
        }
        // Turns the integer id into its resource name, so the message shows a readable id such as
        // package:id/tv_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
