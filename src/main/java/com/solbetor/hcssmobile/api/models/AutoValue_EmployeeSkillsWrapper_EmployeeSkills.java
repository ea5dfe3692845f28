/*
 * Converts one EmployeeSkills record to and from a JSON object with ten string keys ("ID" through
 * "IsEmpActive") and an "Attachments" array of AttachmentsList. The nested adapter's read method
 * walks the object key by key into local variables, skips anything unknown and then calls the
 * constructor once. Its write method emits the same eleven names in a fixed order. Dates, flags
 * and ids stay as raw text; nothing here parses or checks them. Delegate adapters come from the
 * Gson instance on first use and are kept in two fields, one shared by all ten strings and one for
 * the attachment list.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.api.models.EmployeeSkillsWrapper.EmployeeSkills;

import java.io.IOException;
import java.util.List;

/**
 * The "unchecked" suppression covers the casts of the attachment List adapter, which Gson returns
 * without a type the compiler can check.
 */
@SuppressWarnings({"SuppressionAnnotation", "TypeMayBeWeakened", "unchecked"})
public final class AutoValue_EmployeeSkillsWrapper_EmployeeSkills extends EmployeeSkillsValue {

  // Ten String parameters come before the list. A call that swaps two of them, such as
  // certificationDate and expirationDate, still compiles, so the order here must match the one
  // read uses.
  public AutoValue_EmployeeSkillsWrapper_EmployeeSkills(
      String id,
      String syncTimestamp,
      String isDeleted,
      String employeeId,
      String skillId,
      String certificationDate,
      String expirationDate,
      String note,
      String isDismissed,
      String isEmpActive,
      List<AttachmentsList> attachments) {
    super(id, syncTimestamp, isDeleted, employeeId, skillId, certificationDate, expirationDate, note, isDismissed, isEmpActive, attachments);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<EmployeeSkills> {

    /**
     * All ten string keys share this one adapter. The first string key met in read or write fills
     * it and the rest reuse it. Because the field is volatile, a store by one thread is seen by
     * others, and when two threads race on a null field, the later store stays.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * This holds the adapter for the whole "Attachments" array, built for the AttachmentsList
     * element type; it is kept apart from the String adapter because its type differs.
     */
    public volatile TypeAdapter<List<AttachmentsList>> attachmentsListAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @Override
    public final EmployeeSkills read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null gives a null record. Any other token must open an object, or
      // beginObject throws.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Every local starts null, and a key that never appears leaves its value null in the built
      // record; the JSON may list keys in any order.
      String id = null;
      String syncTimestamp = null;
      String isDeleted = null;
      String employeeId = null;
      String skillId = null;
      String certificationDate = null;
      String expirationDate = null;
      String note = null;
      String isDismissed = null;
      String isEmpActive = null;
      List<AttachmentsList> attachments = null;
      while (jsonReader.hasNext()) {
        String name = jsonReader.nextName();
        // A JSON null value is consumed without assignment, so "Note": null and an absent "Note"
        // both end as null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (name) {
          case "ID":
            // The field is copied to a local once, so this branch keeps using a non-null adapter
            // even if another thread writes the field meanwhile.
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
            }
            // If "ID" appears twice, the later value replaces the earlier one; the same holds for
            // every key.
            id = stringAdapter.read(jsonReader);
            break;
          case "SyncTimestamp":
            TypeAdapter<String> stringAdapter_ = this.stringAdapter;
            if (stringAdapter_ == null) {
              stringAdapter_ = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_;
            }
            syncTimestamp = stringAdapter_.read(jsonReader);
            break;
          case "IsDeleted":
            TypeAdapter<String> stringAdapter_2 = this.stringAdapter;
            if (stringAdapter_2 == null) {
              stringAdapter_2 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_2;
            }
            // Gson's String adapter also accepts a JSON boolean or number and keeps its text. For
            // example, "IsDeleted": true is read as the string "true", and write later emits it as
            // the quoted "true".
            isDeleted = stringAdapter_2.read(jsonReader);
            break;
          case "EmployeeID":
            TypeAdapter<String> stringAdapter_3 = this.stringAdapter;
            if (stringAdapter_3 == null) {
              stringAdapter_3 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_3;
            }
            employeeId = stringAdapter_3.read(jsonReader);
            break;
          case "SkillID":
            TypeAdapter<String> stringAdapter_4 = this.stringAdapter;
            if (stringAdapter_4 == null) {
              stringAdapter_4 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_4;
            }
            skillId = stringAdapter_4.read(jsonReader);
            break;
          case "CertificationDate":
            TypeAdapter<String> stringAdapter_5 = this.stringAdapter;
            if (stringAdapter_5 == null) {
              stringAdapter_5 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_5;
            }
            // Dates are stored exactly as the text received, so comparing or sorting them relies
            // on that text's format.
            certificationDate = stringAdapter_5.read(jsonReader);
            break;
          case "ExpirationDate":
            TypeAdapter<String> stringAdapter_6 = this.stringAdapter;
            if (stringAdapter_6 == null) {
              stringAdapter_6 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_6;
            }
            expirationDate = stringAdapter_6.read(jsonReader);
            break;
          case "Note":
            TypeAdapter<String> stringAdapter_7 = this.stringAdapter;
            if (stringAdapter_7 == null) {
              stringAdapter_7 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_7;
            }
            note = stringAdapter_7.read(jsonReader);
            break;
          case "IsDismissed":
            TypeAdapter<String> stringAdapter_8 = this.stringAdapter;
            if (stringAdapter_8 == null) {
              stringAdapter_8 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_8;
            }
            isDismissed = stringAdapter_8.read(jsonReader);
            break;
          case "IsEmpActive":
            TypeAdapter<String> stringAdapter_9 = this.stringAdapter;
            if (stringAdapter_9 == null) {
              stringAdapter_9 = gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter_9;
            }
            isEmpActive = stringAdapter_9.read(jsonReader);
            break;
          case "Attachments":
            TypeAdapter<List<AttachmentsList>> attachmentsListAdapter = this.attachmentsListAdapter;
            if (attachmentsListAdapter == null) {
              // The parameterized token tells Gson the element type, so each array entry is
              // decoded as AttachmentsList. An empty array gives an empty list rather than null.
              attachmentsListAdapter = (TypeAdapter<List<AttachmentsList>>) gson.getAdapter(TypeToken.getParameterized(List.class, AttachmentsList.class));
              this.attachmentsListAdapter = attachmentsListAdapter;
            }
            attachments = attachmentsListAdapter.read(jsonReader);
            break;
          default:
            // Keys not listed above are skipped with their whole value, including nested objects
            // and arrays.
            jsonReader.skipValue();
        }
      }
      // Consuming the closing brace is needed so that a List adapter reading this record inside an
      // "M_EmployeeSkill" array continues at the next element.
      jsonReader.endObject();
      // The arguments follow the constructor's parameter order, so adding a property needs a
      // matching change in the local variables, the switch, write and this call.
      return new AutoValue_EmployeeSkillsWrapper_EmployeeSkills(id, syncTimestamp, isDeleted, employeeId, skillId, certificationDate, expirationDate, note, isDismissed, isEmpActive, attachments);
    }

    /**
     * A null record becomes JSON null. Otherwise every one of the eleven names is written, and a
     * null getter yields an explicit null, which appears in the output only when the writer
     * serializes nulls.
     */
    @Override
    public final void write(JsonWriter jsonWriter, EmployeeSkills object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The names written are exactly the ones read matches, so a record written here reads back
      // with the same values.
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("SyncTimestamp");
      if (object.getSyncTimestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_ = this.stringAdapter;
        if (stringAdapter_ == null) {
          stringAdapter_ = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_;
        }
        stringAdapter_.write(jsonWriter, object.getSyncTimestamp());
      }
      jsonWriter.name("IsDeleted");
      if (object.getIsDeleted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_2 = this.stringAdapter;
        if (stringAdapter_2 == null) {
          stringAdapter_2 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_2;
        }
        stringAdapter_2.write(jsonWriter, object.getIsDeleted());
      }
      jsonWriter.name("EmployeeID");
      if (object.getEmployeeId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_3 = this.stringAdapter;
        if (stringAdapter_3 == null) {
          stringAdapter_3 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_3;
        }
        stringAdapter_3.write(jsonWriter, object.getEmployeeId());
      }
      jsonWriter.name("SkillID");
      if (object.getSkillId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_4 = this.stringAdapter;
        if (stringAdapter_4 == null) {
          stringAdapter_4 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_4;
        }
        stringAdapter_4.write(jsonWriter, object.getSkillId());
      }
      // The date strings are written back unchanged, so the text format that was read is kept.
      jsonWriter.name("CertificationDate");
      if (object.getCertificationDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_5 = this.stringAdapter;
        if (stringAdapter_5 == null) {
          stringAdapter_5 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_5;
        }
        stringAdapter_5.write(jsonWriter, object.getCertificationDate());
      }
      jsonWriter.name("ExpirationDate");
      if (object.getExpirationDate() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_6 = this.stringAdapter;
        if (stringAdapter_6 == null) {
          stringAdapter_6 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_6;
        }
        stringAdapter_6.write(jsonWriter, object.getExpirationDate());
      }
      jsonWriter.name("Note");
      if (object.getNote() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_7 = this.stringAdapter;
        if (stringAdapter_7 == null) {
          stringAdapter_7 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_7;
        }
        stringAdapter_7.write(jsonWriter, object.getNote());
      }
      jsonWriter.name("IsDismissed");
      if (object.getIsDismissed() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_8 = this.stringAdapter;
        if (stringAdapter_8 == null) {
          stringAdapter_8 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_8;
        }
        stringAdapter_8.write(jsonWriter, object.getIsDismissed());
      }
      jsonWriter.name("IsEmpActive");
      if (object.getIsEmpActive() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter_9 = this.stringAdapter;
        if (stringAdapter_9 == null) {
          stringAdapter_9 = gson.getAdapter(String.class);
          this.stringAdapter = stringAdapter_9;
        }
        stringAdapter_9.write(jsonWriter, object.getIsEmpActive());
      }
      // The attachment list is written by the same cached adapter that read uses, so each element
      // goes through the adapter Gson holds for AttachmentsList.
      jsonWriter.name("Attachments");
      if (object.getAttachments() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AttachmentsList>> attachmentsListAdapter = this.attachmentsListAdapter;
        if (attachmentsListAdapter == null) {
          attachmentsListAdapter = (TypeAdapter<List<AttachmentsList>>) gson.getAdapter(TypeToken.getParameterized(List.class, AttachmentsList.class));
          this.attachmentsListAdapter = attachmentsListAdapter;
        }
        attachmentsListAdapter.write(jsonWriter, object.getAttachments());
      }
      jsonWriter.endObject();
    }

    /**
     * Returns a fixed label that names the nested type as EmployeeSkillsWrapper.EmployeeSkills and
     * reveals no field values.
     */
    @Override
    public final String toString() {
      return "TypeAdapter(EmployeeSkillsWrapper.EmployeeSkills)";
    }

  }

}
