package com.ixtaro.aichatgpt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.ixtaro.aichatgpt.config.AppConfig;
import com.ixtaro.aichatgpt.iap.GoogleBillingManager;
import com.ixtaro.aichatgpt.network.NetworkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

/**
 * Starts every test from a new install: the singletons that outlive a Robolectric test are reset
 * and the billing stand-in owns nothing.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void resetApp() {
        AppConfig.SingletonHolder.INSTANCE = new AppConfig();
        GoogleBillingManager.instance = null;
        NetworkManager.getInstance().mAiService = null;
        BillingClient.resetForTest();
    }

    public static final String BASE_URL = System.getProperty("aichat.baseUrl");

    @After
    public void dropServer() {
        useServer(BASE_URL);
    }

    /** Points the app's chat service at a server on this machine. */
    public static void useServer(String baseUrl) {
        System.getProperties().put("aichat.baseUrl", baseUrl);
        NetworkManager.getInstance().mAiService = null;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The next activity the app started, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Creates and shows the activity that the intent names, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
