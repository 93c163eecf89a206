/*
 * Robolectric test of the settings screen. It checks the version label and that two rows open the
 * app's store page. The share row opens a chooser around a plain-text send, and the creations row
 * opens CreationActivity. The back control finishes the screen.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Package id joined onto the expected store and share links.
     */
    private static final String PACKAGE = "com.brinolia.animated.story.maker.storymaker.videostorymaker";

    @Test
    public void theRowsRateShareAndOpenMyCreationsAndTheVersionShows() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V 1.0", ((TextView) activity.findViewById(0x7f0a02d3)).getText().toString());

        // Both rows in this loop start the same ACTION_VIEW on the market details link, so each
        // click is checked against one expected intent.
        for (int row : new int[] {0x7f0a0221, 0x7f0a02cf}) {
            activity.findViewById(row).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(Uri.parse("market://details?id=" + PACKAGE), store.getData());
        }

        // Sharing goes through a chooser, and the real send intent is carried in its EXTRA_INTENT.
        activity.findViewById(0x7f0a0252).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        // The text is the string resource followed by the package id, and the next check proves
        // that resource ends with the Play Store details prefix.
        assertEquals(activity.getString(0x7f120131) + PACKAGE, text);
        assertTrue(text, text.endsWith("https://play.google.com/store/apps/details?id=" + PACKAGE));

        activity.findViewById(0x7f0a00c1).performClick();
        assertEquals(CreationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        activity.findViewById(0x7f0a0077).performClick();
        assertTrue(activity.isFinishing());
    }
}
