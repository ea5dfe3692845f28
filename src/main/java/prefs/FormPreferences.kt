package prefs

/**
 * Keys of the entries the observation form remembers in the account's observation store.
 */
object FormPreferences {
    enum class Key(val preferenceName: String) {
        LAST_USED_NAME("last_used_name"),
        LAST_USED_EMAIL("last_used_email")
    }
}
