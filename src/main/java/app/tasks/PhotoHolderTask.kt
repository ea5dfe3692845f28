package app.tasks

import account.AccountUtils
import app.maintenance.ui.PhotoViewHolder

/**
 * Runs off the main thread for a maintenance photo's view dialog: the holder's photo is deleted
 * from the account's maintenance photos. The holder must have an item bound.
 */
class PhotoHolderTask(val holder: PhotoViewHolder, val kind: Int) : Runnable {
    override fun run() {
        holder.mContext.mManager.getDatabase(AccountUtils.getAccount(holder.mContext))
            .maintenanceDao().deleteItem(holder.item!!)
    }
}
