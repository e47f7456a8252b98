package in.workarounds.bundler;

import android.os.Bundle;

import com.alrelin.api.data.activity.ActInsuranceData;
import com.alrelin.api.data.activity.ActivityInfo;
import com.alrelin.api.data.activity.InsuranceInfo;
import com.alrelin.api.data.activity.PolicyHolderInfo;
import com.alrelin.api.data.club.ClubInfo;
import com.alrelin.api.data.group.GroupSpaceDetailsInfo;
import com.alrelin.api.data.sport.SportRecordInfo;
import com.alrelin.api.data.watermark.WaterMark;
import com.alrelin.ui.act.ActCostRefundActivity;
import com.alrelin.ui.act.ActCostRefundActivityBundler;
import com.alrelin.ui.act.ActCostTypeSelectActivity;
import com.alrelin.ui.act.ActCostTypeSelectActivityBundler;
import com.alrelin.ui.act.ActInsuranceTypeActivity;
import com.alrelin.ui.act.ActInsuranceTypeActivityBundler;
import com.alrelin.ui.act.ActPublishActivity;
import com.alrelin.ui.act.ActPublishActivityBundler;
import com.alrelin.ui.act.ApplyTeamApplyListActivity;
import com.alrelin.ui.act.ApplyTeamApplyListActivityBundler;
import com.alrelin.ui.act.ManagerAddTeamActivity;
import com.alrelin.ui.act.ManagerAddTeamActivityBundler;
import com.alrelin.ui.act.ManagerAddTeamMemberActivity;
import com.alrelin.ui.act.ManagerAddTeamMemberActivityBundler;
import com.alrelin.ui.act.PreviewGroupByCostWebActivity;
import com.alrelin.ui.act.PreviewGroupByCostWebActivityBundler;
import com.alrelin.ui.act.SelectActActivity;
import com.alrelin.ui.act.SelectActActivityBundler;
import com.alrelin.ui.act.alliance.AllianceActLeaderFragment;
import com.alrelin.ui.act.alliance.AllianceActLeaderFragmentBundler;
import com.alrelin.ui.act.alliance.AllianceActPublishActivity;
import com.alrelin.ui.act.alliance.AllianceActPublishActivityBundler;
import com.alrelin.ui.act.alliance.AllianceActsForJoinActivity;
import com.alrelin.ui.act.alliance.AllianceActsForJoinActivityBundler;
import com.alrelin.ui.act.alliance.AllianceActsForPublishActivity;
import com.alrelin.ui.act.alliance.AllianceActsForPublishActivityBundler;
import com.alrelin.ui.act.coupon.ActCouponCreatorActivity;
import com.alrelin.ui.act.coupon.ActCouponCreatorActivityBundler;
import com.alrelin.ui.act.coupon.ActCouponDetailActivity;
import com.alrelin.ui.act.coupon.ActCouponDetailActivityBundler;
import com.alrelin.ui.act.coupon.ActCouponManagerActivity;
import com.alrelin.ui.act.coupon.ActCouponManagerActivityBundler;
import com.alrelin.ui.act.coupon.SelectActCouponActivity;
import com.alrelin.ui.act.coupon.SelectActCouponActivityBundler;
import com.alrelin.ui.act.insurance.ActInsuranceActivity;
import com.alrelin.ui.act.insurance.ActInsuranceActivityBundler;
import com.alrelin.ui.act.insurance.InsuranceListActivity;
import com.alrelin.ui.act.insurance.InsuranceListActivityBundler;
import com.alrelin.ui.act.insurance.PolicyHolderInfoActivity;
import com.alrelin.ui.act.insurance.PolicyHolderInfoActivityBundler;
import com.alrelin.ui.act.invitation.ActInvitationActivity;
import com.alrelin.ui.act.invitation.ActInvitationActivityBundler;
import com.alrelin.ui.act.list.ActCityListActivity;
import com.alrelin.ui.act.list.ActCityListActivityBundler;
import com.alrelin.ui.club.ClubMemberListActivity;
import com.alrelin.ui.club.ClubMemberListActivityBundler;
import com.alrelin.ui.club.CreateClubFirstActivity;
import com.alrelin.ui.club.CreateClubFirstActivityBundler;
import com.alrelin.ui.club.main.ClubMainActivity;
import com.alrelin.ui.club.main.ClubMainActivityBundler;
import com.alrelin.ui.group.GroupUsersGridActivity;
import com.alrelin.ui.group.GroupUsersGridActivityBundler;
import com.alrelin.ui.infomation.InformationsActivity;
import com.alrelin.ui.infomation.InformationsActivityBundler;
import com.alrelin.ui.linkman.ChoosePeopleActivity;
import com.alrelin.ui.linkman.ChoosePeopleActivityBundler;
import com.alrelin.ui.linkman.NewFriendActivity;
import com.alrelin.ui.linkman.NewFriendActivityBundler;
import com.alrelin.ui.linkman.NewFriendFragment;
import com.alrelin.ui.linkman.NewFriendFragmentBundler;
import com.alrelin.ui.location.LocationDetailActivity;
import com.alrelin.ui.location.LocationDetailActivityBundler;
import com.alrelin.ui.login.PerfectUserInfoActivity;
import com.alrelin.ui.login.PerfectUserInfoActivityBundler;
import com.alrelin.ui.login.RegisterActivity;
import com.alrelin.ui.login.RegisterActivityBundler;
import com.alrelin.ui.main.MoreSearchActivity;
import com.alrelin.ui.main.MoreSearchActivityBundler;
import com.alrelin.ui.main.SelectAddTypeActivity;
import com.alrelin.ui.main.SelectAddTypeActivityBundler;
import com.alrelin.ui.moments.PublishMomentsDynamicActivity;
import com.alrelin.ui.moments.PublishMomentsDynamicActivityBundler;
import com.alrelin.ui.pay.DrawCashApplyActivity;
import com.alrelin.ui.pay.DrawCashApplyActivityBundler;
import com.alrelin.ui.pay.IdentifyApplyActivity;
import com.alrelin.ui.pay.IdentifyApplyActivityBundler;
import com.alrelin.ui.pay.insurance.InsurancePayActivity;
import com.alrelin.ui.pay.insurance.InsurancePayActivityBundler;
import com.alrelin.ui.pay.insurance.InsurancePayResultActivity;
import com.alrelin.ui.pay.insurance.InsurancePayResultActivityBundler;
import com.alrelin.ui.pay.insurance.MallInsurancePayActivity;
import com.alrelin.ui.pay.insurance.MallInsurancePayActivityBundler;
import com.alrelin.ui.pay.insurance.MyInsuranceActivity;
import com.alrelin.ui.pay.insurance.MyInsuranceActivityBundler;
import com.alrelin.ui.pay.payorder.ApplyRefundActivity;
import com.alrelin.ui.pay.payorder.ApplyRefundActivityBundler;
import com.alrelin.ui.pay.payorder.DaifuOrderDetailActivity;
import com.alrelin.ui.pay.payorder.DaifuOrderDetailActivityBundler;
import com.alrelin.ui.pay.payorder.MyOrderActivity;
import com.alrelin.ui.pay.payorder.MyOrderActivityBundler;
import com.alrelin.ui.pay.payorder.RefundDetailActivity;
import com.alrelin.ui.pay.payorder.RefundDetailActivityBundler;
import com.alrelin.ui.search.SearchActivity;
import com.alrelin.ui.search.SearchActivityBundler;
import com.alrelin.ui.settings.VideoBrowserActivity;
import com.alrelin.ui.settings.VideoBrowserActivityBundler;
import com.alrelin.ui.sms.SmsIndexActivity;
import com.alrelin.ui.sms.SmsIndexActivityBundler;
import com.alrelin.ui.sms.SmsPackageListActivity;
import com.alrelin.ui.sms.SmsPackageListActivityBundler;
import com.alrelin.ui.sms.SmsPayActivity;
import com.alrelin.ui.sms.SmsPayActivityBundler;
import com.alrelin.ui.sms.SmsTradeRecordActivity;
import com.alrelin.ui.sms.SmsTradeRecordActivityBundler;
import com.alrelin.ui.sport.SportGoalActivity;
import com.alrelin.ui.sport.SportGoalActivityBundler;
import com.alrelin.ui.sport.SportGoalPickerActivity;
import com.alrelin.ui.sport.SportGoalPickerActivityBundler;
import com.alrelin.ui.sport.SportRankFromNoticeActivity;
import com.alrelin.ui.sport.SportRankFromNoticeActivityBundler;
import com.alrelin.ui.sport.SportScreenFragment;
import com.alrelin.ui.sport.SportScreenFragmentBundler;
import com.alrelin.ui.sport.SportShareActivity;
import com.alrelin.ui.sport.SportShareActivityBundler;
import com.alrelin.ui.sport.SportingActivity;
import com.alrelin.ui.sport.SportingActivityBundler;
import com.alrelin.ui.sport.SportingDescActivity;
import com.alrelin.ui.sport.SportingDescActivityBundler;
import com.alrelin.ui.sport.online_match.JoinMatchClubActivity;
import com.alrelin.ui.sport.online_match.JoinMatchClubActivityBundler;
import com.alrelin.ui.sport.online_match.LightMedalActivity;
import com.alrelin.ui.sport.online_match.LightMedalActivityBundler;
import com.alrelin.ui.sport.online_match.MatchClubRankActivity;
import com.alrelin.ui.sport.online_match.MatchClubRankActivityBundler;
import com.alrelin.ui.sport.online_match.MatchMainActivity;
import com.alrelin.ui.sport.online_match.MatchMainActivityBundler;
import com.alrelin.ui.sport.online_match.OnlineMatchApplyActivity;
import com.alrelin.ui.sport.online_match.OnlineMatchApplyActivityBundler;
import com.alrelin.ui.sport.online_match.OnlineMatchEditActivity;
import com.alrelin.ui.sport.online_match.OnlineMatchEditActivityBundler;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantActivity;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantActivityBundler;
import com.alrelin.ui.sport.online_match.assistant.MatchAssistantInfo;
import com.alrelin.ui.sport.online_match.medal.MedalDetailActivity;
import com.alrelin.ui.sport.online_match.medal.MedalDetailActivityBundler;
import com.alrelin.ui.sport.online_match.medal.MyMedalActivity;
import com.alrelin.ui.sport.online_match.medal.MyMedalActivityBundler;
import com.alrelin.ui.sport.stats.SportStatsActivity;
import com.alrelin.ui.sport.stats.SportStatsActivityBundler;
import com.alrelin.ui.store.YouzanNormalShopActivity;
import com.alrelin.ui.store.YouzanNormalShopActivityBundler;
import com.alrelin.ui.watermark.WaterMarkCameraActivity;
import com.alrelin.ui.watermark.WaterMarkCameraActivityBundler;
import com.alrelin.ui.watermark.WaterMarkJoinActivity;
import com.alrelin.ui.watermark.WaterMarkJoinActivityBundler;
import com.alrelin.ui.watermark.WaterMarkShareActivity;
import com.alrelin.ui.watermark.WaterMarkShareActivityBundler;
import com.alrelin.widget.dialog.PayCheckDialog;
import com.alrelin.widget.dialog.PayCheckDialogBundler;

/**
 * Static entry point for passing values into screens, fragments and one dialog. Each target type
 * has up to four overloads (inject, a builder factory, saveState, restoreState), and each one only
 * forwards to that type's own Bundler helper. The class keeps no state. The compiler picks the
 * overload from the declared type of the argument, so a reference held as a plain Activity or
 * Fragment matches none of them and will not compile.
 */
public class Bundler {

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActCouponDetailActivity target) {
        // This reads the intent the activity holds at the time of the call, not the one it was
        // first started with. After setIntent, a second inject sees the new extras.
        ActCouponDetailActivityBundler.Parser parser = ActCouponDetailActivityBundler.parse(target.getIntent());
        // If the parser reports null, nothing is written, so every field keeps the value it had
        // before, usually its initializer. Without this guard, into would run on an empty parse.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActCouponDetailActivity}.
     */
    public static ActCouponDetailActivityBundler.Builder actCouponDetailActivity(long couponId) {
        // couponId is the only value required up front. The builder factories that take no
        // arguments impose no required values.
        return ActCouponDetailActivityBundler.build().couponId(couponId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActCouponDetailActivity activity, Bundle outState) {
        // The Bundle returned is whatever the helper returns; it is passed back unchanged. Save
        // and restore go through the same helper, which keeps their keys in step.
        return ActCouponDetailActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActCouponDetailActivity target, Bundle savedInstanceState) {
        // Unlike inject, there is no isNull check here, so the handling of a missing or null
        // savedInstanceState is left entirely to the helper.
        ActCouponDetailActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(PreviewGroupByCostWebActivity target) {
        // This guard follows the same rule as every activity inject in this class: a null parse
        // leaves url and activityId as they were.
        PreviewGroupByCostWebActivityBundler.Parser parser = PreviewGroupByCostWebActivityBundler.parse(target.getIntent());
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link PreviewGroupByCostWebActivity}.
     */
    public static PreviewGroupByCostWebActivityBundler.Builder previewGroupByCostWebActivity(String url, long activityId) {
        // The chain order follows the parameter order, url first and then activityId. Because the
        // two have different types, the compiler catches a swap.
        return PreviewGroupByCostWebActivityBundler.build().url(url).activityId(activityId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(PreviewGroupByCostWebActivity activity, Bundle outState) {
        // Save and restore both use PreviewGroupByCostWebActivityBundler. Routing one of them to a
        // different helper would break the round trip.
        return PreviewGroupByCostWebActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(PreviewGroupByCostWebActivity target, Bundle savedInstanceState) {
        PreviewGroupByCostWebActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(RegisterActivity target) {
        RegisterActivityBundler.Parser parser = RegisterActivityBundler.parse(target.getIntent());
        // The builder for this screen is given no values up front. Any fields injected here
        // therefore depend only on what the caller adds to the returned builder.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link RegisterActivity}.
     */
    public static RegisterActivityBundler.Builder registerActivity() {
        // No required arguments. The helper's builder is returned as is.
        return RegisterActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(RegisterActivity activity, Bundle outState) {
        return RegisterActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(RegisterActivity target, Bundle savedInstanceState) {
        RegisterActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(InsuranceListActivity target) {
        InsuranceListActivityBundler.Parser parser = InsuranceListActivityBundler.parse(target.getIntent());
        // The activity keeps its own activityId default when the intent carries nothing the parser
        // accepts.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link InsuranceListActivity}.
     */
    public static InsuranceListActivityBundler.Builder insuranceListActivity(long activityId) {
        // activityId is a long here, and it is a long in the other insurance and team builders
        // too.
        return InsuranceListActivityBundler.build().activityId(activityId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(InsuranceListActivity activity, Bundle outState) {
        return InsuranceListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(InsuranceListActivity target, Bundle savedInstanceState) {
        InsuranceListActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SelectActActivity target) {
        SelectActActivityBundler.Parser parser = SelectActActivityBundler.parse(target.getIntent());
        // If the parse is null, type and actType both keep their initial values, so code that
        // reads them must tolerate those defaults.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SelectActActivity}.
     */
    public static SelectActActivityBundler.Builder selectActActivity(int type, int actType) {
        // Both arguments are int, type first and then actType. Swapping them at a call site still
        // compiles and silently sends the values to the wrong fields.
        return SelectActActivityBundler.build().type(type).actType(actType);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SelectActActivity activity, Bundle outState) {
        return SelectActActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SelectActActivity target, Bundle savedInstanceState) {
        SelectActActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(IdentifyApplyActivity target) {
        IdentifyApplyActivityBundler.Parser parser = IdentifyApplyActivityBundler.parse(target.getIntent());
        // An intent without extras lands on the isNull branch, which writes nothing.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link IdentifyApplyActivity}.
     */
    public static IdentifyApplyActivityBundler.Builder identifyApplyActivity() {
        // Takes nothing up front.
        return IdentifyApplyActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(IdentifyApplyActivity activity, Bundle outState) {
        return IdentifyApplyActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(IdentifyApplyActivity target, Bundle savedInstanceState) {
        IdentifyApplyActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ClubMemberListActivity target) {
        ClubMemberListActivityBundler.Parser parser = ClubMemberListActivityBundler.parse(target.getIntent());
        // A null parse leaves the info field untouched. That field is an object reference, so it
        // may stay null unless the activity sets it itself.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ClubMemberListActivity}.
     */
    public static ClubMemberListActivityBundler.Builder clubMemberListActivity(ClubInfo info) {
        // The ClubInfo is passed through to the builder unchanged. This method does not check it
        // for null.
        return ClubMemberListActivityBundler.build().info(info);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ClubMemberListActivity activity, Bundle outState) {
        return ClubMemberListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ClubMemberListActivity target, Bundle savedInstanceState) {
        ClubMemberListActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MyInsuranceActivity target) {
        MyInsuranceActivityBundler.Parser parser = MyInsuranceActivityBundler.parse(target.getIntent());
        // This guard works the same way as the one in inject for InsuranceListActivity.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MyInsuranceActivity}.
     */
    public static MyInsuranceActivityBundler.Builder myInsuranceActivity(long activityId) {
        // activityId is a long, matching insuranceListActivity.
        return MyInsuranceActivityBundler.build().activityId(activityId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MyInsuranceActivity activity, Bundle outState) {
        return MyInsuranceActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MyInsuranceActivity target, Bundle savedInstanceState) {
        MyInsuranceActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SportGoalPickerActivity target) {
        SportGoalPickerActivityBundler.Parser parser = SportGoalPickerActivityBundler.parse(target.getIntent());
        // If the parse is null, the goal type keeps whatever the activity set as its default.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SportGoalPickerActivity}.
     */
    public static SportGoalPickerActivityBundler.Builder sportGoalPickerActivity(int type) {
        // type is a plain int and is not range-checked here. The builder receives whatever the
        // caller passes.
        return SportGoalPickerActivityBundler.build().type(type);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SportGoalPickerActivity activity, Bundle outState) {
        return SportGoalPickerActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportGoalPickerActivity target, Bundle savedInstanceState) {
        SportGoalPickerActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(YouzanNormalShopActivity target) {
        YouzanNormalShopActivityBundler.Parser parser = YouzanNormalShopActivityBundler.parse(target.getIntent());
        // A null parse leaves url unset, so the activity has to cope with having no address to
        // load.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link YouzanNormalShopActivity}.
     */
    public static YouzanNormalShopActivityBundler.Builder youzanNormalShopActivity(String url) {
        // url is forwarded as given. This method does not check it for empty or null values.
        return YouzanNormalShopActivityBundler.build().url(url);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(YouzanNormalShopActivity activity, Bundle outState) {
        return YouzanNormalShopActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(YouzanNormalShopActivity target, Bundle savedInstanceState) {
        YouzanNormalShopActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SportGoalActivity target) {
        SportGoalActivityBundler.Parser parser = SportGoalActivityBundler.parse(target.getIntent());
        // There is no builder argument for this screen, so injection depends only on extras added
        // to the returned builder.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SportGoalActivity}.
     */
    public static SportGoalActivityBundler.Builder sportGoalActivity() {
        return SportGoalActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SportGoalActivity activity, Bundle outState) {
        return SportGoalActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportGoalActivity target, Bundle savedInstanceState) {
        SportGoalActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SportStatsActivity target) {
        SportStatsActivityBundler.Parser parser = SportStatsActivityBundler.parse(target.getIntent());
        // A null parse leaves userId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SportStatsActivity}.
     */
    public static SportStatsActivityBundler.Builder sportStatsActivity(long userId) {
        // userId is a long. The medal screen spells the same idea userID, and each spelling calls
        // its own setter name.
        return SportStatsActivityBundler.build().userId(userId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SportStatsActivity activity, Bundle outState) {
        return SportStatsActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportStatsActivity target, Bundle savedInstanceState) {
        SportStatsActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MoreSearchActivity target) {
        MoreSearchActivityBundler.Parser parser = MoreSearchActivityBundler.parse(target.getIntent());
        // A null parse keeps both type and keyWord as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MoreSearchActivity}.
     */
    public static MoreSearchActivityBundler.Builder moreSearchActivity(int type, String keyWord) {
        // type is an int and keyWord is a String, so the compiler rejects a swap. keyWord is not
        // checked for empty or null.
        return MoreSearchActivityBundler.build().type(type).keyWord(keyWord);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MoreSearchActivity activity, Bundle outState) {
        return MoreSearchActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MoreSearchActivity target, Bundle savedInstanceState) {
        MoreSearchActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(PolicyHolderInfoActivity target) {
        PolicyHolderInfoActivityBundler.Parser parser = PolicyHolderInfoActivityBundler.parse(target.getIntent());
        // A null parse leaves all four policy fields untouched, including the object references
        // policyHolder and insuredPerson.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link PolicyHolderInfoActivity}.
     */
    public static PolicyHolderInfoActivityBundler.Builder policyHolderInfoActivity(int userType,
            PolicyHolderInfo policyHolder, ActInsuranceData.UserBean insuredPerson, long applyId) {
        // There are four values in a fixed order: userType, policyHolder, insuredPerson, applyId.
        // The two object parameters have different types, so the compiler catches a swap between
        // them.
        return PolicyHolderInfoActivityBundler.build().userType(userType).policyHolder(policyHolder).insuredPerson(insuredPerson).applyId(applyId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(PolicyHolderInfoActivity activity, Bundle outState) {
        return PolicyHolderInfoActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(PolicyHolderInfoActivity target, Bundle savedInstanceState) {
        PolicyHolderInfoActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ChoosePeopleActivity target) {
        ChoosePeopleActivityBundler.Parser parser = ChoosePeopleActivityBundler.parse(target.getIntent());
        // A null parse keeps the selection type at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ChoosePeopleActivity}.
     */
    public static ChoosePeopleActivityBundler.Builder choosePeopleActivity(int type) {
        // type is an int passed through unchecked.
        return ChoosePeopleActivityBundler.build().type(type);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ChoosePeopleActivity activity, Bundle outState) {
        return ChoosePeopleActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ChoosePeopleActivity target, Bundle savedInstanceState) {
        ChoosePeopleActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MedalDetailActivity target) {
        MedalDetailActivityBundler.Parser parser = MedalDetailActivityBundler.parse(target.getIntent());
        // This screen takes no builder values, so in practice only extras added to the returned
        // builder reach the activity.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MedalDetailActivity}.
     */
    public static MedalDetailActivityBundler.Builder medalDetailActivity() {
        return MedalDetailActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MedalDetailActivity activity, Bundle outState) {
        return MedalDetailActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MedalDetailActivity target, Bundle savedInstanceState) {
        MedalDetailActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target fragment with the values parsed from the given bundle.
     *
     * @param target
     *                fragment into which the bundle values are inserted.
     */
    public static void inject(NewFriendFragment target, Bundle savedInstanceState) {
        // Fragments take the bundle as a parameter instead of reading getArguments(). Values
        // stored by the builder arrive only if the caller passes the bundle that holds them. The
        // fragment's own arguments are never consulted here.
        NewFriendFragmentBundler.Parser parser = NewFriendFragmentBundler.parse(savedInstanceState);
        // If the bundle yields a null parse, the fragment's fields keep their prior values.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for {@link NewFriendFragment}.
     */
    public static NewFriendFragmentBundler.Builder newFriendFragment() {
        return NewFriendFragmentBundler.build();
    }

    /**
     * Saves the state of {@code fragment} into {@code outState}.
     */
    public static Bundle saveState(NewFriendFragment fragment, Bundle outState) {
        // saveState and restoreState for fragments use the same helper as inject, so one set of
        // keys serves both paths.
        return NewFriendFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(NewFriendFragment target, Bundle savedInstanceState) {
        NewFriendFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target fragment with the values parsed from the given bundle.
     *
     * @param target
     *                fragment into which the bundle values are inserted.
     */
    public static void inject(AllianceActLeaderFragment target, Bundle savedInstanceState) {
        // As with NewFriendFragment, it is the caller's choice of bundle that decides what gets
        // injected. The fragment's arguments are not read automatically.
        AllianceActLeaderFragmentBundler.Parser parser = AllianceActLeaderFragmentBundler.parse(savedInstanceState);
        // A null parse writes nothing into the fragment.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for {@link AllianceActLeaderFragment}.
     */
    public static AllianceActLeaderFragmentBundler.Builder allianceActLeaderFragment() {
        return AllianceActLeaderFragmentBundler.build();
    }

    /**
     * Saves the state of {@code fragment} into {@code outState}.
     */
    public static Bundle saveState(AllianceActLeaderFragment fragment, Bundle outState) {
        return AllianceActLeaderFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(AllianceActLeaderFragment target, Bundle savedInstanceState) {
        AllianceActLeaderFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MallInsurancePayActivity target) {
        MallInsurancePayActivityBundler.Parser parser = MallInsurancePayActivityBundler.parse(target.getIntent());
        // A null parse leaves unPayId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MallInsurancePayActivity}.
     */
    public static MallInsurancePayActivityBundler.Builder mallInsurancePayActivity(long unPayId) {
        // unPayId uses the capital P spelling, like insurancePayResultActivity and
        // insurancePayActivity, but unlike smsPayActivity's unpayId.
        return MallInsurancePayActivityBundler.build().unPayId(unPayId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MallInsurancePayActivity activity, Bundle outState) {
        return MallInsurancePayActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MallInsurancePayActivity target, Bundle savedInstanceState) {
        MallInsurancePayActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(LightMedalActivity target) {
        LightMedalActivityBundler.Parser parser = LightMedalActivityBundler.parse(target.getIntent());
        // A null parse keeps info as it was, which may be null for an object field.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link LightMedalActivity}.
     */
    public static LightMedalActivityBundler.Builder lightMedalActivity(MatchAssistantInfo info) {
        // The MatchAssistantInfo is forwarded without any null check.
        return LightMedalActivityBundler.build().info(info);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(LightMedalActivity activity, Bundle outState) {
        return LightMedalActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(LightMedalActivity target, Bundle savedInstanceState) {
        LightMedalActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActCityListActivity target) {
        ActCityListActivityBundler.Parser parser = ActCityListActivityBundler.parse(target.getIntent());
        // A null parse keeps the current cityId.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActCityListActivity}.
     */
    public static ActCityListActivityBundler.Builder actCityListActivity(int cityId) {
        // cityId is an int here and in allianceActsForPublishActivity.
        return ActCityListActivityBundler.build().cityId(cityId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActCityListActivity activity, Bundle outState) {
        return ActCityListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActCityListActivity target, Bundle savedInstanceState) {
        ActCityListActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(CreateClubFirstActivity target) {
        CreateClubFirstActivityBundler.Parser parser = CreateClubFirstActivityBundler.parse(target.getIntent());
        // With no builder values for this screen, a null parse is what happens for a plain intent.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link CreateClubFirstActivity}.
     */
    public static CreateClubFirstActivityBundler.Builder createClubFirstActivity() {
        return CreateClubFirstActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(CreateClubFirstActivity activity, Bundle outState) {
        return CreateClubFirstActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(CreateClubFirstActivity target, Bundle savedInstanceState) {
        CreateClubFirstActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActInsuranceTypeActivity target) {
        ActInsuranceTypeActivityBundler.Parser parser = ActInsuranceTypeActivityBundler.parse(target.getIntent());
        // A null parse leaves the activity's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActInsuranceTypeActivity}.
     */
    public static ActInsuranceTypeActivityBundler.Builder actInsuranceTypeActivity() {
        return ActInsuranceTypeActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActInsuranceTypeActivity activity, Bundle outState) {
        return ActInsuranceTypeActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActInsuranceTypeActivity target, Bundle savedInstanceState) {
        ActInsuranceTypeActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(AllianceActsForPublishActivity target) {
        AllianceActsForPublishActivityBundler.Parser parser = AllianceActsForPublishActivityBundler.parse(target.getIntent());
        // A null parse keeps the current cityId.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link AllianceActsForPublishActivity}.
     */
    public static AllianceActsForPublishActivityBundler.Builder allianceActsForPublishActivity(int cityId) {
        // cityId is an int, the same as in actCityListActivity.
        return AllianceActsForPublishActivityBundler.build().cityId(cityId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(AllianceActsForPublishActivity activity, Bundle outState) {
        return AllianceActsForPublishActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(AllianceActsForPublishActivity target, Bundle savedInstanceState) {
        AllianceActsForPublishActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActInvitationActivity target) {
        ActInvitationActivityBundler.Parser parser = ActInvitationActivityBundler.parse(target.getIntent());
        // A null parse leaves actId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActInvitationActivity}.
     */
    public static ActInvitationActivityBundler.Builder actInvitationActivity(long actId) {
        // actId is a long, the same type as actId in allianceActPublishActivity.
        return ActInvitationActivityBundler.build().actId(actId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActInvitationActivity activity, Bundle outState) {
        return ActInvitationActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActInvitationActivity target, Bundle savedInstanceState) {
        ActInvitationActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MyOrderActivity target) {
        MyOrderActivityBundler.Parser parser = MyOrderActivityBundler.parse(target.getIntent());
        // A null parse keeps the page field at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MyOrderActivity}.
     */
    public static MyOrderActivityBundler.Builder myOrderActivity(int page) {
        // page is an int passed unchecked. Out-of-range values reach the activity as they are.
        return MyOrderActivityBundler.build().page(page);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MyOrderActivity activity, Bundle outState) {
        return MyOrderActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MyOrderActivity target, Bundle savedInstanceState) {
        MyOrderActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SportingActivity target) {
        SportingActivityBundler.Parser parser = SportingActivityBundler.parse(target.getIntent());
        // A null parse writes nothing, so a sport session started without extras runs entirely on
        // the activity's defaults.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SportingActivity}.
     */
    public static SportingActivityBundler.Builder sportingActivity() {
        return SportingActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SportingActivity activity, Bundle outState) {
        return SportingActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportingActivity target, Bundle savedInstanceState) {
        SportingActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ClubMainActivity target) {
        ClubMainActivityBundler.Parser parser = ClubMainActivityBundler.parse(target.getIntent());
        // A null parse leaves the club screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ClubMainActivity}.
     */
    public static ClubMainActivityBundler.Builder clubMainActivity() {
        return ClubMainActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ClubMainActivity activity, Bundle outState) {
        return ClubMainActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ClubMainActivity target, Bundle savedInstanceState) {
        ClubMainActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(WaterMarkJoinActivity target) {
        WaterMarkJoinActivityBundler.Parser parser = WaterMarkJoinActivityBundler.parse(target.getIntent());
        // A null parse keeps waterMark as it was, which may be null for an object field.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link WaterMarkJoinActivity}.
     */
    public static WaterMarkJoinActivityBundler.Builder waterMarkJoinActivity(WaterMark waterMark) {
        // The WaterMark instance is forwarded without any null check.
        return WaterMarkJoinActivityBundler.build().waterMark(waterMark);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(WaterMarkJoinActivity activity, Bundle outState) {
        return WaterMarkJoinActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(WaterMarkJoinActivity target, Bundle savedInstanceState) {
        WaterMarkJoinActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SmsPayActivity target) {
        SmsPayActivityBundler.Parser parser = SmsPayActivityBundler.parse(target.getIntent());
        // A null parse keeps unpayId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SmsPayActivity}.
     */
    public static SmsPayActivityBundler.Builder smsPayActivity(long unpayId) {
        // unpayId uses a lower-case p, while the insurance pay builders use unPayId. Each spelling
        // calls its own setter.
        return SmsPayActivityBundler.build().unpayId(unpayId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SmsPayActivity activity, Bundle outState) {
        return SmsPayActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SmsPayActivity target, Bundle savedInstanceState) {
        SmsPayActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(WaterMarkCameraActivity target) {
        WaterMarkCameraActivityBundler.Parser parser = WaterMarkCameraActivityBundler.parse(target.getIntent());
        // A null parse leaves the camera screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link WaterMarkCameraActivity}.
     */
    public static WaterMarkCameraActivityBundler.Builder waterMarkCameraActivity() {
        return WaterMarkCameraActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(WaterMarkCameraActivity activity, Bundle outState) {
        return WaterMarkCameraActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(WaterMarkCameraActivity target, Bundle savedInstanceState) {
        WaterMarkCameraActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SelectActCouponActivity target) {
        SelectActCouponActivityBundler.Parser parser = SelectActCouponActivityBundler.parse(target.getIntent());
        // A null parse writes nothing, so the coupon selection screen keeps its defaults.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SelectActCouponActivity}.
     */
    public static SelectActCouponActivityBundler.Builder selectActCouponActivity() {
        return SelectActCouponActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SelectActCouponActivity activity, Bundle outState) {
        return SelectActCouponActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SelectActCouponActivity target, Bundle savedInstanceState) {
        SelectActCouponActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(VideoBrowserActivity target) {
        VideoBrowserActivityBundler.Parser parser = VideoBrowserActivityBundler.parse(target.getIntent());
        // A null parse leaves url unset.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link VideoBrowserActivity}.
     */
    public static VideoBrowserActivityBundler.Builder videoBrowserActivity(String url) {
        // url is forwarded as given, with no empty or null check.
        return VideoBrowserActivityBundler.build().url(url);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(VideoBrowserActivity activity, Bundle outState) {
        return VideoBrowserActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(VideoBrowserActivity target, Bundle savedInstanceState) {
        VideoBrowserActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(DrawCashApplyActivity target) {
        DrawCashApplyActivityBundler.Parser parser = DrawCashApplyActivityBundler.parse(target.getIntent());
        // A null parse leaves the activity's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link DrawCashApplyActivity}.
     */
    public static DrawCashApplyActivityBundler.Builder drawCashApplyActivity() {
        return DrawCashApplyActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(DrawCashApplyActivity activity, Bundle outState) {
        return DrawCashApplyActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(DrawCashApplyActivity target, Bundle savedInstanceState) {
        DrawCashApplyActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MatchClubRankActivity target) {
        MatchClubRankActivityBundler.Parser parser = MatchClubRankActivityBundler.parse(target.getIntent());
        // A null parse leaves the rank screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MatchClubRankActivity}.
     */
    public static MatchClubRankActivityBundler.Builder matchClubRankActivity() {
        return MatchClubRankActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MatchClubRankActivity activity, Bundle outState) {
        return MatchClubRankActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MatchClubRankActivity target, Bundle savedInstanceState) {
        MatchClubRankActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SelectAddTypeActivity target) {
        SelectAddTypeActivityBundler.Parser parser = SelectAddTypeActivityBundler.parse(target.getIntent());
        // A null parse keeps the add type at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SelectAddTypeActivity}.
     */
    public static SelectAddTypeActivityBundler.Builder selectAddTypeActivity(int type) {
        // type is an int passed through unchecked.
        return SelectAddTypeActivityBundler.build().type(type);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SelectAddTypeActivity activity, Bundle outState) {
        return SelectAddTypeActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SelectAddTypeActivity target, Bundle savedInstanceState) {
        SelectAddTypeActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(JoinMatchClubActivity target) {
        JoinMatchClubActivityBundler.Parser parser = JoinMatchClubActivityBundler.parse(target.getIntent());
        // A null parse keeps matchId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link JoinMatchClubActivity}.
     */
    public static JoinMatchClubActivityBundler.Builder joinMatchClubActivity(long matchId) {
        // matchId is a long here and in onlineMatchApplyActivity, but an int in
        // onlineMatchEditActivity.
        return JoinMatchClubActivityBundler.build().matchId(matchId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(JoinMatchClubActivity activity, Bundle outState) {
        return JoinMatchClubActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(JoinMatchClubActivity target, Bundle savedInstanceState) {
        JoinMatchClubActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MyMedalActivity target) {
        MyMedalActivityBundler.Parser parser = MyMedalActivityBundler.parse(target.getIntent());
        // A null parse keeps userID at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MyMedalActivity}.
     */
    public static MyMedalActivityBundler.Builder myMedalActivity(long userID) {
        // The setter is spelled userID, not the userId used by sportStatsActivity. Renaming either
        // one means changing the call here.
        return MyMedalActivityBundler.build().userID(userID);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MyMedalActivity activity, Bundle outState) {
        return MyMedalActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MyMedalActivity target, Bundle savedInstanceState) {
        MyMedalActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SmsIndexActivity target) {
        SmsIndexActivityBundler.Parser parser = SmsIndexActivityBundler.parse(target.getIntent());
        // A null parse leaves the SMS index screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SmsIndexActivity}.
     */
    public static SmsIndexActivityBundler.Builder smsIndexActivity() {
        return SmsIndexActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SmsIndexActivity activity, Bundle outState) {
        return SmsIndexActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SmsIndexActivity target, Bundle savedInstanceState) {
        SmsIndexActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SportingDescActivity target) {
        SportingDescActivityBundler.Parser parser = SportingDescActivityBundler.parse(target.getIntent());
        // A null parse writes nothing into the activity.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SportingDescActivity}.
     */
    public static SportingDescActivityBundler.Builder sportingDescActivity() {
        return SportingDescActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SportingDescActivity activity, Bundle outState) {
        return SportingDescActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportingDescActivity target, Bundle savedInstanceState) {
        SportingDescActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(AllianceActsForJoinActivity target) {
        AllianceActsForJoinActivityBundler.Parser parser = AllianceActsForJoinActivityBundler.parse(target.getIntent());
        // A null parse keeps searchMode and rules as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link AllianceActsForJoinActivity}.
     */
    public static AllianceActsForJoinActivityBundler.Builder allianceActsForJoinActivity(boolean searchMode,
            String rules) {
        // searchMode is a boolean and rules is a String. rules is not checked for empty or null.
        return AllianceActsForJoinActivityBundler.build().searchMode(searchMode).rules(rules);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(AllianceActsForJoinActivity activity, Bundle outState) {
        return AllianceActsForJoinActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(AllianceActsForJoinActivity target, Bundle savedInstanceState) {
        AllianceActsForJoinActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ApplyRefundActivity target) {
        ApplyRefundActivityBundler.Parser parser = ApplyRefundActivityBundler.parse(target.getIntent());
        // A null parse keeps orderId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ApplyRefundActivity}.
     */
    public static ApplyRefundActivityBundler.Builder applyRefundActivity(long orderId) {
        // orderId is a long, the same as in refundDetailActivity.
        return ApplyRefundActivityBundler.build().orderId(orderId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ApplyRefundActivity activity, Bundle outState) {
        return ApplyRefundActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ApplyRefundActivity target, Bundle savedInstanceState) {
        ApplyRefundActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(InsurancePayResultActivity target) {
        InsurancePayResultActivityBundler.Parser parser = InsurancePayResultActivityBundler.parse(target.getIntent());
        // A null parse keeps unPayId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link InsurancePayResultActivity}.
     */
    public static InsurancePayResultActivityBundler.Builder insurancePayResultActivity(long unPayId) {
        // The unPayId spelling matches mallInsurancePayActivity and insurancePayActivity.
        return InsurancePayResultActivityBundler.build().unPayId(unPayId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(InsurancePayResultActivity activity, Bundle outState) {
        return InsurancePayResultActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(InsurancePayResultActivity target, Bundle savedInstanceState) {
        InsurancePayResultActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(PerfectUserInfoActivity target) {
        PerfectUserInfoActivityBundler.Parser parser = PerfectUserInfoActivityBundler.parse(target.getIntent());
        // A null parse leaves the profile screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link PerfectUserInfoActivity}.
     */
    public static PerfectUserInfoActivityBundler.Builder perfectUserInfoActivity() {
        return PerfectUserInfoActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(PerfectUserInfoActivity activity, Bundle outState) {
        return PerfectUserInfoActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(PerfectUserInfoActivity target, Bundle savedInstanceState) {
        PerfectUserInfoActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ApplyTeamApplyListActivity target) {
        ApplyTeamApplyListActivityBundler.Parser parser = ApplyTeamApplyListActivityBundler.parse(target.getIntent());
        // A null parse leaves all six team fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ApplyTeamApplyListActivity}.
     */
    public static ApplyTeamApplyListActivityBundler.Builder applyTeamApplyListActivity(long activityId,
            long groupId, String groupName, String groupNum, boolean chargeAct, int count) {
        // The activityId parameter feeds the activity_id setter, so renaming it does not rename
        // the setter. groupName comes before groupNum here, the reverse of
        // managerAddTeamMemberActivity, and both are Strings, so a swap still compiles.
        return ApplyTeamApplyListActivityBundler.build().activity_id(activityId).groupId(groupId).groupName(groupName).groupNum(groupNum)
                .chargeAct(chargeAct).count(count);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ApplyTeamApplyListActivity activity, Bundle outState) {
        return ApplyTeamApplyListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ApplyTeamApplyListActivity target, Bundle savedInstanceState) {
        ApplyTeamApplyListActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(LocationDetailActivity target) {
        LocationDetailActivityBundler.Parser parser = LocationDetailActivityBundler.parse(target.getIntent());
        // A null parse keeps lat, lng and address as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link LocationDetailActivity}.
     */
    public static LocationDetailActivityBundler.Builder locationDetailActivity(double lat, double lng,
            String address) {
        // lat comes first, then lng. Both are doubles, so swapped coordinates compile and are
        // passed on unchanged, with no range check on either value.
        return LocationDetailActivityBundler.build().lat(lat).lng(lng).address(address);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(LocationDetailActivity activity, Bundle outState) {
        return LocationDetailActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(LocationDetailActivity target, Bundle savedInstanceState) {
        LocationDetailActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(OnlineMatchEditActivity target) {
        OnlineMatchEditActivityBundler.Parser parser = OnlineMatchEditActivityBundler.parse(target.getIntent());
        // A null parse keeps matchId and applyType as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link OnlineMatchEditActivity}.
     */
    public static OnlineMatchEditActivityBundler.Builder onlineMatchEditActivity(int matchId, int applyType) {
        // Here matchId comes first and is an int, while onlineMatchApplyActivity takes applyType
        // first and a long matchId. Both parameters here are ints, so a swap still compiles.
        return OnlineMatchEditActivityBundler.build().matchId(matchId).applyType(applyType);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(OnlineMatchEditActivity activity, Bundle outState) {
        return OnlineMatchEditActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(OnlineMatchEditActivity target, Bundle savedInstanceState) {
        OnlineMatchEditActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target dialog with the values parsed from its arguments.
     *
     * @param target
     *                dialog into which the arguments are inserted.
     */
    public static void inject(PayCheckDialog target) {
        // The dialog reads its own getArguments() rather than taking a bundle parameter, so its
        // arguments have to be set before this call for anything to be injected.
        PayCheckDialogBundler.Parser parser = PayCheckDialogBundler.parse(target.getArguments());
        // A null parse, which includes a dialog with no arguments set, leaves message and phone
        // untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an instance of
     * {@link PayCheckDialog}.
     */
    public static PayCheckDialogBundler.Builder payCheckDialog(String message, String phone) {
        // message comes first, then phone. Both are Strings, so a swap still compiles and neither
        // is checked for empty or null.
        return PayCheckDialogBundler.build().message(message).phone(phone);
    }

    /**
     * Saves the state of {@code dialog} into {@code outState}.
     */
    public static Bundle saveState(PayCheckDialog dialog, Bundle outState) {
        return PayCheckDialogBundler.saveState(dialog, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(PayCheckDialog target, Bundle savedInstanceState) {
        PayCheckDialogBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SportRankFromNoticeActivity target) {
        SportRankFromNoticeActivityBundler.Parser parser = SportRankFromNoticeActivityBundler.parse(target.getIntent());
        // A null parse keeps sportType, clubID and dateType as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SportRankFromNoticeActivity}.
     */
    public static SportRankFromNoticeActivityBundler.Builder sportRankFromNoticeActivity(int sportType, long clubID,
            int dateType) {
        // sportType and dateType are both ints, separated by a long clubID. Swapping the two ints
        // still compiles.
        return SportRankFromNoticeActivityBundler.build().sportType(sportType).clubID(clubID).dateType(dateType);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SportRankFromNoticeActivity activity, Bundle outState) {
        return SportRankFromNoticeActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportRankFromNoticeActivity target, Bundle savedInstanceState) {
        SportRankFromNoticeActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ManagerAddTeamActivity target) {
        ManagerAddTeamActivityBundler.Parser parser = ManagerAddTeamActivityBundler.parse(target.getIntent());
        // A null parse keeps activityId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ManagerAddTeamActivity}.
     */
    public static ManagerAddTeamActivityBundler.Builder managerAddTeamActivity(long activityId) {
        // activityId is a primitive long here, while managerAddTeamMemberActivity takes a boxed
        // Long.
        return ManagerAddTeamActivityBundler.build().activityId(activityId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ManagerAddTeamActivity activity, Bundle outState) {
        return ManagerAddTeamActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ManagerAddTeamActivity target, Bundle savedInstanceState) {
        ManagerAddTeamActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SearchActivity target) {
        SearchActivityBundler.Parser parser = SearchActivityBundler.parse(target.getIntent());
        // A null parse leaves the search screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SearchActivity}.
     */
    public static SearchActivityBundler.Builder searchActivity() {
        return SearchActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SearchActivity activity, Bundle outState) {
        return SearchActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SearchActivity target, Bundle savedInstanceState) {
        SearchActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(DaifuOrderDetailActivity target) {
        DaifuOrderDetailActivityBundler.Parser parser = DaifuOrderDetailActivityBundler.parse(target.getIntent());
        // A null parse leaves the order detail fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link DaifuOrderDetailActivity}.
     */
    public static DaifuOrderDetailActivityBundler.Builder daifuOrderDetailActivity() {
        return DaifuOrderDetailActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(DaifuOrderDetailActivity activity, Bundle outState) {
        return DaifuOrderDetailActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(DaifuOrderDetailActivity target, Bundle savedInstanceState) {
        DaifuOrderDetailActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(WaterMarkShareActivity target) {
        WaterMarkShareActivityBundler.Parser parser = WaterMarkShareActivityBundler.parse(target.getIntent());
        // A null parse keeps waterMarkPath as it was.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link WaterMarkShareActivity}.
     */
    public static WaterMarkShareActivityBundler.Builder waterMarkShareActivity(String waterMarkPath) {
        // waterMarkPath is forwarded as given, with no check for empty or null.
        return WaterMarkShareActivityBundler.build().waterMarkPath(waterMarkPath);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(WaterMarkShareActivity activity, Bundle outState) {
        return WaterMarkShareActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(WaterMarkShareActivity target, Bundle savedInstanceState) {
        WaterMarkShareActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(AllianceActPublishActivity target) {
        AllianceActPublishActivityBundler.Parser parser = AllianceActPublishActivityBundler.parse(target.getIntent());
        // A null parse keeps lineId and actId as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link AllianceActPublishActivity}.
     */
    public static AllianceActPublishActivityBundler.Builder allianceActPublishActivity(int lineId, long actId) {
        // lineId is an int and actId is a long. A long value for lineId needs an explicit
        // narrowing cast at the call site.
        return AllianceActPublishActivityBundler.build().lineId(lineId).actId(actId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(AllianceActPublishActivity activity, Bundle outState) {
        return AllianceActPublishActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(AllianceActPublishActivity target, Bundle savedInstanceState) {
        AllianceActPublishActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActCouponManagerActivity target) {
        ActCouponManagerActivityBundler.Parser parser = ActCouponManagerActivityBundler.parse(target.getIntent());
        // A null parse leaves the coupon manager's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActCouponManagerActivity}.
     */
    public static ActCouponManagerActivityBundler.Builder actCouponManagerActivity() {
        return ActCouponManagerActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActCouponManagerActivity activity, Bundle outState) {
        return ActCouponManagerActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActCouponManagerActivity target, Bundle savedInstanceState) {
        ActCouponManagerActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SportShareActivity target) {
        SportShareActivityBundler.Parser parser = SportShareActivityBundler.parse(target.getIntent());
        // A null parse keeps trackShot and sportInfo as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SportShareActivity}.
     */
    public static SportShareActivityBundler.Builder sportShareActivity(String trackShot, SportRecordInfo sportInfo) {
        // trackShot is a String and sportInfo is an object, forwarded without null checks.
        return SportShareActivityBundler.build().trackShot(trackShot).sportInfo(sportInfo);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SportShareActivity activity, Bundle outState) {
        return SportShareActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportShareActivity target, Bundle savedInstanceState) {
        SportShareActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActCouponCreatorActivity target) {
        ActCouponCreatorActivityBundler.Parser parser = ActCouponCreatorActivityBundler.parse(target.getIntent());
        // A null parse writes nothing, so the coupon creator starts from its own defaults.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActCouponCreatorActivity}.
     */
    public static ActCouponCreatorActivityBundler.Builder actCouponCreatorActivity() {
        return ActCouponCreatorActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActCouponCreatorActivity activity, Bundle outState) {
        return ActCouponCreatorActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActCouponCreatorActivity target, Bundle savedInstanceState) {
        ActCouponCreatorActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(GroupUsersGridActivity target) {
        GroupUsersGridActivityBundler.Parser parser = GroupUsersGridActivityBundler.parse(target.getIntent());
        // A null parse keeps groupInfo as it was, which may be null for an object field.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link GroupUsersGridActivity}.
     */
    public static GroupUsersGridActivityBundler.Builder groupUsersGridActivity(GroupSpaceDetailsInfo groupInfo) {
        // The GroupSpaceDetailsInfo is forwarded without any null check.
        return GroupUsersGridActivityBundler.build().groupInfo(groupInfo);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(GroupUsersGridActivity activity, Bundle outState) {
        return GroupUsersGridActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(GroupUsersGridActivity target, Bundle savedInstanceState) {
        GroupUsersGridActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(InsurancePayActivity target) {
        InsurancePayActivityBundler.Parser parser = InsurancePayActivityBundler.parse(target.getIntent());
        // A null parse keeps unPayId and activityId as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link InsurancePayActivity}.
     */
    public static InsurancePayActivityBundler.Builder insurancePayActivity(long unPayId, long activityId) {
        // unPayId comes first, then activityId. Both are longs, so a swap still compiles and sends
        // each id to the other field.
        return InsurancePayActivityBundler.build().unPayId(unPayId).activityId(activityId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(InsurancePayActivity activity, Bundle outState) {
        return InsurancePayActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(InsurancePayActivity target, Bundle savedInstanceState) {
        InsurancePayActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SmsTradeRecordActivity target) {
        SmsTradeRecordActivityBundler.Parser parser = SmsTradeRecordActivityBundler.parse(target.getIntent());
        // A null parse leaves the trade record screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SmsTradeRecordActivity}.
     */
    public static SmsTradeRecordActivityBundler.Builder smsTradeRecordActivity() {
        return SmsTradeRecordActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SmsTradeRecordActivity activity, Bundle outState) {
        return SmsTradeRecordActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SmsTradeRecordActivity target, Bundle savedInstanceState) {
        SmsTradeRecordActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(OnlineMatchApplyActivity target) {
        OnlineMatchApplyActivityBundler.Parser parser = OnlineMatchApplyActivityBundler.parse(target.getIntent());
        // A null parse keeps applyType and matchId as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link OnlineMatchApplyActivity}.
     */
    public static OnlineMatchApplyActivityBundler.Builder onlineMatchApplyActivity(int applyType, long matchId) {
        // applyType comes first and matchId is a long, the reverse order of
        // onlineMatchEditActivity.
        return OnlineMatchApplyActivityBundler.build().applyType(applyType).matchId(matchId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(OnlineMatchApplyActivity activity, Bundle outState) {
        return OnlineMatchApplyActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(OnlineMatchApplyActivity target, Bundle savedInstanceState) {
        OnlineMatchApplyActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target fragment with the values parsed from the given bundle.
     *
     * @param target
     *                fragment into which the bundle values are inserted.
     */
    public static void inject(SportScreenFragment target, Bundle savedInstanceState) {
        // Like the other fragments, this one is injected from the bundle the caller passes, not
        // from its arguments.
        SportScreenFragmentBundler.Parser parser = SportScreenFragmentBundler.parse(savedInstanceState);
        // A null parse leaves the screen fragment's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for {@link SportScreenFragment}.
     */
    public static SportScreenFragmentBundler.Builder sportScreenFragment() {
        return SportScreenFragmentBundler.build();
    }

    /**
     * Saves the state of {@code fragment} into {@code outState}.
     */
    public static Bundle saveState(SportScreenFragment fragment, Bundle outState) {
        return SportScreenFragmentBundler.saveState(fragment, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SportScreenFragment target, Bundle savedInstanceState) {
        SportScreenFragmentBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActCostRefundActivity target) {
        ActCostRefundActivityBundler.Parser parser = ActCostRefundActivityBundler.parse(target.getIntent());
        // A null parse keeps activityInfo as it was, which may be null for an object field.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActCostRefundActivity}.
     */
    public static ActCostRefundActivityBundler.Builder actCostRefundActivity(ActivityInfo activityInfo) {
        // The ActivityInfo is forwarded without any null check.
        return ActCostRefundActivityBundler.build().activityInfo(activityInfo);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActCostRefundActivity activity, Bundle outState) {
        return ActCostRefundActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActCostRefundActivity target, Bundle savedInstanceState) {
        ActCostRefundActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(InformationsActivity target) {
        InformationsActivityBundler.Parser parser = InformationsActivityBundler.parse(target.getIntent());
        // A null parse keeps unReadCount at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link InformationsActivity}.
     */
    public static InformationsActivityBundler.Builder informationsActivity(int unReadCount) {
        // unReadCount is an int passed unchecked, so zero or negative values reach the activity as
        // they are.
        return InformationsActivityBundler.build().unReadCount(unReadCount);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(InformationsActivity activity, Bundle outState) {
        return InformationsActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(InformationsActivity target, Bundle savedInstanceState) {
        InformationsActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(SmsPackageListActivity target) {
        SmsPackageListActivityBundler.Parser parser = SmsPackageListActivityBundler.parse(target.getIntent());
        // A null parse leaves the package list's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link SmsPackageListActivity}.
     */
    public static SmsPackageListActivityBundler.Builder smsPackageListActivity() {
        return SmsPackageListActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(SmsPackageListActivity activity, Bundle outState) {
        return SmsPackageListActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(SmsPackageListActivity target, Bundle savedInstanceState) {
        SmsPackageListActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActCostTypeSelectActivity target) {
        ActCostTypeSelectActivityBundler.Parser parser = ActCostTypeSelectActivityBundler.parse(target.getIntent());
        // A null parse keeps activityInfo and modifyAct as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActCostTypeSelectActivity}.
     */
    public static ActCostTypeSelectActivityBundler.Builder actCostTypeSelectActivity(ActivityInfo activityInfo,
            boolean modifyAct) {
        // activityInfo is an object and modifyAct is a boolean, so their types rule out a swap.
        return ActCostTypeSelectActivityBundler.build().activityInfo(activityInfo).modifyAct(modifyAct);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActCostTypeSelectActivity activity, Bundle outState) {
        return ActCostTypeSelectActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActCostTypeSelectActivity target, Bundle savedInstanceState) {
        ActCostTypeSelectActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(PublishMomentsDynamicActivity target) {
        PublishMomentsDynamicActivityBundler.Parser parser = PublishMomentsDynamicActivityBundler.parse(target.getIntent());
        // A null parse keeps startType at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link PublishMomentsDynamicActivity}.
     */
    public static PublishMomentsDynamicActivityBundler.Builder publishMomentsDynamicActivity(int startType) {
        // startType is an int passed through unchecked.
        return PublishMomentsDynamicActivityBundler.build().startType(startType);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(PublishMomentsDynamicActivity activity, Bundle outState) {
        return PublishMomentsDynamicActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(PublishMomentsDynamicActivity target, Bundle savedInstanceState) {
        PublishMomentsDynamicActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(RefundDetailActivity target) {
        RefundDetailActivityBundler.Parser parser = RefundDetailActivityBundler.parse(target.getIntent());
        // A null parse keeps orderId at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link RefundDetailActivity}.
     */
    public static RefundDetailActivityBundler.Builder refundDetailActivity(long orderId) {
        // orderId is a long, the same as in applyRefundActivity.
        return RefundDetailActivityBundler.build().orderId(orderId);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(RefundDetailActivity activity, Bundle outState) {
        return RefundDetailActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(RefundDetailActivity target, Bundle savedInstanceState) {
        RefundDetailActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActPublishActivity target) {
        ActPublishActivityBundler.Parser parser = ActPublishActivityBundler.parse(target.getIntent());
        // A null parse leaves the publish screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActPublishActivity}.
     */
    public static ActPublishActivityBundler.Builder actPublishActivity() {
        return ActPublishActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActPublishActivity activity, Bundle outState) {
        return ActPublishActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActPublishActivity target, Bundle savedInstanceState) {
        ActPublishActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ActInsuranceActivity target) {
        ActInsuranceActivityBundler.Parser parser = ActInsuranceActivityBundler.parse(target.getIntent());
        // A null parse keeps activityId and insuranceInfo as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ActInsuranceActivity}.
     */
    public static ActInsuranceActivityBundler.Builder actInsuranceActivity(long activityId, InsuranceInfo insuranceInfo) {
        // activityId is a long and insuranceInfo is an object, forwarded without a null check.
        return ActInsuranceActivityBundler.build().activityId(activityId).insuranceInfo(insuranceInfo);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ActInsuranceActivity activity, Bundle outState) {
        return ActInsuranceActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ActInsuranceActivity target, Bundle savedInstanceState) {
        ActInsuranceActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(NewFriendActivity target) {
        NewFriendActivityBundler.Parser parser = NewFriendActivityBundler.parse(target.getIntent());
        // A null parse keeps searchMode at its initial value.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link NewFriendActivity}.
     */
    public static NewFriendActivityBundler.Builder newFriendActivity(boolean searchMode) {
        // searchMode is the only required value. allianceActsForJoinActivity takes the same flag
        // together with rules.
        return NewFriendActivityBundler.build().searchMode(searchMode);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(NewFriendActivity activity, Bundle outState) {
        return NewFriendActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(NewFriendActivity target, Bundle savedInstanceState) {
        NewFriendActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MatchMainActivity target) {
        MatchMainActivityBundler.Parser parser = MatchMainActivityBundler.parse(target.getIntent());
        // A null parse leaves the match main screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MatchMainActivity}.
     */
    public static MatchMainActivityBundler.Builder matchMainActivity() {
        return MatchMainActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MatchMainActivity activity, Bundle outState) {
        return MatchMainActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MatchMainActivity target, Bundle savedInstanceState) {
        MatchMainActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(ManagerAddTeamMemberActivity target) {
        ManagerAddTeamMemberActivityBundler.Parser parser = ManagerAddTeamMemberActivityBundler.parse(target.getIntent());
        // A null parse keeps the four team member fields as they were.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link ManagerAddTeamMemberActivity}.
     */
    public static ManagerAddTeamMemberActivityBundler.Builder managerAddTeamMemberActivity(Long activityId, boolean isCharge,
            String groupNum, String groupName) {
        // activityId is a boxed Long, the only boxed id in this class, so a null can be passed to
        // the builder. groupNum comes before groupName here, the reverse of
        // applyTeamApplyListActivity, and both are Strings.
        return ManagerAddTeamMemberActivityBundler.build().activityId(activityId).isCharge(isCharge).groupNum(groupNum).groupName(groupName);
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(ManagerAddTeamMemberActivity activity, Bundle outState) {
        return ManagerAddTeamMemberActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(ManagerAddTeamMemberActivity target, Bundle savedInstanceState) {
        ManagerAddTeamMemberActivityBundler.restoreState(target, savedInstanceState);
    }

    /**
     * Populates the target activity with the values parsed from its intent.
     *
     * @param target
     *                activity into which the intent extras are inserted.
     */
    public static void inject(MatchAssistantActivity target) {
        MatchAssistantActivityBundler.Parser parser = MatchAssistantActivityBundler.parse(target.getIntent());
        // A null parse leaves the assistant screen's fields untouched.
        if (!parser.isNull()) {
            parser.into(target);
        }
    }

    /**
     * Creates a builder for an intent
     * using {@link MatchAssistantActivity}.
     */
    public static MatchAssistantActivityBundler.Builder matchAssistantActivity() {
        return MatchAssistantActivityBundler.build();
    }

    /**
     * Saves the state of {@code activity} into {@code outState}.
     */
    public static Bundle saveState(MatchAssistantActivity activity, Bundle outState) {
        return MatchAssistantActivityBundler.saveState(activity, outState);
    }

    /**
     * Restores the state of {@code target} from {@code savedInstanceState}.
     */
    public static void restoreState(MatchAssistantActivity target, Bundle savedInstanceState) {
        MatchAssistantActivityBundler.restoreState(target, savedInstanceState);
    }
}
