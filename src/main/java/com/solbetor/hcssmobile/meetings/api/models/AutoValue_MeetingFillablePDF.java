/*
 * Converts MeetingFillablePdf values to and from JSON objects for Gson and builds
 * MeetingFillablePDF instances from parsed data. The nested adapter's write emits nine keys in a
 * fixed order: the four string fields first, then the five integer fields. Its read accepts those
 * keys in any order, ignores unknown ones and passes the collected values to the constructor. Both
 * directions share two caches, one for the String adapter and one for the Integer adapter, which
 * are filled lazily from the Gson instance given at construction.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Adds only a constructor; the fields, getters, equals, hashCode and toString all come from
 * MeetingFillablePDF.
 */
public final class AutoValue_MeetingFillablePDF extends MeetingFillablePDF {

  /**
   * The parameter order puts the five ints first and the four strings after them, which is the
   * reverse of the key order used by write.
   */
  public AutoValue_MeetingFillablePDF(
      final int overallFormVersion,
      final int revision,
      final int databoundEdition,
      final int isDeleted,
      final int isActive,
      final String name,
      final String formId,
      final String meetingSubTopicId,
      final String attachmentUrl) {
    super(overallFormVersion, revision, databoundEdition, isDeleted, isActive, name, formId, meetingSubTopicId, attachmentUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MeetingFillablePdf> {
    public final Gson gson;
    /**
     * Filled on first use by write or read and reused afterwards; volatile so a value stored by
     * one thread is visible to others. If two threads race, both may call gson.getAdapter and the
     * last store wins, and either result handles Integer the same way.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<String> stringAdapter;

    /**
     * Only the Gson instance is kept here; the String and Integer adapters are looked up the first
     * time a value of that type is written or read.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @java.lang.Override
    public String toString() {
      return "TypeAdapter(MeetingFillablePDF)";
    }

    @java.lang.Override
    public void write(JsonWriter jsonWriter, MeetingFillablePdf object)
        throws IOException {
      // A null value becomes the JSON literal null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Each name call must be followed by exactly one value. A null field is written with
      // nullValue, and Gson's JsonWriter drops the key and the null together when its
      // serializeNulls setting is off.
      jsonWriter.name("Name");
      MeetingFillablePdf meetingFillablePdf = object;
      if (meetingFillablePdf.getName() == null) {
          jsonWriter.nullValue();
      } else {
          // Copying the volatile field into a local means the null check and the write use the
          // same adapter.
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, meetingFillablePdf.getName());
      }
      jsonWriter.name("FormID");
      if (meetingFillablePdf.getFormId() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, meetingFillablePdf.getFormId());
      }
      jsonWriter.name("MeetingSubTopicID");
      if (meetingFillablePdf.getMeetingSubTopicId() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, meetingFillablePdf.getMeetingSubTopicId());
      }
      jsonWriter.name("AttachmentUrl");
      if (meetingFillablePdf.getAttachmentUrl() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, meetingFillablePdf.getAttachmentUrl());
      }
      // Integer fields need no null check because the int getters autobox to a non-null Integer,
      // so a zero is written as 0, never as null.
      jsonWriter.name("OverallFormVersion");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
        }
      integerAdapter.write(jsonWriter, meetingFillablePdf.getOverallFormVersion());
      jsonWriter.name("Revision");
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter1;
        }
      integerAdapter1.write(jsonWriter, meetingFillablePdf.getRevision());
      jsonWriter.name("DataboundEdition");
      TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        integerAdapter2 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter2;
        }
      integerAdapter2.write(jsonWriter, meetingFillablePdf.getDataboundEdition());
      jsonWriter.name("IsDeleted");
      TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
      if (integerAdapter3 == null) {
        integerAdapter3 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter3;
        }
      integerAdapter3.write(jsonWriter, meetingFillablePdf.getIsDeleted());
      jsonWriter.name("IsActive");
      TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
      if (integerAdapter4 == null) {
        integerAdapter4 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter4;
        }
      integerAdapter4.write(jsonWriter, meetingFillablePdf.getIsActive());
      // The closing brace ends an object whose keys always come in the order Name, FormID,
      // MeetingSubTopicID, AttachmentUrl, OverallFormVersion, Revision, DataboundEdition,
      // IsDeleted, IsActive.
      jsonWriter.endObject();
    }

    @java.lang.Override
    public MeetingFillablePdf read(JsonReader jsonReader)
        throws IOException {
      // A top-level JSON null is consumed and yields a null reference without calling the
      // constructor.
      if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
      }
      jsonReader.beginObject();
      // These starting values stand for any key that is absent or explicitly null: 0 for the
      // integers and null for the strings.
      int overallFormVersion = 0;
      int revision = 0;
      int databoundEdition = 0;
      int isDeleted = 0;
      int isActive = 0;
      String name = null;
      String formId = null;
      String meetingSubTopicId = null;
      String attachmentUrl = null;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and its key ignored, so {"Revision":null} leaves revision at 0,
        // exactly as if the key were missing.
        if (jsonReader.peek() == JsonToken.NULL) {
             jsonReader.nextNull();
             continue;
        }
        // Key matching is exact and case-sensitive; a key such as formId does not match FormID and
        // falls through to default.
        switch (_name) {
                case "Name":
                  TypeAdapter<String> stringAdapter = this.stringAdapter;
                  if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                  }
                  name = stringAdapter.read(jsonReader);
                  continue;
                case "FormID":
                  TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                  if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                  }
                  formId = stringAdapter2.read(jsonReader);
                  continue;
                case "MeetingSubTopicID":
                  TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                  if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                  }
                  meetingSubTopicId = stringAdapter3.read(jsonReader);
                  continue;
                case "AttachmentUrl":
                  TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                  if (stringAdapter4 == null) {
                    stringAdapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter4;
                  }
                  attachmentUrl = stringAdapter4.read(jsonReader);
                  continue;
                case "OverallFormVersion":
                  TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                  if (integerAdapter == null) {
                    integerAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                  }
                  // The Integer from the adapter is unboxed into an int. It cannot be null here,
                  // because null tokens were skipped before the switch.
                  overallFormVersion = integerAdapter.read(jsonReader);
                  continue;
                case "Revision":
                  TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
                  if (integerAdapter1 == null) {
                    integerAdapter1 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter1;
                  }
                  revision = integerAdapter1.read(jsonReader);
                  continue;
                case "DataboundEdition":
                  TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
                  if (integerAdapter2 == null) {
                    integerAdapter2 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter2;
                  }
                  databoundEdition = integerAdapter2.read(jsonReader);
                  continue;
                case "IsDeleted":
                  TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
                  if (integerAdapter3 == null) {
                    integerAdapter3 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter3;
                  }
                  isDeleted = integerAdapter3.read(jsonReader);
                  continue;
                case "IsActive":
                  TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
                  if (integerAdapter4 == null) {
                    integerAdapter4 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter4;
                  }
                  isActive = integerAdapter4.read(jsonReader);
                  continue;
                default:
                  // skipValue consumes the whole value, including nested objects or arrays, so the
                  // reader is left on the next key.
                  jsonReader.skipValue();
                  continue;
        }
      }
      jsonReader.endObject();
      // The superclass constructor throws NullPointerException for a null name, formId,
      // meetingSubTopicId or attachmentUrl. A JSON object that lacks any of those four keys, or
      // gives one of them as null, therefore makes read throw, while the integer keys may be left
      // out. Example: {"Name":"N","FormID":"F","MeetingSubTopicID":"S","AttachmentUrl":"U"} builds
      // a value with all five integers at 0.
      return new AutoValue_MeetingFillablePDF(
          overallFormVersion,
          revision,
          databoundEdition,
          isDeleted,
          isActive,
          name,
          formId,
          meetingSubTopicId,
          attachmentUrl);

    }
  }

}
