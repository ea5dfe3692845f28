package app.viewmodel

import android.view.View

/**
 * Holds the root view of an inflated row, for a list adapter's view holder.
 */
class ViewRootHolder {
    var view: View? = null
}
