/*
 * Injection entry point the generated component implements to fill a DiaryNoteIndexDialog's
 * dependencies.
 */
package app.diary.callback;

import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog;

public interface DiaryNoteIndexInjector {
    void injectDiaryNoteIndexDialog(DiaryNoteIndexDialog diaryNoteIndexDialog);
}
