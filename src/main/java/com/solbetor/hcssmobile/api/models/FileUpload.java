/*
 * Immutable AutoValue model of a file upload reply holding a file URL and a thumbnail URL, read by
 * Gson through the generated adapter.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.auto.value.AutoValue;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

@AutoValue
public abstract class FileUpload {
    public static TypeAdapter<FileUpload> typeAdapter(Gson gson){
        return new AutoValue_FileUpload.GsonTypeAdapter(gson);
    }

    @SerializedName("fileUrl")
    public abstract String getFileUrl();

    @SerializedName("thumbnailurl")
    public abstract String getThumbnailUrl();
}
