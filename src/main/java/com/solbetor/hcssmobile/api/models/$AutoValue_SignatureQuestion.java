package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import java.io.IOException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

/**
 * Base for a signature question holding an int number, the question text and an int type, with a
 * nested Gson TypeAdapter mapping them to the JSON keys QuestionNumber, Question and QuestionType.
 * write always emits the two ints, since primitives can't be null, and writes the text or a JSON
 * null; read accepts keys in any order, skips unknown keys and nulls, and builds a
 * SignatureQuestion. Integer and String delegates are fetched from Gson on first use and cached.
 */
public abstract class $AutoValue_SignatureQuestion extends SignatureQuestionValue {

  public $AutoValue_SignatureQuestion(
      int questionNumber,
      String question,
      int questionType) {
    super(questionNumber, question, questionType);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<SignatureQuestion2> {

    public final Gson gson;
    /**
     * Cached once and reused by both int fields, in write and read.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final void write(JsonWriter jsonWriter, SignatureQuestion2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("QuestionNumber");
      // The primitive int is boxed for the Integer delegate; there is no null branch because it
      // can't be null.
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
    public final SignatureQuestion2 read(JsonReader jsonReader) throws IOException {
      // A JSON null in place of the object reads back as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Both ints default to 0 when their key is missing or JSON null.
      int questionNumber = 0;
      String question = null;
      int questionType = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Skipping nulls before the switch keeps the Integer delegate from returning null, so
        // unboxing into the int locals can't throw.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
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
          default: {
            // Unrecognized keys are consumed whole and ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"QuestionNumber":3,"Question":null} gives SignatureQuestion(3, null, 0).
      return new SignatureQuestion(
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
