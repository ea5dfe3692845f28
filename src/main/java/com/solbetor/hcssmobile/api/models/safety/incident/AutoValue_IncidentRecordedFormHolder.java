/*
 * Converts recorded incident forms to and from JSON for Gson, and supplies the concrete form type
 * that the reader builds. Writing emits all five keys in a fixed order, with explicit nulls for
 * absent values. Reading matches keys in any order, skips unknown keys and JSON nulls, and builds
 * a form only when all five properties were found. The answers are handled by a List adapter whose
 * element adapter is whatever the Gson instance returns for IncidentRecFormAnswerHolder.
 */
package com.solbetor.hcssmobile.api.models.safety.incident;

import util.EquipmentList;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Concrete form built by read. It passes all five values unchanged to
 * IncidentRecordedFormHolderImpl.
 */
public final class AutoValue_IncidentRecordedFormHolder extends IncidentRecordedFormHolderImpl {

  public AutoValue_IncidentRecordedFormHolder(
      String formId,
      String recordedFormId,
      String personInChargeId,
      String submittedDate,
      List<IncidentRecFormAnswerHolder> recordedFormAnswers) {
    super(formId, recordedFormId, personInChargeId, submittedDate, recordedFormAnswers);
  }

  /**
   * Holds one Gson and two adapter caches that are filled lazily; the String cache serves four of
   * the five keys.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IncidentRecordedFormHolder> {

    public final Gson gson;
    /**
     * These caches start null and are set on first use by either write or read. Volatile lets
     * another thread see a stored adapter, and each use copies the field into a local first.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<List<IncidentRecFormAnswerHolder>> recordedFormAnswersAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null form becomes a JSON null. Otherwise all five keys are written in field order, each
     * present even when its value is null.
     */
    @Override
    public void write(JsonWriter jsonWriter, IncidentRecordedFormHolder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("FormID");
      if (object.getFormId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> tempAdapter = this.stringAdapter;
        if (tempAdapter == null) {
          tempAdapter = gson.getAdapter(String.class);
          this.stringAdapter = tempAdapter;
        }
        tempAdapter.write(jsonWriter, object.getFormId());
      }
      jsonWriter.name("RecordedFormID");
      if (object.getRecordedFormId() == null) { jsonWriter.nullValue(); }
      else {
        TypeAdapter<String> tempAdapter2 = this.stringAdapter;
        if (tempAdapter2 == null) {
          tempAdapter2 = gson.getAdapter(String.class);
          this.stringAdapter = tempAdapter2;
        }
        tempAdapter2.write(jsonWriter, object.getRecordedFormId());
      }
      jsonWriter.name("PersonInChargeID");
      if (object.getPersonInChargeId() == null) {
        jsonWriter.nullValue(); }
      else {
        TypeAdapter<String> tempAdapter3 = this.stringAdapter;
        if (tempAdapter3 == null) {
          tempAdapter3 = gson.getAdapter(String.class);
          this.stringAdapter = tempAdapter3;
        }
        tempAdapter3.write(jsonWriter, object.getPersonInChargeId());
      }
      jsonWriter.name("SubmittedDate");
      if (object.getSubmittedDate() == null) { jsonWriter.nullValue(); }
      else {
        TypeAdapter<String> tempAdapter4 = this.stringAdapter;
        if (tempAdapter4 == null) {
          tempAdapter4 = gson.getAdapter(String.class);
          this.stringAdapter = tempAdapter4;
        }
        tempAdapter4.write(jsonWriter, object.getSubmittedDate());
      }
      // Each answer in the list is written by the element adapter that Gson returns for
      // IncidentRecFormAnswerHolder. An empty list is written as [] and still counts as present
      // when read back.
      jsonWriter.name("M_RecFormAnswers");
      if (object.getRecordedFormAnswers() == null) {
        jsonWriter.nullValue();
      } else { TypeAdapter<List<IncidentRecFormAnswerHolder>> tempAdapter5 = this.recordedFormAnswersAdapter;
        if (tempAdapter5 == null) {
          // This cast of the wildcard adapter that Gson returns is unchecked. It matches because
          // the token is List of IncidentRecFormAnswerHolder.
          tempAdapter5 = (TypeAdapter<List<IncidentRecFormAnswerHolder>>) gson.getAdapter(
              TypeToken.getParameterized(
                  List.class,
                  IncidentRecFormAnswerHolder.class));
          this.recordedFormAnswersAdapter = tempAdapter5;
        }
        tempAdapter5.write(jsonWriter, object.getRecordedFormAnswers());
      } jsonWriter.endObject();
    }

    /**
     * A top-level JSON null yields null. Otherwise keys are read into locals, a repeated key
     * replaces its earlier value, and the form is built after the closing brace.
     */
    @Override
    public IncidentRecordedFormHolder read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) { jsonReader.nextNull();
        return null; }
      jsonReader.beginObject();
      String formId = null;
      String recordedFormId = null;
      String personInChargeId = null;
      String submittedDate = null;
      List<IncidentRecFormAnswerHolder> recordedFormAnswers = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // An explicit JSON null is consumed and treated as absent, so it shows up in the
        // missing-properties error instead of being stored.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "FormID":
            {
              TypeAdapter<String> tempAdapter = this.stringAdapter;
              if (tempAdapter == null) {
                tempAdapter = gson.getAdapter(String.class);
                this.stringAdapter = tempAdapter;
              }
              formId = tempAdapter.read(jsonReader);
              // If the String adapter returns null for a non-null token, reading fails at once
              // with a NullPointerException naming the field.
              if (formId == null) { throw new NullPointerException("Null formId"); }
              continue;
            }
          case "RecordedFormID":
            {
              TypeAdapter<String> tempAdapter = this.stringAdapter;
              if (tempAdapter == null) {
                tempAdapter = gson.getAdapter(String.class);
                this.stringAdapter = tempAdapter;
              }
              recordedFormId = tempAdapter.read(jsonReader);
              if (recordedFormId == null) { throw new NullPointerException("Null recordedFormId"); }
              continue;
            }
          case "PersonInChargeID":
            {
              TypeAdapter<String> tempAdapter = this.stringAdapter;
              if (tempAdapter == null) {
                tempAdapter = gson.getAdapter(String.class);
                this.stringAdapter = tempAdapter;
              }
              personInChargeId = tempAdapter.read(jsonReader);
              if (personInChargeId == null) { throw new NullPointerException("Null personInChargeId"); }
              continue;
            }
          case "SubmittedDate":
            {
              TypeAdapter<String> tempAdapter = this.stringAdapter;
              if (tempAdapter == null) {
                tempAdapter = gson.getAdapter(String.class);
                this.stringAdapter = tempAdapter;
              }
              submittedDate = tempAdapter.read(jsonReader);
              if (submittedDate == null) { throw new NullPointerException("Null submittedDate"); }
              continue;
            }
          case "M_RecFormAnswers":
            {
              TypeAdapter<List<IncidentRecFormAnswerHolder>> tempAdapter = this.recordedFormAnswersAdapter;
              if (tempAdapter == null) {
                tempAdapter =
                    (TypeAdapter<List<IncidentRecFormAnswerHolder>>) gson.getAdapter(
                        TypeToken.getParameterized(
                            List.class,
                            IncidentRecFormAnswerHolder.class));
                this.recordedFormAnswersAdapter = tempAdapter;
              }
              recordedFormAnswers = tempAdapter.read(jsonReader);
              if (recordedFormAnswers == null) { throw new NullPointerException("Null recordedFormAnswers"); }
              continue;
            }
          // Unknown keys are skipped together with their whole value, nested or not.
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Only absence fails this check; empty strings and an empty answer list are accepted.
      if (formId != null && recordedFormId != null && personInChargeId != null
              && submittedDate != null && recordedFormAnswers != null) {
        return new AutoValue_IncidentRecordedFormHolder(
            formId,
            recordedFormId,
            personInChargeId,
            submittedDate,
            recordedFormAnswers);
      }
      // Lists each absent property in field order, each with a leading space. For JSON holding
      // only FormID and M_RecFormAnswers this gives " recordedFormId personInChargeId
      // submittedDate". That text is passed with the prefix to EquipmentList.concat to form the
      // exception message.
      StringBuilder missing = new StringBuilder();
      if (formId == null) { missing.append(" formId"); }
      if (recordedFormId == null) { missing.append(" recordedFormId"); }
      if (personInChargeId == null) { missing.append(" personInChargeId"); }
      if (submittedDate == null) { missing.append(" submittedDate"); }
      if (recordedFormAnswers == null) {
        missing.append(" recordedFormAnswers"); }
        throw new IllegalStateException(EquipmentList.concat("Missing required properties:", missing));
      }

      @Override
      public String toString() {
        return "TypeAdapter(IncidentRecordedFormHolder)";
        } } }
