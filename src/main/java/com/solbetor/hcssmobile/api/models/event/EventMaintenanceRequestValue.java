/*
 * Represents the outer maintenance-request envelope: business unit, job code, a public flag, the
 * send time and the wrapped request body. Accessors rename some fields on the way out
 * (businessUnitGuid as businessUnitId, sentTime as eventDateTime), and equals pairs each field
 * with the renamed accessor on the other object.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventMaintenanceRequestValue extends EventMaintenanceRequestWrapper {

	/**
	 * Every reference argument must be non-null; makePublic is a primitive and is stored without a
	 * check.
	 */
	public EventMaintenanceRequestValue(String businessUnitGuid, String jobCode, boolean makePublic, String sentTime, EventMaintenanceRequestDataWrapper data) {
		if(businessUnitGuid == null) {
			throw new NullPointerException("Null businessUnitGuid");
		}
		this.businessUnitGuid = businessUnitGuid;
		if(jobCode == null) {
			throw new NullPointerException("Null jobCode");
		}
		this.jobCode = jobCode;
		this.makePublic = makePublic;
		if(sentTime == null) {
			throw new NullPointerException("Null sentTime");
		}
		this.sentTime = sentTime;
		if(data == null) {
			throw new NullPointerException("Null data");
		}
		this.data = data;
	}

	public final String businessUnitGuid;
	public final String jobCode;
	public final boolean makePublic;
	public final String sentTime;
	public final EventMaintenanceRequestDataWrapper data;

	@Override
	@SerializedName("BusinessUnitId")
	public final String businessUnitId() {
		return businessUnitGuid;
	}

	@Override
	@SerializedName("Data")
	public final EventMaintenanceRequestDataWrapper data() {
		return data;
	}

	@Override
	@SerializedName("JobCode")
	public final String jobCode() {
		return jobCode;
	}

	@Override
	@SerializedName("MakePublic")
	public final boolean makePublic() {
		return makePublic;
	}

	@Override
	@SerializedName("EventDateTime")
	public final String eventDateTime() {
		return sentTime;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Accepts any EventMaintenanceRequestWrapper, so equality depends only on the five
		// accessor values and on the nested data's own equals.
		if(o instanceof EventMaintenanceRequestWrapper) {
			EventMaintenanceRequestWrapper that = (EventMaintenanceRequestWrapper)o;
			return this.businessUnitGuid.equals(that.businessUnitId())
					&& this.jobCode.equals(that.jobCode())
					&& this.makePublic == that.makePublic()
					&& this.sentTime.equals(that.eventDateTime())
					&& this.data.equals(that.data());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= businessUnitGuid.hashCode();
		h *= 1000003;
		h ^= jobCode.hashCode();
		h *= 1000003;
		// A boolean contributes 1231 for true and 1237 for false, the same values Boolean.hashCode
		// uses, so flipping makePublic alone changes the hash.
		h ^= makePublic ? 1231 : 1237;
		h *= 1000003;
		h ^= sentTime.hashCode();
		h *= 1000003;
		h ^= data.hashCode();
		return h;
	}

	/**
	 * The label names the parent type rather than this class, and values appear under field names,
	 * so sentTime is what eventDateTime() returns.
	 */
	@Override
	public final String toString() {
		return "EventMaintenanceRequestWrapper{"
				+ "businessUnitGuid=" + businessUnitGuid + ", "
				+ "jobCode=" + jobCode + ", "
				+ "makePublic=" + makePublic + ", "
				+ "sentTime=" + sentTime + ", "
				+ "data=" + data
				+ "}";
	}
}
