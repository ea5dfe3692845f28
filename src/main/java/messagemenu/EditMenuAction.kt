package messagemenu

/** The message options menu's Edit. */
object EditMenuAction : MessageMenuAction()
