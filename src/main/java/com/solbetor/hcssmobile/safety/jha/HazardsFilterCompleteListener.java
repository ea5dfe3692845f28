/*
 * Tells the checkbox tree adapter to redraw when an asynchronous Filter run completes, so the
 * visible rows match the new filter results.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.widget.Filter;

public final class HazardsFilterCompleteListener implements Filter.FilterListener {
  public final HazardsJhaFragment.CheckboxTreeAdapter adapter;

  public HazardsFilterCompleteListener(HazardsJhaFragment.CheckboxTreeAdapter adapter) {
    this.adapter = adapter;
  }

  public void onFilterComplete(int count) {
    adapter.notifyDataSetChanged();
  }
}
