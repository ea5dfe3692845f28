/*
 * Shows and edits the tools and equipment rows of one recorded JHA. A CursorLoader queries the
 * rows for the record id parsed from the jhaRecordedActivityUri argument, ordered by SortOrder,
 * and passes them to EquipmentAdapter. Each bound row copies its three texts into editedValues
 * keyed by row ID, ValueTextWatcher keeps those values current as the user types, and onPause
 * writes every entry back with one update per row. onCreate runs before onCreateView and the
 * loader callbacks, both of which use the adapter and the record id it sets.
 */
package com.solbetor.hcssmobile.safety.jha;

import adapters.CursorRecyclerAdapter;
import app.jha.ToolsEquipmentDeleteListener;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;

import java.util.HashMap;
import java.util.Set;

public class ToolsEquipmentFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor> {
  /**
   * Projection whose order fixes the cursor indexes onBindViewHolder reads: 0 ID, 3 EquipmentText,
   * 4 InspectionText, 5 TrainingText.
   */
  public interface EquipmentColumns {
    String[] columns = {
        "ID",
        "SortOrder",
        "RecordedActivityId",
        "EquipmentText",
        "InspectionText",
        "TrainingText"
    };
  }

  /**
   * Parsed from the trailing id segment of the argument URI and bound as the loader's selection
   * argument.
   */
  public long recordedActivityId;
  public EquipmentAdapter adapter;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    // After re-creation, initLoader reconnects to an existing loader with the same id instead of
    // starting a new query, and results arrive in onLoadFinished.
    this.getLoaderManager().initLoader(-4, null, this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setHasOptionsMenu(true);

    // The fragment must have arguments holding jhaRecordedActivityUri; parseId throws
    // NumberFormatException if the last path segment is not a number.
    Uri recordedActivityUri = this.getArguments().getParcelable("jhaRecordedActivityUri");
    recordedActivityId = ContentUris.parseId(recordedActivityUri);

    // The adapter is created once per fragment instance, so editedValues outlives each re-creation
    // of the view.
    adapter = new EquipmentAdapter(getActivity());
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    Uri uri = HdmContract.JhaRecordedToolsEquipmentColumns.uri;
    // The record id is bound as a selection argument, and SortOrder ASC sets the row order.
    String selection = "RecordedActivityId = ?";
    String[] selectionArgs = {String.valueOf(recordedActivityId)};
    String sortOrder = "SortOrder ASC";

    return new CursorLoader(getActivity(), uri, EquipmentColumns.columns, selection, selectionArgs, sortOrder);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View rootView = inflater.inflate(2131624248, container, false);

    RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.toolsEquipmentRecyclerView);
    recyclerView.setAdapter(adapter);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

    return rootView;
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

    // Each new load replaces the adapter's cursor but keeps editedValues, so rows already bound
    // show their stored text instead of the reloaded values.
    adapter.swapCursor(data);
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
    // Drops the cursor on reset so the adapter stops reading from it.
    adapter.swapCursor(null);
  }

  @Override
  public void onPause() {
    super.onPause();

    // getContext() is null once the fragment is detached, and pending edits are then not written.
    Context context = getContext();
    if (context != null) {
      ContentResolver resolver = context.getContentResolver();

      // Every row ever bound is written, edited or not, because onBindViewHolder adds an entry for
      // each; three bound rows give three updates even if only one was typed in.
      Set<Long> keys = adapter.editedValues.keySet();
      for (long id : keys) {
        ContentValues cv = adapter.editedValues.get(id);
        // Each entry updates the row whose URI ends in its id and writes only the three text
        // columns held in cv.
        resolver.update(ContentUris.withAppendedId(HdmContract.JhaRecordedToolsEquipmentColumns.uri, id), cv, null, null);
      }
    }
  }

  /**
   * Keeps edits across view recycling: editedValues holds one ContentValues per row id, built from
   * the cursor on the first bind and reused afterwards.
   */
  public final class EquipmentAdapter extends CursorRecyclerAdapter {
    public final ContentResolver contentResolver;
    public final HashMap<Long, ContentValues> editedValues = new HashMap<>();

    public EquipmentAdapter(FragmentActivity fragment) {
      super(fragment);

      contentResolver = fragment.getContentResolver();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor) {
      EquipmentViewHolder holder = (EquipmentViewHolder) viewHolder;

      long id = cursor.getLong(0);
      // Only the first bind of an id reads texts from the cursor, and later binds use the stored
      // values so typed text survives scrolling.
      if (!editedValues.containsKey(id)) {
        ContentValues cv = new ContentValues();
        cv.put("TrainingText", cursor.getString(5));
        cv.put("InspectionText", cursor.getString(4));
        cv.put("EquipmentText", cursor.getString(3));

        editedValues.put(id, cv);
      }
      ContentValues cv = editedValues.get(id);

      // Each EditText's tag holds the watcher attached on the previous bind. Removing it before
      // setText stops the text filled in for this row from being written into the previous row's
      // values.
      Object inspectionTextWatcher = holder.inspectionText.getTag();
      Object trainingTextWatcher = holder.trainingText.getTag();
      Object equipmentTextWatcher = holder.equipmentText.getTag();

      if (inspectionTextWatcher != null) {
        holder.inspectionText.removeTextChangedListener((TextWatcher) inspectionTextWatcher);
      }

      if (trainingTextWatcher != null) {
        holder.trainingText.removeTextChangedListener((TextWatcher) trainingTextWatcher);
      }

      if (equipmentTextWatcher != null) {
        holder.equipmentText.removeTextChangedListener((TextWatcher) equipmentTextWatcher);
      }

      // setText runs while no watcher is attached, so filling the fields fires none.
      holder.equipmentText.setText(cv.getAsString("EquipmentText"));
      holder.inspectionText.setText(cv.getAsString("InspectionText"));
      holder.trainingText.setText(cv.getAsString("TrainingText"));

      // A new delete listener on each bind carries the row id currently shown.
      View.OnClickListener onDeleteClick = new ToolsEquipmentDeleteListener(this, id);
      holder.deleteButton.setOnClickListener(onDeleteClick);

      // Each watcher writes its own key into this id's shared cv, and the tag keeps the watcher so
      // the next bind can remove it.
      TextWatcher toolsTextWatcher = new ValueTextWatcher(this, cv, "EquipmentText", id);
      holder.equipmentText.addTextChangedListener(toolsTextWatcher);
      holder.equipmentText.setTag(toolsTextWatcher);

      TextWatcher inspectionTextWatcher1 = new ValueTextWatcher(this, cv, "InspectionText", id);
      holder.inspectionText.addTextChangedListener(inspectionTextWatcher1);
      holder.inspectionText.setTag(inspectionTextWatcher1);

      TextWatcher trainingTextWatcher1 = new ValueTextWatcher(this, cv, "TrainingText", id);
      holder.trainingText.addTextChangedListener(trainingTextWatcher1);
      holder.trainingText.setTag(trainingTextWatcher1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int value) {
      // Row views are looked up once per holder and stored in its fields.
      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tools_equipment_row, parent, false);
      EquipmentViewHolder holder = new EquipmentViewHolder(itemView);
      holder.deleteButton = (ImageButton) itemView.findViewById(R.id.build_field_row_coded_delete_button);
      holder.equipmentText = (EditText) itemView.findViewById(R.id.toolsEquipmentText);
      holder.inspectionText = (EditText) itemView.findViewById(R.id.toolsInspectionText);
      holder.trainingText = (EditText) itemView.findViewById(R.id.toolsTrainingText);

      return holder;
    }

    /**
     * The holder's EditText tags carry the active watchers that onBindViewHolder sets.
     */
    public final class EquipmentViewHolder extends RecyclerView.ViewHolder {
      public EditText equipmentText;
      public EditText inspectionText;
      public EditText trainingText;
      public ImageButton deleteButton;

      public EquipmentViewHolder(View itemView) {
        super(itemView);
      }
    }
  }
}
