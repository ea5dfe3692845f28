package app.timecard.data;

/**
 * What validators built from configured warnings read the time card's surroundings through;
 * ContentResolverHolder is the one kind the rules use.
 */
public interface EmployeeRecord {
}
