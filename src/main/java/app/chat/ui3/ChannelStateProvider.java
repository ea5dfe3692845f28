/*
 * Abstract ChannelOptionItem subtype that declares no members of its own.
 */
package app.chat.ui3;

import androidx.compose.runtime.Composer;

import io.getstream.chat.android.models.Channel;

public abstract class ChannelStateProvider extends ChannelOptionItem {
}
