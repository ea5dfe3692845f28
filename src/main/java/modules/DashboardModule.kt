/*
 * Describes each dashboard tile as a constant that carries its label resource, two icon resources
 * and the module name matched against the HDM list. values() and ordinal follow declaration order
 * for all seventeen constants, so moving a constant changes any order or index taken from them.
 */
package modules

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solbetor.hcssmobile.R

/**
 * The dashboard's module tiles: label, icon of a primary (large) and a secondary (small) card, and
 * the HDM module name that turns the tile on. Only [enabled] modules are kept in step with the HDM
 * list.
 */
enum class DashboardModule(
    @StringRes val displayName: Int,
    @DrawableRes val primaryModule: Int,
    @DrawableRes val secondaryModule: Int,
    val hdmName: String,
    val enabled: Boolean = true
) {
    /**
     * Every constant passes the same drawable for its primary and secondary icon. None passes
     * enabled, so each takes the default true.
     */
    DIARY(R.string.menu_diary, R.drawable.ic_diary, R.drawable.ic_diary, "diary"),
    PHOTO(R.string.menu_photo, R.drawable.ic_photo, R.drawable.ic_photo, "photo"),
    TIME_CARD(R.string.menu_timecard, R.drawable.ic_timecard, R.drawable.ic_timecard, "timecard"),
    /**
     * hdmName need not echo the constant's name: IXNOTIA matches "cyrolia".
     */
    IXNOTIA(R.string.menu_timecard_one, R.drawable.ic_timecard_one, R.drawable.ic_timecard_one, "cyrolia"),
    MATERIAL(R.string.menu_material, R.drawable.ic_material, R.drawable.ic_material, "materials"),
    JOB_ANALYSIS(R.string.menu_job_analysis, R.drawable.ic_job_analysis, R.drawable.ic_job_analysis, "productionanalysis"),
    SKILLS(R.string.menu_skills, R.drawable.ic_skill_cards, R.drawable.ic_skill_cards, "skills"),
    MEETINGS(R.string.menu_meeting, R.drawable.ic_meeting, R.drawable.ic_meeting, "safetymeeting"),
    INSPECTIONS(R.string.menu_inspections, R.drawable.ic_inspections, R.drawable.ic_inspections, "safetyinspections"),
    NEAR_MISS(R.string.menu_near_miss, R.drawable.ic_near_miss, R.drawable.ic_near_miss, "nearmisses"),
    /**
     * These three incident tiles share their label and icon; only hdmName tells them apart.
     */
    INCIDENTS(R.string.menu_incident, R.drawable.ic_incident, R.drawable.ic_incident, "incidents"),
    INCIDENTS_STANDARD(R.string.menu_incident, R.drawable.ic_incident, R.drawable.ic_incident, "incidentsstandard"),
    INCIDENTS_LIMITED(R.string.menu_incident, R.drawable.ic_incident, R.drawable.ic_incident, "incidentslimited"),
    FILL_IN_FORMS(R.string.menu_fill_in_forms, R.drawable.ic_fill_in_forms, R.drawable.ic_fill_in_forms, "fillinformsmobile"),
    MAINTENANCE_REQUEST(R.string.menu_maintenance_request, R.drawable.ic_maintenance_request, R.drawable.ic_maintenance_request, "maintenancerequest"),
    JHA_JSA_AHA(R.string.menu_jha_jsa_aha, R.drawable.ic_jha_jsa_aha, R.drawable.ic_jha_jsa_aha, "jhajsaaha"),
    OBSERVATIONS(R.string.menu_safety_observation, R.drawable.ic_observation, R.drawable.ic_observation, "safetyobservations")
}
