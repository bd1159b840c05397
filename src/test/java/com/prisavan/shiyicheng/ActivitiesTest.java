/*
 * Smoke test that asks the package manager for every activity the app declares and builds each one
 * through Robolectric's full lifecycle with an empty intent. Any activity that throws, or that
 * shows an empty content view while not finishing, adds one failure line. TestBackend is started
 * once for the class, and a user is logged in before the loop so screens that need a session can
 * load. Failures are collected instead of asserted one at a time, so one run reports every broken
 * screen.
 */
package com.prisavan.shiyicheng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @BeforeClass
    public static void backend() throws Exception {
        TestBackend.start();
    }

    @Test
    public void everyDeclaredActivityOpensWithItsLayout() throws Exception {
        TestBackend.login("13912300001");
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo("com.prisavan.shiyicheng", PackageManager.GET_ACTIVITIES).activities;
        // Guards against a package query that returns few activities, which would let the loop
        // pass without checking much.
        assertTrue(activities.length > 30);
        List<String> failures = new ArrayList<>();
        for (ActivityInfo info : activities) {
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
                Activity activity = Robolectric.buildActivity(type, new Intent()).setup().get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                // An activity that finishes itself during setup, for example when it gets no
                // extras, may leave its content empty without counting as a failure.
                if (content.getChildCount() == 0 && !activity.isFinishing()) {
                    failures.add(info.name + ": nothing inflated");
                }
            } catch (Throwable e) {
                failures.add(info.name + ": " + e);
            }
        }
        // Dialogs opened by the screens are dismissed so none stays shown after the test.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        // The joined failure lines are the assertion message, so a failing run names every
        // activity and its cause.
        assertEquals(String.join("\n", failures), 0, failures.size());
    }
}
