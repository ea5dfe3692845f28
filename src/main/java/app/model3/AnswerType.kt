package app.model3

/**
 * The kind of answer a form question takes. Stored by name; value is the numeric code the server
 * and the legacy M_FormQuestion.AnswerTypeEnum use, where one exists.
 */
enum class AnswerType(val value: Int?) {
    UNKNOWN(0),
    YES_NO(1),
    DATE(2),
    TIME(3),
    DATE_TIME(4),
    MULTI_LINE_TEXT(5),
    SINGLE_LINE_TEXT(6),
    JOB_LIST(7),
    EMPLOYEE_LIST(8),
    FOREMAN_LIST(9),
    EQUIPMENT_LIST(10),
    CUSTOM_LIST(11),
    NUMBER(12),
    INTEGER(13),
    ATTACHMENT(14),
    NON_QUESTION(15),
    MULTI_LEVEL_LIST(16),
    OBJECT(17),
    SIGNATURE(18),
    CUSTOM_LIST_MULTI_SELECT(null),
    PASSENGER_LIST(200),
    WITNESS_SIGNATURE(201),
    ROOT_CAUSE(202),
    ADDRESS(null),
    SINGLE_QUESTION_TOGGLE(null),
    DAYS_AWAY(null),
    ITEM_INFORMATION(null),
    OTHER_VEHICLE_LIST(null),
    OTHER_PASSENGER_LIST(null),
    SECTION_TOGGLE(null),
    REVERSE_TOGGLE(null),
    DOUBLE_QUESTION_TOGGLE(null);

    companion object {
        @JvmField
        val typeMap: Map<Int, AnswerType> =
            values().filter { it.value != null }.associateBy { it.value!! }

        /** The type for a numeric code given as text; UNKNOWN for anything else. */
        @JvmStatic
        fun fromValue(value: String): AnswerType = value.toIntOrNull()?.let { typeMap[it] } ?: UNKNOWN

        /** The type the server names by its constant name, in any case; null for a name the app doesn't know. */
        @JvmStatic
        fun fromSerializedName(name: String): AnswerType? = values().firstOrNull { it.name.equals(name, ignoreCase = true) }
    }
}
