package com.solbetor.hcssmobile.ixnotia.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.timecard2.HourHeaderAdapter
import app.timecard.TimeCard

class JobHeaderRecyclerView : RecyclerView {

    constructor(context: Context) : super(context) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setUp()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        setUp()
    }

    lateinit var mAdapter: HourHeaderAdapter

    /**
     * Rebuilds the labels and counts from scratch on every call, and a null card leaves both
     * empty. Each detail adds 1 to its label's count, so two details of the same job give one
     * label with count 2.
     */
    fun setData(data: TimeCard?) {
        mAdapter.labels = ArrayList()
        mAdapter.hoursByLabel = HashMap()
        if (data != null) {
            data.details.forEach { jc ->
                val label = "(${jc.entity.jobCode}) ${jc.entity.jobDescription}"
                // Labels keep first-seen order and appear once, even when several details share a
                // job.
                if (!mAdapter.labels!!.contains(label)) {
                    mAdapter.labels!!.add(label)
                }
                mAdapter.hoursByLabel!![label] = (mAdapter.hoursByLabel!![label] ?: 0) + 1
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * Called from every constructor, so mAdapter exists before setData can run.
     */
    fun setUp() {
        mAdapter = HourHeaderAdapter(context)
        setAdapter(mAdapter)
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        (itemAnimator as SimpleItemAnimator?)?.run {
            moveDuration = 0
        }
    }
}
