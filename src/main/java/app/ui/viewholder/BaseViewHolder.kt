/*
 * Base for RecyclerView holders that bind one item type with payloads and own at most one
 * cancellable animator.
 */
package app.ui.viewholder

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : Item>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    lateinit var data: T
    val context: Context = itemView.context
    var animator: ValueAnimator? = null

    abstract fun bind(item: T, payloads: Payload)

    open fun onRecycle() {}

    /**
     * Does nothing without an animator; nulling the field drops the cancelled one.
     */
    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }
}
