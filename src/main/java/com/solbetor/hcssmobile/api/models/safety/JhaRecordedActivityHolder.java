/*
 * Immutable value for one recorded activity. It holds ids, a revision, dates, free-text notes,
 * lists of steps, tools, signatures, PPE and hazards, a numeric format, recipient emails and extra
 * assessments. The constructor rejects null for every reference field except activityId, and
 * equals and hashCode rely on that by calling methods on the other fields directly. The nested
 * Builder collects the same values in public fields. Its build method creates an
 * AutoValue_JhaRecordedActivityHolder only when all required values are present, and otherwise
 * throws an exception that names each missing property.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.annotations.SerializedName;
import messages.MessageJoiner;
import strings.StringAppender;

import java.util.List;

public abstract class JhaRecordedActivityHolder extends JhaRecordedActivity.Holder {

  /**
   * Arguments are checked in parameter order, so when several are null the exception names only
   * the first. activityId is the one reference that may be null, and format cannot be null because
   * it is a primitive.
   */
  public JhaRecordedActivityHolder(
      String activityId,
      String recorderId,
      String jobId,
      Long revision,
      String date,
      String name,
      String notes,
      String formName,
      String locationNote,
      String supervisorNote,
      List<JhaRecordedActivity.Step> steps,
      List<JhaRecordedActivity.ToolOrEquipment> toolsAndEquipment,
      List<JhaRecordedActivity.Signature> signatures,
      List<JhaRecordedActivity.Hazard> ppe,
      List<JhaRecordedActivity.Hazard> primaryHazards,
      long format,
      String sentDate,
      List<String> emails,
      List<JhaRecordedActivity.JhaAssessment> additionalAssessments
  ) {
    // activityId is stored unchecked; equals and hashCode handle its null case explicitly.
    this.activityId = activityId;
    if (recorderId == null) {
      throw new NullPointerException("Null recorderId");
    }
    this.recorderId = recorderId;
    if (jobId == null) {
      throw new NullPointerException("Null jobId");
    }
    this.jobId = jobId;
    // revision is a boxed Long, so unlike format it can be absent and needs this check.
    if (revision == null) {
      throw new NullPointerException("Null revision");
    }
    this.revision = revision;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (notes == null) {
      throw new NullPointerException("Null notes");
    }
    this.notes = notes;
    if (formName == null) {
      throw new NullPointerException("Null formName");
    }
    this.formName = formName;
    if (locationNote == null) {
      throw new NullPointerException("Null locationNote");
    }
    this.locationNote = locationNote;
    if (supervisorNote == null) {
      throw new NullPointerException("Null supervisorNote");
    }
    this.supervisorNote = supervisorNote;
    if (steps == null) {
      throw new NullPointerException("Null steps");
    }
    this.steps = steps;
    if (toolsAndEquipment == null) {
      throw new NullPointerException("Null toolsAndEquipment");
    }
    this.toolsAndEquipment = toolsAndEquipment;
    if (signatures == null) {
      throw new NullPointerException("Null signatures");
    }
    this.signatures = signatures;
    if (ppe == null) {
      throw new NullPointerException("Null ppe");
    }
    this.ppe = ppe;
    if (primaryHazards == null) {
      throw new NullPointerException("Null primaryHazards");
    }
    this.primaryHazards = primaryHazards;
    this.format = format;
    if (sentDate == null) {
      throw new NullPointerException("Null sentDate");
    }
    this.sentDate = sentDate;
    if (emails == null) {
      throw new NullPointerException("Null emails");
    }
    this.emails = emails;
    if (additionalAssessments == null) {
      throw new NullPointerException("Null additionalAssessments");
    }
    this.additionalAssessments = additionalAssessments;
  }

  /**
   * The only field that may be null; the constructor has checked every other reference field.
   */
  public final String activityId;
  public final String recorderId;
  public final String jobId;
  public final Long revision;
  public final String date;
  public final String name;
  public final String notes;
  public final String formName;
  public final String locationNote;
  public final String supervisorNote;
  public final List<JhaRecordedActivity.Step> steps;
  public final List<JhaRecordedActivity.ToolOrEquipment> toolsAndEquipment;
  public final List<JhaRecordedActivity.Signature> signatures;
  /**
   * Same Hazard element type as primaryHazards; the two lists differ only by name and serialized
   * key.
   */
  public final List<JhaRecordedActivity.Hazard> ppe;

  public final List<JhaRecordedActivity.Hazard> primaryHazards;
  /**
   * Primitive, so it defaults to zero rather than null, which is why the Builder tracks with
   * initBits whether it has been set.
   */
  public final long format;
  public final String sentDate;
  public final List<String> emails;
  public final List<JhaRecordedActivity.JhaAssessment> additionalAssessments;

  @SerializedName("ActivityId")
  @Override
  public final String getActivityId() {
    return activityId;
  }

  @SerializedName("RecorderId")
  @Override
  public final String getRecorderId() {
    return recorderId;
  }

  @SerializedName("JobId")
  @Override
  public final String getJobId() {
    return jobId;
  }

  @SerializedName("Revision")
  @Override
  public final Long getRevision() {
    return revision;
  }

  @SerializedName("Date")
  @Override
  public final String getDate() {
    return date;
  }

  @SerializedName("Name")
  @Override
  public final String getName() {
    return name;
  }

  @SerializedName("Notes")
  @Override
  public final String getNotes() {
    return notes;
  }

  /**
   * Serialized as FormNumber, not FormName, so code matching the JSON key has to use FormNumber
   * even though the property is formName.
   */
  @SerializedName("FormNumber")
  @Override
  public final String getFormName() {
    return formName;
  }

  @SerializedName("LocationNote")
  @Override
  public final String getLocationNote() {
    return locationNote;
  }

  @SerializedName("SupervisorNote")
  @Override
  public final String getSupervisorNote() {
    return supervisorNote;
  }

  @SerializedName("Steps")
  @Override
  public final List<JhaRecordedActivity.Step> getSteps() {
    return steps;
  }

  @SerializedName("ToolsAndEquipment")
  @Override
  public final List<JhaRecordedActivity.ToolOrEquipment> getToolsAndEquipment() {
    return toolsAndEquipment;
  }

  @SerializedName("Signatures")
  @Override
  public final List<JhaRecordedActivity.Signature> getSignatures() {
    return signatures;
  }

  @SerializedName("PPE")
  @Override
  public final List<JhaRecordedActivity.Hazard> getPpe() {
    return ppe;
  }

  @SerializedName("PrimaryHazards")
  @Override
  public final List<JhaRecordedActivity.Hazard> getPrimaryHazards() {
    return primaryHazards;
  }

  @SerializedName("Format")
  @Override
  public final long getFormat() {
    return format;
  }

  @SerializedName("SentDate")
  @Override
  public final String getSentDate() {
    return sentDate;
  }

  @SerializedName("Emails")
  @Override
  public final List<String> getEmails() {
    return emails;
  }

  @SerializedName("AdditionalAssessments")
  @Override
  public final List<JhaRecordedActivity.JhaAssessment> getAdditionalAssessments() {
    return additionalAssessments;
  }


  @Override
  public final String toString() {
    // Appends every field in declaration order, with lists shown in their own toString form, and
    // passes the last field, additionalAssessments, to StringAppender.append together with the
    // closing brace.
    return StringAppender.append(additionalAssessments, "}", new StringBuilder("JhaRecordedActivityHolder{activityId=").append(activityId)
        .append(", recorderId=").append(recorderId)
        .append(", jobId=").append(jobId)
        .append(", revision=").append(revision)
        .append(", date=").append(date)
        .append(", name=").append(name)
        .append(", notes=").append(notes)
        .append(", formName=").append(formName)
        .append(", locationNote=").append(locationNote)
        .append(", supervisorNote=").append(supervisorNote)
        .append(", steps=").append(steps)
        .append(", toolsAndEquipment=").append(toolsAndEquipment)
        .append(", signatures=").append(signatures)
        .append(", ppe=").append(ppe)
        .append(", primaryHazards=").append(primaryHazards)
        .append(", format=").append(format)
        .append(", sentDate=").append(sentDate)
        .append(", emails=").append(emails)
        .append(", additionalAssessments="));
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any JhaRecordedActivity.Holder implementation and reads its values through getters.
    if (o instanceof JhaRecordedActivity.Holder) {
      JhaRecordedActivity.Holder that = (JhaRecordedActivity.Holder) o;
      // activityId uses a null-tolerant comparison: two null ids are equal, and a null id never
      // equals a non-null one. The other fields call equals directly and rely on the constructor's
      // null checks, while format is compared with == as a primitive long.
      return ((this.activityId == null) ? (that.getActivityId() == null) :
          this.activityId.equals(that.getActivityId()))
          && this.recorderId.equals(that.getRecorderId())
          && this.jobId.equals(that.getJobId())
          && this.revision.equals(that.getRevision())
          && this.date.equals(that.getDate())
          && this.name.equals(that.getName())
          && this.notes.equals(that.getNotes())
          && this.formName.equals(that.getFormName())
          && this.locationNote.equals(that.getLocationNote())
          && this.supervisorNote.equals(that.getSupervisorNote())
          && this.steps.equals(that.getSteps())
          && this.toolsAndEquipment.equals(that.getToolsAndEquipment())
          && this.signatures.equals(that.getSignatures())
          && this.ppe.equals(that.getPpe())
          && this.primaryHazards.equals(that.getPrimaryHazards())
          && this.format == that.getFormat()
          && this.sentDate.equals(that.getSentDate())
          && this.emails.equals(that.getEmails())
          && this.additionalAssessments.equals(that.getAdditionalAssessments());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Starting from 1, each field is mixed in by multiplying by 1000003 and XORing its hash, in
    // the same order that equals checks them, so equal holders hash equally.
    int h$ = 1;
    h$ *= 1000003;
    // A null activityId contributes 0, matching the null case in equals.
    h$ ^= (activityId == null) ? 0 : activityId.hashCode();
    h$ *= 1000003;
    h$ ^= recorderId.hashCode();
    h$ *= 1000003;
    h$ ^= jobId.hashCode();
    h$ *= 1000003;
    h$ ^= revision.hashCode();
    h$ *= 1000003;
    h$ ^= date.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= notes.hashCode();
    h$ *= 1000003;
    h$ ^= formName.hashCode();
    h$ *= 1000003;
    h$ ^= locationNote.hashCode();
    h$ *= 1000003;
    h$ ^= supervisorNote.hashCode();
    h$ *= 1000003;
    h$ ^= steps.hashCode();
    h$ *= 1000003;
    h$ ^= toolsAndEquipment.hashCode();
    h$ *= 1000003;
    h$ ^= signatures.hashCode();
    h$ *= 1000003;
    h$ ^= ppe.hashCode();
    h$ *= 1000003;
    h$ ^= primaryHazards.hashCode();
    h$ *= 1000003;
    // Folds the 64-bit format into 32 bits by XORing its halves. For example, format 4294967296
    // gives (int)(1 ^ 4294967296) = 1, and any value below 2^32 hashes as its low 32 bits.
    h$ ^= (int) ((format >>> 32) ^ format);
    h$ *= 1000003;
    h$ ^= sentDate.hashCode();
    h$ *= 1000003;
    h$ ^= emails.hashCode();
    h$ *= 1000003;
    h$ ^= additionalAssessments.hashCode();
    return h$;
  }

  /**
   * Mutable collector whose public fields are assigned directly. build is its only method and does
   * all of the validation.
   */
  public static final class Builder extends JhaRecordedActivity.Builder {
    public String activityId;
    public String recorderId;
    public String jobId;
    public Long revision;
    public String date;
    public String name;
    public String notes;
    public String formName;
    public String locationNote;
    public String supervisorNote;
    public List<JhaRecordedActivity.Step> steps;
    public List<JhaRecordedActivity.ToolOrEquipment> toolsAndEquipment;
    public List<JhaRecordedActivity.Signature> signatures;
    public List<JhaRecordedActivity.Hazard> ppe;
    public List<JhaRecordedActivity.Hazard> primaryHazards;
    public long format;
    public String sentDate;
    public List<String> emails;
    public List<JhaRecordedActivity.JhaAssessment> additionalAssessments;
    // Bit 0 is set once format has been assigned.
    public byte initBits;

    /**
     * Returns a new holder only when initBits shows format was set and every required reference
     * field is non-null; activityId may stay null.
     */
    public final AutoValue_JhaRecordedActivityHolder build() {
      if (initBits == (byte) 1
          && (recorderId != null)
          && (jobId != null)
          && (revision != null)
          && (date != null)
          && (name != null)
          && (notes != null)
          && (formName != null)
          && (locationNote != null)
          && (supervisorNote != null)
          && (steps != null)
          && (toolsAndEquipment != null)
          && (signatures != null)
          && (ppe != null)
          && (primaryHazards != null)
          && (sentDate != null)
          && (emails != null)
          && (additionalAssessments != null)) {
        // Arguments are passed in the order the fields are declared, so reordering them would
        // silently swap same-typed neighbours such as date and name.
        return new AutoValue_JhaRecordedActivityHolder(
            this.activityId,
            this.recorderId,
            this.jobId,
            this.revision,
            this.date,
            this.name,
            this.notes,
            this.formName,
            this.locationNote,
            this.supervisorNote,
            this.steps,
            this.toolsAndEquipment,
            this.signatures,
            this.ppe,
            this.primaryHazards,
            this.format,
            this.sentDate,
            this.emails,
            this.additionalAssessments);
      }
      // On failure every missing property is collected, not just the first, in declaration order
      // with format placed after primaryHazards. Example: with only jobId unset and initBits 0,
      // missing becomes " jobId format".
      StringBuilder missing = new StringBuilder();
      if (recorderId == null) {
        missing.append(" recorderId");
      }
      if (jobId == null) {
        missing.append(" jobId");
      }
      if (revision == null) {
        missing.append(" revision");
      }
      if (date == null) {
        missing.append(" date");
      }
      if (name == null) {
        missing.append(" name");
      }
      if (notes == null) {
        missing.append(" notes");
      }
      if (formName == null) {
        missing.append(" formName");
      }
      if (locationNote == null) {
        missing.append(" locationNote");
      }
      if (supervisorNote == null) {
        missing.append(" supervisorNote");
      }
      if (steps == null) {
        missing.append(" steps");
      }
      if (toolsAndEquipment == null) {
        missing.append(" toolsAndEquipment");
      }
      if (signatures == null) {
        missing.append(" signatures");
      }
      if (ppe == null) {
        missing.append(" ppe");
      }
      if (primaryHazards == null) {
        missing.append(" primaryHazards");
      }
      // format cannot be null, so its absence is read from bit 0 of initBits instead.
      if ((initBits & 1) == 0) {
        missing.append(" format");
      }
      if (sentDate == null) {
        missing.append(" sentDate");
      }
      if (emails == null) {
        missing.append(" emails");
      }
      if (additionalAssessments == null) {
        missing.append(" additionalAssessments");
      }
      // The prefix and the collected names go to MessageJoiner.join, which forms the message of
      // the IllegalStateException.
      throw new IllegalStateException(MessageJoiner.join("Missing required properties:", missing));
    }
  }

}
