package app.dao;

import app.diary.callback.CreateRevisionCoroutine;
import app.diary.callback.DeleteDiaryCoroutine;
import app.diary.callback.RemoveNoteIndexCoroutine;
import app.diary.callback.RemoveNoteIndexEntryCoroutine;
import app.diary.callback.UpdateNoteIndexNoteCoroutine;
import app.model3.Diary;

import java.util.ArrayList;

// Methods taking a continuation as last parameter are suspending calls.
public interface LocalDao {
    /**
     * This overload takes a primitive long. The one taking Long is chosen for a boxed or null
     * argument.
     */
    androidx.lifecycle.LiveData observeById(long id);

    void deleteAll(long id, long secondId);

    Diary findById(long id, String key);

    kotlinx.coroutines.flow.Flow observeChangesById(long id);

    androidx.lifecycle.LiveData observeById(Long id);

    Object findById(long id, CreateRevisionCoroutine continuation);

    Object insert(Diary diary, kotlin.coroutines.jvm.internal.SuspendLambda continuation);

    /**
     * The getAll overloads return different things. The ArrayList forms read eagerly, while the
     * single-long form returns an androidx.lifecycle.LiveData.
     */
    ArrayList getAll();

    ArrayList getAll(long id, String key);

    Object update(Diary diary, kotlin.coroutines.jvm.internal.ContinuationImpl continuation);

    Object delete(Diary diary, DeleteDiaryCoroutine continuation);

    androidx.lifecycle.LiveData getActiveCountFlow(long id, long secondId, String first, String second);

    int getAllCount(long id);

    Object insert(DiaryNoteIndex diaryNoteIndex, NoteIndexInsertContinuation continuation);

    Object saveAll(DiaryNoteIndex diaryNoteIndex, RemoveNoteIndexCoroutine continuation);

    /**
     * This insert takes no continuation, so it runs on the calling thread, unlike the other insert
     * overloads.
     */
    void insert(Diary diary);

    ArrayList getAllSince(long id);

    androidx.lifecycle.LiveData getAll(long id);

    Object update(NoteIndexEntry noteIndexEntry, UpdateNoteIndexNoteCoroutine continuation);

    Object delete(long id, String key, RemoveNoteIndexEntryCoroutine continuation);

    kotlinx.coroutines.flow.Flow getRelations(String first, String second);

    Object getRelations(long id, RelationsContinuation continuation);
}
