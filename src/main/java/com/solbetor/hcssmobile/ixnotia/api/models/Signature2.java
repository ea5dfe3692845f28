/*
 * Models a signed time sheet read from JSON: the signature URL, the employee and foreman IDs, a
 * start and end date, and a business unit code. It also holds the answers to signature questions
 * and a list of per-date hour records. The per-date records nest a set of job ID objects, and each
 * nested type has its own Gson adapter, so the whole tree can be parsed from the root.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;

abstract public class Signature2 {
    public static TypeAdapter<Signature2> typeAdapter(Gson gson) {
        return new AutoValue_Signature.GsonTypeAdapter(gson);
    }

    @SerializedName("SignatureURL")
    abstract public String getSignatureUrl();

    @SerializedName("EmployeeID")
    abstract public String getEmployeeId();

    @SerializedName("Questions")
    abstract public List<SignatureQuestionAnswer> getQuestions();

    @SerializedName("TranDates")
    abstract public List<SignatureJobHour> getTranDates();

    @SerializedName("StartDate")
    abstract public String getStartDate();

    @SerializedName("EndDate")
    abstract public String getEndDate();

    @SerializedName("ForemanID")
    abstract public String getForemanId();

    @SerializedName("BusinessUnitCode")
    abstract public String getBusinessUnitCode();

    /**
     * One transaction date with its hours and tagged hours kept as strings, plus the jobs worked
     * that day.
     */
    abstract public static class SignatureJobHour {
        public static TypeAdapter<SignatureJobHour> typeAdapter(Gson gson) {
            return new AutoValue_Signature_JobHour.GsonTypeAdapter(gson);
        }

        abstract public static class SignatureJobGuid {
            public static TypeAdapter<SignatureJobGuid> typeAdapter(Gson gson) {
                return new AutoValue_Signature_JobHour_JobGuid.GsonTypeAdapter(gson);
            }
            @SerializedName("ID")
            abstract public String getId();
        }

        @SerializedName("Date")
        abstract public String getDate();

        @SerializedName("Hours")
        abstract public String getHours();

        @SerializedName("TaggedHours")
        abstract public String getTaggedHours();

        /**
         * Declared as a HashSet, so the jobs carry no order.
         */
        @SerializedName("Jobs")
        abstract public HashSet<SignatureJobGuid> getJobs();
    }

    /**
     * The answer to one question, linked by QuestionID, with the reply stored as a string.
     */
    abstract public static class SignatureQuestionAnswer {
        public static TypeAdapter<SignatureQuestionAnswer> typeAdapter(Gson gson) {
            return new AutoValue_Signature_SignatureQuestionAnswer.GsonTypeAdapter(gson);
        }

        @SerializedName("ID")
        abstract public String getId();

        @SerializedName("QuestionID")
        abstract public String getQuestionId();

        @SerializedName("Response")
        abstract public String getResponse();
    }
}
