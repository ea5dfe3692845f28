package chat.ui.utils

import app.ui.viewholder.Item
import chat.ui.utils.MessagePosition

/**
 * @return True, if the positions of the message contain [MessagePosition.BOTTOM].
 */
internal fun Item.MessageItem.isBottomPosition(): Boolean =
    MessagePosition.BOTTOM in positions;
