/*
 * Plain Gson model of a safety form definition, nesting questions inside sections inside the form,
 * with every field public and bound to the service's capitalized JSON key by @SerializedName.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A form definition as the safety service sends it: the form's id, revision, name and
 * description, with its sections and each section's questions.
 */
public final class SafetyFormData {

    @SerializedName("FormId")
    public String formId;

    @SerializedName("Revision")
    public long revision;

    @SerializedName("Name")
    public String name;

    @SerializedName("Description")
    public String description;

    @SerializedName("Sections")
    public List<Section> sections;

    /**
     * Sections and questions each carry both an Id and a Guid, and their own sort order and
     * revision apart from the form's.
     */
    public static final class Section {
        @SerializedName("Id")
        public String id;

        @SerializedName("Guid")
        public String guid;

        @SerializedName("Title")
        public String title;

        @SerializedName("SortOrder")
        public long sortOrder;

        @SerializedName("Revision")
        public long revision;

        @SerializedName("Questions")
        public List<Question> questions;
    }

    public static final class Question {
        @SerializedName("Id")
        public String id;

        @SerializedName("Text")
        public String text;

        @SerializedName("Guid")
        public String guid;

        /**
         * Gson leaves an absent key's field at its initial value, so a question without Required
         * reads as not required and a missing number reads as 0.
         */
        @SerializedName("Required")
        public boolean required;

        @SerializedName("AnswerType")
        public int answerType;

        @SerializedName("Description")
        public String description;

        @SerializedName("SortOrder")
        public long sortOrder;

        /**
         * A single string, not a list; nothing here splits it into choices.
         */
        @SerializedName("Options")
        public String options;

        @SerializedName("Revision")
        public long revision;

        /**
         * Null when the key is absent.
         */
        @SerializedName("ParentGuid")
        public String parentGuid;
    }

    /**
     * Reads and writes the form with its sections and questions under their annotated names.
     */
    public static TypeAdapter<SafetyFormData> createTypeAdapter(Gson gson) {
        return new Gson().getAdapter(SafetyFormData.class);
    }
}
