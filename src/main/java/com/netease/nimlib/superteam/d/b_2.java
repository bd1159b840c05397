/*
 * Implements SuperTeamService by turning each call into either a read of the local super-team
 * store (through the static methods of superteam.a_2 and direct SQL on the super_team table) or a
 * request dispatched through e_2.a(). Results reach the caller through a j_2 transaction taken
 * from i_2.b(), never through the returned InvocationFuture, which every asynchronous method here
 * leaves null. Network callbacks are anonymous c_2 subclasses whose a(response) passes
 * response.r() on as the result code, uses response.n() to gate local writes of member or team
 * records, and then calls b() on the transaction. Member queries first compare member_tt with the
 * team's sync time tag to decide whether a server fetch must come first, then may also fetch
 * missing user info before answering from the local store. Team property edits share one path:
 * build a keyed property object, send it, and write it back locally on success.
 */
package com.netease.nimlib.superteam.d;

import android.database.Cursor;
import android.text.TextUtils;

import com.netease.nimlib.d.e_2;
import com.netease.nimlib.d.f.c_2;
import com.netease.nimlib.j.i_2;
import com.netease.nimlib.j.j_2;
import com.netease.nimlib.p.q_2;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.team.constant.TeamAllMuteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamBeInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamExtensionUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamFieldEnum;
import com.netease.nimlib.sdk.team.constant.TeamInviteModeEnum;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.sdk.team.constant.TeamMessageNotifyTypeEnum;
import com.netease.nimlib.sdk.team.constant.TeamUpdateModeEnum;
import com.netease.nimlib.sdk.team.constant.VerifyTypeEnum;
import com.netease.nimlib.superteam.b.f_2;
import com.netease.nimlib.superteam.b.g_2;
import com.netease.nimlib.superteam.b.h_2;
import com.netease.nimlib.superteam.b.k_2;
import com.netease.nimlib.superteam.b.l_2;
import com.netease.nimlib.superteam.b.m_2;
import com.netease.nimlib.superteam.b.n_2;
import com.netease.nimlib.superteam.b.o;
import com.netease.nimlib.superteam.b.p;
import com.netease.nimlib.superteam.b.r;
import com.netease.nimlib.superteam.d_2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Every public method takes its transaction from the static i_2.b() at the start of the call, so
 * that call must happen on the same path that later completes the transaction or hands it to a
 * request.
 */
public class b_2 extends i_2 implements SuperTeamService {
    /**
     * Static bridge that lets the anonymous callbacks below reach the private member-list path of
     * the given service instance.
     */
    public static void a(b_2 service, String teamId, j_2 transaction, boolean paged, int offset, int limit) {
        service.b(teamId, transaction, paged, offset, limit);
    }

    /**
     * Static bridge used by the user-info callback in the private b(...) to answer a member-list
     * query from the local store.
     */
    public static void a(String teamId, j_2 transaction, boolean paged, int offset, int limit) {
        c(teamId, transaction, paged, offset, limit);
    }

    /**
     * Static bridge used by the queryTeamMember callback to answer from the local store once the
     * sync request has returned.
     */
    public static void a(String teamId, String account, j_2 transaction) {
        b(teamId, account, transaction);
    }

    /**
     * Sends an m_2 with a null reason and true, while declineInvite uses the same request type
     * with false. The shared a(request) helper reports only the response code.
     */
    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> acceptInvite(String teamId, String inviter) {
        return a(new m_2(teamId, inviter, null, true));
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeamMember>> addManagers(final String teamId, final List<String> accounts) {
        // The transaction is taken before the empty check, so a null or empty list still completes
        // one transaction, with code 200, and builds no request.
        final j_2 transaction = i_2.b();
        if (accounts == null || accounts.isEmpty()) {
            transaction.a(200).b();
            return null;
        }
        // g_2 gets true here and false in removeManagers, so the same request type serves both
        // directions.
        e_2.a().a(new c_2(new g_2(teamId, accounts, true)) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                // The code is set before the success check so that a failed response still reaches
                // the caller with its code when b() runs below.
                transaction.a(response.r());
                if (response.n()) {
                    // On success, each account's member record is read from the local store,
                    // marked Manager, written back in one batch by a_2.d, and the same list
                    // becomes the transaction result.
                    ArrayList members = new ArrayList();
                    Iterator it = accounts.iterator();
                    while (it.hasNext()) {
                        d_2 member = com.netease.nimlib.superteam.a_2.c(teamId, (String) it.next());
                        member.a(TeamMemberType.Manager);
                        members.add(member);
                    }
                    com.netease.nimlib.superteam.a_2.d(members);
                    transaction.a(members);
                }
                transaction.b();
            }
        });
        return null;
    }

    /**
     * A null list or one with more than 200 accounts fails fast with 414. A list of exactly 200,
     * or an empty one, is still sent.
     */
    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<String>> addMembers(String teamId, List<String> accounts, String postscript) {
        if (accounts == null || accounts.size() > 200) {
            i_2.b().a(414).b();
            return null;
        }
        if (postscript == null) {
            // A null postscript is sent as an empty string.
            postscript = "";
        }
        h_2 request = new h_2();
        request.a(teamId);
        request.a(accounts);
        // The transaction is handed to the h_2 request itself rather than to a c_2 callback, so
        // this method never completes it.
        request.a(i_2.b());
        request.b(postscript);
        e_2.a().a(request);
        return null;
    }

    /**
     * Joins by application. On success or code 808 the team returned in the response is cached
     * locally and becomes the result.
     */
    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<SuperTeam> applyJoinTeam(String teamId, String postscript) {
        final j_2 transaction = i_2.b();
        if (postscript == null) {
            postscript = "";
        }
        e_2.a().a(new c_2(new com.netease.nimlib.superteam.b.i_2(teamId, postscript)) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                // 808 still carries the team info, so it is stored as well
                if (response.n() || response.r() == 808) {
                    // The response is cast to superteam.c.g_2 to read the team data, which is only
                    // done on the two accepted codes.
                    com.netease.nimlib.superteam.c_2 team = com.netease.nimlib.superteam.c_2.a(((com.netease.nimlib.superteam.c.g_2) response).a());
                    // Stores 1 when the response succeeded and 0 when it came back as 808, so the
                    // cached team records which of the two cases produced it.
                    team.f(response.n() ? 1 : 0);
                    com.netease.nimlib.superteam.b_2.a(team, a_2.a);
                    transaction.b(team);
                }
                // The code and completion happen in every outcome, after the team result is set in
                // the two accepted cases.
                transaction.a(response.r()).b();
            }
        });
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> declineInvite(String teamId, String inviter, String reason) {
        // A null reason is sent as an empty string, while acceptInvite sends null.
        if (reason == null) {
            reason = "";
        }
        return a(new m_2(teamId, inviter, reason, false));
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> muteAllTeamMember(String teamId, boolean mute) {
        // true maps to the value of TeamAllMuteModeEnum.MuteNormal and false to that of Cancel. No
        // other mode can be chosen through this method.
        f_2 request = new f_2(teamId, (mute ? TeamAllMuteModeEnum.MuteNormal : TeamAllMuteModeEnum.Cancel).getValue());
        final j_2 transaction = i_2.b();
        e_2.a().a(new c_2(request) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                transaction.a(response.r());
                if (response.n()) {
                    // On success the result is explicitly set to null before completion.
                    transaction.a((Object) null);
                }
                transaction.b();
            }
        });
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> muteTeam(String teamId, TeamMessageNotifyTypeEnum notifyType) {
        // Starts from the team's currently stored bits and rewrites two flags through the q.a_2
        // helpers: All gives (false, false), Manager gives (false, true), and Mute gives (true,
        // false). Any other notify type sends the stored bits unchanged.
        long bits = com.netease.nimlib.superteam.a_2.e(teamId);
        if (notifyType == TeamMessageNotifyTypeEnum.All) {
            bits = com.netease.nimlib.q.a_2.b(com.netease.nimlib.q.a_2.a(bits, false), false);
        } else if (notifyType == TeamMessageNotifyTypeEnum.Manager) {
            bits = com.netease.nimlib.q.a_2.b(com.netease.nimlib.q.a_2.a(bits, false), true);
        } else if (notifyType == TeamMessageNotifyTypeEnum.Mute) {
            bits = com.netease.nimlib.q.a_2.b(com.netease.nimlib.q.a_2.a(bits, true), false);
        }
        com.netease.nimlib.push.packet.b.c_2 property = new com.netease.nimlib.push.packet.b.c_2();
        // Key 1 carries the team id and key 7 the flag bits. includeSelf is true, so the local
        // write-back targets the own member record.
        property.a(1, teamId);
        property.a(7, bits);
        return a(property, true);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> muteTeamMembers(String teamId, ArrayList<String> accounts, boolean mute) {
        j_2 transaction = i_2.b();
        // A null or empty list completes with 200 and sends nothing, the same as addManagers.
        if (accounts == null || accounts.isEmpty()) {
            transaction.a(200).b();
            return null;
        }
        // The k_2 request owns the transaction from here on, as in addMembers.
        com.netease.nimlib.d.c.a_2 request = new k_2(teamId, accounts, mute);
        request.a(transaction);
        e_2.a().a(request);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> passApply(String teamId, String account) {
        return a(new l_2(teamId, account, null, true));
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeamMember>> queryMemberList(final String teamId) {
        final j_2 transaction = i_2.b();
        if (a(teamId)) {
            // The request carries the team's current sync tag from d.g_2.d, the same value
            // a(teamId) compared against member_tt.
            com.netease.nimlib.d.c.h.h_2 request = new com.netease.nimlib.superteam.b.c_2();
            request.a(teamId);
            request.a(com.netease.nimlib.d.g_2.d(teamId));
            e_2.a().a(new c_2(request) {
                @Override // com.netease.nimlib.d.f.c_2
                public final void a(com.netease.nimlib.d.d.a_2 response) {
                    // On 804 the local team data is updated through superteam.b_2.a with (true,
                    // true) before answering. Any other code, failures included, still falls
                    // through to the local answer.
                    if (response.r() == 804) {
                        com.netease.nimlib.superteam.b_2.a(teamId, a_2.a, true, true);
                    }
                    b_2.a(b_2.this, teamId, transaction, false, 0, 0);
                }
            });
            return null;
        }
        // The local data is current, so the answer comes straight from the store without a
        // request.
        b(teamId, transaction, false, 0, 0);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeamMember>> queryMemberListByPage(final String teamId, final int offset, final int limit) {
        j_2 transaction = i_2.b();
        // A limit of 0 or above 200 fails with 414 on a fresh transaction. Offset and negative
        // limits are not checked here.
        if (limit == 0 || limit > 200) {
            i_2.b().a(414).b();
            return null;
        }
        if (a(teamId)) {
            com.netease.nimlib.d.c.h.h_2 request = new com.netease.nimlib.superteam.b.c_2();
            request.a(teamId);
            request.a(com.netease.nimlib.d.g_2.d(teamId));
            e_2.a().a(new c_2(request) {
                @Override // com.netease.nimlib.d.f.c_2
                public final void a(com.netease.nimlib.d.d.a_2 response) {
                    b_2.a(b_2.this, teamId, transaction, true, offset, limit);
                }
            });
            return null;
        }
        b(teamId, transaction, true, offset, limit);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public List<SuperTeamMember> queryMutedTeamMembers(String teamId) {
        return com.netease.nimlib.superteam.a_2.g(teamId);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<SuperTeam> queryTeam(String teamId) {
        j_2 transaction = i_2.b();
        // A cached team answers at once with code 200. A missing one falls back to searchTeam,
        // which takes and completes its own transaction, so the one taken here is left unused in
        // that case.
        com.netease.nimlib.superteam.c_2 team = com.netease.nimlib.superteam.a_2.a(teamId);
        if (team == null) {
            searchTeam(teamId);
            return null;
        }
        b(transaction, 200, team);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public SuperTeam queryTeamBlock(String teamId) {
        return com.netease.nimlib.superteam.a_2.a(teamId);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeam>> queryTeamList() {
        // Answers with every locally stored team in one synchronous completion.
        j_2 transaction = i_2.b();
        transaction.b(com.netease.nimlib.superteam.a_2.a()).b();
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public List<SuperTeam> queryTeamListBlock() {
        return com.netease.nimlib.superteam.a_2.a();
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeam>> queryTeamListById(List<String> teamIds) {
        // Local lookup by id list. Ids absent from the store are simply not represented by
        // anything fetched here.
        List<SuperTeam> teams = com.netease.nimlib.superteam.a_2.b(teamIds);
        j_2 transaction = i_2.b();
        transaction.b(teams).b();
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public List<SuperTeam> queryTeamListByIdBlock(List<String> teamIds) {
        return com.netease.nimlib.superteam.a_2.b(teamIds);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<SuperTeamMember> queryTeamMember(final String teamId, final String account) {
        final j_2 transaction = i_2.b();
        if (a(teamId)) {
            com.netease.nimlib.d.c.h.h_2 request = new com.netease.nimlib.superteam.b.c_2();
            request.a(teamId);
            request.a(com.netease.nimlib.d.g_2.d(teamId));
            e_2.a().a(new c_2(request) {
                @Override // com.netease.nimlib.d.f.c_2
                public final void a(com.netease.nimlib.d.d.a_2 response) {
                    b_2.a(teamId, account, transaction);
                }
            });
            return null;
        }
        b(teamId, account, transaction);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public SuperTeamMember queryTeamMemberBlock(String teamId, String account) {
        // Synchronous local read that returns whatever a_2.c yields, which may be null.
        return com.netease.nimlib.superteam.a_2.c(teamId, account);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> quitTeam(final String teamId) {
        com.netease.nimlib.d.c.h.m_2 request = new com.netease.nimlib.superteam.b.e_2();
        request.a(teamId);
        final j_2 transaction = i_2.b();
        e_2.a().a(new c_2(request) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                // 804 is reported as success
                if (response.r() == 804) {
                    // The code is rewritten in the response header itself, so both the success
                    // check and the code passed to the transaction below see the rewritten value.
                    response.j().b((short) 200);
                }
                if (response.n()) {
                    // Local team data is updated through superteam.b_2.a with (false, true). The
                    // 804 branch of queryMemberList passes true as the third argument instead.
                    com.netease.nimlib.superteam.b_2.a(teamId, a_2.a, false, true);
                }
                transaction.a(response.r()).b();
            }
        });
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> rejectApply(String teamId, String account, String reason) {
        // A null reason becomes an empty string before the l_2 request is built.
        if (reason == null) {
            reason = "";
        }
        return a(new l_2(teamId, account, reason, false));
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeamMember>> removeManagers(final String teamId, final List<String> accounts) {
        final j_2 transaction = i_2.b();
        // Mirror of addManagers: an empty or null list completes with 200, and on success each
        // listed member is stored as Normal.
        if (accounts == null || accounts.isEmpty()) {
            transaction.a(200).b();
            return null;
        }
        e_2.a().a(new c_2(new g_2(teamId, accounts, false)) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                transaction.a(response.r());
                if (response.n()) {
                    ArrayList members = new ArrayList();
                    Iterator it = accounts.iterator();
                    while (it.hasNext()) {
                        d_2 member = com.netease.nimlib.superteam.a_2.c(teamId, (String) it.next());
                        member.a(TeamMemberType.Normal);
                        members.add(member);
                    }
                    com.netease.nimlib.superteam.a_2.d(members);
                    transaction.a(members);
                }
                transaction.b();
            }
        });
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> removeMember(String teamId, String account) {
        // Wraps the single account in a list. The transaction is taken inside removeMembers, and
        // the null return here is unrelated to it.
        ArrayList accounts = new ArrayList();
        accounts.add(account);
        removeMembers(teamId, accounts);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> removeMembers(String teamId, List<String> accounts) {
        com.netease.nimlib.superteam.b.j_2 request = new com.netease.nimlib.superteam.b.j_2();
        request.a(teamId);
        request.a(accounts);
        request.a(i_2.b());
        e_2.a().a(request);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> revokeMessage(IMMessage message) {
        a(message, null, null);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<SuperTeam> searchTeam(final String teamId) {
        final j_2 transaction = i_2.b();
        com.netease.nimlib.d.c.h.i_2 request = new com.netease.nimlib.superteam.b.d_2();
        request.a(teamId);
        // This c_2 is built with the extra argument d.f.b_2.c, unlike the other callbacks here.
        e_2.a().a(new c_2(request, com.netease.nimlib.d.f.b_2.c) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                // On success the team is read back from the local store by id. On failure null is
                // passed along with the failing code.
                com.netease.nimlib.superteam.c_2 team = response.n() ? com.netease.nimlib.superteam.a_2.a(teamId) : null;
                b_2.a(transaction, response.r(), team);
            }
        });
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<String>> searchTeamIdByName(String name) {
        j_2 transaction = i_2.b();
        // Exact match on the name column. The name goes through g.a.c_2.a before being spliced
        // into the statement.
        String sql = "SELECT id from super_team where name='" + com.netease.nimlib.g.a.c_2.a(name) + "'";
        ArrayList teamIds = new ArrayList();
        Cursor cursor = com.netease.nimlib.g.e_2.a().d().b(sql);
        // A null cursor leaves the list empty, so the caller still gets a completed transaction
        // with an empty result.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                teamIds.add(cursor.getString(0));
            }
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        transaction.b(teamIds).b();
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeam>> searchTeamsByKeyword(String keyword) {
        j_2 transaction = i_2.b();
        // Keyword search runs entirely against the local store through a_2.h.
        transaction.b(com.netease.nimlib.superteam.a_2.h(keyword)).b();
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> sendAckSession(final String teamId, final long timestamp) {
        SessionTypeEnum sessionType = SessionTypeEnum.SUPER_TEAM;
        // With sessionReadAck off in the config from c_2.g(), the call completes with 1000 and
        // sends nothing.
        if (!com.netease.nimlib.c_2.g().sessionReadAck) {
            i_2.b().a(1000).b();
            return null;
        }
        // A non-positive timestamp, a false result from q_2.e for this session and timestamp, or a
        // false result from superteam.b_2.b() all complete with 200 and send nothing. Order
        // matters: q_2.e is not called when the timestamp is 0 or below.
        if (timestamp <= 0 || !q_2.e(teamId, sessionType, timestamp) || !com.netease.nimlib.superteam.b_2.b()) {
            i_2.b().a(200).b();
            return null;
        }
        com.netease.nimlib.superteam.b.a_2 request = new com.netease.nimlib.superteam.b.a_2(teamId, timestamp);
        final j_2 transaction = i_2.b();
        e_2.a().a(new c_2(request) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                transaction.a(response.r());
                transaction.b();
            }
        });
        // The log line is written right after dispatch, before any response arrives.
        com.netease.nimlib.k.b_2.s("send session ack to other clients, teamId=" + teamId + ", timestamp=" + timestamp);
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        // The message must be a p.a_2 instance for the cast to succeed. The resend flag, the
        // transaction and a new o() are passed to p.f_2 together.
        com.netease.nimlib.p.f_2.a((com.netease.nimlib.p.a_2) message, resend, i_2.b(), new o());
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<List<SuperTeamMember>> transferTeam(final String teamId, final String newOwner, final boolean quit) {
        // quit is sent with the request and also chooses the local update path on success.
        com.netease.nimlib.superteam.b.q_2 request = new com.netease.nimlib.superteam.b.q_2(teamId, newOwner, quit);
        final j_2 transaction = i_2.b();
        e_2.a().a(new c_2(request) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                transaction.a(response.r());
                if (response.n()) {
                    // Without quit, the new owner is stored as Owner and the own account as
                    // Normal. Both form the result, and the team record's owner is set to newOwner
                    // and saved under "super_team".
                    if (!quit) {
                        ArrayList members = new ArrayList();
                        d_2 owner = com.netease.nimlib.superteam.a_2.c(teamId, newOwner);
                        owner.a(TeamMemberType.Owner);
                        members.add(owner);
                        d_2 self = com.netease.nimlib.superteam.a_2.c(teamId, com.netease.nimlib.c_2.k());
                        self.a(TeamMemberType.Normal);
                        members.add(self);
                        com.netease.nimlib.superteam.a_2.d(members);
                        transaction.a(members);
                        com.netease.nimlib.superteam.c_2 team = com.netease.nimlib.superteam.a_2.a(teamId, "super_team");
                        team.c(newOwner);
                        com.netease.nimlib.superteam.b_2.a(team, "super_team");
                    } else {
                        // With quit, 0 is written for the team through d.g_2.a (the class whose
                        // d(teamId) gives the sync tag), a_2.b is run for the team id, and the
                        // team looked up by a_2.a(teamId, "super_team") is passed to a_2.a. The
                        // result is never set in this branch.
                        com.netease.nimlib.d.g_2.a(teamId, 0L);
                        com.netease.nimlib.superteam.a_2.b(teamId, "super_team");
                        a_2.a(com.netease.nimlib.superteam.a_2.a(teamId, "super_team"));
                    }
                }
                transaction.b();
            }
        });
        return null;
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> updateMemberNick(String teamId, String account, String nick) {
        String selfAccount = com.netease.nimlib.c_2.k();
        // isSelf is true only when the current account is non-null and equals the target account,
        // so editing one's own nick also updates the own member record locally.
        boolean isSelf = selfAccount != null && selfAccount.equals(account);
        com.netease.nimlib.push.packet.b.c_2 property = new com.netease.nimlib.push.packet.b.c_2();
        property.a(1, teamId);
        // Key 1 is the team id, key 3 the account and key 5 the nick. The same keys 1 and 5 serve
        // updateMyTeamNick below.
        property.a(3, account);
        property.a(5, nick);
        return a(property, isSelf);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> updateMyMemberExtension(String teamId, String extension) {
        com.netease.nimlib.push.packet.b.c_2 property = new com.netease.nimlib.push.packet.b.c_2();
        property.a(1, teamId);
        // Key 12 carries the extension. includeSelf adds key 3 with the own account on success.
        property.a(12, extension);
        return a(property, true);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> updateMyTeamNick(String teamId, String nick) {
        com.netease.nimlib.push.packet.b.c_2 property = new com.netease.nimlib.push.packet.b.c_2();
        property.a(1, teamId);
        property.a(5, nick);
        return a(property, true);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> updateTeam(String teamId, TeamFieldEnum field, Serializable value) {
        // Single-entry map so one field goes through the same validation and encoding as a batch.
        HashMap fields = new HashMap(1);
        fields.put(field, value);
        return updateTeamFields(teamId, fields);
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> updateTeamFields(String teamId, Map<TeamFieldEnum, Serializable> fields) {
        // These two fields are refused with an exception before any transaction is taken or
        // request built.
        if (fields.containsKey(TeamFieldEnum.AllMute)) {
            throw new IllegalArgumentException("unsupported team field：AllMute");
        }
        if (fields.containsKey(TeamFieldEnum.Ext_Server_Only)) {
            throw new IllegalArgumentException("unsupported team field：ext server");
        }
        // Validation runs before encoding, so a mistyped value throws before a property or request
        // exists.
        b(fields);
        com.netease.nimlib.push.packet.b.c_2 property = a(fields);
        // The team id is added under key 1 after the field entries are encoded.
        property.a(1, teamId);
        p request = new p();
        request.a(property);
        request.a(i_2.b());
        e_2.a().a(request);
        return null;
    }

    /**
     * Each value must be an instance of its field's declared type, so a null value always throws.
     * The type check runs first, so an undefined key with a mismatched value reports the type
     * message, not "undefined team field".
     */
    public static void b(Map<TeamFieldEnum, Serializable> fields) {
        for (Map.Entry<TeamFieldEnum, Serializable> entry : fields.entrySet()) {
            if (!entry.getKey().getFieldType().isInstance(entry.getValue())) {
                throw new IllegalArgumentException("type of TeamFieldEnum." + entry.getKey().name() + " wrong, should be " + entry.getKey().getFieldType().getName());
            }
            if (entry.getKey() == TeamFieldEnum.undefined) {
                throw new IllegalArgumentException("undefined team field");
            }
        }
    }

    @Override // com.netease.nimlib.sdk.superteam.SuperTeamService
    public InvocationFuture<Void> revokeMessage(IMMessage message, String postscript, Map<String, Object> extension) {
        a(message, postscript, extension);
        return null;
    }

    public static void c(String teamId, j_2 transaction, boolean paged, int offset, int limit) {
        // paged chooses a_2.a(teamId, offset, limit), otherwise a_2.f(teamId) returns the whole
        // list. Either way the transaction completes right away.
        transaction.b(paged ? com.netease.nimlib.superteam.a_2.a(teamId, offset, limit) : com.netease.nimlib.superteam.a_2.f(teamId)).b();
    }

    public static void a(IMMessage message, String postscript, Map<String, Object> extension) {
        // Shared by both revokeMessage overloads. It rejects with 414 before building any request
        // when the message is null, has server id 0, or has a session id equal to the own account.
        String selfAccount = com.netease.nimlib.c_2.k();
        j_2 transaction = i_2.b();
        com.netease.nimlib.p.a_2 messageImpl = (com.netease.nimlib.p.a_2) message;
        if (messageImpl == null || messageImpl.getServerId() == 0 || message.getSessionId().equals(selfAccount)) {
            // The log differs by case: only " msg == null" for a null message, otherwise the
            // server id, session id and own account. Because of short-circuiting, getSessionId is
            // only reached for a non-null message.
            com.netease.nimlib.k.b.b.a_2.c("SuperTeamService", messageImpl == null ? " msg == null" : "serverId = " + messageImpl.getServerId() + " , sessionId = " + message.getSessionId() + " , self account = " + selfAccount);
            transaction.a(414).b();
            return;
        }
        n_2 request = null;
        // The extension map is turned into a JSON string by p.i_2.a once, before the sender check,
        // and used by both request forms.
        String extensionJson = com.netease.nimlib.p.i_2.a(extension);
        if (!TextUtils.equals(message.getFromAccount(), selfAccount)) {
            // Only managers and the owner may revoke messages of other members
            if (a(message)) {
                // The four-argument n_2 constructor records the own account as the revoker of
                // someone else's message.
                request = new n_2(messageImpl, selfAccount, postscript, extensionJson);
            } else {
                // A revoke of another sender's message without the required role completes with
                // 414 and logs the sender, the own account and the session type.
                com.netease.nimlib.k.b.b.a_2.c("SuperTeamService", "from account = " + messageImpl.getFromAccount() + " , self account = " + selfAccount + ", session type = " + message.getSessionType());
                transaction.a(414).b();
                return;
            }
        } else {
            // Own messages use the three-argument form without a separate revoker account.
            request = new n_2(messageImpl, postscript, extensionJson);
        }
        // The request carries the transaction, so its completion is left to the n_2 request.
        request.a(transaction);
        e_2.a().a(request);
    }

    public static com.netease.nimlib.push.packet.b.c_2 a(Map<TeamFieldEnum, Serializable> fields) {
        // Encodes each field under the key from its getValue(). Strings are stored as is, the enum
        // types by their getValue(), and Integer as an int. A field of any other declared type is
        // skipped without error, and a null or empty map yields an empty property.
        com.netease.nimlib.push.packet.b.c_2 property = new com.netease.nimlib.push.packet.b.c_2();
        if (fields != null && fields.size() > 0) {
            for (Map.Entry<TeamFieldEnum, Serializable> entry : fields.entrySet()) {
                TeamFieldEnum key = entry.getKey();
                Class<?> fieldType = key.getFieldType();
                if (fieldType == String.class) {
                    property.a(key.getValue(), (String) entry.getValue());
                } else if (fieldType == VerifyTypeEnum.class) {
                    property.a(key.getValue(), ((VerifyTypeEnum) entry.getValue()).getValue());
                } else if (fieldType == TeamInviteModeEnum.class) {
                    property.a(key.getValue(), ((TeamInviteModeEnum) entry.getValue()).getValue());
                } else if (fieldType == TeamBeInviteModeEnum.class) {
                    property.a(key.getValue(), ((TeamBeInviteModeEnum) entry.getValue()).getValue());
                } else if (fieldType == TeamUpdateModeEnum.class) {
                    property.a(key.getValue(), ((TeamUpdateModeEnum) entry.getValue()).getValue());
                } else if (fieldType == TeamExtensionUpdateModeEnum.class) {
                    property.a(key.getValue(), ((TeamExtensionUpdateModeEnum) entry.getValue()).getValue());
                } else if (fieldType == Integer.class) {
                    property.a(key.getValue(), ((Integer) entry.getValue()).intValue());
                }
            }
        }
        return property;
    }

    public static boolean a(IMMessage message) {
        // Only super-team sessions qualify. Then the own member type in the session's team must be
        // Manager or Owner, so a missing member record yields false.
        if (message.getSessionType() != SessionTypeEnum.SUPER_TEAM) {
            return false;
        }
        TeamMemberType memberType = com.netease.nimlib.superteam.a_2.e(message.getSessionId(), com.netease.nimlib.c_2.k());
        return memberType == TeamMemberType.Manager || memberType == TeamMemberType.Owner;
    }

    private InvocationFuture<Void> a(com.netease.nimlib.push.packet.b.c_2 property, final boolean includeSelf) {
        // includeSelf is sent with the r request and also decides whether key 3 is filled with the
        // own account before the local write, so updateMyTeamNick's key-5 change lands on the own
        // member record.
        r request = new r(includeSelf);
        request.a(property);
        request.a(i_2.b());
        e_2.a().a(new c_2(request) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                // Only a successful response updates local data. The response code is passed on
                // and b() called in every outcome.
                if (response.n()) {
                    if (includeSelf) {
                        property.a(3, com.netease.nimlib.c_2.k());
                    }
                    com.netease.nimlib.superteam.b_2.a(property, a_2.a);
                }
                ((j_2) h.j()).a(response.r()).b();
            }
        });
        return null;
    }

    private InvocationFuture<Void> a(com.netease.nimlib.d.c.a_2 request) {
        // Shared by invite and apply answers. It attaches a fresh transaction and reports only the
        // response code, with no local change.
        request.a(i_2.b());
        e_2.a().a(new c_2(request) {
            @Override // com.netease.nimlib.d.f.c_2
            public final void a(com.netease.nimlib.d.d.a_2 response) {
                ((j_2) h.j()).a(response.r()).b();
            }
        });
        return null;
    }

    public static void b(String teamId, String account, j_2 transaction) {
        // Local lookup only: a found member becomes the result, otherwise the code is set to 404,
        // and b() runs in both cases.
        d_2 member = com.netease.nimlib.superteam.a_2.c(teamId, account);
        if (member != null) {
            transaction.b(member);
        } else {
            transaction.a(404);
        }
        transaction.b();
    }

    public static void b(j_2 transaction, int code, SuperTeam team) {
        // Sets the code and the team together, where team may be null (from a failed searchTeam)
        // and code may be 200 (from queryTeam).
        transaction.a(code).a(team).b();
    }

    public static void a(j_2 transaction, int code, SuperTeam team) {
        // Static bridge used by the searchTeam callback.
        b(transaction, code, team);
    }

    // Whether the members have to be synced from the server before answering from the local store
    public static boolean a(String teamId) {
        // Reads member_tt for the team. A null cursor or no matching row counts as 0.
        long memberTimeTag;
        long queriedTimeTag;
        String sql = "SELECT member_tt from super_team where id='" + com.netease.nimlib.g.a.c_2.a(teamId) + "'";
        Cursor cursor = com.netease.nimlib.g.e_2.a().d().b(sql);
        if (cursor != null) {
            queriedTimeTag = cursor.moveToNext() ? cursor.getLong(0) : 0L;
            if (!cursor.isClosed()) {
                cursor.close();
            }
            memberTimeTag = queriedTimeTag;
        } else {
            memberTimeTag = 0;
        }
        long syncTimeTag = com.netease.nimlib.d.g_2.d(teamId);
        // A sync is needed when no sync tag exists yet or the stored member_tt is newer. For
        // example, member_tt 500 with tag 300 gives true, tag 500 gives false, and tag 0 always
        // gives true.
        return syncTimeTag == 0 || syncTimeTag < memberTimeTag;
    }

    private void b(final String teamId, final j_2 transaction, final boolean paged, final int offset, final int limit) {
        // Collects the accounts of the team's local members that r.d_2.c flags. Only those are
        // fetched before answering.
        List<String> accounts = com.netease.nimlib.superteam.a_2.d(teamId);
        ArrayList missingAccounts = new ArrayList();
        for (String account : accounts) {
            if (com.netease.nimlib.r.d_2.c(account)) {
                missingAccounts.add(account);
            }
        }
        if (!missingAccounts.isEmpty()) {
            // Fetch the missing user infos first, then answer with the member list
            com.netease.nimlib.r.d_2.a(missingAccounts, new RequestCallbackWrapper() {
                @Override // com.netease.nimlib.sdk.RequestCallbackWrapper
                public final void onResult(int code, Object result, Throwable exception) {
                    b_2.a(teamId, transaction, paged, offset, limit);
                }
            });
        } else {
            // Nothing needs fetching, so the answer is given synchronously on the calling path.
            c(teamId, transaction, paged, offset, limit);
        }
    }
}
