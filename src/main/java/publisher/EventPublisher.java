package publisher;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Hands each event given to onNext to whoever subscribes to its observable at that moment.
 */
public class EventPublisher<T> {
    private final PublishSubject<T> subject = PublishSubject.create();

    public void onNext(T event) {
        subject.onNext(event);
    }

    public Observable<T> getObservable() {
        return subject;
    }
}
