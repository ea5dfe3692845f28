/*
 * A time card cost code with JSON handling. The nested adapter writes a cost code as one object
 * with the keys "code", "id", "quan", "cctag", "tm", "rework", "slot", "note", "inspnote" and
 * "tag", and reads that shape back into a new EventTimeCardCostCodeValue. It asks its Gson for the
 * String, Double, EventBoolean, Integer and List-of-tag adapters only when first needed, and
 * caches each in a volatile field. Values that are missing or null in the JSON are left at null,
 * except the quantity, which stays 0.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

import java.util.List;

public final class EventTimeCardCostCodeValue
    extends AbstractCostCode
{
    /**
     * Takes code and id first, then quantity, tag, the two flags, row index, the two notes and the
     * tag list, and passes them to the superclass constructor in the same order.
     */
    public EventTimeCardCostCodeValue(
        String code,
        String id,
        double quantity,
        String costCodeTag,
        EventBoolean tAndM,
        EventBoolean rework,
        Integer rowIndex,
        String inspectorNote,
        String note,
        List tagList)
    {
        super(
            code,
            id,
            quantity,
            costCodeTag,
            tAndM,
            rework,
            rowIndex,
            inspectorNote,
            note,
            tagList);
    }

    /**
     * Reads and writes it under the JSON names its getters carry, as auto-value-gson generates it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder.CostCode> {

        public final Gson gson;
        /**
         * Each cached adapter below starts null and is set on first use by its accessor; volatile
         * makes the stored value visible across threads.
         */
        public volatile TypeAdapter<String> string_adapter;
        public volatile TypeAdapter<Double> double_adapter;
        public volatile TypeAdapter<EventBoolean> eventboolean_adapter;
        public volatile TypeAdapter<Integer> integer_adapter;
        public volatile TypeAdapter<List<EventTimeCardHolder.CostCode.Tag>> list_eventtimecardholder_costcode_tag_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> stringAdapter() {
            // Reads the field once into a local, so the null check and the return use the same
            // value. A race only fetches the adapter twice from the same Gson.
            TypeAdapter<String> adapter = string_adapter;
            if (adapter == null) {
                adapter = string_adapter = gson.getAdapter(String.class);
            }
            return adapter;
        }

        private TypeAdapter<Double> doubleAdapter() {
            TypeAdapter<Double> adapter = double_adapter;
            if (adapter == null) {
                adapter = double_adapter = gson.getAdapter(Double.class);
            }
            return adapter;
        }

        private TypeAdapter<EventBoolean> eventbooleanAdapter() {
            TypeAdapter<EventBoolean> adapter = eventboolean_adapter;
            if (adapter == null) {
                adapter = eventboolean_adapter = gson.getAdapter(EventBoolean.class);
            }
            return adapter;
        }

        private TypeAdapter<Integer> integerAdapter() {
            TypeAdapter<Integer> adapter = integer_adapter;
            if (adapter == null) {
                adapter = integer_adapter = gson.getAdapter(Integer.class);
            }
            return adapter;
        }

        /**
         * The cast is unchecked because getAdapter with a TypeToken built at run time returns
         * TypeAdapter<?>.
         */
        @SuppressWarnings("unchecked")
        private TypeAdapter<List<EventTimeCardHolder.CostCode.Tag>> list_eventtimecardholder_costcode_tagAdapter() {
            TypeAdapter<List<EventTimeCardHolder.CostCode.Tag>> adapter = list_eventtimecardholder_costcode_tag_adapter;
            if (adapter == null) {
                // Builds the List<EventTimeCardHolder.CostCode.Tag> type at run time. Each element
                // is then handled by whatever adapter this Gson holds for the tag type.
                adapter = list_eventtimecardholder_costcode_tag_adapter = (TypeAdapter<List<EventTimeCardHolder.CostCode.Tag>>) gson.getAdapter(TypeToken.getParameterized(List.class, EventTimeCardHolder.CostCode.Tag.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter jsonWriter, EventTimeCardHolder.CostCode object) throws IOException {
            // A null cost code becomes JSON null, and read maps JSON null back to null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("code");
            stringAdapter().write(jsonWriter, object.getCode());
            jsonWriter.name("id");
            stringAdapter().write(jsonWriter, object.getId());
            jsonWriter.name("quan");
            // The getter's value is boxed for the Double adapter and appears in JSON as a number
            // under "quan".
            doubleAdapter().write(jsonWriter, object.getQuantity());
            jsonWriter.name("cctag");
            stringAdapter().write(jsonWriter, object.getCcTag());
            jsonWriter.name("tm");
            // Both flags, this one and rework below, go through the EventBoolean adapter that Gson
            // returns.
            eventbooleanAdapter().write(jsonWriter, object.getTm());
            jsonWriter.name("rework");
            eventbooleanAdapter().write(jsonWriter, object.getRework());
            jsonWriter.name("slot");
            integerAdapter().write(jsonWriter, object.getSlot());
            jsonWriter.name("note");
            stringAdapter().write(jsonWriter, object.getNote());
            jsonWriter.name("inspnote");
            stringAdapter().write(jsonWriter, object.getInspNote());
            jsonWriter.name("tag");
            // The tag list is written as a JSON array through the List adapter, under the singular
            // key "tag".
            list_eventtimecardholder_costcode_tagAdapter().write(jsonWriter, object.getTags());
            jsonWriter.endObject();
        }

        @Override
        public EventTimeCardHolder.CostCode read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String costCodeCode = null;
            String costCodeGuid = null;
            // A primitive, so a missing or null "quan" leaves 0 rather than null; for example,
            // {"code":"100"} reads with quantity 0.
            double quantity = 0;
            String costCodeTag = null;
            EventBoolean isTAndM = null;
            EventBoolean isRework = null;
            Integer slot = null;
            String privateNote = null;
            String inspectorNote = null;
            List<EventTimeCardHolder.CostCode.Tag> tags = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // JSON null values are skipped here before any adapter runs. So "tm": null leaves
                // isTAndM null, instead of the EventBoolean(false) that the EventBoolean adapter
                // returns for JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "code":
                        costCodeCode = stringAdapter().read(jsonReader);
                        continue;
                    case "id":
                        costCodeGuid = stringAdapter().read(jsonReader);
                        continue;
                    case "quan":
                        // Unboxes the Double from the adapter; no null can arrive here because
                        // null values were skipped above.
                        quantity = doubleAdapter().read(jsonReader);
                        continue;
                    case "cctag":
                        costCodeTag = stringAdapter().read(jsonReader);
                        continue;
                    case "tm":
                        isTAndM = eventbooleanAdapter().read(jsonReader);
                        continue;
                    case "rework":
                        isRework = eventbooleanAdapter().read(jsonReader);
                        continue;
                    case "slot":
                        slot = integerAdapter().read(jsonReader);
                        continue;
                    case "note":
                        privateNote = stringAdapter().read(jsonReader);
                        continue;
                    case "inspnote":
                        inspectorNote = stringAdapter().read(jsonReader);
                        continue;
                    case "tag":
                        tags = list_eventtimecardholder_costcode_tagAdapter().read(jsonReader);
                        continue;
                    default:
                        // Unknown keys are consumed and ignored, so extra fields do not fail the
                        // read.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return new EventTimeCardCostCodeValue(costCodeCode, costCodeGuid, quantity, costCodeTag, isTAndM, isRework, slot, privateNote, inspectorNote, tags);
        }

        @Override
        public String toString() {
            return "TypeAdapter(EventTimeCardHolder.CostCode)";
        }
    }
}
