/*
 * Wraps a single maintenance request body so it can sit under one named member of an outer
 * request; equality and hashing defer entirely to that body.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventMaintenanceRequestDataWrapperValue extends EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper {

	/**
	 * Rejects a null body at construction, so maintRequest() never returns null and equals and
	 * hashCode can call methods on it without checks.
	 */
	public EventMaintenanceRequestDataWrapperValue(EventMaintenanceRequestWrapper.EventMaintenanceRequestData requestData) {
		if(requestData == null) {
			throw new NullPointerException("Null requestData");
		}
		this.requestData = requestData;
	}

	public final EventMaintenanceRequestWrapper.EventMaintenanceRequestData requestData;

	@Override
	@SerializedName("MaintRequest")
	public final EventMaintenanceRequestWrapper.EventMaintenanceRequestData maintRequest() {
		return requestData;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		if(o instanceof EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper) {
			EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper that = (EventMaintenanceRequestWrapper.EventMaintenanceRequestDataWrapper)o;
			return this.requestData.equals(that.maintRequest());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// With one field the result is 1000003 XOR the body's hash, so it changes whenever the
		// body's hash does.
		int h = 1;
		h *= 1000003;
		h ^= requestData.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "EventMaintenanceRequestDataWrapper{"
				+ "requestData=" + requestData
				+ "}";
	}
}
