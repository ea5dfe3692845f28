/*
 * Converts a fuel type record, made of three strings and a nullable Boolean deletion flag, to and
 * from a JSON object with Gson's streaming API. write emits ID, Code, Description and IsDeleted in
 * that order and writes null for any absent value. read accepts the keys in any order and builds
 * an AutoValue_FuelTypeModel at the closing brace. String and Boolean adapters are fetched from
 * the Gson instance on first use and cached for both directions.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * isDeleted is a boxed Boolean, so unlike a primitive flag it can carry null as a third state
 * alongside true and false.
 */
public final class AutoValue_FuelTypeModel extends FuelTypeModel2 {
	public AutoValue_FuelTypeModel(final String id, final String code, final String description, final Boolean isDeleted) {
		super(id, code, description, isDeleted);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<FuelTypeModel> {
		/**
		 * Whichever of write or read first needs an adapter fills its cache. volatile lets other
		 * threads see the stored reference.
		 */
		public volatile TypeAdapter<String> stringAdapter;
		public volatile TypeAdapter<Boolean> booleanAdapter;
		public final Gson gson;
		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public final String toString() {
			return "TypeAdapter(" + "FuelTypeModel" + ")";
		}

		@SuppressWarnings("unchecked")
		@Override
		public final void write(JsonWriter jsonWriter, FuelTypeModel object) throws IOException {
			if (object == null) {
				jsonWriter.nullValue();
			} else {
				jsonWriter.beginObject();
				jsonWriter.name("ID");
				if (object.getId() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getId());
				}
				jsonWriter.name("Code");
				if (object.getCode() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getCode());
				}
				jsonWriter.name("Description");
				if (object.getDescription() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getDescription());
				}
				jsonWriter.name("IsDeleted");
				// Because the flag is boxed, it gets the same null check as the strings. A null
				// flag is written as JSON null and comes back as null.
				if (object.getIsDeleted() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
					if (booleanTypeAdapter == null) {
						this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
					}
					booleanTypeAdapter.write(jsonWriter, object.getIsDeleted());
				}
				jsonWriter.endObject();
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public final FuelTypeModel read(JsonReader jsonReader) throws IOException {
			FuelTypeModel result = null;
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
			} else {
				jsonReader.beginObject();
				String id_ = null;
				String code_ = null;
				String description_ = null;
				// Defaults to null, not false, so a payload without IsDeleted, or with IsDeleted
				// set to null, yields getIsDeleted() == null.
				Boolean isDeleted_ = null;
				while (jsonReader.hasNext()) {
					String _name = jsonReader.nextName();
					// Consumes an explicit null so that the next name can be read, and the local
					// keeps its null default.
					if (jsonReader.peek() == com.google.gson.stream.JsonToken. NULL) {
						jsonReader.nextNull();
						continue;
					}
					switch (_name) {
						case "ID": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							id_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "Code": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							code_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "Description": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							description_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "IsDeleted": {
							TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
							if (booleanTypeAdapter == null) {
								this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
							}
							isDeleted_ = booleanTypeAdapter.read(jsonReader);
							continue;
						}
						default: {
							// Values of keys other than the four matched ones, such as a lowercase
							// id, are skipped whole, nested content included.
							jsonReader.skipValue();
						}
					}
				}
				jsonReader.endObject();
				// The model is built only after endObject, so a malformed or truncated object
				// throws before any model exists.
				result = new AutoValue_FuelTypeModel (id_, code_, description_, isDeleted_);
			}
			return result;
		}
	}

}
