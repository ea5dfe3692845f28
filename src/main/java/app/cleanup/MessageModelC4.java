/*
 * Empty final type, registered with MessageEncoderQ0 in MessageEncoderRegistry.
 */
package app.cleanup;

public final class MessageModelC4 {}
