package app.timecard.data

/**
 * Holds the EmployeeRecord passed to validators built from PreferencesManager warnings.
 */
class RepositoryHolder(val repository: EmployeeRecord)
