/*
 * Opens StepDetailsActivity for the clicked step row, passing the row's adapter position as
 * stepPositionKey and the adapter's activity URI as the intent data.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

public final class StepItemClickListener implements View.OnClickListener {
  public final StepListFragment.StepListAdapter adapter;
  public final ViewGroup parent;
  public final StepListFragment.StepListAdapter.StepViewHolder holder;

  public StepItemClickListener(StepListFragment.StepListAdapter adapter, ViewGroup parent, StepListFragment.StepListAdapter.StepViewHolder holder) {
    this.adapter = adapter;
    this.parent = parent;
    this.holder = holder;
  }

  public void onClick(View v) {
    Intent intent = new Intent(parent.getContext(), StepDetailsActivity.class);
    // The position is read at click time, so it reflects moves since binding; it is
    // RecyclerView.NO_POSITION (-1) while the adapter has pending layout changes.
    intent.putExtra("stepPositionKey", holder.getAdapterPosition());
    intent.setData(adapter.activityUri);
    parent.getContext().startActivity(intent);
  }
}
