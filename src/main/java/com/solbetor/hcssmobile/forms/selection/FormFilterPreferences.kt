package com.solbetor.hcssmobile.forms.selection

import app.dates.DateRange
import app.dates.DateRangePreset
import app.injection2.AppPreferences
import java.time.LocalDate
import java.time.format.DateTimeParseException

/*
 * The form selection screen's filters, kept per account in the config store: the hidden
 * categories, the statuses, the date range preset and the custom range's two ends (stored as
 * yyyy-MM-dd by the date pickers).
 */

fun AppPreferences.getFormCategoryFilters(accountName: String): Set<String> =
    prefs.getStringSet("pref_form_category_filter$accountName", null)?.toSet() ?: emptySet()

fun AppPreferences.setFormCategoryFilter(categories: Set<String>, accountName: String) {
    prefs.edit().putStringSet("pref_form_category_filter$accountName", categories).apply()
}

fun AppPreferences.getFormStatusFilters(accountName: String): Set<String> =
    prefs.getStringSet("pref_form_status_filter$accountName", null)?.toSet() ?: emptySet()

fun AppPreferences.setFormStatusFilter(statuses: Set<String>, accountName: String) {
    prefs.edit().putStringSet("pref_form_status_filter$accountName", statuses).apply()
}

/** The stored preset's name; ALL when none is stored (as the filter screen's reset and an unknown name give). */
fun AppPreferences.getFormDateRangePresetFilter(accountName: String): String =
    prefs.getString("pref_form_date_range_preset_filter$accountName", null) ?: DateRangePreset.ALL.name

fun AppPreferences.setFormDateRangePresetFilter(preset: String, accountName: String) {
    prefs.edit().putString("pref_form_date_range_preset_filter$accountName", preset).apply()
}

/** The custom range as last picked; null when neither end was ever picked. An unreadable end is null. */
fun AppPreferences.getFormCustomDateRange(accountName: String): DateRange? {
    val from = prefs.getString("pref_form_custom_start_date_filter$accountName", null)
    val to = prefs.getString("pref_form_custom_end_date_filter$accountName", null)
    if (from == null && to == null) return null
    return DateRange(from?.let(::parseStoredDate), to?.let(::parseStoredDate))
}

private fun parseStoredDate(text: String): LocalDate? =
    try {
        LocalDate.parse(text)
    } catch (e: DateTimeParseException) {
        null
    }
