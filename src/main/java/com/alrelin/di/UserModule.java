/*
 * Supplies the objects of one user's scope, all keyed by the user id passed to the constructor.
 * The database is opened per user, and each store provider opens its store on that shared database
 * and makes sure its table exists before handing it out. StoreManager and UserConfig add per-user
 * key-value storage, with a default config when none is saved.
 */
package com.alrelin.di;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;
import com.alrelin.api.chat.store.ChatMsgStore;
import com.alrelin.api.chat.store.DatabaseContext;
import com.alrelin.api.chat.store.GroupAtUsersStore;
import com.alrelin.api.chat.store.SportDetailStore;
import com.alrelin.api.chat.store.SportMainStore;
import com.alrelin.api.chat.store.SportStepStore;
import com.alrelin.api.data.sys.UserConfig;
import com.alrelin.base.common.StoreManager;

import dagger.Provides;

/**
 * 类描述：用户范围内的依赖提供模块
 */
@dagger.Module
public class UserModule {

    private final long userId;

    public UserModule(long userId) {

        this.userId = userId;
    }

    @UserScope
    @Provides
    Gson provideGson() {

        return new Gson();
    }

    @Provides
    long provideUserId() {

        return userId;
    }

    @UserScope
    @Provides
    SQLiteDatabase provideSQLiteBase(Application application)  {

        // The file name is derived from the user id, so each user's data lives in a separate
        // database file.
        String dbName = ChatMsgStore.databaseName(userId );

        DatabaseContext context = new DatabaseContext(application );

        // Mode 0 is Context.MODE_PRIVATE and a null cursor factory means default cursors; the file
        // is created if it does not exist.
        return context.openOrCreateDatabase(dbName, 0, null);
    }

    @UserScope
    @Provides
    SportStepStore provideSportStepStore(SQLiteDatabase database) {

        SportStepStore store = new SportStepStore();

        store.open(database );

        // The table is created only when sqlite_master has no table of that name, so an existing
        // table and its rows are kept.
        if (!isTableExist("sport_step", database)) store.createTable(database);

        return store;
    }

    @UserScope
    @Provides
    SportDetailStore provideSportDetailStore(SQLiteDatabase database) {

        SportDetailStore store = new SportDetailStore();

        store.open(database);

        if (!isTableExist("sport_detail1", database)) store.createTableIfNotExist(database);

        return store;
    }

    @UserScope
    @Provides
    SportMainStore provideSportMainStore(SQLiteDatabase database) {

        SportMainStore store = new SportMainStore();

        store.open(database );

        if (!isTableExist("sport_main", database))  store.createTable(database );

        return store;
    }

    @UserScope
    @Provides
    GroupAtUsersStore provideGroupUserStore(SQLiteDatabase database) {
        GroupAtUsersStore store = new GroupAtUsersStore();
        store.open(database);
        store.createTable(database);
        return store;
    }

    @UserScope
    @Provides
    StoreManager provideStoreManager(long uid, Application application) {

        return new StoreManager(uid, application, new Gson());
    }

    @UserScope
    @Provides
    UserConfig provideUserConfig(StoreManager storeManager) {

        UserConfig config = storeManager.getObject("user_config_2", UserConfig.class);
        // A missing entry under this key yields a default config instead of null, which the null
        // check in the provider factory would reject.
        return config == null ? new UserConfig() : config;
    }

    /**
     * 判断table是否存在
     * @param tableName
     * @return false 不存在，true存在
     */
    private static boolean isTableExist(String tableName, SQLiteDatabase db) {
        // Counts sqlite_master rows of type table with the given name, bound as a query parameter;
        // a count of 1 gives true and 0 gives false.
        boolean result = false;
        String sql = "select count(*) FROM sqlite_master WHERE type='table' AND name=?";
        Cursor cursor = db.rawQuery(sql, new String[]{String.valueOf(tableName)});
        if (cursor.moveToFirst() && cursor.getInt(0)> 0) {
            result = true;
        }
        cursor.close();
        return result;
    }
}
