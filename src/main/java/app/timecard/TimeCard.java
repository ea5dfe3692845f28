package app.timecard;

import app.material.db.CostCodeMaterialTemplateModel;
import app.material.db.MaterialEntryModel;
import app.model3.Employee;
import app.model3.CyroLiaDaySignature;
import app.timecard.data.Flag;
import app.timecard.data.ValidationOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Holds the parts of one time card, most of them wrapped in ValidationOutcome, so the lookups
 * below read through getEntity().
 */
public abstract class TimeCard {

    public abstract ValidationOutcome<TimeCard2> getHeader();

    public abstract List<ValidationOutcome<TimeCardResource>> getResourceEntries();

    public abstract List<TimeCardEntryList> getAllocations();

    public abstract List<ValidationOutcome<CostDetail>> getDetails();

    public abstract List<ValidationOutcome<CyroLiaDaySignature>> getAttachments();

    public abstract List<ValidationOutcome<MaterialEntryModel>> getPhrases();

    public abstract List<ValidationOutcome<CostCodeMaterialTemplateModel>> getCodes();

    public abstract List<ValidationOutcome<CostSummary>> getSummaries();

    public abstract List<Employee> getItems();

    public abstract List<PayAdjustmentValue> getNotes();

    public abstract List<Flag> getFlags();

    /**
     * Checks if this time card contains any changes compared to its original revision.
     * <p>
     * A time card considered changed if:
     *  <ul>
     *      <li>The associated {@link TimeCard2} entity's revision is not 0</li>
     *      <li>OR there are resource entries AND cost details, indicating that data has been added or modified</li>
     *  </ul>
     *
     * @return true if the time card has been modified, false otherwise
     */
    @SuppressWarnings("unused")
    public final boolean hasChanges() {
        return getHeader().getEntity().revision() != 0
                || (!getResourceEntries().isEmpty() && !getDetails().isEmpty());
    }

    /**
     * The whole index is rebuilt on every call, and null is returned when no summary matches. The
     * lookup depends on EntryKey equality, since both sides are built with new EntryKey(jobId,
     * costCodeId).
     */
    public final ValidationOutcome<CostSummary> findByIds(long jobId, long costCodeId) {

        Map<TimeCardQuantityEntry.EntryIds, ValidationOutcome<CostSummary>> map = this.indexByIds();

        return map.get(new EntryKey(jobId, costCodeId));
    }

    public Map<TimeCardQuantityEntry.EntryIds, ValidationOutcome<CostSummary>> indexByIds() {

        Map<TimeCardQuantityEntry.EntryIds, ValidationOutcome<CostSummary>> map = new HashMap<>();

        for (ValidationOutcome<CostSummary> summary : this.getSummaries()) {

            long jobId = summary.getEntity().getJobId();
            long costCodeId = summary.getEntity().getCostCodeId();

            // If two summaries share a job and cost code, the later one in getSummaries wins.
            map.put(new EntryKey(jobId, costCodeId), summary);
        }

        return map;
    }

    /**
     * Keeps the getSummaries order and returns an empty list, never null, when nothing matches.
     */
    public final ArrayList<CostSummary> getByJobId(long id) {
        ArrayList<CostSummary> summaries = new ArrayList<>();
        for (ValidationOutcome<CostSummary> summary : getSummaries()) {
            if (summary.getEntity().getJobId() == id)
                summaries.add(summary.getEntity());
        }

        return summaries;
    }

    public final ArrayList<CostSummary> getByCostCodeId(long id) {
        ArrayList<CostSummary> summaries = new ArrayList<>();
        for (ValidationOutcome<CostSummary> summary : getSummaries()) {
            if (summary.getEntity().getCostCodeId() == id)
                summaries.add(summary.getEntity());
        }

        return summaries;
    }

    /**
     * Matches on getCostCodeId and returns the first detail found, or null.
     */
    public final CostDetail findDetailById(long id) {
        for (ValidationOutcome<CostDetail> detail : getDetails()) {
            if (detail.getEntity().getCostCodeId() == id)
                return detail.getEntity();
        }

        return null;
    }

    /**
     * The material entries recorded against the cost code of the detail with this id, matched on
     * the cost code text as the quantity list shows them. Empty when no detail has that id.
     */
    public final ArrayList<ValidationOutcome<MaterialEntryModel>> getEntriesForDetail(long id) {
        ArrayList<ValidationOutcome<MaterialEntryModel>> entries = new ArrayList<>();
        CostDetail detail = findDetailById(id);
        if (detail == null)
            return entries;
        for (ValidationOutcome<MaterialEntryModel> entry : getPhrases()) {
            if (detail.getCostCodeCode().equals(entry.getEntity().getCostCodeCode()))
                entries.add(entry);
        }

        return entries;
    }

    /**
     * The cost-code material templates of the detail with this id, matched like
     * getEntriesForDetail. Empty when no detail has that id.
     */
    public final ArrayList<ValidationOutcome<CostCodeMaterialTemplateModel>> getTemplatesForDetail(long id) {
        ArrayList<ValidationOutcome<CostCodeMaterialTemplateModel>> templates = new ArrayList<>();
        CostDetail detail = findDetailById(id);
        if (detail == null)
            return templates;
        for (ValidationOutcome<CostCodeMaterialTemplateModel> template : getCodes()) {
            if (detail.getCostCodeCode().equals(template.getEntity().getCostCodeCode()))
                templates.add(template);
        }

        return templates;
    }

    /**
     * Matches on getId and returns the first entry found, or null.
     */
    public final TimeCardResource findEntryById(long id) {
        for (ValidationOutcome<TimeCardResource> detail : getResourceEntries()) {
            if (detail.getEntity().getId() == id)
                return detail.getEntity();
        }

        return null;
    }

    /**
     * Collects the codes of the jobs the card's cost codes belong to (the hours report sends them as
     * its jobs). Duplicates collapse.
     */
    public final HashSet<String> getJobGuids() {
        HashSet<String> guids = new HashSet<>();
        for (ValidationOutcome<CostDetail> detailOutcome : this.getDetails()) {
            guids.add(detailOutcome.getEntity().getJobCode());
        }
        return guids;
    }

    /**
     * Collects the getJobId values of all details: the jobs the card's cost codes belong to.
     */
    public final HashSet<Long> getJobIds() {
        HashSet<Long> ids = new HashSet<>();
        for (ValidationOutcome<CostDetail> detailOutcome : this.getDetails()) {
            ids.add(detailOutcome.getEntity().getJobId());
        }
        return ids;
    }

    /**
     * Collects the getRowId values of all details.
     */
    public final HashSet<Long> getCostCodeGuids() {
        HashSet<Long> ids = new HashSet<>();
        for (ValidationOutcome<CostDetail> detailOutcome : this.getDetails()) {
            ids.add(detailOutcome.getEntity().getRowId());
        }
        return ids;
    }

    public final ArrayList<TimeCardEntryList> getItemsByParentId(long entryId) {
        ArrayList<TimeCardEntryList> result = new ArrayList<>();
        for (TimeCardEntryList item : getAllocations()) {
            if (item.quantityId() != entryId)
                continue;

            result.add(item);
        }

        return result;
    }

    /**
     * Keeps only the items whose getPayAdjustmentId equals the given id.
     */
    public final ArrayList<PayAdjustmentValue> getNotesByTimeCard(long timeCardId) {
        ArrayList<PayAdjustmentValue> result = new ArrayList<>();
        for (PayAdjustmentValue item : getNotes()) {
            if (item.getPayAdjustmentId() != timeCardId)
                continue;

            result.add(item);
        }

        return result;
    }

    /**
     * A card can be sent once it holds at least one resource and one cost code.
     */
    public final boolean isValid() {
        return !getResourceEntries().isEmpty() && !getDetails().isEmpty();
    }

    public boolean hasFlaggedItem() {
        for (Flag flag : getFlags()) {
            if (flag.getWarning().isHardStop())
                return true;
        }

        return false;
    }

    /**
     * Counts distinct getJobId values: true when the card's cost codes belong to two jobs or more.
     */
    public final boolean hasMultipleCostCodes() {
        HashSet<Long> ids = new HashSet<>();
        for (ValidationOutcome<CostDetail> detailOutcome : this.getDetails()) {
            ids.add(detailOutcome.getEntity().getJobId());
        }
        return ids.size() > 1;
    }

    /**
     * A card with a non-zero revision is never empty. Otherwise a card with no details and no
     * resources is empty. With ignoreMeterOn, a card whose only content is one top-level resource
     * (parent id 0) with the meter on also counts as empty.
     */
    public final boolean isEmptyTimeCard(boolean ignoreMeterOn) {
        if (this.getHeader().getEntity().revision() != 0)
            return false;

        if (this.getDetails().isEmpty() && this.getResourceEntries().isEmpty())
            return true;

        return ignoreMeterOn && this.getDetails().isEmpty() && this.getResourceEntries().size() == 1
                && this.getResourceEntries().get(0).getEntity().hasEmployee()
                && this.getResourceEntries().get(0).getEntity().getParentResourceId() == 0;
    }
}
