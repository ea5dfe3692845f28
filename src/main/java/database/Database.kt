package database

/**
 * What the time-card sync worker's factory (TimeCardSyncWorkerFactory) hands the worker as its
 * database. No caller reads a member of it: the worker writes through the synchroniser.
 */
class Database
