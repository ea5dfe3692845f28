/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.models.querysort.QuerySorter,
 * which no registry serves: the order a query's results come in.
 */
package io.getstream.chat.android.models.querysort

interface QuerySorter<T : Any> {
    val comparator: Comparator<in T>
}
