package messagemenu

/** The message options menu's Reply. */
object ReplyMenuAction : MessageMenuAction()
