/*
 * Empty final type, registered with MessageEncoderX2Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelA4 {}
