/*
 * Binds the item_act_apply_group_by_cost layout, a RelativeLayout row with sixteen views below its
 * root: two plain Views, two LinearLayouts, two nested RelativeLayouts, a NetImageView and nine
 * TextViews. Control runs from the inflate overloads into bind. bind resolves the children one by
 * one in a fixed order and passes them all to the private constructor. No other path creates an
 * instance, so a binding always carries every view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * Code-based ViewBinding for R.layout.item_act_apply_group_by_cost
 */
public final class ItemActApplyGroupByCostBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; its static type matches the cast that bind applies to the root
     * view.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Declared as a plain View, so bind needs no cast for it and accepts any view class under
     * divider_view.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final LinearLayout llPayDetail;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final NetImageView nivAvatar;

    @NonNull
    public final RelativeLayout rlExpandInfo;

    @NonNull
    public final RelativeLayout rlTextSpace;

    @NonNull
    public final TextView tvCallPhone;

    @NonNull
    public final TextView tvEdit;

    @NonNull
    public final TextView tvExtra;

    @NonNull
    public final TextView tvHelpMan;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvNick;

    @NonNull
    public final TextView tvPayWay;

    @NonNull
    public final TextView tvSendMsg;

    @NonNull
    public final TextView tvTicke;

    @NonNull
    public final View vLine;

    /**
     * Private so that bind is the only caller. The argument order here must match the call at the
     * end of bind: several parameters share the type TextView, so a swapped pair would still
     * compile.
     */
    private ItemActApplyGroupByCostBinding(@NonNull RelativeLayout rootView,
            @NonNull View dividerView,
            @NonNull LinearLayout llPayDetail,
            @NonNull LinearLayout llUserInfo,
            @NonNull NetImageView nivAvatar,
            @NonNull RelativeLayout rlExpandInfo,
            @NonNull RelativeLayout rlTextSpace,
            @NonNull TextView tvCallPhone,
            @NonNull TextView tvEdit,
            @NonNull TextView tvExtra,
            @NonNull TextView tvHelpMan,
            @NonNull TextView tvMove,
            @NonNull TextView tvNick,
            @NonNull TextView tvPayWay,
            @NonNull TextView tvSendMsg,
            @NonNull TextView tvTicke,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.llPayDetail = llPayDetail;
        this.llUserInfo = llUserInfo;
        this.nivAvatar = nivAvatar;
        this.rlExpandInfo = rlExpandInfo;
        this.rlTextSpace = rlTextSpace;
        this.tvCallPhone = tvCallPhone;
        this.tvEdit = tvEdit;
        this.tvExtra = tvExtra;
        this.tvHelpMan = tvHelpMan;
        this.tvMove = tvMove;
        this.tvNick = tvNick;
        this.tvPayWay = tvPayWay;
        this.tvSendMsg = tvSendMsg;
        this.tvTicke = tvTicke;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemActApplyGroupByCostBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false). No parent is supplied, so no parent layout
        // params are generated for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActApplyGroupByCostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater generate layout params suited to it, while attachToRoot
        // stays false so the single addView below is the only place the row is attached.
        // attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_act_apply_group_by_cost, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemActApplyGroupByCostBinding bind(@NonNull View rootView) {
        // id tracks the ID of the lookup in progress. Example: if tv_edit is missing, the first
        // seven lookups succeed and id is R.id.tv_edit when the block breaks. The exception
        // message then carries the resource name of tv_edit, not of any later view that may also
        // be missing.
        int id;
        missingId: {
            id = R.id.divider_view;
            // findChildViewById returns null when nothing with this ID exists below the root. Each
            // such null breaks out to the single throw after the block.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.ll_pay_detail;
            // Casts like this one throw ClassCastException, not the missing-view error, when the
            // ID exists but belongs to a different view class.
            LinearLayout llPayDetail = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPayDetail == null) {
                break missingId;
            }
            id = R.id.ll_user_info;
            LinearLayout llUserInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }
            id = R.id.niv_avatar;
            NetImageView nivAvatar = (NetImageView) ViewBindings.findChildViewById(rootView, id);
            if (nivAvatar == null) {
                break missingId;
            }
            id = R.id.rl_expand_info;
            RelativeLayout rlExpandInfo = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlExpandInfo == null) {
                break missingId;
            }
            id = R.id.rl_text_space;
            RelativeLayout rlTextSpace = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rlTextSpace == null) {
                break missingId;
            }
            id = R.id.tv_call_phone;
            TextView tvCallPhone = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCallPhone == null) {
                break missingId;
            }
            id = R.id.tv_edit;
            TextView tvEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }
            id = R.id.tv_extra;
            TextView tvExtra = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }
            id = R.id.tv_help_man;
            TextView tvHelpMan = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHelpMan == null) {
                break missingId;
            }
            id = R.id.tv_move;
            TextView tvMove = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMove == null) {
                break missingId;
            }
            id = R.id.tv_nick;
            TextView tvNick = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }
            id = R.id.tv_pay_way;
            TextView tvPayWay = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPayWay == null) {
                break missingId;
            }
            id = R.id.tv_send_msg;
            TextView tvSendMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSendMsg == null) {
                break missingId;
            }
            id = R.id.tv_ticke;
            TextView tvTicke = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTicke == null) {
                break missingId;
            }
            id = R.id.v_line;
            // vLine, like dividerView, is kept as a plain View without a cast.
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }
            // Every local passed here has passed its null check, which is what lets all public
            // fields be declared @NonNull.
            return new ItemActApplyGroupByCostBinding((RelativeLayout) rootView, dividerView,
                    llPayDetail, llUserInfo, nivAvatar, rlExpandInfo, rlTextSpace, tvCallPhone,
                    tvEdit, tvExtra, tvHelpMan, tvMove, tvNick, tvPayWay, tvSendMsg, tvTicke,
                    vLine);
        }
        // getResourceName turns the numeric ID into its full resource name, so the message
        // identifies the view by name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
