/*
 * Dialog button handler whose kind selects both the sender's type and the action; the which
 * argument is never read. Kind 0 launches DeleteSelectedFormsAction for a FormSelectionActivity's
 * view model, kind 1 dismisses a MultiSelectPickerFragment, kind 2 blanks the columns a
 * NoteIndexDialog names and dismisses it, and any other kind launches a DeleteDiaryCoroutine for a
 * DiaryActivity's view model.
 */
package app.callbacks2;

import android.content.ContentValues;
import android.content.DialogInterface;

import app.diary.callback.DeleteDiaryCoroutine;

import com.solbetor.hcssmobile.dialogs.NoteIndexDialog;
import com.solbetor.hcssmobile.diary.DiaryActivity;
import com.solbetor.hcssmobile.diary.DiaryViewModel;
import com.solbetor.hcssmobile.forms.detail.MultiSelectPickerFragment;
import com.solbetor.hcssmobile.forms.selection.FormSelectionActivity;
import com.solbetor.hcssmobile.forms.selection.FormFilterViewModel;



public final class KindedDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final Object sender;

    public KindedDialogClickListener(Object sender, int kind) {
        this.kind = kind;
        this.sender = sender;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0: {
                int i = FormSelectionActivity.DEFAULT_POSITION;
                FormFilterViewModel viewModel = ((FormSelectionActivity) sender).getViewModel();
                // Launched in viewModelScope, the deletion is tied to the view model rather than
                // the dialog; the null continuation is fine because launch calls create with its
                // own.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DeleteSelectedFormsAction(viewModel, null));
                return;
            }
            case 1: {
                ((MultiSelectPickerFragment) sender).dismiss();
                return;
            }
            case 2: {
                NoteIndexDialog noteIndexDialog = (NoteIndexDialog) sender;
                noteIndexDialog.getClass();
                ContentValues contentValues = new ContentValues();
                // The id column is always blanked, code and description only when the dialog names
                // them; the update has no selection, so it applies to whatever entityUri
                // addresses.
                contentValues.put(noteIndexDialog.getIdColumn(), "");
                String str = noteIndexDialog.getCodeColumn();
                if (str != null) contentValues.put(str, "");
                String str2 = noteIndexDialog.getDescriptionColumn();
                if (str2 != null) contentValues.put(str2, "");
                noteIndexDialog.getContext().getContentResolver().update(noteIndexDialog.entityUri, contentValues, null, null);
                // ContentResolver.update returns after the write, so the dialog closes only once
                // the columns are cleared.
                noteIndexDialog.dismiss();
                break;
            }
            default: {
                DiaryViewModel viewModel = ((DiaryActivity) sender).viewModel;
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new DeleteDiaryCoroutine(viewModel).run(continuation));
                return;
            }
        }
    }
}
