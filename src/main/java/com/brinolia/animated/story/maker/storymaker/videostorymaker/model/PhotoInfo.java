/*
 * A public description string with an untyped extra object attached.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

public class PhotoInfo {
  public String description;
  public Object extra;
}
