/*
 * Immutable implementation of the JobPayClassBase getters, holding the pay class id, description,
 * base rate text and active int; it stays abstract, leaving toContentValues to a subclass. The
 * constructor rejects null strings, and equals accepts any JobPayClassBase by comparing getter
 * values.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class JobPayClassValue extends JobPayClassBase {
	public JobPayClassValue(String payClassId, String description, String baseRate, int active) {
		if (payClassId == null) {
			throw new NullPointerException("Null payClassId");
		}
		this.payClassId = payClassId;
		if (description == null) {
			throw new NullPointerException("Null description");
		}
		this.description = description;
		if (baseRate == null) {
			throw new NullPointerException("Null baseRate");
		}
		this.baseRate = baseRate;
		// active is a primitive int and needs no null check; any value, including 0, is stored as
		// given.
		this.active = active;
	}
	
	@Override
	@SerializedName("PayClassID")
	public final String getPayClassId() {
		return payClassId;
	}
	
	@Override
	@SerializedName("Description")
	public final String getDescription() {
		return description;
	}
	
	@Override
	@SerializedName("BaseRate")
	public final String getBaseRate() {
		return baseRate;
	}
	
	@Override
	@SerializedName("Active")
	public final int getActive() {
		return active;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof JobPayClassBase) {
			JobPayClassBase that = (JobPayClassBase) o;
			return (this.payClassId.equals(that.getPayClassId()))
					&& (this.description.equals(that.getDescription()))
					&& (this.baseRate.equals(that.getBaseRate()))
					&& (this.active == that.getActive());
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.payClassId.hashCode();
		h$ *= 1000003;
		h$ ^= this.description.hashCode();
		h$ *= 1000003;
		h$ ^= this.baseRate.hashCode();
		h$ *= 1000003;
		// The int active value is XORed in directly as its own hash.
		h$ ^= this.active;
		return h$;
	}
	
	@Override
	public final String toString() {
		// toString labels the active field isActive, so log output differs from the field name.
		return "JobPayClass{"
				+ "payClassId=" + payClassId + ", "
				+ "description=" + description + ", "
				+ "baseRate=" + baseRate + ", "
				+ "isActive=" + active
				+ "}";
	}
	
	public final String payClassId;
	public final String description;
	public final String baseRate;
	public final int active;
}
