/*
 * Declares one generic call that takes a KClass and returns a value of that class's type.
 */
package chat.client.api;

import kotlin.reflect.KClass;

public interface CallExecutor {
    <T> T execute(KClass<T> call);
}
