/*
 * Converts a CompanyResponse to and from a JSON object with the keys "__type", "ErrorMessage",
 * "KeyWord" and "ReturnValue". The constructor passes the four values on to CompanyResponseValue.
 * The nested GsonTypeAdapter reads the keys in any order into locals and then builds one
 * AutoValue_CompanyResponse from them. Its write method emits all four keys in a fixed order. The
 * String and Company adapters are looked up from the Gson instance on first use and kept in
 * fields, so later calls reuse the same adapter instances.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"SuppressionAnnotation", "TypeMayBeWeakened", "unchecked"})
public final class AutoValue_CompanyResponse extends CompanyResponseValue {

  // Any argument may be null, because read passes null for every key that is absent or holds JSON
  // null.
  public AutoValue_CompanyResponse(
      String type,
      String errorMessage,
      String keyWord,
      Company returnValue) {
    super(type, errorMessage, keyWord, returnValue);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CompanyResponse> {

    /**
     * The three string keys share one String adapter: whichever of them is met first, in read or
     * write, fills this field, and the other two reuse it. Because the field is volatile, a value
     * stored by one thread is seen by the others. Two threads that both see null each fetch an
     * adapter from Gson, and the later store stays.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Company> returnValueAdapter;
    /**
     * This is the source of every delegate adapter, so "ReturnValue" is decoded by whatever
     * adapter this Gson instance resolves for Company.
     */
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A top-level JSON null yields a null CompanyResponse rather than an object with null fields.
     * Any other token must open an object, or beginObject throws.
     */
    @Override
    public final CompanyResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = null;
      String errorMessage = null;
      String keyWord = null;
      Company returnValue = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A key whose value is JSON null is consumed and its local stays null, so {"KeyWord":
        // null} reads the same as an object without "KeyWord".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "__type":
            // The field is read once into a local, so this branch uses one non-null adapter even
            // if another thread stores into the field between the check and the use.
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            // If a key appears twice, the later value overwrites the earlier one; for example, two
            // "__type" entries keep the second.
            type = stringAdapter.read(jsonReader);
            break;
          case "ErrorMessage":
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              stringAdapter_ = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_;
            }
            errorMessage = stringAdapter_.read(jsonReader);
            break;
          case "KeyWord":
            TypeAdapter<String> stringAdapter_2 = this.stringAdapter;
            if (stringAdapter_2 == null) {
              stringAdapter_2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_2;
            }
            keyWord = stringAdapter_2.read(jsonReader);
            break;
          case "ReturnValue":
            TypeAdapter<Company> returnValueAdapter = this.returnValueAdapter;
            if (returnValueAdapter == null) {
              returnValueAdapter = gson.getAdapter(Company.class);
              this.returnValueAdapter = returnValueAdapter;
            }
            returnValue = returnValueAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped together with their whole value, including nested objects
            // or arrays, so extra fields do not break parsing.
            jsonReader.skipValue();
        }
      }
      // Consuming the closing brace leaves the reader on the next token, so a caller that is
      // reading an enclosing array or object can continue.
      jsonReader.endObject();
      return new AutoValue_CompanyResponse(type, errorMessage, keyWord, returnValue);
    }

    /**
     * A null object is written as JSON null, matching read. Otherwise all four names are written,
     * with an explicit null for each null getter, and the writer's serializeNulls setting decides
     * whether those name-null pairs reach the output. The output names are the ones read accepts,
     * so written JSON reads back to the same field values.
     */
    @Override
    public final void write(JsonWriter jsonWriter, CompanyResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("__type");
      if (object.getType() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getType());
      }
      jsonWriter.name("ErrorMessage");
      if (object.getErrorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          stringAdapter_ = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_;
        }
        stringAdapter_.write(jsonWriter, object.getErrorMessage());
      }
      jsonWriter.name("KeyWord");
      if (object.getKeyWord() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_2 = this.stringAdapter;
        if (stringAdapter_2 == null) {
          stringAdapter_2 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_2;
        }
        stringAdapter_2.write(jsonWriter, object.getKeyWord());
      }
      jsonWriter.name("ReturnValue");
      if (object.getReturnValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<Company> returnValueAdapter = this.returnValueAdapter;
        if (returnValueAdapter == null) {
          returnValueAdapter = gson.getAdapter(Company.class);
          this.returnValueAdapter = returnValueAdapter;
        }
        returnValueAdapter.write(jsonWriter, object.getReturnValue());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns a fixed label that names only the handled type, with no field values, so printing
     * the adapter in logs or error text shows no data.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(CompanyResponse)";
    }

  }

}
