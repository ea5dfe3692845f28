/*
 * Builds and binds update-by-id statements for two entity types through one adapter. createQuery
 * and bind must branch on the same kind so that the seven placeholders line up. Each update
 * rewrites every column, including _id, and binds the entity's id again as the WHERE key, so the
 * row is found by the id it already has.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model3.MeetingTopicAttachment;
import app.model3.SignatureQuestions;

/**
 * Kind 0 updates meeting_topic_attachment rows, and any other kind updates
 * ixnotia_signature_questions rows.
 */
public final class MeetingAttachmentSignatureUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * Fixed at construction. The object passed to bind must be of the type that matches the kind, or
   * the cast throws ClassCastException.
   */
  public final int kind;

  public MeetingAttachmentSignatureUpdateAdapter(RoomDatabase roomDatabase, int kind) {
    super(roomDatabase);
    this.kind = kind;
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public final String createQuery() {
    int kind = this.kind;
    if (kind == 0) {
      // OR REPLACE means that if the new values conflict with another row's unique constraint,
      // that other row is deleted and this update goes through.
      return "UPDATE OR REPLACE `meeting_topic_attachment` SET `_id` = ?,`guid` = ?,`topic_guid` = ?,`media_uri` = ?,`description` = ?,`is_active` = ? WHERE `_id` = ?";
    }
    return "UPDATE OR REPLACE `ixnotia_signature_questions` SET `_id` = ?,`guid` = ?,`question` = ?,`is_yes_no` = ?,`slot` = ?,`business_unit_id` = ? WHERE `_id` = ?";
  }

  @Override // androidx.room.EntityDeletionOrUpdateAdapter
  public final void bind(SupportSQLiteStatement statement, Object obj) {
    int kind = this.kind;
    if (kind == 0) {
      MeetingTopicAttachment meetingTopicAttachment = (MeetingTopicAttachment) obj;
      Long id = meetingTopicAttachment.getId();
      if (id == null) {
        statement.bindNull(1);
      } else {
        statement.bindLong(1, id.longValue());
      }
      statement.bindString(2, meetingTopicAttachment.getGuid());
      statement.bindString(3, meetingTopicAttachment.getTopicGuid());
      statement.bindString(4, meetingTopicAttachment.getMediaUri());
      statement.bindString(5, meetingTopicAttachment.getDescription());
      statement.bindLong(6, meetingTopicAttachment.getActive() ? 1L : 0L);
      // The id is read a second time for WHERE placeholder 7. A null id binds NULL there, which
      // matches no row, so the update changes nothing.
      Long whereId = meetingTopicAttachment.getId();
      if (whereId == null) {
        statement.bindNull(7);
        return;
      } else {
        statement.bindLong(7, whereId.longValue());
        return;
      }
    }
    SignatureQuestions signatureQuestions = (SignatureQuestions) obj;
    // The question id is a plain long with no null case, bound both for the SET of _id and for the
    // WHERE at position 7.
    statement.bindLong(1, signatureQuestions.getId());
    statement.bindString(2, signatureQuestions.getGuid());
    statement.bindString(3, signatureQuestions.getQuestion());
    statement.bindLong(4, signatureQuestions.getYesNo() ? 1L : 0L);
    statement.bindLong(5, signatureQuestions.getSlot());
    statement.bindLong(6, signatureQuestions.getBusinessUnitID());
    statement.bindLong(7, signatureQuestions.getId());
  }
}
