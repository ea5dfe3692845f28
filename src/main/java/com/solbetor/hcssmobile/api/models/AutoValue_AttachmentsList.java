/*
 * Maps an AttachmentsList to and from a JSON object whose only recognized key is
 * "M_EmployeeSkillAttachment", which holds a list of AttachmentsList.Attachment2 entries. Both
 * write and read use one list adapter kept in a volatile field. Whichever method runs first looks
 * that adapter up from the Gson instance given to the constructor.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.util.List;

/**
 * Passes the list unchanged to AttachmentsListValue's constructor; read below builds every
 * deserialized instance through this constructor.
 */
public final class AutoValue_AttachmentsList extends AttachmentsListValue {
  public AutoValue_AttachmentsList(
      List<AttachmentsList.Attachment2> employeeSkillAttachments) {
    super(employeeSkillAttachments);
  }


  /**
   * One instance can serve many write and read calls, since the cached adapter is its only state
   * besides the Gson instance.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<AttachmentsList> {
    public final com.google.gson.Gson gson;
    /**
     * Null until first needed; two threads may both fetch it, and the later assignment just
     * replaces the earlier one.
     */
    public volatile TypeAdapter<List<AttachmentsList.Attachment2>> attachmentsAdapter;
    public GsonTypeAdapter(com.google.gson.Gson gson) {
      this.gson = gson;
    }

    @Override
    public void write(com.google.gson.stream.JsonWriter jsonWriter, AttachmentsList object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // The name is written before the value is checked, so a null list is written as a JSON null
      // for this key, subject to the writer's own null handling.
      jsonWriter.name("M_EmployeeSkillAttachment");
      if (object.getEmployeeSkillAttachments() == null) {
        jsonWriter.nullValue();
      } else {
        TypeAdapter<List<AttachmentsList.Attachment2>> attachmentsAdapter = this.attachmentsAdapter;
        if (attachmentsAdapter == null) {
          // getParameterized returns an untyped token, hence the cast. Keeping the element type
          // lets Gson convert each entry with its adapter for AttachmentsList.Attachment2.
          this.attachmentsAdapter = attachmentsAdapter = (TypeAdapter<List<AttachmentsList.Attachment2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AttachmentsList.Attachment2.class));;
        }
        attachmentsAdapter.write(jsonWriter, object.getEmployeeSkillAttachments());
      }
      jsonWriter.endObject();
    }

    public String toString() {
      return "TypeAdapter(" + "AttachmentsList" + ")";
    }

    @Override
    public AttachmentsList read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<AttachmentsList.Attachment2> employeeSkillAttachments = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and skipped, which leaves the list null; it must be consumed, or
        // the next nextName call would meet an unread value.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "M_EmployeeSkillAttachment": {
            TypeAdapter<List<AttachmentsList.Attachment2>> attachmentsAdapter = this.attachmentsAdapter;
            if (attachmentsAdapter == null) {
              this.attachmentsAdapter = attachmentsAdapter = (TypeAdapter<List<AttachmentsList.Attachment2>>) gson.getAdapter(TypeToken.getParameterized(List.class, AttachmentsList.Attachment2.class));;
            }
            employeeSkillAttachments = attachmentsAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped with their whole value, so extra fields in the input do not
          // stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // A missing key still yields an instance, with a null list; if the key appears twice, the
      // last value read wins.
      return new AutoValue_AttachmentsList(employeeSkillAttachments);
    }
  }

}
