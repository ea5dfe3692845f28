/*
 * Converts a step detail between JSON and objects through Gson: hazard and control texts, a risk
 * assessment code and an order. read fills a
 * $AutoValue_JhaRecordedActivityHolder_JhaStepDetail.Builder field by field and returns its build
 * result instead of calling the constructor. Writing emits HazardText, ControlText,
 * RiskAssessmentCode and Order in that sequence. A single cached Long adapter serves both numeric
 * fields.
 */
package com.solbetor.hcssmobile.api.models.safety;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_JhaRecordedActivityHolder_JhaStepDetail extends $AutoValue_JhaRecordedActivityHolder_JhaStepDetail {

  /**
   * The parameters arrive as order, riskAssessmentCode, controlText, hazardText, which differs
   * from the sequence in which the JSON members are written.
   */
  public AutoValue_JhaRecordedActivityHolder_JhaStepDetail(
      final long order,
      final long riskAssessmentCode,
      final String controlText,
      final String hazardText) {
    super(order, riskAssessmentCode, controlText, hazardText);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JhaRecordedActivity.StepDetail> {

    public final Gson gson;
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(final Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final JhaRecordedActivity.StepDetail object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("HazardText");
      if (object.getHazardText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getHazardText());
      }
      jsonWriter.name("ControlText");
      if (object.getControlText() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> adapter = this.stringAdapter;
        if (adapter == null) {
          adapter = gson.getAdapter(String.class);
          this.stringAdapter = adapter;
        }
        adapter.write(jsonWriter, object.getControlText());
      }
      jsonWriter.name("RiskAssessmentCode");
      // Both long fields are primitive and are always written. adapter1 reads the same cache field
      // again, so it is normally the adapter fetched just above.
      TypeAdapter<Long> adapter = this.longAdapter;
      if (adapter == null) {
        adapter = gson.getAdapter(Long.class);
        this.longAdapter = adapter;
      }
      adapter.write(jsonWriter, object.getRiskAssessmentCode());
      jsonWriter.name("Order");
      TypeAdapter<Long> adapter1 = this.longAdapter;
      if (adapter1 == null) {
        adapter1 = gson.getAdapter(Long.class);
        this.longAdapter = adapter1;
      }
      adapter1.write(jsonWriter, object.getOrder());
      jsonWriter.endObject();
    }

    @Override
    public JhaRecordedActivity.StepDetail read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The builder gathers values as they arrive, so the members may come in any order in the
      // JSON.
      final $AutoValue_JhaRecordedActivityHolder_JhaStepDetail.Builder builder =
          new $AutoValue_JhaRecordedActivityHolder_JhaStepDetail.Builder();
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        // An explicit null leaves the builder field untouched. For the two long fields it also
        // leaves their setFlags bit clear, so a null member and an absent member look the same.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "RiskAssessmentCode": {
            TypeAdapter<Long> adapter = this.longAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Long.class);
              this.longAdapter = adapter;
            }
            // The Long result is unboxed into the builder's primitive field. That field cannot
            // show on its own whether a value arrived, which is why the flag below is needed.
            builder.riskAssessmentCode = adapter.read(jsonReader);
            // bit 1 marks the risk assessment code as set
            builder.setFlags |= 1;
            break;
          }
          case "ControlText": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            // The value is held in a local first, so a null never reaches the builder field.
            final String control = adapter.read(jsonReader);
            if (control == null) {
              throw new NullPointerException("Null control");
            }
            builder.controlText = control;
            break;
          }
          case "Order": {
            TypeAdapter<Long> adapter = this.longAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(Long.class);
              this.longAdapter = adapter;
            }
            builder.order = adapter.read(jsonReader);
            // bit 2 marks the order as set
            builder.setFlags |= 2;
            break;
          }
          case "HazardText": {
            TypeAdapter<String> adapter = this.stringAdapter;
            if (adapter == null) {
              adapter = gson.getAdapter(String.class);
              this.stringAdapter = adapter;
            }
            final String hazard = adapter.read(jsonReader);
            if (hazard == null) {
              throw new NullPointerException("Null hazard");
            }
            builder.hazardText = hazard;
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The adapter itself raises no missing-member error. All gathered values and the flag bits
      // go to build together.
      return builder.build();
    }

    @Override
    public String toString() {
      return "TypeAdapter(" + "JhaRecordedActivityHolder.JhaStepDetail" + ")";
    }
  }
}
