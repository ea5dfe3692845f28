/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.api.models.QueryChannelsRequest,
 * which no registry serves: one page of a channel query (filter, offset, limit, sort).
 */
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter

data class QueryChannelsRequest(
    val filter: FilterObject,
    val offset: Int = 0,
    val limit: Int,
    val querySort: QuerySorter<Channel> = QuerySortByField(),
    var messageLimit: Int = 0,
    var memberLimit: Int = 1,
)
