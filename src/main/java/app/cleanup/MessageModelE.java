/*
 * Final type keyed to MessageEncoderK0Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelE {

    @Override
    public final boolean equals(Object o) { throw null; }

    @Override
    public final int hashCode() { throw null; }
}
