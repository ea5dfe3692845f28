/*
 * Maps material template records to and from JSON objects with Gson, and hands constructor
 * arguments to MaterialTemplateBase, which stores and null-checks them. The JSON keys are ID,
 * Code, Description, Type, UOM and PONumber. write emits all six in that order, while read accepts
 * them in any order and ignores other keys. All six values are strings, so one String adapter,
 * fetched lazily and kept in a field, serves every key in both directions.
 */
package com.solbetor.hcssmobile.material.api.models;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;


public abstract class $AutoValue_MaterialTemplate extends MaterialTemplateBase {
    public $AutoValue_MaterialTemplate(
            final java.lang.String guid,
            final java.lang.String code,
            final java.lang.String description,
            final java.lang.String type,
            final java.lang.String unitOfMeasurement,
            final java.lang.String purchaseOrder
    ) {
        super(guid, code, description, type, unitOfMeasurement, purchaseOrder);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MaterialTemplateModel> {
        /**
         * Filled on first need by write or read and reused afterwards. volatile publishes the
         * reference across threads, and a race between threads only repeats the lookup.
         */
        public volatile TypeAdapter<java.lang.String> stringAdapter;
        /**
         * Source of the String adapter; whatever configuration this Gson carries applies to every
         * value written or read here.
         */
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, MaterialTemplateModel object) throws IOException {
            // A null model is written as a JSON null, the counterpart of read returning null for a
            // null token.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The Java guid is exposed through getId and travels under the key ID.
            jsonWriter.name("ID");
            // An explicit null keeps the key present. Models built through MaterialTemplateBase
            // cannot reach this branch, since that constructor rejects every null field.
            if (object.getId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getId());
            }
            jsonWriter.name("Code");
            if (object.getCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getCode());
            }
            jsonWriter.name("Description");
            if (object.getDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getDescription());
            }
            jsonWriter.name("Type");
            if (object.getType() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getType());
            }
            // getUnitOfMeasurement maps to the short key UOM, and getPurchaseOrder below maps to
            // PONumber.
            jsonWriter.name("UOM");
            if (object.getUnitOfMeasurement() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getUnitOfMeasurement());
            }
            jsonWriter.name("PONumber");
            if (object.getPurchaseOrder() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getPurchaseOrder());
            }
            jsonWriter.endObject();
        }

        @Override
        public MaterialTemplateModel read(JsonReader jsonReader) throws IOException {
            // A JSON null in place of the object is consumed so the reader advances, and null is
            // returned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            java.lang.String guid = null;
            java.lang.String code = null;
            java.lang.String description = null;
            java.lang.String type = null;
            java.lang.String unitOfMeasurement = null;
            // Every local starts null. A key that is absent, or present with a JSON null, leaves
            // its local null, and the MaterialTemplate constructor then throws
            // NullPointerException naming the first such field. A payload therefore has to carry
            // all six keys with string values to produce a model.
            java.lang.String purchaseOrder = null;
            while (jsonReader.hasNext()) {
                final java.lang.String name = jsonReader.nextName();
                // JSON nulls leave the field at its default
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Matching is exact and case-sensitive, so keys such as id or uom fall to the
                // default branch; a repeated key overwrites the value read earlier.
                switch (name) {
                    case "ID": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        // The value under ID becomes the guid argument of the constructor.
                        guid = string_adapter.read(jsonReader);
                        break;
                    }
                    case "Code": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        code = string_adapter.read(jsonReader);
                        break;
                    }
                    case "Description": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        description = string_adapter.read(jsonReader);
                        break;
                    }
                    case "Type": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        type = string_adapter.read(jsonReader);
                        break;
                    }
                    case "UOM": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        unitOfMeasurement = string_adapter.read(jsonReader);
                        break;
                    }
                    case "PONumber": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        purchaseOrder = string_adapter.read(jsonReader);
                        break;
                    }
                    default:
                        // Other keys are skipped along with any nested structure, keeping the
                        // reader positioned on the next name.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Arguments follow the constructor order guid, code, description, type, unit, purchase
            // order. All six are strings, so swapping two here would still compile and would
            // silently swap the stored values.
            return new MaterialTemplate(guid, code, description, type, unitOfMeasurement, purchaseOrder);
        }

        @Override
        public java.lang.String toString() {
            return "TypeAdapter(MaterialTemplate)";
        }

    }
}
