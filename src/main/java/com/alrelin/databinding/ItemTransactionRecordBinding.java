/*
 * Binds the item_transaction_record layout to six TextViews and one nested binding for the
 * divide_line child, under a RelativeLayout root. Callers use either inflate overload or bind.
 * bind checks each id in order and wraps the divide_line view with IncludeContactLineBinding.bind
 * before it goes on. It throws, naming the first id it cannot find, instead of returning a partial
 * object.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;

public final class ItemTransactionRecordBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    /**
     * Holds a binding object rather than a View: bind finds the divide_line child by id, passes it
     * to IncludeContactLineBinding.bind and stores the result here.
     */
    @NonNull
    public final IncludeContactLineBinding divideLine;
    @NonNull
    public final TextView itemBalance;
    @NonNull
    public final TextView itemChannel;
    @NonNull
    public final TextView itemDateTime;
    @NonNull
    public final TextView itemMoneyNum;
    @NonNull
    public final TextView itemTextContext;
    @NonNull
    public final TextView itemTitle;

    private ItemTransactionRecordBinding(@NonNull RelativeLayout rootView,
            @NonNull IncludeContactLineBinding divideLine, @NonNull TextView itemBalance,
            @NonNull TextView itemChannel, @NonNull TextView itemDateTime,
            @NonNull TextView itemMoneyNum, @NonNull TextView itemTextContext,
            @NonNull TextView itemTitle) {
        this.rootView = rootView;
        this.divideLine = divideLine;
        this.itemBalance = itemBalance;
        this.itemChannel = itemChannel;
        this.itemDateTime = itemDateTime;
        this.itemMoneyNum = itemMoneyNum;
        this.itemTextContext = itemTextContext;
        this.itemTitle = itemTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTransactionRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTransactionRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies the root's layout params; the attach happens below only when requested,
        // and then parent must be non-null.
        View root = inflater.inflate(R.layout.item_transaction_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTransactionRecordBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Example: if divide_line is found but item_channel is absent, id is R.id.item_channel at
        // the break, and item_dateTime onward are never looked up.
        missingId: {
            id = R.id.divide_line;
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }
            // The nested bind runs before item_balance is checked, so any failure inside it
            // surfaces before the rest of this layout's ids are looked up.
            IncludeContactLineBinding binding_divideLine = IncludeContactLineBinding.bind(divideLine);

            id = R.id.item_balance;
            TextView itemBalance = ViewBindings.findChildViewById(rootView, id);
            if (itemBalance == null) {
                break missingId;
            }

            id = R.id.item_channel;
            TextView itemChannel = ViewBindings.findChildViewById(rootView, id);
            if (itemChannel == null) {
                break missingId;
            }

            id = R.id.item_dateTime;
            TextView itemDateTime = ViewBindings.findChildViewById(rootView, id);
            if (itemDateTime == null) {
                break missingId;
            }

            id = R.id.item_moneyNum;
            TextView itemMoneyNum = ViewBindings.findChildViewById(rootView, id);
            if (itemMoneyNum == null) {
                break missingId;
            }

            id = R.id.item_textContext;
            TextView itemTextContext = ViewBindings.findChildViewById(rootView, id);
            if (itemTextContext == null) {
                break missingId;
            }

            id = R.id.item_title;
            TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            // Passes the nested binding, not the raw divide_line view, so callers get the
            // IncludeContactLineBinding instance through divideLine.
            return new ItemTransactionRecordBinding((RelativeLayout) rootView, binding_divideLine,
                    itemBalance, itemChannel, itemDateTime, itemMoneyNum, itemTextContext,
                    itemTitle);
        }
        // Reached only through a break, with id holding the first id that had no view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
