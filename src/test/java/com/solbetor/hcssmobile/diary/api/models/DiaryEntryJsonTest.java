/*
 * Builds a Gson whose factory hands DiaryEntry, its NoteIndex and NoteIndexPhrase to each class's
 * own jsonAdapter, then checks how those adapters read server JSON. The tests cover the fields of
 * a diary and its note indexes, a round trip through toJson, and the defaults left when a value is
 * null or absent.
 */
package com.solbetor.hcssmobile.diary.api.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.solbetor.hcssmobile.AppTestRunner;

/** The diary sync reads the server's diaries through these adapters. */
@RunWith(AppTestRunner.class)
public class DiaryEntryJsonTest {

    /**
     * isAssignableFrom also sends subclasses of each type to the same adapter. Returning null for
     * any other type lets Gson fall back to its other factories, such as its built-in ones for
     * strings and lists.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (DiaryEntry.class.isAssignableFrom(type.getRawType())) {
                return (TypeAdapter<T>) DiaryEntry.jsonAdapter(gson);
            }
            if (DiaryEntry.NoteIndex.class.isAssignableFrom(type.getRawType())) {
                return (TypeAdapter<T>) DiaryEntry.NoteIndex.jsonAdapter(gson);
            }
            if (NoteIndexPhrase.class.isAssignableFrom(type.getRawType())) {
                return (TypeAdapter<T>) NoteIndexPhrase.jsonAdapter(gson);
            }
            return null;
        }
    }).create();

    @Test
    public void readsDiaryWithItsNoteIndexesAndWritesItBack() {
        // The null Phrases and the extra Unknown array must both be read without error, since no
        // getter here corresponds to Unknown.
        String json = "{\"ID\":\"d1\",\"Revision\":3,\"JobID\":\"j1\",\"Date\":\"2024-05-01\","
                + "\"WorkingConditions\":\"Dry\",\"Phrases\":null,\"Unknown\":[1,2],"
                + "\"NoteIndexes\":[{\"ID\":\"n1\",\"NoteIndexID\":\"x1\",\"Code\":\"C\","
                + "\"Description\":\"Desc\",\"Note\":\"a note\",\"SyncTimeStamp\":\"t\"}]}";
        DiaryEntry entry = gson.fromJson(json, DiaryEntry.class);

        assertEquals("d1", entry.getId());
        assertEquals(3, entry.getRevision());
        assertEquals("j1", entry.getJobId());
        assertEquals("Dry", entry.getWorkingConditions());
        assertNull(entry.getPhrases());
        assertEquals(1, entry.getNoteIndexes().size());
        DiaryEntry.NoteIndex noteIndex = entry.getNoteIndexes().get(0);
        assertEquals("n1", noteIndex.getId());
        assertEquals("x1", noteIndex.getNoteIndexId());
        assertEquals("a note", noteIndex.getNote());
        assertEquals("t", noteIndex.getSyncTimeStamp());

        // Writing the entry and reading it back must give an equal DiaryEntry, so this check
        // relies on DiaryEntry's equals comparing the fields that were read.
        assertEquals(entry, gson.fromJson(gson.toJson(entry, DiaryEntry.class), DiaryEntry.class));
    }

    @Test
    public void missingNoteIndexesStayNull() {
        // Revision is absent here, so it stays at 0.
        DiaryEntry entry = gson.fromJson("{\"ID\":\"d1\",\"JobID\":\"j1\",\"Date\":\"2024-05-01\",\"NoteIndexes\":null}",
                DiaryEntry.class);
        assertNull(entry.getNoteIndexes());
        assertEquals(0, entry.getRevision());
    }

    @Test
    public void jobPhraseReadsSortKeyAndNullKeepsDefault() {
        // Sort 4 is read into getSort and ParentID into getParentId.
        NoteIndexPhrase phrase = gson.fromJson(
                "{\"ID\":\"p1\",\"JobID\":\"j1\",\"Code\":\"C\",\"Description\":\"D\",\"Type\":\"T\",\"ParentID\":\"h1\",\"Sort\":4}",
                NoteIndexPhrase.class);
        assertEquals(4, phrase.getSort());
        assertEquals("h1", phrase.getParentId());

        // An explicit JSON null for Sort leaves the sort at 0 rather than throwing.
        NoteIndexPhrase nullSort = gson.fromJson(
                "{\"ID\":\"p1\",\"JobID\":\"j1\",\"ParentID\":\"h1\",\"Code\":\"C\",\"Description\":\"D\",\"Type\":\"T\",\"Sort\":null}",
                NoteIndexPhrase.class);
        assertEquals(0, nullSort.getSort());
    }
}
