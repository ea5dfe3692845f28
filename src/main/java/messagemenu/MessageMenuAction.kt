package messagemenu

/** An action picked from a message's options menu. */
sealed class MessageMenuAction
