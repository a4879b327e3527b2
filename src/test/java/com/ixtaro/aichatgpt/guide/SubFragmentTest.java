/*
 * Tests the paywall on its own inside SubActivity, covering the plan choice, buying, restoring,
 * closing and the privacy link. open() builds the activity and keeps both it and the hosted
 * fragment in fields, so every test calls it first. subscribe() taps start and then drains the
 * main looper. The BillingClient test hooks decide the outcome: payNextFlowForTest makes the next
 * flow pay, and ownForTest marks a product as already owned. Together they show which plan a flow
 * asks for and whether a restore finds something.
 */
package com.ixtaro.aichatgpt.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.buttontech.base.utils.SpUtil;
import com.ixtaro.aichatgpt.AppTestBase;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.WebviewActivity;
import com.ixtaro.aichatgpt.config.AppConfig;
import com.ixtaro.aichatgpt.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

public class SubFragmentTest extends AppTestBase {
    /**
     * Product ids of the two plans; theChosenPlanIsTheOneBought and
     * restoreSucceedsOnlyWithAnOwnedSubscription hand them to ownForTest so that only the matching
     * flow or restore succeeds.
     */
    public static final String WEEKLY = "com.pinisotech.aichatgpt.weekly";
    public static final String YEARLY = "com.ixtaro.aichatgpt.yearly";

    /**
     * Both fields are set by open() and stay null until it runs.
     */
    public SubActivity activity;
    public SubFragment sub;

    public void open() {
        activity = Robolectric.buildActivity(SubActivity.class).setup().get();
        // The paywall fragment lives in the activity's content container.
        sub = (SubFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Returns the drawable resource the view's background was inflated from; the cast means a
     * background that is not a BitmapDrawable throws ClassCastException.
     */
    public static int backgroundOf(View view) {
        return shadowOf((BitmapDrawable) view.getBackground()).getCreatedFromResId();
    }

    /** Taps start and lets the billing stand-in answer. */
    public void subscribe() {
        sub.binding.buttonStart.performClick();
        // Idled several times because a billing callback can post the next step back onto the main
        // looper, and a single idle would stop after the first step.
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void weekAndYearSwitchTheSelection() {
        open();
        // Weekly is the plan selected when the paywall opens.
        assertTrue(sub.binding.weekRb.isChecked());
        // Tapping the year card checks its radio button, unchecks the week one and swaps the
        // selected and unselected backgrounds between the two cards.
        sub.binding.year.performClick();
        assertTrue(sub.binding.yearRb.isChecked());
        assertFalse(sub.binding.weekRb.isChecked());
        assertEquals(R.drawable.sub_selected_bg, backgroundOf(sub.binding.year));
        assertEquals(R.drawable.sub_unselect_bg, backgroundOf(sub.binding.week));

        // Tapping the radio button itself switches the selection just as a card tap does.
        sub.binding.weekRb.performClick();
        assertTrue(sub.binding.weekRb.isChecked());
        assertFalse(sub.binding.yearRb.isChecked());
        assertEquals(R.drawable.sub_selected_bg, backgroundOf(sub.binding.week));
        assertEquals(R.drawable.sub_unselect_bg, backgroundOf(sub.binding.year));
    }

    @Test
    public void aPaidFlowIsAcknowledgedAndSubscribes() {
        open();
        BillingClient.payNextFlowForTest();
        subscribe();
        assertTrue(AppConfig.getInstance().isSubUser());
        assertTrue(activity.isFinishing());
        // The purchase was acknowledged, so a restore finds it owned.
        sub.restore();
        // The restore result is shown as a toast after an asynchronous query, so the test waits
        // for any toast before comparing its text.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.restore_succ), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withoutPaymentTheUserStaysOnThePaywall() {
        open();
        // No flow was armed to pay, so the paywall neither marks a subscriber nor finishes.
        subscribe();
        assertFalse(AppConfig.getInstance().isSubUser());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theChosenPlanIsTheOneBought() {
        // Only the yearly plan is owned, so the default weekly selection fails to complete. After
        // switching to year, the flow reports the plan as already owned, and that is treated as a
        // success that finishes the activity.
        BillingClient.ownForTest(YEARLY);
        open();
        subscribe();
        assertFalse("the weekly plan is not owned", activity.isFinishing());
        sub.binding.year.performClick();
        subscribe();
        assertTrue("ITEM_ALREADY_OWNED moves on", activity.isFinishing());
    }

    @Test
    public void restoreSucceedsOnlyWithAnOwnedSubscription() {
        open();
        sub.binding.restore.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.restore_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(AppConfig.getInstance().isSubUser());

        BillingClient.ownForTest(WEEKLY);
        // Clears the failure toast so the wait below ends only when the second restore posts its
        // own toast.
        ShadowToast.reset();
        sub.binding.restore.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.restore_succ), ShadowToast.getTextOfLatestToast());
        assertTrue(AppConfig.getInstance().isSubUser());
    }

    @Test
    public void closeOpensHome() {
        open();
        // Closing the paywall behaves like skipping the guide: home starts, the activity finishes
        // and firstUse is stored as false.
        sub.binding.close.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(SpUtil.getBoolean("com.ixtaro.aichatgpt", "firstUse", true));
    }

    @Test
    public void privacyOpensThePolicyPage() {
        open();
        sub.binding.privacy.performClick();
        Intent intent = nextStarted();
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy), intent.getStringExtra("title"));
        // Only the end of the url is checked, so any host serving that page passes.
        assertTrue(intent.getStringExtra("url").endsWith("Privacy_Policy.html"));
    }
}
