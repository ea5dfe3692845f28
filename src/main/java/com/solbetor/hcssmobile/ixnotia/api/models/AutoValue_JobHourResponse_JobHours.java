/*
 * Reads and writes JobHourResponse.JobHours as a JSON object with a Job string and a Totals
 * object. The nested GsonTypeAdapter looks up a String adapter and a JobHourTotals adapter from
 * its Gson when first needed. It keeps them in volatile fields that write and read share. Read
 * finishes by constructing AutoValue_JobHourResponse_JobHours, which hands job and totals to
 * JobHoursValue.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public final class AutoValue_JobHourResponse_JobHours extends JobHoursValue {
  /**
   * Arguments are job then totals, matching the call at the end of read.
   */
  public AutoValue_JobHourResponse_JobHours(final String job, final JobHourResponse.JobHourTotals totals) {
    super(job, totals);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JobHourResponse.JobHours> {
    public final Gson gson;
    public volatile TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter;
    public volatile TypeAdapter<String> jobAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, JobHourResponse.JobHours object) throws IOException {
      // A null record is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Job is always written before Totals, and a missing value becomes JSON null unless the
      // writer omits nulls.
      jsonWriter.name("Job");
      if (object.getJob() == null) {
        jsonWriter.nullValue();
      } else {
        // The cached adapter is read once into a local. A first-call race may fetch it twice from
        // gson, which is harmless to the output.
        TypeAdapter<String> jobAdapter = this.jobAdapter;
        if (jobAdapter == null) {
          this.jobAdapter = jobAdapter = gson.getAdapter(String.class);
        }
        jobAdapter.write(jsonWriter, object.getJob());
      }
      jsonWriter.name("Totals");
      if (object.getTotals() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter = this.totalsAdapter;
        if (totalsAdapter == null) {
          this.totalsAdapter = totalsAdapter = gson.getAdapter(JobHourResponse.JobHourTotals.class);
        }
        totalsAdapter.write(jsonWriter, object.getTotals());
      }
      jsonWriter.endObject();
    }

    @Override
    public final JobHourResponse.JobHours read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String job = null;
      JobHourResponse.JobHourTotals totals = null;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // JSON null values are consumed and ignored, leaving the local at its previous value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // Matching is case-sensitive. Tracing {"Job":"A","Totals":null,"Extra":5}: job becomes
          // "A", totals stays null, and Extra is skipped by skipValue.
          switch (name) {
            case "Totals": {
              TypeAdapter<JobHourResponse.JobHourTotals> totalsAdapter = this.totalsAdapter;
              if (totalsAdapter == null) {
                this.totalsAdapter = totalsAdapter = gson.getAdapter(JobHourResponse.JobHourTotals.class);
              }
              totals = totalsAdapter.read(jsonReader);
              continue;
            }
            case "Job": {
              TypeAdapter<String> jobAdapter = this.jobAdapter;
              if (jobAdapter == null) {
                this.jobAdapter = jobAdapter = gson.getAdapter(String.class);
              }
              job = jobAdapter.read(jsonReader);
              continue;
            }
            default: {
              jsonReader.skipValue();
              continue;
            }
          }
        }
      }
      jsonReader.endObject();
      // Missing keys give null fields, so {} returns a JobHours with both job and totals null.
      return new AutoValue_JobHourResponse_JobHours(job, totals);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(JobHourResponse.JobHours)";
    }
  }
}
