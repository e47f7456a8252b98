/*
 * Binds the item_act_apply_group_user_list layout, which uses the same sixteen child IDs and view
 * classes as ItemActApplyGroupByCostBinding, under a RelativeLayout root. A caller obtains an
 * instance only through inflate or bind. inflate creates the tree and delegates to bind. bind
 * walks the IDs from divider_view to v_line and stops at the first absent one; otherwise it stores
 * every view in a public final field.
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
 * Code-based ViewBinding for R.layout.item_act_apply_group_user_list
 */
public final class ItemActApplyGroupUserListBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, the class that bind casts the supplied root to; getRoot returns it
     * unchanged.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Holds whatever view carries divider_view; no narrower type is required.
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

    /**
     * A plain View like dividerView; bind stores it without casting.
     */
    @NonNull
    public final View vLine;

    /**
     * Only bind constructs instances, after checking every argument for null. Parameters follow
     * the alphabetical field order, and since nine of them are TextViews the compiler cannot catch
     * a misordered call.
     */
    private ItemActApplyGroupUserListBinding(@NonNull RelativeLayout rootView,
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
    public static ItemActApplyGroupUserListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so the returned root has no layout params from a
        // container until one adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemActApplyGroupUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. The view is then added
        // once, by addView below, rather than by the inflater as well. parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.item_act_apply_group_user_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing child throws only once the row is already
        // in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemActApplyGroupUserListBinding bind(@NonNull View rootView) {
        // The labeled block acts as a single exit for all sixteen failure checks, and id always
        // names the lookup that failed. If both tv_move and tv_nick are absent, the break happens
        // at tv_move because it is looked up first, and only tv_move is reported.
        int id;
        missingId: {
            id = R.id.divider_view;
            // A null result here means no view under the root has this ID.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.ll_pay_detail;
            // If the ID exists on a view of another class, this cast fails with ClassCastException
            // before the null check is reached.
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
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }
            // Reached only after all sixteen lookups succeeded; the root cast requires the
            // layout's top element to be a RelativeLayout.
            return new ItemActApplyGroupUserListBinding((RelativeLayout) rootView, dividerView,
                    llPayDetail, llUserInfo, nivAvatar, rlExpandInfo, rlTextSpace, tvCallPhone,
                    tvEdit, tvExtra, tvHelpMan, tvMove, tvNick, tvPayWay, tvSendMsg, tvTicke,
                    vLine);
        }
        // Converts the numeric id into its resource name, so the message points at the missing
        // view by name.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
