/*
 * Holds one RecyclerView row's dateText TextView, found once by id when the holder is built.
 */
package photo.detail

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R

class TextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val dateText: TextView = itemView.findViewById(R.id.dateText)

}
