/*
 * Robolectric tests of app start: the splash screen's consent dialog, where the splash sends the
 * user based on the first-launch flag, a saved token and the guide switch, and the main screen's
 * tabs and message service. Each test sets Prefs or the backend seed first, then builds a fresh
 * SplashActivity or MainActivity and checks the intent it starts. Dialogs left shown are dismissed
 * after each test so the next one reads only its own.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.google.gson.JsonPrimitive;
import com.prisavan.shiyicheng.business.view.GuideActivity;
import com.prisavan.shiyicheng.business.view.MainActivity;
import com.prisavan.shiyicheng.business.view.MessageCenter1Fragment;
import com.prisavan.shiyicheng.business.view.SYCCourseFragment;
import com.prisavan.shiyicheng.business.view.SYCHomeFragment;
import com.prisavan.shiyicheng.business.view.SYCLoginActivity;
import com.prisavan.shiyicheng.business.view.SYCMyFragment;
import com.prisavan.shiyicheng.business.view.SYCSourceFragment;
import com.prisavan.shiyicheng.business.view.SplashActivity;
import com.prisavan.shiyicheng.service.MessageService;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.base.widget.dialog.PermissionDialog;
import app.network.Prefs;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @After
    public void closeDialogs() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
    }

    /**
     * Polls until the splash starts an activity, since it decides only after background work
     * finishes. The one-element array lets the lambda keep the intent it consumed.
     */
    static Intent next(SplashActivity splash) throws InterruptedException {
        Intent[] started = new Intent[1];
        TestBackend.await(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return started[0];
    }

    @Test
    public void firstLaunchAgreeSavesConsentStartsSdksAndOpensLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionDialog);
        // The right-hand button means agree.
        assertTrue(dialog.findViewById(R.id.tvBtnR).performClick());

        // Agreeing clears the first-launch flag.
        assertFalse(Prefs.getBoolean("isFirst", true));
        // The user's IP is fetched only after consent, so the test waits for it.
        TestBackend.await(() -> !TextUtils.isEmpty(Prefs.getString("USER_IP", null)));
        assertEquals("127.0.0.1", Prefs.getString("USER_IP", null));
        assertEquals(SYCLoginActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void refusingConsentFinishesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The left-hand button refuses: the splash finishes and isFirst stays true, so the dialog
        // appears again on the next launch.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvBtnL).performClick();
        assertTrue(splash.isFinishing());
        assertTrue(Prefs.getBoolean("isFirst", true));
    }

    @Test
    public void launchWithTokenOpensMain() throws Exception {
        // With isFirst false the consent dialog is skipped, and a saved token leads straight to
        // the main screen.
        Prefs.saveBoolean("isFirst", false);
        Prefs.saveString("TOKEN", "saved");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    @Test
    public void launchWithoutTokenAndGuideOnOpensGuide() throws Exception {
        Prefs.saveBoolean("isFirst", false);
        // JsonObject.add replaces the existing member, and finally restores 0 for the other tests.
        TestBackend.server.seed.add("guidePageSwitch", new JsonPrimitive("1"));
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            assertEquals(GuideActivity.class.getName(), next(splash).getComponent().getClassName());
        } finally {
            TestBackend.server.seed.add("guidePageSwitch", new JsonPrimitive("0"));
        }
    }

    @Test
    public void mainShowsEachTabsFragmentAndStartsMessageService() throws Exception {
        TestBackend.login("13912300002");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Setting up MainActivity starts MessageService.
        Intent service = shadowOf(main).getNextStartedService();
        assertNotNull(service);
        assertEquals(MessageService.class.getName(), service.getComponent().getClassName());
        BottomNavigationBar bar = main.findViewById(R.id.bottom_navigation_bar);
        Class<?>[] tabs = {SYCHomeFragment.class, SYCSourceFragment.class, MessageCenter1Fragment.class,
                SYCCourseFragment.class, SYCMyFragment.class};
        // Walks the tabs from last to first, so tab 0, the default, is also reached by a real
        // switch rather than checked as the start state.
        for (int i = tabs.length - 1; i >= 0; i--) {
            bar.selectTab(i);
            TestBackend.await(() -> true);
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                // Each attached fragment must be visible exactly when it belongs to the selected
                // tab's class; the fragment's toString becomes the failure message.
                assertEquals(f.toString(), tabs[i].isInstance(f), f.isVisible());
            }
        }
    }
}
