/*
 * Empty final type, registered with MessageEncoderV1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelA3 {}
