/*
 * Groups the rows of one cost summary under three ids and caches the totals that CostSummary
 * computes from them. The ids and row list are fixed at construction, and equals, hashCode and
 * toString use only those four values. The transient volatile cache fields are left out of all
 * three and out of Java serialization. Each total is computed by the superclass on its first call
 * and then returned from the cache, with no way to clear it.
 */
package app.timecard;

import java.util.List;

public final class CyroLiaEntry extends CostSummary {

    public final long transientId;
    public final long quantityId;
    public final long resourceId;
    /**
     * Holds the list passed in; the constructor parameter is List<TimeCardQuantityEntry>, but the
     * field and getRows() are raw. Changing this list after a total was read leaves that total at
     * its first cached value.
     */
    public final List subEntries;
    /**
     * Each cached double has its own volatile flag written after it, so a thread that reads the
     * flag as true also sees the value.
     */
    public transient volatile double cachedTotalHours;
    public transient volatile boolean totalHoursCached;
    public transient volatile double cachedTotalBillableHours;
    public transient volatile boolean billableHoursCached;
    /**
     * Null means not yet computed; any non-null list is the cached result.
     */
    public transient volatile List<Double> cachedTotalNonExcludedHoursByParts;

    public CyroLiaEntry(
            long transientId,
            long quantityId,
            long resourceId,
            List<TimeCardQuantityEntry> subEntries) {
        this.transientId = transientId;
        this.quantityId = quantityId;
        this.resourceId = resourceId;
        if (subEntries == null) {
            throw new NullPointerException("Null subEntries");
        }
        this.subEntries = subEntries;
    }

    /**
     * equals matches another CostSummary through getCount(), getJobId() and getCostCodeId(), which
     * here return transientId, quantityId and resourceId.
     */
    @Override public long getCount() {
        return transientId;
    }

    @Override public long getJobId() {
        return quantityId;
    }

    @Override public long getCostCodeId() {
        return resourceId;
    }

    @Override public List getRows() {
        return subEntries;
    }

    @Override public String toString() {
        return "CyroLiaEntry{"
                + "transientId=" + transientId
                + ", quantityId=" + quantityId
                + ", resourceId=" + resourceId
                + ", subEntries=" + subEntries + "}";
    }

    /**
     * Accepts any CostSummary. Rows are compared with List.equals, element by element and in
     * order, so the same rows in another order compare unequal.
     */
    @Override public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CostSummary) {
            CostSummary that = (CostSummary) obj;
            return (this.getCount() == that.getCount())
                    && (this.getJobId() == that.getJobId())
                    && (this.getCostCodeId() == that.getCostCodeId())
                    && (this.getRows().equals(that.getRows()));
        }
        return false;
    }

    /**
     * Same multiply-by-1000003-then-XOR chain as the other value classes, over the four values
     * equals compares.
     */
    @Override public int hashCode() {
        int contributeLongLong = 1;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.transientId >>> 32) ^ this.transientId;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.quantityId >>> 32) ^ this.quantityId;
        contributeLongLong *= 1000003;
        contributeLongLong ^= (this.resourceId >>> 32) ^ this.resourceId;
        contributeLongLong *= 1000003;
        contributeLongLong ^= this.subEntries.hashCode();
        return contributeLongLong;
    }

    // Computed once by the superclass, then cached (double-checked locking).
    @Override public double getGrandTotal() {
        if (!totalHoursCached) {
            synchronized (this) {
                // The second check inside the lock stops two threads that both saw false from each
                // calling super.getGrandTotal().
                if (!totalHoursCached) {
                    cachedTotalHours = super.getGrandTotal();
                    // The flag must be set after the value; set first, another thread could return
                    // the default 0.0.
                    totalHoursCached = true;
                }
            }
        }
        return cachedTotalHours;
    }

    /**
     * Same double-checked pattern as getGrandTotal, with its own flag and value pair.
     */
    @Override public double getTotal() {
        if (!billableHoursCached) {
            synchronized (this) {
                if (!billableHoursCached) {
                    cachedTotalBillableHours = super.getTotal();
                    billableHoursCached = true;
                }
            }
        }
        return cachedTotalBillableHours;
    }

    @Override public List<Double> getTotals() {
        // Null is the only not-yet-computed marker here, so no separate flag is needed.
        if (cachedTotalNonExcludedHoursByParts == null) {
            synchronized (this) {
                if (cachedTotalNonExcludedHoursByParts == null) {
                    cachedTotalNonExcludedHoursByParts = super.getTotals();
                    // A null from super leaves the cache null before throwing, so the next call
                    // tries again.
                    if (cachedTotalNonExcludedHoursByParts == null) {
                        throw new NullPointerException("totalNonExcludedHoursByParts() cannot return null");
                    }
                }
            }
        }
        return cachedTotalNonExcludedHoursByParts;
    }
}
