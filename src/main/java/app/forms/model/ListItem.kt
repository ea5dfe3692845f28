/*
 * Defines the rows of a date-grouped form list, together with a DiffUtil callback for computing
 * list updates. Header rows carry a date string, and Item rows carry one form's state. Items are
 * matched by id and headers by date. An item's contents count as changed only when its edit or
 * sync time, transmission status or checked flag differs.
 */
package app.forms.model

import androidx.recyclerview.widget.DiffUtil
import app.model3.FormEnum
import app.model3.TransmissionStatus
import java.time.LocalDateTime

sealed class ListItem {
    data class Header(val date: String) : ListItem()
    data class Item(
            @JvmField val id: Long,
            val name: String,
            val category: String,
            @JvmField val createdTimestamp: LocalDateTime,
            val lastEditTimestamp: Long,
            val lastSyncTimestamp: Long,
            val readyToSend: Boolean,
            val transmissionStatus: TransmissionStatus?,
            val isSignatureRequired: Boolean,
            val signed: Boolean,
            @JvmField val formEnum: FormEnum,
            val checked: Boolean) : ListItem()

    companion object {
        @JvmField
        val diffCallback = object : DiffUtil.ItemCallback<ListItem>() {
            override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // The class check runs first, so the casts below cannot fail, and a Header never
                // matches an Item.
                return oldItem.javaClass == newItem.javaClass && when (oldItem) {
                    is Header -> oldItem.date == (newItem as Header).date
                    is Item -> oldItem.id == (newItem as Item).id
                }
            }

            override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean {
                // A matched Header is always unchanged. For Items, fields such as name, signed or
                // readyToSend are not compared, so a change to only those does not redraw the row.
                return when (oldItem) {
                    is Header -> true
                    is Item -> {
                        val item = newItem as Item
                        oldItem.lastEditTimestamp == item.lastEditTimestamp && oldItem.lastSyncTimestamp == item.lastSyncTimestamp && oldItem.transmissionStatus == item.transmissionStatus && oldItem.checked == item.checked
                    }
                }
            }
        }
    }
}
