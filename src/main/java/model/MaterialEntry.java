package model;

/**
 * One material entry of the selected day as the material screens list it: the entry row joined
 * with its template and cost code (SelectionEntry holds the values).
 */
public abstract class MaterialEntry {
    public abstract long getEntryId();

    public abstract double getInstalled();

    public abstract double getReceived();

    public abstract double getOnSiteHours();

    public abstract int getNumberOfPeople();

    public abstract String getMaterialCode();

    public abstract String getMaterialDescription();

    public abstract String getUnit();

    public abstract String getType();

    public abstract String getCostCodeCode();

    public abstract String getCostCodeDescription();

    public abstract long getLastEditTime();

    public abstract long getLastSyncTime();
}
