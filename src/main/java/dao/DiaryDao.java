package dao;

import app.dao.*;
import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.diary.callback.CreateRevisionCoroutine;
import app.diary.callback.DeleteDiaryCoroutine;
import app.diary.callback.RemoveNoteIndexCoroutine;
import app.diary.callback.RemoveNoteIndexEntryCoroutine;
import app.diary.callback.UpdateNoteIndexNoteCoroutine;
import app.model3.Diary;
import app.model3.EntityNoteIndexPhraseJoin;
import app.model3.TransmissionType;
import com.solbetor.hcssmobile.room.MobileRoomDatabase_Impl;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;
import offline.db.queries.MultiEntityInsertAdapter;
import offline.db.queries.RoomQueryCallable;
import statements.NoteIndexCostCodeStatement;

/**
 * The diary DAO (implemented by app.dao.DiaryStore): diaries, their note index entries and the
 * pending-diary queries.
 */
public interface DiaryDao {
    LiveData observeById(final long id);

    void deleteByIds(final long jobId, final long diaryId);

    Diary findByKeyAndName(final long jobId, final String date);

    Flow flowById(final long jobId);

    LiveData observeByNullableId(final Long jobId);

    Object fetchById(final long id, final RemoveNoteIndexCoroutine $completion);

    Object insert(final Diary diary, final kotlin.coroutines.jvm.internal.SuspendLambda $completion);

    ArrayList getAll();

    ArrayList getAllByParent(final long jobId, final String date);

    Object update(final Diary diary, final kotlin.coroutines.jvm.internal.ContinuationImpl $completion);

    Object delete(final Diary diary, final DeleteDiaryCoroutine $completion);

    LiveData observeByJobAndName(final long businessUnitId, final long jobId, final String costCode, final String phrase);

    int count(final long diaryId);

    Object upsertAll(final DiaryNoteIndex noteIndex, final UpsertAllCoroutine $completion);

    Object saveAll(final DiaryNoteIndex noteIndex, final CreateRevisionCoroutine $completion);

    void upsert(final Diary value);

    ArrayList getListByJob(final long jobId);

    LiveData observeAll(final long jobId);

    Object syncPhotos(final NoteIndexEntry entry, final UpdateNoteIndexNoteCoroutine $completion);

    Object findByIdAndName(final long entryId, final String noteIndexPhraseGUID, final RemoveNoteIndexEntryCoroutine $completion);

    Flow flowByGuid(final String startDate, final String endDate);

    Object fetchWithRelations(final long jobId, final FetchWithRelationsCoroutine $completion);
}
