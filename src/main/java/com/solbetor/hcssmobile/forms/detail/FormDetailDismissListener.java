package com.solbetor.hcssmobile.forms.detail;

import android.content.DialogInterface;


public final class FormDetailDismissListener implements DialogInterface.OnDismissListener {
    public final FormDetailActivity activity;

    public FormDetailDismissListener(FormDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts DeleteUnsupportedRecordedFormCoroutine through m9_2.e, then finishes the activity
     * without waiting for the deletion.
     */
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        FormDetailActivity activity = this.activity;
        FormDetailViewModel vm = activity.getViewModel();
        kotlinx.coroutines.BuildersKt.launch$default(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), null, null, new DeleteUnsupportedRecordedFormCoroutine(vm, null), 3, null);
        activity.finish();
    }
}
