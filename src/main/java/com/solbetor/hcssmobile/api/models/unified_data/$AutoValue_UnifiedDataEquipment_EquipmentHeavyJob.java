/*
 * Converts the heavy-job part of an equipment record between JSON and EquipmentHeavyJobBase
 * through the nested Gson adapter. write emits guid, accountingCode, groupCode,
 * defaultPayClassCode and the isActive and isLibrary flags in that order; read accepts those keys
 * in any order and builds a UnifiedDataEquipmentHeavyJobImpl. The String and Boolean adapters are
 * fetched from Gson on first use and cached in volatile fields shared by both directions.
 */
package com.solbetor.hcssmobile.api.models.unified_data;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_UnifiedDataEquipment_EquipmentHeavyJob extends EquipmentHeavyJob {
    /**
     * Forwards the six values unchanged to the EquipmentHeavyJob constructor.
     */
    public $AutoValue_UnifiedDataEquipment_EquipmentHeavyJob(String guid, String accountingCode, String groupCode, String defaultPayClassCode, boolean isActive, boolean isLibrary) {
        super(guid, accountingCode, groupCode, defaultPayClassCode, isActive, isLibrary);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<UnifiedDataEquipmentBase.EquipmentHeavyJobBase> {
        /**
         * Both start null and are filled on first use; guess_adapter handles all four String keys
         * and boolean__adapter both flags.
         */
        public volatile TypeAdapter<String> guess_adapter;
        public volatile TypeAdapter<Boolean> boolean__adapter;
        public final Gson gson;

        /**
         * Only stores Gson; adapters are looked up later.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public final void write(JsonWriter jsonWriter, UnifiedDataEquipmentBase.EquipmentHeavyJobBase equipmentHeavyJob) throws IOException {
            // Null writes a JSON null, matching read, which returns null for a null token.
            if (equipmentHeavyJob == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Null String fields are still named, then written as null, so every key appears
            // whenever the writer keeps nulls.
            jsonWriter.name("guid");
            if (equipmentHeavyJob.getGuid() == null) {
                jsonWriter.nullValue();
            } else {
                // Fetch and cache the String adapter on first need; every String branch below
                // repeats this check.
                TypeAdapter<String> typeAdapter = this.guess_adapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, equipmentHeavyJob.getGuid());
            }
            jsonWriter.name("accountingCode");
            if (equipmentHeavyJob.getAccountingCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter2 = this.guess_adapter;
                if (typeAdapter2 == null) {
                    typeAdapter2 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, equipmentHeavyJob.getAccountingCode());
            }
            jsonWriter.name("groupCode");
            if (equipmentHeavyJob.getGroupCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter3 = this.guess_adapter;
                if (typeAdapter3 == null) {
                    typeAdapter3 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter3;
                }
                typeAdapter3.write(jsonWriter, equipmentHeavyJob.getGroupCode());
            }
            jsonWriter.name("defaultPayClassCode");
            if (equipmentHeavyJob.getDefaultPayClassCode() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter4 = this.guess_adapter;
                if (typeAdapter4 == null) {
                    typeAdapter4 = this.gson.getAdapter(String.class);
                    this.guess_adapter = typeAdapter4;
                }
                typeAdapter4.write(jsonWriter, equipmentHeavyJob.getDefaultPayClassCode());
            }
            jsonWriter.name("isActive");
            TypeAdapter<Boolean> typeAdapter5 = this.boolean__adapter;
            if (typeAdapter5 == null) {
                typeAdapter5 = this.gson.getAdapter(Boolean.class);
                this.boolean__adapter = typeAdapter5;
            }
            // The flag is a primitive, so it is boxed with Boolean.valueOf and written
            // unconditionally.
            typeAdapter5.write(jsonWriter, Boolean.valueOf(equipmentHeavyJob.isActive()));
            jsonWriter.name("isLibrary");
            TypeAdapter<Boolean> typeAdapter6 = this.boolean__adapter;
            if (typeAdapter6 == null) {
                typeAdapter6 = this.gson.getAdapter(Boolean.class);
                this.boolean__adapter = typeAdapter6;
            }
            typeAdapter6.write(jsonWriter, Boolean.valueOf(equipmentHeavyJob.isLibrary()));
            jsonWriter.endObject();
        }

        @Override
        public final UnifiedDataEquipmentBase.EquipmentHeavyJobBase read(JsonReader jsonReader) throws IOException {
            // Consumes a null token and returns null instead of an object with defaults.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            // Throws if the token is neither null nor an object start, as beginObject requires an
            // object.
            jsonReader.beginObject();
            // Defaults when a key is missing or null: strings null, both flags false. str is guid,
            // str2 accountingCode, str3 groupCode, str4 defaultPayClassCode, z isActive, z2
            // isLibrary.
            String str = null;
            String str2 = null;
            String str3 = null;
            String str4 = null;
            boolean z = false;
            boolean z2 = false;
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A null value is consumed so the next key can be read; the matching local keeps
                // its default.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    // The switch order does not matter; each key writes only its own local, and a
                    // duplicated key keeps its last value.
                    switch (nextName) {
                        case "groupCode":
                            TypeAdapter<String> typeAdapter = this.guess_adapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter;
                            }
                            str3 = typeAdapter.read(jsonReader);
                            break;
                        case "defaultPayClassCode":
                            TypeAdapter<String> typeAdapter2 = this.guess_adapter;
                            if (typeAdapter2 == null) {
                                typeAdapter2 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter2;
                            }
                            str4 = typeAdapter2.read(jsonReader);
                            break;
                        case "isActive":
                            TypeAdapter<Boolean> typeAdapter3 = this.boolean__adapter;
                            if (typeAdapter3 == null) {
                                typeAdapter3 = this.gson.getAdapter(Boolean.class);
                                this.boolean__adapter = typeAdapter3;
                            }
                            // Unboxing follows the null check above, so a JSON null never reaches
                            // booleanValue().
                            z = typeAdapter3.read(jsonReader).booleanValue();
                            break;
                        case "isLibrary":
                            TypeAdapter<Boolean> typeAdapter4 = this.boolean__adapter;
                            if (typeAdapter4 == null) {
                                typeAdapter4 = this.gson.getAdapter(Boolean.class);
                                this.boolean__adapter = typeAdapter4;
                            }
                            z2 = typeAdapter4.read(jsonReader).booleanValue();
                            break;
                        case "guid":
                            TypeAdapter<String> typeAdapter5 = this.guess_adapter;
                            if (typeAdapter5 == null) {
                                typeAdapter5 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter5;
                            }
                            str = typeAdapter5.read(jsonReader);
                            break;
                        case "accountingCode":
                            TypeAdapter<String> typeAdapter6 = this.guess_adapter;
                            if (typeAdapter6 == null) {
                                typeAdapter6 = this.gson.getAdapter(String.class);
                                this.guess_adapter = typeAdapter6;
                            }
                            str2 = typeAdapter6.read(jsonReader);
                            break;
                        default:
                            // Skips the entire value of any other key, nested or not, so extra
                            // fields are ignored.
                            jsonReader.skipValue();
                            break;
                    }
                }
            }
            // Consumes the closing brace so the enclosing reader continues at the next token.
            jsonReader.endObject();
            // Example: {"isLibrary":true,"guid":"x","groupCode":"G"} gives str="x", str3="G",
            // z2=true, so the object is built as
            // UnifiedDataEquipmentHeavyJobImpl("x",null,"G",null,false,true).
            return new UnifiedDataEquipmentHeavyJobImpl(str, str2, str3, str4, z, z2);
        }

        @Override
        public final String toString() {
            // Label used when this adapter is printed.
            return "TypeAdapter(UnifiedDataEquipment.EquipmentHeavyJob)";
        }
    }
}
