/*
 * Exposes the data loaded for one time card through abstract getters and adds two lookups over it:
 * quantities indexed by job and cost code, and resource rows matched by quantity id. Both helpers
 * rebuild their result from the getters on each call and keep no state.
 */
package app.timecard;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.material.db.CostCodeMaterialTemplateModel;
import app.material.db.MaterialEntryModel;
import app.model3.Employee;
import app.model3.JHARecordedActivity;
import app.model3.CyroLiaDaySignature;

public abstract class TimeCardSnapshot {
  public abstract boolean isLocked();

  public abstract List<Employee> getTimeCardQuantityRows();

  public abstract List<TimeCardEntryList> getResourceRows();

  public abstract List<MaterialEntryModel> getPayRates();

  public abstract List<CyroLiaDaySignature> getAttachments();

  public abstract List<JHARecordedActivity> getMarkers();

  public abstract TimeCard2 getSettings();

  public abstract List<CostSummary> getQuantities();

  public abstract List<CostDetail> getAttendanceRows();

  public abstract List<TimeCardResource> getResources();

  public abstract List<CostCodeMaterialTemplateModel> getAdjustmentItems();

  public abstract List<PayAdjustmentValue> getPayAdjustmentValues();

  public abstract List<TimeCardHeader> getTimeCardTotals();

  /**
   * Rebuilds the full index on each call and returns null when nothing matches. The key is job id
   * then cost code id, as in indexByIds.
   */
  public final CostSummary findByIds(long jobId, long costCodeId) {
    return indexByIds().get(new EntryKey(jobId, costCodeId));
  }

  /**
   * This method is not final, so a subclass's version replaces the map that findByIds searches.
   */
  public Map<TimeCardQuantityEntry.EntryIds, CostSummary> indexByIds() {
    HashMap<TimeCardQuantityEntry.EntryIds, CostSummary> map = new HashMap<>();

    for (CostSummary quantity : getQuantities()) {
      long jobId = quantity.getJobId();
      long costCodeId = quantity.getCostCodeId();
      EntryKey ids = new EntryKey(jobId, costCodeId);

      // If two quantities give equal keys, the later one replaces the earlier.
      map.put(ids, quantity);
    }

    return map;
  }

  /**
   * Matches each row's quantityId() against the argument and keeps getResourceRows order; no match
   * gives an empty list.
   */
  public final ArrayList<TimeCardEntryList> filterByResourceId(long parentId) {
    ArrayList<TimeCardEntryList> rows = new ArrayList<>();

    for (TimeCardEntryList row : getResourceRows()) {
      if (row.quantityId() == parentId) {
        rows.add(row);
      }
    }

    return rows;
  }
}
