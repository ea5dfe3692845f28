/*
 * Stands in for the Stream Chat SDK's io.getstream.chat.android.client.api.models.QueryUsersRequest,
 * which no registry serves: one page of a user query. A query that names no limit asks for pages of
 * 100 users, the page size its one caller (updateUsers) counts on.
 */
package io.getstream.chat.android.client.api.models

import io.getstream.chat.android.models.FilterObject
import io.getstream.chat.android.models.User
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.chat.android.models.querysort.QuerySorter

data class QueryUsersRequest(
    var filter: FilterObject,
    var offset: Int,
    var limit: Int = 100,
    var querySort: QuerySorter<User> = QuerySortByField(),
    var presence: Boolean = false,
)
