/*
 * Empty final type, registered with MessageEncoderG1Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelE4 {}
