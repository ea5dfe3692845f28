/*
 * Flips a FormFilterFragment's categories section between shown and hidden and swaps the header's
 * action icon to match. Kinds other than 0 do nothing.
 */
package app.callbacks2

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.solbetor.hcssmobile.forms.selection.FormFilterFragment

/**
 * Kind 0 toggles the categories section of a FormFilterFragment.
 */
class FilterExpandClickListener(@JvmField val holder: androidx.fragment.app.Fragment, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {

        when (kind) {
            0 -> {
                holder as FormFilterFragment
                val fragment = holder
                // The current visibility decides the direction. VISIBLE collapses to GONE, while
                // GONE or INVISIBLE both expand. Every binding!! access throws if the click
                // arrives after the fragment's binding has been cleared.
                if (fragment.binding!!.categoriesLayout.visibility == View.VISIBLE) {
                    // The icon is set before visibility changes. The two drawable ids are the same
                    // pair the statuses toggle in FilterToggleClickListener uses, one for each
                    // state.
                    val r0 = fragment.binding!!
                    (r0.categoriesHeader.actionButton as AppCompatImageView).setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(
                            fragment.requireContext(),
                            2131231272
                        )
                    )
                    val r1 = fragment.binding!!
                    r1.categoriesLayout.visibility = View.GONE
                } else {
                    val r0 = fragment.binding!!
                    (r0.categoriesHeader.actionButton as AppCompatImageView).setImageDrawable(
                        androidx.core.content.ContextCompat.getDrawable(
                            fragment.requireContext(),
                            2131231271
                        )
                    )
                    val r1 = fragment.binding!!
                    r1.categoriesLayout.visibility = View.VISIBLE
                }
            }
        }
    }
}
