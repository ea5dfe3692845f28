/*
 * Holds an inspection id and its list of item follow-ups as final fields that are checked to be
 * non-null when constructed. It implements the FollowUpHolder getters, and its value-based equals,
 * hashCode and toString, as final methods. Subclasses add only construction, and the JSON adapter
 * relies on the constructor checks to reject incomplete input.
 */
package com.solbetor.hcssmobile.api.models.inspections.followUp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import strings.StringAppender;

public abstract class BaseFollowUpHolder extends FollowUpHolder {
    public final String recordedInspectionId;
    public final List<ItemFollowUpHolder> itemFollowUps;

    /**
     * Throws NullPointerException naming the first null argument; the list reference is stored
     * without copying.
     */
    public BaseFollowUpHolder(String recordedInspectionId, List<ItemFollowUpHolder> itemFollowUps) {
        if (recordedInspectionId == null) {
            throw new NullPointerException("Null recordedInspectionId");
        }
        this.recordedInspectionId = recordedInspectionId;
        if (itemFollowUps == null) {
            throw new NullPointerException("Null itemFollowUps");
        }
        this.itemFollowUps = itemFollowUps;
    }

    @Override
    @SerializedName("recordedInspectionID")
    public final String getRecordedInspectionId() {
        return recordedInspectionId;
    }

    @Override
    @SerializedName("itemFollowUps")
    public final List<ItemFollowUpHolder> getItemFollowUps() {
        return itemFollowUps;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any FollowUpHolder compares by its getter values, so different subclasses holding equal
        // data are equal; list equality is element-wise and order-sensitive.
        if (o instanceof FollowUpHolder) {
            FollowUpHolder that = (FollowUpHolder) o;
            return recordedInspectionId.equals(that.getRecordedInspectionId())
                    && itemFollowUps.equals(that.getItemFollowUps());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the id hash into a multiplier step and XORs the list hash in last; int
        // multiplication wraps on overflow, which is harmless for hashing.
        int h = (recordedInspectionId.hashCode() ^ 0xf4243) * 1000003;
        return itemFollowUps.hashCode() ^ h;
    }

    @Override
    public final String toString() {
        // Builds the text up to "itemFollowUps=" and passes the list and the closing brace to
        // StringAppender.append to finish it.
        return StringAppender.append(itemFollowUps, "}", new StringBuilder("FollowUpHolder{recordedInspectionId=")
                .append(recordedInspectionId).append(", itemFollowUps="));
    }
}
