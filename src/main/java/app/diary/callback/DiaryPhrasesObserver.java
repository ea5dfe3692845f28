/*
 * Turns the observed NoteIndexPhrases into PhraseValue items and gives the adapter only grouped
 * ones. An item with an empty note counts as top level, and a later item whose note equals its key
 * counts as its child. Top-level items without children, and items that no earlier top-level key
 * claims, are dropped. For example, [A(key a, note empty), B(note a), C(note empty), D(note x)]
 * yields [A, B].
 */
package app.diary.callback;

import com.solbetor.hcssmobile.diary.DiaryPhraseDialog;
import com.solbetor.hcssmobile.diary.PhraseValue;

import app.model3.NoteIndexPhrases;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DiaryPhrasesObserver implements androidx.lifecycle.Observer {
    public final DiaryPhraseDialog dialog;

    public DiaryPhrasesObserver(DiaryPhraseDialog diaryPhraseDialog) {
        this.dialog = diaryPhraseDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        DiaryPhraseDialog.PhraseAdapter adapter = this.dialog.adapter;
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            NoteIndexPhrases noteIndexPhrases = (NoteIndexPhrases) it.next();
            String str = noteIndexPhrases.getGuid();
            arrayList.add(new PhraseValue(str, noteIndexPhrases.getParentGUID(), noteIndexPhrases.getCode(), noteIndexPhrases.getDescription()));
        }
        // Keep each top-level phrase that has children, followed by those children.
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            if (((DiaryPhraseDialog.PhraseItem) arrayList.get(i)).getNote().isEmpty()) {
                int i2 = 0;
                // Only items after i are searched, so a child listed before its parent is dropped;
                // the scan costs quadratic time in the list size.
                for (int i3 = i + 1; i3 < arrayList.size(); i3++) {
                    if (((DiaryPhraseDialog.PhraseItem) arrayList.get(i)).getKey().equals(((DiaryPhraseDialog.PhraseItem) arrayList.get(i3)).getNote())) {
                        // i2 records that the parent was already added, so it appears once however
                        // many children follow.
                        if (i2 == 0) {
                            arrayList2.add((DiaryPhraseDialog.PhraseItem) arrayList.get(i));
                            i2 = 1;
                        }
                        arrayList2.add((DiaryPhraseDialog.PhraseItem) arrayList.get(i3));
                    }
                }
            }
        }
        adapter.setPhrases(arrayList2);
        // The whole list is redrawn, since no per-item change information is computed.
        adapter.notifyDataSetChanged();
    }
}
