/*
 * Holds one required job identifier and hands it to Gson under the key "ID" through getId;
 * equality and hashing depend on that identifier alone.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;


public abstract class JobGuid extends Signature2.SignatureJobHour.SignatureJobGuid {
    public final String jobGuid;

    public JobGuid(String jobGuid) {
        if (jobGuid == null) {
            throw new NullPointerException("Null jobGuid");
        } else {
            this.jobGuid = jobGuid;
        }
    }

    @Override
    @com.google.gson.annotations.SerializedName("ID")
    public final String getId() {
        return this.jobGuid;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof Signature2.SignatureJobHour.SignatureJobGuid) {
            var that = (Signature2.SignatureJobHour.SignatureJobGuid) obj;
            return this.jobGuid.equals(that.getId());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return jobGuid.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        var prefix = "JobGuid{jobGuid=";
        return new StringBuilder(prefix).append(this.jobGuid).append("}").toString();
    }
}
