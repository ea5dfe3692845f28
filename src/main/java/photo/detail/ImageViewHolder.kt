/*
 * Holds one RecyclerView row's thumbnail ImageView, looked up once by id when the holder is built.
 */
package photo.detail

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.hcssmobile.R

class ImageViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView = itemView.findViewById(R.id.thumbnail)

}
