/*
 * Holds one maintenance image as a pair of required strings, blobUrl and thumbnailUrl, and
 * compares images by both values.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class ImageValue extends EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage {

	/**
	 * blobUrl is checked and stored before thumbnailUrl is checked, so when both are null the
	 * exception message names blobUrl.
	 */
	public ImageValue(String blobUrl, String thumbnailUrl) {
		if(blobUrl == null) {
			throw new NullPointerException("Null blobUrl");
		}
		this.blobUrl = blobUrl;
		if(thumbnailUrl == null) {
			throw new NullPointerException("Null thumbnailUrl");
		}
		this.thumbnailUrl = thumbnailUrl;
	}

	public final String blobUrl;
	public final String thumbnailUrl;

	@Override
	@SerializedName("BlobUrl")
	public final String blobUrl() {
		return blobUrl;
	}

	@Override
	@SerializedName("ThumbnailUrl")
	public final String thumbnailUrl() {
		return thumbnailUrl;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Matches any MaintenanceImage with equal blobUrl() and thumbnailUrl(); both must match,
		// so the same blob with a different thumbnail is unequal.
		if(o instanceof EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage) {
			EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage that = (EventMaintenanceRequestWrapper.MaintenanceImageWrapper.MaintenanceImage)o;
			return this.blobUrl.equals(that.blobUrl())
					&& this.thumbnailUrl.equals(that.thumbnailUrl());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixes blobUrl first and thumbnailUrl second, so swapping the two strings usually gives a
		// different hash.
		int h = 1;
		h *= 1000003;
		h ^= blobUrl.hashCode();
		h *= 1000003;
		h ^= thumbnailUrl.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "Image{"
				+ "blobUrl=" + blobUrl + ", "
				+ "thumbnailUrl=" + thumbnailUrl
				+ "}";
	}
}
