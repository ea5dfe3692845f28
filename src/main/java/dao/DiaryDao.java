package dao;

import app.dao.*;
import androidx.lifecycle.LiveData;
import app.model3.Diary;
import java.util.ArrayList;
import kotlinx.coroutines.flow.Flow;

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

    Object fetchById(final long id, final kotlin.coroutines.Continuation $completion);

    Object insert(final Diary diary, final kotlin.coroutines.Continuation $completion);

    ArrayList getAll();

    ArrayList getAllByParent(final long jobId, final String date);

    Object update(final Diary diary, final kotlin.coroutines.Continuation $completion);

    Object delete(final Diary diary, final kotlin.coroutines.Continuation $completion);

    LiveData observeByJobAndName(final long businessUnitId, final long jobId, final String costCode, final String phrase);

    int count(final long diaryId);

    Object upsertAll(final AddDiaryNoteIndex noteIndex, final kotlin.coroutines.Continuation $completion);

    Object saveAll(final AddDiaryNoteIndex noteIndex, final kotlin.coroutines.Continuation $completion);

    void upsert(final Diary value);

    ArrayList getListByJob(final long jobId);

    LiveData observeAll(final long jobId);

    Object syncPhotos(final NoteIndexEntry entry, final kotlin.coroutines.Continuation $completion);

    Object findByIdAndName(final long entryId, final String noteIndexPhraseGUID, final kotlin.coroutines.Continuation $completion);

    Flow flowByGuid(final String startDate, final String endDate);

    Object fetchWithRelations(final long jobId, final kotlin.coroutines.Continuation $completion);
}
