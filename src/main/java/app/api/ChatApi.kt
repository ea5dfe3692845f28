package app.api

import app.chat.ui2.SendMessageRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The backend's chat service, which posts a message into a channel on the signed-in user's behalf
 * (the notices of members added to or removed from a channel), and hands the signed-in user's
 * chat user, the token it connects with and the chat service's API key.
 */
interface ChatApi {
    @POST("chat/messages")
    fun sendMessage(@Body message: SendMessageRequest): Call<ResponseBody>

    @GET("chat/user")
    fun getUser(): Call<ChatUserToken>

    @GET("chat/apikey")
    fun getApiKey(): Call<ChatApiKey>
}

/** The signed-in user's chat user and the token it connects with. */
data class ChatUserToken(val user: ChatUser, val token: String) {
    data class ChatUser(val id: String)
}

data class ChatApiKey(val apiKey: String)
