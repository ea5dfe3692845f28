/*
 * Gives every screen sharing this view model one publisher that pushes ViewEvent values to its
 * subscribers.
 */
package app.annot.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import publisher.EventPublisher;

public class EventViewModel extends AndroidViewModel {
    public final EventPublisher<ViewEvent> eventSubject = new EventPublisher<ViewEvent>();

    public EventViewModel(Application application) {
        super(application);
    }
}
