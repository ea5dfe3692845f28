package selection

/**
 * An item offered in a selector: the text it is shown with.
 */
interface SelectorItem {
    fun displayText(): String
}
