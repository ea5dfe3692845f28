/*
 * Pushes every change in the watched text into the view model's search-query LiveData, so its
 * observers react as the user types.
 */
package app.diary.callback;

import app.filemanager.SimpleTextWatcher;

import com.solbetor.hcssmobile.diary.DiaryPhraseDialog;

public final class DiaryPhraseSearchListener extends SimpleTextWatcher {
    public final DiaryPhraseDialog dialog;

    public DiaryPhraseSearchListener(DiaryPhraseDialog diaryPhraseDialog) {
        this.dialog = diaryPhraseDialog;
    }

    @Override // app.filemanager.SimpleTextWatcher
    public final void onTextValueChanged(String str) {
        // setValue must run on the main thread, which is where text-change callbacks arrive.
        this.dialog.viewModel.getSearchQuery().setValue(str);
    }
}
