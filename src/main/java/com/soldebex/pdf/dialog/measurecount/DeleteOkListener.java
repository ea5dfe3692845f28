/*
 * Runs when the user confirms a group delete. It builds a DeleteCountGroupTask on the view model's
 * repository, subscribes an observer to it and hands that observer to the view model's
 * disposables, then closes the dialog.
 */
package com.soldebex.pdf.dialog.measurecount;

import android.content.DialogInterface;

import li.l_2;

import measure.MeasureCountItem;
import measure.MeasureCountToolRepository;
import measure.MeasureCountToolViewModel;

import tasks.DeleteCountGroupTask;

import zi.h_2;

public final class DeleteOkListener implements DialogInterface.OnClickListener {

    public final CountToolDialogFragment.Listener listener;
    public final MeasureCountItem item;

    public DeleteOkListener(CountToolDialogFragment.Listener listener, MeasureCountItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MeasureCountToolViewModel viewModel = listener.fragment.viewModel;
        // Without a view model no task is created, but the dialog is still dismissed below.
        if (viewModel != null) {
            MeasureCountToolRepository repository = viewModel.repository;
            // The item is the group the user picked in ConfirmDeleteClickListener.
            DeleteCountGroupTask task = new DeleteCountGroupTask(repository, item);
            // delete in the background, observe the result on the main thread
            zi.i_2 subscribed = new zi.b_2<>(task).e(io.reactivex.rxjava3.schedulers.Schedulers.io());
            mi.b_2 mainScheduler = mi.a_2.a();
            l_2 observed = new h_2<>(subscribed, mainScheduler);
            ri.a_2.b_2 onSuccess = ri.a_2.d;
            ri.a_2.e_2 onError = ri.a_2.e;
            ti.e_2 observer = new ti.e_2<>(onSuccess, onError);
            observed.b(observer);
            viewModel.disposables.b(observer);
        }
        // Dismissal happens right after subscribing and does not wait for the delete result.
        dialog.dismiss();
    }
}
