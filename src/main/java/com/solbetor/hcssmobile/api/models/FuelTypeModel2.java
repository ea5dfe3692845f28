/*
 * Holds a fuel type's ID, code, description and deleted flag as immutable values, read through
 * final getters whose @SerializedName annotations name the JSON keys. The constructor rejects a
 * null for any of the four arguments, so equals and hashCode can call methods on every field
 * without null checks.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class FuelTypeModel2 extends FuelTypeModel {
    /**
     * isDeleted is a boxed Boolean and is null-checked like the strings; an argument of false is
     * kept, and only null is refused.
     */
    public FuelTypeModel2(String guid, String code, String description, Boolean isDeleted) {
        if (guid == null)
            throw new NullPointerException("Null guid");
        else {
            this.guid = guid;
            if (code == null)
                throw new NullPointerException("Null code");
            else {
                this.code = code;
                if (description == null)
                    throw new NullPointerException("Null description");
                else {
                    this.description = description;
                    if (isDeleted == null)
                        throw new NullPointerException("Null isDeleted");
                    else {
                        this.isDeleted = isDeleted;
                        return;
                    }
                }
            }
        }
    }

    @Override
    @SerializedName("ID")
    public final String getId() {
        // The JSON key ID is backed by the field named guid.
        return guid;
    }

    @Override
    @SerializedName("Code")
    public final String getCode() {
        return code;
    }

    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }

    @Override
    @SerializedName("IsDeleted")
    public final Boolean getIsDeleted() {
        return isDeleted;
    }

    @Override
    public final String toString() {
        return (new StringBuilder("FuelTypeModel{guid=")).append(guid).append(", code=").append(code).append(", description=").append(description).append(", isDeleted=").append(isDeleted).append("}").toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this)
            return true;
        if (obj instanceof FuelTypeModel) {
            FuelTypeModel fueltypemodel = (FuelTypeModel) obj;
            String s = fueltypemodel.getId();
            // isDeleted is compared with Boolean.equals, so TRUE on one side and FALSE on the
            // other make the objects unequal. A null from the other object's getIsDeleted also
            // gives false.
            if (!guid.equals(s) || !code.equals(fueltypemodel.getCode()) || !description.equals(fueltypemodel.getDescription()) || !isDeleted.equals(fueltypemodel.getIsDeleted()))
                return false;
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int i = 1000003;
        int k = guid.hashCode();
        int l = 1000003 * (k ^ i);
        int i1 = code.hashCode();
        int j1 = 1000003 * (l ^ i1);
        int k1 = description.hashCode();
        int l1 = 1000003 * (j1 ^ k1);
        // isDeleted's hash, 1231 for true or 1237 for false, is XORed in last without a further
        // multiply by 1000003.
        return isDeleted.hashCode() ^ l1;
    }

    public final String guid;
    public final String code;
    public final String description;
    public final Boolean isDeleted;
}
