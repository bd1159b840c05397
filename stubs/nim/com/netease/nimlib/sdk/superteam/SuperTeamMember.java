// Stand-in for the NetEase NIM SDK's super-team member.
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.team.constant.TeamMemberType;

public interface SuperTeamMember {
    String getTid();

    String getAccount();

    TeamMemberType getType();

    String getTeamNick();

    boolean isMute();
}
