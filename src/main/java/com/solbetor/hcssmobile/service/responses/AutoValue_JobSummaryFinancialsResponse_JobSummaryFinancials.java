/*
 * Defines a value class and a Gson TypeAdapter that convert a JSON object of job financial totals
 * into an immutable value and back. Writing emits the eight keys in a fixed order. Reading accepts
 * them in any order, skips unknown keys and JSON nulls, and calls the value constructor once with
 * everything it collected. The adapter fetches the String and Double adapters from the Gson
 * instance it was given on first use and caches them in fields that both directions share.
 */
package com.solbetor.hcssmobile.service.responses;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds no state: the constructor forwards all eight values to the superclass, which stores them
 * and rejects a null job id.
 */
public final class AutoValue_JobSummaryFinancialsResponse_JobSummaryFinancials extends JobSummaryFinancialsValue {

  public AutoValue_JobSummaryFinancialsResponse_JobSummaryFinancials(
      String jobId,
      double actualTotal,
      double expectedTotal,
      double budgetTotal,
      double performanceFactor,
      double jobPercentComplete,
      double manHoursPercent,
      double dollarsSpentPercent) {
    super(jobId, actualTotal, expectedTotal, budgetTotal, performanceFactor, jobPercentComplete, manHoursPercent, dollarsSpentPercent);
  }

  /**
   * Declared for the JobFinancials supertype, so it writes any implementation through its getters
   * but reads back only instances of this concrete class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<JobFinancialsResponse.JobFinancials> {

    /**
     * Source of the delegate adapters; lookups happen on first use, not in the constructor.
     */
    public final Gson gson;
    /**
     * Cached delegates, null until first needed; volatile so a value stored by one thread is
     * visible to others, and a race at most repeats the lookup.
     */
    public volatile TypeAdapter<Double> doubleAdapter;
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null object becomes JSON null; otherwise each getter is written under its key, and a null
     * job id is written as JSON null.
     */
    @Override
    public void write(JsonWriter jsonWriter, JobFinancialsResponse.JobFinancials object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("JobID");
      if (object.getJobId() == null) {
        jsonWriter.nullValue();
      } else {
        // Reads the cache into a local once and fetches and stores the adapter only when it is
        // still null.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getJobId());
      }
      jsonWriter.name("ActualTotal");
      // Each double is boxed to Double for the delegate; the cache is re-read before every key,
      // though after the first fetch it is no longer null within this call.
      TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getActualTotal());
      jsonWriter.name("ExpectedTotal");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getExpectedTotal());
      jsonWriter.name("JobBudgetTotal");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getJobBudgetTotal());
      jsonWriter.name("PerformanceFactor");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getPerformanceFactor());
      jsonWriter.name("JobPercentComplete");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getJobPercentComplete());
      jsonWriter.name("ManHoursPercent");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getManHoursPercent());
      jsonWriter.name("DollarsSpentPercent");
      doubleAdapter = this.doubleAdapter;
      if (doubleAdapter == null) {
        doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
      }
      doubleAdapter.write(jsonWriter, object.getDollarsSpentPercent());
      jsonWriter.endObject();
    }

    /**
     * JSON null yields null. For an object, the slots start at null and 0, each recognised key
     * overwrites its slot, and the value is built once at the end; if a key repeats, its last
     * value wins.
     */
    @Override
    public JobFinancialsResponse.JobFinancials read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults for keys that are absent or null: a missing JobID leaves null, which makes the
      // constructor throw NullPointerException, while a missing number stays 0.
      String jobId = null;
      double actualTotal = 0;
      double expectedTotal = 0;
      double budgetTotal = 0;
      double performanceFactor = 0;
      double jobPercentComplete = 0;
      double manHoursPercent = 0;
      double dollarsSpentPercent = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Consuming a null value here keeps the slot at its default and ensures the Double reads
        // below never unbox null; e.g. {"JobID":"a","ActualTotal":null} gives actualTotal 0.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "JobID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
            }
            jobId = stringAdapter.read(jsonReader);
            continue;
          }
          case "ActualTotal": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            actualTotal = doubleAdapter.read(jsonReader);
            continue;
          }
          case "ExpectedTotal": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            expectedTotal = doubleAdapter.read(jsonReader);
            continue;
          }
          case "JobBudgetTotal": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            budgetTotal = doubleAdapter.read(jsonReader);
            continue;
          }
          case "PerformanceFactor": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            performanceFactor = doubleAdapter.read(jsonReader);
            continue;
          }
          case "JobPercentComplete": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            jobPercentComplete = doubleAdapter.read(jsonReader);
            continue;
          }
          case "ManHoursPercent": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            manHoursPercent = doubleAdapter.read(jsonReader);
            continue;
          }
          case "DollarsSpentPercent": {
            TypeAdapter<Double> doubleAdapter = this.doubleAdapter;
            if (doubleAdapter == null) {
              doubleAdapter = this.doubleAdapter = gson.getAdapter(Double.class);
            }
            dollarsSpentPercent = doubleAdapter.read(jsonReader);
            continue;
          }
          // For an unknown key the whole value is skipped, nested objects included, so extra
          // fields in the reply do not stop parsing.
          default: {
            jsonReader.skipValue();
            continue;
          }
        }
      }
      // Closes the object before building the value, so the reader is left positioned after it for
      // the caller.
      jsonReader.endObject();
      return new AutoValue_JobSummaryFinancialsResponse_JobSummaryFinancials(jobId, actualTotal, expectedTotal, budgetTotal, performanceFactor, jobPercentComplete, manHoursPercent, dollarsSpentPercent);
    }

    /**
     * Names the handled type for debugging output.
     */
    @Override
    public String toString() {
      return "TypeAdapter(" + "JobFinancialsResponse.JobFinancials" + ")";
    }
  }

}
