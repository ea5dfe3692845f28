/*
 * Maps a scheduled-meeting value to and from a JSON object through Gson's streaming API. The outer
 * class only forwards its ten constructor arguments to its superclass, and the nested adapter does
 * the conversion. write emits every property under a fixed PascalCase key in a fixed order. read
 * walks the keys of one object in any order, fills locals, and builds a new instance from them.
 * Both directions share delegate adapters that are looked up once from the adapter's Gson and kept
 * in volatile fields.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.api.models.ScheduledMeeting.ScheduledSubTopic;

import java.io.IOException;
import java.util.List;

public final class AutoValue_ScheduledMeeting extends ScheduledMeeting2 {

  /**
   * read calls this with its locals in this same order. Most parameters are Strings, so a
   * reordering that is not mirrored there would still compile and silently swap values.
   */
  public AutoValue_ScheduledMeeting(
      final String jobGuid, final String eventGuid, final String eventDate, final int eventScope, final String meetingTypeGuid, final String meetingTypeName,
      final List<ScheduledSubTopic> subtopics, final List<String> attachments, final String title, final String note) {
    super(jobGuid, eventGuid, eventDate, eventScope, meetingTypeGuid, meetingTypeName, subtopics, attachments, title, note);
  }

  /**
   * Keeps no per-call state, only the cached delegates, so one instance can serve many calls.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<ScheduledMeeting> {
    /**
     * Source of every delegate; nothing is looked up until a property of that type is first
     * written or read.
     */
    public final Gson gson;
    /**
     * Shared by all six String properties on both the write and read paths.
     */
    public volatile TypeAdapter<String> stringAdapter;
    /**
     * Built from a parameterized List type so that Gson resolves the element adapter for
     * ScheduledSubTopic.
     */
    public volatile TypeAdapter<List<ScheduledSubTopic>> subtopicsAdapter;
    public volatile TypeAdapter<Integer> integerAdapter;
    /**
     * Kept apart from stringAdapter because a List of String needs its own parameterized type
     * token.
     */
    public volatile TypeAdapter<List<String>> attachmentsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null meeting becomes a JSON null. Otherwise each key is named first and then given a
     * value. A null reference property goes through nullValue, so whether its key appears depends
     * on the writer's serialize-nulls setting.
     */
    @Override
    public final void write(final JsonWriter writer, final ScheduledMeeting value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("JobGUID");
      if (value.getJobGuid() == null) {
        writer.nullValue();
      } else {
        // Reads the volatile field once, so the check and the write use the same adapter.
        // Concurrent first calls each fetch from the same Gson, and the last store is kept.
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getJobGuid());
      }
      writer.name("EventGUID");
      if (value.getEventGuid() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getEventGuid());
      }
      writer.name("EventDate");
      if (value.getEventDate() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getEventDate());
      }
      // EventScope has no null branch because it is a primitive int. It is always written, so a
      // zero scope appears as 0.
      writer.name("EventScope");
      TypeAdapter<Integer> integerAdapter = this.integerAdapter;
      if (integerAdapter == null) {
        this.integerAdapter = integerAdapter = gson.getAdapter(Integer.class);
      }
      integerAdapter.write(writer, value.getEventScope());
      writer.name("MeetingTypeGUID");
      if (value.getMeetingTypeGuid() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getMeetingTypeGuid());
      }
      writer.name("MeetingTypeName");
      if (value.getMeetingTypeName() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getMeetingTypeName());
      }
      writer.name("Subtopics");
      if (value.getSubtopics() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<ScheduledSubTopic>> subtopicsAdapter = this.subtopicsAdapter;
        if (subtopicsAdapter == null) {
          // The cast is unchecked because getAdapter returns TypeAdapter<?> for a runtime-built
          // token. The token names List of ScheduledSubTopic to match the field.
          this.subtopicsAdapter = subtopicsAdapter = (TypeAdapter<List<ScheduledSubTopic>>) gson.getAdapter(TypeToken.getParameterized(List.class, ScheduledSubTopic.class));
        }
        subtopicsAdapter.write(writer, value.getSubtopics());
      }
      writer.name("Attachments");
      if (value.getAttachments() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<List<String>> attachmentsAdapter = this.attachmentsAdapter;
        if (attachmentsAdapter == null) {
          this.attachmentsAdapter = attachmentsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
        }
        attachmentsAdapter.write(writer, value.getAttachments());
      }
      writer.name("Title");
      if (value.getTitle() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getTitle());
      }
      writer.name("Note");
      if (value.getNote() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getNote());
      }
      writer.endObject();
    }

    /**
     * Returns null for a JSON null. Any other token that is not an object makes beginObject throw.
     * Keys may arrive in any order, and a key that appears twice keeps its last value.
     */
    @Override
    public final ScheduledMeeting read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      // A key missing from the JSON leaves its default here: null for the references and 0 for
      // eventScope.
      String jobGuid = null;
      String eventGuid = null;
      String eventDate = null;
      int eventScope = 0;
      String meetingTypeGuid = null;
      String meetingTypeName = null;
      List<ScheduledSubTopic> subtopics = null;
      List<String> attachments = null;
      String title = null;
      String note = null;
      while (in.hasNext()) {
        final String name = in.nextName();
        // An explicit null is consumed and the switch is skipped, so the local keeps its default
        // and the Integer unboxing below never sees null.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        // Keys are matched exactly and case-sensitively, so "jobGuid" falls to default and is
        // ignored.
        switch (name) {
        case "JobGUID": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          jobGuid = this.stringAdapter.read(in);
          break;
        }
        case "EventGUID": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          eventGuid = this.stringAdapter.read(in);
          break;
        }
        case "EventDate": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          eventDate = this.stringAdapter.read(in);
          break;
        }
        case "EventScope": {
          final TypeAdapter<Integer> integerAdapter = this.integerAdapter;
          if (integerAdapter == null) {
            this.integerAdapter = gson.getAdapter(Integer.class);
          }
          // Unboxes the Integer that was read. A value that is not numeric makes the Integer
          // adapter throw instead of yielding 0.
          eventScope = this.integerAdapter.read(in);
          break;
        }
        case "MeetingTypeGUID": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          meetingTypeGuid = this.stringAdapter.read(in);
          break;
        }
        case "MeetingTypeName": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          meetingTypeName = this.stringAdapter.read(in);
          break;
        }
        case "Subtopics": {
          final TypeAdapter<List<ScheduledSubTopic>> subtopicsAdapter = this.subtopicsAdapter;
          if (subtopicsAdapter == null) {
            this.subtopicsAdapter = (TypeAdapter<List<ScheduledSubTopic>>) gson.getAdapter(TypeToken.getParameterized(List.class, ScheduledSubTopic.class));
          }
          subtopics = this.subtopicsAdapter.read(in);
          break;
        }
        case "Attachments": {
          final TypeAdapter<List<String>> attachmentsAdapter = this.attachmentsAdapter;
          if (attachmentsAdapter == null) {
            this.attachmentsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
          }
          attachments = this.attachmentsAdapter.read(in);
          break;
        }
        case "Title": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          title = this.stringAdapter.read(in);
          break;
        }
        case "Note": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          note = this.stringAdapter.read(in);
          break;
        }
        // skipValue consumes an unknown key's whole value, including nested objects or arrays, so
        // the loop resumes at the next key.
        default: {
          in.skipValue();
          break;
        }
        }
      }
      in.endObject();
      return new AutoValue_ScheduledMeeting(jobGuid, eventGuid, eventDate, eventScope, meetingTypeGuid, meetingTypeName, subtopics, attachments, title, note);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(ScheduledMeeting)";
    }
  }

}
