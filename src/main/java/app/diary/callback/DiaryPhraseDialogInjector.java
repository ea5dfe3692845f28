/*
 * Injection entry point the generated component implements; DiaryPhraseDialogBase calls it once on
 * attach to fill DiaryPhraseDialog's dependencies.
 */
package app.diary.callback;

import com.solbetor.hcssmobile.diary.DiaryPhraseDialog;

public interface DiaryPhraseDialogInjector {
    void injectDiaryPhraseDialog(DiaryPhraseDialog diaryPhraseDialog);
}
