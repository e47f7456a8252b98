/*
 * Binds the include_inputbar layout, whose views are inflated directly into a caller-supplied
 * parent: an EditText, two Buttons, an ImageButton, two ImageViews, a FacePanelView, a ViewPager,
 * a RelativeLayout and a plain View. The parent passed to inflate becomes the root returned by
 * getRoot. bind looks up all ten ids in a fixed order and constructs the binding only when every
 * one is present; otherwise it throws, naming the first absent id.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.alrelin.R;
import com.alrelin.widget.emoInput.FacePanelView;

import java.util.Objects;

public final class IncludeInputbarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Kept as a plain View, so callers needing a narrower type must cast it themselves.
     */
    @NonNull
    public final View ControlsOne;

    @NonNull
    public final Button btRecord;

    @NonNull
    public final Button btSend;

    @NonNull
    public final ImageButton btVoice;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final FacePanelView facepanel;

    @NonNull
    public final RelativeLayout inlcudeInputbar;

    @NonNull
    public final ImageView ivEmoji;

    @NonNull
    public final ImageView ivMedia;

    @NonNull
    public final ViewPager vpMedia;

    private IncludeInputbarBinding(@NonNull View rootView, @NonNull View ControlsOne,
            @NonNull Button btRecord, @NonNull Button btSend, @NonNull ImageButton btVoice,
            @NonNull EditText etInput, @NonNull FacePanelView facepanel,
            @NonNull RelativeLayout inlcudeInputbar, @NonNull ImageView ivEmoji,
            @NonNull ImageView ivMedia, @NonNull ViewPager vpMedia) {
        this.rootView = rootView;
        this.ControlsOne = ControlsOne;
        this.btRecord = btRecord;
        this.btSend = btSend;
        this.btVoice = btVoice;
        this.etInput = etInput;
        this.facepanel = facepanel;
        this.inlcudeInputbar = inlcudeInputbar;
        this.ivEmoji = ivEmoji;
        this.ivMedia = ivMedia;
        this.vpMedia = vpMedia;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeInputbarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Rejects a null parent up front, because the parent is the only root this binding can
        // return.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate with a non-null root adds the layout's views to parent and
        // returns parent.
        inflater.inflate(R.layout.include_inputbar, parent);
        // Searching under parent also reaches views that were in it before this call, and a lookup
        // returns the first match in child order.
        return bind(parent);
    }

    @NonNull
    public static IncludeInputbarBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id first and then searches; a null result breaks out with id naming that
        // view. The order matters only for which id is reported: if both bt_send and vpMedia are
        // missing, the message names bt_send.
        missingId: {
            id = R.id.ControlsOne;
            View ControlsOne = ViewBindings.findChildViewById(rootView, id);
            if (ControlsOne == null) {
                break missingId;
            }

            id = R.id.bt_record;
            Button btRecord = ViewBindings.findChildViewById(rootView, id);
            if (btRecord == null) {
                break missingId;
            }

            id = R.id.bt_send;
            Button btSend = ViewBindings.findChildViewById(rootView, id);
            if (btSend == null) {
                break missingId;
            }

            id = R.id.bt_voice;
            ImageButton btVoice = ViewBindings.findChildViewById(rootView, id);
            if (btVoice == null) {
                break missingId;
            }

            id = R.id.etInput;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.facepanel;
            FacePanelView facepanel = ViewBindings.findChildViewById(rootView, id);
            if (facepanel == null) {
                break missingId;
            }

            id = R.id.inlcude_inputbar;
            RelativeLayout inlcudeInputbar = ViewBindings.findChildViewById(rootView, id);
            if (inlcudeInputbar == null) {
                break missingId;
            }

            id = R.id.ivEmoji;
            ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.ivMedia;
            ImageView ivMedia = ViewBindings.findChildViewById(rootView, id);
            if (ivMedia == null) {
                break missingId;
            }

            id = R.id.vpMedia;
            ViewPager vpMedia = ViewBindings.findChildViewById(rootView, id);
            if (vpMedia == null) {
                break missingId;
            }

            // Reached only after all ten lookups returned non-null views; they are passed in field
            // order.
            return new IncludeInputbarBinding(rootView, ControlsOne, btRecord, btSend, btVoice,
                    etInput, facepanel, inlcudeInputbar, ivEmoji, ivMedia, vpMedia);
        }
        // getResourceName gives the full package:type/entry name and throws
        // Resources.NotFoundException for an id these Resources do not know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
