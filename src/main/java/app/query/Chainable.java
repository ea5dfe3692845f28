package app.query;

import com.google.firebase.encoders.ObjectEncoder;
/**
 * An interface intended to be implemented by classes that can register a new {@link ObjectEncoder} for a given type.
 *
 * <p>Implementing this interface provides a uniform way to add type-specific encoders
 * and return the descendants' instance for chaining, keeping the API fluent and consistent.</p>
 *
 * @param <T> the concrete type implementing this interface, allowing method chaining
 */
public interface Chainable<T extends Chainable<T>> {

    /**
     * Registers an {@link ObjectEncoder} for the specified type.
     *
     * @param type    the class of objects this encoder can handle
     * @param encoder the encoder responsible for serializing objects of the given type
     * @param <U>     the type of objects handled by the encoder
     * @return the current instance, enabling fluent method chaining
     */
    @SuppressWarnings("UnusedReturnValue")
    <U> T register(Class<U> type, ObjectEncoder<? super U> encoder);
}
