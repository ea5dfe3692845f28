package incident

/**
 * The category an incident form belongs to. Only the fallback for a form without one is named by
 * the code so far.
 */
enum class IncidentCategory {
    UNCLASSIFIED
}
