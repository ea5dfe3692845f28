/*
 * Orders cost summaries by the breakOne of each one's cost code, looked up by id; a
 * non-CostSummary element or an unknown id throws.
 */
package com.solbetor.hcssmobile.forms.detail

import app.timecard.CostSummary
import java.util.Comparator

class RankComparatorAlt<T>(private val holder: AppDaoHolder) : Comparator<T> {
  override fun compare(o1: T, o2: T): Int {
    val format = compareValues(holder.costCodeDao.findById((o1 as CostSummary).costCodeId)!!.breakOne,
        holder.costCodeDao.findById((o2 as CostSummary).costCodeId)!!.breakOne)
    return format
  }
}
