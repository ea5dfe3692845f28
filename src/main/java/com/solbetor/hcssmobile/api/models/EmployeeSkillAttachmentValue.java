/*
 * Immutable attachment record for an employee skill, holding six required strings: id, sync
 * timestamp, skill id, deleted flag, name and location. The constructor rejects a null in any of
 * them, which lets equals and hashCode use every field directly. Equality accepts any Attachment2
 * and compares through its getters, so another implementation with the same getter values counts
 * as equal.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class EmployeeSkillAttachmentValue extends AttachmentsList.Attachment2 {
	public EmployeeSkillAttachmentValue(
			String guid,
			String syncTimestamp,
			String employeeSkillId,
			String isDeleted,
			String name,
			String location) {
		if (guid == null) {
			throw new NullPointerException("Null guid");
		}
		this.guid = guid;
		if (syncTimestamp == null) {
			throw new NullPointerException("Null syncTimestamp");
		}
		this.syncTimestamp = syncTimestamp;
		if (employeeSkillId == null) {
			// The exception message for a null employeeSkillId reads "Null type", the same label
			// toString prints for this field.
			throw new NullPointerException("Null type");
		}
		this.employeeSkillId = employeeSkillId;
		// isDeleted is kept as text, so equals compares it character for character rather than as
		// a parsed boolean.
		if (isDeleted == null) {
			throw new NullPointerException("Null isDeleted");
		}
		this.isDeleted = isDeleted;
		if (name == null) {
			throw new NullPointerException("Null name");
		}
		this.name = name;
		if (location == null) {
			throw new NullPointerException("Null location");
		}
		this.location = location;
	}
	
	@Override
	@SerializedName("ID")
	public final String getId() {
		return guid;
	}
	
	@Override
	@SerializedName("SyncTimestamp")
	public final String getSyncTimestamp() {
		return syncTimestamp;
	}
	
	@Override
	@SerializedName("EmployeeSkillID")
	public final String getEmployeeSkillId() {
		return employeeSkillId;
	}
	
	@Override
	@SerializedName("IsDeleted")
	public final String getIsDeleted() {
		return isDeleted;
	}
	
	@Override
	@SerializedName("Name")
	public final String getName() {
		return name;
	}
	
	@Override
	@SerializedName("AttachmentLocation")
	public final String getAttachmentLocation() {
		return location;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof AttachmentsList.Attachment2) {
			AttachmentsList.Attachment2 that = (AttachmentsList.Attachment2) o;
			return (this.guid.equals(that.getId()))
					&& (this.syncTimestamp.equals(that.getSyncTimestamp()))
					&& (this.employeeSkillId.equals(that.getEmployeeSkillId()))
					&& (this.isDeleted.equals(that.getIsDeleted()))
					&& (this.name.equals(that.getName()))
					&& (this.location.equals(that.getAttachmentLocation()));
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		// Each step multiplies the running value by 1000003 and XORs in one field hash, in field
		// order; int overflow simply wraps, and reordering the steps would change every hash.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.guid.hashCode();
		h$ *= 1000003;
		h$ ^= this.syncTimestamp.hashCode();
		h$ *= 1000003;
		h$ ^= this.employeeSkillId.hashCode();
		h$ *= 1000003;
		h$ ^= this.isDeleted.hashCode();
		h$ *= 1000003;
		h$ ^= this.name.hashCode();
		h$ *= 1000003;
		h$ ^= this.location.hashCode();
		return h$;
	}
	
	@Override
	public final String toString() {
		return "Attachment{"
				+ "guid=" + guid + ", "
				+ "syncTimestamp=" + syncTimestamp + ", "
				+ "type=" + employeeSkillId + ", "
				+ "isDeleted=" + isDeleted + ", "
				+ "name=" + name + ", "
				+ "location=" + location
				+ "}";
	}
	
	public final String guid;
	public final String syncTimestamp;
	public final String employeeSkillId;
	public final String isDeleted;
	public final String name;
	public final String location;
}
