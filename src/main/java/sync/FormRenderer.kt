package sync

/**
 * What the time-card sync worker's factory (TimeCardSyncWorkerFactory) hands the worker as its
 * form renderer. No caller reads a member of it: the worker only downloads time cards.
 */
class FormRenderer
