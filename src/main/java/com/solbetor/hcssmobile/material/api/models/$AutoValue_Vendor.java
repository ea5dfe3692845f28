/*
 * Reads and writes vendor records as JSON objects through Gson, while VendorBase holds and checks
 * the four string values. write emits ID, AccountingCode, Code and Description in that order,
 * writing null for any null getter. read collects the same keys in any order, skips the rest, and
 * builds a Vendor. A single String adapter, fetched from Gson on first use and cached in a field,
 * is shared by every key in both methods.
 */
package com.solbetor.hcssmobile.material.api.models;

import java.io.IOException;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;


public abstract class $AutoValue_Vendor extends VendorBase {
    public $AutoValue_Vendor(
            final java.lang.String guid,
            final java.lang.String accountingCode,
            final java.lang.String code,
            final java.lang.String description
    ) {
        super(guid, accountingCode, code, description);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<VendorModel> {
        /**
         * Set lazily on the first write or read. volatile lets other threads see the stored
         * reference, and a concurrent first use just repeats the lookup.
         */
        public volatile TypeAdapter<java.lang.String> stringAdapter;
        public final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, VendorModel object) throws IOException {
            // A null vendor maps to JSON null, mirroring read.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // The guid field travels under the key ID via getId.
            jsonWriter.name("ID");
            // This branch serves models whose getters may return null; a VendorBase instance never
            // does, so its keys always carry strings.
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
            jsonWriter.name("AccountingCode");
            if (object.getAccountingCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                if (string_adapter == null) {
                    string_adapter = gson.getAdapter(java.lang.String.class);
                    this.stringAdapter = string_adapter;
                }
                string_adapter.write(jsonWriter, object.getAccountingCode());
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
            jsonWriter.endObject();
        }

        @Override
        public VendorModel read(JsonReader jsonReader) throws IOException {
            // The null token is consumed before returning null so the caller's reader is left
            // positioned after it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            java.lang.String guid = null;
            java.lang.String accountingCode = null;
            java.lang.String code = null;
            // Absent or null keys leave these at null. The Vendor constructor then throws
            // NullPointerException for the first one in the order guid, accountingCode, code,
            // description.
            java.lang.String description = null;
            while (jsonReader.hasNext()) {
                final java.lang.String name = jsonReader.nextName();
                // JSON nulls leave the field at its default
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Keys match exactly and case-sensitively; when a key appears twice, the second
                // value replaces the first.
                switch (name) {
                    case "ID": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        guid = string_adapter.read(jsonReader);
                        break;
                    }
                    case "AccountingCode": {
                        TypeAdapter<java.lang.String> string_adapter = this.stringAdapter;
                        if (string_adapter == null) {
                            string_adapter = gson.getAdapter(String.class);
                            this.stringAdapter = string_adapter;
                        }
                        accountingCode = string_adapter.read(jsonReader);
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
                    default:
                        // Unrecognized keys are consumed whole, including nested objects or
                        // arrays.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The argument order must match the constructor. All four are strings, so a swap would
            // still compile.
            return new Vendor(guid, accountingCode, code, description);
        }

        @Override
        public java.lang.String toString() {
            return "TypeAdapter(Vendor)";
        }

    }
}
