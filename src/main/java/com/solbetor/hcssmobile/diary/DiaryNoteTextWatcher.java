package com.solbetor.hcssmobile.diary;

import app.filemanager.SimpleTextWatcher;

import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.diary.callback.UpdateNoteIndexNoteCoroutine;

public final class DiaryNoteTextWatcher extends SimpleTextWatcher {
    public final String initialText;
    public final DiaryActivity.DiaryItemHolder owner;
    private boolean edited;

    public DiaryNoteTextWatcher(DiaryActivity.DiaryItemHolder diaryItemHolder, String initialText) {
        this.owner = diaryItemHolder;
        this.initialText = initialText;
    }

    @Override
    public final void onTextValueChanged(String text) {
        // initialText is fixed at construction; text equal to it is skipped until a differing edit has
        // been saved. After that, typing back to that exact text sends an update too. text must be non-null.
        if (!this.edited && text.equals(this.initialText)) {
            return;
        }
        this.edited = true;
        DiaryViewModel diaryViewModel = this.owner.getOuterActivity().viewModel;
        long itemId = this.owner.getEntryId();
        BuildersKt.launch(ViewModelKt.getViewModelScope(diaryViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateNoteIndexNoteCoroutine(itemId, text, diaryViewModel, null));
    }
}
