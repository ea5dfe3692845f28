package app.model3

/**
 * Where an imported resource came from. The source is what import_source stores, read back by
 * ordinal.
 */
enum class EmployeeType {
    Dispatcher,
    MyField,
    Trucking;

    val source: Int
        get() = ordinal
}
