/*
 * Declares the diary data operations a Room DAO provides. These cover blocking reads and inserts,
 * and LiveData and Flow streams that observe rows. They also cover suspending inserts, updates,
 * deletes and lookups for Diary, AddDiaryNoteIndex and NoteIndexEntry values.
 */
package app.dao;

import app.model3.Diary;

import java.util.ArrayList;

// Methods taking a continuation as last parameter are suspending calls.
public interface LocalDao {
    androidx.lifecycle.LiveData observeById(long id);

    void deleteAll(long id, long secondId);

    Diary findById(long id, String key);

    kotlinx.coroutines.flow.Flow observeChangesById(long id);

    /**
     * This overload differs from observeById(long) only by boxing. A long argument selects the
     * primitive form, and a Long variable selects this one without unboxing.
     */
    androidx.lifecycle.LiveData observeById(Long id);

    /**
     * Same name as the blocking findById(long, String), but this form is suspending and its result
     * comes back as Object.
     */
    Object findById(long id, kotlin.coroutines.Continuation continuation);

    Object insert(Diary diary, kotlin.coroutines.Continuation continuation);

    /**
     * The getAll overloads return different things. The ArrayList forms read eagerly, while the
     * single-long form returns an androidx.lifecycle.LiveData.
     */
    ArrayList getAll();

    ArrayList getAll(long id, String key);

    Object update(Diary diary, kotlin.coroutines.Continuation continuation);

    Object delete(Diary diary, kotlin.coroutines.Continuation continuation);

    androidx.lifecycle.LiveData getActiveCountFlow(long id, long secondId, String first, String second);

    int getAllCount(long id);

    Object insert(AddDiaryNoteIndex diaryNoteIndex, kotlin.coroutines.Continuation continuation);

    Object saveAll(AddDiaryNoteIndex diaryNoteIndex, kotlin.coroutines.Continuation continuation);

    /**
     * The only insert overload with no continuation and no result, so the caller waits for it
     * directly.
     */
    void insert(Diary diary);

    ArrayList getAllSince(long id);

    androidx.lifecycle.LiveData getAll(long id);

    Object update(NoteIndexEntry noteIndexEntry, kotlin.coroutines.Continuation continuation);

    Object delete(long id, String key, kotlin.coroutines.Continuation continuation);

    kotlinx.coroutines.flow.Flow getRelations(String first, String second);

    Object getRelations(long id, kotlin.coroutines.Continuation continuation);
}
