/*
 * Bundles an ordered list of warning strings with a Gson TypeAdapter that maps WarningComponent
 * values to JSON objects with the keys Ordering and Values. write emits Ordering, then Values.
 * read takes them in any order, skips unknown keys and nulls, and builds an
 * AutoValue_TimeCardWarning_Component. The Integer and List<String> adapters are fetched from Gson
 * once and cached in shared volatile fields.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.TimeCardWarning.WarningComponent;

import java.io.IOException;
import java.util.List;

public final class AutoValue_TimeCardWarning_Component extends OrderedValues {

  public AutoValue_TimeCardWarning_Component(
      int ordering,
      List<String> values) {
    super(ordering, values);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<WarningComponent> {

    public final Gson gson;
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Built from a parameterized TypeToken so Gson reads the array elements as strings. The
     * unchecked cast is needed because the lookup returns an adapter typed with a wildcard.
     */
    public volatile TypeAdapter<List<String>> listAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter out, WarningComponent value) throws IOException {
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("Ordering");
      // Ordering always goes through the Integer adapter, without the null check that the Values
      // key gets.
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(out, value.getOrdering());
      out.name("Values");
      if (value.getValues() == null) {
        out.nullValue();
      } else {
        TypeAdapter<List<String>> listAdapter = this.listAdapter;
        if (listAdapter == null) {
          this.listAdapter = listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        listAdapter.write(out, value.getValues());
      }
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final WarningComponent read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // ordering falls back to 0 and values to null when their keys are missing or null. For
      // example, {"Values":["a","b"]} yields ordering 0 and values [a, b].
      int ordering = 0;
      List<String> values = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Skipping nulls here keeps a null Ordering from being unboxed into the int local.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "Ordering": {
            TypeAdapter<Integer> integerAdapter = this.integerAdapter;
            if (integerAdapter == null) {
              this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
            }
            ordering = integerAdapter.read(in);
            break;
          }
          case "Values": {
            TypeAdapter<List<String>> listAdapter = this.listAdapter;
            if (listAdapter == null) {
              this.listAdapter = listAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            // An empty JSON array gives an empty list, not null.
            values = listAdapter.read(in);
            break;
          }
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_TimeCardWarning_Component(
          ordering,
          values);
    }

    @NonNull
    @Override
    public final String toString() {
      return "TypeAdapter(TimeCardWarning.Component)";
    }
  }
}
