/*
 * Checks the super-team service that NIMClient hands out, running on a local store. Every call is
 * read through answer, which sets an Answer callback and asserts it ran exactly once inside
 * setCallback, so the answers must arrive synchronously. Before each test, storeOneTeam passes one
 * team, t1, and three members to the SDK's internal classes, then clears the log. nothingSent
 * counts a request as made when a NIM log line starts with the "no NIM server" superteam prefix.
 * The tests cover answers from the store, answers to parameter checks, and calls that answer 415.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.netease.nimlib.d.g_2;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.superteam.SuperTeam;
import com.netease.nimlib.sdk.superteam.SuperTeamMember;
import com.netease.nimlib.sdk.superteam.SuperTeamService;
import com.netease.nimlib.sdk.team.constant.TeamMemberType;
import com.netease.nimlib.superteam.a_2;
import com.netease.nimlib.superteam.b_2;
import com.netease.nimlib.superteam.c_2;
import com.netease.nimlib.superteam.d_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Issue 10: superteam.d.b_2 as NIMClient hands it out, on the NIM stand-in (SQLite store, no server). */
@RunWith(RobolectricTestRunner.class)
public class SuperTeamServiceTest {

    /**
     * Fetched again before each test.
     */
    SuperTeamService service;

    /** The code and result a call delivered to its callback. */
    static class Answer<T> extends RequestCallbackWrapper<T> {
        int code;
        T result;
        /**
         * Counts deliveries, so answer can require exactly one.
         */
        int calls;

        @Override
        public void onResult(int code, T result, Throwable exception) {
            this.code = code;
            this.result = result;
            calls++;
        }
    }

    static <T> Answer<T> answer(InvocationFuture<T> future) {
        Answer<T> a = new Answer<>();
        future.setCallback(a);
        // Fails unless setCallback delivered the answer right away.
        assertEquals(1, a.calls);
        return a;
    }

    /** No request went to the (absent) server since the last reset. */
    static boolean nothingSent() {
        // Only the NIM tag and this prefix count, and storeOneTeam resets the log, so only the
        // current test's calls are seen.
        return ShadowLog.getLogsForTag("NIM").stream().noneMatch(l -> l.msg.startsWith("no NIM server: com.netease.nimlib.superteam"));
    }

    @Before
    public void storeOneTeam() {
        service = NIMClient.getService(SuperTeamService.class);
        // Team t1 has creator ann and memberTt 500; its members are ann as owner, bob as normal
        // member and cat as manager.
        c_2 team = new c_2("t1", "带货一群", "ann");
        team.memberTt = 500;
        b_2.a(team, "super_team");
        a_2.d(Arrays.asList(new d_2("t1", "ann", TeamMemberType.Owner), new d_2("t1", "bob", TeamMemberType.Normal),
                new d_2("t1", "cat", TeamMemberType.Manager)));
        g_2.a("t1", 500);
        // Clears the log left by the setup calls, so nothingSent starts from nothing.
        ShadowLog.reset();
    }

    @Test
    public void storedTeamAndMembersAreAnsweredFromTheStore() {
        Answer<SuperTeam> team = answer(service.queryTeam("t1"));
        assertEquals(200, team.code);
        assertEquals("带货一群", team.result.getName());
        assertEquals("ann", service.queryTeamBlock("t1").getCreator());

        Answer<List<SuperTeamMember>> members = answer(service.queryMemberList("t1"));
        assertEquals(200, members.code);
        assertEquals(3, members.result.size());
        assertEquals(TeamMemberType.Manager, answer(service.queryTeamMember("t1", "cat")).result.getType());
        // An account that is not stored answers 404 with a null result.
        Answer<SuperTeamMember> unknown = answer(service.queryTeamMember("t1", "zed"));
        assertEquals(404, unknown.code);
        assertNull(unknown.result);
        assertTrue(nothingSent());
    }

    @Test
    public void membersNewerThanTheSyncTagAreAskedForThenAnsweredFromTheStore() {
        // With 300 passed to g_2.a instead of 500, the page query logs a request. It still answers
        // from the store: offset 1 and limit 5 over three members give bob, then cat.
        g_2.a("t1", 300);
        Answer<List<SuperTeamMember>> page = answer(service.queryMemberListByPage("t1", 1, 5));
        assertEquals(200, page.code);
        assertEquals("bob", page.result.get(0).getAccount());
        assertEquals(2, page.result.size());
        assertFalse(nothingSent());
    }

    @Test
    public void parameterChecksAnswerWithoutARequest() {
        List<String> many = new ArrayList<>();
        // Running from 0 to 200 inclusive makes 201 accounts. Both that list and a page limit of
        // 201 answer 414; an empty manager list answers 200 with a null result.
        for (int i = 0; i <= 200; i++) many.add("u" + i);
        assertEquals(414, answer(service.addMembers("t1", many, null)).code);
        assertEquals(414, answer(service.queryMemberListByPage("t1", 0, 201)).code);
        Answer<List<SuperTeamMember>> none = answer(service.addManagers("t1", Collections.emptyList()));
        assertEquals(200, none.code);
        assertNull(none.result);
        assertTrue(nothingSent());
    }

    @Test
    public void requestsThatNeedTheServerReportItsAbsence() {
        // Adding bob as a manager answers 415, and bob's stored type stays Normal.
        assertEquals(415, answer(service.addManagers("t1", Collections.singletonList("bob"))).code);
        assertEquals(TeamMemberType.Normal, service.queryTeamMemberBlock("t1", "bob").getType());
        // Team t9 is not stored, so querying it answers 415 with a null result.
        Answer<SuperTeam> unknown = answer(service.queryTeam("t9"));
        assertEquals(415, unknown.code);
        assertNull(unknown.result);
        assertEquals(415, answer(service.addMembers("t1", Collections.singletonList("dan"), "hi")).code);
        assertEquals(415, answer(service.quitTeam("t1")).code);
        // The blocking list query still answers from the store.
        assertEquals("t1", service.queryTeamListBlock().get(0).getId());
    }
}
