/*
 * Empty final type, registered with MessageEncoderU0Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelD2 {}
