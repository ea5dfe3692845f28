/*
 * Moves a job cost code between three forms: constructor arguments, a ContentValues row keyed by
 * column name, and a JSON object. The constructor hands its 44 values to JobCostCode2 in a fixed
 * order, toContentValues reads the inherited fields back out, and GsonTypeAdapter writes and reads
 * the JSON form, building each result through that same constructor. The JSON names and the column
 * names differ for several values, for example ID against Guid, UOM against Units, Quantity
 * against Budget and IsTM against TandM. A new value therefore has to be added separately to the
 * constructor, the column list, write() and read().
 */
package com.solbetor.hcssmobile.api.models;

import android.content.ContentValues;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class JobCostCode extends JobCostCode2 {

    /**
     * Takes 44 values, and read() below passes them by position in this same order. Most of the
     * middle run are doubles, so swapping two of them, such as totalLaborCost and totalLaborHours,
     * still compiles and stores each value in the other's field. isActive is an int, read from the
     * JSON key Active and stored back under IsActive.
     */
    public JobCostCode(String guid,
                       String code,
                       String desc,
                       String units,
                       double budget,
                       String filter1,
                       String filter2,
                       String filter3,
                       String segment1,
                       String segment2,
                       String segment3,
                       String segment4,
                       String workType,
                       String activityDesc,
                       String bidItemDesc,
                       String phaseDesc,
                       String otherDesc,
                       double totalEquipmentCost,
                       double totalEquipmentHours,
                       double totalLaborCost,
                       double totalLaborEquipmentCost,
                       double totalLaborHours,
                       double totalMaterialCost,
                       double totalMiscCost1,
                       double totalMiscCost2,
                       double totalMiscCost3,
                       double totalSubContractorCost,
                       double totalSuppliesCost,
                       double unitEquipmentCost,
                       double unitEquipmentHours,
                       double unitLaborCost,
                       double unitLaborHours,
                       double unitMaterialCost,
                       double unitMiscCost1,
                       double unitMiscCost2,
                       double unitMiscCost3,
                       double unitSubContractorCost,
                       double unitSuppliesCost,
                       String tandM,
                       String isMse,
                       String payItemNumber,
                       String estimateResourceNote,
                       String advNote,
                       int isActive) {
        // The order here must match the superclass constructor. Some parameter names differ from
        // the field names: guid becomes id, desc description, units uom, budget quantity, tandM
        // isTm, totalSubContractorCost totalSubcontractorCost and isActive active.
        super(guid,code,desc,units,budget,filter1,filter2,filter3,segment1,segment2,segment3,segment4,workType,
                activityDesc,bidItemDesc,phaseDesc,otherDesc,totalEquipmentCost,totalEquipmentHours,totalLaborCost,totalLaborEquipmentCost,
                totalLaborHours,totalMaterialCost,totalMiscCost1,totalMiscCost2, totalMiscCost3,totalSubContractorCost,totalSuppliesCost,
                unitEquipmentCost,unitEquipmentHours,unitLaborCost,unitLaborHours,unitMaterialCost,unitMiscCost1,unitMiscCost2,unitMiscCost3,
                unitSubContractorCost,unitSuppliesCost,tandM,isMse,payItemNumber,estimateResourceNote,advNote,isActive);
    }



    /**
     * Copies all 44 inherited fields into a fresh ContentValues keyed by column name; the initial
     * capacity 44 matches that count. Each call builds a new object, so a caller may change the
     * returned values without touching this cost code.
     */
    @Override
    public final ContentValues toContentValues() {

        ContentValues values = new ContentValues(44);

        // Every value is put even when it is null, so the key stays in the map with a null value
        // rather than being left out.
        values.put("Guid",                      id);
        values.put("Code",                      code);
        values.put("Description",               description);
        values.put("Units",                     uom);
        values.put("Budget",                    quantity);
        values.put("Filter1",                   filter1);
        values.put("Filter2",                   filter2);
        values.put("Filter3",                   filter3);
        values.put("Segment1",                  segment1);
        values.put("Segment2",                  segment2);
        values.put("Segment3",                  segment3);
        values.put("Segment4",                  segment4);
        values.put("WorkType",                  workType);
        values.put("ActivityDescription",       activityDescription);
        values.put("BidItemDescription",        bidItemDescription);
        values.put("PhaseDescription",          phaseDescription);
        values.put("OtherDescription",          otherDescription);
        values.put("TotalEquipmentCost",        totalEquipmentCost);
        values.put("TotalEquipmentHours",       totalEquipmentHours);
        values.put("TotalLaborCost",            totalLaborCost);
        values.put("TotalLaborEquipmentCost",   totalLaborEquipmentCost);
        values.put("TotalLaborHours",           totalLaborHours);
        values.put("TotalMaterialCost",         totalMaterialCost);
        values.put("TotalMiscCost1",            totalMiscCost1);
        values.put("TotalMiscCost2",            totalMiscCost2);
        values.put("TotalMiscCost3",            totalMiscCost3);
        values.put("TotalSubcontractorCost",    totalSubcontractorCost);
        values.put("TotalSuppliesCost",         totalSuppliesCost);
        values.put("UnitEquipmentCost",         unitEquipmentCost);
        values.put("UnitEquipmentHours",        unitEquipmentHours);
        values.put("UnitLaborCost",             unitLaborCost);
        values.put("UnitLaborHours",            unitLaborHours);
        values.put("UnitMaterialCost",          unitMaterialCost);
        values.put("UnitMiscCost1",             unitMiscCost1);
        values.put("UnitMiscCost2",             unitMiscCost2);
        values.put("UnitMiscCost3",             unitMiscCost3);
        values.put("UnitSubcontractorCost",     unitSubcontractorCost);
        values.put("UnitSuppliesCost",          unitSuppliesCost);
        // isMse goes out under is_mse, while the JSON form uses IsMseOnly for the same value.
        values.put("TandM",                     isTm);
        values.put("is_mse",                    isMse);
        values.put("PayItemNumber",             payItemNumber);
        values.put("EstimateResourceNote",      estimateResourceNote);
        values.put("AdvNote",                   advNote);
        // active is an int, so the column gets the number as it is, for example 1, not a boolean.
        values.put("IsActive",                  active);

        return values;
    }

    /**
     * Reads and writes a cost code under the JSON names that JobCostCodeValue's getters carry. A
     * missing or null text makes the constructor throw, as it checks every text.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<JobCostCodeValue> {

        /**
         * The Gson instance from which the three value adapters are fetched on first use.
         */
        public final Gson gson;
        /**
         * Each cached adapter stays null until its helper below first runs; volatile lets a value
         * stored by one thread be seen by others.
         */
        public volatile TypeAdapter<String> stringAdapter;
        public volatile TypeAdapter<Double> doubleAdapter;
        public volatile TypeAdapter<Integer> intAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Returns the cached String adapter, fetching it from gson on the first call. The field is
         * read once into a local, so the volatile is read only one time per call; if two threads
         * race, each fetches and stores an adapter, uses its own, and the last store stays.
         */
        private TypeAdapter<String> strings() {
            TypeAdapter<String> adapter = stringAdapter;
            if (adapter == null) {
                adapter = stringAdapter = gson.getAdapter(String.class);
            }
            return adapter;
        }

        /**
         * Same lazy fetch as strings(), for the Double adapter used by the 22 number values.
         */
        private TypeAdapter<Double> doubles() {
            TypeAdapter<Double> adapter = doubleAdapter;
            if (adapter == null) {
                adapter = doubleAdapter = gson.getAdapter(Double.class);
            }
            return adapter;
        }

        /**
         * Same lazy fetch, for the Integer adapter used only by Active.
         */
        private TypeAdapter<Integer> ints() {
            TypeAdapter<Integer> adapter = intAdapter;
            if (adapter == null) {
                adapter = intAdapter = gson.getAdapter(Integer.class);
            }
            return adapter;
        }

        /**
         * Writes a null cost code as JSON null; otherwise it opens one object and writes all 44
         * values in constructor order, each name followed by its value through the matching cached
         * adapter. Text goes through Gson's String adapter, which writes a null text as JSON null,
         * and the double getters are boxed on the way into doubles(). Each name here must match a
         * case label in read() exactly, or a written object comes back with that value left at its
         * default.
         */
        @Override
        public void write(JsonWriter jsonWriter, JobCostCodeValue object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("ID");
            strings().write(jsonWriter, object.getId());
            jsonWriter.name("Code");
            strings().write(jsonWriter, object.getCode());
            jsonWriter.name("Description");
            strings().write(jsonWriter, object.getDescription());
            jsonWriter.name("UOM");
            strings().write(jsonWriter, object.getUom());
            jsonWriter.name("Quantity");
            doubles().write(jsonWriter, object.getQuantity());
            jsonWriter.name("Filter1");
            strings().write(jsonWriter, object.getFilter1());
            jsonWriter.name("Filter2");
            strings().write(jsonWriter, object.getFilter2());
            jsonWriter.name("Filter3");
            strings().write(jsonWriter, object.getFilter3());
            jsonWriter.name("Segment1");
            strings().write(jsonWriter, object.getSegment1());
            jsonWriter.name("Segment2");
            strings().write(jsonWriter, object.getSegment2());
            jsonWriter.name("Segment3");
            strings().write(jsonWriter, object.getSegment3());
            jsonWriter.name("Segment4");
            strings().write(jsonWriter, object.getSegment4());
            jsonWriter.name("WorkType");
            strings().write(jsonWriter, object.getWorkType());
            jsonWriter.name("ActivityDescription");
            strings().write(jsonWriter, object.getActivityDescription());
            jsonWriter.name("BidItemDescription");
            strings().write(jsonWriter, object.getBidItemDescription());
            jsonWriter.name("PhaseDescription");
            strings().write(jsonWriter, object.getPhaseDescription());
            jsonWriter.name("OtherDescription");
            strings().write(jsonWriter, object.getOtherDescription());
            jsonWriter.name("TotalEquipmentCost");
            doubles().write(jsonWriter, object.getTotalEquipmentCost());
            jsonWriter.name("TotalEquipmentHours");
            doubles().write(jsonWriter, object.getTotalEquipmentHours());
            jsonWriter.name("TotalLaborCost");
            doubles().write(jsonWriter, object.getTotalLaborCost());
            jsonWriter.name("TotalLaborEquipmentCost");
            doubles().write(jsonWriter, object.getTotalLaborEquipmentCost());
            jsonWriter.name("TotalLaborHours");
            doubles().write(jsonWriter, object.getTotalLaborHours());
            jsonWriter.name("TotalMaterialCost");
            doubles().write(jsonWriter, object.getTotalMaterialCost());
            jsonWriter.name("TotalMiscCost1");
            doubles().write(jsonWriter, object.getTotalMiscCost1());
            jsonWriter.name("TotalMiscCost2");
            doubles().write(jsonWriter, object.getTotalMiscCost2());
            jsonWriter.name("TotalMiscCost3");
            doubles().write(jsonWriter, object.getTotalMiscCost3());
            jsonWriter.name("TotalSubcontractorCost");
            doubles().write(jsonWriter, object.getTotalSubcontractorCost());
            jsonWriter.name("TotalSuppliesCost");
            doubles().write(jsonWriter, object.getTotalSuppliesCost());
            jsonWriter.name("UnitEquipmentCost");
            doubles().write(jsonWriter, object.getUnitEquipmentCost());
            jsonWriter.name("UnitEquipmentHours");
            doubles().write(jsonWriter, object.getUnitEquipmentHours());
            jsonWriter.name("UnitLaborCost");
            doubles().write(jsonWriter, object.getUnitLaborCost());
            jsonWriter.name("UnitLaborHours");
            doubles().write(jsonWriter, object.getUnitLaborHours());
            jsonWriter.name("UnitMaterialCost");
            doubles().write(jsonWriter, object.getUnitMaterialCost());
            jsonWriter.name("UnitMiscCost1");
            doubles().write(jsonWriter, object.getUnitMiscCost1());
            jsonWriter.name("UnitMiscCost2");
            doubles().write(jsonWriter, object.getUnitMiscCost2());
            jsonWriter.name("UnitMiscCost3");
            doubles().write(jsonWriter, object.getUnitMiscCost3());
            jsonWriter.name("UnitSubcontractorCost");
            doubles().write(jsonWriter, object.getUnitSubcontractorCost());
            jsonWriter.name("UnitSuppliesCost");
            doubles().write(jsonWriter, object.getUnitSuppliesCost());
            // IsTM and IsMseOnly carry the values that toContentValues stores as TandM and is_mse;
            // getIsMseOnly feeds the constructor's isMse argument on the way back in.
            jsonWriter.name("IsTM");
            strings().write(jsonWriter, object.getIsTm());
            jsonWriter.name("IsMseOnly");
            strings().write(jsonWriter, object.getIsMseOnly());
            jsonWriter.name("PayItemNumber");
            strings().write(jsonWriter, object.getPayItemNumber());
            jsonWriter.name("EstimateResourceNote");
            strings().write(jsonWriter, object.getEstimateResourceNote());
            jsonWriter.name("AdvNote");
            strings().write(jsonWriter, object.getAdvNote());
            // Active is written as a JSON number through the Integer adapter, matching the ints()
            // read below.
            jsonWriter.name("Active");
            ints().write(jsonWriter, object.getActive());
            jsonWriter.endObject();
        }

        /**
         * Returns null for a JSON null, mirroring write(). Otherwise every value starts at its
         * default, null for text and 0 for numbers, and each name in the object overwrites its
         * matching local. A key that is absent keeps its default, and a key that appears twice
         * keeps its last value.
         */
        @Override
        public JobCostCodeValue read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String id = null;
            String code = null;
            String description = null;
            String uom = null;
            // Numbers start at 0, so an object with no Quantity key is built with quantity 0 and
            // does not fail.
            double quantity = 0;
            String filter1 = null;
            String filter2 = null;
            String filter3 = null;
            String segment1 = null;
            String segment2 = null;
            String segment3 = null;
            String segment4 = null;
            String workType = null;
            String activityDescription = null;
            String bidItemDescription = null;
            String phaseDescription = null;
            String otherDescription = null;
            double totalEquipmentCost = 0;
            double totalEquipmentHours = 0;
            double totalLaborCost = 0;
            double totalLaborEquipmentCost = 0;
            double totalLaborHours = 0;
            double totalMaterialCost = 0;
            double totalMiscCost1 = 0;
            double totalMiscCost2 = 0;
            double totalMiscCost3 = 0;
            double totalSubcontractorCost = 0;
            double totalSuppliesCost = 0;
            double unitEquipmentCost = 0;
            double unitEquipmentHours = 0;
            double unitLaborCost = 0;
            double unitLaborHours = 0;
            double unitMaterialCost = 0;
            double unitMiscCost1 = 0;
            double unitMiscCost2 = 0;
            double unitMiscCost3 = 0;
            double unitSubcontractorCost = 0;
            double unitSuppliesCost = 0;
            String isTm = null;
            String isMse = null;
            String payItemNumber = null;
            String estimateResourceNote = null;
            String advNote = null;
            int active = 0;
            // Walks the name and value pairs in the order they appear in the JSON, which need not
            // follow the order of the cases below.
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                // A JSON null is consumed and skipped before the switch, so its local keeps its
                // default; this also keeps the double and int reads below from unboxing null. For
                // example {"ID":"a","Quantity":null} leaves id as "a" and quantity as 0.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // Each case reads with its adapter and goes straight on to the next name. String
                // switch matching is exact and case-sensitive, so a key such as "id" falls to
                // default and is skipped.
                switch (_name) {
                    case "ID":
                        id = strings().read(jsonReader);
                        continue;
                    case "Code":
                        code = strings().read(jsonReader);
                        continue;
                    case "Description":
                        description = strings().read(jsonReader);
                        continue;
                    case "UOM":
                        uom = strings().read(jsonReader);
                        continue;
                    case "Quantity":
                        quantity = doubles().read(jsonReader);
                        continue;
                    case "Filter1":
                        filter1 = strings().read(jsonReader);
                        continue;
                    case "Filter2":
                        filter2 = strings().read(jsonReader);
                        continue;
                    case "Filter3":
                        filter3 = strings().read(jsonReader);
                        continue;
                    case "Segment1":
                        segment1 = strings().read(jsonReader);
                        continue;
                    case "Segment2":
                        segment2 = strings().read(jsonReader);
                        continue;
                    case "Segment3":
                        segment3 = strings().read(jsonReader);
                        continue;
                    case "Segment4":
                        segment4 = strings().read(jsonReader);
                        continue;
                    case "WorkType":
                        workType = strings().read(jsonReader);
                        continue;
                    case "ActivityDescription":
                        activityDescription = strings().read(jsonReader);
                        continue;
                    case "BidItemDescription":
                        bidItemDescription = strings().read(jsonReader);
                        continue;
                    case "PhaseDescription":
                        phaseDescription = strings().read(jsonReader);
                        continue;
                    case "OtherDescription":
                        otherDescription = strings().read(jsonReader);
                        continue;
                    case "TotalEquipmentCost":
                        totalEquipmentCost = doubles().read(jsonReader);
                        continue;
                    case "TotalEquipmentHours":
                        totalEquipmentHours = doubles().read(jsonReader);
                        continue;
                    case "TotalLaborCost":
                        totalLaborCost = doubles().read(jsonReader);
                        continue;
                    case "TotalLaborEquipmentCost":
                        totalLaborEquipmentCost = doubles().read(jsonReader);
                        continue;
                    case "TotalLaborHours":
                        totalLaborHours = doubles().read(jsonReader);
                        continue;
                    case "TotalMaterialCost":
                        totalMaterialCost = doubles().read(jsonReader);
                        continue;
                    case "TotalMiscCost1":
                        totalMiscCost1 = doubles().read(jsonReader);
                        continue;
                    case "TotalMiscCost2":
                        totalMiscCost2 = doubles().read(jsonReader);
                        continue;
                    case "TotalMiscCost3":
                        totalMiscCost3 = doubles().read(jsonReader);
                        continue;
                    case "TotalSubcontractorCost":
                        totalSubcontractorCost = doubles().read(jsonReader);
                        continue;
                    case "TotalSuppliesCost":
                        totalSuppliesCost = doubles().read(jsonReader);
                        continue;
                    case "UnitEquipmentCost":
                        unitEquipmentCost = doubles().read(jsonReader);
                        continue;
                    case "UnitEquipmentHours":
                        unitEquipmentHours = doubles().read(jsonReader);
                        continue;
                    case "UnitLaborCost":
                        unitLaborCost = doubles().read(jsonReader);
                        continue;
                    case "UnitLaborHours":
                        unitLaborHours = doubles().read(jsonReader);
                        continue;
                    case "UnitMaterialCost":
                        unitMaterialCost = doubles().read(jsonReader);
                        continue;
                    case "UnitMiscCost1":
                        unitMiscCost1 = doubles().read(jsonReader);
                        continue;
                    case "UnitMiscCost2":
                        unitMiscCost2 = doubles().read(jsonReader);
                        continue;
                    case "UnitMiscCost3":
                        unitMiscCost3 = doubles().read(jsonReader);
                        continue;
                    case "UnitSubcontractorCost":
                        unitSubcontractorCost = doubles().read(jsonReader);
                        continue;
                    case "UnitSuppliesCost":
                        unitSuppliesCost = doubles().read(jsonReader);
                        continue;
                    case "IsTM":
                        isTm = strings().read(jsonReader);
                        continue;
                    case "IsMseOnly":
                        // The JSON key IsMseOnly fills the isMse local, which the constructor
                        // takes as its isMse argument.
                        isMse = strings().read(jsonReader);
                        continue;
                    case "PayItemNumber":
                        payItemNumber = strings().read(jsonReader);
                        continue;
                    case "EstimateResourceNote":
                        estimateResourceNote = strings().read(jsonReader);
                        continue;
                    case "AdvNote":
                        advNote = strings().read(jsonReader);
                        continue;
                    case "Active":
                        // ints().read returns an Integer that is unboxed into active; the null
                        // check above keeps a JSON null from reaching this line.
                        active = ints().read(jsonReader);
                        continue;
                    // Unknown keys are skipped whole, nested objects and arrays included, so extra
                    // keys in the input do not stop parsing.
                    default:
                        jsonReader.skipValue();
                }
            }
            // Closes the object before building the result, leaving the reader just past this cost
            // code, for example at the next element when reading an array.
            jsonReader.endObject();
            // Builds the result through the JobCostCode constructor, whose parameter order must
            // match the locals passed here; the JobCostCode is returned as a JobCostCodeValue.
            return new JobCostCode(id, code, description, uom, quantity, filter1, filter2, filter3, segment1, segment2, segment3, segment4, workType, activityDescription, bidItemDescription, phaseDescription, otherDescription, totalEquipmentCost, totalEquipmentHours, totalLaborCost, totalLaborEquipmentCost, totalLaborHours, totalMaterialCost, totalMiscCost1, totalMiscCost2, totalMiscCost3, totalSubcontractorCost, totalSuppliesCost, unitEquipmentCost, unitEquipmentHours, unitLaborCost, unitLaborHours, unitMaterialCost, unitMiscCost1, unitMiscCost2, unitMiscCost3, unitSubcontractorCost, unitSuppliesCost, isTm, isMse, payItemNumber, estimateResourceNote, advNote, active);
        }

        /**
         * Returns a fixed label that carries no cost code data.
         */
        @Override
        public String toString() {
            return "TypeAdapter(JobCostCode)";
        }
    }
}
