/*
 * Binds the activity_cost_refund layout: a LinearLayout root holding an ImmersiveActionBar, a
 * RadioGroup, three RadioButtons, a LinearLayout row and a TextView. inflate builds the tree and
 * hands its root to bind. bind resolves seven children by ID, throws NullPointerException naming
 * the first one missing, and then casts the root. Because the constructor is private and only bind
 * calls it, every public field of a returned binding is non-null.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

public final class ActivityCostRefundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each RadioButton is held as its own field, separate from selectionRefund, so a caller can
     * read or set one choice directly.
     */
    @NonNull
    public final RadioButton choiceAssignTime;

    @NonNull
    public final RadioButton choiceBeforeStart;

    @NonNull
    public final RadioButton choiceNoRefund;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    @NonNull
    public final LinearLayout itemRefundTime;

    /**
     * selectionRefund is looked up like any other child; whether the three buttons belong to it is
     * decided by the layout, not by this class.
     */
    @NonNull
    public final RadioGroup selectionRefund;

    @NonNull
    public final TextView textRefundTime;

    /**
     * Parameter order follows the alphabetical order of the IDs used in bind; the final call must
     * pass the views in exactly this sequence, since the three RadioButtons share a type, as do
     * rootView and itemRefundTime, and a swap would still compile.
     */
    private ActivityCostRefundBinding(@NonNull LinearLayout rootView,
                                      @NonNull RadioButton choiceAssignTime,
                                      @NonNull RadioButton choiceBeforeStart,
                                      @NonNull RadioButton choiceNoRefund,
                                      @NonNull ImmersiveActionBar immersiveActionBar,
                                      @NonNull LinearLayout itemRefundTime,
                                      @NonNull RadioGroup selectionRefund,
                                      @NonNull TextView textRefundTime) {
        this.rootView = rootView;
        this.choiceAssignTime = choiceAssignTime;
        this.choiceBeforeStart = choiceBeforeStart;
        this.choiceNoRefund = choiceNoRefund;
        this.immersiveActionBar = immersiveActionBar;
        this.itemRefundTime = itemRefundTime;
        this.selectionRefund = selectionRefund;
        this.textRefundTime = textRefundTime;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCostRefundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCostRefundBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // parent supplies layout params only; when attachToParent is true the inflated view is
        // added afterward, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_cost_refund, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCostRefundBinding bind(@NonNull View view) {
        // Checks run in the order choice_assign_time, choice_before_start, choice_no_refund,
        // immersiveActionBar, item_refund_time, selection_refund, text_refund_time; with
        // choice_no_refund and text_refund_time both absent, the message names choice_no_refund.
        int id = R.id.choice_assign_time;
        RadioButton choiceAssignTime = ViewBindings.findChildViewById(view, id);
        if (choiceAssignTime == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.choice_before_start;
        RadioButton choiceBeforeStart = ViewBindings.findChildViewById(view, id);
        if (choiceBeforeStart == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.choice_no_refund;
        RadioButton choiceNoRefund = ViewBindings.findChildViewById(view, id);
        if (choiceNoRefund == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.immersiveActionBar;
        ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(view, id);
        if (immersiveActionBar == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.item_refund_time;
        LinearLayout itemRefundTime = ViewBindings.findChildViewById(view, id);
        if (itemRefundTime == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.selection_refund;
        RadioGroup selectionRefund = ViewBindings.findChildViewById(view, id);
        if (selectionRefund == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        id = R.id.text_refund_time;
        TextView textRefundTime = ViewBindings.findChildViewById(view, id);
        if (textRefundTime == null) {
            String missing = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: " + missing);
        }
        // The LinearLayout cast happens only after all seven lookups succeed, so a wrong root type
        // surfaces as ClassCastException last.
        return new ActivityCostRefundBinding((LinearLayout) view, choiceAssignTime, choiceBeforeStart, choiceNoRefund, immersiveActionBar, itemRefundTime, selectionRefund, textRefundTime);
    }
}
