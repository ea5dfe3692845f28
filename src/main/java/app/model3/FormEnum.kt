package app.model3

/**
 * How a form is filled in: built in the app, a fillable PDF, both, or a PDF that is only shown.
 * Stored by name; the server sends the same names.
 */
enum class FormEnum {
    CREATED,
    PDF,
    HYBRID,
    NON_FILLABLE_PDF;

    companion object {
        @JvmField
        val map: Map<String?, FormEnum> = values().associateBy { it.name }
    }
}
