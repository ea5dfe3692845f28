package app.cleanup;

/**
 * Final type keyed to MessageEncoderG0Alt in MessageEncoderRegistry.
 */
public final class MessageModelA {

    @Override
    public final boolean equals(Object o) { throw null; }

    @Override
    public final int hashCode() { throw null; }
}
