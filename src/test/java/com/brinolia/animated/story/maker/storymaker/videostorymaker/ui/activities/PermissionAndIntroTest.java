/*
 * Robolectric tests of the permission screen and the intro screen that follows it. Asking for the
 * media permission is only recorded on the shadow activity, so each test reads that record, grants
 * the permission itself and delivers the result by calling onRequestPermissionsResult directly.
 * After the grant the action button reads "Get Started" and opens the intro. The intro's own
 * action then opens the dashboard.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PermissionAndIntroTest {

    @Test
    public void grantingTheMediaPermissionShowsTheGrantedStateAndContinueOpensTheIntro() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The click records a permission request on the shadow instead of showing a system prompt,
        // and the next line reads that record back.
        activity.findViewById(0x7f0a024f).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.READ_MEDIA_VIDEO", request.requestedPermissions[0]);

        shadowOf(activity).grantPermissions(request.requestedPermissions);
        // A result of 0 is PackageManager.PERMISSION_GRANTED, so the activity takes the granted
        // branch.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {0});
        // Once the permission is granted, the button that requested it is hidden and another view
        // is shown in its place.
        assertEquals(View.GONE, activity.findViewById(0x7f0a024f).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(0x7f0a0282).getVisibility());
        TextView action = activity.findViewById(0x7f0a0061);
        assertEquals("Get Started", action.getText().toString());

        action.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        // The permission screen finishes as it starts the intro.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void continueWithoutThePermissionAsksForItAgain() {
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Without the permission, the same action button asks for it again instead of moving on.
        activity.findViewById(0x7f0a0061).performClick();
        assertEquals("android.permission.READ_MEDIA_VIDEO", shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theIntroActionOpensTheDashboard() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        intro.findViewById(0x7f0a0061).performClick();
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
    }
}
