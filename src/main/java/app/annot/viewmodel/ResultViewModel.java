/*
 * Base for view models that hand a pending input over as a one-shot Event in resultLiveData.
 * Subclasses fill inputLiveData and track an observer in sourceObserver.
 */
package app.annot.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import event.Event;

public abstract class ResultViewModel<T> extends ViewModel {
    public final MutableLiveData<Event<T>> resultLiveData = new MutableLiveData<>();

    public final MutableLiveData<T> inputLiveData = new MutableLiveData<>();

    public Observer<Event<T>> sourceObserver;

    // Moves the pending input into the result, clears the input and detaches the observer.
    public final void resetResult() {
        MutableLiveData<T> inputLD = this.inputLiveData;
        // A null input yields a null result rather than an Event wrapping null.
        Event<T> event = inputLD.getValue() == null
                ? null : new Event<T>(inputLD.getValue());
        this.resultLiveData.setValue(event);
        inputLD.setValue(null);
        if (this.sourceObserver != null) {
            this.resultLiveData.removeObserver(sourceObserver);
        }
        this.sourceObserver = null;
    }

    /**
     * Both start with an explicit null, so observers are notified with null from the start.
     */
    public ResultViewModel() {
        this.resultLiveData.setValue(null);
        this.inputLiveData.setValue(null);
    }
}
