/*
 * Empty final type, registered with MessageEncoderX1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelC3 {}
