/*
 * Declares a skill record read from JSON and a static factory that builds its Gson type adapter
 * from a given Gson instance.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class Skill2 {
    public static TypeAdapter<Skill2> typeAdapter(Gson gson) {
        return new AutoValue_Skill.GsonTypeAdapter(gson);
    }

    @SerializedName("ID")
    public abstract String getId();

    @SerializedName("Name")
    public abstract String getName();

    @SerializedName("Description")
    public abstract String getDescription();

    @SerializedName("SkillTypeID")
    public abstract String getSkillTypeId();

    /**
     * HasExpiration, IsDeleted and ExpirationAlertThreshold are typed as String rather than
     * boolean or number, so callers must parse them.
     */
    @SerializedName("HasExpiration")
    public abstract String getHasExpiration();

    @SerializedName("IsDeleted")
    public abstract String getIsDeleted();

    @SerializedName("ExpirationAlertThreshold")
    public abstract String getExpirationAlertThreshold();
}
