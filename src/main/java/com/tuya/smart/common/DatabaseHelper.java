package com.tuya.smart.common;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.tuya.smart.android.base.TuyaSmartSdk;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's own database: the messages of the feedback talks (table {@code feedback}, one row a message by its id).
 * Its users open the shared {@link #database} under the helper's lock and count each use in {@link #openCount};
 * {@link #closeDatabase} closes it when the last use ends.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    public static volatile SQLiteDatabase database;
    private static DatabaseHelper instance;

    public final AtomicInteger openCount = new AtomicInteger();

    public DatabaseHelper(Context context) {
        super(context, "tuya_sdk.db", null, 1);
    }

    public static synchronized DatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DatabaseHelper(TuyaSmartSdk.getApplication());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS feedback (id INTEGER PRIMARY KEY, content TEXT, ctime INTEGER, type INTEGER,"
                + " hdId TEXT, hdType INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }

    /** One use of the shared database ends; the last one closes it. */
    public synchronized void closeDatabase() {
        if (openCount.decrementAndGet() <= 0) {
            openCount.set(0);
            if (database != null && database.isOpen()) {
                database.close();
            }
            database = null;
        }
    }
}
