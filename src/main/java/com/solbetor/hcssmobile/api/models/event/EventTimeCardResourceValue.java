/*
 * A time card resource with JSON handling. The constructor passes its seventeen values unchanged
 * to the superclass. The nested adapter writes a resource as one object with keys for type,
 * resource code, sort id, pay class, meter readings, shift times, breaks and meals, per diem,
 * subsistence, note, pay adjustments ("payadj") and cost code entries ("cc"). It reads the same
 * keys back into a new EventTimeCardResourceValue. Child adapters come from the given Gson,
 * fetched on first use and cached in volatile fields. Missing or null values read back as null,
 * except the two meter readings, which stay 0.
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

public final class EventTimeCardResourceValue
    extends AbstractResource
{
    /**
     * Parameters follow the superclass order: identifiers, the two meter readings, six time
     * strings, the per diem flag and rate, the note and the two lists.
     */
    public EventTimeCardResourceValue(
        String type,
        String resourceCode,
        String sort_id,
        String payClassCode,
        double onMeterReading,
        double offMeterReading,
        String startShift,
        String endShift,
        String breakOut,
        String lunchOut,
        String breakIn,
        String lunchIn,
        EventBoolean hasPerDiem,
        Double perDiemRate,
        String note,
        List payAdjustmentList,
        List resourceEntryList)
    {
        super(
            type,
            resourceCode,
            sort_id,
            payClassCode,
            onMeterReading,
            offMeterReading,
            startShift,
            endShift,
            breakOut,
            lunchOut,
            breakIn,
            lunchIn,
            hasPerDiem,
            perDiemRate,
            note,
            payAdjustmentList,
            resourceEntryList);
    }

    /**
     * Reads and writes it under the JSON names its getters carry, as auto-value-gson generates it.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<EventTimeCardHolder.Resource> {

        public final Gson gson;
        /**
         * Each cached adapter is null until its accessor first asks Gson for it; volatile lets
         * other threads see the stored value.
         */
        public volatile TypeAdapter<String> string_adapter;
        public volatile TypeAdapter<Double> double_adapter;
        public volatile TypeAdapter<EventBoolean> eventboolean_adapter;
        public volatile TypeAdapter<List<EventTimeCardHolder.Resource.PayAdjustment>> list_eventtimecardholder_resource_payadjustment_adapter;
        public volatile TypeAdapter<List<EventTimeCardHolder.Resource.ResourceEntry>> list_eventtimecardholder_resource_resourceentry_adapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> stringAdapter() {
            // Copies the field into a local once, so the check and the return agree. If two
            // threads race, both fetch from the same Gson and either result is used.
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

        @SuppressWarnings("unchecked")
        private TypeAdapter<List<EventTimeCardHolder.Resource.PayAdjustment>> list_eventtimecardholder_resource_payadjustmentAdapter() {
            TypeAdapter<List<EventTimeCardHolder.Resource.PayAdjustment>> adapter = list_eventtimecardholder_resource_payadjustment_adapter;
            if (adapter == null) {
                // Builds the List<PayAdjustment> type at run time, so each element is written by
                // the adapter this Gson holds for PayAdjustment.
                adapter = list_eventtimecardholder_resource_payadjustment_adapter = (TypeAdapter<List<EventTimeCardHolder.Resource.PayAdjustment>>) gson.getAdapter(TypeToken.getParameterized(List.class, EventTimeCardHolder.Resource.PayAdjustment.class));
            }
            return adapter;
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<List<EventTimeCardHolder.Resource.ResourceEntry>> list_eventtimecardholder_resource_resourceentryAdapter() {
            TypeAdapter<List<EventTimeCardHolder.Resource.ResourceEntry>> adapter = list_eventtimecardholder_resource_resourceentry_adapter;
            if (adapter == null) {
                adapter = list_eventtimecardholder_resource_resourceentry_adapter = (TypeAdapter<List<EventTimeCardHolder.Resource.ResourceEntry>>) gson.getAdapter(TypeToken.getParameterized(List.class, EventTimeCardHolder.Resource.ResourceEntry.class));
            }
            return adapter;
        }

        @Override
        public void write(JsonWriter jsonWriter, EventTimeCardHolder.Resource object) throws IOException {
            // A null resource is written as JSON null, and read turns JSON null back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("type");
            stringAdapter().write(jsonWriter, object.getType());
            jsonWriter.name("rescode");
            stringAdapter().write(jsonWriter, object.getResourceCode());
            // Getter names differ from the JSON keys; for example, getSortId goes under "sortid"
            // and getBegMet under "begmet". read must use the same keys.
            jsonWriter.name("sortid");
            stringAdapter().write(jsonWriter, object.getSortId());
            jsonWriter.name("payclass");
            stringAdapter().write(jsonWriter, object.getPayClass());
            jsonWriter.name("begmet");
            doubleAdapter().write(jsonWriter, object.getBegMet());
            jsonWriter.name("endmet");
            doubleAdapter().write(jsonWriter, object.getEndMet());
            jsonWriter.name("starttime");
            stringAdapter().write(jsonWriter, object.getStartTime());
            jsonWriter.name("endtime");
            stringAdapter().write(jsonWriter, object.getEndTime());
            // The four break and meal strings keep the order break1, lunch, break2, meal2. In the
            // read call below they fill the constructor's breakOut, lunchOut, breakIn and lunchIn
            // slots in that order.
            jsonWriter.name("break1");
            stringAdapter().write(jsonWriter, object.getBreak1());
            jsonWriter.name("lunch");
            stringAdapter().write(jsonWriter, object.getLunch());
            jsonWriter.name("break2");
            stringAdapter().write(jsonWriter, object.getBreak2());
            jsonWriter.name("meal2");
            stringAdapter().write(jsonWriter, object.getMeal2());
            jsonWriter.name("perdiem");
            // Per diem is an EventBoolean, so it goes through that type's adapter, which writes
            // true as "Y".
            eventbooleanAdapter().write(jsonWriter, object.getPerDiem());
            jsonWriter.name("subsistence");
            // Written with the Double adapter; this is the value the constructor takes as
            // perDiemRate.
            doubleAdapter().write(jsonWriter, object.getSubsistence());
            jsonWriter.name("note");
            stringAdapter().write(jsonWriter, object.getNote());
            jsonWriter.name("payadj");
            list_eventtimecardholder_resource_payadjustmentAdapter().write(jsonWriter, object.getPayAdjustments());
            jsonWriter.name("cc");
            // Cost code entries go under the short key "cc" as a JSON array.
            list_eventtimecardholder_resource_resourceentryAdapter().write(jsonWriter, object.getEntries());
            jsonWriter.endObject();
        }

        @Override
        public EventTimeCardHolder.Resource read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String type = null;
            String resourceCode = null;
            String sortId = null;
            String payClassCode = null;
            // The meter readings are primitives that default to 0, so a missing "begmet" or
            // "endmet" cannot be told apart from a reading of 0.
            double meterOn = 0;
            double meterOff = 0;
            String shiftStart = null;
            String shiftEnd = null;
            String breakOne = null;
            String lunch = null;
            String breakTwo = null;
            String mealTwo = null;
            EventBoolean hasPerDiem = null;
            // Boxed, so an absent or null "subsistence" stays null, unlike the meter readings.
            Double subsistence = null;
            String note = null;
            List<EventTimeCardHolder.Resource.PayAdjustment> payAdjustmentList = null;
            List<EventTimeCardHolder.Resource.ResourceEntry> resourceEntryList = null;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed here before any adapter runs. So "perdiem": null leaves
                // hasPerDiem null, instead of the EventBoolean(false) that the EventBoolean
                // adapter returns for JSON null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                switch (_name) {
                    case "type":
                        type = stringAdapter().read(jsonReader);
                        continue;
                    case "rescode":
                        resourceCode = stringAdapter().read(jsonReader);
                        continue;
                    case "sortid":
                        sortId = stringAdapter().read(jsonReader);
                        continue;
                    case "payclass":
                        payClassCode = stringAdapter().read(jsonReader);
                        continue;
                    case "begmet":
                        // Unboxes the adapter's Double; no null can reach here because null values
                        // were skipped above.
                        meterOn = doubleAdapter().read(jsonReader);
                        continue;
                    case "endmet":
                        meterOff = doubleAdapter().read(jsonReader);
                        continue;
                    case "starttime":
                        shiftStart = stringAdapter().read(jsonReader);
                        continue;
                    case "endtime":
                        shiftEnd = stringAdapter().read(jsonReader);
                        continue;
                    case "break1":
                        breakOne = stringAdapter().read(jsonReader);
                        continue;
                    case "lunch":
                        lunch = stringAdapter().read(jsonReader);
                        continue;
                    case "break2":
                        breakTwo = stringAdapter().read(jsonReader);
                        continue;
                    case "meal2":
                        mealTwo = stringAdapter().read(jsonReader);
                        continue;
                    case "perdiem":
                        hasPerDiem = eventbooleanAdapter().read(jsonReader);
                        continue;
                    case "subsistence":
                        subsistence = doubleAdapter().read(jsonReader);
                        continue;
                    case "note":
                        note = stringAdapter().read(jsonReader);
                        continue;
                    case "payadj":
                        payAdjustmentList = list_eventtimecardholder_resource_payadjustmentAdapter().read(jsonReader);
                        continue;
                    case "cc":
                        resourceEntryList = list_eventtimecardholder_resource_resourceentryAdapter().read(jsonReader);
                        continue;
                    default:
                        // Keys not listed above are consumed and ignored, so extra fields do not
                        // fail the read.
                        jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // The arguments follow the constructor's order. Several adjacent arguments are
            // Strings, so a swap would still compile without error.
            return new EventTimeCardResourceValue(type, resourceCode, sortId, payClassCode, meterOn, meterOff, shiftStart, shiftEnd, breakOne, lunch, breakTwo, mealTwo, hasPerDiem, subsistence, note, payAdjustmentList, resourceEntryList);
        }

        @Override
        public String toString() {
            // Names the adapter's target type when the adapter is printed.
            return "TypeAdapter(EventTimeCardHolder.Resource)";
        }
    }
}
