/*
 * Describes one time card quantity row through abstract getters for its job, cost code, cost
 * totals, pay item, tag and note fields. Projection.COLUMNS is the select list for the joined
 * query. It renames clashing columns to tcq_ aliases. fromCursor reads the current cursor row by
 * those names into a CyroLiaQuantity. The select list and fromCursor must change together: a
 * required name missing from the query makes its read throw, while a missing optional name
 * silently becomes null.
 */
package app.timecard;

import android.database.Cursor;

public abstract class CostDetail {

    public abstract String getJobCode();

    public abstract String getJobDescription();

    public abstract String getCostCodeCode();

    public abstract String getJobGuid();

    public abstract double getBudget();

    public abstract double getToDate();

    public abstract double getTotalLaborCost();

    public abstract double getTotalEquipmentCost();

    public abstract double getTotalMaterialCost();

    public abstract double getTotalSuppliesCost();

    public abstract double getTotalMiscCost1();

    public abstract double getTotalMiscCost2();

    public abstract double getTotalMiscCost3();

    public abstract String getCostCodeDescription();

    public abstract String getEstimateResourceNote();

    public abstract String getAdvNote();

    public abstract String getPayItemDescription();

    public abstract String getWorkType();

    public abstract String getFilter1();

    public abstract String getFilter2();

    public abstract String getFilter3();

    public abstract String getUnits();

    public abstract String getCostCodeGuid();

    public abstract long getJobId();

    public abstract long getTimeCardId();

    public abstract long getCostCodeId();

    public abstract String getTagGuid();

    public abstract String getParentGuid();

    public abstract long getRowId();

    public abstract String getTagCode();

    /**
     * Retrieves the position.
     *
     * @return the position as an int
     */
    public abstract int getPosition();

    /**
     * Retrieves the quantity.
     *
     * @return the quantity as a Double, or null if not set
     */
    public abstract Double getQuantity();

    /**
     * Retrieves the private note.
     *
     * @return the private note as a String
     */
    public abstract String getPrivateNote();

    /**
     * Retrieves the inspector note.
     *
     * @return the inspector note as a String
     */
    public abstract String getInspectorNote();

    /**
     * Retrieves whether this entry is marked as rework.
     *
     * @return the rework flag
     */
    public abstract boolean isRework();

    /**
     * fromCursor sets the matching constructor flag from is_tm. It is true only when the stored
     * integer is exactly 1.
     */
    public abstract boolean isTm();

    /**
     * Retrieves the number of tags associated with this item.
     *
     * @return the tag count as an integer
     */
    public abstract int getTagCount();

    /**
     * In fromCursor the tag description read from tcq_cost_code_tag_description becomes null when
     * that column is absent or NULL.
     */
    public abstract String getTagDescription();

    /**
     * Defines the column names of a database query projection
     * in a CyroLiaQuantity-related context.
     */
    public interface Projection {
        /**
         * fromCursor looks up every column by name, so the order here does not matter to it. What
         * matters is that each alias (tcq_id, tcq_job_code and so on) and each bare name matches a
         * string read there. The tcq_ aliases keep the same-named Code, Description and Guid
         * columns of CostCode, Job, PayItem and NoteIndex_Phrases apart in one result.
         */
        String[] COLUMNS = {
                "ixnotia_quantity._id AS tcq_id",
                "CostCode.JobID AS tcq_job_id",
                "CostCode.Guid AS tcq_cost_code_guid",
                "Budget",
                "ToDate",
                "TotalLaborCost",
                "TotalEquipmentCost",
                "TotalMaterialCost",
                "TotalSuppliesCost",
                "TotalMiscCost1",
                "TotalMiscCost2",
                "TotalMiscCost3",
                "WorkType",
                "Filter1",
                "Filter2",
                "Filter3",
                "Units",
                "CostCode.Code AS tcq_cost_code_code",
                "CostCode.Description AS tcq_cost_code_description",
                "EstimateResourceNote",
                "AdvNote",
                "PayItem.Description AS tcq_cost_code_pay_item_description",
                "Job.Code AS tcq_job_code",
                "Job.Description AS tcq_job_description",
                "Job.Guid AS tcq_job_guid",
                "time_card_id",
                "cost_code_id",
                "ParentGUID",
                "NoteIndex_Phrases.Code AS tcq_cost_code_tag_code",
                "NoteIndex_Phrases.Description AS tcq_cost_code_tag_description",
                "tag_guid",
                "position",
                "quantity",
                "private_note",
                "inspector_note",
                "is_rework",
                "is_tm",
                "tag_count"
        };

    }

    /**
     * Reads only the row the cursor points at now. The caller must first move the cursor onto a
     * row, and must close it, since nothing here advances or closes it. Columns fetched with
     * getColumnIndexOrThrow are required and throw IllegalArgumentException when absent. The rest
     * fall back to null.
     */
    public static CyroLiaQuantity fromCursor(Cursor cursor) {

        // tcq_id is the quantity table's _id, renamed so it cannot clash with the ids of the
        // joined tables.
        long rowId = cursor.getLong(cursor.getColumnIndexOrThrow("tcq_id"));

        // The job id comes from CostCode.JobID and the guid from Job.Guid, through their aliases,
        // not from columns of the quantity table.
        long jobId = cursor.getLong(cursor.getColumnIndexOrThrow("tcq_job_id"));
        String jobGuid = cursor.getString(cursor.getColumnIndexOrThrow("tcq_job_guid"));
        String costCodeGuid = cursor.getString(cursor.getColumnIndexOrThrow("tcq_cost_code_guid"));
        String jobCode = cursor.getString(cursor.getColumnIndexOrThrow("tcq_job_code"));
        // Pattern for optional text: getColumnIndex returns -1 for an absent column, and the
        // isNull check maps a SQL NULL to Java null. Either case yields null instead of an
        // exception.
        int jobDescriptionIndex = cursor.getColumnIndex("tcq_job_description");
        String jobDescription = jobDescriptionIndex != -1 && !cursor.isNull(jobDescriptionIndex)
                ? cursor.getString(jobDescriptionIndex)
                : null;

        // The nine cost figures are read as primitives with no isNull check, so unlike quantity
        // they can never come back as null.
        double budget = cursor.getDouble(cursor.getColumnIndexOrThrow("Budget"));
        double toDate = cursor.getDouble(cursor.getColumnIndexOrThrow("ToDate"));
        double totalLaborCost = cursor.getDouble(cursor.getColumnIndexOrThrow("TotalLaborCost"));
        double totalEquipmentCost = cursor.getDouble(cursor.getColumnIndexOrThrow("TotalEquipmentCost"));
        double totalMaterialCost = cursor.getDouble(cursor.getColumnIndexOrThrow("TotalMaterialCost"));
        double totalSuppliesCost = cursor.getDouble(cursor.getColumnIndexOrThrow("TotalSuppliesCost"));
        double totalMiscCost1 = cursor.getDouble(cursor.getColumnIndexOrThrow("TotalMiscCost1"));
        double totalMiscCost2 = cursor.getDouble(cursor.getColumnIndexOrThrow("TotalMiscCost2"));
        double totalMiscCost3 = cursor.getDouble(cursor.getColumnIndexOrThrow("TotalMiscCost3"));
        // These bare names must each resolve to a single column among the joined tables, or SQL
        // rejects them as ambiguous.
        String workType = cursor.getString(cursor.getColumnIndexOrThrow("WorkType"));
        String filter1 = cursor.getString(cursor.getColumnIndexOrThrow("Filter1"));
        String filter2 = cursor.getString(cursor.getColumnIndexOrThrow("Filter2"));
        String filter3 = cursor.getString(cursor.getColumnIndexOrThrow("Filter3"));
        String units = cursor.getString(cursor.getColumnIndexOrThrow("Units"));

        String costCodeCode = cursor.getString(cursor.getColumnIndexOrThrow("tcq_cost_code_code"));
        String costCodeDescription = cursor.getString(cursor.getColumnIndexOrThrow("tcq_cost_code_description"));
        // EstimateResourceNote is optional: a query built without it still yields a summary, with
        // a null note.
        int estimateResourceNoteIndex = cursor.getColumnIndex("EstimateResourceNote");
        String estimateResourceNote = estimateResourceNoteIndex != -1 && !cursor.isNull(estimateResourceNoteIndex)
                ? cursor.getString(estimateResourceNoteIndex)
                : null;

        int advNoteIndex = cursor.getColumnIndex("AdvNote");
        String advNote = advNoteIndex != -1 && !cursor.isNull(advNoteIndex)
                ? cursor.getString(advNoteIndex)
                : null;
        // The pay item description is read under its alias, and a NULL value from the PayItem join
        // arrives as null.
        int payItemDescriptionIndex = cursor.getColumnIndex("tcq_cost_code_pay_item_description");
        String costCodePayItemDescription = payItemDescriptionIndex != -1 && !cursor.isNull(payItemDescriptionIndex)
                ? cursor.getString(payItemDescriptionIndex)
                : null;

        // Both ids are required, so a projection without them makes this call throw.
        long timeCardId = cursor.getLong(cursor.getColumnIndexOrThrow("time_card_id"));
        long costCodeId = cursor.getLong(cursor.getColumnIndexOrThrow("cost_code_id"));
        int tagGuidIndex = cursor.getColumnIndex("tag_guid");
        String tagGuid = tagGuidIndex != -1 && !cursor.isNull(tagGuidIndex)
                ? cursor.getString(tagGuidIndex)
                : null;
        int parentGuidIndex = cursor.getColumnIndex("ParentGUID");
        String parentGuid = parentGuidIndex != -1 && !cursor.isNull(parentGuidIndex)
                ? cursor.getString(parentGuidIndex)
                : null;
        int tcqTagCodeIndex = cursor.getColumnIndex("tcq_cost_code_tag_code");
        String tcqTagCode = tcqTagCodeIndex != -1 && !cursor.isNull(tcqTagCodeIndex)
                ? cursor.getString(tcqTagCodeIndex)
                : null;
        int tcqTagDescriptionIndex = cursor.getColumnIndex("tcq_cost_code_tag_description");
        String tcqTagDescription = tcqTagDescriptionIndex != -1 && !cursor.isNull(tcqTagDescriptionIndex)
                ? cursor.getString(tcqTagDescriptionIndex)
                : null;

        int position = cursor.getInt(cursor.getColumnIndexOrThrow("position"));
        // quantity is boxed so an unset value stays distinct from zero. A NULL cell gives null,
        // while a stored 2.5 gives Double 2.5. The isNull check is what keeps the two cases apart.
        int quantityIndex = cursor.getColumnIndex("quantity");
        Double quantity = quantityIndex != -1 && !cursor.isNull(quantityIndex)
                ? Double.valueOf(cursor.getDouble(quantityIndex))
                : null;

        int privateNoteIndex = cursor.getColumnIndex("private_note");
        String privateNote = privateNoteIndex != -1 && !cursor.isNull(privateNoteIndex)
                ? cursor.getString(privateNoteIndex)
                : null;
        int inspectorNoteIndex = cursor.getColumnIndex("inspector_note");
        String inspectorNote = inspectorNoteIndex != -1 && !cursor.isNull(inspectorNoteIndex)
                ? cursor.getString(inspectorNoteIndex)
                : null;
        // Stored flags are integers compared with 1. A stored 1 gives true, 0 gives false, and any
        // other number such as 2 also gives false.
        boolean isRework = cursor.getInt(cursor.getColumnIndexOrThrow("is_rework")) == 1;
        boolean isTManMaterials = cursor.getInt(cursor.getColumnIndexOrThrow("is_tm")) == 1;
        int tagCount = cursor.getInt(cursor.getColumnIndexOrThrow("tag_count"));
        // The arguments are positional, so this order must match the CyroLiaQuantity
        // constructor. Neighbouring values of the same type, such as the nine doubles or the many
        // Strings, would be swapped without any error.
        return new CyroLiaQuantity
                (rowId, jobId, jobGuid,
                        costCodeGuid, jobCode,
                        jobDescription,
                        budget, toDate,
                        totalLaborCost, totalEquipmentCost,
                        totalMaterialCost, totalSuppliesCost,
                        totalMiscCost1, totalMiscCost2, totalMiscCost3,
                        workType, filter1, filter2, filter3, units,
                        costCodeCode, costCodeDescription, estimateResourceNote,
                        advNote, costCodePayItemDescription,
                        timeCardId, costCodeId,
                        tagGuid, parentGuid,
                        tcqTagCode, tcqTagDescription,
                        position, quantity,
                        privateNote,
                        inspectorNote,
                        isRework, isTManMaterials, tagCount
                );
    }
}
