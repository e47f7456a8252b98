/*
 * Binds the sys_info_photo_item layout: a LinearLayout root with a NetImageView and three
 * TextViews. inflate builds the views and hands the root to bind, which resolves the four children
 * in order and throws a NullPointerException naming the first one it cannot find. The fields never
 * change after construction, so a binding stays tied to one view tree.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class SysInfoPhotoItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sysInfoPtoAlbumName;

    @NonNull
    public final NetImageView sysInfoPtoPto;

    @NonNull
    public final TextView sysInfoPtoTitle;

    @NonNull
    public final TextView sysInfoPtoType;

    private SysInfoPhotoItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView sysInfoPtoAlbumName, @NonNull NetImageView sysInfoPtoPto,
            @NonNull TextView sysInfoPtoTitle, @NonNull TextView sysInfoPtoType) {
        this.rootView = rootView;
        this.sysInfoPtoAlbumName = sysInfoPtoAlbumName;
        this.sysInfoPtoPto = sysInfoPtoPto;
        this.sysInfoPtoTitle = sysInfoPtoTitle;
        this.sysInfoPtoType = sysInfoPtoType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SysInfoPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SysInfoPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the inflated root, not parent, which is what bind must get;
        // parent only supplies layout params unless attachToParent adds the view, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.sys_info_photo_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SysInfoPhotoItemBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so the error path after the labeled block can name the view
        // that failed.
        int id;
        missingId: {
            id = R.id.sys_info_pto_album_name;
            TextView sysInfoPtoAlbumName = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoPtoAlbumName == null) {
                break missingId;
            }

            id = R.id.sys_info_pto_pto;
            // The NetImageView is second in order, so if both it and sys_info_pto_title are
            // absent, only sys_info_pto_pto is reported.
            NetImageView sysInfoPtoPto = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoPtoPto == null) {
                break missingId;
            }

            id = R.id.sys_info_pto_title;
            TextView sysInfoPtoTitle = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoPtoTitle == null) {
                break missingId;
            }

            id = R.id.sys_info_pto_type;
            TextView sysInfoPtoType = ViewBindings.findChildViewById(rootView, id);
            if (sysInfoPtoType == null) {
                break missingId;
            }

            // Reached only when all four lookups returned views; the cast to LinearLayout throws
            // ClassCastException for any other root type.
            return new SysInfoPhotoItemBinding((LinearLayout) rootView, sysInfoPtoAlbumName,
                    sysInfoPtoPto, sysInfoPtoTitle, sysInfoPtoType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
