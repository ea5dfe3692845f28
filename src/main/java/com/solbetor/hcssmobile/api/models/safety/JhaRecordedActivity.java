/*
 * Immutable AutoValue value types that describe a recorded job hazard analysis for Gson. Holder is
 * the root: the activity's ids, revision, dates, notes and form name, with lists of steps, tools
 * and equipment, signatures, category-and-items entries for PPE and primary hazards, emails and
 * additional assessments. Steps nest their own details, and assessments nest their answered items.
 * Each type offers a static createTypeAdapter(Gson) that returns the generated Gson adapter for
 * it.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * A recorded job hazard analysis as the safety service takes it: the activity itself (Holder)
 * with its steps and their details, tools and equipment, signatures, hazard and PPE categories
 * and additional assessments. Each value type's Gson adapter is the GsonTypeAdapter of its
 * AutoValue_JhaRecordedActivityHolder class.
 */
public abstract class JhaRecordedActivity {

  @AutoValue
  public abstract static class Holder {
    public abstract String getActivityId();

    public abstract String getRecorderId();

    public abstract String getJobId();

    public abstract Long getRevision();

    public abstract String getDate();

    public abstract String getName();

    public abstract String getNotes();

    public abstract String getFormName();

    public abstract String getLocationNote();

    public abstract String getSupervisorNote();

    public abstract List<Step> getSteps();

    public abstract List<ToolOrEquipment> getToolsAndEquipment();

    public abstract List<Signature> getSignatures();

    /**
     * Same element type as getPrimaryHazards, so the two lists differ only in which property holds
     * them.
     */
    public abstract List<Hazard> getPpe();

    public abstract List<Hazard> getPrimaryHazards();

    public abstract long getFormat();

    public abstract String getSentDate();

    public abstract List<String> getEmails();

    public abstract List<JhaAssessment> getAdditionalAssessments();

    /**
     * The given gson goes to the generated adapter, which looks up the adapters for the nested
     * list types through it.
     */
    public static TypeAdapter<JhaRecordedActivityHolder> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder.GsonTypeAdapter(gson);
    }
  }

  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Holder build();
  }

  @AutoValue
  public abstract static class Step {
    public abstract String getName();

    public abstract long getOrder();

    /**
     * Each detail carries its own order, separate from the step's order among the activity's
     * steps.
     */
    public abstract List<StepDetail> getStepDetail();

    public static TypeAdapter<Step> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder_JhaStep.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class StepDetail {
    public abstract String getHazardText();

    public abstract String getControlText();

    /**
     * Kept as a bare number; nothing here maps it to a level or label.
     */
    public abstract long getRiskAssessmentCode();

    public abstract long getOrder();

    public static TypeAdapter<StepDetail> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder_JhaStepDetail.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class ToolOrEquipment {
    public abstract String getEquipmentText();

    public abstract String getInspectionText();

    public abstract String getTrainingText();

    public abstract long getOrder();

    public static TypeAdapter<ToolOrEquipment> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder_JhaToolsAndEquipment.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class Signature {
    /**
     * A link to the stored signature blob, with the signer's name beside it.
     */
    public abstract String getBlobLink();

    public abstract String getName();

    public static TypeAdapter<Signature> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder_JhaSignature.GsonTypeAdapter(gson);
    }
  }

  /**
   * A hazard or PPE category with the items picked in it.
   */
  @AutoValue
  public abstract static class Hazard {
    public abstract String getCategory();

    public abstract List<String> getItems();

    public static TypeAdapter<Hazard> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder_JhaCategoryAndItems.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class JhaAssessment {
    public abstract String getCategory();

    public abstract List<JhaAssessmentItem> getItems();

    public static TypeAdapter<JhaAssessment> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder_JhaAssessment.GsonTypeAdapter(gson);
    }
  }

  @AutoValue
  public abstract static class JhaAssessmentItem {
    public abstract String getName();

    public abstract String getAnswer();

    /**
     * Ties an answer back to the section item it answers by id; name and answer are plain strings.
     */
    public abstract String getActivitySectionItemId();

    public static TypeAdapter<JhaAssessmentItem> createTypeAdapter(Gson gson) {
      return new AutoValue_JhaRecordedActivityHolder_JhaAssessmentItem.GsonTypeAdapter(gson);
    }
  }
}
