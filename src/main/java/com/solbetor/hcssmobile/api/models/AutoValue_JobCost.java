/*
 * Converts a job cost record, a code string plus eleven double quantities, hours and cost amounts,
 * to and from a JSON object through Gson's streaming API. write emits Code and then every numeric
 * field in a fixed order. read collects keys in any order into locals, then builds an
 * AutoValue_JobCost at the closing brace. The numeric fields are primitive, so they are always
 * written, and on read they fall back to 0.0 when absent or null.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Receives the values that read collected, in the same order. Only code may be null, since the
 * other eleven parameters are primitive doubles.
 */
public final class AutoValue_JobCost extends JobCost {
	public AutoValue_JobCost(final String code, final double quantity, final double equipmentHours, final double laborHours, final double equipmentCost, final double laborCost, final double materialCost, final double miscCost1, final double miscCost2, final double miscCost3, final double subcontractorCost, final double suppliesCost) {
		super(code, quantity, equipmentHours, laborHours, equipmentCost, laborCost, materialCost, miscCost1, miscCost2, miscCost3, subcontractorCost, suppliesCost);
	}

	/**
	 * Maps JobCostValue to a JSON object whose keys are the getter names in PascalCase. All double
	 * fields share one cached adapter, fetched on first use.
	 */
	public static final class GsonTypeAdapter extends TypeAdapter<JobCostValue> {
		/**
		 * volatile makes a reference cached by one thread visible to others. Two threads racing on
		 * an empty cache each ask gson, and either reference serves.
		 */
		public volatile TypeAdapter<String> stringAdapter;
		public volatile TypeAdapter<Double> doubleAdapter;
		public final Gson gson;
		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public final String toString() {
			return "TypeAdapter(" + "JobCost" + ")";
		}

		@SuppressWarnings("unchecked")
		@Override
		public final void write(JsonWriter jsonWriter, JobCostValue object) throws IOException {
			// A null JobCostValue is written as JSON null, and read returns null for it.
			if (object == null) {
				jsonWriter.nullValue();
			} else {
				jsonWriter.beginObject();
				jsonWriter.name("Code");
				// Only Code can be null, so it is the only field guarded, and a null code is
				// written as JSON null.
				if (object.getCode() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getCode());
				}
				jsonWriter.name("Quantity");
				// Each numeric getter result is boxed to Double for the adapter. Under Gson's
				// default settings that adapter throws IllegalArgumentException for NaN or
				// infinity, so such a value aborts the write partway through the object.
				TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
				if (doubleTypeAdapter == null) {
					this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter.write(jsonWriter, object.getQuantity());
				jsonWriter.name("EquipmentHours");
				// Each field reads doubleAdapter into its own local, so after the first fetch
				// every later field finds the cache filled and skips the lookup.
				TypeAdapter<Double> doubleTypeAdapter3 = this.doubleAdapter;
				if (doubleTypeAdapter3 == null) {
					this.doubleAdapter = doubleTypeAdapter3 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter3.write(jsonWriter, object.getEquipmentHours());
				jsonWriter.name("LaborHours");
				TypeAdapter<Double> doubleTypeAdapter4 = this.doubleAdapter;
				if (doubleTypeAdapter4 == null) {
					this.doubleAdapter = doubleTypeAdapter4 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter4.write(jsonWriter, object.getLaborHours());
				jsonWriter.name("EquipmentCost");
				TypeAdapter<Double> doubleTypeAdapter5 = this.doubleAdapter;
				if (doubleTypeAdapter5 == null) {
					this.doubleAdapter = doubleTypeAdapter5 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter5.write(jsonWriter, object.getEquipmentCost());
				jsonWriter.name("LaborCost");
				TypeAdapter<Double> doubleTypeAdapter6 = this.doubleAdapter;
				if (doubleTypeAdapter6 == null) {
					this.doubleAdapter = doubleTypeAdapter6 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter6.write(jsonWriter, object.getLaborCost());
				jsonWriter.name("MaterialCost");
				TypeAdapter<Double> doubleTypeAdapter7 = this.doubleAdapter;
				if (doubleTypeAdapter7 == null) {
					this.doubleAdapter = doubleTypeAdapter7 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter7.write(jsonWriter, object.getMaterialCost());
				jsonWriter.name("MiscCost1");
				TypeAdapter<Double> doubleTypeAdapter8 = this.doubleAdapter;
				if (doubleTypeAdapter8 == null) {
					this.doubleAdapter = doubleTypeAdapter8 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter8.write(jsonWriter, object.getMiscCost1());
				jsonWriter.name("MiscCost2");
				TypeAdapter<Double> doubleTypeAdapter9 = this.doubleAdapter;
				if (doubleTypeAdapter9 == null) {
					this.doubleAdapter = doubleTypeAdapter9 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter9.write(jsonWriter, object.getMiscCost2());
				jsonWriter.name("MiscCost3");
				TypeAdapter<Double> doubleTypeAdapter10 = this.doubleAdapter;
				if (doubleTypeAdapter10 == null) {
					this.doubleAdapter = doubleTypeAdapter10 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter10.write(jsonWriter, object.getMiscCost3());
				jsonWriter.name("SubcontractorCost");
				TypeAdapter<Double> doubleTypeAdapter11 = this.doubleAdapter;
				if (doubleTypeAdapter11 == null) {
					this.doubleAdapter = doubleTypeAdapter11 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter11.write(jsonWriter, object.getSubcontractorCost());
				jsonWriter.name("SuppliesCost");
				TypeAdapter<Double> doubleTypeAdapter12 = this.doubleAdapter;
				if (doubleTypeAdapter12 == null) {
					this.doubleAdapter = doubleTypeAdapter12 = gson.getAdapter(Double.class);
				}
				doubleTypeAdapter12.write(jsonWriter, object.getSuppliesCost());
				// The object is closed only after all twelve keys, so every object written carries
				// the full key set whatever the values are.
				jsonWriter.endObject();
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public final JobCostValue read(JsonReader jsonReader) throws IOException {
			// Stays null only when the whole value is JSON null.
			JobCostValue result = null;
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
			} else {
				// Throws if the value is neither null nor an object, for example an array or a
				// bare number.
				jsonReader.beginObject();
				String code_ = null;
				// Zero defaults mean that a missing numeric key and one written as null both read
				// as 0.0, which cannot be told apart from a real zero afterwards. For example,
				// {"Code":"A1","LaborHours":8} gives laborHours 8.0 and 0.0 for the other ten
				// numbers.
				double quantity_ = 0.0;
				double equipmentHours_ = 0.0;
				double laborHours_ = 0.0;
				double equipmentCost_ = 0.0;
				double laborCost_ = 0.0;
				double materialCost_ = 0.0;
				double miscCost1_ = 0.0;
				double miscCost2_ = 0.0;
				double miscCost3_ = 0.0;
				double subcontractorCost_ = 0.0;
				double suppliesCost_ = 0.0;
				while (jsonReader.hasNext()) {
					String _name = jsonReader.nextName();
					// Consumes an explicit null before the switch. The field keeps its default,
					// and no null Double is unboxed into a primitive.
					if (jsonReader.peek() == com.google.gson.stream.JsonToken. NULL) {
						jsonReader.nextNull();
						continue;
					}
					switch (_name) {
						case "Code": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							code_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "Quantity": {
							TypeAdapter<Double> doubleTypeAdapter = this.doubleAdapter;
							if (doubleTypeAdapter == null) {
								this.doubleAdapter = doubleTypeAdapter = gson.getAdapter(Double.class);
							}
							// The Double result is unboxed into the primitive local, so a whole
							// JSON number such as 8 is stored as 8.0.
							quantity_ = doubleTypeAdapter.read(jsonReader);
							continue;
						}
						case "EquipmentHours": {
							TypeAdapter<Double> doubleTypeAdapter2 = this.doubleAdapter;
							if (doubleTypeAdapter2 == null) {
								this.doubleAdapter = doubleTypeAdapter2 = gson.getAdapter(Double.class);
							}
							equipmentHours_ = doubleTypeAdapter2.read(jsonReader);
							continue;
						}
						case "LaborHours": {
							TypeAdapter<Double> doubleTypeAdapter3 = this.doubleAdapter;
							if (doubleTypeAdapter3 == null) {
								this.doubleAdapter = doubleTypeAdapter3 = gson.getAdapter(Double.class);
							}
							laborHours_ = doubleTypeAdapter3.read(jsonReader);
							continue;
						}
						case "EquipmentCost": {
							TypeAdapter<Double> doubleTypeAdapter4 = this.doubleAdapter;
							if (doubleTypeAdapter4 == null) {
								this.doubleAdapter = doubleTypeAdapter4 = gson.getAdapter(Double.class);
							}
							equipmentCost_ = doubleTypeAdapter4.read(jsonReader);
							continue;
						}
						case "LaborCost": {
							TypeAdapter<Double> doubleTypeAdapter5 = this.doubleAdapter;
							if (doubleTypeAdapter5 == null) {
								this.doubleAdapter = doubleTypeAdapter5 = gson.getAdapter(Double.class);
							}
							laborCost_ = doubleTypeAdapter5.read(jsonReader);
							continue;
						}
						case "MaterialCost": {
							TypeAdapter<Double> doubleTypeAdapter6 = this.doubleAdapter;
							if (doubleTypeAdapter6 == null) {
								this.doubleAdapter = doubleTypeAdapter6 = gson.getAdapter(Double.class);
							}
							materialCost_ = doubleTypeAdapter6.read(jsonReader);
							continue;
						}
						case "MiscCost1": {
							TypeAdapter<Double> doubleTypeAdapter7 = this.doubleAdapter;
							if (doubleTypeAdapter7 == null) {
								this.doubleAdapter = doubleTypeAdapter7 = gson.getAdapter(Double.class);
							}
							miscCost1_ = doubleTypeAdapter7.read(jsonReader);
							continue;
						}
						case "MiscCost2": {
							TypeAdapter<Double> doubleTypeAdapter8 = this.doubleAdapter;
							if (doubleTypeAdapter8 == null) {
								this.doubleAdapter = doubleTypeAdapter8 = gson.getAdapter(Double.class);
							}
							miscCost2_ = doubleTypeAdapter8.read(jsonReader);
							continue;
						}
						case "MiscCost3": {
							TypeAdapter<Double> doubleTypeAdapter9 = this.doubleAdapter;
							if (doubleTypeAdapter9 == null) {
								this.doubleAdapter = doubleTypeAdapter9 = gson.getAdapter(Double.class);
							}
							miscCost3_ = doubleTypeAdapter9.read(jsonReader);
							continue;
						}
						case "SubcontractorCost": {
							TypeAdapter<Double> doubleTypeAdapter10 = this.doubleAdapter;
							if (doubleTypeAdapter10 == null) {
								this.doubleAdapter = doubleTypeAdapter10 = gson.getAdapter(Double.class);
							}
							subcontractorCost_ = doubleTypeAdapter10.read(jsonReader);
							continue;
						}
						case "SuppliesCost": {
							TypeAdapter<Double> doubleTypeAdapter11 = this.doubleAdapter;
							if (doubleTypeAdapter11 == null) {
								this.doubleAdapter = doubleTypeAdapter11 = gson.getAdapter(Double.class);
							}
							suppliesCost_ = doubleTypeAdapter11.read(jsonReader);
							continue;
						}
						default: {
							// Keys are matched case-sensitively, so a lowercase quantity lands
							// here and is skipped, while Quantity keeps 0.0.
							jsonReader.skipValue();
						}
					}
				}
				// Consumes the closing brace so the caller's reader is positioned after this
				// object.
				jsonReader.endObject();
				// Values go in the constructor's parameter order, which must match the locals one
				// for one. Eleven of them share the type double, so a swapped pair would still
				// compile.
				result = new AutoValue_JobCost (code_, quantity_, equipmentHours_, laborHours_, equipmentCost_, laborCost_, materialCost_, miscCost1_, miscCost2_, miscCost3_, subcontractorCost_, suppliesCost_);
			}
			return result;
		}
	}

}
