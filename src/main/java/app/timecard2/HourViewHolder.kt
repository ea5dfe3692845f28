package app.timecard2

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * One cell of the hour header row; the adapter sets its text view when it creates the holder.
 */
class HourViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    lateinit var textView: TextView
}
