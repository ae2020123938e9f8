/*
 * Room database over the single CallInfo table, shared through one lazily built instance per
 * process.
 */
package com.garretra.fakecall.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.calls.db.CallInfo;
import app.calls.db.CallInfoDao;

@Database(
    entities = {CallInfo.class},
    version = 1
)
public abstract class FakeCallDatabase extends RoomDatabase {

  public static final Object lock = new Object();
  public static FakeCallDatabase instance = null;

  public abstract CallInfoDao callInfoDao();

  public static FakeCallDatabase getInstance(Context context) {
    synchronized (lock) {
      if (instance == null) {
        // Built on the application context. It allows queries on the main thread, and on a version
        // change it drops and recreates the table instead of migrating, losing stored rows.
        instance = Room.databaseBuilder(
            context.getApplicationContext(),
            FakeCallDatabase.class,
            "fake-call.db")
            .allowMainThreadQueries()
            .fallbackToDestructiveMigration()
            .build();
      }
    }

    return instance;
  }
}
