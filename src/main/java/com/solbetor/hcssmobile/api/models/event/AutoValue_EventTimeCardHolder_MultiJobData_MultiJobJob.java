/*
 * Converts MultiJobJob values to and from a JSON object whose one recognised key is "job", an
 * array of strings. The nested GsonTypeAdapter reads and writes the enclosing object itself and
 * hands the array to a List<String> adapter obtained from the supplied Gson with a parameterized
 * type token. That adapter is fetched on first use and cached for both directions. Instances are
 * built through the outer class's constructor, which forwards the list to its superclass.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

@SuppressWarnings("unused")
public final class AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob extends $AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob {

  public AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob(
      final List<String> job) {
    super(job);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder.MultiJobData.MultiJobJob> {

    public final Gson gson;
    /**
     * Null until read or write first needs it. It is volatile so a cached lookup is seen by every
     * thread; a race just repeats the lookup for the same type.
     */
    public volatile TypeAdapter<List<String>> jobAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventTimeCardHolder.MultiJobData.MultiJobJob read(final JsonReader jsonReader) throws IOException {
      // A JSON null where the object should be returns null, leaving the enclosing MultiJobData
      // with null jobs.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<String> tmpJob = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null "job" is skipped, so tmpJob stays null; an empty array instead produces an empty
        // list.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "job": {
            TypeAdapter<java.util.List<java.lang.String>> _jobAdapter = this.jobAdapter;
            if (_jobAdapter == null) {
              // The cast is needed because getParameterized yields a TypeToken of unknown type.
              // Its unchecked warning is suppressed on read.
              _jobAdapter = this.jobAdapter = (TypeAdapter<java.util.List<java.lang.String>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, java.lang.String.class));
            }
            tmpJob = _jobAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with any nested content; a repeated "job" keeps its
            // last array.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventTimeCardHolder_MultiJobData_MultiJobJob(
          tmpJob);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final EventTimeCardHolder.MultiJobData.MultiJobJob object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("job");
      // "job" is always named; a null list goes out as JSON null, otherwise the list adapter
      // writes each element in order.
      if (object.getJob() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.util.List<java.lang.String>> jobAdapter = this.jobAdapter;
        if (jobAdapter == null) {
          jobAdapter = this.jobAdapter = (TypeAdapter<java.util.List<java.lang.String>>) gson.getAdapter(TypeToken.getParameterized(java.util.List.class, java.lang.String.class));
        }
        jobAdapter.write(jsonWriter, object.getJob());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "EventTimeCardHolder.MultiJobData.MultiJobJob" + ")");
    }
  }
}
