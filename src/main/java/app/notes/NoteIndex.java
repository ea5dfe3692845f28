/*
 * Defines the accessors an indexed note exposes, fixes identity to the id alone, and shares one
 * DiffUtil callback for diffing lists of notes.
 */
package app.notes;

import androidx.recyclerview.widget.DiffUtil;

/**
 * An indexed note. Two items are equal when their ids match; {@link #diffCallback} additionally
 * compares their contents for RecyclerView diffing.
 */
public abstract class NoteIndex {

  public static final DiffUtil.ItemCallback<NoteIndex> diffCallback =
      new DiffUtil.ItemCallback<NoteIndex>() {
        @Override
        public boolean areItemsTheSame(NoteIndex oldItem, NoteIndex newItem) {
          // This goes through equals, so two items count as the same exactly when their ids match.
          return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(NoteIndex oldItem, NoteIndex newItem) {
          // Contents compare id, code, description and guid but not the note text, so a change
          // only in getNote reports the contents as unchanged.
          return oldItem.getId() == newItem.getId()
              && oldItem.getCode().equals(newItem.getCode())
              && oldItem.getDescription().equals(newItem.getDescription())
              && oldItem.getGuid().equals(newItem.getGuid());
        }
      };

  public abstract int getId();

  public abstract String getNote();

  public abstract String getCode();

  public abstract String getDescription();

  public abstract String getGuid();

  @Override
  public final boolean equals(Object obj) {
    // Because this is final, subclasses cannot change the id-only rule; a null or non-NoteIndex
    // argument gives false.
    return obj instanceof NoteIndex && ((NoteIndex) obj).getId() == this.getId();
  }
}
