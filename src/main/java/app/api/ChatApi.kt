package app.api

import app.chat.ui2.SendMessageRequest
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The backend's chat service, which posts a message into a channel on the signed-in user's behalf
 * (the notices of members added to or removed from a channel).
 */
interface ChatApi {
    @POST("chat/messages")
    fun sendMessage(@Body message: SendMessageRequest): Call<ResponseBody>
}
