/*
 * Holds a shared column projection for MediaStore image and video queries, plus one static
 * MediaLock instance for the whole process.
 */
package app.media;

import android.provider.MediaStore;

import app.sync.MediaLock;

public abstract class MediaQueryConstants {

    public static final String[] mediaColumns = {MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.TITLE, MediaStore.Images.ImageColumns.SIZE, MediaStore.Video.VideoColumns.DURATION, MediaStore.Images.ImageColumns.MIME_TYPE};

    public static final MediaLock lock = new MediaLock();
}
