/*
 * Converts a per-code cost summary between JSON objects and JobCostSummaryResponseData values for
 * Gson. The concrete class passes a code string and eleven doubles to its superclass. The nested
 * adapter reads those twelve values by key into local defaults, then calls the constructor, and
 * writes them back under the same keys from the getters. One String adapter and one Double adapter
 * are looked up from the supplied Gson on first use and cached in volatile fields that read and
 * write share.
 */
package com.solbetor.hcssmobile.service.responses;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class AutoValue_JobCostSummaryResponse_JobCostSummaryResponseData extends JobCostSummaryResponseData {

  public AutoValue_JobCostSummaryResponse_JobCostSummaryResponseData(
      final String code,
      final double quantity,
      final double equipmentHours,
      final double laborHours,
      final double equipmentCost,
      final double laborCost,
      final double materialCost,
      final double miscCost1,
      final double miscCost2,
      final double miscCost3,
      final double subcontractorCost,
      final double suppliesCost) {
    // Arguments go to the superclass in declaration order; swapping two doubles here would compile
    // but store values in the wrong fields.
    super(code, quantity, equipmentHours, laborHours, equipmentCost, laborCost, materialCost, miscCost1, miscCost2, miscCost3, subcontractorCost, suppliesCost);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<JobCostSummary> {

    public final Gson gson;
    /**
     * Lazily filled caches; concurrent first calls may each fetch from gson, and either stored
     * adapter serves later calls.
     */
    public volatile TypeAdapter<String> string_adapter;
    public volatile TypeAdapter<Double> double__adapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings({"unchecked", "raw"})
    public JobCostSummary read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole record returns null instead of an all-zero summary.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String defaultCode = null;
      // Missing or null keys leave their amount at 0.0 and Code at null, so a zero here cannot be
      // told apart from an absent value.
      double defaultQuantity = 0d;
      double defaultEquipmentHours = 0d;
      double defaultLaborHours = 0d;
      double defaultEquipmentCost = 0d;
      double defaultLaborCost = 0d;
      double defaultMaterialCost = 0d;
      double defaultMiscCost1 = 0d;
      double defaultMiscCost2 = 0d;
      double defaultMiscCost3 = 0d;
      double defaultSubcontractorCost = 0d;
      double defaultSuppliesCost = 0d;
      // Example: {"Code":"100","LaborHours":8,"LaborCost":null,"Extra":[1]} gives code 100,
      // laborHours 8.0, laborCost 0.0 and every other amount 0.0.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null is consumed before the switch, so the Double adapter's result is never null
        // when it is unboxed below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          // Code is read as a string; a numeric JSON value such as 100 is accepted by JsonReader
          // and returned as the text 100.
          case "Code": {
            TypeAdapter<String> string_adapter = this.string_adapter;
            if (string_adapter == null) {
              this.string_adapter = string_adapter = gson.getAdapter(String.class);
            }
            defaultCode = string_adapter.read(jsonReader);
            break;
          }
          // The Double adapter reads through JsonReader.nextDouble, which also accepts a quoted
          // number such as "12.5"; other strings throw.
          case "Quantity": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultQuantity = double__adapter.read(jsonReader);
            break;
          }
          case "EquipmentHours": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultEquipmentHours = double__adapter.read(jsonReader);
            break;
          }
          // Hours are kept as doubles, so fractional values such as 7.5 survive unchanged.
          case "LaborHours": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultLaborHours = double__adapter.read(jsonReader);
            break;
          }
          // Each cost key writes only its own local; no totals are computed while reading.
          case "EquipmentCost": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultEquipmentCost = double__adapter.read(jsonReader);
            break;
          }
          // LaborCost is read independently of LaborHours; no rate is derived from the two.
          case "LaborCost": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultLaborCost = double__adapter.read(jsonReader);
            break;
          }
          case "MaterialCost": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultMaterialCost = double__adapter.read(jsonReader);
            break;
          }
          // MiscCost1 to MiscCost3 map one-to-one to three separate locals and constructor slots.
          case "MiscCost1": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultMiscCost1 = double__adapter.read(jsonReader);
            break;
          }
          case "MiscCost2": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultMiscCost2 = double__adapter.read(jsonReader);
            break;
          }
          case "MiscCost3": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultMiscCost3 = double__adapter.read(jsonReader);
            break;
          }
          case "SubcontractorCost": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultSubcontractorCost = double__adapter.read(jsonReader);
            break;
          }
          // SuppliesCost is the last recognised key; anything else reaches the default branch.
          case "SuppliesCost": {
            TypeAdapter<Double> double__adapter = this.double__adapter;
            if (double__adapter == null) {
              this.double__adapter = double__adapter = gson.getAdapter(Double.class);
            }
            defaultSuppliesCost = double__adapter.read(jsonReader);
            break;
          }
          default: {
            // Skips the whole value of an unknown key, arrays and objects included, keeping the
            // reader aligned on the next name.
            jsonReader.skipValue();
          }
        }
      }
      // Consumes the closing brace, leaving the caller's reader positioned after this object.
      jsonReader.endObject();
      // Arguments follow the constructor's order: code first, then quantity, the two hour fields,
      // and the eight cost fields.
      return new AutoValue_JobCostSummaryResponse_JobCostSummaryResponseData (
          defaultCode,
          defaultQuantity,
          defaultEquipmentHours,
          defaultLaborHours,
          defaultEquipmentCost,
          defaultLaborCost,
          defaultMaterialCost,
          defaultMiscCost1,
          defaultMiscCost2,
          defaultMiscCost3,
          defaultSubcontractorCost,
          defaultSuppliesCost);
    }

    @Override
    @SuppressWarnings({"unchecked", "raw"})
    public void write(JsonWriter jsonWriter, JobCostSummary object) throws IOException {
      // A null record writes a JSON null rather than an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Keys match the ones read accepts, so a write followed by a read restores equal values.
      jsonWriter.name("Code");
      if (object.getCode() == null) {
        // When the writer has serializeNulls off, as writers from a default Gson do, JsonWriter
        // drops both the Code name and this null, so the key disappears.
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> string_adapter = this.string_adapter;
        if (string_adapter == null) {
          this.string_adapter = string_adapter = gson.getAdapter(String.class);
        }
        string_adapter.write(jsonWriter, object.getCode());
      }
      jsonWriter.name("Quantity");
      // The doubles are primitives and are always written; with a default Gson, a NaN or infinite
      // amount makes the Double adapter throw.
      TypeAdapter<Double> double__adapter = this.double__adapter;
      if (double__adapter == null) {
        this.double__adapter = double__adapter = gson.getAdapter(Double.class);
      }
      double__adapter.write(jsonWriter, object.getQuantity());
      jsonWriter.name("EquipmentHours");
      // Each key rereads the shared cache into a new local; after the first lookup they all refer
      // to the same adapter.
      TypeAdapter<Double> double__adapter0 = this.double__adapter;
      if (double__adapter0 == null) {
        this.double__adapter = double__adapter0 = gson.getAdapter(Double.class);
      }
      double__adapter0.write(jsonWriter, object.getEquipmentHours());
      jsonWriter.name("LaborHours");
      TypeAdapter<Double> double__adapter1 = this.double__adapter;
      if (double__adapter1 == null) {
        this.double__adapter = double__adapter1 = gson.getAdapter(Double.class);
      }
      double__adapter1.write(jsonWriter, object.getLaborHours());
      jsonWriter.name("EquipmentCost");
      TypeAdapter<Double> double__adapter2 = this.double__adapter;
      if (double__adapter2 == null) {
        this.double__adapter = double__adapter2 = gson.getAdapter(Double.class);
      }
      // Amounts are written exactly as stored; no rounding or currency formatting is applied.
      double__adapter2.write(jsonWriter, object.getEquipmentCost());
      jsonWriter.name("LaborCost");
      TypeAdapter<Double> double__adapter3 = this.double__adapter;
      if (double__adapter3 == null) {
        this.double__adapter = double__adapter3 = gson.getAdapter(Double.class);
      }
      double__adapter3.write(jsonWriter, object.getLaborCost());
      jsonWriter.name("MaterialCost");
      TypeAdapter<Double> double__adapter4 = this.double__adapter;
      if (double__adapter4 == null) {
        this.double__adapter = double__adapter4 = gson.getAdapter(Double.class);
      }
      double__adapter4.write(jsonWriter, object.getMaterialCost());
      jsonWriter.name("MiscCost1");
      TypeAdapter<Double> double__adapter5 = this.double__adapter;
      if (double__adapter5 == null) {
        this.double__adapter = double__adapter5 = gson.getAdapter(Double.class);
      }
      double__adapter5.write(jsonWriter, object.getMiscCost1());
      jsonWriter.name("MiscCost2");
      TypeAdapter<Double> double__adapter6 = this.double__adapter;
      if (double__adapter6 == null) {
        this.double__adapter = double__adapter6 = gson.getAdapter(Double.class);
      }
      double__adapter6.write(jsonWriter, object.getMiscCost2());
      jsonWriter.name("MiscCost3");
      TypeAdapter<Double> double__adapter7 = this.double__adapter;
      if (double__adapter7 == null) {
        this.double__adapter = double__adapter7 = gson.getAdapter(Double.class);
      }
      double__adapter7.write(jsonWriter, object.getMiscCost3());
      jsonWriter.name("SubcontractorCost");
      TypeAdapter<Double> double__adapter8 = this.double__adapter;
      if (double__adapter8 == null) {
        this.double__adapter = double__adapter8 = gson.getAdapter(Double.class);
      }
      double__adapter8.write(jsonWriter, object.getSubcontractorCost());
      jsonWriter.name("SuppliesCost");
      TypeAdapter<Double> double__adapter9 = this.double__adapter;
      if (double__adapter9 == null) {
        this.double__adapter = double__adapter9 = gson.getAdapter(Double.class);
      }
      // Written last, mirroring the read order, though readers match by name and do not depend on
      // this order.
      double__adapter9.write(jsonWriter, object.getSuppliesCost());
      // Closes the object once all twelve keys have been emitted, Code possibly as null.
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      // Debug label only; serialization does not use it.
      return "TypeAdapter(JobCostSummaryResponse.JobCostSummaryResponseData)";
    }
  }
}
