/*
 * Adds a third, indeterminate value to a checkbox and exposes it as a nullable Boolean, where null
 * means indeterminate. Changing either the checked value or the indeterminate flag reports the new
 * state to one listener, and `onCreateDrawableState` adds an extra drawable state so the button
 * can draw the third value. The indeterminate flag is saved and restored with the view state.
 * Callbacks are held back while the superclass restores its part.
 */
package com.solbetor.hcssmobile.views.checkbox

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import com.solbetor.hcssmobile.R

class TriStateCheckbox : AppCompatCheckBox {

    @JvmField
    var stateChangedListener: OnStateChangedListener? = null
    /**
     * The setter does nothing unless the value really changes, so assigning the same value causes
     * no redraw and no callback.
     */
    var indeterminate = false
        set(value) {
            if (field != value) {
                field = value
                refreshDrawableState()
                notifyStateChanged()
            }
        }
    /**
     * Null only turns on the indeterminate flag and leaves `isChecked` as it was. True or false go
     * through `setChecked`, which clears the flag. Example: setting null on a checked box leaves
     * `isChecked` true, but the getter returns null.
     */
    var state: Boolean?
        get() = if (indeterminate) null else isChecked
        set(value) {
            if (value != null) {
                isChecked = value
            } else {
                indeterminate = true
            }
        }

    // Guards against re-entrant listener calls
    @JvmField
    var notifying = false

    constructor(context: Context) : super(context) {
        initAttributes(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initAttributes(attrs, defStyle)
    }

    fun initAttributes(attrs: AttributeSet?, defStyle: Int) {
        buttonTintList = ContextCompat.getColorStateList(context, R.color.tri_state_checkbox_tint)
        setButtonDrawable(2131232044)
        val array = context.obtainStyledAttributes(attrs, R.styleable.TriStateCheckbox, defStyle, 0)
        // Attribute index 0 of the styleable gives the starting indeterminate flag, false by
        // default; the array is recycled once it has been read.
        indeterminate = array.getBoolean(0, false)
        array.recycle()
    }

    /**
     * Sends `state` to the listener, with null when indeterminate. While a callback runs,
     * `notifying` is true, so a listener that changes the box from inside its callback gets no
     * second, nested callback.
     */
    fun notifyStateChanged() {
        if (notifying) {
            return
        }
        notifying = true
        stateChangedListener?.onStateChanged(this, state)
        notifying = false
    }

    fun setOnStateChangedListener(listener: OnStateChangedListener?) {
        stateChangedListener = listener
    }

    override fun getAccessibilityClassName(): CharSequence {
        return "com.solbetor.hcssmobile.views.checkbox.TriStateCheckbox"
    }

    override fun onCreateDrawableState(i: Int): IntArray {
        // Asks the superclass for one extra slot so that `mergeDrawableStates` has room to append
        // the indeterminate state.
        val states = super.onCreateDrawableState(i + 1)
        if (indeterminate) {
            View.mergeDrawableStates(states, INDETERMINATE_STATE_SET)
        }
        return states
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        val savedState = state as db.SavedState

        // `notifying` is set because the superclass restore can call `setChecked`; this way that
        // call does not fire the listener before the indeterminate flag has been restored.
        notifying = true
        super.onRestoreInstanceState(savedState.getSuperState())
        notifying = false

        indeterminate = savedState.indeterminate

        if (indeterminate || isChecked) {
            notifyStateChanged()
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = db.SavedState(superState)
        savedState.indeterminate = indeterminate
        return savedState
    }

    override fun setChecked(checked: Boolean) {
        // This is worked out before the superclass call and before the flag is cleared. Example:
        // with the box indeterminate and `isChecked` false, `setChecked(false)` still counts as a
        // change, because the visible state moves from null to false.
        val fireChange = if (isChecked != checked || indeterminate) true else false
        super.setChecked(checked)
        indeterminate = false
        if (fireChange) {
            notifyStateChanged()
        }
    }

    /**
     * From indeterminate, a toggle always goes to checked and does not flip the hidden `isChecked`
     * value.
     */
    override fun toggle() {
        if (indeterminate) {
            isChecked = true
        } else {
            super.toggle()
        }
    }

    interface OnStateChangedListener {
        /**
         * `state` is null when the box is indeterminate.
         */
        fun onStateChanged(checkBox: TriStateCheckbox, state: Boolean?)
    }

    companion object {
        /**
         * This state set is merged into the drawable state only while the box is indeterminate.
         */
        @JvmField
        val INDETERMINATE_STATE_SET = intArrayOf(R.attr.state_indeterminate)
    }
}
