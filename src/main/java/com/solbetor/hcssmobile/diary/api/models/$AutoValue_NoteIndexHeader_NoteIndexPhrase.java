/*
 * Converts the phrase entries typed as NoteIndexHeader.NoteIndexPhrase between JSON objects and
 * NoteIndexPhraseRow values for Gson. read accepts the keys ID, Code, Description, SortOrder, Type
 * and IsDeleted, which is the header's key set without Children. write emits those six keys in a
 * fixed order from the phrase's getters. Member adapters come from the shared Gson instance on
 * first use and are cached in volatile fields, with one String adapter serving all four text
 * fields.
 */
package com.solbetor.hcssmobile.diary.api.models;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_NoteIndexHeader_NoteIndexPhrase extends NoteIndexPhraseBase {

    /**
     * This is a raw TypeAdapter: read returns a NoteIndexPhraseRow typed as Object. write casts
     * its argument to NoteIndexHeader.NoteIndexPhrase, so any other non-null type throws
     * ClassCastException.
     */
    public static final class GsonTypeAdapter extends TypeAdapter {
        public final Gson gson;
        /**
         * These caches are filled lazily. Concurrent first uses may each fetch from Gson, and
         * whichever store lands last is kept.
         */
        public volatile TypeAdapter<Boolean> booleanAdapter;
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // A JSON null where a phrase object is expected reads as null rather than as a row.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Missing or null members keep these defaults: null strings, sortOrder 0, and deleted
            // false. A phrase with no IsDeleted key is therefore read as not deleted.
            String id = null;
            int sortOrder = 0;
            String code = null;
            String description = null;
            String type = null;
            boolean deleted = false;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Null-valued members are consumed and leave their defaults, which also keeps the
                // Boolean and Integer unboxing below from meeting null. For example,
                // {"Code":"X","IsDeleted":null} reads as code "X", deleted false, sortOrder 0.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // Keys are case-sensitive, and a repeated key keeps its last value, since each
                    // case just reassigns its local.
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
                            // Skips the whole value of an unknown key, nested structures included,
                            // leaving the reader at the next name.
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();
            // Row arguments follow the order id, code, description, sortOrder, type, deleted, the
            // same order the constructor below forwards.
            return new NoteIndexPhraseRow(id, code, description, sortOrder, type, deleted);
        }

        public String toString() {
            return "TypeAdapter(NoteIndexHeader.NoteIndexPhrase)";
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            NoteIndexHeader.NoteIndexPhrase noteIndexPhrase = (NoteIndexHeader.NoteIndexPhrase) value;
            if (noteIndexPhrase == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("ID");
            // A null string is sent to nullValue. When the writer does not serialize nulls, which
            // is Gson's default, both the key and the null are left out.
            if (noteIndexPhrase.getId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexPhrase.getId());
            }
            writer.name("Code");
            if (noteIndexPhrase.getCode() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexPhrase.getCode());
            }
            writer.name("Description");
            if (noteIndexPhrase.getDescription() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexPhrase.getDescription());
            }
            writer.name("SortOrder");
            TypeAdapter<Integer> sortOrderAdapter = this.integerAdapter;
            if (sortOrderAdapter == null) {
                sortOrderAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = sortOrderAdapter;
            }
            // The primitive sort order is always written, boxed, so 0 appears in the output
            // instead of being omitted.
            sortOrderAdapter.write(writer, Integer.valueOf(noteIndexPhrase.getSortOrder()));
            writer.name("Type");
            if (noteIndexPhrase.getType() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexPhrase.getType());
            }
            writer.name("IsDeleted");
            TypeAdapter<Boolean> deletedAdapter = this.booleanAdapter;
            if (deletedAdapter == null) {
                deletedAdapter = this.gson.getAdapter(Boolean.class);
                this.booleanAdapter = deletedAdapter;
            }
            deletedAdapter.write(writer, Boolean.valueOf(noteIndexPhrase.isDeleted()));
            // No Children key exists for a phrase, so the object closes right after IsDeleted.
            writer.endObject();
        }
    }

    public $AutoValue_NoteIndexHeader_NoteIndexPhrase(String id, String code, String description, int sortOrder, String type, boolean deleted) {
        // Forwards the six values unchanged to NoteIndexPhraseBase.
        super(id, code, description, sortOrder, type, deleted);
    }
}
