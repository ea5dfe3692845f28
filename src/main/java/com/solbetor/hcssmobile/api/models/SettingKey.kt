package com.solbetor.hcssmobile.api.models

/**
 * The HeavyJob preferences the app keeps: the main sync stores and acts on only these.
 */
enum class SettingKey {
    USEDEFEQPPAYCLASS,
    ALLOWADDRESOURCESFROMLIBRARY,
    TCLOCKOUTDATES,
}
