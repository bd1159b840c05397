/*
 * Robolectric tests of the shopping screens: the main screen with its config, floating buttons and
 * tabs, goods lists by category, keyword and sort, top goods, goods detail with parameter choice,
 * copy and receive, and keyword search. Each test logs a different phone number into TestBackend,
 * opens screens through Robolectric, and waits with TestBackend.await for answers to land before
 * it reads any view. Small static helpers find text in view trees, click and then let the main
 * looper run, read the next started intent, count adapter items, and pull the refresh layouts the
 * way a user would. Tests that edit the shared seed config set it back in finally, so later tests
 * see the default values.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.google.gson.JsonObject;
import com.prisavan.shiyicheng.business.view.MainActivity;
import com.prisavan.shiyicheng.business.view.SYCCouponActivity;
import com.prisavan.shiyicheng.business.view.SYCGoodsActivity;
import com.prisavan.shiyicheng.business.view.SYCGoodsDetailActivity;
import com.prisavan.shiyicheng.business.view.SYCGoodsTopActivity;
import com.prisavan.shiyicheng.business.view.SYCKeywordsActivity;
import com.prisavan.shiyicheng.business.view.SYCMessageActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.image.ImageRequestManager;
import app.network.Prefs;

@RunWith(RobolectricTestRunner.class)
public class GoodsJobsTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /** blankj's Utils keeps the first test's Application; give it this test's one, as initSdks does. */
    @Before
    public void utils() {
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
    }

    /**
     * Lets pending work run through an await whose condition is always true, then returns the
     * newest toast's text, or null when there is no toast.
     */
    static String toast() throws InterruptedException {
        TestBackend.await(() -> true);
        Toast t = ShadowToast.getLatestToast();
        // A toast's text sits in a TextView inside its view, so an unfiltered tree search returns
        // it.
        return t == null ? null : text(t.getView(), null);
    }

    /** The text of the first TextView under v (or the first one holding the given text). */
    static String text(View v, String holding) {
        // A TextView is the leaf case. Its text is returned when there is no filter or when it
        // contains the filter; otherwise null is returned so the search moves on.
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString();
            return holding == null || s.contains(holding) ? s : null;
        }
        // Searches the children depth-first, in order. The loop condition also stops at once for a
        // view that is neither a TextView nor a ViewGroup.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String s = text(((ViewGroup) v).getChildAt(i), holding);
            if (s != null) return s;
        }
        return null;
    }

    /** The view under root whose text is exactly s. */
    static View find(View root, String s) {
        // Matches the exact text only, unlike text(), which accepts a substring.
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) return root;
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View v = find(((ViewGroup) root).getChildAt(i), s);
            if (v != null) return v;
        }
        return null;
    }

    /** A tap; the main looper runs before the next one (ButterKnife drops a second click in the same frame). */
    static void click(View v) throws InterruptedException {
        // performClick returns false when no click listener is set, so this fails on a tap that
        // nothing handles.
        assertTrue(v.performClick());
        TestBackend.await(() -> true);
    }

    /**
     * Runs queued work first, so an activity started from a callback is recorded. Returns null
     * when nothing was started, and consumes the intent it returns.
     */
    static Intent next(Activity a) throws InterruptedException {
        TestBackend.await(() -> true);
        return shadowOf(a).getNextStartedActivity();
    }

    static RecyclerView list(Activity a, int id) {
        return a.findViewById(id);
    }

    static int count(Activity a, int id) {
        RecyclerView rv = list(a, id);
        // Returns -1 for a list whose adapter is not set yet, which keeps it apart from an adapter
        // holding zero items.
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    static String name(Activity a, int list, int position) {
        // Goods rows show their name with a bracketed prefix such as 【3】, so the filter skips the
        // row's other TextViews and returns the name line. getChildAt counts laid-out rows, which
        // match adapter positions only while the list is at the top.
        return text(list(a, list).getChildAt(position), "】");
    }

    /** Pulls the list up (load more) or down (refresh) as the user does; false when the list refuses. */
    static boolean pull(Activity a, int id, boolean up) throws InterruptedException {
        SmartRefreshLayout layout = a.findViewById(id);
        // The returned flag is whether the layout agreed to start; the home test shows a load-more
        // being refused once no pages are left.
        boolean started = up ? layout.autoLoadMore() : layout.autoRefresh();
        // Each short sleep lets network threads deliver, and idleFor moves the main looper's clock
        // so animations and posted callbacks finish. The loop stops when the layout is back at
        // RefreshState.None or after ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(10);
            shadowOf(a.getMainLooper()).idleFor(Duration.ofMillis(500));
        } while (layout.getState() != RefreshState.None && System.currentTimeMillis() < end);
        return started;
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so views exist and the first
        // loads have started before the activity is returned.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Logs in and lets MainActivity load the app config (CONFIG_INFO). */
    static MainActivity main(String phone) throws Exception {
        TestBackend.login(phone);
        MainActivity main = open(MainActivity.class, new Intent());
        // Waiting for a non-empty CONFIG_INFO means later screens that read the stored config,
        // such as the price hiding in isCheckHidesPrices, see the loaded values.
        TestBackend.await(() -> !Prefs.getString("CONFIG_INFO", "").isEmpty());
        return main;
    }

    static Intent goods(Class<?> type, String key, int id) {
        // The id is stored as an int extra, so readers use getIntExtra, as the assertions below
        // do.
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, id);
    }

    static JsonObject isCheck() {
        // Gson returns the member object itself, so addProperty on it changes what the backend
        // serves until the value is set back.
        return TestBackend.server.seed.getAsJsonObject("config").getAsJsonObject("isCheck");
    }

    @Test
    public void mainLoadsConfigShowsFloatingButtonsAndCallsService() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Notifications are turned off before the main screen opens, so it shows its prompt to
        // enable them.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity main = main("13912306001");
        // The stored config must contain the coupon entrance image path, which the coupon button
        // loads.
        assertTrue(Prefs.getString("CONFIG_INFO", "").contains("img/coupon-entrance.png"));

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("开启通知，第一时间收到最新推送", shadowOf((AlertDialog) prompt).getMessage().toString());
        ((AlertDialog) prompt).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The prompt's positive button sends the user to the app's notification settings.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next(main).getAction());

        ImageView coupon = main.findViewById(R.id.ivComplaint);
        assertEquals(View.VISIBLE, coupon.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_btn_custom_service).getVisibility());
        // the app's Glide module hands out its ImageRequestManager; the icon comes from the stand-in
        assertTrue(Glide.with(main) instanceof ImageRequestManager);
        // Glide keeps its current Request as a tag on the target view. Waiting until that request
        // is complete ensures the drawable is set before the pixel is read.
        TestBackend.await(() -> coupon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag) instanceof Request
                && ((Request) coupon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag)).isComplete());
        // Reading a pixel of the loaded bitmap checks the image content, not only that some
        // drawable was set.
        assertEquals(0xFFF29F71, ((BitmapDrawable) coupon.getDrawable()).getBitmap().getPixel(5, 5));

        coupon.performClick();
        // The coupon button first shows an alert; its right-hand button then opens the coupon
        // screen.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请联系客服领取优惠券码", ((TextView) dialog.findViewById(R.id.tv_alert_msg)).getText().toString());
        dialog.findViewById(R.id.tvBtnR).performClick();
        assertEquals(SYCCouponActivity.class.getName(), next(main).getComponent().getClassName());

        // The permission is granted, then the result is delivered directly with request code 1 and
        // result 0 (PERMISSION_GRANTED). This runs the main screen's call branch without a system
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.onRequestPermissionsResult(1, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        Intent call = next(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-000-0001", call.getDataString());
    }

    @Test
    public void userAboveVersionZeroGetsNoFloatingButtons() throws Exception {
        // The user is logged in once before its record is edited. main then logs in again and
        // opens the screen, which reads the changed versionStatus.
        TestBackend.login("13912306002");
        TestBackend.server.user("13912306002").addProperty("versionStatus", 2);
        MainActivity main = main("13912306002");
        // With versionStatus 2, both floating buttons are GONE, not just invisible.
        assertEquals(View.GONE, main.findViewById(R.id.ivComplaint).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_btn_custom_service).getVisibility());
    }

    @Test
    public void homeShowsBannersNoticesCategoriesAndPagedGoods() throws Exception {
        TestBackend.login("13912306003");
        MainActivity main = open(MainActivity.class, new Intent());
        // Waits until both lists are filled: four goods on page 1 and three categories.
        TestBackend.await(() -> count(main, R.id.rv_goods) == 4 && count(main, R.id.rv_categories) == 3);
        assertEquals("【3】丝绒哑光口红", name(main, R.id.rv_goods, 0));
        assertEquals("欢迎使用拾一城", ((TextView) main.findViewById(R.id.tv_notice)).getText().toString());
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_message_count)).getText().toString());
        assertEquals(2, ((com.youth.banner.Banner<?, ?>) main.findViewById(R.id.banner)).getRealCount());

        assertTrue(pull(main, R.id.refreshLayout, true));  // page 2 is empty: no more pages
        assertEquals(4, count(main, R.id.rv_goods));
        // The refused pull returns false and leaves the list at four rows.
        assertFalse(pull(main, R.id.refreshLayout, true));
        assertTrue(pull(main, R.id.refreshLayout, false));  // a refresh reloads page 1 and allows paging again
        assertEquals(4, count(main, R.id.rv_goods));
        assertTrue(pull(main, R.id.refreshLayout, true));

        main.findViewById(R.id.tv_notice).performClick();
        assertEquals(SYCMessageActivity.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.tv_search).performClick();
        assertEquals(SYCKeywordsActivity.class.getName(), next(main).getComponent().getClassName());
        list(main, R.id.rv_goods).getChildAt(0).performClick();
        // The first row is goods id 3, matching the 【3】 prefix of its name.
        assertEquals(3, next(main).getIntExtra("GOODS_ID", 0));
        // The second category row passes category id 2 to the top-goods screen.
        list(main, R.id.rv_categories).getChildAt(1).performClick();
        Intent top = next(main);
        assertEquals(SYCGoodsTopActivity.class.getName(), top.getComponent().getClassName());
        assertEquals(2, top.getIntExtra("CATEGORY_ID", 0));
    }

    @Test
    public void leavingHomeCancelsItsRequestsAlsoAfterARefresh() throws Exception {
        TestBackend.login("13912306013");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        TestBackend.await(() -> count(main, R.id.rv_goods) == 4 && count(main, R.id.rv_categories) == 3);
        Prefs.saveString("TOKEN", "stale"); // answers now toast "登录已失效" and open the login
        // Clears earlier toasts so the null check below sees only toasts raised after the reload.
        ShadowToast.reset();
        // loadData sends the home requests again, right before the screen is torn down.
        main.homeFragment.loadData();
        // pause, stop and destroy run in lifecycle order, ending with the destroy after which no
        // answer may reach the screen.
        screen.pause().stop().destroy();
        // The sleep gives network threads time to answer before the looper drains, so a late
        // callback would have had its chance to run.
        Thread.sleep(500);
        TestBackend.await(() -> true);
        assertNull(toast());
        // No login screen was opened by a late answer either.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void sourceTabOpensGoodsByCategoryOrSearch() throws Exception {
        TestBackend.login("13912306004");
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(1);
        // The source tab loads its category tree after the tab switch, so the wait needs both the
        // linkage view and a subcategory label.
        TestBackend.await(() -> main.findViewById(R.id.linkage) != null && find(main.findViewById(R.id.linkage), "口红") != null);
        View linkage = main.findViewById(R.id.linkage);
        assertTrue(find(linkage, "美妆") != null);
        ((View) find(linkage, "口红").getParent()).performClick();
        // Clicking the parent row of the 口红 label opens the goods list with that subcategory's id,
        // 21.
        Intent byCategory = next(main);
        assertEquals(SYCGoodsActivity.class.getName(), byCategory.getComponent().getClassName());
        assertEquals(21, byCategory.getIntExtra("CATEGORY_ID", 0));
        main.findViewById(R.id.tvSearch).performClick();
        // The search entry opens the goods list without any category.
        assertFalse(next(main).hasExtra("CATEGORY_ID"));
    }

    @Test
    public void goodsListByCategoryKeywordAndSortOption() throws Exception {
        TestBackend.login("13912306005");
        SYCGoodsActivity list = open(SYCGoodsActivity.class, goods(SYCGoodsActivity.class, "CATEGORY_ID", 1));
        LinearLayout sorts = list.findViewById(R.id.ll_order_types);
        // The sort bar is built from four options the backend serves, so the test waits for both
        // the list and the bar.
        TestBackend.await(() -> count(list, R.id.rv_goods) == 2 && sorts.getChildCount() == 4);
        assertEquals("【1】法式碎花连衣裙", name(list, R.id.rv_goods, 0));
        find(sorts, "价格").performClick();  // cheapest first
        // Changing the sort reloads page 1, so the first row becomes the cheapest goods.
        TestBackend.await(() -> "【2】纯棉宽松T恤".equals(name(list, R.id.rv_goods, 0)));
        // A refresh keeps the chosen sort.
        assertTrue(pull(list, R.id.refreshLayout, false));
        assertEquals("【2】纯棉宽松T恤", name(list, R.id.rv_goods, 0));
        // With two goods in total, one load-more is accepted and the next is refused, so the count
        // stays at two.
        assertTrue(pull(list, R.id.refreshLayout, true));
        assertFalse(pull(list, R.id.refreshLayout, true));
        assertEquals(2, count(list, R.id.rv_goods));

        ((EditText) list.findViewById(R.id.et_keywords)).setText("碎花");
        // The right-hand button searches for the typed text, which narrows the list to one
        // matching goods.
        list.findViewById(R.id.tv_right).performClick();
        TestBackend.await(() -> count(list, R.id.rv_goods) == 1);
        list(list, R.id.rv_goods).getChildAt(0).performClick();
        assertEquals(1, next(list).getIntExtra("GOODS_ID", 0));
        // Prices are shown here because isCheck is 0 in the seeded config.
        assertEquals(View.VISIBLE, list(list, R.id.rv_goods).getChildAt(0).findViewById(R.id.rlPrice).getVisibility());
    }

    @Test
    public void isCheckHidesPrices() throws Exception {
        // The value must be in the seed before main stores CONFIG_INFO. finally sets it back even
        // when the login fails, so later tests keep their prices.
        isCheck().addProperty("dictionaryValue", "1");
        try {
            main("13912306006");
        } finally {
            isCheck().addProperty("dictionaryValue", "0");
        }
        // Opened without a category, the list shows all five goods. Their price rows are GONE
        // because the stored config still holds 1.
        SYCGoodsActivity list = open(SYCGoodsActivity.class, new Intent());
        TestBackend.await(() -> count(list, R.id.rv_goods) == 5);
        assertEquals(View.GONE, list(list, R.id.rv_goods).getChildAt(0).findViewById(R.id.rlPrice).getVisibility());
        SYCGoodsDetailActivity detail = open(SYCGoodsDetailActivity.class, goods(SYCGoodsDetailActivity.class, "GOODS_ID", 2));
        // Checked right after setup, so the hiding here follows the stored config and not the
        // loaded goods.
        assertEquals(View.GONE, detail.findViewById(R.id.rl_price).getVisibility());
    }

    @Test
    public void topGoodsOfAHomeCategory() throws Exception {
        TestBackend.login("13912306007");
        // The title extra becomes the screen title, and CATEGORY_ID picks which top goods load.
        Intent intent = goods(SYCGoodsTopActivity.class, "CATEGORY_ID", 1).putExtra("title", "女装");
        SYCGoodsTopActivity top = open(SYCGoodsTopActivity.class, intent);
        TestBackend.await(() -> count(top, R.id.rv_goods) == 2);
        assertEquals("女装", ((TextView) top.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("【1】法式碎花连衣裙", name(top, R.id.rv_goods, 0));
        list(top, R.id.rv_goods).getChildAt(1).performClick();
        // The second row is goods id 2.
        assertEquals(2, next(top).getIntExtra("GOODS_ID", 0));
    }

    @Test
    public void goodsDetailMissingGoods() throws Exception {
        TestBackend.login("13912306008");
        // With no GOODS_ID extra, the detail screen toasts that the goods does not exist and
        // finishes itself.
        SYCGoodsDetailActivity detail = open(SYCGoodsDetailActivity.class, new Intent());
        assertEquals("商品不存在", toast());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void goodsDetailShowsGoodsChoosesCopiesAndReceives() throws Exception {
        // Uses main rather than just login, so the config is loaded before the detail screen
        // opens.
        main("13912306009");
        SYCGoodsDetailActivity d = open(SYCGoodsDetailActivity.class, goods(SYCGoodsDetailActivity.class, "GOODS_ID", 1));
        TextView name = d.findViewById(R.id.tv_goods_name);
        // Three parts load separately: the goods data, the parameter labels (two here) and the
        // comment summary.
        TestBackend.await(() -> name.getText().length() > 0 && d.labelsView.getChildCount() == 2
                && d.tvCommentCount.getText().length() > 0);
        assertEquals("【1】法式碎花连衣裙", name.getText().toString());
        assertEquals("89.00", d.tvGoodsMoney.getText().toString());
        assertEquals("99.00", d.tvSaltPrice.getText().toString()); // struck through: the price before the coupon
        assertEquals("(2)", d.tvCommentCount.getText().toString());
        assertEquals("版型很好，面料舒服。", d.rivGoodsCommentContent.getText().toString());
        assertEquals("/2", d.tvBannerCount.getText().toString());
        assertTrue(d.tvContent.getText().toString().contains("雪纺面料"));

        // Confirming before a parameter is chosen is refused with a toast.
        click(d.findViewById(R.id.tv_select_color));
        assertEquals("请选择参数", toast());
        // Picks the second label, which appears below as 蓝色 M.
        d.labelsView.getChildAt(1).performClick();
        d.avNumber.etAmount.setText("999");  // the screen bounds the amount at 100
        assertEquals(100, d.avNumber.getAmount());
        // The amount is set before confirming because the summary shows it in brackets.
        d.avNumber.etAmount.setText("2");
        click(d.findViewById(R.id.tv_select_color));
        // The summary is the chosen label followed by the amount in brackets.
        assertEquals("蓝色 M(2)", d.tvSelectParams.getText().toString());

        click(d.findViewById(R.id.tvCopy));
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the backend's base URL plus a page path for goods 1.
        assertEquals(TestBackend.server.baseUrl() + "page/goods1.html", clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(d.findViewById(R.id.tvDownload));
        TestBackend.await(() -> "领取成功".equals(text(ShadowToast.getLatestToast().getView(), null)));
        click(d.findViewById(R.id.tvDownload1));  // the stand-in refuses a second order of the same goods
        TestBackend.await(() -> "领取失败".equals(text(ShadowToast.getLatestToast().getView(), null)));
        TestBackend.tap(d.findViewById(R.id.iv_left)); // the arrow's place on the screen, not the service icon
        assertTrue(d.isFinishing());
    }

    @Test
    public void unapprovedUserGetsTheConfigDialogInsteadOfReceiving() throws Exception {
        TestBackend.login("13912306010");
        // isApprove 0 on this user's record makes receiving open the config dialog instead of
        // sending a request.
        TestBackend.server.user("13912306010").addProperty("isApprove", 0);
        main("13912306010");
        SYCGoodsDetailActivity d = open(SYCGoodsDetailActivity.class, goods(SYCGoodsDetailActivity.class, "GOODS_ID", 3));
        click(d.findViewById(R.id.tvDownload));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("开通会员即可使用该功能", text(dialog.getWindow().getDecorView(), "开通"));
        // Once the looper has run, no toast has appeared, so no receive answer was shown.
        TestBackend.await(() -> true);
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void keywordSearchPagesSearchesAndCopies() throws Exception {
        TestBackend.login("13912306011");
        SYCKeywordsActivity k = open(SYCKeywordsActivity.class, new Intent());
        // The first page holds 15 rows.
        TestBackend.await(() -> count(k, R.id.swipe_target) == 15);
        pull(k, R.id.swipeToLoadLayout, true);
        // Loading more adds a second page of 3 rows.
        assertEquals(18, count(k, R.id.swipe_target));
        pull(k, R.id.swipeToLoadLayout, true);  // an empty page adds nothing
        assertEquals(18, count(k, R.id.swipe_target));
        pull(k, R.id.swipeToLoadLayout, false);
        // A refresh goes back to page 1 only.
        assertEquals(15, count(k, R.id.swipe_target));

        EditText words = k.findViewById(R.id.et_keywords);
        words.setText("连衣裙");
        // Enter, sent as key down and then key up, starts the search.
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TestBackend.await(() -> count(k, R.id.swipe_target) == 4);
        words.setText("口红");
        // The right-hand button searches as well.
        k.findViewById(R.id.tv_right).performClick();
        TestBackend.await(() -> count(k, R.id.swipe_target) == 3);

        // Each row has its own copy button, which copies that row's keyword text.
        list(k, R.id.swipe_target).getChildAt(0).findViewById(R.id.tv_btn_copy).performClick();
        assertEquals("复制成功", toast());
        ClipboardManager clip = (ClipboardManager) k.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("口红显白", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void keywordSearchWithoutResultsLeavesNoRows() throws Exception {
        TestBackend.login("13912306012");
        SYCKeywordsActivity k = open(SYCKeywordsActivity.class, new Intent());
        EditText words = k.findViewById(R.id.et_keywords);
        // Counts laid-out child rows, so an empty result must actually remove the rows from the
        // screen.
        RecyclerView rows = list(k, R.id.swipe_target);
        // A search with results runs first, so the empty search has to clear rows already shown
        // rather than start from an empty list.
        for (String search : new String[]{"口红", "没有的词"}) {
            words.setText(search);
            words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
            words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
            // search is effectively final in each pass, so the lambda can read it.
            TestBackend.await(() -> rows.getChildCount() == (search.equals("口红") ? 3 : 0));
        }
    }
}
