/*
 * Converts each joined note-index row from the observed list into an EditableNoteIndex and submits
 * the resulting list to DiaryActivity's adapter.
 */
package app.diary.callback;

import com.solbetor.hcssmobile.diary.DiaryActivity;

import app.model3.EntityNoteIndexPhraseJoin;
import app.notes.EditableNoteIndex;
import app.notes.NoteIndex;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiaryListObserver implements androidx.lifecycle.Observer {
    public final DiaryActivity.DiaryAdapter listener;

    public DiaryListObserver(DiaryActivity.DiaryAdapter diaryAdapter) {
        this.listener = diaryAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        List list2 = (List) obj;
        // A new list is built on every change, so the adapter never receives a list it was given
        // before.
        ArrayList<NoteIndex> arrayList = new ArrayList<>();
        Iterator it = list2.iterator();
        while (it.hasNext()) {
            EntityNoteIndexPhraseJoin entityNoteIndexPhraseJoin = (EntityNoteIndexPhraseJoin) it.next();
            // The long id is narrowed to int, so ids above Integer.MAX_VALUE wrap; for example,
            // 2^31 becomes -2^31.
            arrayList.add(new EditableNoteIndex(entityNoteIndexPhraseJoin.getNote(), entityNoteIndexPhraseJoin.getCode(), entityNoteIndexPhraseJoin.getDescription(), (int) entityNoteIndexPhraseJoin.getId(), entityNoteIndexPhraseJoin.getGuid()));
        }
        this.listener.submitList(arrayList);
    }
}
