/*
 * Holds a single job id, plus a Gson TypeAdapter that writes it as a JSON object with one "ID" key
 * and reads it back into an AutoValue_Signature_JobHour_JobGuid. The adapter asks Gson for its
 * String adapter on first use and shares it across later calls.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureJobHour.SignatureJobGuid;

import java.io.IOException;

public final class AutoValue_Signature_JobHour_JobGuid extends JobGuid {

  public AutoValue_Signature_JobHour_JobGuid(
      String id) {
    super(id);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SignatureJobGuid> {

    public final Gson gson;
    /**
     * Cached String adapter, fetched from Gson the first time it is needed; volatile so other
     * threads see it once stored.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter out, SignatureJobGuid value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("ID");
      // A null id is passed to nullValue instead of going through the String adapter.
      if (value.getId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getId());
      }
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final SignatureJobGuid read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String id = null;
      // Reads keys in any order. A null or missing "ID" leaves id null and other keys are skipped,
      // so both {} and {"ID":null} yield a JobGuid whose id is null.
      while (in.hasNext()) {
        String _name = in.nextName();
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      // A new instance is returned even when no key matched.
      return new AutoValue_Signature_JobHour_JobGuid(
          id);
    }

    @NonNull
    @Override
    public final String toString() {
      return "TypeAdapter(Signature.JobHour.JobGuid)";
    }
  }
}
