/*
 * Serializes Signature2 values to JSON and back, with six string fields (BusinessUnitCode,
 * EmployeeID, ForemanID, StartDate, EndDate, SignatureURL) and two lists (Questions and
 * TranDates). The nested GsonTypeAdapter holds one Gson, one shared String adapter and one adapter
 * per list type. It fills each adapter slot from gson on first use and reuses it from a volatile
 * field in both write and read. List elements go to whatever adapters Gson has for
 * Signature2.SignatureQuestionAnswer and Signature2.SignatureJobHour. Read returns an
 * AutoValue_Signature built from the collected values and passed on to SignatureValue. The dates
 * and URL are carried as plain strings with no parsing or checking.
 */
package com.solbetor.hcssmobile.ixnotia.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;


public final class AutoValue_Signature extends SignatureValue {
  /**
   * Argument order is businessUnitCode, employeeId, foremanId, startDate, endDate, signatureUrl,
   * questions, tranDates. The six strings are interchangeable to the compiler, so read must keep
   * this exact order.
   */
  public AutoValue_Signature(final String businessUnitCode, final String employeeId, final String foremanId, final String startDate, final String endDate, final String signatureUrl, final List<Signature2.SignatureQuestionAnswer> questions, final List<Signature2.SignatureJobHour> tranDates) {
    super(businessUnitCode, employeeId, foremanId, startDate, endDate, signatureUrl, questions, tranDates);
  }

  /**
   * The adapter is typed for Signature2 and produces AutoValue_Signature instances on read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<Signature2> {
    public final Gson gson;
    /**
     * One String adapter is shared by all six string keys.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * The two list slots are separate because each list element type needs its own parameterized
     * adapter.
     */
    public volatile TypeAdapter<List<Signature2.SignatureJobHour>> tranDatesAdapter;
    public volatile TypeAdapter<List<Signature2.SignatureQuestionAnswer>> questionsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void write(JsonWriter jsonWriter, Signature2 object) throws IOException {
      // A null signature is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Keys are written in constructor order. A null field becomes JSON null unless the writer is
      // set to drop nulls.
      jsonWriter.beginObject();
      jsonWriter.name("BusinessUnitCode");
      if (object.getBusinessUnitCode() == null) {
        jsonWriter.nullValue();
      } else {
        // The volatile field is read once into a local so the null check and the write see the
        // same adapter. A first-use race can only cause an extra gson.getAdapter call.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getBusinessUnitCode());
      }
      // The JSON keys are EmployeeID, ForemanID and SignatureURL, with capital ID and URL, even
      // though the getters say Id and Url; read matches these exact spellings.
      jsonWriter.name("EmployeeID");
      if (object.getEmployeeId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEmployeeId());
      }
      jsonWriter.name("ForemanID");
      if (object.getForemanId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getForemanId());
      }
      jsonWriter.name("StartDate");
      if (object.getStartDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getStartDate());
      }
      jsonWriter.name("EndDate");
      if (object.getEndDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getEndDate());
      }
      jsonWriter.name("SignatureURL");
      if (object.getSignatureUrl() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getSignatureUrl());
      }
      // A null list is written as JSON null, while an empty list is passed to the list adapter and
      // comes out as [].
      jsonWriter.name("Questions");
      if (object.getQuestions() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Signature2.SignatureQuestionAnswer>> questionsAdapter = this.questionsAdapter;
        if (questionsAdapter == null) {
          // The list adapter is obtained through a parameterized TypeToken whose static type is
          // unknown, which is why an unchecked cast is needed. Gson then writes each answer with
          // the element adapter it resolves.
          this.questionsAdapter = questionsAdapter = (TypeAdapter<List<Signature2.SignatureQuestionAnswer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Signature2.SignatureQuestionAnswer.class));
        }
        questionsAdapter.write(jsonWriter, object.getQuestions());
      }
      jsonWriter.name("TranDates");
      if (object.getTranDates() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<Signature2.SignatureJobHour>> tranDatesAdapter = this.tranDatesAdapter;
        if (tranDatesAdapter == null) {
          this.tranDatesAdapter = tranDatesAdapter = (TypeAdapter<List<Signature2.SignatureJobHour>>) gson.getAdapter(TypeToken.getParameterized(List.class, Signature2.SignatureJobHour.class));
        }
        tranDatesAdapter.write(jsonWriter, object.getTranDates());
      }
      jsonWriter.endObject();
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Signature2 read(JsonReader jsonReader) throws IOException {
      // JSON null where an object is expected reads back as null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Every local starts null, and a key absent from the input leaves it that way.
      jsonReader.beginObject();
      String businessUnitCode = null;
      String employeeId = null;
      String foremanId = null;
      String startDate = null;
      String endDate = null;
      String signatureUrl = null;
      List<Signature2.SignatureQuestionAnswer> questions = null;
      List<Signature2.SignatureJobHour> tranDates = null;
      while (jsonReader.hasNext()) {
        final String name = jsonReader.nextName();
        // Null values are consumed without assignment, so for {"EndDate":"x","EndDate":null}
        // endDate stays "x".
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
        } else {
          // The case order is irrelevant, but names must match exactly; "employeeId" or
          // "EmployeeId" would fall to the default branch.
          switch (name) {
            case "EmployeeID": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              employeeId = stringAdapter.read(jsonReader);
              continue;
            }
            case "SignatureURL": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              signatureUrl = stringAdapter.read(jsonReader);
              continue;
            }
            case "TranDates": {
              TypeAdapter<List<Signature2.SignatureJobHour>> tranDatesAdapter = this.tranDatesAdapter;
              if (tranDatesAdapter == null) {
                this.tranDatesAdapter = tranDatesAdapter = (TypeAdapter<List<Signature2.SignatureJobHour>>) gson.getAdapter(TypeToken.getParameterized(List.class, Signature2.SignatureJobHour.class));
              }
              // A present but empty array yields an empty list, whereas a missing or null
              // TranDates leaves tranDates null, so callers must handle both.
              tranDates = tranDatesAdapter.read(jsonReader);
              continue;
            }
            case "ForemanID": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              foremanId = stringAdapter.read(jsonReader);
              continue;
            }
            case "BusinessUnitCode": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              businessUnitCode = stringAdapter.read(jsonReader);
              continue;
            }
            case "StartDate": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              startDate = stringAdapter.read(jsonReader);
              continue;
            }
            case "EndDate": {
              TypeAdapter<String> stringAdapter = this.stringAdapter;
              if (stringAdapter == null) {
                this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
              }
              endDate = stringAdapter.read(jsonReader);
              continue;
            }
            case "Questions": {
              TypeAdapter<List<Signature2.SignatureQuestionAnswer>> questionsAdapter = this.questionsAdapter;
              if (questionsAdapter == null) {
                this.questionsAdapter = questionsAdapter = (TypeAdapter<List<Signature2.SignatureQuestionAnswer>>) gson.getAdapter(TypeToken.getParameterized(List.class, Signature2.SignatureQuestionAnswer.class));
              }
              questions = questionsAdapter.read(jsonReader);
              continue;
            }
            default: {
              // Unknown keys are skipped along with any nested value. For
              // {"EmployeeID":"7","Extra":{"a":1}} only employeeId is set and the other seven
              // fields stay null.
              jsonReader.skipValue();
              continue;
            }
          }
        }
      }
      jsonReader.endObject();
      // The locals are passed positionally in constructor order, so adding a field means updating
      // the locals, the switch, write and this call together.
      return new AutoValue_Signature(businessUnitCode, employeeId, foremanId, startDate, endDate, signatureUrl, questions, tranDates);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(Signature)";
    }
  }
}
