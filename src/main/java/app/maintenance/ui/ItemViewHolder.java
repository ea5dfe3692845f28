/*
 * Recycler view holder with a text label that the constructor does not set, so it stays null until
 * assigned.
 */
package app.maintenance.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public TextView label;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
