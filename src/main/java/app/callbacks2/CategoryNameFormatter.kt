package app.callbacks2

import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment

/**
 * kind 0 shows a form category's name in the filter screen's summary: a blank name as the unknown
 * string, like the category list does.
 */
class CategoryNameFormatter(val target: Any, val kind: Int) : (String) -> CharSequence {

    override fun invoke(name: String): CharSequence =
        name.takeIf { it.isNotBlank() } ?: (target as FormFilterFragment).getString(R.string.unknown)
}
