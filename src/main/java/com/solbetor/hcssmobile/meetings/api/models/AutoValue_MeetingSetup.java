/*
 * Serializes MeetingSetup values to JSON and parses JSON objects back into AutoValue_MeetingSetup
 * instances through a Gson TypeAdapter. The write method emits thirteen keys in a fixed order: six
 * strings, then IsFree, IsActive, the boolean IsDeleted, Order, ReturnOrder and IsSkillTraining,
 * and last the string Duration. The read method accepts these keys in any order and skips unknown
 * keys and null values before it builds the object. Three volatile caches, for the String, Integer
 * and Boolean adapters, are filled from the Gson instance when first needed and are shared by both
 * directions.
 */
package com.solbetor.hcssmobile.meetings.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

/**
 * Supplies only a constructor; the stored values and their accessors belong to MeetingSetupValue.
 */
public final class AutoValue_MeetingSetup extends MeetingSetupValue {

  /**
   * isDeleted is a boolean while isFree, isActive and isSkillTraining are ints. The read call
   * below passes its arguments in exactly this order, so any reordering of these parameters must
   * be repeated there.
   */
  public AutoValue_MeetingSetup(
      final String dataType,
      final String name,
      final String guid,
      final String parentGuid,
      final String attachmentUrl,
      final String thumbnailUrl,
      final int isFree,
      final int isActive,
      final boolean isDeleted,
      final int order,
      final int returnOrder,
      final int isSkillTraining,
      final String duration) {
    super(dataType, name, guid, parentGuid, attachmentUrl, thumbnailUrl, isFree, isActive, isDeleted, order, returnOrder, isSkillTraining, duration);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<MeetingSetup> {
    public final Gson gson;
    /**
     * Each cache starts null and is set by whichever of write or read first needs that type; later
     * calls reuse the stored adapter instead of asking Gson again.
     */
    public volatile TypeAdapter<Integer> integerAdapter;
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Used only for IsDeleted, the single boolean field.
     */
    public volatile TypeAdapter<Boolean> booleanAdapter;

    /**
     * No adapter is fetched here. An adapter type that this instance never writes or reads is
     * never looked up.
     */
    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    @java.lang.Override
    public String toString() {
      return "TypeAdapter(MeetingSetup)";
    }

    @java.lang.Override
    public void write(JsonWriter jsonWriter, MeetingSetup object)
        throws IOException {
      // A null MeetingSetup is written as JSON null, so callers may pass null without checking
      // first.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("DataType");
      // String fields are checked for null first, so the String adapter is fetched and called only
      // for non-null values. A null field goes straight to nullValue.
      MeetingSetup meetingSetup = object;
      if (meetingSetup.getDataType() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
              stringAdapter = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter;
          }
          stringAdapter.write(jsonWriter, meetingSetup.getDataType());
      }
      jsonWriter.name("Name");
      if (meetingSetup.getName() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, meetingSetup.getName());
      }
      jsonWriter.name("Guid");
      if (meetingSetup.getGuid() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, meetingSetup.getGuid());
      }
      jsonWriter.name("ParentGuid");
      if (meetingSetup.getParentGuid() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, meetingSetup.getParentGuid());
      }
      jsonWriter.name("AttachmentUrl");
      if (meetingSetup.getAttachmentUrl() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, meetingSetup.getAttachmentUrl());
      }
      jsonWriter.name("ThumbnailUrl");
      if (meetingSetup.getThumbnailUrl() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, meetingSetup.getThumbnailUrl());
      }
      // The int getters autobox, so these keys always carry a number; a setup with all default
      // values writes IsFree 0, IsActive 0 and so on.
      jsonWriter.name("IsFree");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        integerAdapter = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter;
        }
      integerAdapter.write(jsonWriter, meetingSetup.getIsFree());
      jsonWriter.name("IsActive");
      TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
      if (integerAdapter1 == null) {
        integerAdapter1 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter1;
        }
      integerAdapter1.write(jsonWriter, meetingSetup.getIsActive());
      // IsDeleted is written as JSON true or false, unlike IsFree, IsActive and IsSkillTraining,
      // which are written as numbers. A consumer of this output has to expect both kinds.
      jsonWriter.name("IsDeleted");
      TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
      if (booleanAdapter == null) {
        booleanAdapter = this.gson.getAdapter(Boolean.class);
        this.booleanAdapter = booleanAdapter;
        }
      booleanAdapter.write(jsonWriter, meetingSetup.isDeleted());
      jsonWriter.name("Order");
      TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
      if (integerAdapter2 == null) {
        integerAdapter2 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter2;
        }
      integerAdapter2.write(jsonWriter, meetingSetup.getOrder());
      jsonWriter.name("ReturnOrder");
      TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
      if (integerAdapter3 == null) {
        integerAdapter3 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter3;
        }
      integerAdapter3.write(jsonWriter, meetingSetup.getReturnOrder());
      jsonWriter.name("IsSkillTraining");
      TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
      if (integerAdapter4 == null) {
        integerAdapter4 = this.gson.getAdapter(Integer.class);
        this.integerAdapter = integerAdapter4;
        }
      integerAdapter4.write(jsonWriter, meetingSetup.getIsSkillTraining());
      // Duration comes last even though it is a string, so the string keys are not next to each
      // other in the output.
      jsonWriter.name("Duration");
      if (meetingSetup.getDuration() == null) {
          jsonWriter.nullValue();
      } else {
          TypeAdapter<String> stringAdapter1 = this.stringAdapter;
          if (stringAdapter1 == null) {
              stringAdapter1 = this.gson.getAdapter(String.class);
              this.stringAdapter = stringAdapter1;
          }
          stringAdapter1.write(jsonWriter, meetingSetup.getDuration());
      }
      jsonWriter.endObject();
    }

    @java.lang.Override
    public MeetingSetup read(JsonReader jsonReader)
        throws IOException {
      // A top-level JSON null is consumed and returned as null so the reader can move past it.
      if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          return null;
      }
      jsonReader.beginObject();
      // These starting values stand for any key that is absent or null: false for isDeleted, 0 for
      // the ints and null for the strings.
      boolean isDeleted = false;
      int isFree = 0;
      int isActive = 0;
      String dataType = null;
      String name = null;
      String guid = null;
      String parentGuid = null;
      String attachmentUrl = null;
      String thumbnailUrl = null;
      String duration = null;
      int order = 0;
      int returnOrder = 0;
      int isSkillTraining = 0;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Null values are consumed and ignored, so {"Order":null,"IsDeleted":null} yields order 0
        // and isDeleted false instead of an unboxing failure.
        if (jsonReader.peek() == JsonToken.NULL) {
             jsonReader.nextNull();
             continue;
        }
        // Keys match exactly and are case-sensitive. Example trace:
        // {"Name":"Intro","IsFree":1,"Notes":[1,2]} sets name to "Intro" and isFree to 1, skips
        // Notes through default, and leaves every other field at its starting value.
        switch (_name) {
                case "DataType":
                  TypeAdapter<String> stringAdapter = this.stringAdapter;
                  if (stringAdapter == null) {
                    stringAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter;
                  }
                  dataType = stringAdapter.read(jsonReader);
                  continue;
                case "Name":
                  TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                  if (stringAdapter1 == null) {
                    stringAdapter1 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter1;
                  }
                  name = stringAdapter1.read(jsonReader);
                  continue;
                case "Guid":
                  TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                  if (stringAdapter2 == null) {
                    stringAdapter2 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter2;
                  }
                  guid = stringAdapter2.read(jsonReader);
                  continue;
                case "ParentGuid":
                  TypeAdapter<String> stringAdapter3 = this.stringAdapter;
                  if (stringAdapter3 == null) {
                    stringAdapter3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter3;
                  }
                  parentGuid = stringAdapter3.read(jsonReader);
                  continue;
                case "AttachmentUrl":
                  TypeAdapter<String> stringAdapter4 = this.stringAdapter;
                  if (stringAdapter4 == null) {
                    stringAdapter4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter4;
                  }
                  attachmentUrl = stringAdapter4.read(jsonReader);
                  continue;
                case "ThumbnailUrl":
                  TypeAdapter<String> stringAdapter5 = this.stringAdapter;
                  if (stringAdapter5 == null) {
                    stringAdapter5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter5;
                  }
                  thumbnailUrl = stringAdapter5.read(jsonReader);
                  continue;
                case "IsFree":
                  TypeAdapter<Integer> integerAdapter = this.integerAdapter;
                  if (integerAdapter == null) {
                    integerAdapter = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter;
                  }
                  isFree = integerAdapter.read(jsonReader);
                  continue;
                case "IsActive":
                  TypeAdapter<Integer> integerAdapter1 = this.integerAdapter;
                  if (integerAdapter1 == null) {
                    integerAdapter1 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter1;
                  }
                  isActive = integerAdapter1.read(jsonReader);
                  continue;
                case "IsDeleted":
                  TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                  if (booleanAdapter == null) {
                    booleanAdapter = this.gson.getAdapter(Boolean.class);
                    this.booleanAdapter = booleanAdapter;
                  }
                  // The Boolean result is unboxed into isDeleted; it cannot be null because null
                  // tokens were handled before the switch.
                  isDeleted = booleanAdapter.read(jsonReader);
                  continue;
                case "Order":
                  TypeAdapter<Integer> integerAdapter2 = this.integerAdapter;
                  if (integerAdapter2 == null) {
                    integerAdapter2 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter2;
                  }
                  order = integerAdapter2.read(jsonReader);
                  continue;
                case "ReturnOrder":
                  TypeAdapter<Integer> integerAdapter3 = this.integerAdapter;
                  if (integerAdapter3 == null) {
                    integerAdapter3 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter3;
                  }
                  returnOrder = integerAdapter3.read(jsonReader);
                  continue;
                case "IsSkillTraining":
                  TypeAdapter<Integer> integerAdapter4 = this.integerAdapter;
                  if (integerAdapter4 == null) {
                    integerAdapter4 = this.gson.getAdapter(Integer.class);
                    this.integerAdapter = integerAdapter4;
                  }
                  isSkillTraining = integerAdapter4.read(jsonReader);
                  continue;
                case "Duration":
                  TypeAdapter<String> stringAdapter6 = this.stringAdapter;
                  if (stringAdapter6 == null) {
                    stringAdapter6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = stringAdapter6;
                  }
                  duration = stringAdapter6.read(jsonReader);
                  continue;
                default:
                  // skipValue consumes the entire value, nested or not, so the reader stays
                  // positioned on the next key.
                  jsonReader.skipValue();
                  continue;
        }
      }
      // Consumes the closing brace of this object only; any tokens that follow are left for the
      // caller.
      jsonReader.endObject();
      // The arguments must follow the constructor's parameter order, which matches the key order
      // used by write. Many neighbouring parameters share the String or int type, so swapping two
      // of them would still compile and would silently store values in the wrong fields.
      return new AutoValue_MeetingSetup(
          dataType,
          name,
          guid,
          parentGuid,
          attachmentUrl,
          thumbnailUrl,
          isFree,
          isActive,
          isDeleted,
          order,
          returnOrder,
          isSkillTraining,
          duration);

    }
  }

}
