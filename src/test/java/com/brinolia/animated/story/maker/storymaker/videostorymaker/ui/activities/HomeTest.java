/*
 * Exercises the home screen against the test content server. It covers the media permission gate,
 * the category strip, the paged template grid, the update notice driven by the stored app version,
 * the ad rows mixed into the grid, and the offline case. startWithThePermission grants the
 * permission before the activity is built and waits until both lists have adapters, then lets them
 * lay out, so most tests begin from a loaded first page. The requests helper counts recorded
 * requests by prefix, which lets the paging test prove that each page is asked for once.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.network.response.CommonResponse;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.internal.ads.AppPreferences;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import app.dialogs.NoticeDialog;
import contentserver.ContentServer;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private static final String MEDIA = "android.permission.READ_MEDIA_IMAGES";

    @Before
    public void setUp() throws Exception {
        TestHost.startServer();
        // The config's app version, the same as the installed one (versionCode 1).
        AppPreferences.putInt(1, "_app_version");
    }

    private static HomeActivity startWithThePermission() throws InterruptedException {
        // Granting before the build lets the screen load at once instead of asking for the
        // permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView grid = home.findViewById(0x7f0a0293);
        RecyclerView strip = home.findViewById(0x7f0a0093);
        // Each adapter is set only after its reply, so this waits for both the categories and the
        // first page.
        TestHost.waitFor(() -> grid.getAdapter() != null && strip.getAdapter() != null);
        layout();
        return home;
    }

    private static void layout() {
        // 200 ms of main-looper time lets the RecyclerViews lay out, so view holders exist for the
        // visible positions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }

    private static View cell(RecyclerView list, int position) {
        // The view holder is null for a position that is not laid out, so callers scroll there and
        // call layout first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static long requests(String prefix) {
        // The page prefixes stop before the closing brace, so they match a request whatever other
        // parameters follow.
        return ContentServer.requests.stream().filter(r -> r.startsWith(prefix)).count();
    }

    @Test
    public void theMediaPermissionIsAskedFirstThenTheCategoriesAndAPageShowWithTheirPreviews() throws Exception {
        // Built without the permission, the screen shows its loading shimmer and keeps the content
        // hidden.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Robolectric runs an endless animation only briefly, so the shimmer is checked by its view.
        ShimmerFrameLayout shimmer = home.findViewById(0x7f0a0166);
        assertEquals(View.VISIBLE, shimmer.getVisibility());
        assertEquals(View.GONE, home.findViewById(0x7f0a00b6).getVisibility());
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        assertEquals(MEDIA, request.requestedPermissions[0]);
        // The pause gives any request time to reach the server, so an empty list proves nothing is
        // loaded before the permission.
        Thread.sleep(200);
        assertTrue(ContentServer.requests.isEmpty());

        shadowOf(home).grantPermissions(MEDIA);
        // 0 is PackageManager.PERMISSION_GRANTED. Robolectric does not deliver the answer to a
        // permission request, so the test calls the callback itself.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        RecyclerView grid = home.findViewById(0x7f0a0293);
        RecyclerView strip = home.findViewById(0x7f0a0093);
        TestHost.waitFor(() -> grid.getAdapter() != null && strip.getAdapter() != null);
        layout();
        assertTrue(ContentServer.requests.contains("GET /categories {status=1}"));
        // The first page goes out as page=1 with the recent sort.
        assertTrue(ContentServer.requests.contains("GET /templates {mode=live, page=1, sort=recent}"));
        assertEquals(View.GONE, shimmer.getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(0x7f0a00b6).getVisibility());
        // The strip shows the server's three categories in order, with Birthday first.
        assertEquals(3, strip.getAdapter().getItemCount());
        assertEquals("Birthday", ((TextView) cell(strip, 0).findViewById(R.id.tv_cat_name)).getText().toString());

        // No ads count is stored in this test, and the grid holds exactly one row per template of
        // the first page.
        assertEquals(ContentServer.PAGE_SIZE, grid.getAdapter().getItemCount());
        View first = cell(grid, 0);
        // The newest template (112, Mountain Air) comes first, with its counts and music badge.
        assertEquals("38", ((TextView) first.findViewById(0x7f0a00e5)).getText().toString());
        assertEquals("192", ((TextView) first.findViewById(0x7f0a02d6)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(0x7f0a01d6).getVisibility());
        // Glide brings the PNG preview in and the cell's shimmer stops.
        ShimmerFrameLayout cellShimmer = first.findViewById(0x7f0a0256);
        TestHost.waitFor(() -> cellShimmer.getVisibility() == View.GONE);
        assertNotNull(((ImageView) first.findViewById(0x7f0a0065)).getDrawable());
    }

    @Test
    public void aCategoryATemplateAndTheCreationsIconOpenTheirScreens() throws Exception {
        HomeActivity home = startWithThePermission();
        assertNull(ShadowDialog.getLatestDialog());
        RecyclerView strip = home.findViewById(0x7f0a0093);
        // Strip position 1 is the category with id 2, and its id and name go to the category
        // screen.
        cell(strip, 1).performClick();
        Intent category = shadowOf(home).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), category.getComponent().getClassName());
        assertEquals("2", category.getStringExtra("_cat_id"));
        assertEquals("Love", category.getStringExtra("_cat_name"));

        cell(home.findViewById(0x7f0a0293), 0).performClick();
        Intent preview = shadowOf(home).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The first grid cell is the newest template, which is passed whole to the preview.
        assertEquals(112, ((TemplateModel) preview.getSerializableExtra("_template_object")).getId());

        home.findViewById(0x7f0a00c0).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aNewerAppVersionInTheConfigShowsTheUpdateNoticeThatLeadsToTheStore() throws Exception {
        // A stored version above the installed versionCode 1 makes the screen show the update
        // notice.
        AppPreferences.putInt(2, "_app_version");
        HomeActivity home = startWithThePermission();
        NoticeDialog notice = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The notice cannot be dismissed by back or an outside tap, so the message is the way
        // forward.
        assertFalse(shadowOf(notice).isCancelable());
        TextView message = notice.findViewById(0x7f0a02d0);
        assertEquals("A new version of the app is available. Tap here to update.", message.getText().toString());
        message.performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The message opens the store page of this app's own package.
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void nearTheEndTheNextPageLoadsOnceAndNoSecondRequestGoesOutWhileItLoads() throws Exception {
        // Ad rows sit at each row position that is a nonzero multiple of this count. With 6 and 12
        // templates in all, rows 6 and 12 are ads and the grid ends with 14 rows.
        AppPreferences.putInt(6, "_native_ads_count");
        HomeActivity home = startWithThePermission();
        RecyclerView grid = home.findViewById(0x7f0a0293);
        // Two small scrolls bring the grid near its end, which must send the page-2 request.
        grid.scrollBy(0, 20);
        grid.scrollBy(0, 20);
        // The reply waits on the main looper, so the page is still loading here.
        for (int i = 0; i < 100 && requests("GET /templates {mode=live, page=2") == 0; i++) {
            Thread.sleep(20);
        }
        // A third scroll while page 2 is still loading must not send another request.
        grid.scrollBy(0, 20);
        Thread.sleep(300);
        assertEquals(1, requests("GET /templates {mode=live, page=2"));
        // Only two /templates requests go out in all: page 1 at start and page 2 once.
        assertEquals(2, requests("GET /templates"));
        assertTrue(home.isLoading);

        // The page is appended: 12 templates and an ad row after every 6th, which the ads stand-in
        // does not fill, so the row shows nothing.
        TestHost.waitFor(() -> grid.getAdapter().getItemCount() == 14);
        assertFalse(home.isLoading);
        // The row at position 6 reports view type 1, the type of an ad row.
        assertEquals(1, grid.getAdapter().getItemViewType(6));
        grid.scrollToPosition(6);
        layout();
        ViewGroup adFrame = cell(grid, 6).findViewById(0x7f0a00b8);
        assertEquals(View.GONE, adFrame.getVisibility());
        assertEquals(0, adFrame.getChildCount());
        assertEquals(0, ((ViewGroup) cell(grid, 6).findViewById(0x7f0a0256)).getChildCount());

        // The server has no third page: an empty page ends the paging.
        grid.scrollToPosition(13);
        layout();
        // Scrolling up and down again at the bottom repeats the near-end check that sends the next
        // request.
        grid.scrollBy(0, -20);
        grid.scrollBy(0, 20);
        // Page 3 is asked for once and comes back empty.
        TestHost.waitFor(() -> requests("GET /templates {mode=live, page=3") == 1);
        layout();
        grid.scrollBy(0, -20);
        grid.scrollBy(0, 20);
        // After the empty page the same scrolling sends nothing more, so the count stays at three.
        Thread.sleep(300);
        assertEquals(3, requests("GET /templates"));
    }

    @Test
    public void adRowsLeaveEveryTemplateARowAndANegativeIntervalShowsNone() throws Exception {
        HomeActivity home = startWithThePermission();
        RecyclerView grid = home.findViewById(0x7f0a0293);
        ArrayList<TemplateModel> templates = new ArrayList<>();
        for (JsonElement t : ContentServer.catalog().getAsJsonArray("templates")) {
            // The catalog's preview URLs hold a {base} placeholder. It is replaced here with the
            // secrets.baseUrl system property.
            templates.add(new Gson().fromJson(t.toString().replace("{base}", System.getProperty("secrets.baseUrl")), TemplateModel.class));
        }
        // 12 templates, an ad at 3, 6, 9, 12 and 15: 17 rows, the last one the 12th template's.
        AppPreferences.putInt(3, "_native_ads_count");
        // populateGrid replaces the grid's rows rather than appending, as the counts after the two
        // calls show: 17, then 12.
        HomeActivity.populateGrid(home, templates);
        assertEquals(17, grid.getAdapter().getItemCount());
        grid.scrollToPosition(16);
        layout();
        assertEquals("38", ((TextView) cell(grid, 16).findViewById(0x7f0a00e5)).getText().toString());

        // A negative count turns the ad rows off, so all 12 rows are templates and row 1 holds the
        // second template.
        AppPreferences.putInt(-1, "_native_ads_count");
        HomeActivity.populateGrid(home, templates);
        layout();
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals("91", ((TextView) cell(grid, 1).findViewById(0x7f0a00e5)).getText().toString());
    }

    @Test
    public void aFirstPageWithEmptyDataShowsTheServerMessage() throws Exception {
        HomeActivity home = startWithThePermission();
        CommonResponse empty = new Gson().fromJson("{\"ResponseData\":\"\"}", CommonResponse.class);
        // Drives the page-1 callback directly with a successful reply whose ResponseData is empty,
        // without going through the server.
        new HomeApiCallback(home, 1).onResponse(null, Response.success(empty));
        assertEquals("Something went wrong on our server, please try again", TestHost.latestToastMessage());
    }

    @Test
    public void offlineTheScreenSaysSoAndAsksNothing() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the screen treat the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestHost.settle(home);
        assertEquals("Please check your internet connection", TestHost.latestToastMessage());
        // Offline, no request goes out, and the shimmer stays in place of the content.
        assertTrue(ContentServer.requests.isEmpty());
        assertEquals(View.VISIBLE, home.findViewById(0x7f0a0166).getVisibility());
        assertEquals(View.GONE, home.findViewById(0x7f0a00b6).getVisibility());
    }
}
