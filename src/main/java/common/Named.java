package common;

/** Anything shown by its name. */
public interface Named {
    String getName();
}
