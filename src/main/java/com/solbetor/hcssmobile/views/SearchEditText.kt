package com.solbetor.hcssmobile.views

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.solbetor.hcssmobile.R
import app.ui.binding.SearchBarBinding

/**
 * A search field made of an [EditText], a clear button and a search icon.
 */
class SearchEditText : LinearLayout {

    /**
     * Property initializers run before any secondary constructor body, so binding is ready in all
     * three constructors. The views are attached to this layout.
     */
    private val binding = SearchBarBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The regular constructor for a custom view.
     */
    constructor(context: Context) : super(context) {
        // Each constructor registers its own watcher and clear listener, and only one constructor
        // runs per instance. These three blocks must be kept in step.
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButton(this@SearchEditText, s)
            }
        })
        binding.clearButton.setOnClickListener {
            // Setting empty text triggers afterTextChanged, which hides the clear button.
            binding.searchEditText.setText("")
        }
    }

    /**
     * The regular constructor for a custom view.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButton(this@SearchEditText, s)
            }
        })
        binding.clearButton.setOnClickListener {
            binding.searchEditText.setText("")
        }
        // The single-argument constructor skips setup, so no hint or icon tint is applied there.
        setup(attrs)
    }

    /**
     * The regular constructor for a custom view.
     */
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable?) {
                updateClearButton(this@SearchEditText, s)
            }
        })
        binding.clearButton.setOnClickListener {
            binding.searchEditText.setText("")
        }
        setup(attrs)
    }

    /**
     * Sets the hint of the search field.
     */
    private fun setHint(hint: String?) {
        binding.searchEditText.setHint(hint)
    }

    /**
     * Tints the search icon with the given color.
     */
    private fun setIconTint(intColor: Int) {
        ImageViewCompat.setImageTintList(binding.searchIcon, ColorStateList.valueOf(intColor))
    }

    /**
     * Private method to set up the view with its given [AttributeSet]
     */
    private fun setup(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.SearchEditText, 0, 0).apply {
            setHint(getString(R.styleable.SearchEditText_hint))
            // Silver is used when the iconTint attribute is absent.
            setIconTint(getColor(R.styleable.SearchEditText_iconTint, ContextCompat.getColor(context, R.color.silver)))
            recycle()
        }
    }

    companion object {
        /**
         * Changes visibility of the clear button based on the [Editable] passed in to
         * [text]
         *
         * @param text the [SearchEditText] in question to capture changes to its
         * [android.text.TextWatcher.afterTextChanged] event. The TextWatcher is defined specifically
         * for this class
         * @param editable the object holding the state of this text field.
         */
        private fun updateClearButton(text: SearchEditText, editable: Editable?) {
            // The companion can read the private binding because it is inside the same class.
            val binding = text.binding
            // Whitespace-only text counts as empty. INVISIBLE keeps the button's space, so the
            // field width does not shift.
            if (editable.isNullOrBlank()) {
                binding.clearButton.visibility = View.INVISIBLE
            } else {
                binding.clearButton.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The [EditText] that holds the search text.
     */
    val searchText: EditText
        get() = binding.searchEditText
}
