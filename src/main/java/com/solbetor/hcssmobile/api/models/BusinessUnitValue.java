/*
 * Immutable business unit record holding a guid, an optional master guid, a name and a deleted
 * flag, each returned by a getter carrying its wire-name annotation. The constructor requires guid
 * and name, so only masterGuid needs null handling in equals, hashCode and toString.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class BusinessUnitValue extends BusinessUnit {
	public BusinessUnitValue(String guid, String masterGuid, String name, boolean isDeleted) {
		if (guid == null) {
			throw new NullPointerException("Null guid");
		}
		this.guid = guid;
		// masterGuid is stored without a check; null is allowed, and equals treats two null master
		// guids as equal.
		this.masterGuid = masterGuid;
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
		this.isDeleted = isDeleted;
	}
	
	@Override
	@SerializedName("BUId")
	public final String getBuId() {
		return guid;
	}
	
	@Override
	@SerializedName("MasterGuid")
	public final String getMasterGuid() {
		return masterGuid;
	}
	
	@Override
	@SerializedName("BUName")
	public final String getBuName() {
		return name;
	}
	
	@Override
	@SerializedName("IsDeleted")
	public final boolean isDeleted() {
		return isDeleted;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof BusinessUnit) {
			BusinessUnit that = (BusinessUnit) o;
			return (this.guid.equals(that.getBuId()))
					&& (this.masterGuid == null ? that.getMasterGuid() == null : this.masterGuid
					.equals(that.getMasterGuid()))
					&& (this.name.equals(that.getBuName()))
					&& (this.isDeleted == that.isDeleted());
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.guid.hashCode();
		h$ *= 1000003;
		// A null masterGuid contributes 0, which keeps this step consistent with the
		// null-equals-null rule in equals.
		h$ ^= (masterGuid == null) ? 0 : this.masterGuid.hashCode();
		h$ *= 1000003;
		h$ ^= this.name.hashCode();
		h$ *= 1000003;
		// 1231 and 1237 are the constants Boolean.hashCode uses for true and false.
		h$ ^= this.isDeleted ? 1231 : 1237;
		return h$;
	}
	
	@Override
	public final String toString() {
		return "BusinessUnit{"
				+ "guid=" + guid + ", "
				+ "masterGuid=" + masterGuid + ", "
				+ "name=" + name + ", "
				+ "isDeleted=" + isDeleted
				+ "}";
	}
	
	public final String guid;
	// may be null
	public final String masterGuid;
	public final String name;
	public final boolean isDeleted;
}
