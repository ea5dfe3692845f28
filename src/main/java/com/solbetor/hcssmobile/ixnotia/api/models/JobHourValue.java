/*
 * Immutable per-date hours entry for a signature made of a set of SignatureJobGuid values, a date,
 * an hours string and a tagged-hours string, all required. The job collection is a HashSet, so
 * equality and hashing over it ignore element order. Equals, hashCode and toString run over the
 * four values in the order set, date, hours, tagged hours.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureJobHour;
import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureJobHour.SignatureJobGuid;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;

public abstract class JobHourValue extends SignatureJobHour {
    /**
     * The concrete HashSet type is exposed both by this field and by getJobs.
     */
    public final HashSet<SignatureJobGuid> jobGuidSet;
    public final String date;
    public final String hours;
    public final String taggedHours;

    public JobHourValue(HashSet<SignatureJobGuid> jobGuidSet,
                        String date,
                        String hours,
                        String taggedHours) {
        if (jobGuidSet == null) {
            throw new NullPointerException("Null jobGuidSet");
        }
        this.jobGuidSet = jobGuidSet;
        if (date == null) {
            throw new NullPointerException("Null date");
        }
        this.date = date;
        if (hours == null) {
            throw new NullPointerException("Null hours");
        }
        this.hours = hours;
        if (taggedHours == null) {
            throw new NullPointerException("Null taggedHours");
        }
        // Hours are strings compared as text, so "8" and "8.0" count as different values.
        this.taggedHours = taggedHours;
    }

    @SerializedName("Jobs")
    @Override
    public final HashSet<SignatureJobGuid> getJobs() {
        return jobGuidSet;
    }

    @SerializedName("Date")
    @Override
    public final String getDate() {
        return date;
    }

    @SerializedName("Hours")
    @Override
    public final String getHours() {
        return hours;
    }

    @SerializedName("TaggedHours")
    @Override
    public final String getTaggedHours() {
        return taggedHours;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        if (o instanceof SignatureJobHour) {
            SignatureJobHour that = (SignatureJobHour) o;
            // Two sets are equal when they hold the same elements in any order, as judged by each
            // SignatureJobGuid's equals and hashCode.
            return (this.jobGuidSet.equals(that.getJobs()))
                    && (this.date.equals(that.getDate()))
                    && (this.hours.equals(that.getHours()))
                    && (this.taggedHours.equals(that.getTaggedHours()));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h = 1000003;
        // A HashSet's hash is the sum of its elements' hashes, so it does not depend on order
        // before it enters the usual seed, XOR and multiply chain.
        h ^= jobGuidSet.hashCode();
        h *= 1000003;
        h ^= date.hashCode();
        h *= 1000003;
        h ^= hours.hashCode();
        h *= 1000003;
        h ^= taggedHours.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // Set elements print in the HashSet's iteration order, which need not match the order they
        // were added.
        return "JobHour{"
                + "jobGuidSet=" + jobGuidSet + ", "
                + "date=" + date + ", "
                + "hours=" + hours + ", "
                + "taggedHours=" + taggedHours
                + "}";
    }

}
