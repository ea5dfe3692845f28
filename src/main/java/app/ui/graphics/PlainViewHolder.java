/*
 * Recycler view holder that holds nothing but the item view itself.
 */
package app.ui.graphics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlainViewHolder extends RecyclerView.ViewHolder {

    public PlainViewHolder(View itemView) {
        super(itemView);
    }
}
