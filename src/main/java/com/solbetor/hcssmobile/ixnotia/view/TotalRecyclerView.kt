/*
 * Shows a time card's hours as a vertical list by handing the whole card to HoursAdapter. Each
 * constructor calls setUp, which builds the adapter and layout and turns off move animations;
 * setData then replaces the card and rebinds every row.
 */
package com.solbetor.hcssmobile.ixnotia.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.timecard2.HoursAdapter
import app.timecard.TimeCard

class TotalRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    lateinit var mAdapter: HoursAdapter

    /**
     * A null card is passed on as is, and the full list is redrawn on each call.
     */
    fun setData(data: TimeCard?) {
        mAdapter.timeCard = data
        mAdapter.notifyDataSetChanged()
    }

    fun setUp() {
        mAdapter = HoursAdapter(context)
        setAdapter(mAdapter)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (itemAnimator as SimpleItemAnimator?)?.run {
            moveDuration = 0
        }
    }
}
