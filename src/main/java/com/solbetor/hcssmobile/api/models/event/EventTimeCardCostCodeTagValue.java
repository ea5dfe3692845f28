/*
 * A cost code tag value with JSON handling. The constructor passes id, code and note to the
 * superclass. The nested adapter writes a tag as an object with "id", "ind" and "note" keys and
 * reads such an object back into a new EventTimeCardCostCodeTagValue. The adapter asks its Gson
 * for the String adapter on first use and caches it.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class EventTimeCardCostCodeTagValue
    extends Tag
{

    public EventTimeCardCostCodeTagValue(
        String id,
        String code,
        String note)
    {
        super(
            id,
            code,
            note);
    }

    /**
     * Reads and writes it under the JSON names its getters carry, as auto-value-gson generates it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder.CostCode.Tag> {

        public final Gson gson;
        /**
         * Filled lazily by stringAdapter(); volatile lets other threads see a value once one
         * thread sets it.
         */
        public volatile TypeAdapter<String> string_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> stringAdapter() {
            // Reads the volatile field once into a local. If two threads race, both fetch from the
            // same Gson and the later write wins.
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
                adapter = string_adapter = gson.getAdapter(String.class);
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter jsonWriter, EventTimeCardHolder.CostCode.Tag object) throws IOException {
            // A null tag becomes JSON null, matching read, which returns null for JSON null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("id");
            stringAdapter().write(jsonWriter, object.getId());
            jsonWriter.name("ind");
            stringAdapter().write(jsonWriter, object.getInd());
            jsonWriter.name("note");
            stringAdapter().write(jsonWriter, object.getNote());
            jsonWriter.endObject();
        }

        @Override
        public EventTimeCardHolder.CostCode.Tag read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String tagGuid = null;
            String tagCode = null;
            String tagNote = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A key whose value is JSON null is consumed and skipped, which leaves the
                // matching local at null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "id":
                        tagGuid = stringAdapter().read(jsonReader);
                        continue;
                    case "ind":
                        tagCode = stringAdapter().read(jsonReader);
                        continue;
                    case "note":
                        tagNote = stringAdapter().read(jsonReader);
                        continue;
                    default:
                        // Unknown keys are skipped, so extra fields in the input do not fail the
                        // read.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // Absent keys leave null fields; for example, {"id":"a"} yields a tag with only its id
            // set.
            return new EventTimeCardCostCodeTagValue(tagGuid, tagCode, tagNote);
        }

        @Override
        public String toString() {
            return "TypeAdapter(EventTimeCardHolder.CostCode.Tag)";
        }
    }
}
