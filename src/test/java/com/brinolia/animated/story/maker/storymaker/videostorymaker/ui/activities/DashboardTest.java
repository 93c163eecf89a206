/*
 * Checks the dashboard's featured list and its buttons. setUp stores the settings the dashboard
 * reads: category ids 1 and 2, the recent sort and three items per category. These must come back
 * as the parameters of the first request. The first test waits for the featured list, then checks
 * each category row, its cells and the preview Glide loads into a cell. It also checks the screens
 * that a cell and a row header start. The second test clicks each button in turn and checks the
 * activity it starts.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinolia.animated.story.maker.storymaker.videostorymaker.R;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.TestHost;
import com.brinolia.animated.story.maker.storymaker.videostorymaker.model.TemplateModel;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.gms.internal.ads.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import contentserver.ContentServer;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    @Before
    public void setUp() throws Exception {
        // The server must be running before the dashboard is built, since the dashboard requests
        // its featured list during setup.
        TestHost.startServer();
        // The featured settings as the splash stores them from the config.
        AppPreferences.putString("show_featured_category_id_dashboard", "1,2");
        AppPreferences.putString("show_featured_category_id_sort_dashboard", "recent");
        // putInt takes the value first and the key second, the reverse order of putString.
        AppPreferences.putInt(3, "show_featured_category_id_number_item_dashboard");
    }

    @Test
    public void theFeaturedListShowsTheServersCategoriesWithTheirTemplates() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView featured = dashboard.findViewById(0x7f0a0137);
        // The list stays hidden until the reply is shown. The extra idle then lets the rows and
        // their nested lists lay out so their view holders exist.
        TestHost.waitFor(() -> featured.getVisibility() == View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Each stored setting appears as one query parameter of the first request. mode=live is
        // not among the settings.
        assertEquals("GET /featured {cat_id=1,2, mode=live, numberofitem=3, sort=recent}", ContentServer.requests.get(0));
        assertEquals(View.GONE, dashboard.findViewById(0x7f0a0136).getVisibility());
        // The adapter holds one row for each of the two featured category ids.
        assertEquals(2, featured.getAdapter().getItemCount());

        View birthday = featured.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Birthday", ((TextView) birthday.findViewById(0x7f0a0094)).getText().toString());
        RecyclerView cells = birthday.findViewById(R.id.detail_recyclerview);
        // Each row holds as many cells as the number-of-items setting, here 3.
        assertEquals(3, cells.getAdapter().getItemCount());
        // Glide brings the GIF preview in (the featured rows load GIF and WebP previews) and the
        // cell's shimmer goes.
        View firstCell = cells.findViewHolderForAdapterPosition(0).itemView;
        TestHost.waitFor(() -> firstCell.findViewById(R.id.simmer).getVisibility() == View.GONE);
        // A GifDrawable shows that Glide decoded the preview as an animated GIF rather than a
        // still image.
        assertTrue(((ImageView) firstCell.findViewById(R.id.preview)).getDrawable() instanceof GifDrawable);

        firstCell.performClick();
        Intent preview = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(104, ((TemplateModel) preview.getSerializableExtra("_template_object")).getId());

        View love = featured.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Love", ((TextView) love.findViewById(0x7f0a0094)).getText().toString());
        // The row header opens the whole category with the same extras the category screen is
        // started with in CategoryTemplatesTest.
        love.findViewById(R.id.llCat).performClick();
        Intent seeAll = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(TemplateActivity.class.getName(), seeAll.getComponent().getClassName());
        assertEquals("2", seeAll.getStringExtra("_cat_id"));
        assertEquals("Love", seeAll.getStringExtra("_cat_name"));
    }

    @Test
    public void theButtonsOpenTheirScreens() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Buttons and screens are matched by index, and two of the buttons lead to
        // CreationActivity. getNextStartedActivity removes each intent it returns, so every pass
        // sees only the intent its own click started.
        int[] buttons = {0x7f0a0007, 0x7f0a000e, 0x7f0a00c0, 0x7f0a0250, 0x7f0a027e, 0x7f0a0218};
        Class<?>[] screens = {HomeActivity.class, CreationActivity.class, CreationActivity.class, SettingActivity.class,
                PickImageSlideShowActivity.class, GoProActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
