/*
 * Final type keyed to MessageEncoderI0Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelC {

    @Override
    public final boolean equals(Object o) { throw null; }

    @Override
    public final int hashCode() { throw null; }
}
