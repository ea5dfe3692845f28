/*
 * Recomputes the state of one AnnotFilterViewModel whenever an observed value changes, ignoring
 * the new value itself.
 */
package app.annot.viewmodel;

import androidx.lifecycle.Observer;

public final class ReloadObserver implements Observer {
    public final AnnotFilterViewModel viewModel;
    public ReloadObserver(AnnotFilterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        AnnotFilterViewModel.refreshState(this.viewModel);
    }
}
