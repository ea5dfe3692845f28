/*
 * Converts incident form answers to and from JSON for Gson, and supplies the concrete answer type
 * that the reader builds. The nested adapter writes every key in a fixed order and emits an
 * explicit null for any absent reference field. It reads an object back by matching keys in any
 * order, skipping unknown keys and JSON nulls. Each sub-adapter is fetched from the shared Gson on
 * first use and cached in a volatile field, and one String adapter serves four keys. A read yields
 * an answer only when all eight properties were seen; otherwise it throws, naming those that were
 * missing.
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
 * Concrete answer built by the adapter's read. It passes all eight values unchanged to
 * IncidentRecFormAnswer, which stores them and provides equals, hashCode and toString.
 */
public final class AutoValue_IncidentRecFormAnswerHolder extends IncidentRecFormAnswer {

  public AutoValue_IncidentRecFormAnswerHolder(
      String answerId,
      String questionId,
      long answerTypeEnum,
      String formSectionId,
      String answerText,
      List<IncidentMultiLevelSelectionHolder> multiLevelSelections,
      List<IncidentFormAttachmentHolder> formAttachments,
      List<IncidentPassengerHolder> passengers) {
    super(answerId, questionId, answerTypeEnum, formSectionId, answerText, multiLevelSelections, formAttachments, passengers);
  }

  /**
   * Declared for the IncidentRecFormAnswerHolder type, but read always builds
   * AutoValue_IncidentRecFormAnswerHolder. It needs a Gson instance to resolve the nested String,
   * Long and List adapters.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<IncidentRecFormAnswerHolder> {

    public final Gson gson;
    /**
     * These caches start null and are filled on first use by either write or read. Volatile makes
     * a stored adapter visible to other threads. Each use copies the field into a local so it is
     * read once; two racing threads may both look the adapter up, and the last store stays.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public volatile TypeAdapter<Long> longAdapter;
    public volatile TypeAdapter<List<IncidentMultiLevelSelectionHolder>> multiLevelSelectionsAdapter;
    public volatile TypeAdapter<List<IncidentFormAttachmentHolder>> formAttachmentsAdapter;
    public volatile TypeAdapter<List<IncidentPassengerHolder>> passengersAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null answer becomes a JSON null. Otherwise all eight keys are written in field order, each
     * present even when its value is null.
     */
    @Override
    public void write(JsonWriter jsonWriter, IncidentRecFormAnswerHolder object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("AnswerID");
      if (object.getAnswerId() == null) {
        jsonWriter.nullValue();
      } else {
        // On a cache miss the adapter is fetched and stored, and the same String adapter then
        // serves QuestionID, FormSectionID and AnswerText as well.
        TypeAdapter<String> tempAdapter = this.stringAdapter;
        if (tempAdapter == null) {
            tempAdapter = gson.getAdapter(String.class);
            this.stringAdapter = tempAdapter;
            }
            tempAdapter.write(jsonWriter, object.getAnswerId());
      }
      jsonWriter.name("QuestionID");
      if (object.getQuestionId() == null) {
            jsonWriter.nullValue(); }
      else {
        TypeAdapter<String> tempAdapter2 = this.stringAdapter;
        if (tempAdapter2 == null) {
                tempAdapter2 = gson.getAdapter(String.class);
                this.stringAdapter = tempAdapter2;
            }
            tempAdapter2.write(jsonWriter, object.getQuestionId());
      }
      // There is no null branch here because the getter returns a primitive long, which is boxed
      // to Long for the adapter. An answer type of 0 is written as 0, not left out.
      jsonWriter.name("AnswerTypeEnum");
      TypeAdapter<Long> longAdapter1 = this.longAdapter;
      if (longAdapter1 == null) {
            longAdapter1 = gson.getAdapter(Long.class);
            this.longAdapter = longAdapter1;
        }
        longAdapter1.write(jsonWriter, object.getAnswerTypeEnum());
      jsonWriter.name("FormSectionID");
      if (object.getFormSectionId() == null) { jsonWriter.nullValue(); }
      else {
        TypeAdapter<String> tempAdapter3 = this.stringAdapter;
        if (tempAdapter3 == null) { tempAdapter3 = gson.getAdapter(String.class);
                this.stringAdapter = tempAdapter3;
            }
            tempAdapter3.write(jsonWriter, object.getFormSectionId());
      }
      jsonWriter.name("AnswerText");
      if (object.getAnswerText() == null) {
            jsonWriter.nullValue(); }
      else { TypeAdapter<String> tempAdapter4 = this.stringAdapter;
        if (tempAdapter4 == null) {
                tempAdapter4 = gson.getAdapter(String.class);
                this.stringAdapter = tempAdapter4;
            }
            tempAdapter4.write(jsonWriter, object.getAnswerText()); }
      jsonWriter.name("MultiLevelSelections");
      if (object.getMultiLevelSelections() == null) {
            jsonWriter.nullValue(); }
      else {
        TypeAdapter<List<IncidentMultiLevelSelectionHolder>> tempAdapter5 = this.multiLevelSelectionsAdapter;
        if (tempAdapter5 == null) {
                // getAdapter on a parameterized TypeToken returns a wildcard-typed adapter, so
                // this cast is unchecked. It matches because the token is built from exactly List
                // and IncidentMultiLevelSelectionHolder.
                tempAdapter5 = (TypeAdapter<List<IncidentMultiLevelSelectionHolder>>) gson.getAdapter(
                    TypeToken.getParameterized(
                        List.class,
                        IncidentMultiLevelSelectionHolder.class));
                this.multiLevelSelectionsAdapter = tempAdapter5;
            }
            tempAdapter5.write(jsonWriter, object.getMultiLevelSelections());
        }
        // The key M_FormAttachments pairs with getAttachments, the getter for formAttachments.
        // Read uses the same key, which keeps a round trip intact.
        jsonWriter.name("M_FormAttachments");
        if (object.getAttachments() == null) { jsonWriter.nullValue(); }
        else {
        TypeAdapter<List<IncidentFormAttachmentHolder>> tempAdapter6 = this.formAttachmentsAdapter;
        if (tempAdapter6 == null) {
                tempAdapter6 = (TypeAdapter<List<IncidentFormAttachmentHolder>>) gson.getAdapter(
                    TypeToken.getParameterized(
                        List.class,
                        IncidentFormAttachmentHolder.class));
                this.formAttachmentsAdapter = tempAdapter6;
            }
            tempAdapter6.write(jsonWriter, object.getAttachments());
        }
        jsonWriter.name("SF_Passengers");
        if (object.getPassengers() == null) { jsonWriter.nullValue(); }
        else {
        TypeAdapter<List<IncidentPassengerHolder>> tempAdapter7 = this.passengersAdapter;
        if (tempAdapter7 == null) { tempAdapter7 = (TypeAdapter<List<IncidentPassengerHolder>>) gson.getAdapter(
                    TypeToken.getParameterized(
                        List.class,
                        IncidentPassengerHolder.class));
                this.passengersAdapter = tempAdapter7;
            }
            tempAdapter7.write(jsonWriter, object.getPassengers());
        }
        jsonWriter.endObject();
    }

    /**
     * A top-level JSON null yields null. Otherwise values are collected into locals and the answer
     * is built only after the closing brace. If a key repeats, its later value replaces the
     * earlier one.
     */
    @Override
    public IncidentRecFormAnswerHolder read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) { jsonReader.nextNull();
            return null; }
      jsonReader.beginObject();
      String answerId = null;
      String questionId = null;
      // A primitive long cannot use null to mark absence, so whether this value was read is
      // tracked in _flag0.
      long answerTypeEnum = 0L;
      String formSectionId = null;
      String answerText = null;
      List<IncidentMultiLevelSelectionHolder> multiLevelSelections = null;
      List<IncidentFormAttachmentHolder> formAttachments = null;
      List<IncidentPassengerHolder> passengers = null;
      // bit 0 is set once AnswerTypeEnum has been read
      byte _flag0 = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null under any key is consumed and ignored, leaving the local null or the flag
        // clear. An explicit null is therefore reported later as a missing property, not stored.
        if (jsonReader.peek() == JsonToken.NULL) { jsonReader.nextNull();
                continue; }
        switch (_name) {
          case "AnswerID": {
            TypeAdapter<String> tempAdapter = this.stringAdapter;
            if (tempAdapter == null) { tempAdapter = gson.getAdapter(String.class);
              this.stringAdapter = tempAdapter; }
            answerId = tempAdapter.read(jsonReader);
            // If the adapter returns null for a non-null token, reading fails at once with a
            // NullPointerException naming the field, rather than listing it as missing.
            if (answerId == null) { throw new NullPointerException("Null answerId"); }
            continue; }
          case "QuestionID": {
            TypeAdapter<String> tempAdapter2 = this.stringAdapter;
            if (tempAdapter2 == null) { tempAdapter2 = gson.getAdapter(String.class);
              this.stringAdapter = tempAdapter2; }
            questionId = tempAdapter2.read(jsonReader);
            if (questionId == null) { throw new NullPointerException("Null questionId"); }
            continue; }
          case "AnswerTypeEnum": {
            TypeAdapter<Long> longAdapter1 = this.longAdapter;
            if (longAdapter1 == null) {
            longAdapter1 = gson.getAdapter(Long.class);
              this.longAdapter = longAdapter1; }
            // longValue cannot meet a null here because JSON nulls were already skipped. The flag
            // is set only after the read succeeds.
            answerTypeEnum = longAdapter1.read(jsonReader).longValue();
            _flag0 |= 1;
            continue; }
          case "FormSectionID": {
            TypeAdapter<String> tempAdapter3 = this.stringAdapter;
            if (tempAdapter3 == null) { tempAdapter3 = gson.getAdapter(String.class);
              this.stringAdapter = tempAdapter3; }
            formSectionId = tempAdapter3.read(jsonReader);
            if (formSectionId == null) { throw new NullPointerException("Null formSectionId"); }
            continue; }
          case "AnswerText": {
            TypeAdapter<String> tempAdapter4 = this.stringAdapter;
            if (tempAdapter4 == null) { tempAdapter4 = gson.getAdapter(String.class);
              this.stringAdapter = tempAdapter4; }
            answerText = tempAdapter4.read(jsonReader);
            if (answerText == null) { throw new NullPointerException("Null answerText"); }
            continue; }
          case "MultiLevelSelections": {
            TypeAdapter<List<IncidentMultiLevelSelectionHolder>> tempAdapter5 = this.multiLevelSelectionsAdapter;
            if (tempAdapter5 == null) {
              tempAdapter5 = (TypeAdapter<List<IncidentMultiLevelSelectionHolder>>) gson.getAdapter(
                  TypeToken.getParameterized(
                      List.class,
                      IncidentMultiLevelSelectionHolder.class));
              this.multiLevelSelectionsAdapter = tempAdapter5;
            }
            multiLevelSelections = tempAdapter5.read(jsonReader);
            if (multiLevelSelections == null) { throw new NullPointerException("Null multiLevelSelections"); }
            continue; }
          case "M_FormAttachments": {
            TypeAdapter<List<IncidentFormAttachmentHolder>> tempAdapter6 = this.formAttachmentsAdapter;
            if (tempAdapter6 == null) {
              tempAdapter6 = (TypeAdapter<List<IncidentFormAttachmentHolder>>) gson.getAdapter(
                  TypeToken.getParameterized(
                      List.class,
                      IncidentFormAttachmentHolder.class));
              this.formAttachmentsAdapter = tempAdapter6;
            }
            formAttachments = tempAdapter6.read(jsonReader);
            if (formAttachments == null) { throw new NullPointerException("Null formAttachments"); }
            continue; }
          case "SF_Passengers": { TypeAdapter<List<IncidentPassengerHolder>> tempAdapter7 = this.passengersAdapter;
            if (tempAdapter7 == null) {
              tempAdapter7 = (TypeAdapter<List<IncidentPassengerHolder>>) gson.getAdapter(
                  TypeToken.getParameterized(
                      List.class,
                      IncidentPassengerHolder.class));
              this.passengersAdapter = tempAdapter7;
            }
            passengers = tempAdapter7.read(jsonReader);
            if (passengers == null) { throw new NullPointerException("Null passengers"); }
            continue; }
          // Unrecognised keys are skipped together with their whole value, even when that value is
          // a nested object or array.
          default: jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Only bit 0 of _flag0 is ever set, so comparing it to 1 is the same as testing that
      // AnswerTypeEnum was read. Empty strings and empty lists pass this check.
      if (_flag0 == 1
              && answerId != null && questionId != null
              && formSectionId != null && answerText != null && multiLevelSelections != null
              && formAttachments != null && passengers != null) {
        return new AutoValue_IncidentRecFormAnswerHolder(
            answerId,
            questionId,
            answerTypeEnum,
            formSectionId,
            answerText,
            multiLevelSelections,
            formAttachments,
            passengers);
      }
      // Collects every absent property in field order, each with a leading space. For JSON lacking
      // AnswerTypeEnum and SF_Passengers, missing becomes " answerTypeEnum passengers". That text
      // is passed with the prefix to EquipmentList.concat to form the exception message.
      StringBuilder missing = new StringBuilder();
      if (answerId == null) { missing.append(" answerId"); }
      if (questionId == null) { missing.append(" questionId"); }
      if ((_flag0 & 1) == 0) { missing.append(" answerTypeEnum"); }
      if (formSectionId == null) { missing.append(" formSectionId"); }
      if (answerText == null) { missing.append(" answerText"); }
      if (multiLevelSelections == null) { missing.append(" multiLevelSelections"); }
      if (formAttachments == null) { missing.append(" formAttachments"); }
      if (passengers == null) {
        missing.append(" passengers"); }
        throw new IllegalStateException(EquipmentList.concat("Missing required properties:", missing));
      }

      @Override public String toString() {
        return "TypeAdapter(IncidentRecFormAnswerHolder)";
        } } }
