/*
 * Groups material records for one date and foreman: three required strings plus a required list of
 * EventMaterialRecord. The list is kept as passed, so equality, hashing and records() all see
 * whatever the list holds at the moment they run.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class EventMaterialHolderValue extends EventMaterialHolder {

	public EventMaterialHolderValue(String date, String foreman, String foremanId, List<EventMaterialRecord> recordList) {
		if(date == null) {
			throw new NullPointerException("Null date");
		}
		this.date = date;
		if(foreman == null) {
			throw new NullPointerException("Null foreman");
		}
		this.foreman = foreman;
		if(foremanId == null) {
			throw new NullPointerException("Null foremanId");
		}
		this.foremanId = foremanId;
		if(recordList == null) {
			throw new NullPointerException("Null recordList");
		}
		// Stores the caller's list reference; changes the caller makes afterwards alter records(),
		// equals and hashCode, so the list must stay unchanged while the holder is used as a map
		// or set key.
		this.records = recordList;
	}

	public final String date;
	public final String foreman;
	public final String foremanId;
	public final List<EventMaterialRecord> records;

	@Override
	@SerializedName("date")
	public final String date() {
		return date;
	}

	@Override
	@SerializedName("foreman")
	public final String foreman() {
		return foreman;
	}

	@Override
	@SerializedName("foreman_id")
	public final String foremanId() {
		return foremanId;
	}

	@Override
	@SerializedName("record")
	public final List<EventMaterialRecord> records() {
		return records;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Records are compared with List.equals, which requires the same elements in the same
		// order; an empty list matches only another empty list.
		if(o instanceof EventMaterialHolder) {
			EventMaterialHolder that = (EventMaterialHolder)o;
			return this.date.equals(that.date())
					&& this.foreman.equals(that.foreman())
					&& this.foremanId.equals(that.foremanId())
					&& this.records.equals(that.records());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= date.hashCode();
		h *= 1000003;
		h ^= foreman.hashCode();
		h *= 1000003;
		h ^= foremanId.hashCode();
		h *= 1000003;
		h ^= records.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		// Prints the records under the label recordList rather than the field name.
		return "EventMaterialHolder{"
				+ "date=" + date + ", "
				+ "foreman=" + foreman + ", "
				+ "foremanId=" + foremanId + ", "
				+ "recordList=" + records
				+ "}";
	}
}
