/*
 * Couples a signature question-answer value with a Gson TypeAdapter that maps its id, question id
 * and response to the JSON keys ID, QuestionID and Response. write emits the three keys in that
 * order. read accepts them in any order and then builds an
 * AutoValue_Signature_SignatureQuestionAnswer. All three fields share one String adapter, looked
 * up from Gson once and kept in a volatile field.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.ixnotia.api.models.Signature2.SignatureQuestionAnswer;

import java.io.IOException;

public final class AutoValue_Signature_SignatureQuestionAnswer extends com.solbetor.hcssmobile.ixnotia.api.models.SignatureQuestionAnswer {

  /**
   * Passes the three strings unchanged to the parent; read may supply null for any of them.
   */
  public AutoValue_Signature_SignatureQuestionAnswer(
      String id,
      String questionId,
      String response) {
    super(id, questionId, response);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SignatureQuestionAnswer> {

    public final Gson gson;
    /**
     * Shared by all three string fields. A race between threads at worst asks Gson for it twice,
     * and the volatile write makes the stored adapter visible to other threads.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void write(JsonWriter out, SignatureQuestionAnswer value) throws IOException {
      // A null answer becomes a JSON null instead of an object.
      if (value == null) {
        out.nullValue();
        return;
      }
      out.beginObject();
      out.name("ID");
      if (value.getId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getId());
      }
      // The key is "QuestionID" with a capital ID, matching the case label in read; changing only
      // one side breaks round trips.
      out.name("QuestionID");
      if (value.getQuestionId() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getQuestionId());
      }
      out.name("Response");
      if (value.getResponse() == null) {
        out.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(out, value.getResponse());
      }
      out.endObject();
    }

    @SuppressWarnings("unchecked")
    @Override
    public final SignatureQuestionAnswer read(JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String id = null;
      String questionId = null;
      String response = null;
      while (in.hasNext()) {
        String _name = in.nextName();
        // Explicit nulls are consumed and skipped, so a null key leaves that local at null, the
        // same as a missing key.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(in);
            break;
          }
          case "QuestionID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            questionId = stringAdapter.read(in);
            break;
          }
          case "Response": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            response = stringAdapter.read(in);
            break;
          }
          // skipValue also consumes nested objects or arrays under an unknown key, so the loop
          // stays aligned on the next name.
          default: {
            in.skipValue();
          }
        }
      }
      in.endObject();
      return new AutoValue_Signature_SignatureQuestionAnswer(
          id,
          questionId,
          response);
    }

    @NonNull
    @Override
    public final String toString() {
      return "TypeAdapter(Signature.SignatureQuestionAnswer)";
    }
  }
}
