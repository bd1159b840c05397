/*
 * Robolectric tests that drive the screens behind the main screen's fifth tab against a local test
 * backend, checking views, toasts, started intents and services, Prefs and the backend's own user
 * records. Each test logs in its own phone number through TestBackend.login. It may edit that
 * user's JSON or the backend's seed to shape later answers, then opens screens and clicks through
 * them. Network answers arrive asynchronously, so the settle helper keeps running the main looper
 * until a condition holds. Seed edits that later tests could see are put back in finally blocks.
 * ButterKnife's static click flag is switched back on before every test.
 */
package com.prisavan.shiyicheng;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.*;
import com.netease.nim.uikit.api.NimUIKit;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.prisavan.shiyicheng.business.preview.PreviewActivity;
import com.prisavan.shiyicheng.business.view.*;
import com.prisavan.shiyicheng.network.entity.StringEntity;
import com.prisavan.shiyicheng.service.UpdateService;

import java.io.*;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Objects;
import java.util.function.BooleanSupplier;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import app.core.base.widget.dialog.CouponDialog;
import app.network.Prefs;
import app.network.api.GoodsService;
import butterknife.internal.DebouncingOnClickListener;
import cn.jpush.android.api.JPushInterface;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/** Jobs of the 我的 tab: my page, settings, user info, coupons, pay type, orders, withdraw, TikTok, preview, logout. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @BeforeClass
    public static void backend() throws Exception {
        // The backend starts once for the whole class, so its server and seed are shared by every
        // test, and no two tests log in the same phone number.
        TestBackend.start();
    }

    /** ButterKnife ignores clicks until a reset it posts has run; a test that ended before that leaves them off. */
    @Before
    public void clicksOn() throws Exception {
        // The flag is static, so it is read by reflection and set with a null receiver; if the
        // field were renamed, getDeclaredField would throw and every test would fail before its
        // body.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper, its clock moving on, until the condition holds. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // The ten-second deadline is wall-clock time, separate from the looper's fake clock, which
        // moves 100 ms per pass; a condition that is already true still gets one idle step before
        // it is checked.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // The short real sleep lets background threads, such as network calls, make progress
            // between looper passes.
            Thread.sleep(10);
        }
    }

    /**
     * Searches depth first and returns the first TextView's text; EditText and Button count as
     * TextViews. An empty text ends the search with "", while a null view, a leaf that is not a
     * TextView or an empty group gives null.
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i));
            if (s != null) return s;
        }
        return null;
    }

    static String text(Activity a, int id) {
        // If the id is not found, findViewById gives null and text returns null rather than
        // throwing.
        return text(a.findViewById(id));
    }

    static String toast() throws InterruptedException {
        // Waits for any toast, then resets the shadow so the next call waits for a new one; if two
        // toasts arrive between calls, only the later one is returned.
        settle(() -> ShadowToast.getLatestToast() != null);
        Toast t = ShadowToast.getLatestToast();
        ShadowToast.reset();
        return text(t.getView());
    }

    /** The next activity started by any screen or service. */
    static Intent started() throws InterruptedException {
        // A one-element array lets the lambda store the intent. getNextStartedActivity removes
        // what it returns, so successive calls walk the started activities in order, and leftovers
        // from earlier clicks must be cleared first.
        Intent[] i = new Intent[1];
        settle(() -> (i[0] = shadowOf(app()).getNextStartedActivity()) != null);
        return i[0];
    }

    static Intent started(Class<?> type) throws InterruptedException {
        Intent i = started();
        // Only the target class name is compared; action, data and extras are left to the caller.
        assertEquals(type.getName(), i.getComponent().getClassName());
        return i;
    }

    @SuppressWarnings("unchecked")
    static <T extends Activity> T open(Intent i) throws Exception {
        // The class is loaded by the name in the intent's component, and the intent is passed on
        // so the activity sees its extras; setup takes it through create, start and resume until
        // it is visible.
        return Robolectric.buildActivity((Class<T>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    static <T extends Activity> T open(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void click(Activity a, int id) {
        // performClick returns true only when a click listener is set, so an unwired view fails
        // here; idle then runs posted work without moving the clock.
        assertTrue(a.findViewById(id).performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static View item(RecyclerView rv, int position) throws InterruptedException {
        // Waits until layout has bound a holder for that adapter position, since items appear only
        // after the adapter gets its data.
        settle(() -> rv.findViewHolderForAdapterPosition(position) != null);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Main screen on the 我的 tab once the user is shown. */
    static MainActivity myPage() throws InterruptedException {
        Utils.init(app()); // as initSdks does at start (each test is a new application)
        MainActivity main = open(MainActivity.class);
        // Waits until the app config is stored, then switches to tab index 4 and waits until the
        // fragment's view shows a balance with its unit suffix, which marks the user as loaded.
        settle(() -> !Prefs.getString("CONFIG_INFO", "").isEmpty());
        main.selectTab(4);
        settle(() -> main.myFragment != null && main.myFragment.getView() != null && text(main, R.id.tv_balance).endsWith("元"));
        return main;
    }

    static JsonObject user(String phone) {
        // Returns the backend's own JsonObject for the phone, so property changes alter its later
        // answers; after the account is cancelled it is null.
        return TestBackend.server.user(phone);
    }

    static String userInfo(String key) {
        // USER_INFO defaults to an empty object; a missing key gives null from get, and
        // getAsString then throws.
        return JsonParser.parseString(Prefs.getString("USER_INFO", "{}")).getAsJsonObject().get(key).getAsString();
    }

    static String base() {
        // The app prefixes relative paths from the backend, such as img/avatar.png, with this base
        // URL, as the assertions below expect.
        return TestBackend.server.baseUrl();
    }

    @Test
    public void myPageShowsTheUserAndOpensEachEntry() throws Exception {
        String phone = "13912390001";
        TestBackend.login(phone);
        JsonObject u = user(phone);
        // These edits are made before the page loads, so the first request for the user already
        // returns them.
        u.addProperty("avatar", "img/avatar.png");
        u.addProperty("balance", "66.60");
        u.addProperty("openStatus", 1);
        u.addProperty("versionStatus", 1);
        MainActivity main = myPage();
        // myPage waits only for a balance with its suffix, so this waits for the edited amount
        // itself.
        settle(() -> text(main, R.id.tv_balance).equals("66.60元"));
        assertEquals(phone, text(main, R.id.tv_phone));
        assertEquals("已开店", text(main, R.id.tv_store_status));
        assertEquals("创业版", text(main, R.id.tv_version_type));
        assertEquals("400-000-0000", text(main, R.id.tv_complaint_phone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_upgrade).getVisibility());

        RecyclerView menus = main.findViewById(R.id.rv_menus); // type 1: a page in the web view, a file to ACTION_VIEW
        item(menus, 0).performClick();
        Intent web = started(SYCWebViewActivity.class);
        assertEquals(base() + "page/guide.html", web.getStringExtra("url"));
        assertEquals("新手教程", web.getStringExtra("title"));
        item(menus, 1).performClick();
        Intent view = started();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(base() + "files/material.mp4", view.getDataString());

        // Pairs each clickable id with the activity it must start; started removes the intent, so
        // each loop step checks exactly one click.
        Object[][] entries = {{R.id.llCoupon, SYCCouponActivity.class}, {R.id.iv_right, SYCSettingsActivity.class},
                {R.id.tv_phone, SYCUserInfoActivity.class}, {R.id.ll_upgrade, SYCPayTypeActivity.class},
                {R.id.ll_about_us, SYCAboutUsActivity.class}, {R.id.ll_tools_box, SYCAppListActivity.class},
                {R.id.ll_bind, SYCBindTiktokActivity.class}};
        for (Object[] e : entries) {
            click(main, (Integer) e[0]);
            started((Class<?>) e[1]);
        }
        click(main, R.id.imgWithdraw);
        // The balance goes to the withdraw screen as the same string the backend returned.
        assertEquals("66.60", started(SYCWithdrawActivity.class).getStringExtra("balance"));
        click(main, R.id.riv_avatar);
        assertEquals(base() + "img/avatar.png", started(PreviewActivity.class).getStringExtra("IMAGE_PREVIEW"));
        // The tab index in this array is the position extra passed to the order screen, from 0 for
        // all orders to 4.
        int[] orders = {R.id.tvAll, R.id.tvDownload, R.id.tvPublish, R.id.tvFinish, R.id.tvOverrule};
        for (int i = 0; i < orders.length; i++) {
            click(main, orders[i]);
            assertEquals(i, started(SYCOrderActivity.class).getIntExtra("position", 0));
        }

        click(main, R.id.ll_complaint); // CALL_PHONE asked for, granted, then only the complaint phone dialled
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(CALL_PHONE, asked.requestedPermissions[0]);
        shadowOf(app()).grantPermissions(CALL_PHONE);
        // Clears earlier intents so the null check below sees only what the permission result
        // itself starts; granting must not dial by itself.
        shadowOf(app()).clearNextStartedActivities();
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{0});
        assertEquals("已授权拨打电话", toast());
        assertNull(shadowOf(app()).getNextStartedActivity());
        click(main, R.id.ll_complaint);
        Intent call = started();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0000", call.getDataString());

        u.addProperty("balance", "70.00"); // pull-to-refresh; a user not approved gets the config dialog
        u.addProperty("isApprove", 0);
        click(main, R.id.iv_right1);
        settle(() -> text(main, R.id.tv_balance).equals("70.00元"));
        // After the refresh the same first menu item shows the alert dialog instead of opening the
        // web view.
        shadowOf(main).clearNextStartedActivities();
        item(menus, 0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("开通会员即可使用该功能", text(dialog.getWindow().getDecorView().findViewById(R.id.tv_alert_msg)));
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void avatarAndWithdrawWaitForTheUser() throws Exception {
        TestBackend.login("13912390014");
        Utils.init(app());
        MainActivity main = open(MainActivity.class);
        main.selectTab(4);
        // Running the pending transaction builds the fragment's views without idling the looper,
        // so no network answer has been handled yet.
        main.getSupportFragmentManager().executePendingTransactions(); // the page is up, its user not answered yet
        shadowOf(app()).clearNextStartedActivities();
        main.findViewById(R.id.riv_avatar).performClick();
        // The avatar click turned ButterKnife's clicks off until a posted reset runs; the looper
        // has not run, so the flag is set back directly before the second click.
        clicksOn();
        main.findViewById(R.id.imgWithdraw).performClick();
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void myPageWhoseViewIsMadeAgainStillShowsTheUser() throws Exception {
        String phone = "13912390015";
        TestBackend.login(phone);
        MainActivity main = myPage();
        // Detaching and attaching again destroys and rebuilds the fragment's view.
        main.getSupportFragmentManager().beginTransaction().detach(main.myFragment).commitNow();
        // The balance changes while the view is gone, so the rebuilt view must request the user
        // again to show 12.30.
        user(phone).addProperty("balance", "12.30");
        main.getSupportFragmentManager().beginTransaction().attach(main.myFragment).commitNow();
        settle(() -> text(main, R.id.tv_balance).equals("12.30元"));
    }

    @Test
    public void settingsClearCacheOpenPagesAndPassOnUserInfoResult() throws Exception {
        TestBackend.login("13912390002");
        Glide.tearDown(); // one Glide a process: this test's application has its own cache folder
        // Writes one 2048-byte file in the image disk cache; 2048 / 1024 = 2.00, which the screen
        // shows as 2.00KB.
        File cache = new File(app().getCacheDir(), "image_manager_disk_cache/x");
        cache.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cache)) {
            out.write(new byte[2048]);
        }
        SYCSettingsActivity settings = open(SYCSettingsActivity.class);
        assertEquals("1.0.0", text(settings, R.id.tv_version));
        assertEquals("2.00KB", text(settings, R.id.tv_cache));
        click(settings, R.id.rl_clear_cache);
        assertEquals("缓存已清理", toast());
        assertEquals("0Byte", text(settings, R.id.tv_cache));
        // The file's removal is awaited apart from the text, which already reads 0Byte.
        settle(() -> !cache.exists());

        click(settings, R.id.rl_user_info);
        // The result is delivered by hand; the settings screen must set the same RESULT_OK as its
        // own result.
        shadowOf(settings).receiveResult(started(SYCUserInfoActivity.class), Activity.RESULT_OK, null);
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }

    @Test
    public void settingsOpenTheUserAgreementAndThePrivacyPolicy() throws Exception {
        TestBackend.login("13912390012");
        SYCSettingsActivity settings = open(SYCSettingsActivity.class);
        click(settings, R.id.rl_user_protocol);
        // Opens the started intent so its extras decide the title and the text that are shown.
        Activity page = open(started(SYCPrivacyPolicyActivity.class));
        assertEquals("用户协议", text(page, R.id.tv_title));
        assertEquals(app().getString(R.string.user_agreement), text(page, R.id.tv_content));
        click(settings, R.id.rl_privacy_policy);
        page = open(started(SYCPrivacyPolicyActivity.class));
        assertEquals("悦享隐私政策", text(page, R.id.tv_title));
        assertEquals(app().getString(R.string.privacy_policy), text(page, R.id.tv_content));
    }

    @Test
    public void versionCheckOffersOnlyANewerVersionAndDownloadsIt() throws Exception {
        TestBackend.login("13912390003");
        JsonObject version = TestBackend.server.seed.getAsJsonObject("version");
        SYCSettingsActivity settings = open(SYCSettingsActivity.class);
        // The seed's version entry is shared with other tests, so the finally block leaves
        // versionCode at 200 and updateInstall at 0.
        try {
            for (int code : new int[]{99, 100}) { // older, equal: the app is 100
                version.addProperty("versionCode", code);
                click(settings, R.id.rl_check_version);
                assertEquals("未检测到新的版本", toast());
            }
            // 200 is above the app's 100, so the offer dialog appears instead of the toast.
            version.addProperty("versionCode", 200);
            click(settings, R.id.rl_check_version);
            settle(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            AlertDialog offer = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("检查到新的版本2.0.0，是否立即更新？", shadowOf(offer).getMessage().toString());
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Confirming asks for storage permission; the result below is delivered with request
            // code 10010.
            settle(() -> shadowOf(settings).getLastRequestedPermission() != null);
            shadowOf(app()).grantPermissions(WRITE_EXTERNAL_STORAGE);
            settings.onRequestPermissionsResult(10010, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{0});
            assertEquals("正在后台下载", toast());

            // Robolectric records started services without running them, so the recorded intent is
            // used to build and start UpdateService here.
            Intent service = shadowOf(app()).getNextStartedService();
            UpdateService update = Robolectric.buildService(UpdateService.class, service).create().startCommand(0, 1).get();
            assertTrue(ShadowDialog.getShownDialogs().contains(update.updateDialog));
            Intent install = started();
            while (install.getData() == null) { // the installer, after any screen opened before it
                install = started();
            }
            // The saved APK must hold the full 65536 bytes from the backend, under a file name
            // built from the version name.
            assertEquals(65536, new File(Environment.getExternalStorageDirectory(), "QuickStores/APK/shiyicheng-2.0.0.apk").length());
            assertEquals("content://com.prisavan.shiyicheng.fileprovider/apk/shiyicheng-2.0.0.apk", install.getDataString());
            assertEquals("100%", text(update.updateDialog.progressText));
            // On completion the progress reads 100% and the dialog is closed.
            assertFalse(update.updateDialog.isShowing());

            version.addProperty("updateInstall", 1); // downloads at once
            shadowOf(app()).getShownToasts().clear();
            click(settings, R.id.rl_check_version);
            // Two toasts are expected here; only the first, the start-download message, is
            // checked.
            settle(() -> shadowOf(app()).getShownToasts().size() == 2);
            assertEquals("检查到新的版本2.0.0，开始下载更新", text(shadowOf(app()).getShownToasts().get(0).getView()));
            assertEquals(UpdateService.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        } finally {
            version.addProperty("versionCode", 200);
            version.addProperty("updateInstall", 0);
        }
    }

    @Test
    public void cancellationDeletesTheAccountAndDropsIsFirst() throws Exception {
        String phone = "13912390004";
        TestBackend.login(phone);
        // isFirst is set to false so the test can see it reset to its default afterwards.
        Prefs.saveBoolean("isFirst", false);
        SYCSettingsActivity settings = open(SYCSettingsActivity.class);
        click(settings, R.id.rl_cancellation);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("注销成功！", toast());
        assertNull(user(phone));
        assertFalse(Prefs.hasToken());
        assertTrue(Prefs.getBoolean("isFirst", true)); // the next start shows the first-launch flow again
        // The default of true in getBooleanExtra makes the check require an extra that is
        // explicitly false.
        assertFalse(started(SYCLoginActivity.class).getBooleanExtra("isJump", true));
        assertTrue(settings.isFinishing());
    }

    @Test
    public void logoutKeepsIsFirstAndClearsEverythingElse() throws Exception {
        TestBackend.login("13912390005");
        Prefs.saveBoolean("isFirst", false);
        // JPush's debug mode sends its logs to the log ShadowLog records, which is how the
        // deleteAlias call is seen.
        JPushInterface.setDebugMode(true);
        MainActivity main = myPage();
        click(main, R.id.tv_btn_logout);
        assertTrue(ShadowLog.getLogsForTag("JPush").stream().anyMatch(l -> l.msg.startsWith("deleteAlias")));
        // Passes only if the token is gone and isFirst is still false.
        assertFalse(Prefs.hasToken() || Prefs.getBoolean("isFirst", true));
        assertEquals("", Prefs.getString("USER_INFO", ""));
        assertNull(NimUIKit.getAccount());
        assertTrue(main.isFinishing());
        assertFalse(started(SYCLoginActivity.class).getBooleanExtra("isJump", true)); // no one-click login
    }

    @Test
    public void userInfoRenamesAndUploadsTheAvatarThenMyPageShowsIt() throws Exception {
        String phone = "13912390006";
        TestBackend.login(phone);
        MainActivity main = myPage();
        click(main, R.id.tv_phone);
        Intent infoIntent = started(SYCUserInfoActivity.class);
        SYCUserInfoActivity info = open(infoIntent);
        // The default name ends with the last four digits of the phone number, 0006 here.
        assertEquals("用户0006", text(info, R.id.tv_name));

        click(info, R.id.rl_name);
        Intent editIntent = started(SYCEditTextActivity.class);
        SYCEditTextActivity edit = open(editIntent);
        assertEquals("用户0006", text(edit, R.id.et_value));
        // A single space counts as an empty name, so the save is refused with a toast.
        type(edit, R.id.et_value, " ");
        click(edit, R.id.btn_save);
        assertEquals("请输入昵称", toast());
        type(edit, R.id.et_value, "小城");
        click(edit, R.id.btn_save);
        // Robolectric does not pass results between activities, so the edit screen's result code
        // and intent are handed to the user-info screen by hand.
        shadowOf(info).receiveResult(editIntent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        settle(() -> "小城".equals(text(info, R.id.tv_name)));
        assertEquals("小城", user(phone).get("userName").getAsString());
        assertEquals("小城", userInfo("userName"));

        click(info, R.id.rl_avatar);
        Intent pick = started();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File png = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A 4x4 ARGB PNG is enough for the picker result to be read and uploaded.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The upload is done once the stored avatar path points under upload/avatar/; the
        // backend's user must then hold the same path.
        settle(() -> userInfo("avatar").startsWith("upload/avatar/"));
        String avatar = userInfo("avatar");
        assertEquals(avatar, user(phone).get("avatar").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

        shadowOf(main).receiveResult(infoIntent, Activity.RESULT_OK, null); // my page re-reads USER_INFO
        click(main, R.id.riv_avatar);
        assertEquals(base() + avatar, started(PreviewActivity.class).getStringExtra("IMAGE_PREVIEW"));
    }

    @Test
    public void couponIsReceivedForTheImAccountThenChatAndMyTile() throws Exception {
        TestBackend.login("13912390007");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("encode", "YHQ-MINE");
        coupon.addProperty("money", "30");
        // The coupon is added to the shared seed and stays there for the rest of the class.
        TestBackend.server.seed.getAsJsonArray("coupons").add(coupon);
        MainActivity main = myPage();
        // Starts the identity and session setup directly, then waits for the customer-service
        // config it stores.
        main.presenter.initIdentityAndSession(main);
        settle(() -> !Prefs.getString("CONFIG_INFO_KEFU", "").isEmpty());
        // The coupon tile is hidden while the user has no coupon.
        assertEquals(View.GONE, main.findViewById(R.id.llCoupon).getVisibility());

        click(main, R.id.llCoupon);
        SYCCouponActivity page = open(started(SYCCouponActivity.class));
        click(page, R.id.btnReceive);
        assertEquals("请输入优惠券码", toast());
        type(page, R.id.edtCoupon, "NOPE");
        click(page, R.id.btnReceive);
        assertEquals("优惠券码不存在", toast());
        type(page, R.id.edtCoupon, "YHQ-MINE");
        click(page, R.id.btnReceive);
        settle(() -> ShadowDialog.getLatestDialog() instanceof CouponDialog);
        // Receiving shows the coupon dialog and then closes the coupon screen.
        settle(page::isFinishing);
        // The newest recent contact must hold a message built from the coupon's amount and code.
        assertEquals("老师您好，我已领取30元优惠券，优惠券码:YHQ-MINE",
                NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0).getContent());
        // The tile appears on my page after the receive, showing the amount with its unit.
        settle(() -> main.findViewById(R.id.llCoupon).getVisibility() == View.VISIBLE);
        assertEquals("30元", text(main, R.id.tvCoupon));
    }

    @Test
    public void payTypeOpensTheLinksAndAliPaySavesItsImage() throws Exception {
        TestBackend.login("13912390008");
        SYCPayTypeActivity pay = open(SYCPayTypeActivity.class);
        // Waits until the pay links have been answered and the Alipay URL is set.
        settle(() -> pay.aliPayUrl != null);
        click(pay, R.id.iv_btn_wxpay);
        Intent wx = started(SYCWebViewActivity.class);
        assertEquals(base() + "page/pay-wechat.html", wx.getStringExtra("url"));
        assertEquals("微信支付", wx.getStringExtra("title"));
        click(pay, R.id.iv_btn_alipay);
        assertEquals("支付宝支付", started(SYCWebViewActivity.class).getStringExtra("title"));

        JsonObject menus = TestBackend.server.seed.getAsJsonObject("menus");
        // Removes the seed entry under key "2" so a new screen gets no links; the finally block
        // puts it back.
        JsonElement links = menus.remove("2");
        try {
            SYCPayTypeActivity none = open(SYCPayTypeActivity.class);
            // The loading dialog closing marks the answer as handled.
            settle(() -> !none.loadingDialog.isShowing());
            click(none, R.id.iv_btn_alipay);
            assertEquals("未获取到支付连接", toast());
        } finally {
            menus.add("2", links);
        }

        SYCAliPayActivity ali = open(SYCAliPayActivity.class);
        assertEquals("支付宝支付", text(ali, R.id.tv_title));
        // A long click on the image saves it; the folder must then hold exactly one file.
        assertTrue(ali.findViewById(R.id.ll_ali_pay).performLongClick());
        assertEquals("图片已保存到相册", toast());
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "QuickStores/pay").list().length);
        click(ali, R.id.iv_left);
        assertTrue(ali.isFinishing());
    }

    static SYCOrderFragment tab(SYCOrderActivity a, Integer status) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A null status matches the all-orders tab, since Objects.equals is true for two
            // nulls; if no tab matches, an AssertionError is thrown.
            if (f instanceof SYCOrderFragment && Objects.equals(((SYCOrderFragment) f).orderType, status)) return (SYCOrderFragment) f;
        }
        throw new AssertionError("no tab " + status);
    }

    @Test
    public void ordersByStatusCopyPublishAndDownload() throws Exception {
        TestBackend.login("13912390009");
        for (int i = 1; i <= 5; i++) { // one order a goods: the stand-in refuses a second one
            TestBackend.Result<StringEntity> r = new TestBackend.Result<>();
            // Inserts one order for each goods id from 1 to 5 straight through GoodsService, each
            // for the logged-in user id, and each insert must return code 200.
            new GoodsService().insertOrderInfo(i, Prefs.getInt("USER_ID", 0), r);
            assertEquals(200, r.get().code);
        }
        // Position 1 in the extra selects page 1 of the view pager.
        SYCOrderActivity page = open(new Intent(app(), SYCOrderActivity.class).putExtra("position", 1));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) page.findViewById(R.id.viewpager)).getCurrentItem());
        SYCOrderFragment downloaded = tab(page, 1), published = tab(page, 2);
        // Both size and refresh state are awaited so no refresh is still running when the page
        // size is changed.
        settle(() -> downloaded.orders.size() == 5 && downloaded.refreshLayout.getState() == RefreshState.None);
        // With a page size of 4, five orders come back as a refresh of 4 and then a load-more of
        // the last 1.
        downloaded.pageSize = 4;
        downloaded.refreshLayout.autoRefresh();
        settle(() -> downloaded.orders.size() == 4 && downloaded.refreshLayout.getState() == RefreshState.None);
        downloaded.refreshLayout.autoLoadMore();
        settle(() -> downloaded.orders.size() == 5);

        item(downloaded.rvOrder, 0).findViewById(R.id.tvLink).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold the first order's product link.
        assertEquals(downloaded.orders.get(0).getProductLink(), clip.getPrimaryClip().getItemAt(0).getText().toString());

        item(downloaded.rvOrder, 0).findViewById(R.id.tvPublish).performClick();
        assertEquals("发布成功", toast());
        settle(() -> published.orders.size() == 1 && downloaded.orders.size() == 4); // every tab refreshed
        // The third status tab has no orders, so its empty text shows.
        assertEquals(View.VISIBLE, tab(page, 3).tvEmpty.getVisibility());

        // download: DownloadManager fetches the video, the receiver registers it in the media store
        shadowOf(app()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        DownloadManager dm = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // Runs once with a successful download and once with a failed one.
        for (boolean ok : new boolean[]{true, false}) {
            item(published.rvOrder, 0).findViewById(R.id.tvDownload).performClick();
            assertEquals("开始下载，请下拉查看进度", toast());
            // Counts down from 1000 to the highest id that has a request, which is the one the
            // click just enqueued.
            long id = 1000;
            while (shadowOf(dm).getRequest(id) == null) id--;
            ShadowDownloadManager.ShadowRequest request = shadowOf(shadowOf(dm).getRequest(id));
            assertEquals(published.orders.get(0).getVideoAddress(), request.getUri().toString());
            File video = new File(request.getDestination().getPath());
            request.setStatus(ok ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
            if (ok) {
                video.getParentFile().mkdirs();
                // An empty file is made at the destination, and media info with a 15000 ms
                // duration is registered for its URI so the media player can read it.
                new FileOutputStream(video).close();
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app(), dm.getUriForDownloadedFile(id)),
                        new ShadowMediaPlayer.MediaInfo(15000, 0));
            }
            // The completion broadcast carries the request id, which the app's receiver uses to
            // look up the outcome.
            app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
            assertEquals(ok ? "下载成功" : "下载失败", toast());
            // The file is passed to the media scanner only after a successful download.
            assertEquals(ok, ShadowMediaScannerConnection.getSavedPaths().contains(video.getAbsolutePath()));
        }
    }

    @Test
    public void refusedOrdersEndTheRefreshAndLeavingDropsTheAnswer() throws Exception {
        TestBackend.login("13912390016");
        ActivityController<SYCOrderActivity> screen = Robolectric.buildActivity(SYCOrderActivity.class).setup();
        SYCOrderFragment all = tab(screen.get(), null);
        // Waits for the first load to end with an empty list and an idle refresh layout before
        // changing the user id.
        settle(() -> all.tvEmpty.getVisibility() == View.VISIBLE && all.refreshLayout.getState() == RefreshState.None);
        Prefs.saveInt("USER_ID", -1); // not this account: the stand-in refuses
        all.refreshLayout.autoRefresh();
        assertEquals("账号不匹配", toast());
        // A refused answer must still end the refresh.
        settle(() -> all.refreshLayout.getState() == RefreshState.None);

        Prefs.saveString("TOKEN", "stale"); // an answer would toast and open the login
        all.loadOrders();
        // The screen is destroyed while the stale-token request is still running.
        screen.pause().stop().destroy();
        // The real sleep gives the answer time to arrive; idling then runs anything it posted, and
        // no toast means the answer was dropped.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void withdrawSendsAmountAndAccount() throws Exception {
        String phone = "13912390010";
        TestBackend.login(phone);
        user(phone).addProperty("balance", "128.50");
        user(phone).addProperty("withdrawalAmount", "100.00");
        SYCWithdrawActivity page = open(new Intent(app(), SYCWithdrawActivity.class)
                .putExtra("balance", "128.50").putExtra("withdrawalAmount", "100.00"));
        assertEquals("余额：128.50元", text(page, R.id.tv_balance));
        assertEquals("可提现：100.00元", text(page, R.id.tv_withdrawal_amount));
        type(page, R.id.et_amount, "30");
        type(page, R.id.et_alipay_account, "pay@example.com");
        click(page, R.id.btn_withdraw);
        assertEquals("提现申请已提交", toast());
        assertTrue(page.isFinishing());
        // 100.00 available minus the 30 withdrawn leaves 70.00 on the backend.
        assertEquals("70.00", user(phone).get("withdrawalAmount").getAsString());
        assertEquals("pay@example.com", user(phone).get("alipayAccount").getAsString());
    }

    @Test
    public void bindTiktokSavesAndMyPageReloadsAndAnExpiredTokenLogsOut() throws Exception {
        String phone = "13912390011";
        TestBackend.login(phone);
        user(phone).addProperty("tiktok", "dy_old");
        MainActivity main = myPage();
        settle(() -> "dy_old".equals(userInfo("tiktok")));
        click(main, R.id.ll_bind);
        SYCBindTiktokActivity page = open(started(SYCBindTiktokActivity.class));
        assertEquals("dy_old", text(page, R.id.edtAccount));
        // An empty account is refused with a toast before any request.
        type(page, R.id.edtAccount, "");
        click(page, R.id.btnOk);
        assertEquals("请输入抖音账号", toast());
        type(page, R.id.edtAccount, "dy_new");
        click(page, R.id.btnOk);
        assertEquals("绑定成功", toast());
        assertTrue(page.isFinishing());
        assertEquals("dy_new", user(phone).get("tiktok").getAsString());
        settle(() -> "dy_new".equals(userInfo("tiktok"))); // UserInfoChangedEvent: my page reloaded the user

        Prefs.saveBoolean("isFirst", false); // a 999 answer logs out, keeping isFirst
        Prefs.saveString("TOKEN", "expired");
        // A new screen is opened with the expired token, so its save request gets the logout
        // answer.
        page = open(SYCBindTiktokActivity.class);
        click(page, R.id.btnOk);
        assertEquals("登录已失效，请重新登录", toast());
        assertFalse(started(SYCLoginActivity.class).getBooleanExtra("isJump", true));
        assertFalse(Prefs.hasToken() || Prefs.getBoolean("isFirst", true));
    }

    @Test
    public void aboutUsAndImagePreview() throws Exception {
        TestBackend.login("13912390013");
        SYCAboutUsActivity about = open(SYCAboutUsActivity.class);
        assertEquals("版本 1.0.0", text(about, R.id.tv_version));
        click(about, R.id.rl_user_protocol);
        // The type extra is 1 for the user agreement and 2 for the privacy policy.
        assertEquals(1, started(SYCPrivacyPolicyActivity.class).getIntExtra("type", 0));
        click(about, R.id.rl_privacy_policy);
        assertEquals(2, started(SYCPrivacyPolicyActivity.class).getIntExtra("type", 0));

        PreviewActivity shown = open(new Intent(app(), PreviewActivity.class).putExtra("IMAGE_PREVIEW", base() + "img/avatar.png"));
        // Waits for the image to be drawn and the loading dialog to close; tapping the photo then
        // closes the preview.
        settle(() -> ((ImageView) shown.findViewById(R.id.photo_view)).getDrawable() != null && !shown.loadingDialog.isShowing());
        assertFalse(shown.isFinishing());
        click(shown, R.id.photo_view);
        assertTrue(shown.isFinishing());

        // A file that is not an image fails to load, which shows a toast and closes the preview.
        PreviewActivity missing = open(new Intent(app(), PreviewActivity.class).putExtra("IMAGE_PREVIEW", base() + "img/none.txt"));
        assertEquals("图片加载失败", toast());
        assertTrue(missing.isFinishing());
    }
}
