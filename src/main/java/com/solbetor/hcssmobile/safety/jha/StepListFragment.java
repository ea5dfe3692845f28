/*
 * Shows the recorded steps of one JHA recorded activity as a drag-reorderable list, and writes the
 * shown order back as each step's SortOrder when the fragment pauses. onCreate reads the activity
 * URI from the arguments, takes its id and builds the step adapter, which is wrapped in a
 * ReorderableAdapter; that wrapper is what the RecyclerView displays. A CursorLoader filtered by
 * RecordedActivityId and sorted by SortOrder fills the inner adapter through swapCursor. Drags
 * only swap entries in the wrapper's positions list, so the database does not change until onPause
 * saves the order.
 */
package com.solbetor.hcssmobile.safety.jha;

import static android.content.ContentUris.withAppendedId;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract.JhaRecordedStepColumns;

import adapters.CursorRecyclerAdapter;
import recycler.ReorderableAdapter;

import java.util.ArrayList;

public class StepListFragment extends Fragment implements LoaderManager.LoaderCallbacks {
  /**
   * Id parsed from the argument URI in onCreate; the loader's selection and so every row shown
   * depend on it.
   */
  public long recordedActivityId;
  public StepListAdapter stepAdapter;
  public ReorderableAdapter listAdapter;

  public interface StepColumns {
    /**
     * Projection order fixes the cursor indexes used in onBindViewHolder: 0 is ID and 1 is Name.
     */
    String[] columns = { "ID", "Name", "SortOrder", "RecordedActivityId" };
  }

  /**
   * Binds one step row per cursor row; the fragment hands it a cursor from the loader, and the
   * RecyclerView reaches it only through the ReorderableAdapter wrapper.
   */
  public final class StepListAdapter extends CursorRecyclerAdapter {
    public ContentResolver contentResolver;
    public Uri activityUri;

    public final class StepViewHolder extends RecyclerView.ViewHolder {
      public final TextView nameText;
      public final ImageButton removeButton;

      public StepViewHolder(View view) {
        super(view);

        nameText = (TextView) view.findViewById(R.id.jhaStepListItemNameText);
        removeButton = (ImageButton) view.findViewById(R.id.jhaStepListItemRemoveButton);
      }
    }

    public StepListAdapter(FragmentActivity activity) {
      super(activity);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      final View view = LayoutInflater.from(parent.getContext()).inflate(
          R.layout.jha_step_list_item, parent, false);

      final StepViewHolder holder = new StepViewHolder(view);
      // The whole row is clickable; the listener gets this adapter, the parent and the holder, so
      // it can work out which row was tapped.
      view.setOnClickListener(new StepItemClickListener(this, parent, holder));

      return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
      final StepViewHolder holder = (StepViewHolder) viewHolder;

      holder.nameText.setText(cursor.getString(1));

      // The step's row id is captured per bind, so a recycled holder's remove button always
      // targets the step it currently shows.
      long recordedStepId = cursor.getLong(0);
      holder.removeButton.setOnClickListener(
          new StepDeleteClickListener2(this, recordedStepId));
    }
  }

  @Override
  public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
    // One query for all steps of this activity, already in SortOrder, so the first display matches
    // the order saved by the last onPause.
    return new CursorLoader(
        getActivity(), JhaRecordedStepColumns.uri, StepColumns.columns,
        "RecordedActivityId = ?", new String[] { String.valueOf(recordedActivityId) },
        "SortOrder ASC");
  }

  @Override
  public void onLoadFinished(Loader loader, Object data) {
    stepAdapter.swapCursor((Cursor)data);
  }

  @Override
  public void onLoaderReset(Loader loader) {
    // Dropping the cursor here keeps the adapter from reading a cursor the loader is about to
    // close.
    stepAdapter.swapCursor(null);
  }

  @Override public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // Loader id -3 identifies this list; initLoader reuses an existing loader with that id, such
    // as after a configuration change, rather than querying again.
    getLoaderManager().initLoader(-3, null, this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);

    final Bundle arguments = getArguments();
    final Uri jhaRecordedActivityUri =
        arguments.getParcelable("jhaRecordedActivityUri");

    // parseId reads the last path segment as a number, so the argument must be an id-terminated
    // URI or this throws.
    recordedActivityId = ContentUris.parseId(jhaRecordedActivityUri);

    final FragmentActivity activity = getActivity();
    stepAdapter = new StepListAdapter(activity);
    stepAdapter.activityUri = jhaRecordedActivityUri;
    stepAdapter.contentResolver = activity.getContentResolver();

    // The wrapper is built once here and reused by every view created in onCreateView.
    listAdapter = new ReorderableAdapter(stepAdapter);
  }

  @Override public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);
    final View fragmentView = inflater.inflate(R.layout.jha_step_list_fragment, container, false);

    final RecyclerView stepList = (RecyclerView) fragmentView.findViewById(R.id.jhaStepRecycler);
    stepList.setAdapter(listAdapter);
    stepList.setLayoutManager(new LinearLayoutManager(getActivity()));

    // Drag handling acts on the wrapper's positions list through dragCallback.
    new ItemTouchHelper(dragCallback).attachToRecyclerView(stepList);

    return fragmentView;
  }

  @Override
  public void onPause() {
    super.onPause();

    final Uri uri = JhaRecordedStepColumns.uri;

    // Store the displayed order of the steps as their sort order.
    for (int i = 0; i < listAdapter.positions.size(); i++) {
      long listItemId = listAdapter.getItemId(i);

      final ContentValues values = new ContentValues();
      values.put("SortOrder", i);

      getActivity().getContentResolver().update(
          withAppendedId(uri, listItemId), values, null, null);
    }
  }

  /**
   * Drags may go up or down; the swipe mask is 0, so rows cannot be swiped away.
   */
  public final ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(
      ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {
    @Override
    public final boolean onMove(
        RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
      // Rows of different view types are never swapped.
      if (source.getItemViewType() != target.getItemViewType())
        return false;

      // Swap the two entries of the display order.
      final ReorderableAdapter adapter = listAdapter;
      // Adapter positions are read at the time of the move, so repeated onMove calls during one
      // drag each swap neighbours step by step.
      final int sourcePosition = source.getAdapterPosition();
      final int targetPosition = target.getAdapterPosition();
      final ArrayList<Integer> positions = adapter.positions;
      final Integer sourceEntry = positions.get(sourcePosition);
      positions.set(sourcePosition, positions.get(targetPosition));
      positions.set(targetPosition, sourceEntry);
      // Only a move is announced, so the two rows animate without rebinding from the cursor.
      adapter.notifyItemMoved(sourcePosition, targetPosition);

      return true;
    }

    // Left empty; with no swipe directions this callback is not triggered.
    @Override public final void onSwiped(RecyclerView.ViewHolder source, int direction) {

    }
  };
}
