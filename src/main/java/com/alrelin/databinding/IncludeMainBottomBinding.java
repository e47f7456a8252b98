/*
 * Binds the include_main_bottom layout by inflating its views straight into a caller-supplied
 * parent and then resolving twelve of them under it: four MixedTextDrawViews, four ImageViews and
 * four plain Views. The parent becomes the root that getRoot returns. bind checks the ids one by
 * one and builds the instance only when all twelve are found; otherwise it throws, naming the
 * first id it could not find.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.MixedTextDrawView;

import java.util.Objects;

public final class IncludeMainBottomBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView chatMsgTip;

    /**
     * discoverFlag, like the other Flag fields, is typed View, so no widget-specific methods are
     * available without a cast.
     */
    @NonNull
    public final View discoverFlag;

    @NonNull
    public final ImageView discoverMsgTip;

    @NonNull
    public final View homeFlag;

    @NonNull
    public final ImageView homeMsgTip;

    @NonNull
    public final MixedTextDrawView mainMixedClub;

    @NonNull
    public final MixedTextDrawView mainMixedDiscover;

    @NonNull
    public final MixedTextDrawView mainMixedMe;

    @NonNull
    public final MixedTextDrawView mainMixedMsg;

    @NonNull
    public final View meFlag;

    @NonNull
    public final ImageView meMsgTip;

    @NonNull
    public final View msgFlag;

    private IncludeMainBottomBinding(@NonNull View rootView, @NonNull ImageView chatMsgTip,
            @NonNull View discoverFlag, @NonNull ImageView discoverMsgTip, @NonNull View homeFlag,
            @NonNull ImageView homeMsgTip, @NonNull MixedTextDrawView mainMixedClub,
            @NonNull MixedTextDrawView mainMixedDiscover, @NonNull MixedTextDrawView mainMixedMe,
            @NonNull MixedTextDrawView mainMixedMsg, @NonNull View meFlag,
            @NonNull ImageView meMsgTip, @NonNull View msgFlag) {
        this.rootView = rootView;
        this.chatMsgTip = chatMsgTip;
        this.discoverFlag = discoverFlag;
        this.discoverMsgTip = discoverMsgTip;
        this.homeFlag = homeFlag;
        this.homeMsgTip = homeMsgTip;
        this.mainMixedClub = mainMixedClub;
        this.mainMixedDiscover = mainMixedDiscover;
        this.mainMixedMe = mainMixedMe;
        this.mainMixedMsg = mainMixedMsg;
        this.meFlag = meFlag;
        this.meMsgTip = meMsgTip;
        this.msgFlag = msgFlag;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeMainBottomBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // parent is also the returned root, so a null one is refused before inflating.
        Objects.requireNonNull(parent, "parent");
        // The inflater attaches the layout's views to parent because a non-null root is given
        // without an attach flag.
        inflater.inflate(R.layout.include_main_bottom, parent);
        // Binding against parent means an earlier child of parent carrying one of these twelve ids
        // can be found first.
        return bind(parent);
    }

    @NonNull
    public static IncludeMainBottomBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The twelve lookups run in alphabetical order of their id names and stop at the first
        // null, leaving id on that view. For example, with homeFlag and meFlag both missing,
        // checking stops at homeFlag, the fourth lookup, and the message names homeFlag.
        missingId: {
            id = R.id.chatMsgTip;
            ImageView chatMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (chatMsgTip == null) {
                break missingId;
            }

            id = R.id.discoverFlag;
            View discoverFlag = ViewBindings.findChildViewById(rootView, id);
            if (discoverFlag == null) {
                break missingId;
            }

            id = R.id.discoverMsgTip;
            ImageView discoverMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (discoverMsgTip == null) {
                break missingId;
            }

            id = R.id.homeFlag;
            View homeFlag = ViewBindings.findChildViewById(rootView, id);
            if (homeFlag == null) {
                break missingId;
            }

            id = R.id.homeMsgTip;
            ImageView homeMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (homeMsgTip == null) {
                break missingId;
            }

            // The four MixedTextDrawView lookups come next; a failure here is reported only after
            // the five earlier ids were all found.
            id = R.id.main_mixed_club;
            MixedTextDrawView mainMixedClub = ViewBindings.findChildViewById(rootView, id);
            if (mainMixedClub == null) {
                break missingId;
            }

            id = R.id.main_mixed_discover;
            MixedTextDrawView mainMixedDiscover = ViewBindings.findChildViewById(rootView, id);
            if (mainMixedDiscover == null) {
                break missingId;
            }

            id = R.id.main_mixed_me;
            MixedTextDrawView mainMixedMe = ViewBindings.findChildViewById(rootView, id);
            if (mainMixedMe == null) {
                break missingId;
            }

            id = R.id.main_mixed_msg;
            MixedTextDrawView mainMixedMsg = ViewBindings.findChildViewById(rootView, id);
            if (mainMixedMsg == null) {
                break missingId;
            }

            id = R.id.meFlag;
            View meFlag = ViewBindings.findChildViewById(rootView, id);
            if (meFlag == null) {
                break missingId;
            }

            id = R.id.meMsgTip;
            ImageView meMsgTip = ViewBindings.findChildViewById(rootView, id);
            if (meMsgTip == null) {
                break missingId;
            }

            id = R.id.msgFlag;
            View msgFlag = ViewBindings.findChildViewById(rootView, id);
            if (msgFlag == null) {
                break missingId;
            }

            // Argument order matches the constructor's parameter list, which follows the same
            // alphabetical order as the lookups; swapping two arguments of the same type would
            // still compile but bind the wrong views.
            return new IncludeMainBottomBinding(rootView, chatMsgTip, discoverFlag, discoverMsgTip,
                    homeFlag, homeMsgTip, mainMixedClub, mainMixedDiscover, mainMixedMe,
                    mainMixedMsg, meFlag, meMsgTip, msgFlag);
        }
        // Produces a full package:type/entry name for the message; getResourceName throws
        // Resources.NotFoundException if the id is unknown to these Resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
