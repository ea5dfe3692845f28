/*
 * Converts a signature record, an image blob link plus a signer name, between JSON and objects
 * through Gson. The nested GsonTypeAdapter writes any JhaRecordedActivity.Signature under the JSON
 * names SignatureImageBlobLink and Name. It reads them back into a new instance of this class,
 * which forwards both values to JhaSignature. Both fields share one lazily cached String adapter.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_JhaRecordedActivityHolder_JhaSignature extends JhaSignature {

  public AutoValue_JhaRecordedActivityHolder_JhaSignature(
      final String blobLink,
      final String name) {
    super(blobLink, name);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivity.Signature> {

    public final Gson gson;
    /**
     * Serves both fields. It is cached on first use and is volatile so that other threads see it.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final JhaRecordedActivity.Signature object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The Java field blobLink maps to the JSON name SignatureImageBlobLink, so renaming either
      // side alone stops existing data from round-tripping.
      jsonWriter.name("SignatureImageBlobLink");
      if (object.getBlobLink() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getBlobLink());
      }
      jsonWriter.name("Name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        // This is the same cached adapter as for the blob link. The repeated null check only
        // matters when the blob link was null and so skipped the lookup.
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getName());
      }
      jsonWriter.endObject();
    }

    @Override
    public JhaRecordedActivity.Signature read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String blobLink = null;
      String name = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // Null members are consumed without touching the locals, so an explicit null counts the
        // same as an absent member.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a name appears twice, the last value wins. Names other than the two known ones are
        // skipped whole, nested content included.
        switch (_name) {
          case "SignatureImageBlobLink": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            blobLink = adapter.read(jsonReader);
            if (blobLink == null) {
              throw new NullPointerException("Null blobLink");
            }
            break;
          }
          case "Name": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            name = adapter.read(jsonReader);
            if (name == null) {
              throw new NullPointerException("Null name");
            }
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Builds a list of the missing names. For example, it gives " name" when only the blob link
      // was read, producing "Missing required properties: name".
      final String _missingProperties = (blobLink == null ? " blobLink" : "")
          + (name == null ? " name" : "");
      if (!_missingProperties.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + _missingProperties);
      }
      return new AutoValue_JhaRecordedActivityHolder_JhaSignature(
          blobLink,
          name);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "JhaRecordedActivityHolder.JhaSignature" + ")";
    }
  }
}
