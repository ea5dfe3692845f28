/*
 * Converts product info, a pair of flags, to and from a JSON object with the keys hasHeavyJob and
 * hasSafety. The outer abstract class only passes both flags on to UnifiedDataProductInfo. The
 * nested GsonTypeAdapter does the JSON work: write emits both keys in a fixed order, and read
 * rebuilds a value from whichever keys appear. Both directions fetch the Boolean adapter from the
 * Gson instance on first use and keep it in a shared volatile field.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public abstract class $AutoValue_UnifiedDataProductInfo extends UnifiedDataProductInfo {

  public $AutoValue_UnifiedDataProductInfo(
      final boolean hasHeavyJob,
      final boolean hasSafety) {
    super(hasHeavyJob, hasSafety);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UnifiedDataProductInfoBase> {

    /**
     * Cached Boolean adapter shared by both flags and both directions. It stays null until the
     * first write or read asks Gson for it, and concurrent first calls may each look it up and
     * store it.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;

    public final Gson gson;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public final String toString() {
      return "TypeAdapter(UnifiedDataProductInfo)";
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(
        final JsonWriter jsonWriter,
        final UnifiedDataProductInfoBase object) throws IOException {
      // A null value becomes JSON null instead of an object, and read turns that null token back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
      } else {
        jsonWriter.beginObject();
        jsonWriter.name("hasHeavyJob");
        // The volatile field is read once into a local, so the null check and the call below use
        // the same adapter.
        TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
        // Save the 'adapter' local variable back
        if (booleanAdapter == null) {
          booleanAdapter = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter;
        }
        booleanAdapter.write(jsonWriter, object.hasHeavyJob());
        jsonWriter.name("hasSafety");
        TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
        // Save the 'adapter' local variable back
        if (booleanAdapter1 == null) {
          booleanAdapter1 = gson.getAdapter(Boolean.class);
          this.booleanAdapter = booleanAdapter1;
        }
        booleanAdapter1.write(jsonWriter, object.hasSafety());
        jsonWriter.endObject();
      }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final UnifiedDataProductInfoBase read(
        final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both flags start false, so an object that omits a key or gives it null yields false for
      // that flag. For example, {"hasSafety":true} reads as hasHeavyJob false and hasSafety true.
      boolean hasHeavyJob1 = false;
      boolean hasSafety1 = false;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "hasHeavyJob": {
            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
            // Save the 'adapter' local variable back
            if (booleanAdapter == null) {
              booleanAdapter = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter;
            }
            hasHeavyJob1 = booleanAdapter.read(jsonReader);
            break;
          }
          case "hasSafety": {
            TypeAdapter<Boolean> booleanAdapter1 = this.booleanAdapter;
            // Save the 'adapter' local variable back
            if (booleanAdapter1 == null) {
              booleanAdapter1 = gson.getAdapter(Boolean.class);
              this.booleanAdapter = booleanAdapter1;
            }
            hasSafety1 = booleanAdapter1.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new UnifiedDataProductInfoValue(
          hasHeavyJob1,
          hasSafety1);
    }
  }
}
