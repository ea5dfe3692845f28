/*
 * Dialog button handler that starts a PhotoRemovedCoroutine for one file string. On click it goes
 * from the adapter's answerUpdatedListener to the activity's FormDetailViewModel, and launches the
 * coroutine in that view model's scope.
 */
package app.forms.detail;

import android.content.DialogInterface;

import com.solbetor.hcssmobile.forms.detail.FormDetailActivity;
import com.solbetor.hcssmobile.forms.detail.TextAnnotationListener;
import com.solbetor.hcssmobile.forms.detail.FormDetailViewModel;
import com.solbetor.hcssmobile.forms.detail.PhotoRemovedCoroutine;


public final class ConfirmDialogListener implements DialogInterface.OnClickListener {

    public final ImageListViewHolder.ImageAdapter holder;
    public final String value;

    public ConfirmDialogListener(ImageListViewHolder.ImageAdapter adapter, String str) {
        this.holder = adapter;
        this.value = str;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        TextAnnotationListener textAnnotationListener = this.holder.answerUpdatedListener;
        String fileString = this.value;
        // getClass() makes the null check explicit, so a null listener throws before any coroutine
        // starts.
        textAnnotationListener.getClass();
        int initialIndex = FormDetailActivity.$stable;
        FormDetailViewModel viewModel = textAnnotationListener.getActivity().getViewModel();
        // Launching in viewModelScope ties the coroutine to the view model's lifetime; the which
        // argument plays no part.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PhotoRemovedCoroutine(viewModel, fileString, null));
    }
}
