package app.timecard2

/**
 * Told by the time card grid's quantity and resource lists when a row header is long-pressed: the
 * grid then selects every cell of that resource's row or that quantity's column.
 */
interface SaveListener {
    fun selectResource(resourceId: Long)

    fun selectQuantity(jobCostId: Long)
}
