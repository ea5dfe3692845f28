/*
 * Works as a one-argument function whose behaviour depends on kind. Kind 0 receives a Channel and
 * fills a ChannelActionsDialogFragment from it: it stores the channel in I0, writes the formatted
 * name and the title into the header, and submits the member list. It then rebuilds the footer
 * with one option row for each allowed action. Any other kind writes the receiver string into a
 * SemanticsScope under the tag key. The later steps all read the channel back from I0, so it must
 * be assigned first.
 */
package Ag

import E7.UserChecks
import Hh.setTextStyle
import K1.SemanticsKeys
import K1.SemanticsScope
import Oh.channelTitle
import Oh.getLayoutInflater
import Oh.setStartDrawable
import android.widget.TextView
import app.theme.ChatUiConfig
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.ui.feature.channels.actions.internal.ChannelActionsDialogFragment
import qg.DeleteChannel
import qg.LeaveChannel
import qg.ShowInfo
import qg.ViewMembers
import v2.AppContexts
import app.util.PdfTrialHelper

internal class ChannelOptionsBinder(val receiver: Any, val kind: Int) : (Any?) -> Unit {
    override fun invoke(payload: Any?) {
        val receiver = this.receiver
        when (kind) {
            0 -> {
                val channel = payload as Channel
                val receiver2 = receiver as ChannelActionsDialogFragment
                // Stored first because every step below reads the channel from I0 rather than from
                // the payload.
                receiver2.I0 = channel
                val header = receiver2.G0!!
                val formatter = ChatUiConfig.channelNameFormatter
                header.countText.text =
                    formatter.formatChannelName(receiver2.I0, ChatUiConfig.currentUserProvider.getCurrentUser())
                val titleBinding = receiver2.G0!!
                val titleChannel = receiver2.I0
                val context = receiver2.requireContext()
                titleBinding.titleText.text = channelTitle(titleChannel, context)
                var list = receiver2.I0.members
                // While PdfTrialHelper reports the channel as active, the current user is removed
                // from the list that is shown.
                if (PdfTrialHelper.isActive(receiver2.I0)) {
                    list = list.filterNot { UserChecks.isCurrentUser(it.user) }
                }
                receiver2.M0.submitList(list)
                // The footer is emptied first, so calling this again replaces the rows instead of
                // adding duplicates.
                receiver2.G0!!.footer.removeAllViews()
                val optionsContext = receiver2.requireContext()
                val optionsChannel = receiver2.I0
                val ownCapabilities = optionsChannel.ownCapabilities
                val m2 = receiver2.H0
                // Leave and delete need both the matching H0 flag and the channel's own capability
                // string. View members and show info depend only on their H0 flag.
                val contains = ownCapabilities.contains("leave-channel")
                val contains2 = ownCapabilities.contains("delete-channel")
                val viewItem = if (m2.canViewMembers) {
                    val text = optionsContext.getString(2132019603)
                    val icon = AppContexts.Drawables.getDrawable(optionsContext, 2131231992)!!
                    ChannelOptionItem(icon, text, ViewMembers(optionsChannel), false)
                } else {
                    null
                }
                val leaveItem = if (m2.canLeaveChannel && contains) {
                    val text = optionsContext.getString(2132019600)
                    val icon = AppContexts.Drawables.getDrawable(optionsContext, 2131231965)!!
                    ChannelOptionItem(icon, text, LeaveChannel(optionsChannel), false)
                } else {
                    null
                }
                val deleteItem = if (m2.canDeleteChannel && contains2) {
                    val text = optionsContext.getString(2132019587)
                    val icon = AppContexts.Drawables.getDrawable(optionsContext, 2131231926)!!
                    ChannelOptionItem(icon, text, DeleteChannel(optionsChannel), true)
                } else {
                    null
                }
                val infoItem = if (m2.canShowInfo) {
                    val text = optionsContext.getString(2132019592)
                    val icon = AppContexts.Drawables.getDrawable(optionsContext, 2131231917)!!
                    ChannelOptionItem(icon, text, ShowInfo, false)
                } else {
                    null
                }
                // Rows are added in a fixed order: view, leave, delete, info. Disallowed options
                // are null and skipped. For example, if only canShowInfo is true, the footer gets
                // one row.
                for (option in listOfNotNull(viewItem, leaveItem, deleteItem, infoItem)) {
                    val itemContext = receiver2.requireContext()
                    val inflater = getLayoutInflater(itemContext)
                    val textView2 = inflater
                        .inflate(2131624698, receiver2.G0!!.footer, false) as TextView
                    textView2.text = option.optionText
                    setStartDrawable(textView2, option.optionIcon)
                    // Each row's click listener holds the fragment and its own option.
                    textView2.setOnClickListener(ChannelOptionClickListener(0, receiver2, option))
                    // Only the delete option is built with isWarningItem true, so it alone gets
                    // the destructive text style.
                    setTextStyle(
                        textView2,
                        if (option.isWarningItem) {
                            receiver2.H0.optionItemTextStyleDestructive
                        } else {
                            receiver2.H0.optionItemTextStyle
                        }
                    )
                    receiver2.G0!!.footer.addView(textView2)
                }
            }

            else -> {
                val semanticsScope = payload as SemanticsScope
                // The receiver must be a String in this branch, and it becomes the semantics tag.
                semanticsScope.set(SemanticsKeys.tagKey, receiver as String)
            }
        }
    }
}
