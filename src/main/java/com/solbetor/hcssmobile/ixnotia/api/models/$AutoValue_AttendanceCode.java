/*
 * Converts AttendanceCode values to and from JSON objects for Gson. The abstract class forwards
 * its six fields to AttendanceCode2. Its nested GsonTypeAdapter writes each field under a fixed
 * key and reads the keys back in any order into an AttendanceCodeContentValues. String, Integer
 * and Boolean adapters come from the supplied Gson on first use and are cached in volatile fields
 * shared by write and read.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public abstract class $AutoValue_AttendanceCode extends AttendanceCode2 {

    /**
     * Passes all six values to the superclass unchanged and in the same order.
     */
    public $AutoValue_AttendanceCode(String id, String code,
                                     String description, int slot,
                                     boolean employeeCategory, boolean excludeFromCalculationByApprovalRule) {

        super(id, code, description, slot, employeeCategory, excludeFromCalculationByApprovalRule);

    }

    /**
     * Serializes one AttendanceCode as a JSON object, taking every nested value's adapter from the
     * Gson it was built with.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<AttendanceCode> {
        public final Gson gson;

        /**
         * Each cache starts null and is filled on first need. Volatile makes a filled cache
         * visible to other threads; if two threads race, both look the adapter up and one store
         * replaces the other.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;

        public volatile TypeAdapter<Integer> integerAdapter;

        public volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, AttendanceCode attendanceCode) throws IOException {
            // A null attendance code is written as a bare JSON null instead of an object.
            if (attendanceCode == null) {
                out.nullValue();
                return;
            }
            out.beginObject();
            out.name("ID");
            // Null strings are written as explicit JSON null rather than omitted, so the object
            // always carries all six keys in this fixed order.
            if (attendanceCode.getId() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(out, attendanceCode.getId());
            }

            out.name("Code");
            if (attendanceCode.getCode() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }

                stringTypeAdapter.write(out, attendanceCode.getCode());
            }

            out.name("Description");
            if (attendanceCode.getDescription() == null) {
                out.nullValue();
            } else {
                TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                if (stringTypeAdapter == null) {
                    stringTypeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringTypeAdapter;
                }
                stringTypeAdapter.write(out, attendanceCode.getDescription());
            }

            // Slot is a primitive int, so it is boxed and always written with a value.
            out.name("Slot");
            TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
            if (integerTypeAdapter == null) {
                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = integerTypeAdapter;
            }
            integerTypeAdapter.write(out, attendanceCode.getSlot());
            out.name("IsEmployeeCategory");
            // Both flags are primitives and always written; the second one re-checks the same
            // cached Boolean adapter.
            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }
            booleanTypeAdapter.write(out, attendanceCode.isEmployeeCategory());
            out.name("ExcludeFromCalculationByApprovalRule");
            booleanTypeAdapter = this.booleanAdapter;
            if (booleanTypeAdapter == null) {
                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = booleanTypeAdapter;
            }

            // The value comes from getExcludeFromCalculationByApprovalRule, while the key drops
            // the "get".
            booleanTypeAdapter.write(out, attendanceCode.getExcludeFromCalculationByApprovalRule());
            out.endObject();
        }

        @Override
        public AttendanceCode read(JsonReader in) throws IOException {
            // Defaults stand for keys missing from the input. Strings stay null, the flags false
            // and slot zero, so {"Code":"A"} gives slot 0 and id null.
            boolean employeeCategory = false;
            String description = null;
            boolean excludeFromCalculationByApprovalRule = false;
            int slot = 0;
            String code = null;
            String id = null;
            // A JSON null where the object should be yields a null code, and the reader is
            // advanced past it.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }

            in.beginObject();
            while (in.hasNext()) {
                String name = in.nextName();
                // An explicit null value is consumed and leaves the field at its default, so a
                // null is never unboxed below.
                if (in.peek() == JsonToken.NULL) {
                    in.nextNull();
                } else {
                    // Keys match case-sensitively, in any order, and a repeated key overwrites the
                    // earlier value. Each case reads its value and continues to the next key.
                    switch (name) {
                        case "ID": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            id = stringTypeAdapter.read(in);
                            continue;
                        }
                        case "Code": {
                            TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
                            if (stringTypeAdapter == null) {
                                stringTypeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = stringTypeAdapter;
                            }
                            code = stringTypeAdapter.read(in);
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
                        case "Slot": {
                            // Reads and fills the same integerAdapter field as the other cases,
                            // without the this prefix.
                            TypeAdapter<Integer> integerTypeAdapter = integerAdapter;
                            if (integerTypeAdapter == null) {
                                integerTypeAdapter = this.gson.getAdapter(Integer.class);
                                integerAdapter = integerTypeAdapter;
                            }

                            slot = ((Integer) integerTypeAdapter.read(in)).intValue();
                            continue;
                        }
                        case "IsEmployeeCategory": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }

                            // Unboxing is safe because JSON nulls were filtered out above.
                            employeeCategory = ((Boolean) booleanTypeAdapter.read(in));
                            continue;
                        }
                        case "ExcludeFromCalculationByApprovalRule": {
                            TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
                            if (booleanTypeAdapter == null) {
                                booleanTypeAdapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanTypeAdapter;
                            }

                            excludeFromCalculationByApprovalRule = ((Boolean) booleanTypeAdapter.read(in));
                            continue;
                        }
                        // An unrecognised key has its value skipped, including any nested object
                        // or array, so parsing resumes at the next key.
                        default:
                            in.skipValue();
                            continue;
                    }
                }
            }
            // Consumes the closing brace, and fails if the reader is not at the end of the object.
            in.endObject();
            // Builds the concrete AttendanceCodeContentValues, passing the fields in constructor
            // order, including any defaults left from missing or null keys.
            return new AttendanceCodeContentValues(id, code, description, slot,
                    employeeCategory, excludeFromCalculationByApprovalRule);
        }

        @Override
        public String toString() {
            // Names the handled type in logs and error messages instead of showing the default
            // object text.
            return "TypeAdapter(AttendanceCode)";
        }
    }
}
