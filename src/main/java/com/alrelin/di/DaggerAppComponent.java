/*
 * Builds the app's dependency graph and hands out its objects, in two levels. The outer component
 * turns an AppModule into cached providers for the Application, the app-focus provider and an
 * app-wide StoreManager. Each call to createUserComponent builds a separate user-level graph from
 * a UserModule plus a fresh ApiModule: a SQLite database, stores on top of it, a per-user
 * StoreManager and UserConfig, the REST API objects and an OkHttpClient. It also builds one
 * members injector per screen, service or presenter. Callers must build the outer component first
 * and then a user component. Classes then either call inject to have their fields filled or call
 * the getters directly.
 */
package com.alrelin.di;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.gramboid.rxappfocus.AppFocusProvider;
import com.alrelin.api.chat.store.GroupAtUsersStore;
import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.api.rx.ActivityApi;
import com.alrelin.api.rx.ClubApi;
import com.alrelin.api.rx.FileApi;
import com.alrelin.api.rx.GroupApi;
import com.alrelin.api.rx.MatchApi;
import com.alrelin.api.rx.MomentApi;
import com.alrelin.api.rx.PayApi;
import com.alrelin.api.rx.SportApi;
import com.alrelin.api.rx.SystemApi;
import com.alrelin.base.common.StoreManager;
import com.alrelin.service.SportRecordUploadService;
import com.alrelin.service.SportRecordUploadService_MembersInjector;
import com.alrelin.service.sport.MapLogicHandler;
import com.alrelin.service.sport.MapLogicHandler_MembersInjector;
import com.alrelin.service.sport.SportService;
import com.alrelin.service.sport.SportService_MembersInjector;
import com.alrelin.service.sport.step.StepService;
import com.alrelin.service.sport.step.StepService_MembersInjector;
import com.alrelin.ui.act.alliance.AllianceActLeaderFragment;
import com.alrelin.ui.act.alliance.AllianceActLeaderFragment_MembersInjector;
import com.alrelin.ui.act.alliance.AllianceActPublishActivity;
import com.alrelin.ui.act.alliance.AllianceActPublishActivity_MembersInjector;
import com.alrelin.ui.act.alliance.AllianceActsForJoinActivity;
import com.alrelin.ui.act.alliance.AllianceActsForJoinActivity_MembersInjector;
import com.alrelin.ui.act.alliance.AllianceActsForPublishActivity;
import com.alrelin.ui.act.alliance.AllianceActsForPublishActivity_MembersInjector;
import com.alrelin.ui.act.alliance.AllianceSearchFragment;
import com.alrelin.ui.act.alliance.AllianceSearchFragment_MembersInjector;
import com.alrelin.ui.act.insurance.ActInsurancePresenter;
import com.alrelin.ui.act.insurance.ActInsurancePresenter_MembersInjector;
import com.alrelin.ui.act.list.ActCityListActivity;
import com.alrelin.ui.act.list.ActCityListActivity_MembersInjector;
import com.alrelin.ui.act.list.ActHotOldFragment;
import com.alrelin.ui.act.list.ActHotOldFragment_MembersInjector;
import com.alrelin.ui.act.list.OfficialActsFragment;
import com.alrelin.ui.act.list.OfficialActsFragment_MembersInjector;
import com.alrelin.ui.club.ClubMemberListActivity;
import com.alrelin.ui.club.ClubMemberListActivity_MembersInjector;
import com.alrelin.ui.club.discovery.ClubDiscoveryActivity;
import com.alrelin.ui.club.discovery.ClubDiscoveryActivity_MembersInjector;
import com.alrelin.ui.club.discovery.ClubDiscoveryFragment;
import com.alrelin.ui.club.discovery.ClubDiscoveryFragment_MembersInjector;
import com.alrelin.ui.group.GroupUsersGridActivity;
import com.alrelin.ui.group.GroupUsersGridActivity_MembersInjector;
import com.alrelin.ui.group.SelectAtPersonController;
import com.alrelin.ui.group.SelectAtPersonController_MembersInjector;
import com.alrelin.ui.main.AdsScreenCommonComponent;
import com.alrelin.ui.main.AdsScreenCommonComponent2;
import com.alrelin.ui.main.AdsScreenCommonComponent2_MembersInjector;
import com.alrelin.ui.main.AdsScreenCommonComponent_MembersInjector;
import com.alrelin.ui.main.AdsScreenComponent;
import com.alrelin.ui.main.AdsScreenComponent_MembersInjector;
import com.alrelin.ui.main.AppStart;
import com.alrelin.ui.main.AppStart_MembersInjector;
import com.alrelin.ui.main.MoreSearchActivity;
import com.alrelin.ui.main.MoreSearchActivity_MembersInjector;
import com.alrelin.ui.main.WJActivity;
import com.alrelin.ui.main.WJActivity_MembersInjector;
import com.alrelin.ui.main.fragment.MainActTabFragment;
import com.alrelin.ui.main.fragment.MainActTabFragment_MembersInjector;
import com.alrelin.ui.main.fragment.MainClubTabFragment;
import com.alrelin.ui.main.fragment.MainClubTabFragment_MembersInjector;
import com.alrelin.ui.main.fragment.MainMeTabFragment;
import com.alrelin.ui.main.fragment.MainMeTabFragment_MembersInjector;
import com.alrelin.ui.main.fragment.WJFragmentActivity;
import com.alrelin.ui.main.fragment.WJFragmentActivity_MembersInjector;
import com.alrelin.ui.pay.RefundCheckPresenter;
import com.alrelin.ui.pay.RefundCheckPresenter_MembersInjector;
import com.alrelin.ui.search.SearchActivity;
import com.alrelin.ui.search.SearchActivity_MembersInjector;
import com.alrelin.ui.sport.SportHistoryRecordActivity;
import com.alrelin.ui.sport.SportHistoryRecordActivity_MembersInjector;
import com.alrelin.ui.sport.SportMainActivity;
import com.alrelin.ui.sport.SportMainActivity_MembersInjector;
import com.alrelin.ui.sport.SportSaveAndShareActivity;
import com.alrelin.ui.sport.SportSaveAndShareActivity_MembersInjector;
import com.alrelin.ui.sport.SportShareActivity;
import com.alrelin.ui.sport.SportShareActivity_MembersInjector;
import com.alrelin.ui.sport.SportSharePresenter;
import com.alrelin.ui.sport.SportSharePresenter_MembersInjector;
import com.alrelin.ui.sport.SportingActivity;
import com.alrelin.ui.sport.SportingActivity_MembersInjector;
import com.alrelin.ui.sport.SportingDescActivity;
import com.alrelin.ui.sport.SportingDescActivity_MembersInjector;
import com.alrelin.ui.sport.TodayStepActivity;
import com.alrelin.ui.sport.TodayStepActivity_MembersInjector;
import com.alrelin.ui.sport.online_match.OnlineMatchEditActivity;
import com.alrelin.ui.sport.online_match.OnlineMatchEditActivity_MembersInjector;
import com.alrelin.ui.sport.online_match.OnlineMatchEditPresenter;
import com.alrelin.ui.sport.online_match.OnlineMatchEditPresenter_MembersInjector;
import com.alrelin.ui.sport.record.SportSharePaceComponent;
import com.alrelin.ui.sport.record.SportSharePaceComponent_MembersInjector;
import com.alrelin.ui.sport.record.SportShareTrackComponent;
import com.alrelin.ui.sport.record.SportShareTrackComponent_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Silences unchecked-conversion warnings for the provider and injector assignments in this class.
 */
@SuppressWarnings("unchecked")
public final class DaggerAppComponent implements AppComponent {
    /**
     * Cached provider of the Application taken from the AppModule. The user-level graph also reads
     * it to open the database and to build the per-user StoreManager.
     */
    private Provider<Application> provideApplicationProvider;

    /**
     * Cached focus provider. It is built from the Application provider, so both are shared by
     * every user component created from this instance.
     */
    private Provider<AppFocusProvider> provideAppFocusProvider;

    /**
     * App-wide StoreManager, built from the AppModule with no other inputs. It is separate from
     * the user component's StoreManager, which also depends on the user id, and most screen
     * injectors receive this app-wide one.
     */
    private Provider<StoreManager> providerStoreManagerProvider;

    /**
     * Only reachable through Builder.build, which has already checked that an AppModule was
     * supplied.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    /**
     * Entry point for callers: they set an AppModule on the returned Builder and then call
     * build().
     */
    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        this.provideAppFocusProvider = DoubleCheck.provider(AppModule_ProvideAppFocusProviderFactory.create(builder.appModule,
                this.provideApplicationProvider));
        // Has no dependencies, so its position among these assignments does not matter.
        this.providerStoreManagerProvider = DoubleCheck.provider(AppModule_ProviderStoreManagerFactory.create(builder.appModule));
    }

    /**
     * Lazily creates the Application on the first call and returns the cached instance afterwards.
     */
    @Override
    public Application provideApplication() {
        return this.provideApplicationProvider.get();
    }

    @Override
    public AppFocusProvider getAppFocusProvider() {
        return this.provideAppFocusProvider.get();
    }

    /**
     * Returns the app-wide StoreManager, not the per-user one that UserComponent.getStoreManager
     * returns.
     */
    @Override
    public StoreManager getGlobalStore() {
        return this.providerStoreManagerProvider.get();
    }

    /**
     * Each call builds a brand-new user graph with its own database provider, stores, ApiModule
     * and injectors. Two calls therefore never share user-level instances, even with the same
     * UserModule. Both graphs still share this component's Application, focus provider and
     * app-wide StoreManager.
     */
    @Override
    public UserComponent createUserComponent(UserModule userModule) {
        return new UserComponentImpl(userModule);
    }

    /**
     * Collects the single module this component needs. The constructor is private, so builder() is
     * the only way to get one.
     */
    public static final class Builder {
        /**
         * Stays null until appModule(...) is called. build() rejects the null case.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fails fast if appModule(...) was never called, naming the missing module in the message,
         * instead of building providers around a null module.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAppComponent(this);
        }

        /**
         * Returns this Builder so the calls can be chained as builder().appModule(m).build().
         */
        public Builder appModule(AppModule appModule) {
            // Preconditions.checkNotNull throws NullPointerException on a null module, so a null
            // argument fails here instead of later in build().
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * The per-user graph. It is a non-static inner class so it can reach the outer component's
     * providers through DaggerAppComponent.this. It keeps one cached provider per user-level
     * object and one MembersInjector per class it can inject, all set once in initialize().
     */
    private final class UserComponentImpl implements UserComponent {
        /**
         * Cached database provider. The four store providers below are built on top of it, so they
         * all share one SQLiteDatabase per user component.
         */
        private Provider<SQLiteDatabase> provideSQLiteBaseProvider;

        private Provider<SportStepStore> provideSportStepStoreProvider;

        private Provider<SportMainStore> provideSportMainStoreProvider;

        private Provider<SportDetailStore> provideSportDetailStoreProvider;

        private Provider<GroupAtUsersStore> provideGroupUserStoreProvider;

        /**
         * The only user-level provider not wrapped in DoubleCheck. Each get() goes back to the
         * factory instead of reusing a value.
         */
        private Provider<Long> provideUserIdProvider;

        /**
         * Per-user StoreManager, built from the user id and the Application. Not to be confused
         * with the outer component's providerStoreManagerProvider.
         */
        private Provider<StoreManager> provideStoreManagerProvider;

        /**
         * Cached UserConfig derived from the per-user StoreManager.
         */
        private Provider<UserConfig> provideUserConfigProvider;

        private Provider<ActivityApi> provideActivityApiProvider;

        private Provider<SystemApi> provideSystemApiProvider;

        private Provider<PayApi> providePayApiProvider;

        private Provider<ClubApi> provideClubApiProvider;

        private Provider<Gson> provideGsonProvider;

        private Provider<MatchApi> provideMatchApiProvider;

        private Provider<SportApi> provideSportApiProvider;

        private Provider<MomentApi> provideMomentApiProvider;

        private Provider<FileApi> provideFileApiProvider;

        private Provider<GroupApi> provideGroupApiProvider;

        /**
         * Cached HTTP client from the ApiModule. It is handed to the share and ads-screen
         * injectors and exposed through getOkHttpClient.
         */
        private Provider<OkHttpClient> provideOkHttpClientProvider;

        /**
         * Each MembersInjector field below receives Provider objects, not instances, when
         * initialize() builds it. Every dependency that is cached therefore resolves to the same
         * object for every class injected through this user component.
         */
        private MembersInjector<MapLogicHandler> mapLogicHandlerMembersInjector;

        private MembersInjector<StepService> stepServiceMembersInjector;

        private MembersInjector<SportService> sportServiceMembersInjector;

        private MembersInjector<SportRecordUploadService> sportRecordUploadServiceMembersInjector;

        private MembersInjector<MainMeTabFragment> mainMeTabFragmentMembersInjector;

        private MembersInjector<SportMainActivity> sportMainActivityMembersInjector;

        private MembersInjector<SportingActivity> sportingActivityMembersInjector;

        private MembersInjector<SportingDescActivity> sportingDescActivityMembersInjector;

        private MembersInjector<SportSaveAndShareActivity> sportSaveAndShareActivityMembersInjector;

        private MembersInjector<TodayStepActivity> todayStepActivityMembersInjector;

        private MembersInjector<SportHistoryRecordActivity> sportHistoryRecordActivityMembersInjector;

        private MembersInjector<MainClubTabFragment> mainClubTabFragmentMembersInjector;

        private MembersInjector<AllianceActsForPublishActivity> allianceActsForPublishActivityMembersInjector;

        private MembersInjector<AllianceSearchFragment> allianceSearchFragmentMembersInjector;

        private MembersInjector<AllianceActPublishActivity> allianceActPublishActivityMembersInjector;

        private MembersInjector<AllianceActLeaderFragment> allianceActLeaderFragmentMembersInjector;

        private MembersInjector<MainActTabFragment> mainActTabFragmentMembersInjector;

        private MembersInjector<OfficialActsFragment> officialActsFragmentMembersInjector;

        private MembersInjector<ActHotOldFragment> actHotOldFragmentMembersInjector;

        private MembersInjector<ActCityListActivity> actCityListActivityMembersInjector;

        private MembersInjector<AllianceActsForJoinActivity> allianceActsForJoinActivityMembersInjector;

        private MembersInjector<AppStart> appStartMembersInjector;

        private MembersInjector<WJFragmentActivity> wJFragmentActivityMembersInjector;

        private MembersInjector<WJActivity> wJActivityMembersInjector;

        private MembersInjector<ClubMemberListActivity> clubMemberListActivityMembersInjector;

        private MembersInjector<GroupUsersGridActivity> groupUsersGridActivityMembersInjector;

        private MembersInjector<SelectAtPersonController> selectAtPersonControllerMembersInjector;

        private MembersInjector<OnlineMatchEditActivity> onlineMatchEditActivityMembersInjector;

        private MembersInjector<OnlineMatchEditPresenter> onlineMatchEditPresenterMembersInjector;

        private MembersInjector<RefundCheckPresenter> refundCheckPresenterMembersInjector;

        private MembersInjector<SearchActivity> searchActivityMembersInjector;

        private MembersInjector<MoreSearchActivity> moreSearchActivityMembersInjector;

        private MembersInjector<ActInsurancePresenter> actInsurancePresenterMembersInjector;

        private MembersInjector<SportSharePresenter> sportSharePresenterMembersInjector;

        private MembersInjector<SportShareActivity> sportShareActivityMembersInjector;

        private MembersInjector<SportShareTrackComponent> sportShareTrackComponentMembersInjector;

        private MembersInjector<SportSharePaceComponent> sportSharePaceComponentMembersInjector;

        private MembersInjector<ClubDiscoveryActivity> clubDiscoveryActivityMembersInjector;

        private MembersInjector<ClubDiscoveryFragment> clubDiscoveryFragmentMembersInjector;

        private MembersInjector<AdsScreenComponent> adsScreenComponentMembersInjector;

        private MembersInjector<AdsScreenCommonComponent> adsScreenCommonComponentMembersInjector;

        private MembersInjector<AdsScreenCommonComponent2> adsScreenCommonComponent2MembersInjector;

        /**
         * Supplies the user id, database and stores. It is the module passed to
         * createUserComponent.
         */
        private final UserModule userModule;

        /**
         * Created here rather than passed in, so each user component has its own ApiModule and its
         * own cached API objects.
         */
        private final ApiModule apiModule;

        /**
         * Sets both modules before initialize(), because every factory created there reads these
         * fields.
         */
        private UserComponentImpl(UserModule userModuleParam) {
            // Throws NullPointerException at once if createUserComponent was called with null.
            this.userModule = Preconditions.checkNotNull(userModuleParam);
            // A new ApiModule instance per user component. The API providers below cache per
            // component, not per app.
            this.apiModule = new ApiModule();
            initialize();
        }

        /**
         * Assigns every provider and injector field in dependency order. Each create(...) call
         * captures the current value of the provider fields it is given, so a field must be
         * assigned before the first line that passes it on. If the database provider were assigned
         * after the stores, for example, the stores would capture null. Injectors that need Gson,
         * ClubApi, GroupApi, MatchApi, MomentApi, FileApi or SportApi come after the lines that
         * set those providers for the same reason.
         */
        private void initialize() {
            // The database depends on the outer Application provider, so the user graph needs the
            // outer component initialized first, which its constructor already guarantees.
            this.provideSQLiteBaseProvider = DoubleCheck.provider(UserModule_ProvideSQLiteBaseFactory.create(this.userModule,
                    DaggerAppComponent.this.provideApplicationProvider));
            // The four stores, on this line and the next three statements, all wrap the same
            // cached database provider, so they work on one shared SQLiteDatabase.
            this.provideSportStepStoreProvider = DoubleCheck.provider(UserModule_ProvideSportStepStoreFactory.create(this.userModule,
                    this.provideSQLiteBaseProvider));
            this.provideSportMainStoreProvider = DoubleCheck.provider(UserModule_ProvideSportMainStoreFactory.create(this.userModule,
                    this.provideSQLiteBaseProvider));
            this.provideSportDetailStoreProvider = DoubleCheck.provider(UserModule_ProvideSportDetailStoreFactory.create(this.userModule,
                    this.provideSQLiteBaseProvider));
            this.provideGroupUserStoreProvider = DoubleCheck.provider(UserModule_ProvideGroupUserStoreFactory.create(this.userModule,
                    this.provideSQLiteBaseProvider));
            // Not cached: every consumer that calls get() on it, such as the StoreManager factory
            // on its first creation, triggers a fresh call to the factory.
            this.provideUserIdProvider = UserModule_ProvideUserIdFactory.create(this.userModule);
            // Cached, so the user id is read when this StoreManager is first created and not again
            // for this component.
            this.provideStoreManagerProvider = DoubleCheck.provider(UserModule_ProvideStoreManagerFactory.create(this.userModule,
                    this.provideUserIdProvider,
                    DaggerAppComponent.this.provideApplicationProvider));
            this.provideUserConfigProvider = DoubleCheck.provider(UserModule_ProvideUserConfigFactory.create(this.userModule,
                    this.provideStoreManagerProvider));
            // The ActivityApi, SystemApi and PayApi providers and the OkHttpClient provider have
            // no inputs besides the ApiModule. They are set here, ahead of the injectors that use
            // them.
            this.provideActivityApiProvider = DoubleCheck.provider(ApiModule_ProvideActivityApiFactory.create(this.apiModule));
            this.provideSystemApiProvider = DoubleCheck.provider(ApiModule_ProvideSystemApiFactory.create(this.apiModule));
            this.providePayApiProvider = DoubleCheck.provider(ApiModule_ProvidePayApiFactory.create(this.apiModule));
            // Set well before the share and ads injectors further down that take it.
            this.provideOkHttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkHttpClientFactory.create(this.apiModule));
            // The service-side injectors take only stores or the per-user StoreManager, and no API
            // objects.
            this.mapLogicHandlerMembersInjector = MapLogicHandler_MembersInjector.create(this.provideSportDetailStoreProvider);
            this.stepServiceMembersInjector = StepService_MembersInjector.create(this.provideSportStepStoreProvider);
            this.sportServiceMembersInjector = SportService_MembersInjector.create(this.provideSportMainStoreProvider,
                    this.provideStoreManagerProvider);
            this.sportRecordUploadServiceMembersInjector = SportRecordUploadService_MembersInjector.create(this.provideSportMainStoreProvider,
                    this.provideSportDetailStoreProvider);
            this.mainMeTabFragmentMembersInjector = MainMeTabFragment_MembersInjector.create(this.provideSportStepStoreProvider);
            // Many screen injectors from here on take the app-wide StoreManager and the SystemApi
            // as their first two providers, then their own stores or APIs.
            this.sportMainActivityMembersInjector = SportMainActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideSportStepStoreProvider,
                    this.provideSportMainStoreProvider);
            // Among the sport screens, only SportingActivity and SportingDescActivity also receive
            // the outer AppFocusProvider.
            this.sportingActivityMembersInjector = SportingActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideSportDetailStoreProvider,
                    this.provideSportMainStoreProvider,
                    DaggerAppComponent.this.provideAppFocusProvider);
            this.sportingDescActivityMembersInjector = SportingDescActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideSportMainStoreProvider,
                    DaggerAppComponent.this.provideAppFocusProvider);
            this.sportSaveAndShareActivityMembersInjector = SportSaveAndShareActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideSportDetailStoreProvider,
                    this.provideSportMainStoreProvider);
            this.todayStepActivityMembersInjector = TodayStepActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideSportStepStoreProvider);
            this.sportHistoryRecordActivityMembersInjector = SportHistoryRecordActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideSportMainStoreProvider);
            // MainClubTabFragment's injector receives only the UserConfig provider.
            this.mainClubTabFragmentMembersInjector = MainClubTabFragment_MembersInjector.create(this.provideUserConfigProvider);
            this.allianceActsForPublishActivityMembersInjector = AllianceActsForPublishActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideActivityApiProvider);
            this.allianceSearchFragmentMembersInjector = AllianceSearchFragment_MembersInjector.create(this.provideActivityApiProvider);
            // Gson is first needed by the injector on the next line, so its provider is assigned
            // just before it.
            this.provideGsonProvider = DoubleCheck.provider(UserModule_ProvideGsonFactory.create(this.userModule));
            this.allianceActPublishActivityMembersInjector = AllianceActPublishActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideActivityApiProvider,
                    this.provideGsonProvider);
            // Fragment injectors such as this one take no StoreManager or SystemApi, only the APIs
            // and config they use.
            this.allianceActLeaderFragmentMembersInjector = AllianceActLeaderFragment_MembersInjector.create(this.provideActivityApiProvider,
                    this.provideUserConfigProvider);
            this.mainActTabFragmentMembersInjector = MainActTabFragment_MembersInjector.create(this.provideUserConfigProvider);
            // This injector takes the same four providers as the activity injectors but in a
            // different order: ActivityApi, SystemApi, UserConfig, then the app-wide StoreManager.
            this.officialActsFragmentMembersInjector = OfficialActsFragment_MembersInjector.create(this.provideActivityApiProvider,
                    this.provideSystemApiProvider,
                    this.provideUserConfigProvider,
                    DaggerAppComponent.this.providerStoreManagerProvider);
            this.actHotOldFragmentMembersInjector = ActHotOldFragment_MembersInjector.create(this.provideActivityApiProvider);
            this.actCityListActivityMembersInjector = ActCityListActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideActivityApiProvider,
                    this.provideUserConfigProvider);
            this.allianceActsForJoinActivityMembersInjector = AllianceActsForJoinActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideActivityApiProvider,
                    this.provideUserConfigProvider,
                    this.provideGsonProvider);
            this.appStartMembersInjector = AppStart_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider);
            this.wJFragmentActivityMembersInjector = WJFragmentActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider);
            this.wJActivityMembersInjector = WJActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider);
            // ClubApi is assigned just before its first user. The club discovery injectors further
            // down reuse the same cached provider.
            this.provideClubApiProvider = DoubleCheck.provider(ApiModule_ProvideClubApiFactory.create(this.apiModule));
            this.clubMemberListActivityMembersInjector = ClubMemberListActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideClubApiProvider);
            // The GroupApi provider is shared by the next two injectors, so both see one cached
            // GroupApi.
            this.provideGroupApiProvider = DoubleCheck.provider(ApiModule_ProvideGroupApiFactory.create(this.apiModule));
            this.groupUsersGridActivityMembersInjector = GroupUsersGridActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideGroupApiProvider);
            // The only injector that takes the group-users store, which uses the same database as
            // the sport stores.
            this.selectAtPersonControllerMembersInjector = SelectAtPersonController_MembersInjector.create(this.provideGroupUserStoreProvider,
                    this.provideGroupApiProvider);
            // The MatchApi provider is shared by the edit activity and its presenter on the next
            // lines.
            this.provideMatchApiProvider = DoubleCheck.provider(ApiModule_ProvideMatchApiFactory.create(this.apiModule));
            this.onlineMatchEditActivityMembersInjector = OnlineMatchEditActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideMatchApiProvider);
            // Presenter injectors take only API providers, with no StoreManager or SystemApi.
            this.onlineMatchEditPresenterMembersInjector = OnlineMatchEditPresenter_MembersInjector.create(this.provideMatchApiProvider);
            // PayApi is used only by this injector and by getPayApi.
            this.refundCheckPresenterMembersInjector = RefundCheckPresenter_MembersInjector.create(this.providePayApiProvider);
            this.searchActivityMembersInjector = SearchActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider);
            this.moreSearchActivityMembersInjector = MoreSearchActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider);
            this.actInsurancePresenterMembersInjector = ActInsurancePresenter_MembersInjector.create(this.provideActivityApiProvider);
            // The MomentApi, FileApi and SportApi providers must all exist before the share
            // presenter and share component injectors below capture them.
            this.provideMomentApiProvider = DoubleCheck.provider(ApiModule_ProvideMomentApiFactory.create(this.apiModule));
            this.provideFileApiProvider = DoubleCheck.provider(ApiModule_ProvideFileApiFactory.create(this.apiModule));
            this.provideSportApiProvider = DoubleCheck.provider(ApiModule_ProvideSportApiFactory.create(this.apiModule));
            // Gets MomentApi, FileApi and SportApi. The two share components below get FileApi and
            // SportApi plus the OkHttpClient instead of MomentApi.
            this.sportSharePresenterMembersInjector = SportSharePresenter_MembersInjector.create(this.provideMomentApiProvider,
                    this.provideFileApiProvider,
                    this.provideSportApiProvider);
            // SportShareActivity is one of the classes that receive both Gson and the cached
            // OkHttpClient.
            this.sportShareActivityMembersInjector = SportShareActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideGsonProvider,
                    this.provideOkHttpClientProvider);
            // The track and pace share components receive identical provider lists in the same
            // order.
            this.sportShareTrackComponentMembersInjector = SportShareTrackComponent_MembersInjector.create(this.provideFileApiProvider,
                    this.provideSportApiProvider,
                    this.provideOkHttpClientProvider);
            this.sportSharePaceComponentMembersInjector = SportSharePaceComponent_MembersInjector.create(this.provideFileApiProvider,
                    this.provideSportApiProvider,
                    this.provideOkHttpClientProvider);
            this.clubDiscoveryActivityMembersInjector = ClubDiscoveryActivity_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideSystemApiProvider,
                    this.provideClubApiProvider);
            // Uses the same cached ClubApi as ClubDiscoveryActivity and ClubMemberListActivity,
            // plus the ActivityApi.
            this.clubDiscoveryFragmentMembersInjector = ClubDiscoveryFragment_MembersInjector.create(this.provideClubApiProvider, this.provideActivityApiProvider);
            // The three ads-screen injectors, on this line and the next two statements, take the
            // same three providers in the same order: app-wide StoreManager, OkHttpClient, then
            // SystemApi.
            this.adsScreenComponentMembersInjector = AdsScreenComponent_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideOkHttpClientProvider,
                    this.provideSystemApiProvider);
            this.adsScreenCommonComponentMembersInjector = AdsScreenCommonComponent_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideOkHttpClientProvider,
                    this.provideSystemApiProvider);
            this.adsScreenCommonComponent2MembersInjector = AdsScreenCommonComponent2_MembersInjector.create(DaggerAppComponent.this.providerStoreManagerProvider,
                    this.provideOkHttpClientProvider,
                    this.provideSystemApiProvider);
        }

        /**
         * Opens or creates the user's database on the first call through the UserModule factory,
         * and returns that cached instance afterwards.
         */
        @Override
        public SQLiteDatabase getDatabase() {
            return this.provideSQLiteBaseProvider.get();
        }

        @Override
        public SportStepStore getStepStore() {
            return this.provideSportStepStoreProvider.get();
        }

        @Override
        public SportMainStore getSportMainStore() {
            return this.provideSportMainStoreProvider.get();
        }

        @Override
        public SportDetailStore getSportDetailStore() {
            return this.provideSportDetailStoreProvider.get();
        }

        @Override
        public GroupAtUsersStore getGroupAtUsersStore() {
            return this.provideGroupUserStoreProvider.get();
        }

        /**
         * The first call also creates the per-user StoreManager if nothing has yet, since
         * UserConfig is built from it.
         */
        @Override
        public UserConfig getUserConfig() {
            return this.provideUserConfigProvider.get();
        }

        /**
         * Returns the per-user StoreManager, which differs from the outer getGlobalStore().
         */
        @Override
        public StoreManager getStoreManager() {
            return this.provideStoreManagerProvider.get();
        }

        /**
         * The API getters return the same cached instances that the injectors in this component
         * hand out.
         */
        @Override
        public ActivityApi getActivityApi() {
            return this.provideActivityApiProvider.get();
        }

        @Override
        public SystemApi getSystemApi() {
            return this.provideSystemApiProvider.get();
        }

        @Override
        public PayApi getPayApi() {
            return this.providePayApiProvider.get();
        }

        /**
         * Shares one client with the share and ads-screen classes injected through this component.
         */
        @Override
        public OkHttpClient getOkHttpClient() {
            return this.provideOkHttpClientProvider.get();
        }

        /**
         * Each inject method only forwards to the injector built in initialize(), so it must not
         * be called before the constructor finishes. The constructor runs initialize() itself.
         */
        @Override
        public void inject(MapLogicHandler mapLogicHandler) {
            mapLogicHandlerMembersInjector.injectMembers(mapLogicHandler);
        }

        @Override
        public void inject(StepService stepService) {
            stepServiceMembersInjector.injectMembers(stepService);
        }

        @Override
        public void inject(SportService sportService) {
            sportServiceMembersInjector.injectMembers(sportService);
        }

        @Override
        public void inject(SportRecordUploadService sportRecordUploadService) {
            sportRecordUploadServiceMembersInjector.injectMembers(sportRecordUploadService);
        }

        @Override
        public void inject(MainMeTabFragment mainMeTabFragment) {
            mainMeTabFragmentMembersInjector.injectMembers(mainMeTabFragment);
        }

        /**
         * Fills the activity's fields from the providers captured in initialize(): the app-wide
         * StoreManager, SystemApi, the step store and the sport main store.
         */
        @Override
        public void inject(SportMainActivity sportMainActivity) {
            sportMainActivityMembersInjector.injectMembers(sportMainActivity);
        }

        @Override
        public void inject(SportingActivity sportingActivity) {
            sportingActivityMembersInjector.injectMembers(sportingActivity);
        }

        @Override
        public void inject(SportingDescActivity sportingDescActivity) {
            sportingDescActivityMembersInjector.injectMembers(sportingDescActivity);
        }

        @Override
        public void inject(SportSaveAndShareActivity sportSaveAndShareActivity) {
            sportSaveAndShareActivityMembersInjector.injectMembers(sportSaveAndShareActivity);
        }

        @Override
        public void inject(TodayStepActivity todayStepActivity) {
            todayStepActivityMembersInjector.injectMembers(todayStepActivity);
        }

        @Override
        public void inject(SportHistoryRecordActivity sportHistoryRecordActivity) {
            sportHistoryRecordActivityMembersInjector.injectMembers(sportHistoryRecordActivity);
        }

        /**
         * Injecting through the same user component gives every fragment the same cached
         * UserConfig.
         */
        @Override
        public void inject(MainClubTabFragment mainClubTabFragment) {
            mainClubTabFragmentMembersInjector.injectMembers(mainClubTabFragment);
        }

        @Override
        public void inject(AllianceActsForPublishActivity allianceActsForPublishActivity) {
            allianceActsForPublishActivityMembersInjector.injectMembers(allianceActsForPublishActivity);
        }

        @Override
        public void inject(AllianceSearchFragment allianceSearchFragment) {
            allianceSearchFragmentMembersInjector.injectMembers(allianceSearchFragment);
        }

        @Override
        public void inject(AllianceActPublishActivity allianceActPublishActivity) {
            allianceActPublishActivityMembersInjector.injectMembers(allianceActPublishActivity);
        }

        @Override
        public void inject(AllianceActLeaderFragment allianceActLeaderFragment) {
            allianceActLeaderFragmentMembersInjector.injectMembers(allianceActLeaderFragment);
        }

        @Override
        public void inject(MainActTabFragment mainActTabFragment) {
            mainActTabFragmentMembersInjector.injectMembers(mainActTabFragment);
        }

        @Override
        public void inject(OfficialActsFragment officialActsFragment) {
            officialActsFragmentMembersInjector.injectMembers(officialActsFragment);
        }

        @Override
        public void inject(ActHotOldFragment actHotOldFragment) {
            actHotOldFragmentMembersInjector.injectMembers(actHotOldFragment);
        }

        @Override
        public void inject(ActCityListActivity actCityListActivity) {
            actCityListActivityMembersInjector.injectMembers(actCityListActivity);
        }

        /**
         * Takes the widest set of providers of the activity injectors: StoreManager, SystemApi,
         * ActivityApi, UserConfig and Gson.
         */
        @Override
        public void inject(AllianceActsForJoinActivity allianceActsForJoinActivity) {
            allianceActsForJoinActivityMembersInjector.injectMembers(allianceActsForJoinActivity);
        }

        @Override
        public void inject(AppStart appStart) {
            appStartMembersInjector.injectMembers(appStart);
        }

        @Override
        public void inject(WJFragmentActivity wJFragmentActivity) {
            wJFragmentActivityMembersInjector.injectMembers(wJFragmentActivity);
        }

        @Override
        public void inject(WJActivity wJActivity) {
            wJActivityMembersInjector.injectMembers(wJActivity);
        }

        @Override
        public void inject(ClubMemberListActivity clubMemberListActivity) {
            clubMemberListActivityMembersInjector.injectMembers(clubMemberListActivity);
        }

        @Override
        public void inject(GroupUsersGridActivity groupUsersGridActivity) {
            groupUsersGridActivityMembersInjector.injectMembers(groupUsersGridActivity);
        }

        /**
         * Gets the group-users store and the GroupApi, the same instances GroupUsersGridActivity
         * receives.
         */
        @Override
        public void inject(SelectAtPersonController selectAtPersonController) {
            selectAtPersonControllerMembersInjector.injectMembers(selectAtPersonController);
        }

        @Override
        public void inject(OnlineMatchEditActivity onlineMatchEditActivity) {
            onlineMatchEditActivityMembersInjector.injectMembers(onlineMatchEditActivity);
        }

        @Override
        public void inject(OnlineMatchEditPresenter onlineMatchEditPresenter) {
            onlineMatchEditPresenterMembersInjector.injectMembers(onlineMatchEditPresenter);
        }

        /**
         * Unlike most inject methods, this one returns the object it was given, so a caller can
         * inject and keep the reference in one expression.
         */
        @Override
        public RefundCheckPresenter inject(RefundCheckPresenter refundCheckPresenter) {
            refundCheckPresenterMembersInjector.injectMembers(refundCheckPresenter);
            return refundCheckPresenter;
        }

        @Override
        public void inject(SearchActivity searchActivity) {
            searchActivityMembersInjector.injectMembers(searchActivity);
        }

        @Override
        public void inject(MoreSearchActivity moreSearchActivity) {
            moreSearchActivityMembersInjector.injectMembers(moreSearchActivity);
        }

        /**
         * Returns the same presenter after injection, like the RefundCheckPresenter overload.
         */
        @Override
        public ActInsurancePresenter inject(ActInsurancePresenter actInsurancePresenter) {
            actInsurancePresenterMembersInjector.injectMembers(actInsurancePresenter);
            return actInsurancePresenter;
        }

        /**
         * Returns its argument after filling MomentApi, FileApi and SportApi, so it can be used
         * inline.
         */
        @Override
        public SportSharePresenter inject(SportSharePresenter sportSharePresenter) {
            sportSharePresenterMembersInjector.injectMembers(sportSharePresenter);
            return sportSharePresenter;
        }

        @Override
        public void inject(SportShareActivity sportShareActivity) {
            sportShareActivityMembersInjector.injectMembers(sportShareActivity);
        }

        @Override
        public void inject(SportShareTrackComponent sportShareTrackComponent) {
            sportShareTrackComponentMembersInjector.injectMembers(sportShareTrackComponent);
        }

        @Override
        public void inject(SportSharePaceComponent sportSharePaceComponent) {
            sportSharePaceComponentMembersInjector.injectMembers(sportSharePaceComponent);
        }

        @Override
        public void inject(ClubDiscoveryActivity clubDiscoveryActivity) {
            clubDiscoveryActivityMembersInjector.injectMembers(clubDiscoveryActivity);
        }

        @Override
        public void inject(ClubDiscoveryFragment clubDiscoveryFragment) {
            clubDiscoveryFragmentMembersInjector.injectMembers(clubDiscoveryFragment);
        }

        /**
         * The ads-screen inject methods differ only in the injector they call. Each injector was
         * given the same three providers.
         */
        @Override
        public void inject(AdsScreenComponent adsScreenComponent) {
            adsScreenComponentMembersInjector.injectMembers(adsScreenComponent);
        }

        @Override
        public void inject(AdsScreenCommonComponent adsScreenCommonComponent) {
            adsScreenCommonComponentMembersInjector.injectMembers(adsScreenCommonComponent);
        }

        /**
         * The last ads variant. It shares the cached OkHttpClient and SystemApi with the other two
         * ads classes injected through this component.
         */
        @Override
        public void inject(AdsScreenCommonComponent2 adsScreenCommonComponent2) {
            adsScreenCommonComponent2MembersInjector.injectMembers(adsScreenCommonComponent2);
        }
    }
}
