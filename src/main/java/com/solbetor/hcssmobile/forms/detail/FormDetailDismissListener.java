package com.solbetor.hcssmobile.forms.detail;

import android.content.DialogInterface;


public final class FormDetailDismissListener implements DialogInterface.OnDismissListener {
    public final FormDetailActivity activity;

    public FormDetailDismissListener(FormDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Starts the deletion of the unsupported recorded form in the view model's scope, then
     * finishes the activity without waiting for it.
     */
    @Override
    public final void onDismiss(final DialogInterface dialog) {
        FormDetailActivity activity = this.activity;
        FormDetailViewModel vm = activity.getViewModel();
        vm.deleteUnsupportedRecordedForm();
        activity.finish();
    }
}
