// Stand-in for the NetEase NIM SDK's super team.
package com.netease.nimlib.sdk.superteam;

public interface SuperTeam {
    String getId();

    String getName();

    String getCreator();
}
