/*
 * Displays one recorded step as a pager page: its editable name and a list of its detail rows,
 * each with hazard text, control text and a risk assessment code. onCreate reads the step ID and
 * the parent JHA URI from the arguments; a CursorLoader then fetches the detail rows in SortOrder
 * and passes them to StepDetailsAdapter. Edits to detail rows are held in per-row ContentValues
 * and written to the provider in onStop. Name edits go straight to the host activity, which must
 * implement OnStepNameChangedListener because the fragment casts getActivity to it.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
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

import adapters.CursorRecyclerAdapter;

import com.google.android.material.textfield.TextInputEditText;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;

import java.util.HashMap;

public class StepDetailsFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    /**
     * Created in onCreate; because the fragment is retained, its buffered edits survive
     * configuration changes.
     */
    public StepDetailsAdapter stepAdapter;

    public Uri parentJhaUri;
    public long recordedStepId; 
    
    public interface OnStepNameChangedListener
    {
        /**
         * Called with the step's row URI, its ID and the new name, in that order.
         */
        void onStepNameChanged(Uri stepId, long stepterId, String name);
    }

    /**
     * onBindViewHolder reads the cursor by index (0 ID, 2 code, 3 hazard, 4 control), so the order
     * of columns must not change.
     */
    public interface StepColumns
    {
        String Id = "ID";
        String RecordedStepId = "RecordedStepId";
        String RiskAssessmentCode = "RiskAssessmentCode";
        String HazardText = "HazardText";
        String ControlText = "ControlText";
        String SortOrder = "SortOrder";

        String[] columns = new String[] {
                Id,
                RecordedStepId,
                RiskAssessmentCode,
                HazardText,
                ControlText,
                SortOrder
        };
    }

    public interface ParentFormatColumns
    {
        String[] columns = new String[] { "Format" };
    }

    /**
     * originalName is loaded in onCreateView; currentName holds the last name that was sent to the
     * host.
     */
    public String currentName = "";
    public String originalName = "";

    public final TextWatcher nameWatcher = new TextWatcher()
    {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
        }

        @Override
        public void afterTextChanged(Editable s)
        {
            // Text equal to the name loaded from the provider produces no callback.
            if (!originalName.equals(s.toString()))
            {
                currentName = s.toString();
                ((OnStepNameChangedListener) getActivity()).onStepNameChanged(stepUri, recordedStepId, currentName);
            }
        }
    };
    
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);

        setHasOptionsMenu(true);
        // Keeps this instance, together with the adapter's unsaved values, across activity
        // recreation.
        setRetainInstance(true);

        // These argument keys must match the ones set in StepDetailsPagerAdapter.getItem.
        recordedStepId = getArguments().getLong("recordedStepId");
        parentJhaUri = getArguments().getParcelable("recordedParentJhaId");

        // The step's row URI, which is passed to the host so that it can update Name.
        stepUri = ContentUris.withAppendedId(HdmContract.JhaRecordedStepColumns.uri, recordedStepId);

        // Created before any view exists, so that onCreateView can attach it.
        stepAdapter = new StepDetailsAdapter(getActivity());
    }

    @Override
    public void onActivityCreated(Bundle bundle)
    {
        super.onActivityCreated(bundle);
        // initLoader reuses an existing loader with ID 1 if there is one, rather than starting a
        // new query.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle bundle)
    {
        String query = StepColumns.RecordedStepId + " = ?";
        String[] args = new String[] { String.valueOf(recordedStepId) };

        // Loads only this step's detail rows, ordered by SortOrder ascending.
        return new CursorLoader( getActivity(), HdmContract.JhaRecordedStepDetailColumns.uri, StepColumns.columns, query, args , "SortOrder ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data)
    {
        stepAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Drops the adapter's cursor when the loader resets, before the loader closes it.
        stepAdapter.swapCursor(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.step_details_pager, container, false);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setAdapter(stepAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        TextInputEditText et = view.findViewById(R.id.step_name_field);

        // Add original name

        Cursor currentStep = getActivity().getContentResolver().query(HdmContract.JhaRecordedStepColumns.uri, new String[] { "Name" }, "ID = ?", new String[] { String.valueOf(recordedStepId) }, null);
        // Expects the step row to exist and reads its Name as the baseline for nameWatcher.
        currentStep.moveToFirst();
        originalName = currentStep.getString(currentStep.getColumnIndex("Name"));
        et.setText(originalName);
        currentStep.close();
        // The watcher is attached after setText, so filling in the stored name does not trigger a
        // name-change callback.
        et.addTextChangedListener(nameWatcher);

        return view;
    }

    @Override
    public void onStop()
    {
        super.onStop();

        // writes the edited step details back
        ContentResolver resolver = getActivity().getContentResolver();
        // Writes one update per buffered detail row; rows never bound have no entry and are not
        // written.
        for (Long entryId : stepAdapter.valuesByStepId.keySet())
        {
            ContentValues values = stepAdapter.valuesByStepId.get(entryId);
            if (values.size() > 0)
            {
                resolver.update(ContentUris.withAppendedId(HdmContract.JhaRecordedStepDetailColumns.uri, entryId), values, null, null);
            }
        }
    }

    public final class StepDetailsAdapter extends CursorRecyclerAdapter
    {
        /**
         * Keyed by detail row ID and kept across cursor swaps, so buffered edits take precedence
         * over reloaded provider values.
         */
        public final HashMap<Long, ContentValues> valuesByStepId;
       public final ContentResolver resolver;
        public final StepDetailsFragment fragment = StepDetailsFragment.this;

        public StepDetailsAdapter( FragmentActivity activity)
        {
            super(activity);
            resolver = activity.getContentResolver();
            valuesByStepId = new HashMap<>();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.step_item, parent, false);
            StepViewHolder stepViewHolder = new StepViewHolder(view);
            stepViewHolder.hazardText = view.findViewById(R.id.hazard_text_field);
            stepViewHolder.controlText = view.findViewById(R.id.control_text_field);
            stepViewHolder.racView = view.findViewById(R.id.rac);
            stepViewHolder.deleteButton = view.findViewById(R.id.delete_step);
            
            return stepViewHolder;
        }

        public final class StepViewHolder extends RecyclerView.ViewHolder
        {
            public EditText hazardText;
            public EditText controlText;

            public RACView racView;
            public ImageButton deleteButton;

            public StepViewHolder(View itemView) 
            { 
                super(itemView);
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Cursor cursor)
        {
            StepViewHolder stepViewHolder = (StepViewHolder) viewHolder;

            long stepId = cursor.getLong(0);

            // Only the first bind of a row fills its buffer from the cursor; later binds reuse it,
            // so edits survive view recycling and reloads.
            if (!valuesByStepId.containsKey(stepId))
            {
                ContentValues values = new ContentValues();
                values.put(StepColumns.HazardText, cursor.getString(3));
                values.put(StepColumns.ControlText, cursor.getString(4));
                values.put(StepColumns.RiskAssessmentCode, cursor.getInt(2));
                valuesByStepId.put(stepId, values);
            }

            ContentValues values = valuesByStepId.get(stepId);

            // The previous watchers are kept in each field's tag so they can be found and detached
            // on rebind.
            Object prevControlTextWatcher = stepViewHolder.controlText.getTag();
            Object prevHazardTextWatcher = stepViewHolder.hazardText.getTag();

            // Removing the old watchers before setText stops the new text from being written into
            // the buffer of the row this holder showed before.
            if (prevControlTextWatcher != null) stepViewHolder.controlText.removeTextChangedListener((TextWatcher) prevControlTextWatcher);
            if (prevHazardTextWatcher != null) stepViewHolder.hazardText.removeTextChangedListener((TextWatcher) prevHazardTextWatcher);

            stepViewHolder.controlText.setText(values.getAsString(StepColumns.ControlText));
            stepViewHolder.hazardText.setText(values.getAsString(StepColumns.HazardText));

            StepDeleteClickListener deleteListener = new StepDeleteClickListener(this, stepId);
            stepViewHolder.deleteButton.setOnClickListener(deleteListener);

            ControlTextWatcher controlTextWatcher = new ControlTextWatcher(this, values, stepId);
            stepViewHolder.controlText.addTextChangedListener(controlTextWatcher);
            stepViewHolder.controlText.setTag(controlTextWatcher);

            HazardTextWatcher hazardTextWatcher = new HazardTextWatcher(this, values, stepId);
            stepViewHolder.hazardText.addTextChangedListener(hazardTextWatcher);
            stepViewHolder.hazardText.setTag(hazardTextWatcher);

            // Reads the parent's Format on every bind, one provider query per row; 0 hides the RAC
            // view.
            Cursor parentJha = resolver.query(parentJhaUri, ParentFormatColumns.columns, null, null, null);
            parentJha.moveToNext();
            int currentParentDisplayFormat = parentJha.getInt(0);
            stepViewHolder.racView.setVisibility(currentParentDisplayFormat == 0 ? View.GONE : View.VISIBLE);

            parentJha.close();

            // The stored integer is mapped to a RiskLevel for display.
            stepViewHolder.racView.setCode(RACView.RiskLevel.fromInt(values.getAsInteger(StepColumns.RiskAssessmentCode)));
            stepViewHolder.racView.setOnClickListener(new RacPickerClickListener(this, stepViewHolder, stepId, values));
        }
    }

    public Uri stepUri;
}
