/*
 * Robolectric tests of the splash screen, each run against the local content server that TestHost
 * starts. When online, the splash fetches the app config once and stores its ad, purchase and
 * category values in AppPreferences. After a delay it opens the permission screen, or the
 * dashboard if the video permission is already held. When offline, or when the config request
 * fails, it shows a toast, starts nothing and does not finish.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.google.android.gms.internal.ads.AppPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
    }

    @After
    public void tearDown() {
        // One test switches the config name to an unknown app, so the property is set back here;
        // otherwise later tests would fetch a failing config.
        System.setProperty("secrets.appConfig", "brinolia_config");
    }

    @Test
    public void onlineTheConfigIsSavedAndThePermissionScreenFollowsAfterTheDelay() throws Exception {
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config arrives asynchronously, so the test waits until the banner value is stored
        // before reading the other keys.
        TestHost.waitFor(() -> "banner-unit".equals(AppPreferences.getString("_ads_banner")));
        assertEquals("interstitial-unit", AppPreferences.getString("_ads_interstrial"));
        assertEquals("brinolia_lifetime", AppPreferences.getString("_in_app_purchase_id"));
        assertEquals(3, AppPreferences.getInt("_ads_count", 0));
        assertEquals("1,2", AppPreferences.getString("show_featured_category_id_dashboard"));
        // Consent and the direct start both ask for ads; the config is fetched once.
        assertEquals(1, ContentServer.requests.stream().filter(r -> r.startsWith("GET /config")).count());
        // Nothing starts as soon as the config is saved; the move to the next screen waits for the
        // delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Advancing the main looper 1600 ms runs the delayed start, so the splash delay fits
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, splash.isFinishing());
    }

    @Test
    public void withTheMediaPermissionTheDashboardFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The permission is granted before launch, so the splash skips the permission screen.
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_VIDEO");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = TestHost.settle(splash);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void offlineItShowsTheMessageAndStays() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the splash treats the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(TestHost.settle(splash));
        assertEquals("Please check your internet connection", TestHost.latestToastMessage());
        // Offline, the splash never contacts the server, so its request log stays empty.
        assertEquals(0, ContentServer.requests.size());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aFailedConfigRequestShowsTheMessageAndStays() throws Exception {
        // An app name the server does not know makes the config request fail, which produces the
        // error toast checked below.
        System.setProperty("secrets.appConfig", "no_such_app");
        MainActivity splash = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(TestHost.settle(splash));
        assertEquals("We are unable to process your request right now, please try again later", TestHost.latestToastMessage());
        assertFalse(splash.isFinishing());
    }
}
