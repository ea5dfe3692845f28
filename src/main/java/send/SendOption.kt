package send

/**
 * The choice made in the hold-meeting dialog after a JHA is sent: send it alone, or send it and
 * hold a safety meeting for it.
 */
enum class SendOption {
    SEND,
    SEND_WITH_MEETING
}
