/*
 * Represents the outer picture event: foreman id, business unit, job code, public flag, send time
 * and the wrapped picture metadata. Several accessors rename their field (businessUnitGuid as
 * businessUnitId, jobCode as companyJobCode, sentTime as eventDateTime), and equals compares each
 * field against the renamed accessor of the other object.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventPictureValue extends EventPictureWrapper {

	/**
	 * The five reference arguments are checked for null in parameter order before each is stored;
	 * makePublic needs no check.
	 */
	public EventPictureValue(String foremanId, String businessUnitGuid, String jobCode, boolean makePublic, String sentTime, EventPictureDataWrapper data) {
		if(foremanId == null) {
			throw new NullPointerException("Null foremanId");
		}
		this.foremanId = foremanId;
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

	/**
	 * foremanId appears both here and inside the picture metadata; the two are stored and compared
	 * separately, and nothing here keeps them in step.
	 */
	public final String foremanId;
	public final String businessUnitGuid;
	public final String jobCode;
	public final boolean makePublic;
	public final String sentTime;
	public final EventPictureDataWrapper data;

	@Override
	@SerializedName("BusinessUnitId")
	public final String businessUnitId() {
		return businessUnitGuid;
	}

	@Override
	@SerializedName("Data")
	public final EventPictureDataWrapper data() {
		return data;
	}

	@Override
	@SerializedName("foreman_id")
	public final String foremanId() {
		return foremanId;
	}

	@Override
	@SerializedName("CompanyJobCode")
	public final String companyJobCode() {
		return jobCode;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Accepts any EventPictureWrapper, so another subclass with equal accessor values compares
		// equal; the nested data decides its part through its own equals.
		if(o instanceof EventPictureWrapper) {
			EventPictureWrapper that = (EventPictureWrapper)o;
			return this.foremanId.equals(that.foremanId())
					&& this.businessUnitGuid.equals(that.businessUnitId())
					&& this.jobCode.equals(that.companyJobCode())
					&& this.makePublic == that.makePublic()
					&& this.sentTime.equals(that.eventDateTime())
					&& this.data.equals(that.data());
		}
		return false;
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
	public final int hashCode() {
		int h = 1;
		h *= 1000003;
		h ^= foremanId.hashCode();
		h *= 1000003;
		h ^= businessUnitGuid.hashCode();
		h *= 1000003;
		h ^= jobCode.hashCode();
		h *= 1000003;
		// true contributes 1231 and false contributes 1237 before the next multiply.
		h ^= makePublic ? 1231 : 1237;
		h *= 1000003;
		h ^= sentTime.hashCode();
		h *= 1000003;
		h ^= data.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		// Uses field names, so jobCode and sentTime appear where the accessors are companyJobCode
		// and eventDateTime.
		return "EventPictureWrapper{"
				+ "foremanId=" + foremanId + ", "
				+ "businessUnitGuid=" + businessUnitGuid + ", "
				+ "jobCode=" + jobCode + ", "
				+ "makePublic=" + makePublic + ", "
				+ "sentTime=" + sentTime + ", "
				+ "data=" + data
				+ "}";
	}
}
