/*
 * Empty final type, registered with MessageEncoderW0Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelE2 {}
