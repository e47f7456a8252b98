/*
 * Gives typed access to the views of the fragment_me_tab layout, whose root is a ScrollView. Both
 * inflate overloads inflate that layout and hand its root to bind. bind looks up each required
 * child by id in a fixed order and passes them all to the private constructor, and the resulting
 * object keeps the root and every child as final fields. If a child is absent, bind turns its id
 * into the resource name and throws a NullPointerException, so it never returns a partly filled
 * binding. The constructor is private, so outside code can only get an instance through inflate or
 * bind.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.NetImageView;

/**
 * 我的 底部tab
 */
public final class FragmentMeTabBinding implements ViewBinding {
    /**
     * Outermost view of the inflated tree, handed out by getRoot; bind fills it with the given
     * root view cast to ScrollView.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Refers to the same ScrollView instance as rootView, because bind passes the one root view
     * twice, once as scrollView and once cast again as rootView.
     */
    @NonNull
    public final ScrollView AppWidget;

    /**
     * Each public field from here on holds a view that bind found under the root by its layout id.
     * bind throws before calling the constructor if any lookup comes back null, so none of these
     * fields is null on a constructed binding.
     */
    @NonNull
    public final TextView facenewtag;

    @NonNull
    public final FrameLayout flMyMedal;

    @NonNull
    public final LinearLayout llExtraItem;

    /**
     * Typed as the app's NetImageView widget, so the view under nei_newFace must be of that class;
     * any other class makes the assignment in bind fail with a ClassCastException.
     */
    @NonNull
    public final NetImageView neiNewFace;

    @NonNull
    public final TextView newRecord;

    @NonNull
    public final LinearLayout recordContent;

    @NonNull
    public final RelativeLayout rlBestRecord;

    /**
     * Typed LinearLayout, like llExtraItem and recordContent, while the other rl fields are
     * RelativeLayout. If the layout changes the view class under rl_content, this field, the
     * constructor parameter and the local in bind must change together.
     */
    @NonNull
    public final LinearLayout rlContent;

    @NonNull
    public final RelativeLayout rlFaceshop;

    @NonNull
    public final RelativeLayout rlManager;

    @NonNull
    public final RelativeLayout rlMerge;

    @NonNull
    public final RelativeLayout rlMyCollection;

    @NonNull
    public final RelativeLayout rlMyContacts;

    @NonNull
    public final RelativeLayout rlMyWallet;

    @NonNull
    public final RelativeLayout rlSetting;

    @NonNull
    public final RelativeLayout rlWarning;

    @NonNull
    public final TextView tvBestRecord;

    @NonNull
    public final TextView tvBestRecordReddot;

    @NonNull
    public final TextView tvFaceshop;

    @NonNull
    public final TextView tvInviteFriend;

    @NonNull
    public final TextView tvManager;

    @NonNull
    public final TextView tvMerge;

    @NonNull
    public final TextView tvMergeTip;

    @NonNull
    public final TextView tvMetabVersionTag;

    @NonNull
    public final TextView tvMineQrcode;

    @NonNull
    public final TextView tvMyCollection;

    @NonNull
    public final TextView tvMyCollectionMsg;

    @NonNull
    public final TextView tvMyContacts;

    @NonNull
    public final TextView tvMyContactsMsg;

    @NonNull
    public final TextView tvMyWallet;

    @NonNull
    public final TextView tvMyWalletMsg;

    @NonNull
    public final TextView tvRecordMsg;

    @NonNull
    public final TextView tvRecordTime;

    @NonNull
    public final TextView tvScanQrcode;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvWalletReddot;

    @NonNull
    public final TextView tvWarning;

    @NonNull
    public final TextView tvWarningStatus;

    /**
     * Typed as plain View, so any view class under the id view3 binds without a cast failure; only
     * its absence can stop bind.
     */
    @NonNull
    public final View view3;

    /**
     * Stores every argument without checks; only bind calls it, and only after all lookups
     * succeeded. The parameter order must match the argument list at the end of bind. Many
     * neighbouring parameters share the type TextView or RelativeLayout, so swapping two of them
     * would still compile and silently bind the wrong views.
     */
    private FragmentMeTabBinding(@NonNull ScrollView rootView, @NonNull ScrollView scrollView,
                                 @NonNull TextView facenewtag, @NonNull FrameLayout flMyMedal, @NonNull LinearLayout llExtraItem,
                                 @NonNull NetImageView neiNewFace, @NonNull TextView newRecord, @NonNull LinearLayout recordContent,
                                 @NonNull RelativeLayout rlBestRecord, @NonNull LinearLayout rlContent, @NonNull RelativeLayout rlFaceshop,
                                 @NonNull RelativeLayout rlManager, @NonNull RelativeLayout rlMerge,
                                 @NonNull RelativeLayout rlMyCollection, @NonNull RelativeLayout rlMyContacts,
                                 @NonNull RelativeLayout rlMyWallet, @NonNull RelativeLayout rlSetting,
                                 @NonNull RelativeLayout rlWarning, @NonNull TextView tvBestRecord,
                                 @NonNull TextView tvBestRecordReddot, @NonNull TextView tvFaceshop,
                                 @NonNull TextView tvInviteFriend, @NonNull TextView tvManager, @NonNull TextView tvMerge,
                                 @NonNull TextView tvMergeTip, @NonNull TextView tvMetabVersionTag,
                                 @NonNull TextView tvMineQrcode, @NonNull TextView tvMyCollection,
                                 @NonNull TextView tvMyCollectionMsg, @NonNull TextView tvMyContacts,
                                 @NonNull TextView tvMyContactsMsg, @NonNull TextView tvMyWallet,
                                 @NonNull TextView tvMyWalletMsg, @NonNull TextView tvRecordMsg,
                                 @NonNull TextView tvRecordTime, @NonNull TextView tvScanQrcode,
                                 @NonNull TextView tvSetting, @NonNull TextView tvWalletReddot,
                                 @NonNull TextView tvWarning, @NonNull TextView tvWarningStatus, @NonNull View view3) {
        this.rootView = rootView;
        // The scrollView parameter is stored in AppWidget; the field and parameter names differ,
        // but the value is the root itself.
        this.AppWidget = scrollView;
        this.facenewtag = facenewtag;
        this.flMyMedal = flMyMedal;
        this.llExtraItem = llExtraItem;
        this.neiNewFace = neiNewFace;
        this.newRecord = newRecord;
        this.recordContent = recordContent;
        this.rlBestRecord = rlBestRecord;
        this.rlContent = rlContent;
        this.rlFaceshop = rlFaceshop;
        this.rlManager = rlManager;
        this.rlMerge = rlMerge;
        this.rlMyCollection = rlMyCollection;
        this.rlMyContacts = rlMyContacts;
        this.rlMyWallet = rlMyWallet;
        this.rlSetting = rlSetting;
        this.rlWarning = rlWarning;
        this.tvBestRecord = tvBestRecord;
        this.tvBestRecordReddot = tvBestRecordReddot;
        this.tvFaceshop = tvFaceshop;
        this.tvInviteFriend = tvInviteFriend;
        this.tvManager = tvManager;
        this.tvMerge = tvMerge;
        this.tvMergeTip = tvMergeTip;
        this.tvMetabVersionTag = tvMetabVersionTag;
        this.tvMineQrcode = tvMineQrcode;
        this.tvMyCollection = tvMyCollection;
        this.tvMyCollectionMsg = tvMyCollectionMsg;
        this.tvMyContacts = tvMyContacts;
        this.tvMyContactsMsg = tvMyContactsMsg;
        this.tvMyWallet = tvMyWallet;
        this.tvMyWalletMsg = tvMyWalletMsg;
        this.tvRecordMsg = tvRecordMsg;
        this.tvRecordTime = tvRecordTime;
        this.tvScanQrcode = tvScanQrcode;
        this.tvSetting = tvSetting;
        this.tvWalletReddot = tvWalletReddot;
        this.tvWarning = tvWarning;
        this.tvWarningStatus = tvWarningStatus;
        this.view3 = view3;
    }

    /**
     * Satisfies ViewBinding by returning the layout's outermost view, typed as ScrollView rather
     * than plain View.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * With no parent, LayoutInflater has no container from which to build layout params for the
     * root, and the root stays detached from any view tree.
     */
    @NonNull
    public static FragmentMeTabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always inflates with attachToRoot false and attaches by hand afterwards. This way the view
     * that LayoutInflater returns is the layout's own root, which bind needs; with true it would
     * return the parent instead. A non-null parent still supplies layout params for the root.
     */
    @NonNull
    public static FragmentMeTabBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_me_tab, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the root has been added, so a missing child still throws even though
        // parent already holds the new root.
        return bind(root);
    }

    @NonNull
    public static FragmentMeTabBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup. A root of another class therefore fails with a
        // ClassCastException rather than with the missing-view message.
        ScrollView scrollView = (ScrollView) rootView;

        // Declared outside the labeled block so that, after a break, it still holds the id whose
        // lookup returned null; the code after the block builds the error message from it.
        int id;
        // Each step sets id first, then looks the view up and breaks on null. The order therefore
        // decides which id is reported when several are absent: with both tv_merge and view3
        // missing, only tv_merge is named, and view3 is never looked up.
        missingId: {
            id = R.id.facenewtag;
            // findChildViewById searches the views below rootView for the id. Its generic result
            // is assigned to the declared type, so a view of another class under that id throws a
            // ClassCastException here instead of the missing-view error.
            TextView facenewtag = ViewBindings.findChildViewById(rootView, id);
            if (facenewtag == null) {
                break missingId;
            }

            id = R.id.fl_my_medal;
            FrameLayout flMyMedal = ViewBindings.findChildViewById(rootView, id);
            if (flMyMedal == null) {
                break missingId;
            }

            id = R.id.ll_extra_item;
            LinearLayout llExtraItem = ViewBindings.findChildViewById(rootView, id);
            if (llExtraItem == null) {
                break missingId;
            }

            id = R.id.nei_newFace;
            NetImageView neiNewFace = ViewBindings.findChildViewById(rootView, id);
            if (neiNewFace == null) {
                break missingId;
            }

            id = R.id.new_record;
            TextView newRecord = ViewBindings.findChildViewById(rootView, id);
            if (newRecord == null) {
                break missingId;
            }

            id = R.id.record_content;
            LinearLayout recordContent = ViewBindings.findChildViewById(rootView, id);
            if (recordContent == null) {
                break missingId;
            }

            id = R.id.rl_best_record;
            RelativeLayout rlBestRecord = ViewBindings.findChildViewById(rootView, id);
            if (rlBestRecord == null) {
                break missingId;
            }

            // Looked up as LinearLayout, the same type as the rlContent field; a RelativeLayout
            // under this id would throw here on assignment.
            id = R.id.rl_content;
            LinearLayout rlContent = ViewBindings.findChildViewById(rootView, id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.rl_faceshop;
            RelativeLayout rlFaceshop = ViewBindings.findChildViewById(rootView, id);
            if (rlFaceshop == null) {
                break missingId;
            }

            id = R.id.rl_manager;
            RelativeLayout rlManager = ViewBindings.findChildViewById(rootView, id);
            if (rlManager == null) {
                break missingId;
            }

            id = R.id.rl_merge;
            RelativeLayout rlMerge = ViewBindings.findChildViewById(rootView, id);
            if (rlMerge == null) {
                break missingId;
            }

            id = R.id.rl_my_collection;
            RelativeLayout rlMyCollection = ViewBindings.findChildViewById(rootView, id);
            if (rlMyCollection == null) {
                break missingId;
            }

            id = R.id.rl_my_contacts;
            RelativeLayout rlMyContacts = ViewBindings.findChildViewById(rootView, id);
            if (rlMyContacts == null) {
                break missingId;
            }

            id = R.id.rl_my_wallet;
            RelativeLayout rlMyWallet = ViewBindings.findChildViewById(rootView, id);
            if (rlMyWallet == null) {
                break missingId;
            }

            id = R.id.rl_setting;
            RelativeLayout rlSetting = ViewBindings.findChildViewById(rootView, id);
            if (rlSetting == null) {
                break missingId;
            }

            id = R.id.rl_warning;
            RelativeLayout rlWarning = ViewBindings.findChildViewById(rootView, id);
            if (rlWarning == null) {
                break missingId;
            }

            id = R.id.tv_best_record;
            TextView tvBestRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvBestRecord == null) {
                break missingId;
            }

            id = R.id.tv_best_record_reddot;
            TextView tvBestRecordReddot = ViewBindings.findChildViewById(rootView, id);
            if (tvBestRecordReddot == null) {
                break missingId;
            }

            id = R.id.tv_faceshop;
            TextView tvFaceshop = ViewBindings.findChildViewById(rootView, id);
            if (tvFaceshop == null) {
                break missingId;
            }

            id = R.id.tv_invite_friend;
            TextView tvInviteFriend = ViewBindings.findChildViewById(rootView, id);
            if (tvInviteFriend == null) {
                break missingId;
            }

            id = R.id.tv_manager;
            TextView tvManager = ViewBindings.findChildViewById(rootView, id);
            if (tvManager == null) {
                break missingId;
            }

            id = R.id.tv_merge;
            TextView tvMerge = ViewBindings.findChildViewById(rootView, id);
            if (tvMerge == null) {
                break missingId;
            }

            id = R.id.tv_merge_tip;
            TextView tvMergeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvMergeTip == null) {
                break missingId;
            }

            id = R.id.tv_metab_VersionTag;
            TextView tvMetabVersionTag = ViewBindings.findChildViewById(rootView, id);
            if (tvMetabVersionTag == null) {
                break missingId;
            }

            id = R.id.tv_mine_qrcode;
            TextView tvMineQrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvMineQrcode == null) {
                break missingId;
            }

            id = R.id.tv_my_collection;
            TextView tvMyCollection = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCollection == null) {
                break missingId;
            }

            id = R.id.tv_my_collection_msg;
            TextView tvMyCollectionMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMyCollectionMsg == null) {
                break missingId;
            }

            id = R.id.tv_my_contacts;
            TextView tvMyContacts = ViewBindings.findChildViewById(rootView, id);
            if (tvMyContacts == null) {
                break missingId;
            }

            id = R.id.tv_my_contacts_msg;
            TextView tvMyContactsMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMyContactsMsg == null) {
                break missingId;
            }

            id = R.id.tv_my_wallet;
            TextView tvMyWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWallet == null) {
                break missingId;
            }

            id = R.id.tv_my_wallet_msg;
            TextView tvMyWalletMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMyWalletMsg == null) {
                break missingId;
            }

            id = R.id.tv_record_msg;
            TextView tvRecordMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordMsg == null) {
                break missingId;
            }

            id = R.id.tv_record_time;
            TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
            if (tvRecordTime == null) {
                break missingId;
            }

            id = R.id.tv_scan_qrcode;
            TextView tvScanQrcode = ViewBindings.findChildViewById(rootView, id);
            if (tvScanQrcode == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tv_wallet_reddot;
            TextView tvWalletReddot = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletReddot == null) {
                break missingId;
            }

            id = R.id.tv_warning;
            TextView tvWarning = ViewBindings.findChildViewById(rootView, id);
            if (tvWarning == null) {
                break missingId;
            }

            id = R.id.tv_warning_status;
            TextView tvWarningStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvWarningStatus == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below proves every earlier id was
            // found with the expected type.
            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when no lookup broke out of the block. rootView is cast again here,
            // which yields the same object already held in scrollView.
            return new FragmentMeTabBinding((ScrollView) rootView, scrollView, facenewtag, flMyMedal,
                    llExtraItem, neiNewFace, newRecord, recordContent, rlBestRecord, rlContent,
                    rlFaceshop, rlManager, rlMerge, rlMyCollection, rlMyContacts, rlMyWallet, rlSetting,
                    rlWarning, tvBestRecord, tvBestRecordReddot, tvFaceshop, tvInviteFriend, tvManager,
                    tvMerge, tvMergeTip, tvMetabVersionTag, tvMineQrcode, tvMyCollection,
                    tvMyCollectionMsg, tvMyContacts, tvMyContactsMsg, tvMyWallet, tvMyWalletMsg,
                    tvRecordMsg, tvRecordTime, tvScanQrcode, tvSetting, tvWalletReddot, tvWarning,
                    tvWarningStatus, view3);
        }
        // Turns the id into its full resource name, for example com.alrelin:id/fl_my_medal, for
        // the error message.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in lookup order appears in the message, because the block was
        // left at that point and later ids were never checked.
        throw new NullPointerException("Missing required view with ID: " + missingId);
    }
}
