/*
 * Holds the details of a maintenance request: job, equipment, problem description, and the
 * requesting user's first and last name, all required strings. Accessors use names that differ
 * from the fields (equipment, job, description, userFirstName, userLastName), and equals pairs
 * each field with the matching accessor of the other object. hashCode and toString cover the same
 * five values.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.annotations.SerializedName;

public abstract class MaintenanceDataValue extends EventMaintenanceRequestWrapper.MaintenanceData {

	/**
	 * Checks run in parameter order from jobCode to lastName; the first null throws
	 * NullPointerException naming that parameter, while empty strings are accepted.
	 */
	public MaintenanceDataValue(String jobCode, String equipmentCode, String problemDescription, String firstName, String lastName) {
		if(jobCode == null) {
			throw new NullPointerException("Null jobCode");
		}
		this.jobCode = jobCode;
		if(equipmentCode == null) {
			throw new NullPointerException("Null equipmentCode");
		}
		this.equipmentCode = equipmentCode;
		if(problemDescription == null) {
			throw new NullPointerException("Null problemDescription");
		}
		this.problemDescription = problemDescription;
		if(firstName == null) {
			throw new NullPointerException("Null firstName");
		}
		this.firstName = firstName;
		if(lastName == null) {
			throw new NullPointerException("Null lastName");
		}
		this.lastName = lastName;
	}

	public final String jobCode;
	public final String equipmentCode;
	public final String problemDescription;
	public final String firstName;
	public final String lastName;

	@Override
	@SerializedName("Equipment")
	public final String equipment() {
		return equipmentCode;
	}

	@Override
	@SerializedName("UserFirstName")
	public final String userFirstName() {
		return firstName;
	}

	@Override
	@SerializedName("Job")
	public final String job() {
		return jobCode;
	}

	@Override
	@SerializedName("UserLastName")
	public final String userLastName() {
		return lastName;
	}

	@Override
	@SerializedName("Description")
	public final String description() {
		return problemDescription;
	}

	@Override
	public final boolean equals(Object o) {
		if(o == this) {
			return true;
		}
		// Accepts any MaintenanceData; jobCode is compared with job(), equipmentCode with
		// equipment() and problemDescription with description(), so the field-to-accessor pairing
		// must stay aligned.
		if(o instanceof EventMaintenanceRequestWrapper.MaintenanceData) {
			EventMaintenanceRequestWrapper.MaintenanceData that = (EventMaintenanceRequestWrapper.MaintenanceData)o;
			return this.jobCode.equals(that.job())
					&& this.equipmentCode.equals(that.equipment())
					&& this.problemDescription.equals(that.description())
					&& this.firstName.equals(that.userFirstName())
					&& this.lastName.equals(that.userLastName());
		}
		return false;
	}

	@Override
	public final int hashCode() {
		// Mixes the five strings in the order equals checks them, multiplying by 1000003 before
		// each XOR, with int overflow wrapping.
		int h = 1;
		h *= 1000003;
		h ^= jobCode.hashCode();
		h *= 1000003;
		h ^= equipmentCode.hashCode();
		h *= 1000003;
		h ^= problemDescription.hashCode();
		h *= 1000003;
		h ^= firstName.hashCode();
		h *= 1000003;
		h ^= lastName.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		// Labels use field names, for example problemDescription rather than description.
		return "MaintenanceData{"
				+ "jobCode=" + jobCode + ", "
				+ "equipmentCode=" + equipmentCode + ", "
				+ "problemDescription=" + problemDescription + ", "
				+ "firstName=" + firstName + ", "
				+ "lastName=" + lastName
				+ "}";
	}
}
