/*
 * Holds the results section of an event response as its single required value; equality, hashing
 * and text are derived from it alone.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventResponseBodyValue extends EventResponseWrapper.EventResponseBody {

	/**
	 * Throws NullPointerException for null results, which lets equals and hashCode call methods on
	 * results directly.
	 */
	public EventResponseBodyValue(EventResponseWrapper.EventResults results) {
		if(results == null) {
			throw new NullPointerException("Null results");
		}
		this.results = results;
	}

	public final EventResponseWrapper.EventResults results;

	@Override
	@SerializedName("Results")
	public final EventResponseWrapper.EventResults results() {
		return results;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		if(o instanceof EventResponseWrapper.EventResponseBody) {
			EventResponseWrapper.EventResponseBody that = (EventResponseWrapper.EventResponseBody)o;
			return this.results.equals(that.results());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Gives 1000003 XOR results.hashCode(), because the multiply is applied to the starting
		// value 1.
		int h = 1;
		h *= 1000003;
		h ^= results.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "EventResponseBody{"
				+ "results=" + results
				+ "}";
	}
}
