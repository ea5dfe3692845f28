/*
 * Holds one attachment's five string values. Null is rejected for each value when the object is
 * built. The values are served both through public final fields and through final getters that
 * override the abstract AttachmentListWrapper.AttachmentHolder accessors. equals, hashCode and
 * toString all read the same five values in the same order, so two holders built from equal
 * strings compare equal and hash alike. The class is abstract and adds no abstract methods, so
 * instances exist only through a subclass, which inherits these final methods unchanged.
 */
package com.solbetor.hcssmobile.api.models.safety_mobile.near_miss;

import com.google.gson.annotations.SerializedName;

public abstract class AttachmentHolderValue extends AttachmentListWrapper.AttachmentHolder {

    /**
     * Each argument is checked and then stored in parameter order, so the first null argument
     * decides the message. For example, null for both mimeType and thumbnailUrl throws "Null
     * mimeType", and the fields after it are never assigned. Empty strings pass the checks
     * unchanged.
     */
    public AttachmentHolderValue(String attachmentName, String mimeType, String attachmentUrl, String discriminator, String thumbnailUrl) {
        if (attachmentName == null) {
            throw new NullPointerException("Null attachmentName");
        }
        this.attachmentName = attachmentName;
        if (mimeType == null) {
            throw new NullPointerException("Null mimeType");
        }
        this.mimeType = mimeType;
        if (attachmentUrl == null) {
            throw new NullPointerException("Null attachmentUrl");
        }
        this.attachmentUrl = attachmentUrl;
        if (discriminator == null) {
            throw new NullPointerException("Null discriminator");
        }
        this.discriminator = discriminator;
        if (thumbnailUrl == null) {
            throw new NullPointerException("Null thumbnailUrl");
        }
        this.thumbnailUrl = thumbnailUrl;
    }

    @Override
    @SerializedName("AttachmentName")
    public final String getAttachmentName() {
        return attachmentName;
    }

    @Override
    @SerializedName("MimeType")
    public final String getMimeType() {
        return mimeType;
    }

    @Override
    @SerializedName("AttachmentUrl")
    public final String getAttachmentUrl() {
        return attachmentUrl;
    }

    @Override
    @SerializedName("Discriminator")
    public final String getDiscriminator() {
        return discriminator;
    }

    @Override
    @SerializedName("ThumbnailUrl")
    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    /**
     * These fields are public and final, so callers can read the values directly. The getters
     * return these same references.
     */
    public final String attachmentName;
    public final String mimeType;
    public final String attachmentUrl;
    public final String discriminator;
    public final String thumbnailUrl;

    /**
     * Accepts any AttachmentHolder, not just this class, and reads the other side through its
     * getters. A holder from another subclass with the same five strings is therefore equal. A
     * null from the other side's getter gives false, because this side's values are never null.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof AttachmentListWrapper.AttachmentHolder) {
            AttachmentListWrapper.AttachmentHolder other = (AttachmentListWrapper.AttachmentHolder) o;
            return this.attachmentName.equals(other.getAttachmentName())
                    && this.mimeType.equals(other.getMimeType())
                    && this.attachmentUrl.equals(other.getAttachmentUrl())
                    && this.discriminator.equals(other.getDiscriminator())
                    && this.thumbnailUrl.equals(other.getThumbnailUrl());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Multiplies by 1000003 before XOR-ing in each field's hash, so the position of a value
        // matters. Swapping the mimeType and discriminator strings generally changes the result.
        // int overflow wraps as Java defines it.
        int h = 1;
        h *= 1000003;
        h ^= this.attachmentName.hashCode();
        h *= 1000003;
        h ^= this.mimeType.hashCode();
        h *= 1000003;
        h ^= this.attachmentUrl.hashCode();
        h *= 1000003;
        h ^= this.discriminator.hashCode();
        h *= 1000003;
        h ^= this.thumbnailUrl.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Prints every value unmasked, including both URLs, labelled by field name.
        return "AttachmentHolder{"
                + "attachmentName=" + attachmentName + ", "
                + "mimeType=" + mimeType + ", "
                + "attachmentUrl=" + attachmentUrl + ", "
                + "discriminator=" + discriminator + ", "
                + "thumbnailUrl=" + thumbnailUrl
                + "}";
    }

}
