// Stand-in for the NetEase NIM SDK's local database (g.e): one SQLite database of the application with the super-team tables.
package com.netease.nimlib.g;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.netease.nimlib.c_2;

public class e_2 {
    private static final e_2 INSTANCE = new e_2();
    private Db db;

    public static e_2 a() {
        return INSTANCE;
    }

    public synchronized Db d() {
        c_2.check();
        if (db == null) {
            db = new Db(c_2.owner != null ? c_2.owner.openOrCreateDatabase("nim_super_team.db", Context.MODE_PRIVATE, null) : SQLiteDatabase.create(null));
        }
        return db;
    }

    public synchronized void close() {
        if (db != null) db.database.close();
        db = null;
    }

    public static class Db {
        public final SQLiteDatabase database;

        Db(SQLiteDatabase database) {
            this.database = database;
            database.execSQL("CREATE TABLE IF NOT EXISTS super_team (id TEXT PRIMARY KEY, name TEXT, creator TEXT, member_tt INTEGER DEFAULT 0, bits INTEGER DEFAULT 0, is_member INTEGER DEFAULT 1)");
            database.execSQL("CREATE TABLE IF NOT EXISTS super_team_member (tid TEXT, account TEXT, type TEXT, nick TEXT, ext TEXT, mute INTEGER DEFAULT 0, PRIMARY KEY (tid, account))");
            database.execSQL("CREATE TABLE IF NOT EXISTS super_team_sync (id TEXT PRIMARY KEY, tt INTEGER)");
        }

        /** A query. */
        public Cursor b(String sql, String... args) {
            return database.rawQuery(sql, args);
        }

        /** A write, values as parameters. */
        public void c(String sql, Object... args) {
            database.execSQL(sql, args);
        }
    }
}
