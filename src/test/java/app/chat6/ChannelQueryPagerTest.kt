/*
 * Checks ChannelQueryPager's two loaders against ChatServer. Before each test, connect empties the
 * server, registers a token for user u1 and connects a client as that user. Each test creates more
 * items than one page holds and expects every one of them back, so a passing result shows that
 * loading went on past the first page.
 */
package app.chat6

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.ChatServer
import io.getstream.chat.android.client.api.models.QueryChannelsRequest
import io.getstream.chat.android.client.token.TokenProvider
import io.getstream.chat.android.models.Filters
import io.getstream.chat.android.models.User
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.solbetor.hcssmobile.AppTestRunner

@RunWith(AppTestRunner::class)
class ChannelQueryPagerTest {

    private lateinit var client: ChatClient

    @Before
    fun connect() {
        // Clearing first keeps channels and tokens from an earlier test out of this test's counts.
        ChatServer.clear()
        ChatServer.tokens["u1"] = "token-u1"
        client = ChatClient.Builder("key", ApplicationProvider.getApplicationContext()).build()
        runBlocking { client.connectUser(User(id = "u1"), TokenProvider { "token-u1" }).await() }
    }

    @Test
    fun channelsArePagedByTheRequestLimitUntilAShortPage() = runBlocking {
        // With 70 channels and a limit of 30, the pages are 30, 30 and 10, and the short third
        // page is where loading ends. The team channel must not be returned, because the filter
        // asks for type messaging only.
        repeat(70) { client.createChannel("messaging", "c$it", listOf("u1"), emptyMap()).await() }
        client.createChannel("team", "other", listOf("u1"), emptyMap()).await()

        val request = QueryChannelsRequest(filter = Filters.eq("type", "messaging"), limit = 30)
        val channels = ChannelQueryPager.loadChannelsPage(request, client)

        assertEquals(70, channels.size)
        assertEquals(setOf("messaging"), channels.map { it.type }.toSet())
    }

    @Test
    fun membersArePagedByHundredsUntilAShortPage() = runBlocking {
        // With 250 members and pages of a hundred, the loader gets 100, then 100, then a short
        // page of 50.
        val ids = (0 until 250).map { "m$it" }
        val channel = client.createChannel("messaging", "big", ids, emptyMap()).await().getOrThrow()

        val members = ChannelQueryPager.loadAllChannels(channel, client)

        // The results are compared as sets, so the order of pages and any repeats across pages are
        // not checked.
        assertEquals(ids.toSet(), members.map { it.user.id }.toSet())
    }
}
