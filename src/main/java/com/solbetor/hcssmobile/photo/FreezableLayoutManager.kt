/*
 * A LinearLayoutManager whose vertical scrolling stays off until scrollEnabled is set true, and
 * then works only if the orientation is vertical.
 */
package com.solbetor.hcssmobile.photo

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class FreezableLayoutManager(context: Context, orientation: Int) : LinearLayoutManager(context, orientation, false) {

    var scrollEnabled = false

    override fun canScrollVertically(): Boolean {
        return scrollEnabled && super.canScrollVertically()
    }
}
