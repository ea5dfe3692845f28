/*
 * Stores one meeting setup entry as an immutable value: the constructor rejects null for every
 * String argument and saves all thirteen arguments in final fields, the final getters return those
 * fields, and equals, hashCode and toString are built from the same thirteen values. Because
 * equals compares through the MeetingSetup getters, any MeetingSetup with matching values counts
 * as equal, and two equal MeetingSetupValue objects always get the same hash.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class MeetingSetupValue extends MeetingSetup {
    /**
     * Public final fields, so callers may read them directly; they hold exactly the values the
     * getters return.
     */
    public final String dataType;
    public final String name;
    public final String guid;
    public final String parentGuid;
    public final String attachmentUrl;
    public final String thumbnailUrl;
    public final int isFree;
    public final int isActive;
    public final boolean isDeleted;
    public final int order;
    public final int returnOrder;
    public final int isSkillTraining;
    public final String duration;

    /**
     * Throws NullPointerException naming the first null String in parameter order, e.g. "Null
     * guid" when guid and duration are both null; the int and boolean arguments are stored
     * unchecked, so zero or negative values pass.
     */
    public MeetingSetupValue(String dataType, String name, String guid, String parentGuid, String attachmentUrl,
            String thumbnailUrl, int isFree, int isActive, boolean isDeleted, int order, int returnOrder,
            int isSkillTraining, String duration) {
        if (dataType == null) {
            throw new NullPointerException("Null dataType");
        }
        this.dataType = dataType;
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        this.name = name;
        if (guid == null) {
            throw new NullPointerException("Null guid");
        }
        this.guid = guid;
        if (parentGuid == null) {
            throw new NullPointerException("Null parentGuid");
        }
        this.parentGuid = parentGuid;
        if (attachmentUrl == null) {
            throw new NullPointerException("Null attachmentUrl");
        }
        this.attachmentUrl = attachmentUrl;
        if (thumbnailUrl == null) {
            throw new NullPointerException("Null thumbnailUrl");
        }
        this.thumbnailUrl = thumbnailUrl;
        this.isFree = isFree;
        this.isActive = isActive;
        this.isDeleted = isDeleted;
        this.order = order;
        this.returnOrder = returnOrder;
        this.isSkillTraining = isSkillTraining;
        if (duration == null) {
            throw new NullPointerException("Null duration");
        }
        this.duration = duration;
    }

    @Override
    @SerializedName("DataType")
    public final String getDataType() {
        return dataType;
    }

    @Override
    @SerializedName("Name")
    public final String getName() {
        return name;
    }

    @Override
    @SerializedName("Guid")
    public final String getGuid() {
        return guid;
    }

    @Override
    @SerializedName("ParentGuid")
    public final String getParentGuid() {
        return parentGuid;
    }

    @Override
    @SerializedName("AttachmentUrl")
    public final String getAttachmentUrl() {
        return attachmentUrl;
    }

    @Override
    @SerializedName("ThumbnailUrl")
    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    @SerializedName("IsFree")
    public final int getIsFree() {
        return isFree;
    }

    @Override
    @SerializedName("IsActive")
    public final int getIsActive() {
        return isActive;
    }

    @Override
    @SerializedName("IsDeleted")
    public final boolean isDeleted() {
        return isDeleted;
    }

    @Override
    @SerializedName("Order")
    public final int getOrder() {
        return order;
    }

    @Override
    @SerializedName("ReturnOrder")
    public final int getReturnOrder() {
        return returnOrder;
    }

    @Override
    @SerializedName("IsSkillTraining")
    public final int getIsSkillTraining() {
        return isSkillTraining;
    }

    @Override
    @SerializedName("Duration")
    public final String getDuration() {
        return duration;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // The instanceof test also rejects null, which falls through to false; the String
        // comparisons cannot throw on this side because the constructor forbids null fields, and a
        // null from the other object's getter simply yields false.
        if (o instanceof MeetingSetup) {
            MeetingSetup that = (MeetingSetup) o;
            return dataType.equals(that.getDataType())
                    && name.equals(that.getName())
                    && guid.equals(that.getGuid())
                    && parentGuid.equals(that.getParentGuid())
                    && attachmentUrl.equals(that.getAttachmentUrl())
                    && thumbnailUrl.equals(that.getThumbnailUrl())
                    && isFree == that.getIsFree()
                    && isActive == that.getIsActive()
                    && isDeleted == that.isDeleted()
                    && order == that.getOrder()
                    && returnOrder == that.getReturnOrder()
                    && isSkillTraining == that.getIsSkillTraining()
                    && duration.equals(that.getDuration());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts at 1 and, for each field in declaration order, multiplies by 1000003 then XORs in
        // the field's hash, letting int overflow wrap; reordering the steps changes the hash. For
        // a first field with hash 97: 1 × 1000003 = 1000003, and 1000003 XOR 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= dataType.hashCode();
        h *= 1000003;
        h ^= name.hashCode();
        h *= 1000003;
        h ^= guid.hashCode();
        h *= 1000003;
        h ^= parentGuid.hashCode();
        h *= 1000003;
        h ^= attachmentUrl.hashCode();
        h *= 1000003;
        h ^= thumbnailUrl.hashCode();
        h *= 1000003;
        h ^= isFree;
        h *= 1000003;
        h ^= isActive;
        h *= 1000003;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses.
        h ^= isDeleted ? 1231 : 1237;
        h *= 1000003;
        h ^= order;
        h *= 1000003;
        h ^= returnOrder;
        h *= 1000003;
        h ^= isSkillTraining;
        h *= 1000003;
        h ^= duration.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Prefixed with MeetingSetup rather than this class's name, and labels the isSkillTraining
        // value as isTraining.
        return "MeetingSetup{dataType=" + dataType + ", name=" + name + ", guid=" + guid
                + ", parentGuid=" + parentGuid + ", attachmentUrl=" + attachmentUrl
                + ", thumbnailUrl=" + thumbnailUrl + ", isFree=" + isFree + ", isActive=" + isActive
                + ", isDeleted=" + isDeleted + ", order=" + order + ", returnOrder=" + returnOrder
                + ", isTraining=" + isSkillTraining + ", duration=" + duration + "}";
    }
}
