package diarysync

/**
 * The columns the diary sync reads back when it looks for a stored diary: the row's ID first.
 */
object DiaryQuery {
    @JvmField
    val PROJECTION = arrayOf("ID")
}
