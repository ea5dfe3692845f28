/*
 * Holds the content URIs for the diary provider. Each URI is built by appending a DiaryPaths
 * segment to one shared authority URI. The nested classes implement BaseColumns, so each also
 * inherits the standard _ID and _COUNT column names.
 */
package app.diary.contract;

import android.net.Uri;
import android.provider.BaseColumns;

public final class DiaryContract {

    /**
     * Every URI in the nested classes is built from this base, so changing the authority moves all
     * of them.
     */
    public static final Uri authorityUri = Uri.parse("content://" + "com.solbetor.hcssmobile.diary");

    public DiaryContract() {
    }

    public static final class EntityNoteIndexColumns implements BaseColumns {

        public static final Uri entityNoteIndexUri;

        static {
            // The static block runs the first time the nested class is used. By then the outer
            // class has set authorityUri.
            entityNoteIndexUri = Uri.withAppendedPath(DiaryContract.authorityUri, DiaryPaths.ENTITY_NOTE_INDEX.path());
            // The joined URI is built but not kept.
            Uri.withAppendedPath(DiaryContract.authorityUri, DiaryPaths.ENTITY_NOTE_INDEX_JOINED.path());
        }
    }

    public static final class NotePhraseColumns implements BaseColumns {

        public static final Uri phraseHeaderUri;
        public static final Uri phraseUri;

        static {
            // Both URIs share the authority and differ only in the appended path segment.
            phraseUri = Uri.withAppendedPath(DiaryContract.authorityUri, DiaryPaths.NOTE_INDEX_PHRASE.path());
            phraseHeaderUri = Uri.withAppendedPath(DiaryContract.authorityUri, DiaryPaths.NOTE_INDEX_PHRASE_HEADER.path());
        }
    }

    public static final class DiaryColumns implements BaseColumns {

        public static final Uri diaryUri;

        static {
            // Resolves to the authority followed by the DIARY path segment.
            diaryUri = Uri.withAppendedPath(DiaryContract.authorityUri, DiaryPaths.DIARY.path());
        }
    }
}
