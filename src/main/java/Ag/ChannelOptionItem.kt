package Ag

import Ab.MemberStateAdapter
import android.graphics.drawable.Drawable

/**
 * Represents an item in the Channel Actions Dialog.
 *
 * @param optionIcon A still [Drawable] that indicates the action the item represents.
 * @param optionText Text that indicates the action the item represents.
 * @param channelAction A [MemberStateAdapter] that indicates the action that will be executed.
 * @param isWarningItem If the item should be colored as a warning.
 */
internal data class ChannelOptionItem(
    val optionIcon: Drawable,
    val optionText: String,
    val channelAction: MemberStateAdapter,
    val isWarningItem: Boolean
)
