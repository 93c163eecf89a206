package com.google.android.gms.internal.ads;

import android.Manifest;
import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The media permission checks each screen makes; each returns ContextCompat's
 * PERMISSION_GRANTED (0) or PERMISSION_DENIED.
 */
public final class MediaPermissions {
    private MediaPermissions() {
    }

    /** Creations (READ_MEDIA_IMAGES, API 33+). */
    public static int checkCreationsImages(Context context) {
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so compare the result with
        // PERMISSION_GRANTED.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Gallery picker (READ_MEDIA_IMAGES, API 33+). */
    public static int checkGalleryImages(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** All templates (READ_MEDIA_IMAGES, API 33+). */
    public static int checkTemplatesImages(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Permission screen (READ_MEDIA_VIDEO, API 33+). */
    public static int checkVideos(Context context) {
        // Only video access is checked here; images and audio have their own checks.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO);
    }

    /** Audio picker (READ_MEDIA_AUDIO, API 33+). */
    public static int checkAudio(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO);
    }

    /** Slideshow photo picker (READ_MEDIA_IMAGES, API 33+). */
    public static int checkSlideshowImages(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Audio picker below API 33 (WRITE_EXTERNAL_STORAGE). */
    public static int checkWriteStorage(Context context) {
        // Below API 33 the audio picker checks both storage permissions, each with a separate
        // call.
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** Audio picker below API 33 (READ_EXTERNAL_STORAGE). */
    public static int checkReadStorage(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }
}
