/*
 * Holds typed references to the children of the item_team_manager_2 layout, so callers reach them
 * without repeated lookups. Callers get an instance from one of the two inflate methods, which
 * inflate the layout and pass its root to bind, or by calling bind directly on a root that is
 * already inflated. bind looks up each required child by id in a fixed order and constructs the
 * instance only when all seventeen are found; otherwise it throws with the resource name of the
 * first missing id. The private constructor only stores references, so every public field is set
 * once and never changes.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

public final class ItemTeamManager2Binding implements ViewBinding {
    /**
     * The layout's root, kept private and exposed through getRoot; bind stores the same object it
     * was given, cast to RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final LinearLayout llPayDetail;
    @NonNull
    public final LinearLayout llUserInfo;
    /**
     * Typed as FrameLayout; bind assigns its lookup result to this type, so if the layout's
     * element with this id is another class, the assignment fails with a ClassCastException.
     */
    @NonNull
    public final FrameLayout llUserInfoAndPayStatus;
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

    private ItemTeamManager2Binding(@NonNull RelativeLayout rootView, @NonNull View dividerView,
            @NonNull LinearLayout llPayDetail, @NonNull LinearLayout llUserInfo,
            @NonNull FrameLayout llUserInfoAndPayStatus, @NonNull NetImageView nivAvatar,
            @NonNull RelativeLayout rlExpandInfo, @NonNull RelativeLayout rlTextSpace,
            @NonNull TextView tvCallPhone, @NonNull TextView tvEdit, @NonNull TextView tvExtra,
            @NonNull TextView tvHelpMan, @NonNull TextView tvMove, @NonNull TextView tvNick,
            @NonNull TextView tvPayWay, @NonNull TextView tvSendMsg, @NonNull TextView tvTicke,
            @NonNull View vLine) {
        this.rootView = rootView;
        this.dividerView = dividerView;
        this.llPayDetail = llPayDetail;
        this.llUserInfo = llUserInfo;
        this.llUserInfoAndPayStatus = llUserInfoAndPayStatus;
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

    /**
     * Returns the RelativeLayout root, narrowing the ViewBinding return type so callers need no
     * cast.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and attaches nothing, so the root gets no container-based layout
     * params and the caller must add it to a container itself.
     */
    @NonNull
    public static ItemTeamManager2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws a NullPointerException.
     */
    @NonNull
    public static ItemTeamManager2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets LayoutInflater build the root's layout
        // params from parent, and leaves the actual attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.item_team_manager_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so a missing child id throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds every required id; the root itself must be a
     * RelativeLayout, or the cast at the return throws ClassCastException.
     */
    @NonNull
    public static ItemTeamManager2Binding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error message.
        int id;
        // Each lookup stores its id in id before the null check, and a break skips the return.
        // Example: if divider_view through tv_call_phone are found but tv_edit is absent, id holds
        // R.id.tv_edit at the break and the exception names that resource. Later ids such as
        // tv_extra are never checked, so only the first absent view in this order is reported.
        missingId: {
            id = R.id.divider_view;
            // findChildViewById searches the views below the root and returns null when none
            // carries the id.
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.ll_pay_detail;
            LinearLayout llPayDetail = ViewBindings.findChildViewById(rootView, id);
            if (llPayDetail == null) {
                break missingId;
            }

            id = R.id.ll_user_info;
            LinearLayout llUserInfo = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = R.id.ll_user_info_and_pay_status;
            FrameLayout llUserInfoAndPayStatus = ViewBindings.findChildViewById(rootView, id);
            if (llUserInfoAndPayStatus == null) {
                break missingId;
            }

            id = R.id.niv_avatar;
            NetImageView nivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (nivAvatar == null) {
                break missingId;
            }

            id = R.id.rl_expand_info;
            RelativeLayout rlExpandInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlExpandInfo == null) {
                break missingId;
            }

            id = R.id.rl_text_space;
            RelativeLayout rlTextSpace = ViewBindings.findChildViewById(rootView, id);
            if (rlTextSpace == null) {
                break missingId;
            }

            id = R.id.tv_call_phone;
            TextView tvCallPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvCallPhone == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            TextView tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
                break missingId;
            }

            id = R.id.tv_extra;
            TextView tvExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvExtra == null) {
                break missingId;
            }

            id = R.id.tv_help_man;
            TextView tvHelpMan = ViewBindings.findChildViewById(rootView, id);
            if (tvHelpMan == null) {
                break missingId;
            }

            id = R.id.tv_move;
            TextView tvMove = ViewBindings.findChildViewById(rootView, id);
            if (tvMove == null) {
                break missingId;
            }

            id = R.id.tv_nick;
            TextView tvNick = ViewBindings.findChildViewById(rootView, id);
            if (tvNick == null) {
                break missingId;
            }

            id = R.id.tv_pay_way;
            TextView tvPayWay = ViewBindings.findChildViewById(rootView, id);
            if (tvPayWay == null) {
                break missingId;
            }

            id = R.id.tv_send_msg;
            TextView tvSendMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvSendMsg == null) {
                break missingId;
            }

            id = R.id.tv_ticke;
            TextView tvTicke = ViewBindings.findChildViewById(rootView, id);
            if (tvTicke == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = ViewBindings.findChildViewById(rootView, id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups succeeded, so every argument is non-null;
            // argument order must match the constructor's parameter order.
            return new ItemTeamManager2Binding((RelativeLayout) rootView, dividerView, llPayDetail,
                    llUserInfo, llUserInfoAndPayStatus, nivAvatar, rlExpandInfo, rlTextSpace,
                    tvCallPhone, tvEdit, tvExtra, tvHelpMan, tvMove, tvNick, tvPayWay, tvSendMsg,
                    tvTicke, vLine);
        }
        // Turns the numeric id into its resource name, so the message identifies the missing view
        // by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
