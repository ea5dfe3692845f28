/*
 * Pairs a job-hour value type with a Gson TypeAdapter that converts SignatureJobHour objects to
 * and from JSON objects with the keys Jobs, Date, Hours and TaggedHours. write emits the four keys
 * in that order. read accepts them in any order, ignores unknown keys and null values, and builds
 * an AutoValue_Signature_JobHour from whatever it found. The adapter asks Gson for its String and
 * HashSet adapters on first use and keeps them in fields that later calls reuse.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureJobHour;
import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureJobHour.SignatureJobGuid;

import java.io.IOException;
import java.util.HashSet;

public final class AutoValue_Signature_JobHour extends JobHourValue {

  /**
   * Hands all four values straight to JobHourValue. Any of them may be null, because read passes
   * null for keys absent from the JSON.
   */
  public AutoValue_Signature_JobHour(
      HashSet<SignatureJobGuid> jobs,
      String date,
      String hours,
      String taggedHours) {
    super(jobs, date, hours, taggedHours);
  }

  /**
   * One instance can serve many calls; its only state is the Gson it was built with and the two
   * cached delegate adapters.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<SignatureJobHour> {

    public final Gson gson;
    /**
     * Filled on first use and reused for Date, Hours and TaggedHours. It is volatile so other
     * threads see the stored adapter, and a race only makes Gson be asked twice.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Adapter for the set of job ids. It is built from a parameterized TypeToken so Gson knows the
     * elements are SignatureJobGuid, which is why the result needs an unchecked cast.
     */
    public volatile TypeAdapter<HashSet<SignatureJobGuid>> jobsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter out, SignatureJobHour value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("Jobs");
      if (value.getJobs() == null) {
        out.nullValue();
      } else {
        // Copies the field into a local so the volatile field is read once, then stores the
        // fetched adapter back if it was missing.
        TypeAdapter<HashSet<SignatureJobGuid>> jobsAdapter = this.jobsAdapter;
        if (jobsAdapter == null) {
          this.jobsAdapter = jobsAdapter = (TypeAdapter<HashSet<SignatureJobGuid>>) gson.getAdapter(TypeToken.getParameterized(HashSet.class, SignatureJobGuid.class));
        }
        jobsAdapter.write(out, value.getJobs());
      }
      out.name("Date");
      if (value.getDate() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getDate());
      }
      out.name("Hours");
      if (value.getHours() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getHours());
      }
      out.name("TaggedHours");
      if (value.getTaggedHours() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getTaggedHours());
      }
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final SignatureJobHour read(JsonReader in) throws IOException {
      // A JSON null for the whole object yields a null result rather than an empty job hour.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      HashSet<SignatureJobGuid> jobs = null;
      String date = null;
      String hours = null;
      String taggedHours = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // A key whose value is null is consumed and skipped, so the matching local keeps its null
        // default. For example, {"Date":null,"Hours":"8"} gives date null and hours "8".
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "Jobs": {
            TypeAdapter<HashSet<SignatureJobGuid>> jobsAdapter = this.jobsAdapter;
            if (jobsAdapter == null) {
              this.jobsAdapter = jobsAdapter = (TypeAdapter<HashSet<SignatureJobGuid>>) gson.getAdapter(TypeToken.getParameterized(HashSet.class, SignatureJobGuid.class));
            }
            jobs = jobsAdapter.read(in);
            break;
          }
          case "Date": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            date = stringAdapter.read(in);
            break;
          }
          case "Hours": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            hours = stringAdapter.read(in);
            break;
          }
          case "TaggedHours": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            taggedHours = stringAdapter.read(in);
            break;
          }
          // Unknown keys are skipped whole, so extra fields do not break parsing. A repeated known
          // key overwrites the earlier value.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_Signature_JobHour(
          jobs,
          date,
          hours,
          taggedHours);
    }

    @NonNull
    @Override
    public final String toString() {
      return "TypeAdapter(Signature.JobHour)";
    }
  }
}
