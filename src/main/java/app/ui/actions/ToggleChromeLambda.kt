/*
 * For kind 0, switches the gallery between a full-screen and a normal layout; any other kind just
 * returns owner as an ArrayList. B0 is flipped first and its old value chooses the branch, so each
 * call undoes the previous one. Both branches build a new ConstraintSet for the pager and apply it
 * to the root.
 */
package app.ui.actions

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import io.getstream.chat.android.ui.feature.gallery.AttachmentGalleryActivity
import layout.constrainToParent

class ToggleChromeLambda(val owner: Any, val kind: Int) : () -> Any {

    override fun invoke(): Any {
        when (this.kind) {
            0 -> {
                val activity = this.owner as AttachmentGalleryActivity
                val wasFullScreen = activity.B0
                activity.B0 = !wasFullScreen
                if (!wasFullScreen) {
                    // Hide the bars and let the pager fill the whole screen
                    val binding = activity.binding
                    binding.toolbar.visibility = View.GONE
                    binding.bottomBar.visibility = View.GONE
                    val color = ContextCompat.getColor(activity, 2131100826)
                    val viewPager = binding.viewPager
                    viewPager.setBackgroundColor(color)
                    val constraintSet = ConstraintSet()
                    // The four edges of the pager are pinned to the parent, so it covers the space
                    // the hidden bars used.
                    constraintSet.constrainToParent(viewPager, ConstraintSet.TOP)
                    constraintSet.constrainToParent(viewPager, ConstraintSet.BOTTOM)
                    constraintSet.constrainToParent(viewPager, ConstraintSet.START)
                    constraintSet.constrainToParent(viewPager, ConstraintSet.END)
                    constraintSet.applyTo(binding.root)
                } else {
                    // Show the bars again and fit the pager between them
                    val binding = activity.binding
                    binding.toolbar.visibility = View.VISIBLE
                    binding.bottomBar.visibility = View.VISIBLE
                    val color = ContextCompat.getColor(activity, 2131100841)
                    val viewPager = binding.viewPager
                    viewPager.setBackgroundColor(color)
                    val constraintSet = ConstraintSet()
                    // The pager's top is tied to the toolbar's bottom and its bottom to the bottom
                    // bar's top, with zero margins, so it fits between the visible bars.
                    constraintSet.connect(viewPager.id, ConstraintSet.TOP, activity.binding.toolbar.id, ConstraintSet.BOTTOM, 0)
                    constraintSet.connect(viewPager.id, ConstraintSet.BOTTOM, activity.binding.bottomBar.id, ConstraintSet.TOP, 0)
                    constraintSet.constrainToParent(viewPager, ConstraintSet.START)
                    constraintSet.constrainToParent(viewPager, ConstraintSet.END)
                    constraintSet.applyTo(activity.binding.root)
                }
                // Unit only satisfies the Any return type; kind 0 yields no data.
                return Unit
            }
            else -> {
                // An owner that is not an ArrayList throws ClassCastException here.
                return this.owner as ArrayList<*>
            }
        }
    }
}
