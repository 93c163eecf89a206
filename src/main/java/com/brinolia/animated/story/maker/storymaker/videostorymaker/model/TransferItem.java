/*
 * Bundles an image resource id, a display name and a TransitionType into one mutable item; the
 * constructor only assigns them.
 */
package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import app.media.TransitionType;

public class TransferItem {

	public int imgRes;
	public String name;
	public TransitionType type;

	public TransferItem(int imgRes, String name, TransitionType type) {
		this.imgRes = imgRes;
		this.name = name;
		this.type = type;
	}
}
