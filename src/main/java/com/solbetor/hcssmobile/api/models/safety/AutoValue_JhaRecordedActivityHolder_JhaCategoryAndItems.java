/*
 * Converts a category with its list of items between JSON and Java objects through Gson. The
 * nested GsonTypeAdapter writes any JhaRecordedActivity.Hazard as an object with Category and
 * Items members. It reads such an object back into a new instance of this class, whose constructor
 * only hands both values to JhaCategoryAndItems. String and List<String> adapters come from the
 * shared Gson on first use and are kept in fields, so later calls skip the lookup.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public final class AutoValue_JhaRecordedActivityHolder_JhaCategoryAndItems extends JhaCategoryAndItems {

  /**
   * GsonTypeAdapter.read calls this only after it has found both values and checked that neither
   * is null.
   */
  public AutoValue_JhaRecordedActivityHolder_JhaCategoryAndItems(
      final String category,
      final List<String> items) {
    super(category, items);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivity.Hazard> {

    public final Gson gson;
    /**
     * Filled lazily on first need. It is volatile so that an adapter cached by one thread is seen
     * by others, and a race at worst looks the adapter up twice.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<List<String>> listOfStringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final JhaRecordedActivity.Hazard object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Both names are written every time, Category first and then Items, even when a value is
      // null. Whether a name with a null value survives depends on the writer's serializeNulls
      // setting.
      jsonWriter.beginObject();
      jsonWriter.name("Category");
      if (object.getCategory() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getCategory());
      }
      jsonWriter.name("Items");
      if (object.getItems() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<String>> adapter = this.listOfStringAdapter;
        if (adapter == null) {
          adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          this.listOfStringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getItems());
      }
      jsonWriter.endObject();
    }

    @Override
    public JhaRecordedActivity.Hazard read(final JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object yields null instead of an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String category = null;
      List<String> items = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // A member with an explicit null is consumed and ignored, so the local stays null and is
        // later reported as missing. For example, {"Category":null,"Items":[]} fails with "Missing
        // required properties: category".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "Category": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            category = adapter.read(jsonReader);
            if (category == null) {
              throw new NullPointerException("Null category");
            }
            break;
          }
          case "Items": {
            TypeAdapter<List<String>> adapter = this.listOfStringAdapter;
            if (adapter == null) {
              adapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
              this.listOfStringAdapter = adapter;
            }
            items = adapter.read(jsonReader);
            if (items == null) {
              throw new NullPointerException("Null items");
            }
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Each missing name adds a leading space, so an empty string means every member was present.
      // With both members missing, the message reads "Missing required properties: category
      // items".
      final String _missingProperties = (category == null ? " category" : "")
          + (items == null ? " items" : "");
      if (!_missingProperties.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + _missingProperties);
      }
      return new AutoValue_JhaRecordedActivityHolder_JhaCategoryAndItems(
          category,
          items);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "JhaRecordedActivityHolder.JhaCategoryAndItems" + ")";
    }
  }
}
