/*
 * Immutable record of one video (id, path, title, size as text, MIME type and duration), each
 * field set exactly once by a constructor.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import java.io.Serializable;

public class Video implements Serializable {

    public final long videoId;

    public final String videoPath;

    public final String videoTitle;

    public final String videoSize;

    public final String videoMimeType;

    public final int duration;

    /**
     * Builds a placeholder with id -1, duration 0 and every string empty rather than null.
     */
    public Video() {
        this.videoId = -1L;
        this.videoPath = "";
        this.videoTitle = "";
        this.videoSize = "";
        this.videoMimeType = "";
        this.duration = 0;
    }

    /**
     * Parameter order puts duration before videoMimeType, unlike the field order, so positional
     * calls must follow this signature.
     */
    public Video(long videoId, String videoPath, String videoTitle, String videoSize, int duration, String videoMimeType) {
        this.videoId = videoId;
        this.videoPath = videoPath;
        this.videoTitle = videoTitle;
        this.videoSize = videoSize;
        this.duration = duration;
        this.videoMimeType = videoMimeType;
    }
}
