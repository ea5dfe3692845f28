package aa

/** Anything shown by its description. */
interface Describable {
    val description: String
}
