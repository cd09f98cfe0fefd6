/*
 * Stores queued events as JSON strings in the SDataModel table through Room's writable SQLite
 * database. Items are added one at a time or as a batch in a single transaction, read back in id
 * order, counted and deleted together. The drain wraps the base class's read-and-clear in a
 * transaction.
 */
package dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.listing.ListBackingStore;
import app.model.SDataModel;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** The event queue's DAO on the SDataModel table (what Room would generate for ListBackingStore). */
public final class ListBackingStore_Impl extends ListBackingStore {
    private final RoomDatabase db;

    public ListBackingStore_Impl(RoomDatabase db) {
        this.db = db;
    }

    private SupportSQLiteDatabase database() {
        return db.getOpenHelper().getWritableDatabase();
    }

    @Override
    public int getCount() {
        try (Cursor cursor = database().query("SELECT COUNT(*) FROM `SDataModel`")) {
            // COUNT(*) yields one row; the fallback of 0 covers a cursor with none.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }

    @Override
    public void setItems(List<SDataModel> items) {
        SupportSQLiteDatabase database = database();
        // The batch runs in one transaction. If an insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back every row of the call; an empty list commits
        // nothing.
        database.beginTransaction();
        try {
            for (SDataModel item : items) insert(database, item);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void addItem(SDataModel item) {
        insert(database(), item);
    }

    private static void insert(SupportSQLiteDatabase database, SDataModel item) {
        // The statement is compiled per item and closed by try-with-resources. Its close can throw
        // IOException, which is rethrown unchecked because the overridden methods declare none.
        try (SupportSQLiteStatement statement = database.compileStatement("INSERT INTO `SDataModel` (`json`) VALUES (?)")) {
            statement.bindString(1, item.getJson());
            statement.executeInsert();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ArrayList<SDataModel> getItems() {
        ArrayList<SDataModel> items = new ArrayList<>();
        try (Cursor cursor = database().query("SELECT `json` FROM `SDataModel` ORDER BY `id`")) {
            while (cursor.moveToNext()) items.add(new SDataModel(cursor.getString(0)));
        }
        return items;
    }

    @Override
    public void clearItems() {
        database().execSQL("DELETE FROM `SDataModel`");
    }

    /** Reads and clears in one transaction, so an event queued in between is not deleted unsent. */
    @Override
    public List<SDataModel> getDrainItems() {
        SupportSQLiteDatabase database = database();
        database.beginTransaction();
        try {
            List<SDataModel> items = super.getDrainItems();
            database.setTransactionSuccessful();
            return items;
        } finally {
            // If super throws, the transaction ends without being marked successful and its
            // changes roll back.
            database.endTransaction();
        }
    }
}
