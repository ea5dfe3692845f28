/*
 * RecyclerView row holder whose topicText stays null until it is assigned after construction.
 */
package app.meetingdetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TopicViewHolder extends RecyclerView.ViewHolder {
    public TextView topicText;

    public TopicViewHolder(View view) {
        super(view);
    }
}
