/*
 * Wraps the view tree of the dialog_recordvoice layout so callers reach its message text, record
 * icon and chronometer through typed fields instead of repeated lookups. Both inflate overloads
 * build the tree and hand it to bind. bind checks every required child and either returns a fully
 * populated instance or throws. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

/**
 * Generated binding for layout_id dialog_recordvoice.
 */
public final class DialogRecordvoiceBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final RelativeLayout dialogLayoutRoot;
    public final TextView msgTextView;
    public final ImageView recordIcon;
    public final Chronometer timer;

    private DialogRecordvoiceBinding(RelativeLayout rootView, RelativeLayout dialogLayoutRoot, TextView msgTextView, ImageView recordIcon, Chronometer timer) {
        this.rootView = rootView;
        this.dialogLayoutRoot = dialogLayoutRoot;
        this.msgTextView = msgTextView;
        this.recordIcon = recordIcon;
        this.timer = timer;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static DialogRecordvoiceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogRecordvoiceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and parent is passed only so the root's
        // layout params are resolved against it; addView attaches it afterwards, so parent must be
        // non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.dialog_recordvoice, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static DialogRecordvoiceBinding bind(View rootView) {
        // Casting before any lookup makes a root of another type fail with ClassCastException
        // before any child is searched. The cast root is reused as dialogLayoutRoot because
        // findChildViewById searches only below the root.
        RelativeLayout rootView_ = (RelativeLayout) rootView;
        int id;
        {
            id = R.id.msgTextView;
            TextView msgTextView = ViewBindings.findChildViewById(rootView, id);
            if (msgTextView != null) {
                id = R.id.record_icon;
                ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
                if (recordIcon != null) {
                    id = R.id.timer;
                    Chronometer timer = ViewBindings.findChildViewById(rootView, id);
                    if (timer != null) {
                        return new DialogRecordvoiceBinding(rootView_, rootView_, msgTextView, recordIcon, timer);
                    }
                }
            }
        }

        // id still holds the last lookup tried, so the message names the first missing view; e.g.
        // with the icon present but timer absent, it ends in timer's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
