package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import q8.b_2;

/**
 * Every field is typed as String, including HasExpiration, IsDeleted and ExpirationAlertThreshold,
 * so flags and thresholds stay text and are not converted here.
 */
public abstract class Skill2 {
    public static TypeAdapter<Skill2> typeAdapter(Gson gson) {
        return new AutoValue_Skill.GsonTypeAdapter(gson);
    }

    @b_2("ID")
    public abstract String getId();

    @b_2("Name")
    public abstract String getName();

    @b_2("Description")
    public abstract String getDescription();

    @b_2("SkillTypeID")
    public abstract String getSkillTypeId();

    @b_2("HasExpiration")
    public abstract String getHasExpiration();

    @b_2("IsDeleted")
    public abstract String getIsDeleted();

    @b_2("ExpirationAlertThreshold")
    public abstract String getExpirationAlertThreshold();
}
