// Stand-in for the NetEase NIM SDK's super-team store (superteam.a): teams and members in the local SQLite tables.
package com.netease.nimlib.superteam;

import android.database.Cursor;

import com.netease.nimlib.g.e_2;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class a_2 {
    private static final String TEAM = "SELECT id,name,creator,member_tt,bits,is_member FROM ";
    private static final String MEMBER = "SELECT tid,account,type,nick,ext,mute FROM super_team_member WHERE tid=?";

    private static <T> List<T> rows(Function<Cursor, T> row, String sql, String... args) {
        List<T> l = new ArrayList<>();
        try (Cursor c = e_2.a().d().b(sql, args)) {
            while (c.moveToNext()) l.add(row.apply(c));
        }
        return l;
    }

    private static <T> T first(List<T> l) {
        return l.isEmpty() ? null : l.get(0);
    }

    private static c_2 team(Cursor c) {
        c_2 t = new c_2(c.getString(0), c.getString(1), c.getString(2));
        t.memberTt = c.getLong(3);
        t.bits = c.getLong(4);
        t.member = c.getInt(5);
        return t;
    }

    private static d_2 member(Cursor c) {
        d_2 m = new d_2(c.getString(0), c.getString(1), TeamMemberType.valueOf(c.getString(2)));
        m.nick = c.getString(3);
        m.ext = c.getString(4);
        m.mute = c.getInt(5) != 0;
        return m;
    }

    /** A team I am a member of, or null. */
    public static c_2 a(String teamId) {
        return first(rows(a_2::team, TEAM + "super_team WHERE is_member=1 AND id=?", teamId));
    }

    /** The team's record in the table, member or not. */
    public static c_2 a(String teamId, String table) {
        return first(rows(a_2::team, TEAM + table + " WHERE id=?", teamId));
    }

    public static List<SuperTeam> a() {
        return rows(a_2::team, TEAM + "super_team WHERE is_member=1");
    }

    public static List<SuperTeam> b(List<String> teamIds) {
        List<SuperTeam> l = new ArrayList<>();
        for (String id : teamIds) {
            c_2 t = a(id);
            if (t != null) l.add(t);
        }
        return l;
    }

    public static List<SuperTeam> h(String keyword) {
        return rows(a_2::team, TEAM + "super_team WHERE is_member=1 AND name LIKE ?", "%" + keyword + "%");
    }

    public static long e(String teamId) {
        c_2 t = a(teamId, "super_team");
        return t == null ? 0 : t.bits;
    }

    public static d_2 c(String teamId, String account) {
        return first(rows(a_2::member, MEMBER + " AND account=?", teamId, account));
    }

    public static List<String> d(String teamId) {
        return rows(c -> c.getString(1), MEMBER, teamId);
    }

    public static List<SuperTeamMember> f(String teamId) {
        return rows(a_2::member, MEMBER, teamId);
    }

    public static List<SuperTeamMember> a(String teamId, int offset, int limit) {
        List<SuperTeamMember> l = f(teamId);
        int from = Math.max(0, Math.min(offset, l.size()));
        return new ArrayList<>(l.subList(from, Math.max(from, Math.min(from + limit, l.size()))));
    }

    public static List<SuperTeamMember> g(String teamId) {
        return rows(a_2::member, MEMBER + " AND mute=1", teamId);
    }

    public static TeamMemberType e(String teamId, String account) {
        d_2 m = c(teamId, account);
        return m == null ? null : m.type;
    }

    public static void d(List<d_2> members) {
        for (d_2 m : members) {
            e_2.a().d().c("INSERT OR REPLACE INTO super_team_member (tid,account,type,nick,ext,mute) VALUES (?,?,?,?,?,?)",
                    m.tid, m.account, m.type.name(), m.nick, m.ext, m.mute ? 1 : 0);
        }
    }

    /** I am out of the team: its record stays, marked. */
    public static void b(String teamId, String table) {
        e_2.a().d().c("UPDATE " + table + " SET is_member=0 WHERE id=?", teamId);
    }
}
