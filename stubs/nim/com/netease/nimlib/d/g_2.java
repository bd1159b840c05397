// Stand-in for the NetEase NIM SDK's sync time tags (d.g): per super team, the member sync tag (0: never synced).
package com.netease.nimlib.d;

import android.database.Cursor;

public class g_2 {
    public static long d(String teamId) {
        try (Cursor c = com.netease.nimlib.g.e_2.a().d().b("SELECT tt FROM super_team_sync WHERE id=?", teamId)) {
            return c.moveToNext() ? c.getLong(0) : 0;
        }
    }

    public static void a(String teamId, long tag) {
        com.netease.nimlib.g.e_2.a().d().c("INSERT OR REPLACE INTO super_team_sync (id,tt) VALUES (?,?)", teamId, tag);
    }
}
