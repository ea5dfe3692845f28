/*
 * Holds the suspended state of DiaryViewModel.createNewDiary between resumptions. When the awaited
 * work completes, invokeSuspend stores its result, flags the resume in labelState and re-enters
 * createNewDiary with this same object, so that it can continue from its saved point.
 */
package app.diary.callback;

import app.model3.Diary;

import com.solbetor.hcssmobile.diary.DiaryViewModel;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.solbetor.hcssmobile.diary.DiaryViewModel", f = "DiaryViewModel.kt", l = {123}, m = "createNewDiary")
public final class CreateNewDiaryContinuation extends ContinuationImpl {
    public Diary diary;
    public Object result;
    // Suspension label of createNewDiary; invokeSuspend adds the sign bit on every resume.
    public int labelState;
    public Diary previousDiary;
    // The DiaryViewModel whose createNewDiary is re-entered on resume.
    public final DiaryViewModel repository;

    public CreateNewDiaryContinuation(DiaryViewModel diaryViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = diaryViewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks that the suspend function is being resumed.
        this.labelState |= Integer.MIN_VALUE;
        return this.repository.createNewDiary(this);
    }
}
