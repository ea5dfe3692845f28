/*
 * Reads and writes a meeting sub-topic as a JSON object with the String keys ID, Name and TopicID.
 * The outer class forwards its three values to its superclass. The nested adapter writes the keys
 * in that fixed order, reads them in any order into locals, and builds a new instance. It caches
 * one String delegate, fetched from Gson on first use.
 */
package com.solbetor.hcssmobile.api.models;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.solbetor.hcssmobile.api.models.ScheduledMeeting.ScheduledSubTopic;

import java.io.IOException;

public final class AutoValue_ScheduledMeeting_ScheduledSubTopic extends ScheduledSubTopic2 {

  /**
   * read passes id, name and topicId in this order. Because all three are Strings, a swapped
   * argument would compile and silently mix the values.
   */
  public AutoValue_ScheduledMeeting_ScheduledSubTopic(
      final String id, final String name, final String topicId) {
    super(id, name, topicId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ScheduledSubTopic> {
    public final Gson gson;
    /**
     * One delegate serves all three properties in both directions and stays null until first use.
     */
    public volatile TypeAdapter<String> stringAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * A null sub-topic is written as JSON null. Each null property goes through nullValue, so
     * whether its key appears depends on the writer's serialize-nulls setting.
     */
    @Override
    public final void write(final JsonWriter writer, final ScheduledSubTopic value) throws IOException {
      if (value == null) {
        writer.nullValue();
        return;
      }
      writer.beginObject();
      writer.name("ID");
      if (value.getId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getId());
      }
      writer.name("Name");
      if (value.getName() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getName());
      }
      writer.name("TopicID");
      if (value.getTopicId() == null) {
        writer.nullValue();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          this.stringAdapter = stringAdapter = gson.getAdapter(String.class);
        }
        stringAdapter.write(writer, value.getTopicId());
      }
      writer.endObject();
    }

    @Override
    public final ScheduledSubTopic read(final JsonReader in) throws IOException {
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      in.beginObject();
      String id = null;
      String name = null;
      String topicId = null;
      while (in.hasNext()) {
        // Named _name because name already holds the Name property.
        final String _name = in.nextName();
        // A null value leaves the local null, the same result as an absent key.
        if (in.peek() == JsonToken.NULL) {
          in.nextNull();
          continue;
        }
        switch (_name) {
        case "ID": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          id = this.stringAdapter.read(in);
          break;
        }
        case "Name": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          name = this.stringAdapter.read(in);
          break;
        }
        case "TopicID": {
          final TypeAdapter<String> stringAdapter = this.stringAdapter;
          if (stringAdapter == null) {
            this.stringAdapter = gson.getAdapter(String.class);
          }
          topicId = this.stringAdapter.read(in);
          break;
        }
        // Keys are matched case-sensitively, and any unrecognized key is skipped together with its
        // whole value.
        default: {
          in.skipValue();
          break;
        }
        }
      }
      in.endObject();
      return new AutoValue_ScheduledMeeting_ScheduledSubTopic(id, name, topicId);
    }

    @Override
    public final String toString() {
      return "TypeAdapter(ScheduledMeeting.ScheduledSubTopic)";
    }
  }

}
