/*
 * Empty final type, registered with MessageEncoderZ1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelE3 {}
