/*
 * One function object serves two different jobs, chosen by discriminator. Both receiver and the
 * argument are cast to the types each branch expects, so a value of the wrong type throws
 * ClassCastException.
 */
package app.ui3

import com.solbetor.hcssmobile.diary.DiaryViewModel

// Kind 0 picks a job item's secondary sort key; any other kind runs a diary search.
class SortKeySelector(
    private val receiver: Any,
    private val discriminator: Int
) : (Any) -> Any {

    override fun invoke(currentValue: Any): Any =
        when (discriminator) {
            0 -> receiver.let {
                val item = currentValue as JobSelectionItem
                // The flag is read from receiver, not from item. When it is true the result is
                // description, which is the key that sorts second in that mode.
                if ((it as JobSelectionItem).showCodeFirst) {
                    item.description
                } else {
                    item.code
                }
            }
            else -> {
                val query = currentValue as String
                receiver.let {
                    val root = it as DiaryViewModel
                    val entryPath = root.searchParams.queryParam
                    val userRef = root.userId()
                    // Puts a percent sign on each side of the query, so "ab" becomes "%ab%".
                    val queryLiteral = "%$query%"
                    val startRef = root.start
                    // The value this call returns becomes the result of invoke.
                    root.repository.load(startRef, userRef, entryPath, queryLiteral)
                }
            }
        }
}
