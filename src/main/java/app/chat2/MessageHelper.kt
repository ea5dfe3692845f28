/*
 * Turns a CrashReport into UTF-8 JSON bytes through the default ReportJsonTransform, acting as a
 * Transformer between the two types. The class also implements MessageListView.p_2, and its single
 * method always throws IllegalStateException. The companion holds two static helpers: one joins a
 * prefix with a file's path, and one null-checks a value before loading a string array resource.
 */
package app.chat2

import com.solbetor.hcssmobile.ReleaseNotesDialog
import crashjson.ReportJsonTransform
import crashreport.CrashReport
import io.getstream.chat.android.models.Message
import io.getstream.chat.android.ui.feature.messages.list.MessageListView
import java.io.File
import java.nio.charset.Charset
import transport.Transformer

class MessageHelper : Transformer<CrashReport, ByteArray>, MessageListView.p_2 {

    /**
     * Calling this always fails with IllegalStateException.
     */
    override fun a(message: Message) {
        throw IllegalStateException("onMessageDeleteHandler must be set.")
    }

    /**
     * The report becomes a JSON string first, then its bytes are encoded with the UTF-8 charset.
     */
    override fun apply(report: CrashReport): ByteArray {
        return ReportJsonTransform.DEFAULT.reportToJson(report).toByteArray(Charset.forName("UTF-8"))
    }

    companion object {

        @JvmStatic
        fun prefixed(file: File, prefix: String): String {
            // A java.io.File converts to its path, so prefix "x:" and file "a/b" give "x:a/b".
            return prefix + file
        }

        // Null-checks the given value, then loads a string array resource and null-checks it as well.
        @JvmStatic
        fun requireStringArray(
            value: String?,
            valueName: String,
            dialog: ReleaseNotesDialog,
            arrayId: Int,
            arrayName: String
        ): Array<String> {
            if (value == null) throw NullPointerException("$valueName must not be null")
            val stringArray: Array<String>? = dialog.resources.getStringArray(arrayId)
            if (stringArray == null) throw NullPointerException("$arrayName must not be null")
            return stringArray
        }
    }
}
