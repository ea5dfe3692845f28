package app.injection2

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.File
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's shared helpers: network state, the keyboard, number and date formats, file names and
 * the note-index entity types.
 */
object NetworkUtils {

    /**
     * The record types a note-index entry (table EntityNoteIndex, column EntityTypeID) is linked
     * to. The column stores the ordinal.
     */
    enum class EntityType {
        Diary,
        TimecardQuantity
    }

    /** Quantities and hours: grouped, up to two fraction digits. */
    @JvmField
    val decimalFormat = DecimalFormat("#,##0.##")

    @JvmField
    val DECIMAL_FORMAT = decimalFormat

    @JvmStatic
    val numberFormat: NumberFormat
        get() = NumberFormat.getNumberInstance()

    @JvmStatic
    val currencyFormat: NumberFormat
        get() = NumberFormat.getCurrencyInstance()

    @JvmStatic
    fun currencyFormat(): NumberFormat = currencyFormat

    /** True when the active network can reach the internet. */
    @JvmStatic
    fun isConnected(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** True when the active network is of the given ConnectivityManager.TYPE_* kind. */
    @JvmStatic
    fun isConnected(context: Context, type: Int): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        val transport = when (type) {
            ConnectivityManager.TYPE_WIFI -> NetworkCapabilities.TRANSPORT_WIFI
            ConnectivityManager.TYPE_ETHERNET -> NetworkCapabilities.TRANSPORT_ETHERNET
            else -> NetworkCapabilities.TRANSPORT_CELLULAR
        }
        return capabilities.hasTransport(transport)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean = isConnected(context)

    @JvmStatic
    fun isOnline(context: Context?): Boolean = isConnected(context)

    @JvmStatic
    fun hideKeyboard(view: View?) {
        if (view == null) return
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        hideKeyboard(activity.currentFocus ?: activity.window?.decorView)
    }

    /** Puts the text in the field; with [cursorAtEnd] the cursor goes after it. */
    @JvmStatic
    fun bindText(editText: EditText, text: String?, cursorAtEnd: Boolean) {
        editText.setText(text ?: "")
        if (cursorAtEnd) {
            editText.setSelection(editText.length())
        }
    }

    @JvmStatic
    fun setTextSafely(editText: EditText, text: String?, cursorAtEnd: Boolean) =
        bindText(editText, text, cursorAtEnd)

    @JvmStatic
    fun fillText(editText: EditText, text: String?, cursorAtEnd: Boolean) =
        bindText(editText, text, cursorAtEnd)

    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isNullOrEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun toDouble(value: Double?): Double = value ?: 0.0

    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T =
        value ?: throw NullPointerException(message)

    /**
     * A currency amount in at most three significant digits with a K/M/B/T suffix, e.g.
     * 1,234,567 -> "$1.23M"; below 1,000 it is a whole amount.
     */
    @JvmStatic
    fun formatCompactCurrency(value: Double): String {
        var absValue = Math.abs(value)
        val units = arrayOf("", "K", "M", "B", "T")
        var unitIndex = 0
        while (absValue >= 1000 && unitIndex < units.size - 1) {
            absValue /= 1000
            unitIndex++
        }
        val format = NumberFormat.getCurrencyInstance()
        format.maximumFractionDigits = if (unitIndex == 0) 0 else 2
        format.minimumFractionDigits = 0
        val text = format.format(absValue) + units[unitIndex]
        return if (value < 0) "-$text" else text
    }

    @JvmStatic
    fun formatAbbreviated(value: Double): String = formatCompactCurrency(value)

    @JvmStatic
    fun formatCompact(value: Double): String = formatCompactCurrency(value)

    @JvmStatic
    fun getCurrentUnixSeconds(): Long = System.currentTimeMillis() / 1000

    @JvmStatic
    fun getTimestamp(): Long = getCurrentUnixSeconds()

    @JvmStatic
    fun currentTimestamp(): Long = getCurrentUnixSeconds()

    /** The current time in Unix seconds, as the int the note-index rows store. */
    @JvmStatic
    fun currentUserId(): Int = getCurrentUnixSeconds().toInt()

    /** Unix seconds to the API's date text, e.g. "03/05/2024 00:00:00.000" (device time zone). */
    @JvmStatic
    fun formatDate(seconds: Int): String =
        SimpleDateFormat("MM/dd/yyyy HH:mm:ss.SSS", Locale.US).format(Date(seconds * 1000L))

    /** "M/d/yyyy HH:mm:ss" (device time zone) to Unix seconds. */
    @JvmStatic
    fun parseDate(text: String): Int {
        val date = SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(text) ?: return 0
        return (date.time / 1000).toInt()
    }

    /** Unix seconds to local ISO date and time, e.g. "2024-03-05T14:30:00". */
    @JvmStatic
    fun toLocalTimestamp(seconds: Long): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(Date(seconds * 1000))

    /** Epoch milliseconds to UTC ISO date and time, e.g. "2024-03-05T14:30:00.000Z". */
    @JvmStatic
    fun formatTimestamp(millis: Long): String {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.format(Date(millis))
    }

    @JvmStatic
    fun formatMillis(millis: Long): String? = formatTimestamp(millis)

    /** The last segment of a path or URI, e.g. "content://x/photos/a.jpg" -> "a.jpg". */
    @JvmStatic
    fun getFileName(path: String?): String {
        if (path == null) return ""
        return Uri.parse(path).lastPathSegment ?: File(path).name
    }

    @JvmStatic
    fun getPath(uri: String?): String? = if (uri == null) null else Uri.parse(uri).path

    @JvmStatic
    fun toUri(path: String?): String? = if (path == null) null else Uri.fromFile(File(path)).toString()

    @JvmStatic
    fun getExtension(path: String?): String = getFileName(path).substringAfterLast('.', "")

    /** Lower case, no dot; "jpeg" is written "jpg". */
    @JvmStatic
    fun normalizeExtension(extension: String?): String {
        val plain = (extension ?: "").trimStart('.').lowercase(Locale.US)
        return if (plain == "jpeg") "jpg" else plain
    }

    /** A path under the app's files folder as a file URI; throws when it can't be resolved. */
    @JvmStatic
    fun resolveUri(context: Context, path: String): String =
        Uri.fromFile(File(context.filesDir, path).canonicalFile).toString()
}
