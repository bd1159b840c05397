// Stand-in for the NetEase NIM SDK's super-team record (superteam.c).
package com.netease.nimlib.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;

public class c_2 implements SuperTeam {
    public final String id;
    public String name;
    public String creator;
    /** The server's member time tag; a newer one than the sync tag means the members must be synced. */
    public long memberTt;
    /** Notify bits, see q.a_2. */
    public long bits;
    /** 1: I am a member; 0: not (yet), e.g. applied (808) or left. */
    public int member = 1;

    public c_2(String id, String name, String creator) {
        this.id = id;
        this.name = name;
        this.creator = creator;
    }

    /** A team from a server pack: key 1 id, TeamFieldEnum.Name's key name, 4 creator, 11 member time tag. */
    public static c_2 a(com.netease.nimlib.push.packet.b.c_2 pack) {
        c_2 team = new c_2(pack.c(1), pack.c(TeamFieldEnum.Name.getValue()), pack.c(4));
        team.memberTt = pack.e(11);
        return team;
    }

    public void f(int isMember) {
        member = isMember;
    }

    public void c(String owner) {
        creator = owner;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCreator() {
        return creator;
    }
}
