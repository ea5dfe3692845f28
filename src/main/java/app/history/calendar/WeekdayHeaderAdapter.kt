/*
 * Shows one weekday header for each label in the weekdays array and colors it by state. The
 * selected and today positions use the accent color, the first and last positions a weekend color,
 * and the rest a weekday color. The selected header also swaps its label for the upper-cased today
 * title.
 */
package app.history.calendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PairTextBinding
import com.solbetor.hcssmobile.R
import com.solbetor.hcssmobile.history.HistoryActivity
import java.util.Locale

class WeekdayHeaderAdapter(activity: HistoryActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val upperTitle = activity.resources.getString(R.string.today_with_caret).uppercase(Locale.ROOT)
    val labels = activity.resources.getStringArray(R.array.weekdays).toMutableList()

    /**
     * Both indices start at Int.MIN_VALUE so that no position matches until they are set. Changing
     * them does not redraw any rows by itself; the change only shows at the next bind.
     */
    var selectedIndex = Int.MIN_VALUE
    var todayIndex = Int.MIN_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = PairTextBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HeaderViewHolder(view, parent.context)
    }

    override fun getItemCount(): Int {
        return labels.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as HeaderViewHolder
        val selected = (position == selectedIndex)
        val today = (position == todayIndex)
        val weekend = (position == 0 || position == 6)
        // With todayIndex 3 and selectedIndex 5, position 3 keeps its label in the accent color,
        // while position 5 shows the title in that color.
        val highlighted = (selected || today)
        val text = if (selected) upperTitle else labels[position]
        holder.binding.subtitle.text = text
        holder.binding.subtitle.setTextColor(
            if (highlighted) holder.context.getColor(R.color.colorAccent) else
                if (weekend) holder.context.getColor(R.color.md_material_blue_grey_800) else holder.context.getColor(R.color.md_material_blue_grey_500)
        )
    }

    class HeaderViewHolder(
        val binding: PairTextBinding,
        val context: Context
    ) :
        RecyclerView.ViewHolder(binding.root)

}
