package app.forms.add

import app.model3.Feature

/**
 * One row of the add-form list: a category header or a form template under it.
 */
sealed class AddFormRecyclerItem {
    abstract val title: String
    abstract val isHidden: Boolean

    data class Header(override val title: String, override val isHidden: Boolean) : AddFormRecyclerItem()

    /** A template; isDisabled when one of its questions has an answer type the app can't show. */
    data class Item(val feature: Feature, override val isHidden: Boolean, val isDisabled: Boolean) : AddFormRecyclerItem() {
        override val title: String
            get() = feature.name.orEmpty()
    }
}
