/*
 * Empty final type, registered with MessageEncoderT1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelF4 {}
