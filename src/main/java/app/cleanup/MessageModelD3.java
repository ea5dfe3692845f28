/*
 * Empty final type, registered with MessageEncoderY1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelD3 {}
