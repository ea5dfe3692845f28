package com.soldebex.pdf.controls

import android.view.View

/**
 * A context click listener that performs a long click when a view has captured contextual pointer
 * input, such as touchpad's secondary mouse button.
 */
class `PdfViewCtrlTabHostBaseFragment$h` : View.OnContextClickListener {
    override fun onContextClick(v: View): Boolean {
        // The long-click result is returned, so the context click counts as handled only when a
        // long click is consumed.
        return v.performLongClick()
    }
}
