package com.solbetor.hcssmobile.api.models.event;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

/**
 * Concrete EventDiaryTagValue for one entry in a diary's tag list. Arguments pass through in
 * parameter order.
 */
public final class AutoValue_EventDiaryWrapper_EventDiaryTag extends EventDiaryTagValue {

  public AutoValue_EventDiaryWrapper_EventDiaryTag(
      String tagId,
      String indicator,
      String note) {
      super(tagId, indicator, note);
  }

  /**
   * Maps the short keys "id", "ind" and "note" to tagId, indicator and note. All three share one
   * stringAdapter, created on first use.
   */
  public static final class GsonTypeAdapter extends TypeAdapter {
    public volatile TypeAdapter<String> stringAdapter;
    public final Gson gson;

    public GsonTypeAdapter(Gson gson) {
      this.gson = gson;
    }

    /**
     * Reads one object. A NULL at the top yields null, and any key that is missing or NULL leaves
     * its field null.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final Object b(u8.a_2 jsonReader) {
      if (jsonReader.K() == u8.b_2.NULL) {
        jsonReader.F();
        return null;
      }
      jsonReader.b();
      String tagId = null;
      String indicator = null;
      String note = null;
      while (jsonReader.v()) {
        String _name = jsonReader.D();
        if (jsonReader.K() == u8.b_2.NULL) {
          jsonReader.F();
          continue;
        }
        // Matching is case-sensitive. A repeated key overwrites, so the last value wins, and other
        // keys go to g0().
        switch (_name) {
          case "id": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            tagId = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "ind": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            indicator = (String) stringAdapter.b(jsonReader);
            continue;
          }
          case "note": {
            TypeAdapter<String> stringAdapter = this.stringAdapter;
            if (stringAdapter == null) {
              stringAdapter = H3.b_2.c(this.gson, String.class);
              this.stringAdapter = stringAdapter;
            }
            note = (String) stringAdapter.b(jsonReader);
            continue;
          }
          default: {
            jsonReader.g0();
          }
        }
      }
      jsonReader.p();
      return new AutoValue_EventDiaryWrapper_EventDiaryTag(
          tagId,
          indicator,
          note);
    }

    /**
     * Writes all three keys in the order id, ind, note. Each key goes to p before its null check,
     * so a null value still follows its key.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void c(u8.c_2 jsonWriter, Object o) {
      EventDiaryWrapper.EventDiaryTag object = (EventDiaryWrapper.EventDiaryTag) o;
      if (object == null) {
        jsonWriter.s();
        return;
      }
      jsonWriter.e();
      jsonWriter.p("id");
      if (object.tagId() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.tagId());
      }
      jsonWriter.p("ind");
      if (object.indicator() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.indicator());
      }
      jsonWriter.p("note");
      if (object.note() == null) {
        jsonWriter.s();
      } else {
        TypeAdapter<String> stringAdapter = this.stringAdapter;
        if (stringAdapter == null) {
          stringAdapter = H3.b_2.c(this.gson, String.class);
          this.stringAdapter = stringAdapter;
        }
        stringAdapter.c(jsonWriter, object.note());
      }
      jsonWriter.n();
    }

    @Override
    public final String toString() {
      return "TypeAdapter(" + "EventDiaryWrapper.EventDiaryTag" + ")";
    }
  }
}
