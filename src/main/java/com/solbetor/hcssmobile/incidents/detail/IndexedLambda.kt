/*
 * Looks up response[index] and passes it to jsonFormat, cast to PlaceholderLambda when snapshot is
 * 0 and to ItemKeySelector otherwise.
 */
package com.solbetor.hcssmobile.incidents.detail

class IndexedLambda(
    private val snapshot: Int,
    private val jsonFormat: Function1<*, *>,
    private val response: List<Any?>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? =
        when (snapshot) {
            0 -> (jsonFormat as PlaceholderLambda).invoke(response[index])
            else -> (jsonFormat as ItemKeySelector).invoke(response[index])
        }
}
