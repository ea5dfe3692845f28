/*
 * Collects every page of a Stream chat query into one list by calling the client again and again
 * with a growing offset: once for a channel's members and once for a channel query. Each loop
 * gathers results into a set and stops at the first page smaller than the page size. When a call
 * fails, it records the error in Crashlytics and returns whatever it gathered before that call.
 */
package app.chat6

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.Member
import io.getstream.chat.android.models.querysort.QuerySortByField
import io.getstream.result.Result

object ChannelQueryPager {
    // Pages through the channel's members 100 at a time until a page comes back short.
    suspend fun loadAllChannels(
        channel: Channel,
        client: ChatClient,
    ): List<Member> {
        // A set keeps members that compare equal only once, so an item that appears on two pages
        // is not duplicated.
        val returner = mutableSetOf<Member>()
        var currentOffset = 0
        while (true) {
            val request =
                client.queryMembers(
                    channel.type,
                    channel.id,
                    offset = currentOffset,
                    limit = 100,
                    filter = Filters.neutral(),
                    sort = QuerySortByField.descByName("name"),
                    members = emptyList(),
                )

            val result = request.await()
            when (result) {
                is Result.Success -> {
                    val channels = result.getOrNull()
                    returner.addAll(channels.orEmpty())
                    currentOffset += 100
                }

                is Result.Failure -> {
                    val cause = result.errorOrNull()
                    cause?.let {
                        FirebaseCrashlytics.getInstance()
                            .recordException(IllegalStateException("GetStream Channels Query Error: ${it.message}"))
                    }
                    return returner.toList()
                }
            }
            // The loop ends on a short page. With 250 members the offsets are 0, 100 and 200, and
            // the third page of 50 ends it. With exactly 200 members, a third, empty page ends it.
            if (result.getOrNull()?.size != 100) {
                return returner.toList()
            }
        }
    }

    // Pages through the request's channels, advancing by its limit until a page comes back short.
    suspend fun loadChannelsPage(
        request: QueryChannelsRequest,
        client: ChatClient,
    ): List<Channel> {
        val returner = mutableSetOf<Channel>()

        // Paging starts at the request's own offset, and copy changes only the offset. An offset
        // of 10 with a limit of 30 queries 10, 40, 70 and onward until a page holds fewer than 30
        // channels.
        var currentOffset = request.offset
        while (true) {
            val qb = request.copy(offset = currentOffset)
            val apiResult = client.queryChannels(qb).await()
            when (apiResult) {
                is Result.Success -> {
                    val channels = apiResult.getOrNull()
                    returner.addAll(channels.orEmpty())
                    currentOffset += request.limit
                }
                is Result.Failure -> {
                    val cause = apiResult.errorOrNull()
                    cause?.let {
                        FirebaseCrashlytics.getInstance()
                            .recordException(IllegalStateException("GetStream Channels Query Error: ${it.message}"))
                    }
                    return returner.toList()
                }
            }

            if (apiResult.getOrNull()?.size != request.limit) {
                return returner.toList()
            }
        }
    }
}
