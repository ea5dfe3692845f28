/*
 * Wraps the CyroLiaInfo built from a validated time card and its related lists, and caches two
 * results the superclass computes: whether any item is flagged, and the map of summaries keyed by
 * entry ids. Each is computed on its first call under the object's lock, then returned unchanged;
 * the transient cache fields are never cleared.
 */
package app.timecard;

import app.timecard.data.ValidatedResult;
import app.timecard.data.ValidationOutcome;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CyroLiaSummary extends CyroLiaInfo {

    /**
     * Holds the superclass map itself after a cast, so super.indexByIds() must return a HashMap or
     * the cast throws ClassCastException.
     */
    public transient volatile HashMap cachedEntryMap;
    public transient volatile boolean completeComputed;
    /**
     * Meaningful only once completeComputed is true, since that volatile flag is written after it.
     */
    public transient volatile boolean cachedCompleteFlaggedItem;

    public CyroLiaSummary(
            ValidatedResult timeCard,
            ArrayList timeCardQuantities,
            ArrayList timeCardResources,
            ArrayList timeCardEntries,
            ArrayList quantityTemplates,
            ArrayList materialEntries,
            ArrayList signatures,
            List timeCardNoteIndices,
            ArrayList employees,
            List materialResources,
            List payAdjustmentsList) {
        // All eleven arguments go straight to CyroLiaInfo; nothing is cached at construction.
        super(timeCard, timeCardQuantities, timeCardResources, timeCardEntries, quantityTemplates,
              materialEntries, signatures, timeCardNoteIndices, employees, materialResources,
              payAdjustmentsList);
    }

    // Computed once by the superclass, then cached (double-checked locking).
    @Override public boolean hasFlaggedItem() {
        if (!completeComputed) {
            synchronized (this) {
                if (!completeComputed) {
                    cachedCompleteFlaggedItem = super.hasFlaggedItem();
                    completeComputed = true;
                }
            }
        }
        return cachedCompleteFlaggedItem;
    }

    @Override public Map<TimeCardQuantityEntry.EntryIds, ValidationOutcome<CostSummary>> indexByIds() {
        if (cachedEntryMap == null) {
            synchronized (this) {
                if (cachedEntryMap == null) {
                    cachedEntryMap = (HashMap) super.indexByIds();
                    // A null from super leaves the cache null before throwing, so the next call
                    // retries.
                    if (cachedEntryMap == null) {
                        throw new NullPointerException("entryMap() cannot return null");
                    }
                }
            }
        }
        return cachedEntryMap;
    }
}
