/*
 * Wraps the list of maintenance images returned by images(); the list is required and is kept as
 * passed, so equality and hashing follow its current contents.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class ImageWrapperValue extends EventMaintenanceRequestWrapper.MaintenanceImageWrapper {

	public ImageWrapperValue(List<MaintenanceImage> imageList) {
		if(imageList == null) {
			throw new NullPointerException("Null imageList");
		}
		// The list reference is stored without a copy, so later changes by the caller show up in
		// images(), equals and hashCode.
		this.imageList = imageList;
	}

	public final List<MaintenanceImage> imageList;

	@Override
	@SerializedName("Image")
	public final List<MaintenanceImage> images() {
		return imageList;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		if(o instanceof EventMaintenanceRequestWrapper.MaintenanceImageWrapper) {
			EventMaintenanceRequestWrapper.MaintenanceImageWrapper that = (EventMaintenanceRequestWrapper.MaintenanceImageWrapper)o;
			// List.equals requires the same images in the same order.
			return this.imageList.equals(that.images());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= imageList.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "ImageWrapper{"
				+ "imageList=" + imageList
				+ "}";
	}
}
