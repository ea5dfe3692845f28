/*
 * Converts a foreman record of twelve fields to and from a JSON object with Gson's streaming API.
 * write emits every key in a fixed order and writes null for absent strings. read accepts keys in
 * any order, fills local variables, and builds an AutoValue_ForemanModel once the object closes.
 * Three lazily cached adapters, for String, Boolean and Integer, are shared by both methods and by
 * every field of their type. Keys are case-sensitive and PascalCase except masterGuid, so a key
 * spelled any other way is skipped on read.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Hands all twelve values to ForemanModel2 in the same order that read collects them. isForeman
 * and active are primitives, so they cannot be null here.
 */
public final class AutoValue_ForemanModel extends ForemanModel2 {
	public AutoValue_ForemanModel(final String employeeId, final String accountingCode, final String code, final String description, final boolean isForeman, final String payClass, final int active, final String syncTimestamp, final String masterGuid, final String email, final String phone, final String mobilePhone) {
		super (employeeId, accountingCode, code, description, isForeman, payClass, active, syncTimestamp, masterGuid, email, phone, mobilePhone);
	}

	public static final class GsonTypeAdapter extends TypeAdapter<ForemanModel> {
		/**
		 * Each of these three caches starts null and is filled by the first write or read that
		 * needs it. volatile makes the stored reference visible across threads, and a race only
		 * means gson is asked twice.
		 */
		public volatile TypeAdapter<String> stringAdapter;
		public volatile TypeAdapter<Boolean> booleanAdapter;
		public volatile TypeAdapter<Integer> integerAdapter;
		public final Gson gson;
		public GsonTypeAdapter(Gson gson) {
			this.gson = gson;
		}

		@Override
		public final String toString() {
			// Returns a fixed label naming the model, TypeAdapter(ForemanModel), with no field
			// values.
			return "TypeAdapter(" + "ForemanModel" + ")";
		}

		@SuppressWarnings("unchecked")
		@Override
		public final void write(JsonWriter jsonWriter, ForemanModel object) throws IOException {
			// A null model becomes JSON null, and read turns a JSON null back into a null result.
			if (object == null) {
				jsonWriter.nullValue();
			} else {
				jsonWriter.beginObject();
				jsonWriter.name("EmployeeID");
				// Each string field is null-checked first, so null is written directly and the
				// String adapter is looked up only when there is a value.
				if (object.getEmployeeId() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getEmployeeId());
				}
				jsonWriter.name("AccountingCode");
				if (object.getAccountingCode() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getAccountingCode());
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
				jsonWriter.name("IsForeman");
				// No null check precedes IsForeman or Active, so both keys always carry a value.
				// The constructor takes them as a boolean and an int.
				TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
				if (booleanTypeAdapter == null) {
					this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
				}
				booleanTypeAdapter.write(jsonWriter, object.getIsForeman());
				jsonWriter.name("PayClass");
				if (object.getPayClass() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getPayClass());
				}
				jsonWriter.name("Active");
				TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
				if (integerTypeAdapter == null) {
					this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
				}
				integerTypeAdapter.write(jsonWriter, object.getActive());
				jsonWriter.name("SyncTimestamp");
				if (object.getSyncTimestamp() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getSyncTimestamp());
				}
				jsonWriter.name("masterGuid");
				if (object.getMasterGuid() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getMasterGuid());
				}
				jsonWriter.name("Email");
				if (object.getEmail() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getEmail());
				}
				jsonWriter.name("Phone");
				if (object.getPhone() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getPhone());
				}
				jsonWriter.name("MobilePhone");
				if (object.getMobilePhone() == null) {
					jsonWriter.nullValue();
				} else {
					TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
					if (stringTypeAdapter == null) {
						this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
					}
					stringTypeAdapter.write(jsonWriter, object.getMobilePhone());
				}
				jsonWriter.endObject();
			}
		}

		@SuppressWarnings("unchecked")
		@Override
		public final ForemanModel read(JsonReader jsonReader) throws IOException {
			// Stays null only when the whole value is JSON null.
			ForemanModel result = null;
			if (jsonReader.peek() == JsonToken.NULL) {
				jsonReader.nextNull();
			} else {
				jsonReader.beginObject();
				// These locals hold the defaults for keys that never appear: null for strings,
				// false for isForeman and 0 for active. For example, {"Code":"F1"} yields a model
				// with Code F1, IsForeman false, Active 0 and every other string null.
				String employeeId_ = null;
				String accountingCode_ = null;
				String code_ = null;
				String description_ = null;
				boolean isForeman_ = false;
				String payClass_ = null;
				int active_ = 0;
				String syncTimestamp_ = null;
				String masterGuid_ = null;
				String email_ = null;
				String phone_ = null;
				String mobilePhone_ = null;
				// Keys may arrive in any order. If a key repeats, the later value overwrites the
				// earlier one.
				while (jsonReader.hasNext()) {
					String _name = jsonReader.nextName();
					// An explicit null is consumed and skipped before the switch, so the field
					// keeps its default. This also means the Boolean and Integer adapters below
					// are never handed a JSON null to unbox into a primitive.
					if (jsonReader.peek() == com.google.gson.stream.JsonToken. NULL) {
						jsonReader.nextNull();
						continue;
					}
					switch (_name) {
						case "EmployeeID": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							employeeId_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "AccountingCode": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							accountingCode_ = stringTypeAdapter.read(jsonReader);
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
						case "IsForeman": {
							TypeAdapter<Boolean> booleanTypeAdapter = this.booleanAdapter;
							if (booleanTypeAdapter == null) {
								this.booleanAdapter = booleanTypeAdapter = gson.getAdapter(Boolean.class);
							}
							// With Gson's built-in Boolean adapter, a string such as "true" is
							// accepted as well as a JSON boolean. The result is unboxed into the
							// primitive isForeman_.
							isForeman_ = booleanTypeAdapter.read(jsonReader);
							continue;
						}
						case "PayClass": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							payClass_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "Active": {
							TypeAdapter<Integer> integerTypeAdapter = this.integerAdapter;
							if (integerTypeAdapter == null) {
								this.integerAdapter = integerTypeAdapter = gson.getAdapter(Integer.class);
							}
							// Gson's built-in Integer adapter reads a JSON number into an int. It
							// throws JsonSyntaxException for a value with a fraction, such as 1.5,
							// or a value outside the int range.
							active_ = integerTypeAdapter.read(jsonReader);
							continue;
						}
						case "SyncTimestamp": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							syncTimestamp_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "masterGuid": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							masterGuid_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "Email": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							email_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "Phone": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							phone_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						case "MobilePhone": {
							TypeAdapter<String> stringTypeAdapter = this.stringAdapter;
							if (stringTypeAdapter == null) {
								this.stringAdapter = stringTypeAdapter = gson.getAdapter(String.class);
							}
							mobilePhone_ = stringTypeAdapter.read(jsonReader);
							continue;
						}
						default: {
							// Unknown keys have their value skipped whole, nested objects
							// included, so the reader lands on the next name. This covers a known
							// key written with different letter case.
							jsonReader.skipValue();
						}
					}
				}
				// This is reached only after hasNext reports no more entries. It consumes the
				// closing brace so the caller's reader continues past this object.
				jsonReader.endObject();
				result = new AutoValue_ForemanModel (employeeId_, accountingCode_, code_, description_, isForeman_, payClass_, active_, syncTimestamp_, masterGuid_, email_, phone_, mobilePhone_);
			}
			return result;
		}
	}

}
