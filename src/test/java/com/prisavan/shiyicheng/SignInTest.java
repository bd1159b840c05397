/*
 * Drives the app's sign-in screens end to end under Robolectric against a backend started once for
 * the class. The flows covered are the splash consent dialog, the guide and questionnaire, the pay
 * guide, SMS, one-click and password login, registration, password reset, exiting with two back
 * presses, and a stale token. Each test builds activities and taps views through click, which
 * idles the main looper. It reads outcomes through toast, Prefs and next; next waits until a
 * screen starts another one and checks that screen's class. The backend's seed map steers what it
 * answers, and lastSmsCode reads back the codes it sent. Static state (Prefs, click guards, the
 * RxJava scheduler handler, HttpClient.client) is shared between tests, so reset restores the
 * scheduler and the payPageSwitch seed after each test and dismisses open dialogs.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonPrimitive;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.business.view.GuideActivity;
import com.prisavan.shiyicheng.business.view.Login1Activity;
import com.prisavan.shiyicheng.business.view.MainActivity;
import com.prisavan.shiyicheng.business.view.NewUserGuideActivity;
import com.prisavan.shiyicheng.business.view.OldUserGuideActivity;
import com.prisavan.shiyicheng.business.view.PayGuideActivity;
import com.prisavan.shiyicheng.business.view.QuestionActivity;
import com.prisavan.shiyicheng.business.view.RegisterActivity;
import com.prisavan.shiyicheng.business.view.SYCForgetPasswordActivity;
import com.prisavan.shiyicheng.business.view.SYCLoginActivity;
import com.prisavan.shiyicheng.business.view.SYCPrivacyPolicyActivity;
import com.prisavan.shiyicheng.business.view.SplashActivity;
import com.prisavan.shiyicheng.network.entity.UserEntity;
import com.prisavan.shiyicheng.wxapi.WXPayEntryActivity;
import com.luck.picture.lib.tools.DoubleUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import java.security.Permission;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.module.api.UserApi;
import app.network.FastClickGuard;
import app.network.HttpClient;
import app.network.Prefs;
import app.disposables.DisposableCache;
import im.preference.LoginPreferences;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Runs once before any test, so a single backend serves the whole class; tests that register
     * or log in use distinct phone numbers.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void reset() {
        // Removes any TestScheduler a countdown test installed, so later tests get the normal
        // computation scheduler again.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        Schedulers.shutdown(); // a code button's countdown left running would lay out its screen in the next test
        // Restarts the pools shut down above; without this, later Rx work on those schedulers
        // would not run.
        Schedulers.start();
        // Puts the seed back to "0", so a test that switched it to "1" does not change the
        // questionnaire's outcome in a later test.
        TestBackend.server.seed.add("payPageSwitch", new JsonPrimitive("0"));
        // Dismisses dialogs that are still shown, such as the splash consent dialog, so they do
        // not stay open into the next test.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    @Test
    public void consentAndLoginLinksOpenTheAgreementScreen() throws Exception {
        // Setting up the splash screen shows the consent dialog, and its message carries the
        // links. The first link opens the policy screen with type 1 and the second with type 2.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_message);
        // Collects every ClickableSpan over the full length of the message; the test needs at
        // least two of them.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[0].onClick(message);
        assertEquals(1, next(splash, SYCPrivacyPolicyActivity.class).getIntExtra("type", 0));
        links[1].onClick(message);
        assertEquals(2, next(splash, SYCPrivacyPolicyActivity.class).getIntExtra("type", 0));

        // The login screen's own agreement and privacy links send the same type values, 1 and 2.
        SYCLoginActivity login = loginScreen();
        click(login.tvBtnUserProtocol);
        assertEquals(1, next(login, SYCPrivacyPolicyActivity.class).getIntExtra("type", 0));
        click(login.tvBtnPrivacy);
        Intent privacy = next(login, SYCPrivacyPolicyActivity.class);
        assertEquals(2, privacy.getIntExtra("type", 0));

        // Opens the policy screen with the intent the login screen sent, so it is built with type
        // 2 and shows the privacy title; ivLeft finishes it.
        SYCPrivacyPolicyActivity page = Robolectric.buildActivity(SYCPrivacyPolicyActivity.class, privacy).setup().get();
        assertEquals("悦享隐私政策", page.tvTitle.getText().toString());
        click(page.ivLeft);
        assertTrue(page.isFinishing());
    }

    @Test
    public void newUserAnswersTheQuestionnaireThenLogsInOrPays() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // The guide texts come from the backend, so the test waits for them before it checks or
        // taps anything.
        TestBackend.await(() -> "欢迎来到拾一城".equals(guide.tv1.getText().toString()));
        assertEquals("新用户", guide.btn1.getText().toString());
        click(guide.btn1);
        NewUserGuideActivity intro = Robolectric.buildActivity(NewUserGuideActivity.class, next(guide, NewUserGuideActivity.class)).setup().get();
        TestBackend.await(() -> "开始答题".equals(intro.btn1.getText().toString()));
        assertEquals("新手入门\n三步开启带货", intro.tv1.getText().toString());
        click(intro.btn1);
        Intent open = next(intro, QuestionActivity.class);

        // With payPageSwitch "1", the last answer leads to the login screen and finishes the
        // questionnaire, intro and guide screens together.
        TestBackend.server.seed.add("payPageSwitch", new JsonPrimitive("1"));
        QuestionActivity questions = answerAll(open, false);
        next(questions, SYCLoginActivity.class);
        assertTrue(questions.isFinishing() && intro.isFinishing() && guide.isFinishing());

        // With "0", the same intent leads to the pay guide instead, and the questionnaire stays
        // open.
        TestBackend.server.seed.add("payPageSwitch", new JsonPrimitive("0"));
        QuestionActivity paying = answerAll(open, true);
        next(paying, PayGuideActivity.class);
        assertFalse(paying.isFinishing());
    }

    /** Answers every question; the first try without a choice is refused. */
    static QuestionActivity answerAll(Intent open, boolean pay) throws Exception {
        // Builds a new questionnaire screen from the given intent on each call, so one intent can
        // drive both runs.
        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, open).setup().get();
        // Waiting for needPayment to equal pay shows that the backend's payPageSwitch answer has
        // reached the screen, not just the first question.
        TestBackend.await(() -> "您目前的带货经验是？".equals(q.tvQuestion.getText().toString()) && q.needPayment == pay);
        click(q.btnNext);
        assertEquals("请先选择一项", toast());
        // Picks the third option of the first question and the first option of the second.
        choose(q.rvQuestion, 2);
        click(q.btnNext);
        assertEquals("您主要在哪个平台带货？", q.tvQuestion.getText().toString());
        choose(q.rvQuestion, 0);
        click(q.btnNext);
        return q;
    }

    static void choose(RecyclerView list, int position) {
        // Measuring, then laying out within fixed 1000 by 2000 bounds, creates the view holders;
        // without this, findViewHolderForAdapterPosition finds nothing to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void oldUserWithRegisteredPhoneGoesOnToLogin() throws Exception {
        // The guide screen is built only so the test can check that passing verification finishes
        // it along with the old-user screen.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        OldUserGuideActivity old = Robolectric.buildActivity(OldUserGuideActivity.class).setup().get();
        TestBackend.await(() -> "老用户登录".equals(old.tv1.getText().toString()));
        assertEquals("验证通过后进入登录", old.tv3.getText().toString());
        // The first tap, with an empty phone, only toasts; the number password login also uses
        // then goes on to login.
        click(old.btn2);
        assertEquals("请输入你注册的手机号", toast());
        old.edtPhone.setText("13900139000");
        click(old.btn2);
        next(old, SYCLoginActivity.class);
        assertTrue(old.isFinishing() && guide.isFinishing());
    }

    @Test
    public void payGuideShowsYuanAndFindsNoWechatUntilThePayResultArrives() throws Exception {
        PayGuideActivity pay = Robolectric.buildActivity(PayGuideActivity.class).setup().get();
        // The price text comes from the backend, so the test waits for the pay button's label.
        TestBackend.await(() -> "立即支付9.9元".equals(pay.btn2.getText().toString()));
        assertEquals("开通服务仅需9.9元\n永久有效", pay.tv1.getText().toString());
        // The tap ends with the not-installed toast, the screen stays open, and no activity
        // starts.
        click(pay.btn2);
        TestBackend.await(() -> "未安装微信".equals(toast()));
        assertFalse(pay.isFinishing());
        assertNull(shadowOf(pay).getNextStartedActivity());

        // The result screen finishes as soon as it is set up, but onResp is still called on the
        // instance directly.
        WXPayEntryActivity result = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(result.isFinishing());
        PayResp resp = new PayResp();
        // A cancelled payment leaves the pay guide open; ERR_OK starts the login screen and
        // finishes the pay guide.
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        result.onResp(resp);
        assertFalse(pay.isFinishing());
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        result.onResp(resp);
        next(pay, SYCLoginActivity.class);
        assertTrue(pay.isFinishing());
    }

    @Test
    public void smsLoginChecksPhoneCodeAndAgreementThenStoresTheUser() throws Exception {
        String phone = "13912305001";
        SYCLoginActivity login = loginScreen();
        // An empty phone, then a seven-digit one, each only toast. codeClick clears the button's
        // click guard, so these quick repeated taps are not dropped.
        codeClick(login.tvBtnCode);
        assertEquals("请输入手机号码后再获取验证码", toast());
        type(login.etPhone, "1391230");
        codeClick(login.tvBtnCode);
        assertEquals("请输入正确的手机号码", toast());
        type(login.etPhone, phone);
        codeClick(login.tvBtnCode);
        TestBackend.await(() -> "验证码已发送".equals(toast()));
        assertFalse(login.tvBtnCode.isEnabled());
        // Reads the code the backend sent to this phone for type 2; the reset test reads type 1.
        String code = TestBackend.server.lastSmsCode(phone, 2);

        // The right code with the agreement box unchecked is refused with the agreement toast.
        type(login.etCode, code);
        loginClick(login);
        assertEquals("请先同意《用户使用协议》和《隐私政策》", toast());
        login.cbAgree.setChecked(true);
        // Putting "1" in front gives a wrong code, which the backend rejects with the code-error
        // toast.
        type(login.etCode, "1" + code);
        loginClick(login);
        TestBackend.await(() -> "验证码错误".equals(toast()));
        // The correct code opens main. It stores the phone, id, user info and token in Prefs, and
        // the same token in LoginPreferences.
        type(login.etCode, code);
        loginClick(login);
        next(login, MainActivity.class);

        assertEquals("注册成功！", toast());
        assertEquals(phone, Prefs.getString("USER_PHONE", null));
        assertEquals(TestBackend.server.user(phone).get("id").getAsInt(), Prefs.getInt("USER_ID", 0));
        assertTrue(Prefs.getString("USER_INFO", "").contains(phone));
        assertEquals(Prefs.getString("TOKEN", null), LoginPreferences.getToken());
        assertEquals(phone, AppApplication.getLoginInfo().getAccount());
        // CID is set later than the other values, so the test waits for it.
        TestBackend.await(() -> !TextUtils.isEmpty(Prefs.getString("CID", null)));
        // A user-info call answering 200 shows that the stored token works against the backend.
        assertEquals(200, userInfo().code);
    }

    @Test
    public void codeButtonCountsDownThirtySecondsThenWorksAgain() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Every request for the computation scheduler gets the virtual clock, so the countdown
        // moves only when tick advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        SYCLoginActivity login = loginScreen();
        type(login.etPhone, "13912305002");
        codeClick(login.tvBtnCode);
        // Waits until the code request has answered and the countdown has begun.
        TestBackend.await(() -> login.counting);
        // After 1 s the label reads 30s, and after 30 s it reads 1s while still disabled. At 31 s
        // it shows the plain label and is enabled again.
        tick(clock, 1);
        assertEquals("重新获取(30s)", login.tvBtnCode.getText().toString());
        tick(clock, 29);
        assertEquals("重新获取(1s)", login.tvBtnCode.getText().toString());
        assertFalse(login.tvBtnCode.isEnabled());
        tick(clock, 1);
        assertEquals("重新获取", login.tvBtnCode.getText().toString());
        assertTrue(login.tvBtnCode.isEnabled());
    }

    @Test
    public void leavingTheForgottenPasswordScreenStopsItsCountdown() throws Exception {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        String phone = "13912305007";
        // TestBackend.login runs with this phone before the reset screen opens, as in the password
        // reset test.
        TestBackend.login(phone);
        DisposableCache.instance = null; // as in a new process: no countdown of an earlier test's screen under the same key
        ActivityController<SYCForgetPasswordActivity> screen = Robolectric.buildActivity(SYCForgetPasswordActivity.class).setup();
        type(screen.get().etPhone, phone);
        codeClick(screen.get().tvBtnCode);
        TestBackend.await(() -> "验证码已发送".equals(toast()));
        // Destroys the screen, then advances one second; the label keeps its initial text, so the
        // countdown stopped with the screen.
        screen.pause().stop().destroy();
        tick(clock, 1);
        assertEquals("获取验证码", screen.get().tvBtnCode.getText().toString());
    }

    @Test
    public void anEmptyAnswerToTheCodeRequestIsAFailure() throws Exception {
        OkHttpClient real = HttpClient.getClient();
        // The interceptor keeps each real response but swaps its body for an empty one with no
        // media type.
        HttpClient.client = real.newBuilder().addInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                .body(ResponseBody.create(null, "")).build()).build();
        try {
            SYCLoginActivity login = loginScreen();
            type(login.etPhone, "13912305008");
            codeClick(login.tvBtnCode);
            // An empty body ends in the network-failure toast, and the button is enabled again
            // rather than counting down.
            TestBackend.await(() -> "获取验证码失败，网络异常，请稍后重试".equals(toast()) && login.tvBtnCode.isEnabled());
        } finally {
            // Puts the real client back even when the wait fails, because HttpClient.client is
            // static and later tests use it.
            HttpClient.client = real;
        }
    }

    static void tick(TestScheduler clock, int seconds) throws Exception {
        // Moves the virtual clock forward, then passes a condition that is always true to
        // TestBackend.await before the caller reads the label.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        TestBackend.await(() -> true);
    }

    @Test
    public void oneClickLoginLandsInMain() throws Exception {
        // Without the isJump extra, the login screen goes straight to main, logged in with the
        // backend's seeded simPhone.
        SYCLoginActivity login = Robolectric.buildActivity(SYCLoginActivity.class).setup().get();
        next(login, MainActivity.class);
        assertEquals(TestBackend.server.seed.get("simPhone").getAsString(), Prefs.getString("USER_PHONE", null));
        assertEquals(200, userInfo().code);
    }

    @Test
    public void passwordLoginStoresTheTokenForMain() throws Exception {
        Login1Activity login = Robolectric.buildActivity(Login1Activity.class).setup().get();
        click(login.findViewById(R.id.tv_btn_forget));
        next(login, SYCForgetPasswordActivity.class);
        type(login.etPhone, "13900139000");
        type(login.etPassword, "654321");
        // Password 654321 is refused with the code-error toast, and 123456 then logs in.
        click(login.btnLogin);
        TestBackend.await(() -> "验证码错误".equals(toast()));
        type(login.etPassword, "123456");
        click(login.btnLogin);
        next(login, MainActivity.class);
        assertEquals("13900139000", AppApplication.getLoginInfo().getAccount());
        assertEquals(200, userInfo().code);
        click(login.tvBtnRegister);
        next(login, RegisterActivity.class);
    }

    @Test
    public void registerChecksThePhoneSendsACodeAndOpensMain() throws Exception {
        String phone = "13912305003";
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // A phone that is already registered is refused with a toast; the new phone gets a type 2
        // code.
        type(register.etPhone, "13900139000");
        click(register.tvBtnCode);
        TestBackend.await(() -> "该手机号已注册".equals(toast()));
        type(register.etPhone, phone);
        click(register.tvBtnCode);
        TestBackend.await(() -> "验证码已发送".equals(toast()));
        type(register.etCode, TestBackend.server.lastSmsCode(phone, 2));
        type(register.etPassword, "pass99");
        click(register.findViewById(R.id.btn_register));
        next(register, MainActivity.class);
        assertEquals(phone, Prefs.getString("USER_PHONE", null));
        assertEquals(200, userInfo().code);
    }

    @Test
    public void forgottenPasswordIsResetWithATypeOneCode() throws Exception {
        String phone = "13912305004";
        // TestBackend.login runs with this phone before the reset screen opens.
        TestBackend.login(phone);
        SYCForgetPasswordActivity forget = Robolectric.buildActivity(SYCForgetPasswordActivity.class).setup().get();
        type(forget.etPhone, phone);
        codeClick(forget.tvBtnCode);
        TestBackend.await(() -> "验证码已发送".equals(toast()));
        type(forget.etCode, TestBackend.server.lastSmsCode(phone, 1));
        // A five-character password is refused as too short; newpass1 has eight characters and
        // passes. A different confirm value is then refused, and matching values reset the
        // password and finish the screen.
        type(forget.etNewPwd, "12345");
        type(forget.etConfirmPwd, "12345");
        click(forget.findViewById(R.id.tv_btn_forget));
        assertEquals("密码必须大于6位", toast());
        type(forget.etNewPwd, "newpass1");
        click(forget.findViewById(R.id.tv_btn_forget));
        assertEquals("两次输入的密码不一致", toast());
        type(forget.etConfirmPwd, "newpass1");
        click(forget.findViewById(R.id.tv_btn_forget));
        TestBackend.await(forget::isFinishing);
        assertEquals("密码修改成功", toast());

        TestBackend.Result<UserEntity> login = new TestBackend.Result<>();
        // loginBySms, given the new password as its second argument, answers 200, showing that the
        // reset took effect.
        new UserApi().loginBySms(phone, "newpass1", login);
        assertEquals(200, login.get().code);
    }

    @Test
    public void backTwiceExitsFromLoginAndMain() throws Exception {
        backTwiceExits(loginScreen());
        // Logs a phone in before the main screen is built.
        TestBackend.login("13912305005");
        backTwiceExits(Robolectric.buildActivity(MainActivity.class).setup().get());
    }

    static void backTwiceExits(Activity screen) {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press only toasts and leaves the screen open.
        screen.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", toast());
        assertFalse(screen.isFinishing());
        // Keeps the current manager so the finally block can restore it.
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allows every permission, including the one needed to set the manager back.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            screen.dispatchKeyEvent(back);
            // Reached only when the second back press did not call exit.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // The screen is also finishing once exit was called.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void staleTokenSendsUserToLoginKeepingFirstLaunchDone() throws Exception {
        // A launch that is not the first one, with a token that sends main back to login. The test
        // checks that main clears the token, passes isJump false, and leaves isFirst false.
        Prefs.saveBoolean("isFirst", false);
        Prefs.saveString("TOKEN", "stale");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash, MainActivity.class)).setup().get();
        Intent login = next(main, SYCLoginActivity.class);
        assertFalse(login.getBooleanExtra("isJump", true));
        assertFalse(Prefs.hasToken());
        assertFalse(Prefs.getBoolean("isFirst", true));
    }

    // ---- helpers

    static SYCLoginActivity loginScreen() {
        // isJump false keeps the login form open instead of taking the one-click path that
        // oneClickLoginLandsInMain follows.
        return Robolectric.buildActivity(SYCLoginActivity.class, new Intent().putExtra("isJump", false)).setup().get();
    }

    /** A tap, then the main looper runs (ButterKnife re-enables its clicks there). */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(EditText field, String text) {
        field.setText(text);
    }

    /** The code buttons refuse a tap within 800 ms of the last (a clock each test starts again): start afresh. */
    static void codeClick(TextView button) throws Exception {
        // getDeclaredField with setAccessible reaches the field whatever its access; setLong with
        // a null target works because the field is static.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(button);
    }

    /** The login button refuses a second tap within a second (wall clock): start each tap afresh. */
    static void loginClick(SYCLoginActivity login) {
        // This guard's field is assignable directly, so no reflection is needed.
        FastClickGuard.lastClickTime = 0;
        click(login.findViewById(R.id.btn_login));
    }

    static UserEntity userInfo() throws Exception {
        // Calls user info with the token the app stored and returns what the callback received.
        TestBackend.Result<UserEntity> info = new TestBackend.Result<>();
        new UserApi().getUserInfo(info);
        return info.get();
    }

    /** The next screen this one starts (waiting for the stand-in's answer), which must be of the given class. */
    static Intent next(Activity from, Class<?> screen) throws Exception {
        // A one-element array lets the lambda store the intent it polled.
        Intent[] started = new Intent[1];
        // Robolectric's getNextStartedActivity removes the intent it returns, so each call sees
        // the next screen started.
        TestBackend.await(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    /** The text of the latest toast (blankj's ToastUtils shows it in its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Null when no toast has been shown yet.
        return t == null ? null : text(t.getView());
    }

    /**
     * Depth-first search that returns the text of the first TextView it finds, or null when there
     * is none.
     */
    static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        // The instanceof check in the condition ends the loop at once for a view that is not a
        // group.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (s != null) {
                return s;
            }
        }
        return null;
    }
}
