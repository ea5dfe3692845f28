/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.channels.ChannelListFragment,
 * which no registry serves: the fragment that shows the user's channels.
 */
package io.getstream.chat.android.ui.feature.channels

import androidx.fragment.app.Fragment

open class ChannelListFragment : Fragment()
