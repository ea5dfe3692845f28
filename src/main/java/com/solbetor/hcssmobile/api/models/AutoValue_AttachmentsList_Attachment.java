/*
 * Converts AttachmentsList.Attachment2 values to and from a flat JSON object of six string fields:
 * ID, SyncTimestamp, EmployeeSkillID, IsDeleted, Name and AttachmentLocation. write emits every
 * key in that fixed order. read accepts the keys in any order and builds an
 * AutoValue_AttachmentsList_Attachment through the six-argument constructor. One cached String
 * adapter serves all six fields in both directions; it is fetched lazily from the injected Gson
 * instance.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

/**
 * Every field, IsDeleted included, is a String here, and the constructor forwards all six
 * unchanged, in parameter order, to EmployeeSkillAttachmentValue.
 */
public final class AutoValue_AttachmentsList_Attachment extends EmployeeSkillAttachmentValue {
  public AutoValue_AttachmentsList_Attachment(
      String id,
      String syncTimestamp,
      String employeeSkillId,
      String isDeleted,
      String name,
      String attachmentLocation) {
    super(id, syncTimestamp, employeeSkillId, isDeleted, name, attachmentLocation);
  }


  /**
   * Declared over AttachmentsList.Attachment2, so write accepts any implementation of that type,
   * but read always produces this file's concrete class.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AttachmentsList.Attachment2> {
    public final com.google.gson.Gson gson;
    /**
     * Shared by all six fields. Each block copies it into a local, fetches it from gson only if it
     * is still null, and stores it back, so the lookup normally happens once per adapter instance.
     */
    public volatile TypeAdapter<String> stringAdapter;
    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, AttachmentsList.Attachment2 object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Every key is written even when its value is null, in which case a JSON null follows the
      // name; only a null object as a whole collapses to a bare null.
      jsonWriter.name("ID");
      if (object.getId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(jsonWriter, object.getId());
      }
      jsonWriter.name("SyncTimestamp");
      if (object.getSyncTimestamp() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
        if (stringAdapter1 == null) {
          this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
        }
        stringAdapter1.write(jsonWriter, object.getSyncTimestamp());
      }
      jsonWriter.name("EmployeeSkillID");
      if (object.getEmployeeSkillId() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter2 = this.stringAdapter;
        if (stringAdapter2 == null) {
          this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
        }
        stringAdapter2.write(jsonWriter, object.getEmployeeSkillId());
      }
      // IsDeleted is carried as a string, not a boolean, so whatever text the getter returns is
      // written as a JSON string.
      jsonWriter.name("IsDeleted");
      if (object.getIsDeleted() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter3 = this.stringAdapter;
        if (stringAdapter3 == null) {
          this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
        }
        stringAdapter3.write(jsonWriter, object.getIsDeleted());
      }
      jsonWriter.name("Name");
      if (object.getName() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter4 = this.stringAdapter;
        if (stringAdapter4 == null) {
          this.stringAdapter = stringAdapter4 = gson.getAdapter(String.class);
        }
        stringAdapter4.write(jsonWriter, object.getName());
      }
      jsonWriter.name("AttachmentLocation");
      if (object.getAttachmentLocation() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<String> stringAdapter5 = this.stringAdapter;
        if (stringAdapter5 == null) {
          this.stringAdapter = stringAdapter5 = gson.getAdapter(String.class);
        }
        stringAdapter5.write(jsonWriter, object.getAttachmentLocation());
      }
      jsonWriter.endObject();
    }

    public String toString() {
      return "TypeAdapter(" + "AttachmentsList.Attachment2" + ")";
    }

    @Override
    public AttachmentsList.Attachment2 read(JsonReader jsonReader) throws IOException {
      // A top-level JSON null yields a null attachment rather than an object with null fields.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // All six locals start null, so any key that is absent, or present with a JSON null, reaches
      // the constructor as null.
      String id = null;
      String syncTimestamp = null;
      String employeeSkillId = null;
      String isDeleted = null;
      String name = null;
      String attachmentLocation = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // The null must be consumed here; otherwise the next nextName call would find an unread
        // value and fail.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ID": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
            }
            id = stringAdapter.read(jsonReader);
            break;
          }
          case "SyncTimestamp": {
            TypeAdapter<String> stringAdapter1 = this.stringAdapter;
            if (stringAdapter1 == null) {
              this.stringAdapter = stringAdapter1 = gson.getAdapter(String.class);
            }
            syncTimestamp = stringAdapter1.read(jsonReader);
            break;
          }
          case "EmployeeSkillID": {
            TypeAdapter<String> stringAdapter2 = this.stringAdapter;
            if (stringAdapter2 == null) {
              this.stringAdapter = stringAdapter2 = gson.getAdapter(String.class);
            }
            employeeSkillId = stringAdapter2.read(jsonReader);
            break;
          }
          case "IsDeleted": {
            TypeAdapter<String> stringAdapter3 = this.stringAdapter;
            if (stringAdapter3 == null) {
              this.stringAdapter = stringAdapter3 = gson.getAdapter(String.class);
            }
            isDeleted = stringAdapter3.read(jsonReader);
            break;
          }
          case "Name": {
            TypeAdapter<String> stringAdapter4 = this.stringAdapter;
            if (stringAdapter4 == null) {
              this.stringAdapter = stringAdapter4 = gson.getAdapter(String.class);
            }
            name = stringAdapter4.read(jsonReader);
            break;
          }
          case "AttachmentLocation": {
            TypeAdapter<String> stringAdapter5 = this.stringAdapter;
            if (stringAdapter5 == null) {
              this.stringAdapter = stringAdapter5 = gson.getAdapter(String.class);
            }
            attachmentLocation = stringAdapter5.read(jsonReader);
            break;
          }
          // Keys are matched with case-sensitive string equality, so a spelling such as "Id" lands
          // here and is skipped rather than stored.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The arguments are positional and all Strings, so reordering them here would compile and
      // silently swap fields; a repeated key leaves the last value read.
      return new AutoValue_AttachmentsList_Attachment(id, syncTimestamp, employeeSkillId, isDeleted, name, attachmentLocation);
    }
  }

}
