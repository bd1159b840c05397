// Stand-in for the NetEase NIM SDK's super-team member record (superteam.d).
package com.netease.nimlib.superteam;

import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public class d_2 implements SuperTeamMember {
    public final String tid;
    public final String account;
    public TeamMemberType type;
    public String nick;
    public String ext;
    public boolean mute;

    public d_2(String tid, String account, TeamMemberType type) {
        this.tid = tid;
        this.account = account;
        this.type = type;
    }

    public void a(TeamMemberType memberType) {
        type = memberType;
    }

    @Override
    public String getTid() {
        return tid;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public TeamMemberType getType() {
        return type;
    }

    @Override
    public String getTeamNick() {
        return nick;
    }

    @Override
    public boolean isMute() {
        return mute;
    }
}
