/*
 * Drives the onboarding guide through Robolectric and checks the text on its pages, that the start
 * button hides on the subscription page, and that both skipping and paying leave for home. Each
 * test begins with start(), which builds a GuideActivity and waits until the pager has created its
 * first page. Pages are looked up by the tags "f0", "f1" and "f2". Every step that moves the pager
 * must idle until the matching tag exists before it casts and reads that fragment.
 */
package com.ixtaro.aichatgpt.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.buttontech.base.utils.SpUtil;
import com.ixtaro.aichatgpt.AppTestBase;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.config.AppConfig;
import com.ixtaro.aichatgpt.home.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GuideActivityTest extends AppTestBase {

    /**
     * The pager attaches its pages after setup returns, so without the wait the first lookup of
     * "f0" in a test could return null.
     */
    public GuideActivity start() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idleUntil(() -> guide.getSupportFragmentManager().findFragmentByTag("f0") != null);
        return guide;
    }

    @Test
    public void nextWalksThePagesAndHidesOnTheSubscriptionPage() {
        GuideActivity guide = start();
        PageFragment first = (PageFragment) guide.getSupportFragmentManager().findFragmentByTag("f0");
        assertEquals(guide.getString(R.string.guide_desc_1), first.binding.desc.getText().toString());
        assertEquals(guide.getString(R.string.guide_sub_desc_1), first.binding.subDesc.getText().toString());

        // Each tap on the guide's start button moves one page on, and the text of the newly shown
        // page is then checked against the string resources.
        guide.binding.buttonStart.performClick();
        idleUntil(() -> guide.getSupportFragmentManager().findFragmentByTag("f1") != null);
        assertEquals(1, guide.binding.viewpager.getCurrentItem());
        assertEquals(View.VISIBLE, guide.binding.buttonStart.getVisibility());
        PageFragment second = (PageFragment) guide.getSupportFragmentManager().findFragmentByTag("f1");
        assertEquals(guide.getString(R.string.guide_desc_2), second.binding.desc.getText().toString());

        // The second tap reaches index 2, the subscription page, where the start button is GONE
        // and the paywall fragment carries isGuide set to true.
        guide.binding.buttonStart.performClick();
        idleUntil(() -> guide.getSupportFragmentManager().findFragmentByTag("f2") != null);
        assertEquals(2, guide.binding.viewpager.getCurrentItem());
        assertEquals(View.GONE, guide.binding.buttonStart.getVisibility());
        assertTrue(((SubFragment) guide.getSupportFragmentManager().findFragmentByTag("f2")).isGuide);
    }

    @Test
    public void skipOpensHomeForGood() {
        GuideActivity guide = start();
        // Skipping starts home, finishes the guide and stores firstUse as false, which is what
        // makes later launches go straight to home (see SplashActivityTest).
        guide.binding.skip.performClick();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(SpUtil.getBoolean("com.ixtaro.aichatgpt", "firstUse", true));
    }

    @Test
    public void aPurchaseOnTheGuidesPaywallOpensHome() {
        GuideActivity guide = start();
        // Passing false jumps straight to page 2 without a smooth scroll, but the page is still
        // attached later, so the tag is awaited before the cast.
        guide.binding.viewpager.setCurrentItem(2, false);
        idleUntil(() -> guide.getSupportFragmentManager().findFragmentByTag("f2") != null);
        SubFragment sub = (SubFragment) guide.getSupportFragmentManager().findFragmentByTag("f2");
        // Armed before the tap so the purchase flow that the tap starts ends in a payment; without
        // it the user stays on the paywall, as SubFragmentTest shows.
        BillingClient.payNextFlowForTest();
        sub.binding.buttonStart.performClick();
        // The purchase result arrives through main-looper callbacks, so the test waits for the
        // guide to finish before checking the subscription and the started home screen.
        idleUntil(guide::isFinishing);
        assertTrue(AppConfig.getInstance().isSubUser());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertFalse(SpUtil.getBoolean("com.ixtaro.aichatgpt", "firstUse", true));
    }
}
