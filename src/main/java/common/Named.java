package common;

/**
 * Something listed by its name, such as a picker option.
 */
public interface Named {
    String getName();
}
