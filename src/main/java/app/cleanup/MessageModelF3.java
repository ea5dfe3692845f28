/*
 * Empty final type whose registered encoder, MessageEncoderA1, casts to it.
 */
package app.cleanup;

public final class MessageModelF3 {}
