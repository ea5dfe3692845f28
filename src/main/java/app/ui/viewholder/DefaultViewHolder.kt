/*
 * Holder whose bind ignores the item and payload, leaving its view unchanged.
 */
package app.ui.viewholder

import android.view.View

class DefaultViewHolder(itemView: View) : BaseViewHolder<Item>(itemView) {
    override fun bind(data: Item, payloads: Payload) {}
}
