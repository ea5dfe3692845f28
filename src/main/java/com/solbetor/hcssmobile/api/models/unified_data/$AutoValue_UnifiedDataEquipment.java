/*
 * Converts equipment records between JSON and UnifiedDataEquipmentBase objects through the nested
 * Gson adapter. write emits the eight keys in a fixed order, passing the heavyJob and safety parts
 * to adapters that Gson supplies for their types; read walks the object key by key in any order,
 * fills local variables, and builds a UnifiedDataEquipmentImpl from them. Both directions share
 * adapters cached in volatile fields, so the first call that needs a type asks Gson for it and
 * later calls reuse it.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes all eight values straight to the UnifiedDataEquipment constructor; this class adds only
 * the nested adapter.
 */
public abstract class $AutoValue_UnifiedDataEquipment extends UnifiedDataEquipment {
    public $AutoValue_UnifiedDataEquipment(String masterGuid, String code, String description, String gpsId, boolean isActive, boolean isFueler, UnifiedDataEquipmentBase.EquipmentHeavyJobBase heavyJob, UnifiedDataEquipmentBase.EquipmentSafetyBase safety) {
        super(masterGuid, code, description, gpsId, isActive, isFueler, heavyJob, safety);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UnifiedDataEquipmentBase> {
        /**
         * Cached adapters, null until first use; guess_adapter serves every String key and
         * boolean__adapter both flags. Volatile makes a cached adapter visible to other threads,
         * and if two threads race, each fetches one and the last assignment stays.
         */
        public volatile TypeAdapter<UnifiedDataEquipmentBase.EquipmentHeavyJobBase> heavyJob_adapter;
        public volatile TypeAdapter<String> guess_adapter;
        public volatile TypeAdapter<Boolean> boolean__adapter;
        public volatile TypeAdapter<UnifiedDataEquipmentBase.EquipmentSafetyBase> safety_adapter;
        public final Gson gson;

        /**
         * Only stores the Gson instance; no adapter is fetched yet, so nested type lookups wait
         * until a value is first written or read.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, UnifiedDataEquipmentBase unifiedDataEquipment) throws IOException {
            // A null object becomes a JSON null instead of an empty object, and read turns that
            // null back into null.
            if (unifiedDataEquipment == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Each String key is named even when its value is null; JsonWriter then emits null, or
            // drops the pair if its serialize-nulls setting is off.
            jsonWriter.name("masterGuid");
            if (unifiedDataEquipment.getMasterGuid() == null) {
                jsonWriter.nullValue();
            } else {
                // Fetch the String adapter once and store it; the same pattern repeats for every
                // field below.
                TypeAdapter<String> typeAdapter = this.guess_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, unifiedDataEquipment.getMasterGuid());
            }
            jsonWriter.name("code");
            if (unifiedDataEquipment.getCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.guess_adapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, unifiedDataEquipment.getCode());
            }
            jsonWriter.name("description");
            if (unifiedDataEquipment.getDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.guess_adapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, unifiedDataEquipment.getDescription());
            }
            // The JSON key is "gpsTag" while the getter is getGpsId; read maps "gpsTag" back to
            // the same constructor slot.
            jsonWriter.name("gpsTag");
            if (unifiedDataEquipment.getGpsId() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter4 = this.guess_adapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, unifiedDataEquipment.getGpsId());
            }
            // The flags are primitive, so they are boxed and always written, with no null branch.
            jsonWriter.name("isActive");
            TypeAdapter<Boolean> typeAdapter5 = this.boolean__adapter;
            if (typeAdapter5 == null) {
                typeAdapter5 = this.gson.getAdapter(Boolean.class);
                this.boolean__adapter = typeAdapter5;
            }
            typeAdapter5.write(jsonWriter, unifiedDataEquipment.isActive());
            jsonWriter.name("isFueler");
            TypeAdapter<Boolean> typeAdapter6 = this.boolean__adapter;
            if (typeAdapter6 == null) {
                typeAdapter6 = this.gson.getAdapter(Boolean.class);
                this.boolean__adapter = typeAdapter6;
            }
            typeAdapter6.write(jsonWriter, unifiedDataEquipment.isFueler());
            // Nested parts go to whatever adapter Gson returns for EquipmentHeavyJobBase and
            // EquipmentSafetyBase, looked up only once a non-null value needs it.
            jsonWriter.name("heavyJob");
            if (unifiedDataEquipment.getHeavyJob() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UnifiedDataEquipmentBase.EquipmentHeavyJobBase> typeAdapter7 = this.heavyJob_adapter;
                if (typeAdapter7 == null) {
                    typeAdapter7 = this.gson.getAdapter(UnifiedDataEquipmentBase.EquipmentHeavyJobBase.class);
                    this.heavyJob_adapter = typeAdapter7;
                }
                typeAdapter7.write(jsonWriter, unifiedDataEquipment.getHeavyJob());
            }
            jsonWriter.name("safety");
            if (unifiedDataEquipment.getSafety() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UnifiedDataEquipmentBase.EquipmentSafetyBase> typeAdapter8 = this.safety_adapter;
                if (typeAdapter8 == null) {
                    typeAdapter8 = this.gson.getAdapter(UnifiedDataEquipmentBase.EquipmentSafetyBase.class);
                    this.safety_adapter = typeAdapter8;
                }
                typeAdapter8.write(jsonWriter, unifiedDataEquipment.getSafety());
            }
            jsonWriter.endObject();
        }

        @Override
        public final UnifiedDataEquipmentBase read(JsonReader jsonReader) throws IOException {
            // A JSON null yields null and consumes the token so the caller's reader moves past it.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // beginObject throws if the token is anything other than an object start.
            jsonReader.beginObject();
            // Defaults for absent keys: null for strings and nested parts, false for both flags.
            // str holds masterGuid, str2 gpsTag, str3 code and str4 description.
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            boolean z = false;
            boolean z2 = false;
            UnifiedDataEquipmentBase.EquipmentHeavyJobBase equipmentHeavyJob = null;
            UnifiedDataEquipmentBase.EquipmentSafetyBase equipmentSafety = null;
            // Keys may come in any order; a repeated key overwrites the earlier value because each
            // case simply reassigns its local.
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A JSON null value is consumed and the local keeps its default, so "isActive":
                // null reads as false and never reaches booleanValue().
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    switch (nextName) {
                        case "masterGuid":
                            TypeAdapter<String> typeAdapter = this.guess_adapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter;
                            }
                            str = typeAdapter.read(jsonReader);
                            break;
                        case "safety":
                            TypeAdapter<UnifiedDataEquipmentBase.EquipmentSafetyBase> typeAdapter2 = this.safety_adapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(UnifiedDataEquipmentBase.EquipmentSafetyBase.class);
                                this.safety_adapter = typeAdapter2;
                            }
                            equipmentSafety = typeAdapter2.read(jsonReader);
                            break;
                        case "description":
                            TypeAdapter<String> typeAdapter3 = this.guess_adapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter3;
                            }
                            str4 = typeAdapter3.read(jsonReader);
                            break;
                        case "gpsTag":
                            TypeAdapter<String> typeAdapter4 = this.guess_adapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter4;
                            }
                            str2 = typeAdapter4.read(jsonReader);
                            break;
                        case "isActive":
                            TypeAdapter<Boolean> typeAdapter5 = this.boolean__adapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(Boolean.class);
                                this.boolean__adapter = typeAdapter5;
                            }
                            // Unboxing runs only when the token was not null, per the check above.
                            z = typeAdapter5.read(jsonReader).booleanValue();
                            break;
                        case "isFueler":
                            TypeAdapter<Boolean> typeAdapter6 = this.boolean__adapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(Boolean.class);
                                this.boolean__adapter = typeAdapter6;
                            }
                            z2 = typeAdapter6.read(jsonReader).booleanValue();
                            break;
                        case "heavyJob":
                            TypeAdapter<UnifiedDataEquipmentBase.EquipmentHeavyJobBase> typeAdapter7 = this.heavyJob_adapter;
                            if (typeAdapter7 == null) {
                                typeAdapter7 = this.gson.getAdapter(UnifiedDataEquipmentBase.EquipmentHeavyJobBase.class);
                                this.heavyJob_adapter = typeAdapter7;
                            }
                            equipmentHeavyJob = typeAdapter7.read(jsonReader);
                            break;
                        case "code":
                            TypeAdapter<String> typeAdapter8 = this.guess_adapter;
                            if (typeAdapter8 == null) {
                                typeAdapter8 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter8;
                            }
                            str3 = typeAdapter8.read(jsonReader);
                            break;
                        // Unknown keys have their whole value skipped, including nested objects or
                        // arrays, so extra fields do not stop parsing.
                        default:
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace; without it the caller's reader would still be inside
            // this object.
            jsonReader.endObject();
            // Locals go to the constructor in masterGuid, code, description, gpsTag order.
            // Example: {"gpsTag":"g","code":"c","masterGuid":"m"} leaves str="m", str2="g",
            // str3="c", str4=null, giving
            // UnifiedDataEquipmentImpl("m","c",null,"g",false,false,null,null).
            return new UnifiedDataEquipmentImpl(str, str3, str4, str2, z, z2, equipmentHeavyJob, equipmentSafety);
        }

        @Override
        public final String toString() {
            // Fixed label shown when the adapter itself is printed, for example in logs.
            return "TypeAdapter(UnifiedDataEquipment)";
        }
    }
}
