/*
 * Converts job note index phrases between JSON objects and JobNoteIndexPhraseRow values for Gson.
 * read recognises the keys ID, JobID, Code, Description, Type, Sort and ParentID. Unlike the
 * header's phrase adapter, it uses Sort instead of SortOrder, adds job and parent identifiers, and
 * has no IsDeleted. write takes a NoteIndexPhrase and emits the seven keys in the order ID, JobID,
 * Code, Description, Type, Sort, ParentID. String and Integer adapters are fetched from the shared
 * Gson instance on first use and cached in volatile fields, with one String adapter serving all
 * six text fields.
 */
package com.solbetor.hcssmobile.diary.api.models;


import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_NoteIndexPhrase extends JobNoteIndexPhraseBase {

    /**
     * This is a raw TypeAdapter: read hands back a JobNoteIndexPhraseRow typed as Object. write
     * casts its argument to NoteIndexPhrase, so another non-null type throws ClassCastException
     * there.
     */
    public static final class GsonTypeAdapter extends TypeAdapter {
        public final Gson gson;
        /**
         * These start null and are filled once needed. A race on first use can fetch the same
         * adapter twice, with the later store kept.
         */
        public volatile TypeAdapter<Integer> integerAdapter;
        public volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // JSON null for the whole phrase reads as null, not as a row of defaults.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // sort defaults to 0 and every string to null for members that are absent or null, so
            // a missing Sort cannot be told apart from an explicit 0.
            int sort = 0;
            String id = null;
            String jobId = null;
            String code = null;
            String description = null;
            String type = null;
            String parentId = null;
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Null members are consumed before the switch, which keeps intValue() below from
                // seeing a null Integer. For example, {"ID":"p1","ParentID":null,"Sort":3} gives
                // id "p1", sort 3, parentId null, and null for the other strings.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    // Matching is case-sensitive, and a key that appears twice keeps its last
                    // value.
                    switch (name) {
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
                        // Only "Sort" is matched here. A "SortOrder" key, as used by the header
                        // formats, falls to the default branch and is skipped, leaving sort at 0.
                        case "Sort": {
                            TypeAdapter<Integer> adapter = this.integerAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = adapter;
                            }
                            sort = adapter.read(reader).intValue();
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
                        case "JobID": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            jobId = adapter.read(reader);
                            break;
                        }
                        case "ParentID": {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            parentId = adapter.read(reader);
                            break;
                        }
                        default:
                            // Unrecognised members, nested ones included, are skipped in full so
                            // the loop resumes at the next name.
                            reader.skipValue();
                            break;
                    }
                }
            }
            reader.endObject();
            // The row constructor takes sort first, then id, jobId, code, description, type,
            // parentId. This differs from the key order write uses but matches the constructor
            // below.
            return new JobNoteIndexPhraseRow(sort, id, jobId, code, description, type, parentId);
        }

        public String toString() {
            return "TypeAdapter(NoteIndexPhrase)";
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            NoteIndexPhrase noteIndexPhrase = (NoteIndexPhrase) value;
            if (noteIndexPhrase == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("ID");
            // Null strings go through nullValue. When the writer does not serialize nulls, which
            // is Gson's default, the key is omitted rather than written as null.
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
            writer.name("JobID");
            if (noteIndexPhrase.getJobId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexPhrase.getJobId());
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
            writer.name("Sort");
            TypeAdapter<Integer> sortAdapter = this.integerAdapter;
            if (sortAdapter == null) {
                sortAdapter = this.gson.getAdapter(Integer.class);
                this.integerAdapter = sortAdapter;
            }
            // Sort is a primitive and is always written, so a 0 sort appears explicitly in the
            // output.
            sortAdapter.write(writer, Integer.valueOf(noteIndexPhrase.getSort()));
            writer.name("ParentID");
            if (noteIndexPhrase.getParentId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter = this.stringAdapter;
                if (adapter == null) {
                    adapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = adapter;
                }
                adapter.write(writer, noteIndexPhrase.getParentId());
            }
            // The keys written match those read above, so the output of write parses back through
            // read.
            writer.endObject();
        }
    }

    public $AutoValue_NoteIndexPhrase(int sort, String id, String jobId, String code, String description, String type, String parentId) {
        // Forwards the seven values unchanged to JobNoteIndexPhraseBase, in the same order read
        // passes them to the row.
        super(sort, id, jobId, code, description, type, parentId);
    }
}
