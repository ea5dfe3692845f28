/*
 * Adds a repository extension that gathers team members by sending repeated user queries to the
 * chat client. Results accumulate in a set, so a user returned twice is kept once, until a short
 * page or an error ends the loop.
 */
package app.chat5

import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.getstream.chat.android.client.api.models.QueryUsersRequest
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import io.getstream.result.Result

// Fetches all users of the current team, except the current user, page by page
suspend fun ChatActivityRepositoryImpl.updateUsers(): Set<User>? {
    // Each missing piece (client, current user or company guid) short-circuits the chain, and the
    // function returns null rather than an empty set.
    return chatClientState.value?.let { client ->
        client.getCurrentUser()?.let { currentUser ->
            businessObjects.companyGuid?.let { organizationId ->
                val allMembers = mutableSetOf<User>()
                var hasMore = true
                var offset = 0
                var queryResult: Result<List<User>>
                do {
                    val queryMembersRequest =
                        QueryUsersRequest(
                            filter = Filters.and(
                                Filters.`in`(
                                    "teams",
                                    organizationId
                                ),
                                Filters.and(
                                    Filters.ne("id", currentUser.id),
                                    Filters.neutral()
                                )
                            ),
                            offset = offset
                        )
                    // Suspends until the request completes.
                    queryResult = client.queryUsers(queryMembersRequest).await()
                    when (queryResult) {
                        is Result.Success -> {
                            allMembers.addAll(queryResult.getOrNull() ?: emptyList())
                            // The offset advances only after a success, and its step of 100
                            // matches the full-page test below.
                            offset += 100
                        }
                        else -> queryResult.errorOrNull()?.let {
                            // A failure is only logged; the loop then ends and the members
                            // gathered so far are returned.
                            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("GetStream Members Query Error: ${it.message}"))
                        }
                    }
                    // With 250 matching users, offsets 0, 100 and 200 return 100, 100 and 50
                    // users, and the third page ends the loop. With exactly 200 users, a fourth
                    // request at offset 200 returns 0 users and stops the loop. A failed page
                    // yields null, which also stops it.
                    hasMore = queryResult.getOrNull()?.size == 100 // Stop once a page is not full
                } while (hasMore)
                allMembers
            }
        }
    }
}
