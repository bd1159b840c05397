/*
 * Checks the user API and the raw HTTP client against the backend: SMS login, the token header on
 * later calls, refusal of a wrong code, a JSON POST body, and distribution calls with no stored
 * user info. sendCode and answer are shared with TestBackend.login, which sends a code before
 * logging in. Replies arrive through OkHttp callbacks or Rx observers, and each test polls the
 * main looper until one is stored.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;

import com.prisavan.shiyicheng.network.entity.DistributeEntity;
import com.prisavan.shiyicheng.network.entity.UserEntity;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.module.api.UserApi;
import app.network.HttpClient;
import app.network.Prefs;
import app.network.SmsApi;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class UserApiTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * Asks for a code of type 2, the same type later passed to lastSmsCode, waits for any reply
     * and fails unless its text contains 200; the reply, or the failure's text, is the assertion
     * message.
     */
    static void sendCode(String phone) throws InterruptedException {
        AtomicReference<Object> reply = new AtomicReference<>();
        SmsApi.sendSmsCode(phone, 2, answer(reply));
        TestBackend.await(() -> reply.get() != null);
        assertTrue(String.valueOf(reply.get()), String.valueOf(reply.get()).contains("200"));
    }

    /** Keeps the body of the answer, or the failure. */
    static Callback answer(AtomicReference<Object> reply) {
        // Both outcomes store a non-null value, which is what callers wait for; string() reads the
        // whole body and closes it.
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                reply.set(e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                reply.set(response.body().string());
            }
        };
    }

    /**
     * A real code gives code 200 and a token; getUserInfo with no TOKEN stored gets 999; once
     * TOKEN is saved, the same call gets 200 and this phone, so the client reads TOKEN for each
     * request.
     */
    @Test
    public void smsLoginGivesTokenAndTokenHeaderIsSent() throws Exception {
        String phone = "13912345678";
        sendCode(phone);
        String code = TestBackend.server.lastSmsCode(phone, 2);

        TestBackend.Result<UserEntity> login = new TestBackend.Result<>();
        new UserApi().loginBySms(phone, code, login);
        UserEntity entity = login.get();
        assertEquals(200, entity.code);
        String token = entity.body.getToken();
        assertFalse(TextUtils.isEmpty(token));

        TestBackend.Result<UserEntity> anonymous = new TestBackend.Result<>();
        new UserApi().getUserInfo(anonymous);
        assertEquals(999, anonymous.get().code);

        Prefs.saveString("TOKEN", token);
        TestBackend.Result<UserEntity> info = new TestBackend.Result<>();
        new UserApi().getUserInfo(info);
        assertEquals(200, info.get().code);
        assertEquals(phone, info.get().body.getTelephone());
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String phone = "13912340000";
        sendCode(phone);
        String code = TestBackend.server.lastSmsCode(phone, 2);
        // Picks a six-digit code that differs from the sent one: 111111 when the real code happens
        // to be 000000, else 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        TestBackend.Result<UserEntity> login = new TestBackend.Result<>();
        new UserApi().loginBySms(phone, wrong, login);
        // The refusal must come as a normal answer with code -1 and a message, since get() fails
        // on an error.
        assertEquals(-1, login.get().code);
        assertNotNull(login.get().message);
    }

    /**
     * Posting a keyword must return the matching product and not another one, so the server
     * filtered on the JSON sent as the body.
     */
    @Test
    public void postSendsItsJsonAsTheBody() throws Exception {
        TestBackend.login("13912340001");
        AtomicReference<Object> reply = new AtomicReference<>();
        HttpClient.post(TestBackend.server.baseUrl() + "api/home/goodsRecommend/list", "{\"keyWords\":\"口红\"}", answer(reply));
        TestBackend.await(() -> reply.get() != null);
        assertTrue(String.valueOf(reply.get()), String.valueOf(reply.get()).contains("丝绒哑光口红"));
        assertFalse(String.valueOf(reply.get()).contains("连衣裙"));
    }

    @Test
    public void distributionIsSentWithoutStoredUserInfo() throws Exception {
        TestBackend.login("13912340002");
        // Clearing USER_INFO after login leaves TOKEN set; both distribution calls, sent at once
        // and each awaited by get(), must still answer 200.
        Prefs.saveString("USER_INFO", "");
        TestBackend.Result<DistributeEntity> sales = new TestBackend.Result<>(), afterSales = new TestBackend.Result<>();
        new UserApi().distribute(1, "", sales);
        new UserApi().afterSalesDistribute(1, afterSales);
        assertEquals(200, sales.get().code);
        assertEquals(200, afterSales.get().code);
    }
}
