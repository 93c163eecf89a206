/*
 * Holds an extra message and a throwable; it has no accessors.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

public class ErrorReason {
  private String mExtra;
  private Throwable mThrowable;
}
