/*
 * Copies a socket error response field by field into an ErrorResponse, and maps each detail entry
 * to an ErrorDetail with the same code and messages.
 */
package chat.common

import app.state.ErrorDetail
import app.state.ErrorResponse

import io.getstream.chat.android.client.api2.model.response.SocketErrorResponse

/**
 * Maps a socket error response to a Chat error response.
 */
public object SocketErrorMapper {

    public fun toChatError(error: SocketErrorResponse.ErrorResponse): ErrorResponse =
        ErrorResponse(
            code = error.code,
            message = error.message,
            statusCode = error.statusCode,
            exceptionFields = error.exception_fields,
            moreInfo = error.more_info,
            details = error.details.map { s ->
                ErrorDetail(
                    code = s.code,
                    messages = s.messages
                )
            }
        ).apply {
            // Duration is set on the built response after construction rather than passed to the
            // constructor.
            duration = error.duration
        }
}
