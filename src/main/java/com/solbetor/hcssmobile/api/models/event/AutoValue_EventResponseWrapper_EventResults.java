/*
 * Converts EventResults values to and from a flat JSON object with three string keys: "KeyWord",
 * "ReturnValue" and "ErrorMessage". The nested GsonTypeAdapter reads the keys in any order into
 * locals, then builds one AutoValue_EventResponseWrapper_EventResults through the constructor,
 * which passes all three to its superclass. Writing emits the same three keys in a fixed order. A
 * single lazily fetched String adapter serves every field in both directions.
 */
package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings("unused")
public final class AutoValue_EventResponseWrapper_EventResults extends $AutoValue_EventResponseWrapper_EventResults {

  public AutoValue_EventResponseWrapper_EventResults(
      final String keyWord,
      final String returnValue,
      final String errorMessage) {
    super(keyWord, returnValue, errorMessage);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EventResponseWrapper.EventResults> {

    public final Gson gson;
    /**
     * One cached adapter serves all three keys, since every field is a String. It is null until
     * first use and volatile so a stored lookup is visible across threads.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public EventResponseWrapper.EventResults read(final JsonReader jsonReader) throws IOException {
      // A JSON null where the results object should be returns null rather than an object with
      // three null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every field starts as null, so any key that is missing, null or unrecognised leaves its
      // field null. For example, {"KeyWord":"x"} gives keyWord "x" and null for the other two.
      String tmpKeyWord = null;
      String tmpReturnValue = null;
      String tmpErrorMessage = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Dropping nulls here means the string adapter only ever sees non-null tokens.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // Keys must match exactly, including case. If a key is repeated, its later value
        // overwrites the earlier one.
        switch (_name) {
          case "KeyWord": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpKeyWord = _stringAdapter.read(jsonReader);
            break;
          }
          case "ReturnValue": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpReturnValue = _stringAdapter.read(jsonReader);
            break;
          }
          case "ErrorMessage": {
            TypeAdapter<java.lang.String> _stringAdapter = this.stringAdapter;
            if (_stringAdapter == null) {
              _stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
            }
            tmpErrorMessage = _stringAdapter.read(jsonReader);
            break;
          }
          // Unrecognised keys are skipped with their full values, so additions to the payload are
          // tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_EventResponseWrapper_EventResults(
          tmpKeyWord,
          tmpReturnValue,
          tmpErrorMessage);
    }

    @Override
    public void write(final JsonWriter jsonWriter, final EventResponseWrapper.EventResults object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // All three keys are written every time, in the order KeyWord, ReturnValue, ErrorMessage, no
      // matter which keys the input that produced the object contained.
      jsonWriter.beginObject();
      jsonWriter.name("KeyWord");
      // A null field is written as a JSON null; with serializeNulls off, the writer leaves out
      // both the name and the value.
      if (object.keyWord() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.keyWord());
      }
      jsonWriter.name("ReturnValue");
      if (object.returnValue() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.returnValue());
      }
      jsonWriter.name("ErrorMessage");
      if (object.errorMessage() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<java.lang.String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = this.stringAdapter = gson.getAdapter(java.lang.String.class);
        }
        stringAdapter.write(jsonWriter, object.errorMessage());
      }
      jsonWriter.endObject();
    }

    @Override
    public String toString() {
      return ("TypeAdapter(" + "EventResponseWrapper.EventResults" + ")");
    }
  }
}
