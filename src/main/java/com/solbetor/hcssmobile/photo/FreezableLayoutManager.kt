package com.solbetor.hcssmobile.photo

import androidx.recyclerview.widget.LinearLayoutManager

class FreezableLayoutManager(orientation: Int) : LinearLayoutManager(orientation) {

    /**
     * Starts false, so vertical scrolling stays off until a caller enables it.
     */
    var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
