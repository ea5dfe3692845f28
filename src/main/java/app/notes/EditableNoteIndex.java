/*
 * Holds a note index as a value with an id, note text, code, description and guid. Null strings
 * are rejected at construction, so the getters, hashCode and toString never see null. Equality
 * comes from NoteIndex and compares ids only.
 */
package app.notes;

public final class EditableNoteIndex extends NoteIndex {

  public final int id;
  public final String note;
  public final String code;
  public final String description;
  public final String guid;

  /**
   * The strings are checked in the order note, code, description, guid, and the first null throws
   * NullPointerException naming that field; id may be any int.
   */
  public EditableNoteIndex(String note, String code, String description, int id, String guid) {
    this.id = id;
    if (note == null) {
      throw new NullPointerException("Null note");
    }
    this.note = note;
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (guid == null) {
      throw new NullPointerException("Null guid");
    }
    this.guid = guid;
  }

  @Override
  public final String getCode() {
    return code;
  }

  @Override
  public final String getDescription() {
    return description;
  }

  @Override
  public final String getGuid() {
    return guid;
  }

  @Override
  public final int getId() {
    return id;
  }

  @Override
  public final String getNote() {
    return note;
  }

  @Override
  public final int hashCode() {
    // The hash folds in id, note, code and description in that order, multiplying by 1000003 and
    // XOR-ing in the next hash at each step, with int overflow wrapping; id is first XOR-ed with
    // 0xf4243, and guid's hash is XOR-ed in last.
    int h =
        ((((id ^ 0xf4243) * 1000003 ^ note.hashCode()) * 1000003 ^ code.hashCode()) * 1000003
                ^ description.hashCode())
            * 1000003;
    return guid.hashCode() ^ h;
  }

  @Override
  public final String toString() {
    // Produces text shaped like EditableNoteIndex{id=..., note=..., code=..., description=...,
    // guid=...}.
    StringBuilder builder =
        new StringBuilder("EditableNoteIndex{id=")
            .append(id)
            .append(", note=")
            .append(note)
            .append(", code=")
            .append(code)
            .append(", description=")
            .append(description)
            .append(", guid=");
    return builder.append(guid).append("}").toString();
  }
}
