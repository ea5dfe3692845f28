/*
 * Empty final type, registered with MessageEncoderX0Alt in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelF2 {}
