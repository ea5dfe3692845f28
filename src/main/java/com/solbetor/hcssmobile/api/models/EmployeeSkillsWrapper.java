/*
 * Describes a JSON payload of employee skill records as three nested immutable AutoValue types,
 * each built by Gson through the adapter its static typeAdapter method returns. The outer object
 * holds a list under "M_EmployeeSkillList", each entry of that list holds a list under
 * "M_EmployeeSkill", and each of those entries is one skill record. Every scalar in a record, the
 * flags and dates included, is kept as a string, so any parsing into dates or booleans falls to
 * the caller.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

@AutoValue
public abstract class EmployeeSkillsWrapper {
    /**
     * Gson cannot construct an abstract class, so it reads and writes instances only through the
     * adapter class AutoValue produces for this type.
     */
    public static TypeAdapter<EmployeeSkillsWrapper> typeAdapter(Gson gson){
        return new AutoValue_EmployeeSkillsWrapper.GsonTypeAdapter(gson);
    }

    @SerializedName("M_EmployeeSkillList")
    public abstract List<EmployeeSkillsList> getEmployeeSkillList();

    @AutoValue
    public abstract static class EmployeeSkillsList{
        public static TypeAdapter<EmployeeSkillsList> typeAdapter(Gson gson){ return new AutoValue_EmployeeSkillsWrapper_EmployeeSkillsList.GsonTypeAdapter(gson);}

        @SerializedName("M_EmployeeSkill")
        public abstract List<EmployeeSkills> getEmployeeSkill();
    }

    @AutoValue
    public abstract static class EmployeeSkills{

        public static TypeAdapter<EmployeeSkills> typeAdapter(Gson gson){return new AutoValue_EmployeeSkillsWrapper_EmployeeSkills.GsonTypeAdapter(gson);}

        @SerializedName("Attachments")
        public abstract List<AttachmentsList> getAttachments();

        @SerializedName("CertificationDate")
        public abstract String getCertificationDate();

        @SerializedName("EmployeeID")
        public abstract String getEmployeeId();

        @SerializedName("ExpirationDate")
        public abstract String getExpirationDate();

        @SerializedName("ID")
        public abstract String getId();

        @SerializedName("IsDeleted")
        public abstract String getIsDeleted();

        @SerializedName("IsDismissed")
        public abstract String getIsDismissed();

        @SerializedName("IsEmpActive")
        public abstract String getIsEmpActive();

        @SerializedName("Note")
        public abstract String getNote();

        @SerializedName("SkillID")
        public abstract String getSkillId();

        @SerializedName("SyncTimestamp")
        public abstract String getSyncTimestamp();

    }

}
