package messagemenu

/** The message options menu's Pin. */
object PinMenuAction : MessageMenuAction()
