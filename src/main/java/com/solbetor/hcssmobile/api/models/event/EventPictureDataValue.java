/*
 * Holds one picture's upload metadata: foreman id, file name, note, a size, device and ISO
 * timestamps, app version and platform. Every string value is required; size is a primitive long
 * stored as given. Accessors return the fields unchanged, and equals, hashCode and toString cover
 * the same nine values.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventPictureDataValue extends EventPictureWrapper.EventPictureData {

	/**
	 * Strings are checked in parameter order, and the first null throws NullPointerException with
	 * that parameter's name; size has no range check, so zero or negative values are accepted.
	 */
	public EventPictureDataValue(String foremanId, String fileName, String note, long size, String deviceDateTime, String isoDate, String isoSentDate, String appVersion, String platform) {
		if(foremanId == null) {
			throw new NullPointerException("Null foremanId");
		}
		this.foremanId = foremanId;
		if(fileName == null) {
			throw new NullPointerException("Null fileName");
		}
		this.fileName = fileName;
		if(note == null) {
			throw new NullPointerException("Null note");
		}
		this.note = note;
		this.size = size;
		if(deviceDateTime == null) {
			throw new NullPointerException("Null deviceDateTime");
		}
		this.deviceDateTime = deviceDateTime;
		if(isoDate == null) {
			throw new NullPointerException("Null isoDate");
		}
		this.isoDate = isoDate;
		if(isoSentDate == null) {
			throw new NullPointerException("Null isoSentDate");
		}
		this.isoSentDate = isoSentDate;
		if(appVersion == null) {
			throw new NullPointerException("Null appVersion");
		}
		this.appVersion = appVersion;
		if(platform == null) {
			throw new NullPointerException("Null platform");
		}
		this.platform = platform;
	}

	public final String foremanId;
	public final String fileName;
	public final String note;
	public final long size;
	public final String deviceDateTime;
	public final String isoDate;
	public final String isoSentDate;
	public final String appVersion;
	public final String platform;

	@Override
	@SerializedName("appVersion")
	public final String appVersion() {
		return appVersion;
	}

	@Override
	@SerializedName("DeviceDateTime")
	public final String deviceDateTime() {
		return deviceDateTime;
	}

	@Override
	@SerializedName("FileName")
	public final String fileName() {
		return fileName;
	}

	@Override
	@SerializedName("foreman_id")
	public final String foremanId() {
		return foremanId;
	}

	@Override
	@SerializedName("ISODate")
	public final String isoDate() {
		return isoDate;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Matches any EventPictureData through its accessors; size is compared with ==, the
		// strings with equals, and any single difference makes the result false.
		if(o instanceof EventPictureWrapper.EventPictureData) {
			EventPictureWrapper.EventPictureData that = (EventPictureWrapper.EventPictureData)o;
			return this.foremanId.equals(that.foremanId())
					&& this.fileName.equals(that.fileName())
					&& this.note.equals(that.note())
					&& this.size == that.size()
					&& this.deviceDateTime.equals(that.deviceDateTime())
					&& this.isoDate.equals(that.isoDate())
					&& this.isoSentDate.equals(that.isoSentDate())
					&& this.appVersion.equals(that.appVersion())
					&& this.platform.equals(that.platform());
		}
		return false;
	}

	@Override
	@SerializedName("ISOSentDate")
	public final String isoSentDate() {
		return isoSentDate;
	}

	@Override
	@SerializedName("Note")
	public final String note() {
		return note;
	}

	@Override
	@SerializedName("Platform")
	public final String platform() {
		return platform;
	}

	@Override
	public final int hashCode() {
		// Each value is mixed in the same order that equals compares them, multiplying by 1000003
		// before each XOR.
		int h = 1;
		h *= 1000003;
		h ^= foremanId.hashCode();
		h *= 1000003;
		h ^= fileName.hashCode();
		h *= 1000003;
		h ^= note.hashCode();
		h *= 1000003;
		// Folds the 64-bit size into the int hash: the high half is XORed onto the low half, and
		// the compound assignment keeps only the low 32 bits. For size 5 the shift gives 0, so 5
		// is mixed in; for size 4294967296 (2^32) the shift gives 1, and 1 ^ 2^32 leaves 1 in the
		// low bits, so 1 is mixed in.
		h ^= (size >>> 32) ^ size;
		h *= 1000003;
		h ^= deviceDateTime.hashCode();
		h *= 1000003;
		h ^= isoDate.hashCode();
		h *= 1000003;
		h ^= isoSentDate.hashCode();
		h *= 1000003;
		h ^= appVersion.hashCode();
		h *= 1000003;
		h ^= platform.hashCode();
		return h;
	}

	@Override
	@SerializedName("Size")
	public final long size() {
		return size;
	}

	@Override
	public final String toString() {
		return "EventPictureData{"
				+ "foremanId=" + foremanId + ", "
				+ "fileName=" + fileName + ", "
				+ "note=" + note + ", "
				+ "size=" + size + ", "
				+ "deviceDateTime=" + deviceDateTime + ", "
				+ "isoDate=" + isoDate + ", "
				+ "isoSentDate=" + isoSentDate + ", "
				+ "appVersion=" + appVersion + ", "
				+ "platform=" + platform
				+ "}";
	}
}
