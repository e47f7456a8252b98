/*
 * Gives typed access to the views of the club manager activity's layout, with every one checked
 * for presence. A caller gets an instance through inflate, which inflates
 * R.layout.activity_club_manager and passes its root to bind, or calls bind directly on a view
 * that is already inflated. bind looks up each child by id in a fixed order and, once all are
 * found, hands them to the private constructor, which stores them in final fields. If a lookup
 * fails, no instance is built and a NullPointerException naming the first missing id is thrown.
 * The included divider row is exposed as its own nested binding rather than as a plain view.
 */
package com.alrelin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrelin.R;
import com.alrelin.widget.GridViewNotScroll;
import com.alrelin.widget.NetImageView;
import com.alrelin.widget.NoChildTouchRelativeLayout;
import com.alrelin.widget.UnderLineRelativeLayout;
import com.alrelin.widget.flowlayout.FlowLayout;
import com.alrelin.widget.titlebar.ImmersiveActionBar;

/**
 * <t>{@link ViewBinding} 类（ViewBinding）用于查找并引用视图。也称为“视图绑定”。</t>
 * 通过集中式查找和类型转换处理视图的细节，以达到减少代码的目的
 * {@link ViewBinding}的实现类都应该包含一个或多个{@link android.view.View}实例的引用，并提供一种用于访问它们的方法。
 */
public final class ActivityClubManagerBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the view it was given, so it is the same
     * object as AppWidget.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The root LinearLayout itself, not a child found by id: bind casts rootView for both this
     * field and rootView.
     */
    @NonNull
    public final LinearLayout AppWidget;

    @NonNull
    public final ImageView arrow10;

    @NonNull
    public final ImageView arrow6;

    @NonNull
    public final ImageView arrow7;

    @NonNull
    public final ImageView arrow77;

    @NonNull
    public final ImageView arrow9;

    @NonNull
    public final TextView clubDetailActCount;

    @NonNull
    public final TextView clubDetailMemberCount;

    @NonNull
    public final TextView clubMajor;

    @NonNull
    public final RelativeLayout delLayout;

    /**
     * Nested binding created by IncludeContactLineBinding.bind on the view with id divide_line;
     * reach the included layout's children through this object.
     */
    @NonNull
    public final IncludeContactLineBinding divideLine;

    @NonNull
    public final ImmersiveActionBar immersiveActionBar;

    @NonNull
    public final TextView joinMethod;

    @NonNull
    public final RelativeLayout joinMethodLayout;

    @NonNull
    public final ImageView levelArrow;

    /**
     * Typed as the project's FlowLayout because bind assigns the lookup result to that type.
     */
    @NonNull
    public final FlowLayout llClubMajor;

    @NonNull
    public final LinearLayout llMember;

    @NonNull
    public final TextView local;

    @NonNull
    public final RelativeLayout localLayout;

    @NonNull
    public final TextView localTv;

    @NonNull
    public final NetImageView logo;

    @NonNull
    public final ImageView logoArrow;

    @NonNull
    public final RelativeLayout logoLayout;

    /**
     * Typed as GridViewNotScroll; vpGrid has the same type and is filled the same way.
     */
    @NonNull
    public final GridViewNotScroll managerGrid;

    /**
     * Typed as NoChildTouchRelativeLayout, as is vpLayout.
     */
    @NonNull
    public final NoChildTouchRelativeLayout managerLayout;

    @NonNull
    public final TextView msgCount;

    @NonNull
    public final RelativeLayout msgLayout;

    @NonNull
    public final ImageView nivTitleIcon;

    @NonNull
    public final TextView noManager;

    @NonNull
    public final TextView noVp;

    @NonNull
    public final TextView profile;

    @NonNull
    public final RelativeLayout quitLayout;

    @NonNull
    public final RelativeLayout removeLayout;

    @NonNull
    public final RelativeLayout rlClubAccount;

    @NonNull
    public final RelativeLayout rlClubDetailDescription;

    @NonNull
    public final RelativeLayout rlClubDetailSlogan;

    @NonNull
    public final RelativeLayout rlClubId;

    @NonNull
    public final RelativeLayout rlClubLevel;

    /**
     * Typed as UnderLineRelativeLayout, unlike the other rl* rows, which are plain
     * RelativeLayouts.
     */
    @NonNull
    public final UnderLineRelativeLayout rlClubMajor;

    @NonNull
    public final RelativeLayout rlClubName;

    @NonNull
    public final LinearLayout rlMain1;

    @NonNull
    public final TextView slogan;

    @NonNull
    public final TextView tvClubAccountType;

    @NonNull
    public final TextView tvClubDetailClubDescription;

    @NonNull
    public final TextView tvClubDetailClubId;

    @NonNull
    public final TextView tvClubDetailClubLevel;

    @NonNull
    public final TextView tvClubDetailClubName;

    @NonNull
    public final TextView tvClubDetailClubSlogan;

    @NonNull
    public final TextView tvMemberCount;

    @NonNull
    public final GridViewNotScroll vpGrid;

    @NonNull
    public final NoChildTouchRelativeLayout vpLayout;

    /**
     * Private, so instances come only from bind, which passes this constructor non-null views
     * only. Many parameters share a type, so a swapped argument at the call in bind would still
     * compile but would wire the wrong view into a field; keep the two lists in the same order.
     */
    private ActivityClubManagerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout AppWidget, @NonNull ImageView arrow10,
            @NonNull ImageView arrow6, @NonNull ImageView arrow7,
            @NonNull ImageView arrow77, @NonNull ImageView arrow9,
            @NonNull TextView clubDetailActCount, @NonNull TextView clubDetailMemberCount,
            @NonNull TextView clubMajor, @NonNull RelativeLayout delLayout,
            @NonNull IncludeContactLineBinding divideLine,
            @NonNull ImmersiveActionBar immersiveActionBar, @NonNull TextView joinMethod,
            @NonNull RelativeLayout joinMethodLayout, @NonNull ImageView levelArrow,
            @NonNull FlowLayout llClubMajor, @NonNull LinearLayout llMember,
            @NonNull TextView local, @NonNull RelativeLayout localLayout,
            @NonNull TextView localTv, @NonNull NetImageView logo, @NonNull ImageView logoArrow,
            @NonNull RelativeLayout logoLayout, @NonNull GridViewNotScroll managerGrid,
            @NonNull NoChildTouchRelativeLayout managerLayout, @NonNull TextView msgCount,
            @NonNull RelativeLayout msgLayout, @NonNull ImageView nivTitleIcon,
            @NonNull TextView noManager, @NonNull TextView noVp, @NonNull TextView profile,
            @NonNull RelativeLayout quitLayout, @NonNull RelativeLayout removeLayout,
            @NonNull RelativeLayout rlClubAccount, @NonNull RelativeLayout rlClubDetailDescription,
            @NonNull RelativeLayout rlClubDetailSlogan, @NonNull RelativeLayout rlClubId,
            @NonNull RelativeLayout rlClubLevel, @NonNull UnderLineRelativeLayout rlClubMajor,
            @NonNull RelativeLayout rlClubName, @NonNull LinearLayout rlMain1,
            @NonNull TextView slogan, @NonNull TextView tvClubAccountType,
            @NonNull TextView tvClubDetailClubDescription, @NonNull TextView tvClubDetailClubId,
            @NonNull TextView tvClubDetailClubLevel, @NonNull TextView tvClubDetailClubName,
            @NonNull TextView tvClubDetailClubSlogan, @NonNull TextView tvMemberCount,
            @NonNull GridViewNotScroll vpGrid, @NonNull NoChildTouchRelativeLayout vpLayout) {
        this.rootView = rootView;
        this.AppWidget = AppWidget;
        this.arrow10 = arrow10;
        this.arrow6 = arrow6;
        this.arrow7 = arrow7;
        this.arrow77 = arrow77;
        this.arrow9 = arrow9;
        this.clubDetailActCount = clubDetailActCount;
        this.clubDetailMemberCount = clubDetailMemberCount;
        this.clubMajor = clubMajor;
        this.delLayout = delLayout;
        this.divideLine = divideLine;
        this.immersiveActionBar = immersiveActionBar;
        this.joinMethod = joinMethod;
        this.joinMethodLayout = joinMethodLayout;
        this.levelArrow = levelArrow;
        this.llClubMajor = llClubMajor;
        this.llMember = llMember;
        this.local = local;
        this.localLayout = localLayout;
        this.localTv = localTv;
        this.logo = logo;
        this.logoArrow = logoArrow;
        this.logoLayout = logoLayout;
        this.managerGrid = managerGrid;
        this.managerLayout = managerLayout;
        this.msgCount = msgCount;
        this.msgLayout = msgLayout;
        this.nivTitleIcon = nivTitleIcon;
        this.noManager = noManager;
        this.noVp = noVp;
        this.profile = profile;
        this.quitLayout = quitLayout;
        this.removeLayout = removeLayout;
        this.rlClubAccount = rlClubAccount;
        this.rlClubDetailDescription = rlClubDetailDescription;
        this.rlClubDetailSlogan = rlClubDetailSlogan;
        this.rlClubId = rlClubId;
        this.rlClubLevel = rlClubLevel;
        this.rlClubMajor = rlClubMajor;
        this.rlClubName = rlClubName;
        this.rlMain1 = rlMain1;
        this.slogan = slogan;
        this.tvClubAccountType = tvClubAccountType;
        this.tvClubDetailClubDescription = tvClubDetailClubDescription;
        this.tvClubDetailClubId = tvClubDetailClubId;
        this.tvClubDetailClubLevel = tvClubDetailClubLevel;
        this.tvClubDetailClubName = tvClubDetailClubName;
        this.tvClubDetailClubSlogan = tvClubDetailClubSlogan;
        this.tvMemberCount = tvMemberCount;
        this.vpGrid = vpGrid;
        this.vpLayout = vpLayout;
    }

    /**
     * Gives the outer LinearLayout of the layout. When inflate was called with attachToParent
     * true, this is the view that was added to parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so no parent-supplied LayoutParams are built from the root's XML
     * layout attributes; the caller is left to place the root.
     */
    @NonNull
    public static ActivityClubManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityClubManagerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build LayoutParams for the root from
        // parent while leaving it detached. inflate then returns the layout root rather than
        // parent, which bind needs as its starting view.
        View root = inflater.inflate(R.layout.activity_club_manager, parent, false);
        // Parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException even though the parameter is marked @Nullable.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any addView, so if bind throws for a missing view, the root is already a
        // child of parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree holds the expected ids, whether it came from inflate or
     * elsewhere. rootView must be a LinearLayout, or the cast below throws ClassCastException
     * before any lookup.
     */
    @NonNull
    public static ActivityClubManagerBinding bind(@NonNull View rootView) {
        // Leaves the block with id holding the first view that was not found.
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was not found. The return at the end of the block is reached only when every lookup
        // succeeded.
        missingId: {
            // The root needs no lookup; it is used directly as AppWidget.
            LinearLayout AppWidget = (LinearLayout) rootView;

            // Lookup order decides which id gets reported. If both arrow6 and vpLayout were
            // missing, the break at arrow6 ends the search and the message names arrow6, not
            // vpLayout.
            id = R.id.arrow10;
            // ViewBindings.findChildViewById is generic, so the declared type here casts the
            // result. A view with this id but of another class fails with ClassCastException, not
            // with the missing-view message.
            ImageView arrow10 = ViewBindings.findChildViewById(rootView, id);
            if (arrow10 == null) {
                break missingId;
            }

            id = R.id.arrow6;
            ImageView arrow6 = ViewBindings.findChildViewById(rootView, id);
            if (arrow6 == null) {
                break missingId;
            }

            id = R.id.arrow7;
            ImageView arrow7 = ViewBindings.findChildViewById(rootView, id);
            if (arrow7 == null) {
                break missingId;
            }

            id = R.id.arrow77;
            ImageView arrow77 = ViewBindings.findChildViewById(rootView, id);
            if (arrow77 == null) {
                break missingId;
            }

            id = R.id.arrow9;
            ImageView arrow9 = ViewBindings.findChildViewById(rootView, id);
            if (arrow9 == null) {
                break missingId;
            }

            // Field names are the camelCase forms of the XML ids, e.g. club_detail_act_count
            // becomes clubDetailActCount.
            id = R.id.club_detail_act_count;
            TextView clubDetailActCount = ViewBindings.findChildViewById(rootView, id);
            if (clubDetailActCount == null) {
                break missingId;
            }

            id = R.id.club_detail_member_count;
            TextView clubDetailMemberCount = ViewBindings.findChildViewById(rootView, id);
            if (clubDetailMemberCount == null) {
                break missingId;
            }

            id = R.id.club_major;
            TextView clubMajor = ViewBindings.findChildViewById(rootView, id);
            if (clubMajor == null) {
                break missingId;
            }

            id = R.id.delLayout;
            RelativeLayout delLayout = ViewBindings.findChildViewById(rootView, id);
            if (delLayout == null) {
                break missingId;
            }

            id = R.id.divide_line;
            // Held as a plain View because its own binding's bind handles the type of the included
            // layout's root.
            View divideLine = ViewBindings.findChildViewById(rootView, id);
            if (divideLine == null) {
                break missingId;
            }
            // The nested bind does its own checks, so a view missing inside the included layout is
            // reported by IncludeContactLineBinding.bind rather than by the break path here.
            IncludeContactLineBinding binding_divideLine = IncludeContactLineBinding.bind(divideLine);

            id = R.id.immersiveActionBar;
            ImmersiveActionBar immersiveActionBar = ViewBindings.findChildViewById(rootView, id);
            if (immersiveActionBar == null) {
                break missingId;
            }

            id = R.id.joinMethod;
            TextView joinMethod = ViewBindings.findChildViewById(rootView, id);
            if (joinMethod == null) {
                break missingId;
            }

            id = R.id.joinMethodLayout;
            RelativeLayout joinMethodLayout = ViewBindings.findChildViewById(rootView, id);
            if (joinMethodLayout == null) {
                break missingId;
            }

            id = R.id.level_arrow;
            ImageView levelArrow = ViewBindings.findChildViewById(rootView, id);
            if (levelArrow == null) {
                break missingId;
            }

            id = R.id.ll_club_major;
            FlowLayout llClubMajor = ViewBindings.findChildViewById(rootView, id);
            if (llClubMajor == null) {
                break missingId;
            }

            id = R.id.ll_member;
            LinearLayout llMember = ViewBindings.findChildViewById(rootView, id);
            if (llMember == null) {
                break missingId;
            }

            id = R.id.local;
            TextView local = ViewBindings.findChildViewById(rootView, id);
            if (local == null) {
                break missingId;
            }

            id = R.id.localLayout;
            RelativeLayout localLayout = ViewBindings.findChildViewById(rootView, id);
            if (localLayout == null) {
                break missingId;
            }

            id = R.id.localTv;
            TextView localTv = ViewBindings.findChildViewById(rootView, id);
            if (localTv == null) {
                break missingId;
            }

            id = R.id.logo;
            NetImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.logo_arrow;
            ImageView logoArrow = ViewBindings.findChildViewById(rootView, id);
            if (logoArrow == null) {
                break missingId;
            }

            id = R.id.logoLayout;
            RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
            if (logoLayout == null) {
                break missingId;
            }

            id = R.id.managerGrid;
            GridViewNotScroll managerGrid = ViewBindings.findChildViewById(rootView, id);
            if (managerGrid == null) {
                break missingId;
            }

            id = R.id.managerLayout;
            NoChildTouchRelativeLayout managerLayout = ViewBindings.findChildViewById(rootView, id);
            if (managerLayout == null) {
                break missingId;
            }

            id = R.id.msgCount;
            TextView msgCount = ViewBindings.findChildViewById(rootView, id);
            if (msgCount == null) {
                break missingId;
            }

            id = R.id.msgLayout;
            RelativeLayout msgLayout = ViewBindings.findChildViewById(rootView, id);
            if (msgLayout == null) {
                break missingId;
            }

            id = R.id.niv_title_icon;
            ImageView nivTitleIcon = ViewBindings.findChildViewById(rootView, id);
            if (nivTitleIcon == null) {
                break missingId;
            }

            id = R.id.noManager;
            TextView noManager = ViewBindings.findChildViewById(rootView, id);
            if (noManager == null) {
                break missingId;
            }

            id = R.id.noVp;
            TextView noVp = ViewBindings.findChildViewById(rootView, id);
            if (noVp == null) {
                break missingId;
            }

            id = R.id.profile;
            TextView profile = ViewBindings.findChildViewById(rootView, id);
            if (profile == null) {
                break missingId;
            }

            id = R.id.quitLayout;
            RelativeLayout quitLayout = ViewBindings.findChildViewById(rootView, id);
            if (quitLayout == null) {
                break missingId;
            }

            id = R.id.removeLayout;
            RelativeLayout removeLayout = ViewBindings.findChildViewById(rootView, id);
            if (removeLayout == null) {
                break missingId;
            }

            id = R.id.rl_club_account;
            RelativeLayout rlClubAccount = ViewBindings.findChildViewById(rootView, id);
            if (rlClubAccount == null) {
                break missingId;
            }

            id = R.id.rl_club_detail_description;
            RelativeLayout rlClubDetailDescription = ViewBindings.findChildViewById(rootView, id);
            if (rlClubDetailDescription == null) {
                break missingId;
            }

            id = R.id.rl_club_detail_slogan;
            RelativeLayout rlClubDetailSlogan = ViewBindings.findChildViewById(rootView, id);
            if (rlClubDetailSlogan == null) {
                break missingId;
            }

            id = R.id.rl_club_id;
            RelativeLayout rlClubId = ViewBindings.findChildViewById(rootView, id);
            if (rlClubId == null) {
                break missingId;
            }

            id = R.id.rl_club_level;
            RelativeLayout rlClubLevel = ViewBindings.findChildViewById(rootView, id);
            if (rlClubLevel == null) {
                break missingId;
            }

            id = R.id.rl_club_major;
            // A view with this id that is not an UnderLineRelativeLayout fails with a
            // ClassCastException here.
            UnderLineRelativeLayout rlClubMajor = ViewBindings.findChildViewById(rootView, id);
            if (rlClubMajor == null) {
                break missingId;
            }

            id = R.id.rl_club_name;
            RelativeLayout rlClubName = ViewBindings.findChildViewById(rootView, id);
            if (rlClubName == null) {
                break missingId;
            }

            id = R.id.rl_main1;
            LinearLayout rlMain1 = ViewBindings.findChildViewById(rootView, id);
            if (rlMain1 == null) {
                break missingId;
            }

            id = R.id.slogan;
            TextView slogan = ViewBindings.findChildViewById(rootView, id);
            if (slogan == null) {
                break missingId;
            }

            id = R.id.tv_club_account_type;
            TextView tvClubAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvClubAccountType == null) {
                break missingId;
            }

            id = R.id.tv_club_detail_club_description;
            TextView tvClubDetailClubDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvClubDetailClubDescription == null) {
                break missingId;
            }

            id = R.id.tv_club_detail_club_id;
            TextView tvClubDetailClubId = ViewBindings.findChildViewById(rootView, id);
            if (tvClubDetailClubId == null) {
                break missingId;
            }

            id = R.id.tv_club_detail_club_level;
            TextView tvClubDetailClubLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvClubDetailClubLevel == null) {
                break missingId;
            }

            id = R.id.tv_club_detail_club_name;
            TextView tvClubDetailClubName = ViewBindings.findChildViewById(rootView, id);
            if (tvClubDetailClubName == null) {
                break missingId;
            }

            id = R.id.tv_club_detail_club_slogan;
            TextView tvClubDetailClubSlogan = ViewBindings.findChildViewById(rootView, id);
            if (tvClubDetailClubSlogan == null) {
                break missingId;
            }

            id = R.id.tv_member_count;
            TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
            if (tvMemberCount == null) {
                break missingId;
            }

            id = R.id.vpGrid;
            GridViewNotScroll vpGrid = ViewBindings.findChildViewById(rootView, id);
            if (vpGrid == null) {
                break missingId;
            }

            id = R.id.vpLayout;
            NoChildTouchRelativeLayout vpLayout = ViewBindings.findChildViewById(rootView, id);
            if (vpLayout == null) {
                break missingId;
            }

            // The root appears twice, cast as rootView and as AppWidget, so both fields hold the
            // same object. binding_divideLine goes in place of the raw divider view.
            return new ActivityClubManagerBinding((LinearLayout) rootView, AppWidget, arrow10, arrow6, arrow7, arrow77, arrow9, clubDetailActCount, clubDetailMemberCount, clubMajor, delLayout, binding_divideLine, immersiveActionBar, joinMethod, joinMethodLayout, levelArrow, llClubMajor, llMember, local, localLayout, localTv, logo, logoArrow, logoLayout, managerGrid, managerLayout, msgCount, msgLayout, nivTitleIcon, noManager, noVp, profile, quitLayout, removeLayout, rlClubAccount, rlClubDetailDescription, rlClubDetailSlogan, rlClubId, rlClubLevel, rlClubMajor, rlClubName, rlMain1, slogan, tvClubAccountType, tvClubDetailClubDescription, tvClubDetailClubId, tvClubDetailClubLevel, tvClubDetailClubName, tvClubDetailClubSlogan, tvMemberCount, vpGrid, vpLayout);
        }
        // Reached only through a break. getResourceName turns the int id into a readable name in
        // package:type/entry form, e.g. ending in id/arrow6.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception carries the resolved name, so the missing view can be found in the layout
        // XML without decoding the numeric id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
