/*
 * Long presses on an unselected row pass its channel to the holder's listener; selected rows just
 * consume them.
 */
package app.channels.list

import android.view.View

class ChannelLongClickListener(private val owner: ChannelItemViewHolder) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        return if (!owner.isSelected)
            owner.longClickListener.a(owner.channel)
        else
            true
    }
}
