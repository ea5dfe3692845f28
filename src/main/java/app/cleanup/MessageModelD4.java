/*
 * Empty final type, registered with MessageEncoderA1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelD4 {}
