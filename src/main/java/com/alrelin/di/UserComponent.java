/*
 * Declares the per-user dependency graph: a Dagger subcomponent scoped with UserScope that
 * combines UserModule and ApiModule. Its getters hand out shared per-user objects such as the
 * user's SQLite database, its sport and group stores, the StoreManager and the API clients. Each
 * inject method fills the @Inject members of one service, activity, fragment, presenter or view
 * component. Objects whose provides methods carry UserScope are built once per instance of this
 * component, so everything injected from one instance shares one database and one set of stores.
 * UserModule only has a constructor that takes a user id, so Dagger cannot create it and it must
 * be supplied when this subcomponent is created.
 */
package com.alrelin.di;

import android.database.sqlite.SQLiteDatabase;

import com.alrelin.api.chat.store.GroupAtUsersStore;
import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.service.SportRecordUploadService;
import com.alrelin.service.sport.MapLogicHandler;
import com.alrelin.service.sport.SportService;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.ui.act.alliance.AllianceActLeaderFragment;
import com.alrelin.ui.act.alliance.AllianceActPublishActivity;
import com.alrelin.ui.act.alliance.AllianceActsForJoinActivity;
import com.alrelin.ui.act.alliance.AllianceActsForPublishActivity;
import com.alrelin.ui.act.alliance.AllianceSearchFragment;
import com.alrelin.ui.act.insurance.ActInsurancePresenter;
import com.alrelin.ui.act.list.ActCityListActivity;
import com.alrelin.ui.act.list.ActHotOldFragment;
import com.alrelin.ui.act.list.OfficialActsFragment;
import com.alrelin.ui.club.ClubMemberListActivity;
import com.alrelin.ui.club.discovery.ClubDiscoveryActivity;
import com.alrelin.ui.club.discovery.ClubDiscoveryFragment;
import com.alrelin.ui.group.GroupUsersGridActivity;
import com.alrelin.ui.group.SelectAtPersonController;
import com.alrelin.ui.main.AdsScreenCommonComponent;
import com.alrelin.ui.main.AdsScreenCommonComponent2;
import com.alrelin.ui.main.AdsScreenComponent;
import com.alrelin.ui.main.AppStart;
import com.alrelin.ui.main.MoreSearchActivity;
import com.alrelin.ui.main.WJActivity;
import com.alrelin.ui.main.fragment.MainActTabFragment;
import com.alrelin.ui.main.fragment.MainClubTabFragment;
import com.alrelin.ui.main.fragment.MainMeTabFragment;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.ui.pay.RefundCheckPresenter;
import com.alrelin.ui.search.SearchActivity;
import com.alrelin.ui.sport.SportHistoryRecordActivity;
import com.alrelin.ui.sport.SportMainActivity;
import com.alrelin.ui.sport.SportSaveAndShareActivity;
import com.alrelin.ui.sport.SportShareActivity;
import com.alrelin.ui.sport.SportSharePresenter;
import com.alrelin.ui.sport.SportingActivity;
import com.alrelin.ui.sport.SportingDescActivity;
import com.alrelin.ui.sport.TodayStepActivity;
import com.alrelin.ui.sport.online_match.OnlineMatchEditActivity;
import com.alrelin.ui.sport.online_match.OnlineMatchEditPresenter;
import com.alrelin.ui.sport.record.SportSharePaceComponent;
import com.alrelin.ui.sport.record.SportShareTrackComponent;

import dagger.Subcomponent;

import okhttp3.OkHttpClient;

/**
 * 类描述：用户范围内的组件
 */
@UserScope
@Subcomponent(modules = {
        UserModule.class,
        ApiModule.class,
})
public interface UserComponent {

    // UserModule has no provides method for these API types, so they are bound by another module
    // or the enclosing graph; the getters let code that is not injected reach them.
    SystemApi getSystemApi();
    ActivityApi getActivityApi();
    PayApi getPayApi();
    // Read from the StoreManager entry for the current user, or a fresh UserConfig when nothing
    // was stored; it is scoped, so every holder from this component sees the same instance and its
    // later changes.
    UserConfig getUserConfig();

    // Each store is opened on the per-user database from getDatabase and has its table created on
    // first provision, so calling any of these also opens that database.
    SportStepStore getStepStore();
    SportDetailStore getSportDetailStore();
    SportMainStore getSportMainStore();
    GroupAtUsersStore getGroupAtUsersStore();

    SQLiteDatabase getDatabase();
    StoreManager getStoreManager();
    // UserModule does not provide this, so it comes from ApiModule or the enclosing graph.
    OkHttpClient getOkHttpClient();

    // Members-injection methods fill the @Inject fields of the passed object from this graph, so a
    // target has to be injected after this component exists for the current user id and before
    // those fields are read.
    void inject(StepService service);
    void inject(MapLogicHandler mapLogicHandler);
    void inject(SportService sportService);
    void inject(SportRecordUploadService sportRecordUploadService);

    void inject(TodayStepActivity target);
    void inject(SportHistoryRecordActivity target);
    void inject(SportMainActivity sportMainActivity);

    void inject(AdsScreenCommonComponent adsScreenCommonComponent);
    void inject(AdsScreenCommonComponent2 adsScreenCommonComponent2);
    void inject(AdsScreenComponent adsScreenComponent);

    void inject(AppStart appStart);

    void inject(WJActivity wjActivity);

    void inject(ActCityListActivity actCityListActivity);

    void inject(ActHotOldFragment actHotOldFragment);

    void inject(OfficialActsFragment officialActsFragment);

    void inject(AllianceActPublishActivity publishActivity);

    void inject(AllianceActLeaderFragment allianceActLeaderFragment);

    void inject(AllianceActsForJoinActivity activity);

    void inject(AllianceActsForPublishActivity activity) ;
    void inject(ClubDiscoveryActivity clubDiscoveryActivity);

    void inject(AllianceSearchFragment allianceSearchFragment);

    void inject(ClubMemberListActivity clubMemberListActivity);

    void inject(ClubDiscoveryFragment clubDiscoveryFragment);
    void inject(SportShareTrackComponent comp);
    void inject(SportSaveAndShareActivity activity);
    void inject(SportShareActivity activity);
    void inject(SportingDescActivity activity);
    void inject(SportingActivity activity);
    void inject(SportSharePaceComponent target);

    void inject(MainMeTabFragment mainMeTabFragment);
    void inject(MainActTabFragment mainActTabFragment);
    void inject(MainClubTabFragment mainClubTabFragment);
    void inject(WJFragmentActivity wjFragmentActivity);

    // Returns the same instance it was given once its fields are filled, so a caller can inject
    // and assign in one expression.
    ActInsurancePresenter inject(ActInsurancePresenter actInsurancePresenter);

    void inject(SearchActivity searchActivity);
    void inject(MoreSearchActivity moreSearchActivity);

    void inject(OnlineMatchEditActivity onlineMatchEditActivity);
    void inject(OnlineMatchEditPresenter onlineMatchEditPresenter);
    RefundCheckPresenter inject(RefundCheckPresenter refundCheckPresenter);
    SportSharePresenter inject(SportSharePresenter sportSharePresenter);
    void inject(GroupUsersGridActivity target);
    void inject(SelectAtPersonController target);
}
