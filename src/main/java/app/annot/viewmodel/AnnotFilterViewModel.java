/*
 * Derives a d_2 state from two inputs, a source value and an AnnotFilter, and publishes it through
 * a MediatorLiveData. Both inputs are wired in from outside by assigning the two public fields.
 * refreshState emits only when both fields are set and both hold non-null values; otherwise the
 * last published state stays as it is.
 */
package app.annot.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import filter.AnnotFilter;

import app.observable.ObservedHolder;

public class AnnotFilterViewModel extends AndroidViewModel {
    /**
     * Holds the latest derived state. refreshState writes it with setValue, so the calls must run
     * on the main thread.
     */
    public final MediatorLiveData<com.soldebex.pdf.model.d_2> stateLiveData = new MediatorLiveData<>();
    public MutableLiveData sourceLiveData = null;
    public ObservedHolder filterHolder = null;

    public AnnotFilterViewModel(Application application) {
        super(application);
    }

    // Publishes a new state once both the source value and the filter are available.
    public static void refreshState(AnnotFilterViewModel viewModel) {
        if (viewModel.filterHolder != null && viewModel.sourceLiveData != null) {
            com.soldebex.pdf.model.r_2 source = (com.soldebex.pdf.model.r_2) viewModel.sourceLiveData.getValue();
            AnnotFilter filter = (AnnotFilter) viewModel.filterHolder.getValue();
            if (filter != null && source != null) {
                MediatorLiveData stateLiveData = viewModel.stateLiveData;
                boolean matches = filter.matches(source.a);
                com.soldebex.pdf.model.d_2 state = new com.soldebex.pdf.model.d_2();
                state.a = matches;
                stateLiveData.setValue(state);
            }
        }
    }
}
