/*
 * Converts time card entries to and from JSON objects keyed "TagCode", "TagID", "Rate1Hours"
 * through "Rate3Hours" and "Slot". The abstract class only passes its six constructor arguments to
 * TimeCardEntryValue. The nested GsonTypeAdapter writes those six keys in a fixed order, and it
 * reads them in any order into locals before building a TimeCardEntryData, caching the String,
 * Double and Integer adapters lazily in volatile fields.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_TimeCardEntry extends TimeCardEntryValue {

  /**
   * The three rates are boxed Doubles, so they can be null, unlike the primitive slot.
   */
  public $AutoValue_TimeCardEntry(
      String tagCode,
      String tagId,
      Double rate1Hours,
      Double rate2Hours,
      Double rate3Hours,
      int slot) {
    super(tagCode, tagId, rate1Hours, rate2Hours, rate3Hours, slot);
  }

  /**
   * Follows the same lazy-cache scheme as the TimeCard adapter; a race only repeats a lookup for
   * the same type.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<TimeCardEntry> {

    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * One cache shared by the three rate properties, so the first non-null rate written or read
     * triggers the only lookup.
     */
    public volatile TypeAdapter<Double> doubleAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter json, TimeCardEntry object) throws IOException {
      if (object == null) {
        json.nullValue();
        return;
      }
      json.beginObject();
      json.name("TagCode");
      if (object.getTagCode() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getTagCode());
      }
      json.name("TagID");
      if (object.getTagId() == null) {
        json.nullValue();
      } else {
        TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
        if (stringTypeAdapter == null) {
          this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
        }
        stringTypeAdapter.write(json, object.getTagId());
      }
      json.name("Rate1Hours");
      // A null rate is written as null and comes back as null, so unlike slot it survives a write
      // and read unchanged.
      if (object.getRate1Hours() == null) {
        json.nullValue();
      } else {
        TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
        if (doubleTypeAdapter == null) {
          this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
        }
        // By default Gson refuses NaN or infinite Double values unless the Gson instance permits
        // special floating point values.
        doubleTypeAdapter.write(json, object.getRate1Hours());
      }
      json.name("Rate2Hours");
      if (object.getRate2Hours() == null) {
        json.nullValue();
      } else {
        TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
        if (doubleTypeAdapter == null) {
          this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
        }
        doubleTypeAdapter.write(json, object.getRate2Hours());
      }
      json.name("Rate3Hours");
      if (object.getRate3Hours() == null) {
        json.nullValue();
      } else {
        TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
        if (doubleTypeAdapter == null) {
          this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
        }
        doubleTypeAdapter.write(json, object.getRate3Hours());
      }
      // Slot is always written as a number; an entry built with slot 0 sends 0.
      json.name("Slot");
      TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
      if (integerTypeAdapter == null) {
        this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
      }
      integerTypeAdapter.write(json, object.getSlot());
      json.endObject();
    }

    @Override
    public final TimeCardEntry read(JsonReader in) throws IOException {
      JsonToken peek = in.peek();
      if (peek == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String tagCode = null;
      String tagId = null;
      // Rates start as null, so a missing or null rate key stays null rather than becoming 0.0.
      Double rate1Hours = null;
      Double rate2Hours = null;
      Double rate3Hours = null;
      // Slot starts at 0, so a missing or null "Slot" key reads as 0.
      int slot = 0;
      while (in.hasNext()) {
        String name = in.nextName();
        // A JSON null leaves the field at its default.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (name) {
          case "TagCode": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            tagCode = stringTypeAdapter.read(in);
            continue;
          }
          case "TagID": {
            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
            if (stringTypeAdapter == null) {
              this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
            }
            tagId = stringTypeAdapter.read(in);
            continue;
          }
          // Example: the input {"Slot":2,"Rate1Hours":8} yields rate1Hours 8.0, rate2Hours and
          // rate3Hours null, slot 2, and null tag fields.
          case "Rate1Hours": {
            TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
            if (doubleTypeAdapter == null) {
              this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
            }
            rate1Hours = doubleTypeAdapter.read(in);
            continue;
          }
          case "Rate2Hours": {
            TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
            if (doubleTypeAdapter == null) {
              this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
            }
            rate2Hours = doubleTypeAdapter.read(in);
            continue;
          }
          case "Rate3Hours": {
            TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
            if (doubleTypeAdapter == null) {
              this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
            }
            rate3Hours = doubleTypeAdapter.read(in);
            continue;
          }
          case "Slot": {
            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
              this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
            }
            // Unboxing is safe because null tokens were skipped before the switch; a non-integer
            // value makes the adapter throw.
            slot = integerTypeAdapter.read(in);
            continue;
          }
          default: {
            // Matching is case-sensitive, so a key such as "tagCode" has its value skipped.
            in.skipValue();
          }
        }
      }
      in.endObject();
      // The arguments are in constructor order; the two adjacent Strings and the three adjacent
      // Doubles could be swapped without a compile error.
      return new TimeCardEntryData(
          tagCode, tagId, rate1Hours, rate2Hours, rate3Hours, slot);
    }

    @Override
    public final String toString() {
      // Fixed text "TypeAdapter(TimeCardEntry)", which identifies this adapter in logs or error
      // messages.
      return "TypeAdapter(" + "TimeCardEntry" + ")";
    }
  }

}
