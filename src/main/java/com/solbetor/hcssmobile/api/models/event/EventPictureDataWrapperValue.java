/*
 * Wraps one picture's metadata so it appears under a single named member of the outer picture
 * event; equality, hashing and text come only from that metadata.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventPictureDataWrapperValue extends EventPictureWrapper.EventPictureDataWrapper {

	/**
	 * A null argument throws NullPointerException here, so userPicture() always returns a non-null
	 * value.
	 */
	public EventPictureDataWrapperValue(EventPictureWrapper.EventPictureData pictureData) {
		if(pictureData == null) {
			throw new NullPointerException("Null pictureData");
		}
		this.pictureData = pictureData;
	}

	public final EventPictureWrapper.EventPictureData pictureData;

	@Override
	@SerializedName("UserPicture")
	public final EventPictureWrapper.EventPictureData userPicture() {
		return pictureData;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Any EventPictureDataWrapper whose userPicture() is equal matches.
		if(o instanceof EventPictureWrapper.EventPictureDataWrapper) {
			EventPictureWrapper.EventPictureDataWrapper that = (EventPictureWrapper.EventPictureDataWrapper)o;
			return this.pictureData.equals(that.userPicture());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= pictureData.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "EventPictureDataWrapper{"
				+ "pictureData=" + pictureData
				+ "}";
	}
}
