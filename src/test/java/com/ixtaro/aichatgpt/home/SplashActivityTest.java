/*
 * Checks the launch routing: with no stored flag the splash opens the guide, and once firstUse is
 * false it opens home; either way the splash finishes itself.
 */
package com.ixtaro.aichatgpt.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.buttontech.base.utils.SpUtil;
import com.ixtaro.aichatgpt.AppTestBase;
import com.ixtaro.aichatgpt.guide.GuideActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SplashActivityTest extends AppTestBase {

    @Test
    public void firstStartOpensTheGuideAndLaterStartsOpenHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(GuideActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Writes the same preference file and key that the guide and paywall clear when they hand
        // over to home.
        SpUtil.putBoolean("com.ixtaro.aichatgpt", "firstUse", false);
        splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
