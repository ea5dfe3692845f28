package com.solbetor.hcssmobile.analysis;

import android.view.View;

/**
 * Posted from onCreateLoader, so it runs after the current message. By then the load may already
 * have finished.
 */
public final class ShowLoadingRunnable implements Runnable {

    public final AnalysisLoaderCallbacks callbacks;

    /**
     * Creates a new ShowLoadingRunnable responsible for displaying the
     * loading view if it's appropriate to do so.
     *
     * @param callbacks The containing AnalysisLoaderCallbacks
     */
    public ShowLoadingRunnable(AnalysisLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public final void run() {
        CostCodeAnalysisFragment fragment = callbacks.fragment;

        // Shows loading only if no data has arrived and the empty view is not already showing a
        // null result.
        if (fragment.analysisData == null) {
            if (fragment.emptyView.getVisibility() != View.VISIBLE) {
                callbacks.fragment.loadingView.setVisibility(View.VISIBLE);
            }
        }
    }
}
