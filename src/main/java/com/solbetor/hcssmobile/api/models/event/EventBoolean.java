/*
 * Maps a boolean to the string flag the JSON payloads use. True is written as "Y", and both false
 * and a null EventBoolean are written as an empty string. Reading accepts JSON null or a string,
 * so it always returns a non-null EventBoolean.
 */
package com.solbetor.hcssmobile.api.models.event;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class EventBoolean
{
    public final boolean value;

    public EventBoolean(boolean value)
    {
        this.value = value;
    }

    public static class EventBooleanAdapter
        extends TypeAdapter<EventBoolean>
    {
        @Override
        public void write(
            JsonWriter out,
            EventBoolean value) throws IOException
        {
            if (value == null) {
                // A null wrapper writes "" just like false, so it reads back as
                // EventBoolean(false), not as null.
                out.value("");
            }
            else {
                out.value(
                    value.value ?
                        "Y" :
                        "");
            }
        }

        @Override
        public EventBoolean read(JsonReader reader) throws IOException
        {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return new EventBoolean(false);
            }
            else {
                // Only an exact, case-sensitive "Y" gives true; "", "y" and "N" all give false.
                String nextString = reader.nextString();
                return new EventBoolean(
                    nextString.equals("Y"));
            }
        }
    }
}
