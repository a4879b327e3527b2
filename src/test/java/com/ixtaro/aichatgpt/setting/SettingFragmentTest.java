/*
 * Tests the settings screen inside SettingActivity: the title, rate-us, privacy, restore, back and
 * contact. Outside apps are faked with install(), which registers an activity and intent filter
 * with Robolectric's package manager so that implicit intents resolve. The order inside
 * contactUsWritesAMailOrExplainsThereIsNoMailApp matters. The no-mail dialog case must run before
 * a mailto handler is installed, because the registration persists for the rest of the test.
 */
package com.ixtaro.aichatgpt.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ixtaro.aichatgpt.AppTestBase;
import com.ixtaro.aichatgpt.R;
import com.ixtaro.aichatgpt.base.WebviewActivity;
import com.ixtaro.aichatgpt.dialog.NoEmailDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SettingFragmentTest extends AppTestBase {
    public SettingActivity activity;
    public SettingFragment setting;

    public void open() {
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting = (SettingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /** Installs an app whose activity handles the action on the scheme. */
    public static void install(String app, String action, String scheme) {
        // Invents an activity named after the app followed by ".Main" so the package manager has a
        // component to attach the filter to.
        ComponentName activity = new ComponentName(app, app + ".Main");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
        IntentFilter filter = new IntentFilter(action);
        // startActivity adds the default category to implicit intents, so a filter without it
        // would not match.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
    }

    @Test
    public void settingsRateUsPrivacyRestoreAndBack() {
        open();
        assertEquals(activity.getString(R.string.setting), setting.binding.navbar.title.getText().toString());

        // A market handler is installed first; the rate button then opens a view intent for the
        // market details of this app's package.
        install("com.example.store", Intent.ACTION_VIEW, "market");
        setting.binding.rateUs.performClick();
        Intent rate = nextStarted();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ixtaro.aichatgpt", rate.getDataString());

        setting.binding.privacy.performClick();
        Intent privacy = nextStarted();
        assertEquals(WebviewActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(activity.getString(R.string.privacy), privacy.getStringExtra("title"));

        setting.binding.restore.performClick();
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // No subscription is owned, so the restore reports failure.
        assertEquals(activity.getString(R.string.restore_fail), ShadowToast.getTextOfLatestToast());

        setting.binding.navbar.back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactUsWritesAMailOrExplainsThereIsNoMailApp() {
        open();
        setting.binding.contactUs.performClick();
        // With no app handling mailto, contact shows a NoEmailDialogFragment under the tag
        // "dialogFragment"; it is added asynchronously, so the test waits for the tag.
        idleUntil(() -> setting.getParentFragmentManager().findFragmentByTag("dialogFragment") != null);
        DialogFragment dialog = (NoEmailDialogFragment) setting.getParentFragmentManager().findFragmentByTag("dialogFragment");
        TextView message = dialog.getDialog().findViewById(android.R.id.message);
        assertEquals("Please contact : help@mail.example", message.getText().toString());
        assertEquals("No mail application", dialog.requireArguments().getString("title"));

        // Once a mailto handler exists, the same tap sends a SENDTO intent with a bare "mailto:"
        // uri and the support address in EXTRA_EMAIL, instead of showing the dialog.
        install("com.example.mail", Intent.ACTION_SENDTO, "mailto");
        setting.binding.contactUs.performClick();
        Intent send = nextStarted();
        assertEquals(Intent.ACTION_SENDTO, send.getAction());
        assertEquals("mailto:", send.getDataString());
        assertArrayEquals(new String[]{"contact@support.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
    }
}
