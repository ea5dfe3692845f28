package event;

/**
 * A value handed on once through a LiveData, as a result.
 */
public class Event<T> {
    public final T content;

    public Event(T content) {
        this.content = content;
    }
}
