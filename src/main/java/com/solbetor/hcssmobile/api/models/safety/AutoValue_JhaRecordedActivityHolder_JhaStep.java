/*
 * Converts a job step, made of a name, a numeric order and a list of step details, between JSON
 * and objects through Gson. The nested GsonTypeAdapter writes any JhaRecordedActivity.Step with
 * Name, Order and StepDetail members. It hands the detail list to whatever adapter the shared Gson
 * returns for a list of JhaRecordedActivity.StepDetail. Reading builds a new instance of this
 * class, and because order is a primitive long, it tracks whether Order was present with a bit
 * flag instead of a null check.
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

public final class AutoValue_JhaRecordedActivityHolder_JhaStep extends JhaStep {

  /**
   * read passes the three values only after confirming that all three were present.
   */
  public AutoValue_JhaRecordedActivityHolder_JhaStep(
      final String name,
      final long order,
      final List<JhaRecordedActivity.StepDetail> stepDetail) {
    super(name, order, stepDetail);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivity.Step> {

    public final Gson gson;
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Long> longAdapter;
    /**
     * The element type is supplied at run time through TypeToken, so this list adapter hands each
     * element to the adapter Gson has for StepDetail.
     */
    public volatile TypeAdapter<List<JhaRecordedActivity.StepDetail>> listOfStepDetailAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final JhaRecordedActivity.Step object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("Name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getName());
      }
      // Order is written unconditionally because a long cannot be null. getOrder() is boxed to
      // Long for the adapter.
      jsonWriter.name("Order");
      TypeAdapter<Long> adapter = this.longAdapter;
      if (adapter == null) {
        adapter = gson.getAdapter(Long.class);
        this.longAdapter = adapter;
      }
      adapter.write(jsonWriter, object.getOrder());
      jsonWriter.name("StepDetail");
      if (object.getStepDetail() == null) {
        jsonWriter.nullValue();
      } else {
        // Named listAdapter because the name adapter is already taken by the Long adapter in this
        // scope.
        TypeAdapter<List<JhaRecordedActivity.StepDetail>> listAdapter = this.listOfStepDetailAdapter;
        if (listAdapter == null) {
          listAdapter = (TypeAdapter<List<JhaRecordedActivity.StepDetail>>) gson.getAdapter(TypeToken.getParameterized(List.class, JhaRecordedActivity.StepDetail.class));
          this.listOfStepDetailAdapter = listAdapter;
        }
        listAdapter.write(jsonWriter, object.getStepDetail());
      }
      jsonWriter.endObject();
    }

    @Override
    public JhaRecordedActivity.Step read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = null;
      // order starts at 0, but 0 is also a valid value, so the flag below, not this default,
      // decides whether Order was seen.
      long order = 0;
      // Bit 0 is set once an Order member has been read. For
      // {"Name":"x","Order":0,"StepDetail":[]}, the flag becomes 1 and the step is built with
      // order 0.
      byte __explicitFinalized = 0;
      List<JhaRecordedActivity.StepDetail> stepDetail = null;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null, even for Order, is skipped before the Long adapter runs. It is never
        // unboxed, and Order then counts as missing.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
          case "Order": {
            TypeAdapter<Long> adapter = this.longAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Long.class);
              this.longAdapter = adapter;
            }
            order = adapter.read(jsonReader);
            __explicitFinalized |= (byte) (1 << 0);
            break;
          }
          case "StepDetail": {
            TypeAdapter<List<JhaRecordedActivity.StepDetail>> adapter = this.listOfStepDetailAdapter;
            if (adapter == null) {
              adapter = (TypeAdapter<List<JhaRecordedActivity.StepDetail>>) gson.getAdapter(TypeToken.getParameterized(List.class, JhaRecordedActivity.StepDetail.class));
              this.listOfStepDetailAdapter = adapter;
            }
            stepDetail = adapter.read(jsonReader);
            if (stepDetail == null) {
              throw new NullPointerException("Null stepDetail");
            }
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Shifting right by 0 and masking with 1 tests bit 0. With only Name present, the message
      // reads "Missing required properties: order stepDetail".
      final String _missingProperties = (name == null ? " name" : "")
          + (((__explicitFinalized >> 0) & 1) == 0 ? " order" : "")
          + (stepDetail == null ? " stepDetail" : "");
      if (!_missingProperties.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + _missingProperties);
      }
      return new AutoValue_JhaRecordedActivityHolder_JhaStep(
          name,
          order,
          stepDetail);
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "JhaRecordedActivityHolder.JhaStep" + ")";
    }
  }
}
