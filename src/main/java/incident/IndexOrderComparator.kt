package incident

/**
 * Orders category keys by their place as order gives it; keys in the same place compare equal.
 */
class IndexOrderComparator(private val order: (String) -> Int) : Comparator<String> {
    override fun compare(first: String, second: String): Int = order(first).compareTo(order(second))
}
