package app.timecard.data

/**
 * Holds the EmployeeRecord passed to validators built from WarningType warnings.
 */
class RepositoryHolder(val repository: EmployeeRecord)
