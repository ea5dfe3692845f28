/*
 * Holds the body of a maintenance request: company and business-unit identifiers, product and app
 * versions, a last-sync timestamp, platform, an image wrapper and maintenance details, all
 * required. Values are fixed at construction and read through accessors whose names sometimes
 * differ from the fields (remoteProductVersion, imageList, data). equals, hashCode and toString
 * cover the same ten values, so two requests built from equal parts compare equal and hash alike.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class EventMaintenanceRequestDataValue extends EventMaintenanceRequestWrapper.EventMaintenanceRequestData {

	/**
	 * Checks and assigns the ten arguments in parameter order; the first null throws
	 * NullPointerException naming that argument, so a caller learns of at most one missing value
	 * per attempt.
	 */
	public EventMaintenanceRequestDataValue(String companyGuid, String businessUnitCode, String businessUnitGuid, String businessUnitMasterGuid, String productVersion, String lastSyncTimeStamp, EventMaintenanceRequestWrapper.MaintenanceImageWrapper imageWrapper, EventMaintenanceRequestWrapper.MaintenanceData maintenanceData, String platform, String appVersion) {
		if(companyGuid == null) {
			throw new NullPointerException("Null companyGuid");
		}
		this.companyGuid = companyGuid;
		if(businessUnitCode == null) {
			throw new NullPointerException("Null businessUnitCode");
		}
		this.businessUnitCode = businessUnitCode;
		if(businessUnitGuid == null) {
			throw new NullPointerException("Null businessUnitGuid");
		}
		this.businessUnitGuid = businessUnitGuid;
		if(businessUnitMasterGuid == null) {
			throw new NullPointerException("Null businessUnitMasterGuid");
		}
		this.businessUnitMasterGuid = businessUnitMasterGuid;
		if(productVersion == null) {
			throw new NullPointerException("Null productVersion");
		}
		this.productVersion = productVersion;
		if(lastSyncTimeStamp == null) {
			throw new NullPointerException("Null lastSyncTimeStamp");
		}
		this.lastSyncTimeStamp = lastSyncTimeStamp;
		if(imageWrapper == null) {
			throw new NullPointerException("Null imageWrapper");
		}
		this.imageWrapper = imageWrapper;
		if(maintenanceData == null) {
			throw new NullPointerException("Null maintenanceData");
		}
		this.maintenanceData = maintenanceData;
		if(platform == null) {
			throw new NullPointerException("Null platform");
		}
		this.platform = platform;
		if(appVersion == null) {
			throw new NullPointerException("Null appVersion");
		}
		this.appVersion = appVersion;
	}

	public final String companyGuid;
	public final String businessUnitCode;
	public final String businessUnitGuid;
	public final String businessUnitMasterGuid;
	public final String productVersion;
	public final String lastSyncTimeStamp;
	public final EventMaintenanceRequestWrapper.MaintenanceImageWrapper imageWrapper;
	public final EventMaintenanceRequestWrapper.MaintenanceData maintenanceData;
	public final String platform;
	public final String appVersion;

	@Override
	@SerializedName("appVersion")
	public final String appVersion() {
		return appVersion;
	}

	@Override
	@SerializedName("BusinessUnitCode")
	public final String businessUnitCode() {
		return businessUnitCode;
	}

	@Override
	@SerializedName("BusinessUnitGuid")
	public final String businessUnitGuid() {
		return businessUnitGuid;
	}

	@Override
	@SerializedName("BusinessUnitMasterGuid")
	public final String businessUnitMasterGuid() {
		return businessUnitMasterGuid;
	}

	@Override
	@SerializedName("CompanyGUID")
	public final String companyGuid() {
		return companyGuid;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Matches any EventMaintenanceRequestData by reading the other side only through
		// accessors: productVersion is paired with remoteProductVersion(), imageWrapper with
		// imageList() and maintenanceData with data(), so the nested objects' own equals decide
		// those parts.
		if(o instanceof EventMaintenanceRequestWrapper.EventMaintenanceRequestData) {
			EventMaintenanceRequestWrapper.EventMaintenanceRequestData that = (EventMaintenanceRequestWrapper.EventMaintenanceRequestData)o;
			return this.companyGuid.equals(that.companyGuid())
					&& this.businessUnitCode.equals(that.businessUnitCode())
					&& this.businessUnitGuid.equals(that.businessUnitGuid())
					&& this.businessUnitMasterGuid.equals(that.businessUnitMasterGuid())
					&& this.productVersion.equals(that.remoteProductVersion())
					&& this.lastSyncTimeStamp.equals(that.lastSyncTimeStamp())
					&& this.imageWrapper.equals(that.imageList())
					&& this.maintenanceData.equals(that.data())
					&& this.platform.equals(that.platform())
					&& this.appVersion.equals(that.appVersion());
		}
		return false;
	}

	/**
	 * Exposes the imageWrapper field under the name imageList; the returned wrapper holds the list
	 * of images rather than being a list itself.
	 */
	@Override
	@SerializedName("ImageList")
	public final EventMaintenanceRequestWrapper.MaintenanceImageWrapper imageList() {
		return imageWrapper;
	}

	@Override
	@SerializedName("LastSyncTimeStamp")
	public final String lastSyncTimeStamp() {
		return lastSyncTimeStamp;
	}

	/**
	 * Returns maintenanceData under the name data, the accessor that equals uses to match the
	 * nested details.
	 */
	@Override
	@SerializedName("Data")
	public final EventMaintenanceRequestWrapper.MaintenanceData data() {
		return maintenanceData;
	}

	@Override
	public final int hashCode() {
		// Folds the ten values in the order equals checks them: h starts at 1, and each step
		// multiplies by 1000003, with int overflow wrapping, then XORs in the next hash. Because
		// each value enters at a different multiplier depth, swapping two same-typed values such
		// as businessUnitGuid and businessUnitMasterGuid usually changes the result.
		int h = 1;
		h *= 1000003;
		h ^= companyGuid.hashCode();
		h *= 1000003;
		h ^= businessUnitCode.hashCode();
		h *= 1000003;
		h ^= businessUnitGuid.hashCode();
		h *= 1000003;
		h ^= businessUnitMasterGuid.hashCode();
		h *= 1000003;
		h ^= productVersion.hashCode();
		h *= 1000003;
		h ^= lastSyncTimeStamp.hashCode();
		h *= 1000003;
		h ^= imageWrapper.hashCode();
		h *= 1000003;
		h ^= maintenanceData.hashCode();
		h *= 1000003;
		h ^= platform.hashCode();
		h *= 1000003;
		h ^= appVersion.hashCode();
		return h;
	}

	@Override
	@SerializedName("Platform")
	public final String platform() {
		return platform;
	}

	/**
	 * Returns the productVersion field; equals compares productVersion against this accessor on
	 * the other object.
	 */
	@Override
	@SerializedName("RemoteProductVersion")
	public final String remoteProductVersion() {
		return productVersion;
	}

	/**
	 * Lists all ten values under their field names, not their accessor names, and prints nested
	 * objects through their own toString.
	 */
	@Override
	public final String toString() {
		return "EventMaintenanceRequestData{"
				+ "companyGuid=" + companyGuid + ", "
				+ "businessUnitCode=" + businessUnitCode + ", "
				+ "businessUnitGuid=" + businessUnitGuid + ", "
				+ "businessUnitMasterGuid=" + businessUnitMasterGuid + ", "
				+ "productVersion=" + productVersion + ", "
				+ "lastSyncTimeStamp=" + lastSyncTimeStamp + ", "
				+ "imageWrapper=" + imageWrapper + ", "
				+ "maintenanceData=" + maintenanceData + ", "
				+ "platform=" + platform + ", "
				+ "appVersion=" + appVersion
				+ "}";
	}
}
