/*
 * Immutable value holder for a required list of Attachment2 entries, exposed through a getter
 * annotated with the M_EmployeeSkillAttachment name. The constructor rejects null, so equals,
 * hashCode and toString can use the list without checks.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;
import java.util.List;

public abstract class AttachmentsListValue extends AttachmentsList {
	public AttachmentsListValue(List<AttachmentsList.Attachment2> attachmentsList) {
		if (attachmentsList == null) {
			throw new NullPointerException("Null attachmentsList");
		}
		this.attachmentsList = attachmentsList;
	}
	
	@Override
	@SerializedName("M_EmployeeSkillAttachment")
	public final List<AttachmentsList.Attachment2> getEmployeeSkillAttachments() {
		return attachmentsList;
	}
	
	@Override
	public final boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		// Equality accepts any AttachmentsList, not only this subclass, and compares list contents
		// element by element through List.equals.
		if (o instanceof AttachmentsList) {
			AttachmentsList that = (AttachmentsList) o;
			return (this.attachmentsList.equals(that.getEmployeeSkillAttachments()));
		}
		return false;
	}
	
	@Override
	public final int hashCode() {
		// The hash is 1 times 1000003 XOR the list hash, so holders with equal lists hash alike,
		// as equals requires.
		int h$ = 1;
		h$ *= 1000003;
		h$ ^= this.attachmentsList.hashCode();
		return h$;
	}
	
	@Override
	public final String toString() {
		return "AttachmentsList{"
				+ "attachmentsList=" + attachmentsList
				+ "}";
	}
	
	public final List<AttachmentsList.Attachment2> attachmentsList;
}
