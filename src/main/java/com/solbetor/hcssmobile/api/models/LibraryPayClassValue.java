/*
 * Immutable implementation of the LibraryPayClassBase getters; it stays abstract, leaving
 * toContentValues to a subclass. The constructor demands that all five strings, masterGuid
 * included, be non-null, while the double, int and boolean fields take any value. equals and
 * hashCode cover all eight fields, comparing the base rate by its bit pattern so the two agree.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class LibraryPayClassValue extends LibraryPayClassBase {
	public LibraryPayClassValue(
			String id,
			String masterGuid,
			String accountingCode,
			String code,
			String description,
			double baseRate,
			int active,
			boolean isLibrary) {
		if (id == null) {
			throw new NullPointerException("Null id");
		}
		this.id = id;
		// Unlike BusinessUnitValue, masterGuid is required here and a null throws.
		if (masterGuid == null) {
			throw new NullPointerException("Null masterGuid");
		}
		this.masterGuid = masterGuid;
		if (accountingCode == null) {
			throw new NullPointerException("Null accountingCode");
		}
		this.accountingCode = accountingCode;
		if (code == null) {
			throw new NullPointerException("Null code");
		}
		this.code = code;
		if (description == null) {
			throw new NullPointerException("Null description");
		}
		this.description = description;
		this.baseRate = baseRate;
		// active and isLibrary are primitives and are stored as given without checks.
		this.active = active;
		this.isLibrary = isLibrary;
	}
	
	@Override
	@SerializedName("ID")
	public final String getId() {
		return id;
	}
	
	@Override
	@SerializedName("masterGuid")
	public final String getMasterGuid() {
		return masterGuid;
	}
	
	@Override
	@SerializedName("AccountingCode")
	public final String getAccountingCode() {
		return accountingCode;
	}
	
	@Override
	@SerializedName("Code")
	public final String getCode() {
		return code;
	}
	
	@Override
	@SerializedName("Description")
	public final String getDescription() {
		return description;
	}
	
	@Override
	@SerializedName("BaseRate")
	public final double getBaseRate() {
		return baseRate;
	}
	
	@Override
	@SerializedName("Active")
	public final int getActive() {
		return active;
	}
	
	@Override
	@SerializedName("IsLibrary")
	public final boolean isLibrary() {
		return isLibrary;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof LibraryPayClassBase) {
			LibraryPayClassBase that = (LibraryPayClassBase) o;
			return (this.id.equals(that.getId()))
					&& (this.masterGuid.equals(that.getMasterGuid()))
					&& (this.accountingCode.equals(that.getAccountingCode()))
					&& (this.code.equals(that.getCode()))
					&& (this.description.equals(that.getDescription()))
					&& (Double.doubleToLongBits(this.baseRate) == Double.doubleToLongBits(that
					.getBaseRate()))
					&& (this.active == that.getActive())
					&& (this.isLibrary == that.isLibrary());
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.id.hashCode();
		h$ *= 1000003;
		h$ ^= this.masterGuid.hashCode();
		h$ *= 1000003;
		h$ ^= this.accountingCode.hashCode();
		h$ *= 1000003;
		h$ ^= this.code.hashCode();
		h$ *= 1000003;
		h$ ^= this.description.hashCode();
		h$ *= 1000003;
		// The 64-bit pattern is folded into an int by XORing its high 32 bits onto its low 32
		// bits, the same fold Double.hashCode uses; for 1.0 the bits are 0x3FF0000000000000,
		// giving 0x3FF00000.
		h$ ^= (int) (Double.doubleToLongBits(this.baseRate) >>> 32 ^ Double
				.doubleToLongBits(this.baseRate));
		h$ *= 1000003;
		h$ ^= this.active;
		h$ *= 1000003;
		h$ ^= this.isLibrary ? 1231 : 1237;
		return h$;
	}
	
	@Override
	public final String toString() {
		return "LibraryPayClass{"
				+ "id=" + id + ", "
				+ "masterGuid=" + masterGuid + ", "
				+ "accountingCode=" + accountingCode + ", "
				+ "code=" + code + ", "
				+ "description=" + description + ", "
				+ "payRate=" + baseRate + ", "
				+ "isActive=" + active + ", "
				+ "isLibrary=" + isLibrary
				+ "}";
	}
	
	public final String id;
	public final String masterGuid;
	public final String accountingCode;
	public final String code;
	public final String description;
	public final double baseRate;
	public final int active;
	public final boolean isLibrary;
}
