/*
 * Wraps each posted action type in an ActionEvent and pushes it through one publisher to every
 * subscriber of this view model.
 */
package app.annot.viewmodel;

import androidx.lifecycle.ViewModel;

import publisher.EventPublisher;

public class ActionViewModel extends ViewModel {
    public final EventPublisher<ActionEvent> actionSubject = new EventPublisher<ActionEvent>();

    public final void postAction(ActionEvent.Type action) {
        ActionEvent wrapper = new ActionEvent(action);
        this.actionSubject.onNext(wrapper);
    }
}
