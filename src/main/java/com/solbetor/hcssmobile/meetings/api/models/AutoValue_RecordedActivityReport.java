/*
 * Reads and writes RecordedActivityReport as a JSON object with the single key AttachmentUrl and
 * builds AutoValue_RecordedActivityReport instances on read. The String adapter is fetched from
 * Gson on first use and cached for both write and read.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class AutoValue_RecordedActivityReport extends RecordedActivityReportValue {

  public AutoValue_RecordedActivityReport(
      final String attachmentUrl) {
    super(attachmentUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RecordedActivityReport> {
    public final Gson gson;
    /**
     * Starts null and is set the first time write or read handles a non-null URL.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @java.lang.Override
    public String toString() {
      return "TypeAdapter(RecordedActivityReport)";
    }

    @java.lang.Override
    public void write(JsonWriter jsonWriter, RecordedActivityReport object)
        throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("AttachmentUrl");
      RecordedActivityReport recordedActivityReport = object;
      // A null URL still goes through name and nullValue, giving {"AttachmentUrl":null}, or {}
      // when the writer drops nulls.
      if (recordedActivityReport.getAttachmentUrl() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, recordedActivityReport.getAttachmentUrl());
      }
      jsonWriter.endObject();
    }

    @java.lang.Override
    public RecordedActivityReport read(JsonReader jsonReader)
        throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
      }
      jsonReader.beginObject();
      String attachmentUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value leaves attachmentUrl null, the same result as a missing key.
        if (jsonReader.peek() == JsonToken.NULL) {
             jsonReader.nextNull();
             continue;
        }
        if (_name.equals("AttachmentUrl")) {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
                stringAdapter = this.gson.getAdapter(String.class);
                this.stringAdapter = stringAdapter;
                }
            attachmentUrl = stringAdapter.read(jsonReader);
            continue;
        }
        // Any other key's value is skipped; input such as {"Other":5} yields a report whose
        // attachmentUrl is null.
        jsonReader.skipValue();
      }
      jsonReader.endObject();
      return new AutoValue_RecordedActivityReport(
          attachmentUrl);

    }
  }

}
