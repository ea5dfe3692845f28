/*
 * Immutable value holder behind InspectionItem. The constructor requires a non-null guid, name and
 * categoryGuid. equals, hashCode and toString are built from all five fields, so two items with
 * the same values compare equal and behave alike in sets and maps.
 */
package com.solbetor.hcssmobile.inspections.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractInspectionItem extends InspectionItem {

    public final String guid;
    public final String name;
    public final String categoryGuid;
    public final boolean isActive;
    public final int sortOrder;

    /**
     * Checks run in the order guid, name, categoryGuid, so the first null among them names the
     * exception.
     */
    public AbstractInspectionItem(int sortOrder, String guid, String name, String categoryGuid, boolean isActive) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (categoryGuid == null) {
            throw new NullPointerException("Null categoryGuid");
        }
        this.categoryGuid = categoryGuid;
        this.isActive = isActive;
        this.sortOrder = sortOrder;
    }

    @SerializedName("Guid")
    @Override
    public final String getGuid() {
        return guid;
    }

    @SerializedName("Name")
    @Override
    public final String getName() {
        return name;
    }

    @SerializedName("ParentGuid")
    @Override
    public final String getCategoryGuid() {
        return categoryGuid;
    }

    @SerializedName("IsActive")
    @Override
    public final boolean isActive() {
        return isActive;
    }

    @SerializedName("SortOrder")
    @Override
    public final int getSortOrder() {
        return sortOrder;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any InspectionItem, compared through its getters, not only instances of this
        // class.
        if (o instanceof InspectionItem) {
            InspectionItem other = (InspectionItem) o;
            return guid.equals(other.getGuid()) && name.equals(other.getName())
                    && categoryGuid.equals(other.getCategoryGuid()) && isActive == other.isActive()
                    && sortOrder == other.getSortOrder();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiply-xor scheme in which 0xf4243 equals 1000003. The values 1231 and 1237 are what
        // Boolean.hashCode gives for true and false, so isActive true is folded in as xor 1231
        // before the last multiply. sortOrder is xored in last, without being multiplied.
        int h = ((((guid.hashCode() ^ 0xf4243) * 1000003 ^ name.hashCode()) * 1000003 ^ categoryGuid.hashCode()) * 1000003
                ^ (isActive ? 1231 : 1237)) * 1000003;
        return sortOrder ^ h;
    }

    @Override
    public final String toString() {
        // Output looks like InspectionItem{guid=g, name=n, categoryGuid=c, isActive=true,
        // sortOrder=2}.
        StringBuilder builder = new StringBuilder("InspectionItem{guid=").append(guid).append(", name=").append(name)
                .append(", categoryGuid=").append(categoryGuid).append(", isActive=").append(isActive).append(", sortOrder=");
        return builder.append(sortOrder).append("}").toString();
    }

}
