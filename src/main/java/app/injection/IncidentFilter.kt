package app.injection

/**
 * What the user's incident module lets them do, from the HDM module name (or the safety settings'
 * incident role) that turns it on.
 */
enum class IncidentFilter(
    val moduleName: String,
    val canSeeAllIncidents: Boolean,
    val shouldSyncIncidents: Boolean
) {
    FULL("incidents", true, true),
    STANDARD("incidentsstandard", false, true),
    LIMITED("incidentslimited", false, false);

    companion object {
        @JvmField
        val map: Map<String?, IncidentFilter> = values().associateBy { it.moduleName }
    }
}
