/*
 * Binds the views of the itme_adapter_trave layout to typed fields, so callers can reach them
 * without repeated lookups. A caller either inflates the layout through one of the two inflate
 * methods, both of which end in bind, or passes an already inflated root straight to bind. bind
 * looks up six child views in a fixed order and builds the instance only when every one of them is
 * found. Otherwise it throws a NullPointerException naming the first missing ID. An instance holds
 * nothing but final references into the inflated hierarchy.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.CircleImageView;
import com.alrelin.widget.NetImageView;

public final class ItmeAdapterTraveBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is typed RelativeLayout because bind casts the
     * root to that class.
     */
    private final RelativeLayout rootView;
    public final TextView itmeTravelContent;
    public final NetImageView itmeTravelIcon;
    public final TextView itmeTravelUpdateTime;
    public final TextView itmeTravelUserName;
    public final CircleImageView ivAvatar;
    public final ImageView tabFinalists;

    /**
     * Private, so instances come only from bind after each view has been checked for null.
     */
    private ItmeAdapterTraveBinding(RelativeLayout rootView, TextView itmeTravelContent, NetImageView itmeTravelIcon, TextView itmeTravelUpdateTime, TextView itmeTravelUserName, CircleImageView circleImageView, ImageView imageView) {
        this.rootView = rootView;
        this.itmeTravelContent = itmeTravelContent;
        this.itmeTravelIcon = itmeTravelIcon;
        this.itmeTravelUpdateTime = itmeTravelUpdateTime;
        this.itmeTravelUserName = itmeTravelUserName;
        this.ivAvatar = circleImageView;
        this.tabFinalists = imageView;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    public static ItmeAdapterTraveBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, so the returned view is the layout's own root rather than
     * parent, while layout params can still be generated from parent. When attachToParent is true,
     * parent must be non-null because it is used for addView.
     */
    public static ItmeAdapterTraveBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.itme_adapter_trave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id is set to each ID just before its lookup, so on a null result it names that view.
     * Example: if itme_travel_content and itme_travel_icon are found but itme_travel_updateTime is
     * not, id is R.id.itme_travel_updateTime when control falls through to the throw.
     */
    public static ItmeAdapterTraveBinding bind(View rootView) {
        int id = R.id.itme_travel_content;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.itme_travel_content);
        if (textView != null) {
            id = R.id.itme_travel_icon;
            NetImageView netImageView = (NetImageView) ViewBindings.findChildViewById(rootView, R.id.itme_travel_icon);
            if (netImageView != null) {
                id = R.id.itme_travel_updateTime;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.itme_travel_updateTime);
                if (textView2 != null) {
                    id = R.id.itme_travel_userName;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.itme_travel_userName);
                    if (textView3 != null) {
                        id = R.id.iv_avatar;
                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
                        if (circleImageView != null) {
                            id = R.id.tab_finalists;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.tab_finalists);
                            if (imageView != null) {
                                // Throws ClassCastException if the view passed in is not a
                                // RelativeLayout. The three TextViews share a type, so swapped
                                // arguments here would still compile.
                                return new ItmeAdapterTraveBinding((RelativeLayout) rootView, textView, netImageView, textView2, textView3, circleImageView, imageView);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName gives the ID in
        // package:type/entry form, which is appended to the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
