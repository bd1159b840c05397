/*
 * Drives the course, video, app-list, web-page and tools-box screens in Robolectric against the
 * backend started once for the class. Most tests log in as their own phone number, open an
 * activity through its full lifecycle, poll the main looper until a list or image has loaded, then
 * click rows and check either the dialog that appears or the intent that is started next. The
 * helpers below are shared across the tests for those steps. The tools-box test adds a tool to the
 * server's seed data for one refresh and removes it again in a finally block.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.prisavan.shiyicheng.application.AppApplication;
import com.prisavan.shiyicheng.business.view.MainActivity;
import com.prisavan.shiyicheng.business.view.SYCAppListActivity;
import com.prisavan.shiyicheng.business.view.SYCCourseDetailActivity;
import com.prisavan.shiyicheng.business.view.SYCCourseFragment;
import com.prisavan.shiyicheng.business.view.SYCToolsBoxActivity;
import com.prisavan.shiyicheng.business.view.SYCWebViewActivity;
import com.prisavan.shiyicheng.business.view.VideoWebViewActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.base.widget.dialog.LoadingDialog;
import app.network.Prefs;
import im.session.P2PMessageActivity;
import cn.udesk.AndroidBarUtils;

/** Issue 7: courses, course videos, app list, web pages, tools box. */
@RunWith(RobolectricTestRunner.class)
public class ToolsJobsTest {

    /**
     * Runs before any test so that app.baseUrl is set before an activity builds its network
     * client; TestBackend.start does nothing when a server already exists.
     */
    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    /**
     * setup() runs create, start, post-create, resume and visible, so the returned activity is
     * laid out and its views can be found, measured and clicked.
     */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Takes the next intent the activity started off Robolectric's record, so a second call
     * returns the one after it; the app-list test relies on this when it clicks two rows in turn.
     * Fails with "nothing started" when the click started nothing.
     */
    static Intent next(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertTrue("nothing started", i != null);
        return i;
    }

    /**
     * Waits until the adapter reports size items and the RecyclerView has laid out size child
     * views, so getChildAt(i) returns a bound row for every i below size; times out after
     * TestBackend.await's ten seconds.
     */
    static RecyclerView list(Activity a, int id, int size) throws InterruptedException {
        RecyclerView rv = a.findViewById(id);
        TestBackend.await(() -> rv.getAdapter().getItemCount() == size && rv.getChildCount() == size);
        return rv;
    }

    /** Waits for Glide to put the stand-in's image, fitted to the view, in place of the placeholder. */
    static void awaitImage(ImageView iv) throws InterruptedException {
        // The width test comes first so the comparison is not made before layout, when a
        // zero-width view could match a zero-size drawable.
        TestBackend.await(() -> iv.getWidth() > 0 && iv.getDrawable().getIntrinsicWidth() == iv.getWidth());
    }

    /**
     * Reads the i-th laid-out child, not the i-th adapter item; the two match only while the list
     * has not scrolled.
     */
    static String rowText(RecyclerView rv, int i) {
        return ((TextView) rv.getChildAt(i).findViewById(R.id.tv_title)).getText().toString();
    }

    /** Clicks a row and returns the text of the dialog it shows (id = the dialog's message view). */
    static String dialogText(RecyclerView rv, int row, int id) {
        // Clearing the dialog record first makes the latest dialog the one this click shows rather
        // than one left from an earlier click; performClick runs the listener at once, so the
        // dialog is already recorded when read.
        ShadowDialog.reset();
        rv.getChildAt(row).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", d != null && d.isShowing());
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * Tab index 3 is the courses tab; the test waits for the course fragment to have two type tabs
     * and at least one page, checks the titles, then clicks the first course's image and expects
     * the detail screen with course id 1 and its name as extras.
     */
    @Test
    public void coursesTabShowsOnePagePerTypeAndOpensItsCourses() throws Exception {
        TestBackend.login("13912307001");
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(3);
        SYCCourseFragment[] found = new SYCCourseFragment[1];
        // The fragment is attached after the tab switch, so it is searched for on every poll; the
        // one-element array carries it out of the lambda, which cannot assign a local.
        TestBackend.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f instanceof SYCCourseFragment) found[0] = (SYCCourseFragment) f;
            }
            return found[0] != null && found[0].tabs.getTabCount() == 2 && found[0].viewPager.getChildCount() > 0;
        });
        SYCCourseFragment tab = found[0];
        assertEquals("工具", tab.tvTitle.getText().toString());
        assertEquals("进阶技巧", tab.tabs.getTitleView(1).getText().toString());

        // Waiting for the image means the page's item has been bound before it is clicked.
        awaitImage(tab.viewPager.getChildAt(0).findViewById(R.id.imgCourse));
        tab.viewPager.getChildAt(0).findViewById(R.id.imgCourse).performClick();
        Intent detail = next(main);
        assertEquals(SYCCourseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("course_id", 0));
        assertEquals("新手入门", detail.getStringExtra("course_name"));
    }

    /**
     * Course 1 has two rows; clicking the second starts the video screen, which must show that
     * video's title and load page/course2.html from the backend.
     */
    @Test
    public void courseDetailPlaysAVideoTheUserMayWatch() throws Exception {
        TestBackend.login("13912307002");
        SYCCourseDetailActivity detail = open(SYCCourseDetailActivity.class,
                new Intent().putExtra("course_id", 1).putExtra("course_name", "新手入门"));
        RecyclerView rv = list(detail, R.id.swipe_target, 2);
        assertEquals("新手入门", detail.tvTitle.getText().toString());
        assertEquals("第一条带货视频", rowText(rv, 1));
        awaitImage(rv.getChildAt(1).findViewById(R.id.iv_course));

        rv.getChildAt(1).performClick();
        // Robolectric only records the started intent, so the player is built from it here to
        // check what it shows and loads.
        Intent video = next(detail);
        assertEquals(VideoWebViewActivity.class.getName(), video.getComponent().getClassName());
        VideoWebViewActivity player = open(VideoWebViewActivity.class, video);
        assertEquals("第一条带货视频", ((TextView) player.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(TestBackend.server.baseUrl() + "page/course2.html",
                shadowOf((WebView) player.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * For course 2 the first row answers with the version-limit dialog and the second with the
     * customer-service one; after stored user info is cleared, the first row gives the
     * customer-service dialog too.
     */
    @Test
    public void courseDetailSendsToCustomerServiceAboveTheUsersVersionWithoutVideoOrUser() throws Exception {
        TestBackend.login("13912307003");
        SYCCourseDetailActivity detail = open(SYCCourseDetailActivity.class,
                new Intent().putExtra("course_id", 2).putExtra("course_name", "进阶技巧"));
        RecyclerView rv = list(detail, R.id.swipe_target, 2);
        assertEquals("该视频仅限高级版观看", dialogText(rv, 0, R.id.tv_msg));
        assertEquals("如有疑问，请联系客服", dialogText(rv, 1, R.id.tv_msg));
        // With no stored user info the test expects the version check to fall back to the
        // customer-service message.
        Prefs.saveString("USER_INFO", "");
        assertEquals("如有疑问，请联系客服", dialogText(rv, 0, R.id.tv_msg));
        // None of the three clicks took an intent off the record, so null here proves that none of
        // them started an activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    /**
     * Tab index 4 holds the tools-box entry, which opens the app list of three tools: the third
     * answers with the top-version dialog and its contact button, the first and second open web
     * tools with their own URLs.
     */
    @Test
    public void appListOpensWebToolsForTheUsersVersionAndAsksForAHigherOne() throws Exception {
        TestBackend.login("13912307004");
        MainActivity main = open(MainActivity.class, new Intent());
        ((BottomNavigationBar) main.findViewById(R.id.bottom_navigation_bar)).selectTab(4);
        TestBackend.await(() -> main.findViewById(R.id.ll_tools_box) != null);
        main.findViewById(R.id.ll_tools_box).performClick();
        Intent open = next(main);
        assertEquals(SYCAppListActivity.class.getName(), open.getComponent().getClassName());

        SYCAppListActivity apps = open(SYCAppListActivity.class, open);
        RecyclerView rv = list(apps, R.id.rvApp, 3);
        assertEquals("文案助手", rowText(rv, 1));
        awaitImage(rv.getChildAt(1).findViewById(R.id.iv_icon));
        assertEquals("该功能仅限至尊版使用", dialogText(rv, 2, R.id.tv_alert_msg));
        assertEquals("联系客服", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_yes)).getText());

        // Each tool's URL is expected to end with the status-bar height of this activity, as
        // AndroidBarUtils reports it, so the expectation holds for any screen qualifiers.
        String base = TestBackend.server.baseUrl(), height = "&height=" + AndroidBarUtils.getStatusBarHeight(apps);
        rv.getChildAt(0).performClick();
        Intent shop = next(apps);
        assertEquals(SYCWebViewActivity.class.getName(), shop.getComponent().getClassName());
        // The first tool's query carries the stored token and then the height; the second's starts
        // with type=1 and has no token.
        assertEquals(base + "page/app-shop.html?token=" + Prefs.getString("TOKEN", "") + height, shop.getStringExtra("url"));
        assertEquals("体验开店", shop.getStringExtra("title"));
        assertFalse(shop.getBooleanExtra("hasNav", true));
        assertTrue(shop.getBooleanExtra("openStore", false));
        rv.getChildAt(1).performClick();
        Intent copy = next(apps);
        assertEquals(base + "page/app-copy.html?type=1" + height, copy.getStringExtra("url"));
        // The second intent must lack the openStore extra entirely, not merely carry false.
        assertFalse(copy.hasExtra("openStore"));
    }

    /**
     * Needs no login. With a url and hasNav false the page is loaded, the action bar is hidden and
     * a loading dialog stays up until the page finishes; with an empty url and some content, the
     * content is loaded as data under a visible titled bar and no loading dialog is shown.
     */
    @Test
    public void webPageShowsItsUrlOrContentUnderItsTitleWithNavAndStoreAsAsked() throws Exception {
        String url = TestBackend.server.baseUrl() + "page/app-shop.html";
        SYCWebViewActivity shop = open(SYCWebViewActivity.class, new Intent().putExtra("url", url)
                .putExtra("title", "体验开店").putExtra("hasNav", false).putExtra("openStore", true));
        assertEquals(url, shadowOf(shop.webView).getLastLoadedUrl());
        assertEquals(View.GONE, shop.findViewById(R.id.action_bar).getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Robolectric's WebView loads nothing, so the client's onPageFinished is called by hand;
        // it is what must dismiss the loading dialog.
        shadowOf(shop.webView).getWebViewClient().onPageFinished(shop.webView, url);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Reset so that the null check at the end proves the second activity showed no dialog at
        // all.
        ShadowDialog.reset();
        SYCWebViewActivity notice = open(SYCWebViewActivity.class, new Intent().putExtra("url", "")
                .putExtra("content", "<p>今晚维护</p>").putExtra("title", "系统通知"));
        assertEquals("<p>今晚维护</p>", shadowOf(notice.webView).getLastLoadDataWithBaseURL().data);
        assertEquals(View.VISIBLE, notice.findViewById(R.id.action_bar).getVisibility());
        assertEquals("系统通知", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Two tools are listed; the second answers with the no-permission dialog, whose contact link
     * opens the chat screen. A pull-down after a third tool is added to the seed must reload the
     * list to three rows.
     */
    @Test
    public void toolsBoxListsToolsReloadsOnPullAndOffersCustomerService() throws Exception {
        TestBackend.login("13912307005");
        AppApplication.getInstance().initSdks(); // as on a later launch: the chat screen set up
        open(MainActivity.class, new Intent()); // loads the customer-service account
        // The contact link opens a chat with the customer-service account, which MainActivity
        // stores under CONFIG_INFO_KEFU; the tools box is opened only once it is there.
        TestBackend.await(() -> !Prefs.getString("CONFIG_INFO_KEFU", "").isEmpty());
        SYCToolsBoxActivity box = open(SYCToolsBoxActivity.class, new Intent());
        RecyclerView rv = list(box, R.id.swipe_target, 2);
        awaitImage(rv.getChildAt(0).findViewById(R.id.riv_tools));
        assertEquals("您目前的权限无法使用此工具，联系客服开通。", dialogText(rv, 1, R.id.tv_msg));
        View contact = ShadowDialog.getLatestDialog().findViewById(R.id.tv_msg_contact);
        // Idling lets the dialog finish layout before its width is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(contact.getWidth() > 200); // the dialog keeps its width: 联系客服 readable and tappable
        // Tapping through the window's root at the view's centre, rather than calling
        // performClick, also checks that the laid-out view actually receives touches there.
        TestBackend.tap(contact);
        assertEquals(P2PMessageActivity.class.getName(), next(box).getComponent().getClassName());

        // The test expects the server to answer from this live JSON object, so the copy of the
        // first tool, given ID 3, appears in the next list request.
        JsonArray tools = TestBackend.server.seed.getAsJsonArray("tools");
        JsonObject added = tools.get(0).getAsJsonObject().deepCopy();
        added.addProperty("ID", 3);
        tools.add(added);
        try {
            pullDown(box.swipeToLoadLayout);
            list(box, R.id.swipe_target, 3);
        } finally {
            // Removing index 2 restores the seed whether or not the refresh passed, since later
            // tests read the same object.
            tools.remove(2);
        }
    }

    /**
     * Sends a down near the top, moves 100 and 800 pixels lower and an up, all with one timestamp,
     * straight to the layout; the test expects this to start a refresh. The action is stored as a
     * float in each step and cast back.
     */
    static void pullDown(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = 10;
        for (float[] step : new float[][]{{MotionEvent.ACTION_DOWN, y}, {MotionEvent.ACTION_MOVE, y + 100},
                {MotionEvent.ACTION_MOVE, y + 800}, {MotionEvent.ACTION_UP, y + 800}}) {
            MotionEvent e = MotionEvent.obtain(t, t, (int) step[0], x, step[1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
