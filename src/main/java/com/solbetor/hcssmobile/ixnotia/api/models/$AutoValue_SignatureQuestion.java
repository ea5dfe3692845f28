/*
 * Converts a signature question to and from a JSON object with the keys "ID", "QuestionNumber",
 * "Question" and "QuestionType", and builds a SignatureQuestionContentValues from what it reads.
 * The abstract class only passes its four values on to SignatureQuestionValue; the nested
 * GsonTypeAdapter does all the JSON work. Both write and read fetch the String and Integer
 * adapters from the Gson instance the first time they need them. They keep those adapters in
 * fields that both methods share, so later calls reuse them.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public abstract class $AutoValue_SignatureQuestion extends SignatureQuestionValue {

  public $AutoValue_SignatureQuestion(
      String id,
      int questionNumber,
      String question,
      int questionType) {
    super(id, questionNumber, question, questionType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SignatureQuestion> {

    public final Gson gson;
    /**
     * One field serves both the "ID" and "Question" keys, in both write and read, and stays null
     * until first fetched. Because it is volatile, a value stored by one thread is seen by the
     * others. If two threads fetch it at the same time, the later store just replaces the earlier
     * one.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, SignatureQuestion object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ID");
      // A null string is written as a JSON null value and is never handed to the String adapter.
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> idAdapter = stringAdapter;
        if (idAdapter == null) {
          stringAdapter = idAdapter = gson.getAdapter(String.class);
        }
        idAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("QuestionNumber");
      // The int has no null check, because the getter's value is boxed and always written, so 0
      // goes out as 0.
      TypeAdapter<Integer> questionNumberAdapter = integerAdapter;
      if (questionNumberAdapter == null) {
        integerAdapter = questionNumberAdapter = gson.getAdapter(Integer.class);
      }
      questionNumberAdapter.write(jsonWriter, object.getQuestionNumber());
      jsonWriter.name("Question");
      if (object.getQuestion() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> questionAdapter = stringAdapter;
        if (questionAdapter == null) {
          stringAdapter = questionAdapter = gson.getAdapter(String.class);
        }
        questionAdapter.write(jsonWriter, object.getQuestion());
      }
      jsonWriter.name("QuestionType");
      TypeAdapter<Integer> questionTypeAdapter = integerAdapter;
      if (questionTypeAdapter == null) {
        integerAdapter = questionTypeAdapter = gson.getAdapter(Integer.class);
      }
      questionTypeAdapter.write(jsonWriter, object.getQuestionType());
      jsonWriter.endObject();
    }

    @Override
    public final SignatureQuestion read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the whole object reads as a null question, not an error.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // These are the values kept for keys missing from the input. For example,
      // {"ID":"a","QuestionNumber":3,"Extra":true} reads as id "a", number 3, question null and
      // type 0.
      String id = null;
      int questionNumber = 0;
      String question = null;
      int questionType = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key whose value is null is consumed and skipped, so its default stays. This also keeps
        // any null from reaching the unboxing into questionNumber or questionType.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> idAdapter = stringAdapter;
            if (idAdapter == null) {
              stringAdapter = idAdapter = gson.getAdapter(String.class);
            }
            id = idAdapter.read(jsonReader);
            break;
          }
          case "QuestionNumber": {
            TypeAdapter<Integer> questionNumberAdapter = integerAdapter;
            if (questionNumberAdapter == null) {
              integerAdapter = questionNumberAdapter = gson.getAdapter(Integer.class);
            }
            questionNumber = questionNumberAdapter.read(jsonReader);
            break;
          }
          case "Question": {
            TypeAdapter<String> questionAdapter = stringAdapter;
            if (questionAdapter == null) {
              stringAdapter = questionAdapter = gson.getAdapter(String.class);
            }
            question = questionAdapter.read(jsonReader);
            break;
          }
          case "QuestionType": {
            TypeAdapter<Integer> questionTypeAdapter = integerAdapter;
            if (questionTypeAdapter == null) {
              integerAdapter = questionTypeAdapter = gson.getAdapter(Integer.class);
            }
            questionType = questionTypeAdapter.read(jsonReader);
            break;
          }
          // An unknown key's value is skipped whole, nested values included, so extra fields do
          // not stop the read.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The result is a SignatureQuestionContentValues. If a key appears twice, the last value
      // read wins.
      return new SignatureQuestionContentValues(
          id,
          questionNumber,
          question,
          questionType);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(SignatureQuestion)";
    }
  }
}
