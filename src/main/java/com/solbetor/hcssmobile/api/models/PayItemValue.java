/*
 * Immutable pay item record holding a pay item number, owner code and description, all required
 * non-null by the constructor. It implements the PayItem2 getters, and equals accepts any PayItem2
 * whose three getter values match, while hashCode mixes the same three fields in the same order.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class PayItemValue extends PayItem2 {
	public PayItemValue(String payItemNumber, String ownerCode, String description) {
		if (payItemNumber == null) {
			throw new NullPointerException("Null payItemNumber");
		}
		this.payItemNumber = payItemNumber;
		if (ownerCode == null) {
			throw new NullPointerException("Null ownerCode");
		}
		this.ownerCode = ownerCode;
		if (description == null) {
			throw new NullPointerException("Null description");
		}
		this.description = description;
	}
	
	@Override
	@SerializedName("PayItemNumber")
	public final String getPayItemNumber() {
		return payItemNumber;
	}
	
	@Override
	@SerializedName("OwnerCode")
	public final String getOwnerCode() {
		return ownerCode;
	}
	
	@Override
	@SerializedName("Description")
	public final String getDescription() {
		return description;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (o instanceof PayItem2) {
			PayItem2 that = (PayItem2) o;
			// Strings compare by exact content, so a difference in case or trailing spaces makes
			// two items unequal.
			return (this.payItemNumber.equals(that.getPayItemNumber()))
					&& (this.ownerCode.equals(that.getOwnerCode()))
					&& (this.description.equals(that.getDescription()));
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		// Trace: h starts at 1, becomes 1000003, is XORed with the number's hash, then the
		// multiply and XOR repeat for owner code and description.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.payItemNumber.hashCode();
		h$ *= 1000003;
		h$ ^= this.ownerCode.hashCode();
		h$ *= 1000003;
		h$ ^= this.description.hashCode();
		return h$;
	}
	
	@Override
	public final String toString() {
		return "PayItem{"
				+ "payItemNumber=" + payItemNumber + ", "
				+ "ownerCode=" + ownerCode + ", "
				+ "description=" + description
				+ "}";
	}
	
	public final String payItemNumber;
	public final String ownerCode;
	public final String description;
}
