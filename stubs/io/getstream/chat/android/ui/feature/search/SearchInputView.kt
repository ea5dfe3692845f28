/*
 * Stands in for the Stream Chat UI components' io.getstream.chat.android.ui.feature.search.SearchInputView,
 * which no registry serves: a search field over the user's messages.
 */
package io.getstream.chat.android.ui.feature.search

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout

class SearchInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    class Binding(val inputField: EditText)

    val binding = Binding(EditText(context))

    init {
        addView(binding.inputField)
    }
}
