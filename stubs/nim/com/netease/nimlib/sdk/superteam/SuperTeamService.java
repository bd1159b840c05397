// Stand-in for the NetEase NIM SDK's super-team service (implemented by superteam.d.b_2, handed out by NIMClient).
package com.netease.nimlib.sdk.superteam;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface SuperTeamService {
    InvocationFuture<Void> acceptInvite(String teamId, String inviter);

    InvocationFuture<List<SuperTeamMember>> addManagers(String teamId, List<String> accounts);

    InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts, String postscript);

    InvocationFuture<SuperTeam> applyJoinTeam(String teamId, String postscript);

    InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason);

    InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute);

    InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType);

    InvocationFuture<Void> muteTeamMembers(String teamId, ArrayList<String> accounts, boolean mute);

    InvocationFuture<Void> passApply(String teamId, String account);

    InvocationFuture<List<SuperTeamMember>> queryMemberList(String teamId);

    InvocationFuture<List<SuperTeamMember>> queryMemberListByPage(String teamId, int offset, int limit);

    List<SuperTeamMember> queryMutedTeamMembers(String teamId);

    InvocationFuture<SuperTeam> queryTeam(String teamId);

    SuperTeam queryTeamBlock(String teamId);

    InvocationFuture<List<SuperTeam>> queryTeamList();

    List<SuperTeam> queryTeamListBlock();

    InvocationFuture<List<SuperTeam>> queryTeamListById(List<String> teamIds);

    List<SuperTeam> queryTeamListByIdBlock(List<String> teamIds);

    InvocationFuture<SuperTeamMember> queryTeamMember(String teamId, String account);

    SuperTeamMember queryTeamMemberBlock(String teamId, String account);

    InvocationFuture<Void> quitTeam(String teamId);

    InvocationFuture<Void> rejectApply(String teamId, String account, String reason);

    InvocationFuture<List<SuperTeamMember>> removeManagers(String teamId, List<String> accounts);

    InvocationFuture<Void> removeMember(String teamId, String account);

    InvocationFuture<Void> removeMembers(String teamId, List<String> accounts);

    InvocationFuture<Void> revokeMessage(IMMessage message);

    InvocationFuture<Void> revokeMessage(IMMessage message, String postscript, Map<String, Object> extension);

    InvocationFuture<SuperTeam> searchTeam(String teamId);

    InvocationFuture<List<String>> searchTeamIdByName(String name);

    InvocationFuture<List<SuperTeam>> searchTeamsByKeyword(String keyword);

    InvocationFuture<Void> sendAckSession(String teamId, long timestamp);

    InvocationFuture<Void> sendMessage(IMMessage message, boolean resend);

    InvocationFuture<List<SuperTeamMember>> transferTeam(String teamId, String newOwner, boolean quit);

    InvocationFuture<Void> updateMemberNick(String teamId, String account, String nick);

    InvocationFuture<Void> updateMyMemberExtension(String teamId, String extension);

    InvocationFuture<Void> updateMyTeamNick(String teamId, String nick);

    InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value);

    InvocationFuture<Void> updateTeamFields(String teamId, Map<TeamFieldEnum, Serializable> fields);
}
