package com.solbetor.hcssmobile.api.models.forms;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * An attachment of a recorded form as the forms service lists it: the file's name and the url it
 * is downloaded from.
 */
public final class FormAttachmentDto {

    @SerializedName("Name")
    private final String name;

    @SerializedName("Url")
    private final String url;

    public FormAttachmentDto(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public String name() {
        return name;
    }

    public String url() {
        return url;
    }

    /**
     * Reads and writes the two fields under their annotated names.
     */
    public static TypeAdapter<FormAttachmentDto> createTypeAdapter(Gson gson) {
        return new Gson().getAdapter(FormAttachmentDto.class);
    }
}
