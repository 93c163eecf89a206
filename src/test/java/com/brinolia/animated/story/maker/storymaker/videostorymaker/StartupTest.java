/*
 * Checks the application's preference and ads setup and the app-open ad attempt made when the
 * process returns to the foreground. The ad tests first write the ads flag and a unit id into
 * AppPreferences. They then drive the process lifecycle by hand, from stopped to started, and read
 * the log entries under the tag AppOpenAd.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities.IntroActivity;
import com.google.android.gms.internal.ads.PreferencesHolder;
import com.google.android.gms.internal.ads.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

import adclient.MobileAdsManager;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {

    @Test
    public void applicationKeepsItsPreferencesAndAdsConfiguration() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BrinoLiaApp);
        // The app's preferences are the default-named shared preferences file. PreferencesHolder
        // and AppPreferences both expose that same instance.
        assertSame(app.getSharedPreferences(app.getPackageName() + "_preferences", 0), PreferencesHolder.preferences);
        assertSame(PreferencesHolder.preferences, AppPreferences.preferences());
        assertEquals(Collections.singletonList(""), MobileAdsManager.getInstance().requestConfiguration.testDeviceIds);
    }

    @Test
    public void comingBackToTheForegroundTriesAnAppOpenAdAndGoesOn() {
        AppPreferences.putBoolean("_ads_status", true);
        AppPreferences.putString("_ads_app_open", "app-open-unit");
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        // The process lifecycle is cast to LifecycleRegistry so the test can push events directly.
        // ON_STOP comes first so that the following ON_START counts as a return to the foreground.
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Clearing the log between the two events makes the asserted entry come from ON_START
        // alone.
        ShadowLog.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // The first AppOpenAd entry shows a load for the stored unit id that got no fill. Idling
        // the looper afterwards checks that this failure does not finish the intro screen.
        assertEquals("load app-open-unit: no fill", ShadowLog.getLogsForTag("AppOpenAd").get(0).msg);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(intro.isFinishing());
    }

    @Test
    public void noAppOpenAdIsAskedForWhenAdsAreOff() {
        AppPreferences.putBoolean("_ads_status", false);
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        ShadowLog.clear();
        process.handleLifecycleEvent(Lifecycle.Event.ON_START);
        // With the ads flag false, the same stop-and-start pair leaves no AppOpenAd entry at all.
        assertTrue(ShadowLog.getLogsForTag("AppOpenAd").isEmpty());
    }
}
