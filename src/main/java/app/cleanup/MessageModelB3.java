/*
 * Empty final type, registered with MessageEncoderW1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelB3 {}
