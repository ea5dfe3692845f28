/*
 * Converts cost-code material records to and from JSON objects through Gson, and passes
 * constructor arguments up to CostCodeMaterialBase, which stores and checks them.
 * GsonTypeAdapter.write emits the keys costcodeCode, materialCode and
 * materialQuantityPerCostCodeUnit in that fixed order. read accepts those keys in any order, skips
 * unknown keys and builds a CostCodeMaterial from what it collected. Both methods fetch the String
 * and Double adapters from the shared Gson on first use and keep them in fields, so later calls on
 * the same adapter instance skip the lookup.
 */
package com.solbetor.hcssmobile.material.api.models;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;


public abstract class $AutoValue_CostCodeMaterial extends CostCodeMaterialBase {
    public $AutoValue_CostCodeMaterial(
            final java.lang.String costCode,
            final java.lang.String materialCode,
            final double quantityPerCostCodeUnit
    ) {
        super(costCode, materialCode, quantityPerCostCodeUnit);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<CostCodeMaterialModel> {
        /**
         * Filled on first use by write or read. It is volatile so a reference stored by one thread
         * is seen by others; if two threads race, both look it up and the later store wins,
         * leaving a usable adapter either way.
         */
        public volatile TypeAdapter<java.lang.String> stringAdapter;
        public final Gson gson;
        /**
         * Same lazy caching as stringAdapter, used only for the quantity value.
         */
        public volatile TypeAdapter<java.lang.Double> doubleAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, CostCodeMaterialModel object) throws IOException {
            // A null model becomes a JSON null rather than an empty object, matching what read
            // returns for a null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("costcodeCode");
            // An explicit null keeps the key present. Instances built through CostCodeMaterialBase
            // never take this branch, because that constructor rejects null codes.
            if (object.getCostCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getCostCode());
            }
            jsonWriter.name("materialCode");
            if (object.getMaterialCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getMaterialCode());
            }
            jsonWriter.name("materialQuantityPerCostCodeUnit");
            TypeAdapter<java.lang.Double> double_adapter = this.doubleAdapter;
            if (double_adapter == null) {
                double_adapter = gson.getAdapter(java.lang.Double.class);
                this.doubleAdapter = double_adapter;
            }
            // The primitive quantity is boxed to a Double here; there is no null branch because a
            // double cannot be null.
            double_adapter.write(jsonWriter, object.getQuantityPerCostCodeUnit());
            jsonWriter.endObject();
        }

        @Override
        public CostCodeMaterialModel read(JsonReader jsonReader) throws IOException {
            // A top-level JSON null is consumed so the reader advances past it, and null is
            // returned instead of a model.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            java.lang.String costCode = null;
            java.lang.String materialCode = null;
            // A missing or null quantity key leaves this at 0.0. The two codes stay null in the
            // same case, and the CostCodeMaterial constructor then throws NullPointerException, so
            // both code keys must carry strings.
            double quantityPerCostCodeUnit = 0.0;
            while (jsonReader.hasNext()) {
                final java.lang.String name = jsonReader.nextName();
                // JSON nulls leave the field at its default
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively; if a key repeats, the later value
                // overwrites the earlier one.
                switch (name) {
                    case "costcodeCode": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        costCode = string_adapter.read(jsonReader);
                        break;
                    }
                    case "materialCode": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        materialCode = string_adapter.read(jsonReader);
                        break;
                    }
                    case "materialQuantityPerCostCodeUnit": {
                        TypeAdapter<java.lang.Double> double_adapter = this.doubleAdapter;
                        if (double_adapter == null) {
                            double_adapter = gson.getAdapter(java.lang.Double.class);
                            this.doubleAdapter = double_adapter;
                        }
                        quantityPerCostCodeUnit = double_adapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Unknown keys are skipped whole, nested objects or arrays included, so
                        // the reader stays positioned on the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Example: an object holding only costcodeCode "A" and materialCode "B" yields
            // CostCodeMaterial with costCode A, materialCode B and quantity 0.0.
            return new CostCodeMaterial(costCode, materialCode, quantityPerCostCodeUnit);
        }

        @Override
        public java.lang.String toString() {
            return "TypeAdapter(CostCodeMaterial)";
        }

    }
}
