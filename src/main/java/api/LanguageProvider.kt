package api

import java.util.Locale

/** The language the weather report is asked in: the device's. */
class LanguageProvider {
    fun language(): String = Locale.getDefault().language
}
