/*
 * Drives the category screen against the test content server. It starts TemplateActivity with a
 * category id and name, then checks the one list request sent and the order of the grid's cells.
 * Next it opens the sort menu and picks its second entry, which must send a second request with
 * the other sort and reorder the same cells. Finally a tap on the first cell must start
 * PreviewActivity with that cell's template. The test reads the requests from
 * ContentServer.requests, which records each one as a string of method, path and query parameters.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.skydoves.powermenu.PowerMenuItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class CategoryTemplatesTest {
    @Before
    public void setUp() throws Exception {
        // The server has to be running before the activity is built, because the screen requests
        // its list as part of setup.
        TestHost.startServer();
    }

    /** The list requests, without the preview images. */
    private static List<String> lists() {
        // Preview downloads go to paths under /files/. They are dropped so the tests can compare
        // the list requests exactly and by position.
        return ContentServer.requests.stream().filter(r -> !r.startsWith("GET /files/")).collect(Collectors.toList());
    }

    private static List<String> likesShown(RecyclerView grid) {
        // Idling lets the grid lay out its rows. findViewHolderForAdapterPosition returns null for
        // a row that is not laid out, so every item must fit on screen for the loop below to work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        List<String> likes = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            // Reads one view's text from each cell in adapter order, so the returned list shows
            // the grid's ordering.
            likes.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(0x7f0a00e5)).getText().toString());
        }
        return likes;
    }

    @Test
    public void theCategoryShowsItsTitleNewestFirstAndTheSortMenuReloadsMostLikedFirst() throws Exception {
        // The two extras carry the category the screen loads and the title it shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateActivity.class)
                .putExtra("_cat_id", "2").putExtra("_cat_name", "Love");
        TemplateActivity screen = Robolectric.buildActivity(TemplateActivity.class, intent).setup().get();
        assertEquals("Love", ((TextView) screen.findViewById(0x7f0a0092)).getText().toString());
        RecyclerView grid = screen.findViewById(0x7f0a0293);
        // The grid stays hidden until the reply is shown, so its becoming visible signals that the
        // list has loaded.
        TestHost.waitFor(() -> grid.getVisibility() == View.VISIBLE);
        assertEquals(Arrays.asList("GET /category/templates {cat_id=2, mode=live, sort=recent}"), lists());
        // The recent sort gives these four in no order of likes. The like sort below must give the
        // same four in descending order.
        assertEquals(Arrays.asList("37", "262", "92", "422"), likesShown(grid));

        screen.findViewById(0x7f0a0264).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.sortMenu.isShowing());
        ListView menu = screen.sortMenu.getListView();
        assertEquals("Most Recent", ((PowerMenuItem) menu.getItemAtPosition(0)).getTitle().toString());
        assertEquals("Most Popular", ((PowerMenuItem) menu.getItemAtPosition(1)).getTitle().toString());
        // Position 1 is Most Popular. Picking it must close the menu and hide the grid while the
        // list reloads.
        menu.performItemClick(menu.getAdapter().getView(1, null, menu), 1, 1);
        assertFalse(screen.sortMenu.isShowing());
        assertEquals(View.GONE, grid.getVisibility());
        TestHost.waitFor(() -> grid.getVisibility() == View.VISIBLE);
        // The reload is the second list request and differs from the first only in sort=like.
        assertEquals("GET /category/templates {cat_id=2, mode=live, sort=like}", lists().get(1));
        assertEquals(Arrays.asList("422", "262", "92", "37"), likesShown(grid));

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // After the like sort the first cell is the one showing 422, and its template must reach
        // the preview.
        assertEquals(105, ((TemplateModel) preview.getSerializableExtra("_template_object")).getId());
    }
}
