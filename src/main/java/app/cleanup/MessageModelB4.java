/*
 * Empty final type, registered with MessageEncoderY2Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelB4 {}
