/*
 * Represents the outermost event response, whose only content is the body returned by body();
 * equality, hashing and text all delegate to that body.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventResponseValue extends EventResponseWrapper {

	/**
	 * A null body is rejected here, so body() never returns null.
	 */
	public EventResponseValue(EventResponseBody responseBody) {
		if(responseBody == null) {
			throw new NullPointerException("Null responseBody");
		}
		this.responseBody = responseBody;
	}

	public final EventResponseBody responseBody;

	@Override
	@SerializedName("d")
	public final EventResponseBody body() {
		return responseBody;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Any EventResponseWrapper with an equal body() matches.
		if(o instanceof EventResponseWrapper) {
			EventResponseWrapper that = (EventResponseWrapper)o;
			return this.responseBody.equals(that.body());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= responseBody.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "EventResponseWrapper{"
				+ "responseBody=" + responseBody
				+ "}";
	}
}
