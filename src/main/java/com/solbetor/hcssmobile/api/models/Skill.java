package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

/**
 * Immutable value for a skill with seven required string fields, each exposed through a getter
 * carrying the Gson key it maps to, with the guid under "ID". The constructor rejects a null
 * argument with a NullPointerException naming that field, so every field is non-null afterwards.
 * equals accepts any Skill2 and compares all seven values through its getters, and hashCode folds
 * the same seven values together, so two equal Skill instances hash alike; toString lists every
 * field.
 */
public abstract class Skill extends Skill2 {
    /**
     * Checks run in parameter order, so with several nulls the exception names the first one;
     * hasExpiration and isDeleted are held as strings here, not booleans.
     */
    public Skill(String guid, String name, String skillTypeId, String description, String hasExpiration,
          String expirationAlertThreshold, String isDeleted) {
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (skillTypeId == null) {
            throw new NullPointerException("Null skillTypeId");
        }
        this.skillTypeId = skillTypeId;
        if (description == null) {
            throw new NullPointerException("Null description");
        }
        this.description = description;
        if (hasExpiration == null) {
            throw new NullPointerException("Null hasExpiration");
        }
        this.hasExpiration = hasExpiration;
        if (expirationAlertThreshold == null) {
            throw new NullPointerException("Null expirationAlertThreshold");
        }
        this.expirationAlertThreshold = expirationAlertThreshold;
        if (isDeleted == null) {
            throw new NullPointerException("Null isDeleted");
        }
        this.isDeleted = isDeleted;
    }

    /**
     * Stored as guid but read through getId, so the JSON key is "ID", not "guid".
     */
    public final String guid;
    public final String name;
    public final String skillTypeId;
    public final String description;
    public final String hasExpiration;
    public final String expirationAlertThreshold;
    public final String isDeleted;

    @Override
    @SerializedName("ID")
    public final String getId() {
        return guid;
    }

    @Override
    @SerializedName("Name")
    public final String getName() {
        return name;
    }

    @Override
    @SerializedName("SkillTypeID")
    public final String getSkillTypeId() {
        return skillTypeId;
    }

    @Override
    @SerializedName("Description")
    public final String getDescription() {
        return description;
    }

    @Override
    @SerializedName("HasExpiration")
    public final String getHasExpiration() {
        return hasExpiration;
    }

    @Override
    @SerializedName("ExpirationAlertThreshold")
    public final String getExpirationAlertThreshold() {
        return expirationAlertThreshold;
    }

    @Override
    @SerializedName("IsDeleted")
    public final String getIsDeleted() {
        return isDeleted;
    }

    @Override
    public final String toString() {
        // Prints every field by its Java name, e.g. Skill{guid=g1, name=Weld, ...}.
        return "Skill{"
            + "guid=" + guid + ", "
            + "name=" + name + ", "
            + "skillTypeId=" + skillTypeId + ", "
            + "description=" + description + ", "
            + "hasExpiration=" + hasExpiration + ", "
            + "expirationAlertThreshold=" + expirationAlertThreshold + ", "
            + "isDeleted=" + isDeleted
            + "}";
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Matches any Skill2, not just Skill, comparing through the other object's getters; this
        // side's fields are never null, so a null getter result just gives false.
        if (o instanceof Skill2) {
            Skill2 that = (Skill2) o;
            return (this.guid.equals(that.getId()))
                && (this.name.equals(that.getName()))
                && (this.skillTypeId.equals(that.getSkillTypeId()))
                && (this.description.equals(that.getDescription()))
                && (this.hasExpiration.equals(that.getHasExpiration()))
                && (this.expirationAlertThreshold.equals(that.getExpirationAlertThreshold()))
                && (this.isDeleted.equals(that.getIsDeleted()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 then XORs in
        // that field's hash, wrapping on int overflow; after the first step h is 1000003 ^
        // guid.hashCode().
        int h = 1;
        h *= 1000003;
        h ^= this.guid.hashCode();
        h *= 1000003;
        h ^= this.name.hashCode();
        h *= 1000003;
        h ^= this.skillTypeId.hashCode();
        h *= 1000003;
        h ^= this.description.hashCode();
        h *= 1000003;
        h ^= this.hasExpiration.hashCode();
        h *= 1000003;
        h ^= this.expirationAlertThreshold.hashCode();
        h *= 1000003;
        h ^= this.isDeleted.hashCode();
        return h;
    }
}
