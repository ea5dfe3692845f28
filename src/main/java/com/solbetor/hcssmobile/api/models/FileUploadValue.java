/*
 * Holds the result of one file upload: a required file URL and an optional thumbnail URL, as an
 * immutable value. Equality and hashing treat a null thumbnail as a value of its own.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.annotations.SerializedName;

public abstract class FileUploadValue extends FileUpload {

    /**
     * Only fileUrl must be non-null. thumbnailUrl may be null, for example when no thumbnail was
     * made.
     */
    public FileUploadValue(String fileUrl, String thumbnailUrl) {
        if (fileUrl == null) {
            throw new NullPointerException("Null fileUrl");
        }
        this.fileUrl = fileUrl;
        this.thumbnailUrl = thumbnailUrl;
    }


    public final String fileUrl;
    @SerializedName("fileUrl")
    @Override
    public final String getFileUrl() {
        return fileUrl;
    }

    public final String thumbnailUrl;
    /**
     * The JSON key is the all-lowercase "thumbnailurl", unlike the camel-case "fileUrl". A key
     * with different casing would not match this name.
     */
    @SerializedName("thumbnailurl")
    @Override
    public final String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FileUpload) {
            FileUpload that = (FileUpload) o;
            // Two uploads are equal when the file URLs match and their thumbnails are both null or
            // equal strings.
            return fileUrl.equals(that.getFileUrl())
                    && (thumbnailUrl == null ? that.getThumbnailUrl() == null : thumbnailUrl.equals(that.getThumbnailUrl()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= fileUrl.hashCode();
        h *= 1000003;
        h ^= (thumbnailUrl == null) ? 0 : thumbnailUrl.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        return "FileUpload{"
                +"fileUrl=" + fileUrl + ", "
                +"thumbnailUrl=" + thumbnailUrl
                +"}";
    }

}
