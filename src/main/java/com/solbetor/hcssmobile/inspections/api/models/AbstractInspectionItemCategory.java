/*
 * Immutable value holder behind InspectionItemCategory. The constructor rejects a null guid, name
 * or formGuid. equals, hashCode and toString use all five fields, so categories with identical
 * values are interchangeable as set members and map keys.
 */
package com.solbetor.hcssmobile.inspections.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class AbstractInspectionItemCategory extends InspectionItemCategory {

    public final String guid;
    public final String name;
    public final String formGuid;
    public final boolean isActive;
    public final int sortOrder;

    /**
     * Null checks run guid, then name, then formGuid, and the first null found names the
     * exception.
     */
    public AbstractInspectionItemCategory(int sortOrder, String guid, String name, String formGuid, boolean isActive) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (formGuid == null) {
            throw new NullPointerException("Null formGuid");
        }
        this.formGuid = formGuid;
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
    public final String getFormGuid() {
        return formGuid;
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
        // Any InspectionItemCategory can be equal to this, compared through its getters rather
        // than its fields.
        if (o instanceof InspectionItemCategory) {
            InspectionItemCategory other = (InspectionItemCategory) o;
            return guid.equals(other.getGuid()) && name.equals(other.getName())
                    && formGuid.equals(other.getFormGuid()) && isActive == other.isActive()
                    && sortOrder == other.getSortOrder();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // 0xf4243 equals the multiplier 1000003. 1231 and 1237 are Boolean.hashCode's values for
        // true and false, so isActive false contributes xor 1237 before the final multiply.
        // sortOrder is then xored in as is.
        int h = ((((guid.hashCode() ^ 0xf4243) * 1000003 ^ name.hashCode()) * 1000003 ^ formGuid.hashCode()) * 1000003
                ^ (isActive ? 1231 : 1237)) * 1000003;
        return sortOrder ^ h;
    }

    @Override
    public final String toString() {
        // Produces text such as InspectionItemCategory{guid=g, name=n, formGuid=f, isActive=false,
        // sortOrder=0}.
        StringBuilder builder = new StringBuilder("InspectionItemCategory{guid=").append(guid).append(", name=").append(name)
                .append(", formGuid=").append(formGuid).append(", isActive=").append(isActive).append(", sortOrder=");
        return builder.append(sortOrder).append("}").toString();
    }

}
