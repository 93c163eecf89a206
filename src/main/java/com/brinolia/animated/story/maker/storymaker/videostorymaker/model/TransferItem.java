package com.brinolia.animated.story.maker.storymaker.videostorymaker.model;

import utils.TransferType;

/**
 * Plain holder with public mutable fields; imgRes is an Android resource id.
 */
public class TransferItem {

	public int imgRes;
	public String name;
	public TransferType type;

	public TransferItem(int imgRes, String name, TransferType type) {
		this.imgRes = imgRes;
		this.name = name;
		this.type = type;
	}
}
