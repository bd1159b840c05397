// Stand-in for the NetEase NIM SDK's super-team writer (superteam.b): local writes after a server answer.
package com.netease.nimlib.superteam;

import com.netease.nimlib.g.e_2;

public class b_2 {
    public static void a(c_2 team, String table) {
        e_2.a().d().c("INSERT OR REPLACE INTO " + table + " (id,name,creator,member_tt,bits,is_member) VALUES (?,?,?,?,?,?)",
                team.id, team.name, team.creator, team.memberTt, team.bits, team.member);
    }

    /** The team is gone for me: dropMembers forgets its member list (804), out marks me out of it. */
    public static void a(String teamId, String table, boolean dropMembers, boolean out) {
        if (dropMembers) e_2.a().d().c("DELETE FROM super_team_member WHERE tid=?", teamId);
        if (out) a_2.b(teamId, table);
    }

    /** A property change: key 1 team, 3 member account, 5 nick, 7 notify bits, 12 member extension. */
    public static void a(com.netease.nimlib.push.packet.b.c_2 property, String table) {
        String teamId = property.c(1), account = property.c(3);
        if (property.f(7)) e_2.a().d().c("UPDATE " + table + " SET bits=? WHERE id=?", property.e(7), teamId);
        if (account != null && property.f(5)) e_2.a().d().c("UPDATE super_team_member SET nick=? WHERE tid=? AND account=?", property.c(5), teamId, account);
        if (account != null && property.f(12)) e_2.a().d().c("UPDATE super_team_member SET ext=? WHERE tid=? AND account=?", property.c(12), teamId, account);
    }

    /** Read acks go out only for a logged-in account. */
    public static boolean b() {
        return com.netease.nimlib.c_2.k() != null;
    }
}
