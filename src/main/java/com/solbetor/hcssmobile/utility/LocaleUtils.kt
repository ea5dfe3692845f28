package com.solbetor.hcssmobile.utility

import java.util.Locale

/**
 * The support line to call from a country: the number to dial and the number as shown. A country
 * with no line of its own gets the US line.
 */
enum class LocaleUtils(val phoneNumber: String, val formatted: String) {
    US("18005550100", "1-800-555-0100");

    companion object {
        @JvmStatic
        fun fromLocale(locale: Locale): LocaleUtils = entries.firstOrNull { it.name == locale.country } ?: US
    }
}
