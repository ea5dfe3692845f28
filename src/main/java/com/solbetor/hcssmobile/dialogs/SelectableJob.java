/*
 * An immutable job value holding an ID, a code, an optional description, a recency value and seven
 * unsent counts, implementing JobItem with plain getters. The constructor rejects a null code,
 * while the description may be null. equals accepts any JobItem and compares all eleven values
 * through its getters. hashCode folds the same values in the same order, so two SelectableJobs
 * that are equal by equals get equal hashes.
 */
package com.solbetor.hcssmobile.dialogs;

import strings.IntFieldStringHelper;

public abstract class SelectableJob extends JobSelectionDialog.JobItem {

    public final long id;
    public final String code;
    public final String description;
    /**
     * Zero means not recently selected, and the adapter splits its sections on this value.
     */
    public final int recentlySelected;
    public final int unsentCyroLiaCount;
    public final int unsentDiaryCount;
    public final int unsentPhotoCount;
    public final int unsentMeetingsCount;
    public final int unsentInspectionsCount;
    public final int unsentMaterialsCount;
    public final int unsentJhaCount;

    public SelectableJob(long id, String code, String description, int recentlySelected,
                         int unsentCyroLiaCount, int unsentDiaryCount, int unsentPhotoCount,
                         int unsentMeetingsCount, int unsentInspectionsCount, int unsentMaterialsCount,
                         int unsentJhaCount) {
        this.id = id;
        // Code is required because equals, hashCode and compareTo dereference it.
        if (code == null) {
            throw new NullPointerException("Null code");
        }
        this.code = code;
        // Description may be null, and both equals and hashCode handle that case.
        this.description = description;
        this.recentlySelected = recentlySelected;
        this.unsentCyroLiaCount = unsentCyroLiaCount;
        this.unsentDiaryCount = unsentDiaryCount;
        this.unsentPhotoCount = unsentPhotoCount;
        this.unsentMeetingsCount = unsentMeetingsCount;
        this.unsentInspectionsCount = unsentInspectionsCount;
        this.unsentMaterialsCount = unsentMaterialsCount;
        this.unsentJhaCount = unsentJhaCount;
    }

    /**
     * Every getter returns its constructor value unchanged, and all fields are final, so a job
     * never changes after construction.
     */
    @Override
    public final String getCode() {
        return code;
    }

    @Override
    public final String getDescription() {
        return description;
    }

    @Override
    public final long getId() {
        return id;
    }

    @Override
    public final int getRecentlySelected() {
        return recentlySelected;
    }

    @Override
    public final int getUnsentDiaryCount() {
        return unsentDiaryCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any JobItem can match, compared through its getters rather than only against another
        // SelectableJob.
        if (o instanceof JobSelectionDialog.JobItem) {
            JobSelectionDialog.JobItem other = (JobSelectionDialog.JobItem) o;
            long otherId = other.getId();
            if (id == otherId && code.equals(other.getCode())) {
                if ((description == null ? other.getDescription() == null : description.equals(other.getDescription()))
                        && recentlySelected == other.getRecentlySelected()
                        && unsentCyroLiaCount == other.getUnsentCyroLiaCount()
                        && unsentDiaryCount == other.getUnsentDiaryCount()
                        && unsentPhotoCount == other.getUnsentPhotosCount()
                        && unsentMeetingsCount == other.getUnsentMeetingsCount()
                        && unsentInspectionsCount == other.getUnsentInspectionsCount()
                        && unsentMaterialsCount == other.getUnsentMaterialsCount()
                        && unsentJhaCount == other.getUnsentJhaCount()) {
                    return true;
                }
            }
            return false;
        }
        // Null and non-JobItem objects are never equal.
        return false;
    }

    @Override
    public final int getUnsentInspectionsCount() {
        return unsentInspectionsCount;
    }

    @Override
    public final int getUnsentJhaCount() {
        return unsentJhaCount;
    }

    @Override
    public final int getUnsentMaterialsCount() {
        return unsentMaterialsCount;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals 1000003, the multiplier used at each step. The 64-bit id is folded to an
        // int by XORing its high and low halves.
        long id = this.id;
        int hash = (((int) (id >>> 32 ^ id) ^ 0xf4243) * 1000003 ^ code.hashCode()) * 1000003;
        // Fields are mixed in the same order equals compares them. A null description contributes
        // 0, matching equals treating two nulls as equal.
        int combined = ((((((((hash ^ (description == null ? 0 : description.hashCode())) * 1000003 ^ recentlySelected)
                * 1000003 ^ unsentCyroLiaCount) * 1000003 ^ unsentDiaryCount) * 1000003 ^ unsentPhotoCount)
                * 1000003 ^ unsentMeetingsCount) * 1000003 ^ unsentInspectionsCount) * 1000003
                ^ unsentMaterialsCount) * 1000003;
        // unsentJhaCount is XORed in last, without a further multiply.
        return unsentJhaCount ^ combined;
    }

    @Override
    public final int getUnsentMeetingsCount() {
        return unsentMeetingsCount;
    }

    @Override
    public final int getUnsentPhotosCount() {
        return unsentPhotoCount;
    }

    @Override
    public final int getUnsentCyroLiaCount() {
        return unsentCyroLiaCount;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("SelectableJob{id=").append(id).append(", code=").append(code)
                .append(", description=").append(description).append(", recentlySelected=").append(recentlySelected)
                .append(", unsentCyroLiaCount=").append(unsentCyroLiaCount)
                .append(", unsentDiaryCount=").append(unsentDiaryCount)
                .append(", unsentPhotoCount=").append(unsentPhotoCount)
                .append(", unsentMeetingsCount=").append(unsentMeetingsCount)
                .append(", unsentInspectionsCount=").append(unsentInspectionsCount)
                .append(", unsentMaterialsCount=").append(unsentMaterialsCount)
                .append(", unsentJHACount=");
        return IntFieldStringHelper.append("}", unsentJhaCount, builder);
    }
}
