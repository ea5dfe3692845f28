/*
 * Lets the user edit the job analysis filter: a date range type from a spinner, start and end
 * dates from date pickers, and a set of foremen from a checklist. State comes from the saved
 * bundle when present, otherwise from the arguments, and is written back under the same keys on
 * save. Foremen for the current business unit load through a CursorLoader into
 * FilterForemanAdapter, which tracks the picked guids and builds the summary label. On confirm the
 * values are copied into jobSelectionFragment and its loader 0 is restarted. onCreate must build
 * the adapters before onCreateDialog wires them to views.
 */
package com.solbetor.hcssmobile.analysis;

import injection.DependencyInjector;

import app.analysis.DateRange;
import app.analysis.EndDateSetListener;
import app.analysis.StartDateSetListener;
import app.data.AccountStoreProvider;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.core.CoreContract;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;
import android.widget.CursorAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class FilterSelectionDialogFragment extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor> {

    @Inject
    public AccountStoreProvider businessUnitProvider;

    /**
     * This field is not assigned within this class; it must be set before the confirm button is
     * pressed, since confirm dereferences it.
     */
    public JobSelectionFragment jobSelectionFragment;

    public Spinner rangeSpinner;
    public TextView startDateView, endDateView, foremenView;
    public DateRangeAdapter rangeAdapter;

    public DateRange dateRangeType;
    /**
     * Foreman guids as restored from the bundle. Null or empty makes the checklist select every
     * foreman when it opens.
     */
    public ArrayList selectedForemen;
    public long startDate, endDate;

    /**
     * The latest child dialog shown from this fragment, kept so onDestroy can dismiss it.
     */
    public AlertDialog activeDialog;

    public final DateFormat dateFormat = DateFormat.getDateInstance();
    public FilterForemanAdapter foremanAdapter;

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so businessUnitProvider is set before any later
        // lifecycle step reads it.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        // Saved state wins over arguments, so edits made before a recreation are kept. The range
        // type is stored as an enum ordinal and mapped back through DateRange.values().
        Bundle argsOrSaved = savedInstance != null ? savedInstance : getArguments();

        if (argsOrSaved != null) {
            int ordinal = argsOrSaved.getInt("job_analysis_filter_date_range_type");
            dateRangeType = DateRange.values()[ordinal];
            startDate = argsOrSaved.getLong("job_analysis_filter_date_start");
            endDate = argsOrSaved.getLong("job_analysis_filter_date_end");
            selectedForemen = argsOrSaved.getStringArrayList("job_analysis_filter_foremen");
        }

        // The adapter copies selectedForemen into its own set, so checklist edits change that set
        // and not this list.
        foremanAdapter = new FilterForemanAdapter(getContext(), selectedForemen);
        rangeAdapter = new DateRangeAdapter();
    }

    @Override
    public void onActivityCreated(Bundle savedInstance) {
        super.onActivityCreated(savedInstance);
        // The loader starts here rather than in onCreate because onCreateLoader disables
        // foremenView, which exists only after onCreateDialog.
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstance) {
        // View Initialization
        View root = LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_filterselection, null);

        rangeSpinner = root.findViewById(R.id.fragment_dialog_filterselection_time_range);
        rangeSpinner.setAdapter(rangeAdapter);
        rangeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                DateRange selectedValue = (DateRange) adapterView.getItemAtPosition(position);
                dateRangeType = selectedValue;
                // A custom range keeps the dates picked by hand. Every other range replaces both
                // dates, and their labels, with the bounds that the range reports.
                switch (selectedValue) {
                    case CUSTOM_RANGE:
                        break;
                    default:
                        setStartDate(selectedValue.getStartMillis());
                        setEndDate(selectedValue.getEndMillis());
                        break;
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {}
        });

        foremenView = root.findViewById(R.id.fragment_dialog_filterselection_foremen);
        foremenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Cursor cursor = foremanAdapter.getCursor();
                // When no foremen are loaded, an error dialog is shown instead of an empty
                // checklist.
                if (cursor == null || cursor.getCount() == 0) {
                    activeDialog = new AlertDialog.Builder(getContext())
                            .setTitle(R.string.title_error_no_foremen_found)
                            .setMessage(R.string.message_no_foremen_available)
                            .setPositiveButton(R.string.alertdialog_verbal_ok, null)
                            .create();
                    activeDialog.show();
                    return;
                }

                // This label is styled and will act as a button to select or clear all foremen
                CheckedTextView label = (CheckedTextView) LayoutInflater.from(getContext()).inflate(R.layout.dialog_label_selectall,
                        (ViewGroup) getView(), false);

                // Make sure the dialog box reflects the current set of selected foremen
                foremanAdapter.setSelectAllBox(label);

                // If we have no filter parameters, the default is to select all foremen
                if (selectedForemen == null || selectedForemen.isEmpty()) foremanAdapter.selectAll();

                // The list rows are the adapter's checkbox views. The null item listener leaves
                // selection to the row listeners set in bindView.
                activeDialog = new AlertDialog.Builder(getContext())
                        .setAdapter(foremanAdapter, null)
                        .setCustomTitle(label)
                        .setPositiveButton(R.string.alertdialog_verbal_ok, new SelectionConfirmListener(FilterSelectionDialogFragment.this))
                        .create();
                activeDialog.show();
            }
        });

        startDateView = root.findViewById(R.id.fragment_dialog_filterselection_start);
        startDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar date = Calendar.getInstance();
                // With no start bound, suggest two weeks before the end date
                date.setTimeInMillis(dateRangeType == DateRange.ALL_TIME ? endDate - 1209600000L : startDate);
                int year = date.get(Calendar.YEAR);
                int month = date.get(Calendar.MONTH);
                int day = date.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new StartDateSetListener(FilterSelectionDialogFragment.this), year, month, day);
                // Both pickers get the same lower bound from setMinDateToMidnight.
                FilterSelectionDialogFragment.setMinDateToMidnight(FilterSelectionDialogFragment.this, dialog);
                activeDialog = dialog;
                activeDialog.show();
            }
        });

        endDateView = root.findViewById(R.id.fragment_dialog_filterselection_end);
        endDateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar date = Calendar.getInstance();
                date.setTimeInMillis(endDate);
                int year = date.get(Calendar.YEAR);
                int month = date.get(Calendar.MONTH);
                int day = date.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog dialog = new DatePickerDialog(getContext(), new EndDateSetListener(FilterSelectionDialogFragment.this), year, month, day);
                setMinDateToMidnight(FilterSelectionDialogFragment.this, dialog);
                activeDialog = dialog;
                activeDialog.show();
            }
        });

        // Selection Initialization
        setStartDate(startDate);
        setEndDate(endDate);
        selectDateRangeType(dateRangeType);

        // Return new alert with custom root
        return new AlertDialog.Builder(getContext())
                .setTitle(R.string.title_adjust_filters)
                .setView(root)
                .setPositiveButton(R.string.alertdialog_verbal_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirm copies all four filter values into the job list fragment, then
                        // restarts its loader so it loads again after the fields change. Cancel
                        // closes the dialog without copying anything.
                        jobSelectionFragment.filterStartDate = startDate;
                        jobSelectionFragment.filterEndDate = endDate;
                        jobSelectionFragment.filterDateRange = dateRangeType;
                        jobSelectionFragment.foremen = selectedForemen;
                        jobSelectionFragment.getLoaderManager().restartLoader(0, null, jobSelectionFragment);
                    }
                })
                .setNegativeButton(R.string.cancel, null).create();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Any picker, checklist or error dialog still open is dismissed so it does not outlive the
        // fragment.
        if (activeDialog != null) {
            activeDialog.dismiss();
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // The foremen field stays disabled until the query returns, so its click handler cannot
        // run before a cursor is present.
        foremenView.setEnabled(false);
        // The query selects foreman employees of the current business unit, with the unit id
        // passed as a string argument. The projection order fixes the column indices the adapter
        // reads.
        return new CursorLoader(getContext(), CoreContract.Employee.EMPLOYEE_URI, ForemanColumns.PROJECTION,
                "id_foreman=1 AND business_unit_id=?", new String[]{businessUnitProvider.getConfigStore().getCurrentBusinessUnitFor(getContext()) + ""}, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The cursor is swapped in first, so convertToString reads the new rows and the new guid
        // set when it builds the summary.
        foremanAdapter.swapCursor(cursor);
        foremenView.setEnabled(true);
        foremenView.setText(foremanAdapter.convertToString(cursor));
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // A null cursor also empties allForemanGuids through the overridden swapCursor.
        foremanAdapter.swapCursor(null);
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putLong("job_analysis_filter_date_start", startDate);
        bundle.putLong("job_analysis_filter_date_end", endDate);
        // The range type is saved as an ordinal, matching how onCreate reads it back. Foremen are
        // copied because putStringArrayList takes an ArrayList.
        bundle.putInt("job_analysis_filter_date_range_type", dateRangeType.ordinal());
        bundle.putStringArrayList("job_analysis_filter_foremen", selectedForemen == null ? null : new ArrayList<>(selectedForemen));
    }

    /**
     * Both setters need the views created in onCreateDialog. Each one updates the field and its
     * label together, so the two stay in step.
     */
    public void setStartDate(long date) {
        startDate = date;
        startDateView.setText(getString(R.string.start_value, dateFormat.format(new Date(startDate))));
    }

    public void setEndDate(long date) {
        endDate = date;
        endDateView.setText(getString(R.string.end_value, dateFormat.format(new Date(endDate))));
    }

    /**
     * A linear search finds the spinner position of a range; a range that is not listed leaves the
     * spinner where it is.
     */
    public void selectDateRangeType(DateRange dateRangeType) {
        int index = -1;
        for(int i = 0; i < rangeAdapter.ranges.length; ++ i) {
            if(rangeAdapter.ranges[i] == dateRangeType) {
                index = i;
                break;
            }
        }
        if(index != -1) rangeSpinner.setSelection(index, true);
    }

    /**
     * Sets the earliest pickable date to local midnight of the calendar day that contains epoch
     * millisecond 0 in the default time zone.
     */
    public static void setMinDateToMidnight(FilterSelectionDialogFragment fragment, DatePickerDialog dialog) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(0);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        dialog.getDatePicker().setMinDate(cal.getTimeInMillis());
    }

    /**
     * Spinner adapter listing every DateRange in declaration order, so a position equals the
     * constant's ordinal; the position also serves as the row id.
     */
    public static final class DateRangeAdapter extends BaseAdapter {

        public final DateRange[] ranges;

        public DateRangeAdapter() {
            ranges = DateRange.values();
        }

        @Override
        public int getCount() {
            return ranges.length;
        }

        @Override
        public Object getItem(int position) {
            return ranges[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A convertView that is passed in is reused; otherwise a simple text row is inflated.
            TextView textView = (TextView) convertView;
            if (convertView == null) {
                textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simpletext, parent, false);
            }
            textView.setText(ranges[position].getStringResourceId());
            return textView;
        }
    }

    /**
     * Column order for the foreman query: the adapter reads description at index 1 and guid at
     * index 2.
     */
    public interface ForemanColumns {
        String[] PROJECTION = new String[] { /*0*/ "_id", /*1*/ "description", /*2*/ "guid" };
    }

    /**
     * Checklist adapter over the foremen cursor. selectedGuids holds the current picks,
     * allForemanGuids holds every guid in the current cursor, and selectAllBox is the title
     * checkbox kept in step with the picks.
     */
    public static final class FilterForemanAdapter extends CursorAdapter {
        public final Context context;
        public Set<String> allForemanGuids;
        public HashSet selectedGuids;
        public CheckedTextView selectAllBox;

        public FilterForemanAdapter(Context context, ArrayList selectedForemen) {
            super(context, null, 0);
            this.context = context;
            this.allForemanGuids = Collections.emptySet();
            this.selectedGuids = selectedForemen == null ? new HashSet() : new HashSet(selectedForemen);
        }

        /**
         * Must be called before selectAll or any row click, since both write to selectAllBox. The
         * box starts checked only when the number of picks equals the number of rows.
         */
        void setSelectAllBox(CheckedTextView checkBox) {
            selectAllBox = checkBox;
            selectAllBox.setChecked(selectedGuids.size() == getCount());
            selectAllBox.setOnClickListener(new SelectAllClickListener(this));
        }

        /**
         * Replaces the picks with a copy of every loaded guid, then rebinds the rows so their
         * checkboxes show the change.
         */
        void selectAll() {
            selectedGuids = new HashSet(allForemanGuids);
            selectAllBox.setChecked(true);
            notifyDataSetChanged();
        }

        @Override
        public String convertToString(Cursor cursor) {
            // Equal counts are treated as all selected, and so is a null cursor.
            if(cursor == null || cursor.getCount() == selectedGuids.size()) {
                return context.getString(R.string.menu_text_all_foremen);
            }

            // Populate a list of names of foremen that are currently selected by the filter
            ArrayList selectedNames = new ArrayList<>();
            Cursor foremenCursor = getCursor();
            foremenCursor.moveToPosition(-1); // Go before first position to iterate through all items
            while(foremenCursor.moveToNext()) {
                String guid = foremenCursor.getString(2); // guid == 2
                if(!selectedGuids.contains(guid)) continue; // Skip if not selected in the filter

                String name = foremenCursor.getString(1); // description == 1
                selectedNames.add(name); // Add to the readable list of selected foremen
            }

            // Example: with picks A, B, C, D and E, the default case passes A, B and 3.
            switch(selectedNames.size()) { // Return formatted based on the number selected
                case 0:  return context.getString(R.string.menu_text_all_foremen);
                case 1:  return (String) selectedNames.get(0);
                case 2:  return context.getString(R.string.menu_text_two_foremen, selectedNames.get(0), selectedNames.get(1));
                case 3:  return context.getString(R.string.menu_text_three_foremen, selectedNames.get(0), selectedNames.get(1));
                default: return context.getString(R.string.menu_text_more_foremen, selectedNames.get(0), selectedNames.get(1), selectedNames.size() - 2);
            }
        }

        @Override
        public View newView(Context context, Cursor cursor, ViewGroup parent) {
            return LayoutInflater.from(context).inflate(R.layout.dialog_item_checkbox, parent, false);
        }

        @Override
        public void bindView(View view, Context context, Cursor cursor) {
            String description = cursor.getString(1);
            final String guid = cursor.getString(2);
            CheckedTextView checkbox = (CheckedTextView) view;
            checkbox.setText(description);
            checkbox.setChecked(selectedGuids.contains(guid));
            // Default selections are handled before bindView(...) is called and saved in selectedGuids
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((CheckedTextView)view).toggle();
                    if (((CheckedTextView)view).isChecked()) {
                        selectedGuids.add(guid);
                        selectAllBox.setChecked(selectedGuids.size() == getCount());
                    } else {
                        selectedGuids.remove(guid);
                        selectAllBox.setChecked(false);
                    }
                }
            });
        }

        @Override
        public Cursor swapCursor(Cursor newCursor) {
            // allForemanGuids is rebuilt before the swap so selectAll sees the new rows; a null
            // cursor leaves it empty. The loop leaves the cursor past its last row.
            if(newCursor == null) {
                this.allForemanGuids = Collections.emptySet();
            } else {
                HashSet<String> allForemanGuids = new HashSet<>(newCursor.getCount());
                newCursor.moveToPosition(-1); // Go before first position to iterate through all items
                while(newCursor.moveToNext()) {
                    String guid = newCursor.getString(2); // guid == 2
                    allForemanGuids.add(guid);
                }
                this.allForemanGuids = allForemanGuids;
            }
            return super.swapCursor(newCursor);
        }
    }
}
