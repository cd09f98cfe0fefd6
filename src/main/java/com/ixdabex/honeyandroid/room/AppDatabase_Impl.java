/*
 * Implements a Room database with one table, SDataModel, which holds a JSON text column and an
 * auto-increment id. createOpenHelper wires a RoomOpenHelper delegate that creates, drops and
 * validates that table at schema version 2. The delegate also records an identity hash in
 * room_master_table. When a connection opens, onOpen stores it in mDatabase and starts the
 * invalidation tracker before registered callbacks run. dao() lazily builds a single
 * ListBackingStore_Impl that all callers share, and clearAllTables empties the table inside a
 * transaction.
 */
package com.ixdabex.honeyandroid.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.listing.ListBackingStore;
import dao.ListBackingStore_Impl;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first check in dao() sees a fully constructed instance that
     * another thread published.
     */
    public volatile ListBackingStore_Impl _listBackingStore;

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The delegate is built for version 2. The first hash string after it must match the
        // identity_hash row written in createAllTables, or RoomOpenHelper rejects the stored
        // schema.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `SDataModel` (`json` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
                // A single row with fixed id 42 stores the identity hash. INSERT OR REPLACE keeps
                // it at one row when tables are created again.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8b9f385c64f81149295f4a204a9ef34b')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `SDataModel`");
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((Callback) AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((Callback) AppDatabase_Impl.this.mCallbacks.get(i)).getClass();
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase must be set before internalInitInvalidationTracker runs, because the
                // tracker then works on this same connection. Callbacks see onOpen only after both
                // steps.
                AppDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = AppDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        ((Callback) AppDatabase_Impl.this.mCallbacks.get(i)).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // After any migration, Room's DBUtil removes leftover FTS sync triggers from the
                // database.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Expected schema: json is TEXT NOT NULL and not part of the key (0), and id is
                // INTEGER NOT NULL at primary-key position 1. The two empty sets mean there are no
                // foreign keys and no indices.
                HashMap hashMap = new HashMap(2);
                hashMap.put("json", new TableInfo.Column("json", "TEXT", true, 0, null, 1));
                hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("SDataModel", hashMap, hashSet, hashSet2);
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "SDataModel");
                // A mismatch with the live table returns an invalid result carrying both
                // descriptions, which makes Room fail the open instead of using the table.
                if (!tableInfo.equals(read)) {
                    return new RoomOpenHelper.ValidationResult(false, "SDataModel(com.ixdabex.honeyandroid.room.entity.SDataModel).\n Expected:\n"
                            + tableInfo + "\n Found:\n" + read);
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "8b9f385c64f81149295f4a204a9ef34b", "d9ab2371d66a905b157670f2e419eea6");
        Context context = databaseConfiguration.context;
        // A null context throws IllegalArgumentException before any helper is built, so this path
        // never returns null.
        if (context != null) {
            return databaseConfiguration.sqliteOpenHelperFactory.create(new SupportSQLiteOpenHelper.Configuration(context, databaseConfiguration.name, callback, false, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // Empty: the schema declares no auto-migrations.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // ListBackingStore is registered with an empty list, which means it needs no type
        // converters.
        hashMap.put(ListBackingStore.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase database = getOpenHelper().getWritableDatabase();
        // The delete runs in a transaction, and endTransaction in finally commits only if
        // setTransactionSuccessful was reached. Otherwise the rows stay.
        database.beginTransaction();
        try {
            database.execSQL("DELETE FROM `SDataModel`");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean there are no shadow tables or views. Only SDataModel changes are
        // reported to observers.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "SDataModel");
    }

    @Override
    public final ListBackingStore dao() {
        ListBackingStore_Impl listBackingStore_Impl;
        // Double-checked locking. The fast path returns without a lock, and the second check
        // inside synchronized stops two threads from each building their own instance.
        if (this._listBackingStore != null) {
            return this._listBackingStore;
        }
        synchronized (this) {
            if (this._listBackingStore == null) {
                this._listBackingStore = new ListBackingStore_Impl(this);
            }
            listBackingStore_Impl = this._listBackingStore;
        }
        return listBackingStore_Impl;
    }
}
