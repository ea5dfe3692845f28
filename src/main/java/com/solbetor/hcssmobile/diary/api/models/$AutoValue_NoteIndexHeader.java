/*
 * Converts note index headers between JSON objects and NoteIndexHeaderRow values for Gson. read
 * walks the object's members, matching the keys ID, Code, Description, SortOrder, Type, IsDeleted
 * and Children case-sensitively, and builds a row from whatever it found. write emits those same
 * seven keys in a fixed order from a NoteIndexHeader's getters. Member adapters are looked up from
 * the shared Gson instance on first use and cached in volatile fields, with one String adapter
 * serving all four text fields. Children go through whatever adapter Gson supplies for a List of
 * NoteIndexHeader.NoteIndexPhrase.
 */
package com.solbetor.hcssmobile.diary.api.models;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

public abstract class $AutoValue_NoteIndexHeader extends NoteIndexHeaderBase {

    /**
     * This is a raw TypeAdapter, so read returns Object and write takes Object. write must receive
     * a NoteIndexHeader or null, or its cast throws ClassCastException.
     */
    public static final class GsonTypeAdapter extends TypeAdapter {
        public final Gson gson;
        /**
         * Each cache starts null and is filled the first time its type is needed. Two threads
         * racing on first use may both fetch from Gson, and either result is kept.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<List<NoteIndexHeader.NoteIndexPhrase>> childrenAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // A JSON null in place of the whole object reads as a null header, not as a row of
            // defaults.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // These defaults remain for any member that is absent or null: null strings and list,
            // sort order 0, and not deleted. A missing SortOrder therefore cannot be told apart
            // from an explicit 0.
            String id = null;
            int sortOrder = 0;
            String code = null;
            String description = null;
            String type = null;
            List<NoteIndexHeader.NoteIndexPhrase> children = null;
            boolean deleted = false;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Null members are consumed here and never reach the switch, so the boxed results
                // below are unboxed only for non-null tokens. For example,
                // {"ID":"a","SortOrder":null,"Extra":1} gives id "a", sortOrder 0, and every other
                // field at its default.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // Keys must match exactly, so "sortOrder" would fall to the default branch. A
                    // repeated key overwrites the earlier value, because each case just reassigns
                    // its local.
                    switch (name) {
                        case "IsDeleted": {
                            TypeAdapter<Boolean> adapter = this.booleanAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Boolean.class);
                                this.booleanAdapter = adapter;
                            }
                            deleted = adapter.read(reader).booleanValue();
                            break;
                        }
                        case "Description": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            description = adapter.read(reader);
                            break;
                        }
                        case "ID": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            id = adapter.read(reader);
                            break;
                        }
                        case "Code": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            code = adapter.read(reader);
                            break;
                        }
                        case "Type": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            type = adapter.read(reader);
                            break;
                        }
                        case "Children": {
                            TypeAdapter<List<NoteIndexHeader.NoteIndexPhrase>> adapter = this.childrenAdapter;
                            if (adapter == null) {
                                // A parameterized token is needed because List.class alone would
                                // lose the element type. The unchecked cast relies on Gson
                                // returning an adapter for exactly that list type.
                                adapter = (TypeAdapter<List<NoteIndexHeader.NoteIndexPhrase>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, NoteIndexHeader.NoteIndexPhrase.class));
                                this.childrenAdapter = adapter;
                            }
                            children = adapter.read(reader);
                            break;
                        }
                        case "SortOrder": {
                            TypeAdapter<Integer> adapter = this.integerAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = adapter;
                            }
                            sortOrder = adapter.read(reader).intValue();
                            break;
                        }
                        default:
                            // The whole value of an unknown key is skipped, nested objects and
                            // arrays included, so extra fields do not break parsing and the loop
                            // resumes at the next name.
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();
            // Builds the row with arguments in the order id, code, description, sortOrder, type,
            // deleted, children, the same order the constructor below forwards.
            return new NoteIndexHeaderRow(id, code, description, sortOrder, type, deleted, children);
        }

        public String toString() {
            return "TypeAdapter(NoteIndexHeader)";
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            // The cast runs before the null check. A non-header object fails here with
            // ClassCastException, while null passes through and is written as JSON null.
            NoteIndexHeader noteIndexHeader = (NoteIndexHeader) value;
            if (noteIndexHeader == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("ID");
            // Null strings go through nullValue. When the writer does not serialize nulls, which
            // is Gson's default, the key is dropped from the output as well.
            if (noteIndexHeader.getId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexHeader.getId());
            }
            writer.name("Code");
            if (noteIndexHeader.getCode() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexHeader.getCode());
            }
            writer.name("Description");
            if (noteIndexHeader.getDescription() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexHeader.getDescription());
            }
            writer.name("SortOrder");
            TypeAdapter<Integer> sortOrderAdapter = this.integerAdapter;
            if (sortOrderAdapter == null) {
                sortOrderAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = sortOrderAdapter;
            }
            // SortOrder and IsDeleted are primitives on the header, so they are always written,
            // boxed, with no null branch; a 0 sort order appears explicitly.
            sortOrderAdapter.write(writer, Integer.valueOf(noteIndexHeader.getSortOrder()));
            writer.name("Type");
            if (noteIndexHeader.getType() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexHeader.getType());
            }
            writer.name("IsDeleted");
            TypeAdapter<Boolean> deletedAdapter = this.booleanAdapter;
            if (deletedAdapter == null) {
                deletedAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = deletedAdapter;
            }
            deletedAdapter.write(writer, Boolean.valueOf(noteIndexHeader.isDeleted()));
            // Children is written last, and a null list follows the same nullValue rule as the
            // strings.
            writer.name("Children");
            if (noteIndexHeader.getChildren() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<NoteIndexHeader.NoteIndexPhrase>> adapter = this.childrenAdapter;
                if (adapter == null) {
                    adapter = (TypeAdapter<List<NoteIndexHeader.NoteIndexPhrase>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, NoteIndexHeader.NoteIndexPhrase.class));
                    this.childrenAdapter = adapter;
                }
                adapter.write(writer, noteIndexHeader.getChildren());
            }
            // The key names written here match the ones read above, so the output of write is
            // accepted by read.
            writer.endObject();
        }
    }

    public $AutoValue_NoteIndexHeader(String id, String code, String description, int sortOrder, String type, boolean deleted, List children) {
        // Passes all seven values unchanged to NoteIndexHeaderBase.
        super(id, code, description, sortOrder, type, deleted, children);
    }
}
