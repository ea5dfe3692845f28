/*
 * Converts MultiJobData values to and from a JSON object with keys "linkid" (string), "linkorder"
 * (integer) and "jobs" (a nested object). The nested GsonTypeAdapter gathers the keys in any order
 * into locals, then builds an AutoValue_EventTimeCardHolder_MultiJobData whose constructor
 * forwards them to its superclass. The "jobs" value goes through the adapter Gson supplies for
 * MultiJobJob. Every adapter is fetched on first use and cached in a volatile field shared by read
 * and write.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
public final class AutoValue_EventTimeCardHolder_MultiJobData extends $AutoValue_EventTimeCardHolder_MultiJobData {

  public AutoValue_EventTimeCardHolder_MultiJobData(
      final String linkId,
      final int linkOrder,
      final MultiJobJob jobs) {
    super(linkId, linkOrder, jobs);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder.MultiJobData> {

    public final Gson gson;
    public volatile TypeAdapter<java.lang.String> stringAdapter;
    public volatile TypeAdapter<java.lang.Integer> integerAdapter;
    /**
     * Cached adapter for the nested "jobs" object, null until first use.
     */
    public volatile TypeAdapter<MultiJobJob> jobsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventTimeCardHolder.MultiJobData read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the multijob object yields null, which the time card adapter then
      // stores as its multiJob.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      java.lang.String tmpLinkId = null;
      // linkorder is a primitive that defaults to 0, so an absent or null "linkorder" reads as 0.
      int tmpLinkOrder = 0;
      MultiJobJob tmpJobs = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Nulls are dropped before the switch, which keeps the unboxing of linkorder from ever
        // seeing a null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "linkid": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpLinkId = _stringAdapter.read(jsonReader);
            break;
          }
          // The Integer adapter's result is unboxed into the int. A non-integer value throws a
          // JsonSyntaxException and the whole read fails.
          case "linkorder": {
            TypeAdapter<java.lang.Integer> _integerAdapter = this.integerAdapter;
            if (_integerAdapter == null) {
              _integerAdapter = this.integerAdapter = gson.getAdapter(java.lang.Integer.class);
            }
            tmpLinkOrder = _integerAdapter.read(jsonReader);
            break;
          }
          // "jobs" is expected to be a JSON object rather than an array; the MultiJobJob adapter
          // decides how its contents are read.
          case "jobs": {
            TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData.MultiJobJob> _jobsAdapter = this.jobsAdapter;
            if (_jobsAdapter == null) {
              _jobsAdapter = this.jobsAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData.MultiJobJob.class);
            }
            tmpJobs = _jobsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their full values. A repeated key keeps its last value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventTimeCardHolder_MultiJobData(
          tmpLinkId,
          tmpLinkOrder,
          tmpJobs);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final EventTimeCardHolder.MultiJobData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The keys are always written in the order linkid, linkorder, jobs.
      jsonWriter.beginObject();
      jsonWriter.name("linkid");
      if (object.getLinkId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.getLinkId());
      }
      // linkorder has no null branch because the primitive is always present, so the output always
      // carries a number, 0 by default.
      jsonWriter.name("linkorder");
      TypeAdapter<java.lang.Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.integerAdapter = gson.getAdapter(java.lang.Integer.class);
      }
      integerAdapter.write(jsonWriter, object.getLinkOrder());
      jsonWriter.name("jobs");
      // A null jobs is written as JSON null; whether it appears in the output depends on the
      // writer's serializeNulls setting.
      if (object.getJobs() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData.MultiJobJob> jobsAdapter = this.jobsAdapter;
        if (jobsAdapter == null) {
          jobsAdapter = this.jobsAdapter = gson.getAdapter(com.solbetor.hcssmobile.api.models.event.EventTimeCardHolder.MultiJobData.MultiJobJob.class);
        }
        jobsAdapter.write(jsonWriter, object.getJobs());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "EventTimeCardHolder.MultiJobData" + ")");
    }
  }
}
