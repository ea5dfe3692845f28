/*
 * Converts TimeCardWarning values to and from JSON objects for Gson. The abstract class only
 * forwards its eight fields to TimeCardWarningValue. Its nested GsonTypeAdapter writes each field
 * under a fixed key and reads the keys back in any order into a TimeCardWarningData. String,
 * Boolean, Integer and component-list adapters are fetched from the supplied Gson on first use and
 * cached in volatile fields shared by write and read.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;


public abstract class $$AutoValue_TimeCardWarning extends TimeCardWarningValue {

    /**
     * Passes all eight values to the superclass unchanged and in the same order.
     */
    public $$AutoValue_TimeCardWarning(String warningId, String description, boolean hardStop,
                                       int item, int reviewItemType, boolean customized,
                                       int typeOfCheck, List<TimeCardWarning.WarningComponent> componentList) {
        super(warningId, description, hardStop, item, reviewItemType, customized, typeOfCheck,
                componentList);
    }

    /**
     * Serializes one TimeCardWarning as a JSON object, taking every nested value's adapter from
     * the Gson it was built with. This means adapters registered on that Gson for String, Boolean,
     * Integer or WarningComponent are the ones used.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<TimeCardWarning> {
        public final Gson gson;
        /**
         * Each cache starts null and is filled on first need. Volatile makes a filled cache
         * visible to other threads; if two threads race, both look the adapter up and one store
         * replaces the other.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<List<TimeCardWarning.WarningComponent>> listAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, TimeCardWarning warning) throws IOException {
            // A null warning is written as a bare JSON null instead of an object.
            if (warning == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("WarningID");
            // A null string is written as an explicit JSON null rather than omitted, so the object
            // always carries all eight keys in this fixed order.
            if (warning.getWarningId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(out, warning.getWarningId());
            }

            out.name("Description");
            if (warning.getDescription() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(out, warning.getDescription());
            }

            out.name("IsHardStop");
            // The flags and numbers are primitives on the warning, so they are boxed and always
            // written with a real value, never null.
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }

            booleanTypeAdapter.write(out, warning.isHardStop());
            out.name("Item");
            TypeAdapter<Integer>  integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
            }
            // The same cached Integer adapter serves Item, ReviewItemType and TypeOfCheck; each
            // re-check of the field only looks it up if it is still empty.
            integerTypeAdapter.write(out, warning.getItem());
            out.name("ReviewItemType");
            integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(out, warning.getReviewItemType());
            out.name("IsCustomized");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }

            booleanTypeAdapter.write(out, warning.isCustomized());
            out.name("TypeOfCheck");
            integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(out, warning.getTypeOfCheck());
            out.name("ComponentList");

            // A null component list is written as JSON null; an empty list goes through the list
            // adapter and becomes an empty array.
            if (warning.getComponentList() == null) {
                out.nullValue();
            } else {
                TypeAdapter<List<TimeCardWarning.WarningComponent>> listTypeAdapter = this.listAdapter;
                if (listTypeAdapter == null) {
                    // The lookup uses a parameterized type token for a List of WarningComponent,
                    // so each element is written through Gson's adapter for WarningComponent. The
                    // unchecked cast matches that token.
                    listTypeAdapter = (TypeAdapter<List<TimeCardWarning.WarningComponent>>) this.gson.getAdapter(
                            TypeToken.getParameterized(List.class, TimeCardWarning.WarningComponent.class));
                    this.listAdapter = listTypeAdapter;
                }
                listTypeAdapter.write(out, warning.getComponentList());
            }
            out.endObject();
        }

        @Override
        public TimeCardWarning read(JsonReader in) throws IOException {
            // A JSON null where the object should be yields a null warning, and the reader is
            // advanced past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            String warningId = null;
            String description = null;
            List<TimeCardWarning.WarningComponent> componentList = null;
            // These defaults stand for keys missing from the input. Strings and the list stay
            // null, the flags false and the numbers zero, so {"WarningID":"W1"} gives hardStop
            // false and item 0.
            boolean hardStop = false;
            boolean customized = false;
            int item = 0;
            int reviewItemType = 0;
            int typeOfCheck = 0;
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit null value is consumed and leaves the field at its default. So
                // "Item": null also gives 0, and a null is never unboxed.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // Keys match case-sensitively, in any order, and a repeated key overwrites the
                    // earlier value. Each known case reads its value and then continues, which
                    // bypasses the skipValue below.
                    switch (name) {
                        case "WarningID": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            warningId = stringTypeAdapter.read(in);
                            continue;
                        }
                        case "IsHardStop": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            // Unboxing is safe here because JSON nulls were filtered out above.
                            hardStop = ((Boolean) booleanTypeAdapter.read(in)).booleanValue();
                            continue;
                        }
                        case "TypeOfCheck": {
                            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerTypeAdapter;
                            }
                            typeOfCheck = ((Integer) integerTypeAdapter.read(in)).intValue();
                            continue;
                        }
                        case "Description": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            description = stringTypeAdapter.read(in);
                            continue;
                        }
                        case "ReviewItemType": {
                            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerTypeAdapter;
                            }
                            reviewItemType = ((Integer) integerTypeAdapter.read(in)).intValue();
                            continue;
                        }
                        case "Item": {
                            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = integerTypeAdapter;
                            }
                            item = ((Integer) integerTypeAdapter.read(in)).intValue();
                            continue;
                        }
                        case "IsCustomized": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }
                            customized = ((Boolean) booleanTypeAdapter.read(in)).booleanValue();
                            continue;
                        }
                        case "ComponentList": {
                            TypeAdapter<List<TimeCardWarning.WarningComponent>> listTypeAdapter = this.listAdapter;
                            if (listTypeAdapter == null) {
                                listTypeAdapter = (TypeAdapter<List<TimeCardWarning.WarningComponent>>) this.gson.getAdapter(
                                        TypeToken.getParameterized(List.class, TimeCardWarning.WarningComponent.class));
                                this.listAdapter = listTypeAdapter;
                            }
                            // The list is read through the same parameterized adapter used for
                            // writing, so each element becomes a WarningComponent.
                            componentList = listTypeAdapter.read(in);
                            continue;
                        }
                    }
                    // Reached only for an unrecognised key. Its value, including any nested object
                    // or array, is skipped so parsing resumes at the next key.
                    in.skipValue();
                }
            }
            // Consumes the closing brace, and fails if the reader is not at the end of the object.
            in.endObject();
            // Builds the concrete TimeCardWarningData, passing the fields in constructor order,
            // including any defaults left from missing or null keys.
            return new TimeCardWarningData(warningId, description, hardStop, item, reviewItemType, customized,
                    typeOfCheck, componentList);
        }

        @Override
        public String toString() {
            // Names the handled type in logs and error messages instead of showing the default
            // object text.
            return "TypeAdapter(TimeCardWarning)";
        }
    }
}
