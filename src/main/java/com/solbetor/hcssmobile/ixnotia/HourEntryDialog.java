/*
 * Shows one time card cell as a bottom sheet: it lists the hour entries stored for one resource on
 * one quantity, lets the user pick one and type its hours, and offers one button per attendance
 * code. Three loaders feed it: loader 0 fills `entries`, loader 1 fills `attendanceCodes` and
 * builds the code buttons, and loader 2 finds the quantity's time card id. Each edit of the hours
 * field is parsed into `hours`. The picked row is kept in `selectedEntry` and copied into the view
 * model so it survives recreation. buildOperations turns the picked id and the typed hours into an
 * update batch, and the save button passes the dialog to an ActionClickListener before it closes
 * the sheet.
 */
package com.solbetor.hcssmobile.ixnotia;

import android.app.Application;
import android.app.Dialog;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.data.AccountStoreProvider;
import app.data.CursorLoaders;
import app.filemanager.NotifyingQueryHandler;
import app.listeners3.ActionClickListener;
import app.listeners3.AttendanceCodeClickListener;
import app.listeners3.HiltHourEntryDialog;
import app.listeners3.SyncRepository;
import app.listeners3.TimeCardClickListener2;
import app.timecard.AttendanceCodeBase;
import app.timecard.ParcelableAttendanceCode;

/**
 * Bottom sheet for one cell of the time card: the hour entries of one resource (arg_resource_id)
 * on one quantity (arg_quantity_id). A row is picked and its hours typed and saved; an attendance
 * code adds an entry for that code. A row's entry is deleted through KindedHourEntryClickListener
 * (kind 1) and the sheet is expanded or collapsed through chat.attachment.ui.ActionClickListener
 * (kind 1); neither is set here yet, as both wait for classes outside the time cards.
 */
public class HourEntryDialog extends HiltHourEntryDialog implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Nothing in this class assigns it, yet onCreate hands it to the NotifyingQueryHandler, so it
     * has to be set before onCreate runs.
     */
    public ContentResolver contentResolver;
    /**
     * Builds all three loaders in onCreateLoader, which reads it without a null check.
     */
    public CursorLoaders contentLoader;
    public AccountStoreProvider businessUnitSource;
    public EventBus eventBus;

    /**
     * Scoped to this dialog through ViewModelProvider in onCreate, so it outlives a configuration
     * change of the sheet.
     */
    public HourEntryViewModel viewModel;
    public NotifyingQueryHandler asyncQueryHandler;
    public BottomSheetBehavior<?> bottomSheetBehavior;
    public EditText hourEntry;
    public HourAdapter adapter;
    public LinearLayout codesLayout;

    /**
     * quantityId and resourceId come from the arguments, while timeCardId stays 0 until loader 2
     * delivers a row.
     */
    public long quantityId;
    public long resourceId;
    public long timeCardId;
    /**
     * The last value parsed from the hours field; empty or unparseable text gives 0.
     */
    public float hours;
    /**
     * Null until the user taps a row, the first load picks entry 0, or onCreate restores the view
     * model's selection.
     */
    public Entry selectedEntry;
    /**
     * Rows of loader 0 in ascending _id order; adapter positions index this list directly, so
     * every change is followed by notifyDataSetChanged.
     */
    public final ArrayList<Entry> entries = new ArrayList<>();
    public ArrayList<ParcelableAttendanceCode> attendanceCodes = new ArrayList<>();

    /**
     * One stored ixnotia_entry row of the cell.
     */
    public static final class Entry {
        public final long id;
        /**
         * Both are null when the column is SQL NULL, which the adapter shows as no code and empty
         * hours.
         */
        public final Long attendanceCodeId;
        public final Float hours;

        public Entry(long id, Long attendanceCodeId, Float hours) {
            this.id = id;
            this.attendanceCodeId = attendanceCodeId;
            this.hours = hours;
        }
    }

    /**
     * Keeps the picked row and the attendance codes already on the cell across recreation.
     */
    public static final class HourEntryViewModel extends AndroidViewModel {
        public final SyncRepository repository;
        /**
         * The code strings of attendance codes already used by the cell's entries. rememberCodes
         * only adds to it, so a code once seen stays seen while the view model lives.
         */
        public final HashSet<String> seenValues = new HashSet<>();
        /**
         * onCreate copies this back into selectedEntry, so after recreation the first-entry
         * default in onLoadFinished is skipped.
         */
        public Entry selection;

        public HourEntryViewModel(@NonNull Application application) {
            super(application);
            repository = new SyncRepository(application);
        }

        /**
         * True only for codes that rememberCodes has recorded.
         */
        public final boolean isKnown(String code) {
            return seenValues.contains(code);
        }
    }

    public final class HourViewHolder extends RecyclerView.ViewHolder {
        public final HourEntryDialog dialog = HourEntryDialog.this;
        public final TextView textView;
        /**
         * -1 until onBindViewHolder sets the bound entry's id.
         */
        public long entryId = -1;

        public HourViewHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.hour_entry_row_text);
            view.setOnClickListener(v -> {
                // NO_POSITION comes back while the holder is being removed or the adapter is
                // mid-update; the check keeps entries.get from being called with -1.
                int position = getBindingAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    select(entries.get(position));
                }
            });
        }
    }

    public final class HourAdapter extends RecyclerView.Adapter<HourViewHolder> {
        @NonNull
        @Override
        public final HourViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HourViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hour_entry, parent, false));
        }

        @Override
        public final void onBindViewHolder(@NonNull HourViewHolder holder, int position) {
            Entry entry = entries.get(position);
            holder.entryId = entry.id;
            String code = null;
            // Linear scan over the loaded codes: if several share the id the last one wins, and if
            // none match yet (codes not loaded) only the hours are shown. An entry with hours 8
            // and a matching code "SICK" shows "SICK 8.0".
            if (entry.attendanceCodeId != null) {
                for (AttendanceCodeBase attendanceCode : attendanceCodes) {
                    if (attendanceCode.getId() == entry.attendanceCodeId) {
                        code = attendanceCode.getCode();
                    }
                }
            }
            // String.valueOf on a Float prints a decimal point, so 8 hours shows as "8.0".
            String hoursText = entry.hours != null ? String.valueOf(entry.hours) : "";
            holder.textView.setText(code != null ? code + " " + hoursText : hoursText);
        }

        @Override
        public final int getItemCount() {
            return entries.size();
        }
    }

    /**
     * The batch that writes the typed hours to the picked entry and marks its time card edited.
     * Nothing is written for an entry that is no longer on the cell.
     */
    public static ArrayList<ContentProviderOperation> buildOperations(long timeCardId, long entryId, float hours, List<Entry> entries) {
        // For each entry with a matching id, two updates go in order: the entry's hours, then
        // last_edit_date (current milliseconds) on the time card. With entries 3 and 4, entryId 4
        // and hours 7.5, the batch is [entry 4 hours=7.5, time card last_edit_date=now]. An id
        // that matches no entry gives an empty list.
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        for (Entry entry : entries) {
            if (entry.id == entryId) {
                operations.add(ContentProviderOperation
                        .newUpdate(ContentUris.withAppendedId(CyroLiaContract.TimeCardEntryUris.timeCardEntryUri, entryId))
                        .withValue("hours", hours)
                        .build());
                operations.add(ContentProviderOperation
                        .newUpdate(ContentUris.withAppendedId(CyroLiaContract.TimeCardUris.timeCardUri, timeCardId))
                        .withValue("last_edit_date", System.currentTimeMillis())
                        .build());
            }
        }
        return operations;
    }

    public final void select(Entry entry) {
        // Keeps the fragment field and the view model in step, so the pick survives recreation.
        selectedEntry = entry;
        viewModel.selection = entry;
        // setText fires afterTextChanged, so `hours` becomes the entry's hours, or 0 when they are
        // null.
        hourEntry.setText(entry.hours != null ? String.valueOf(entry.hours) : "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing argument reads as 0.
        quantityId = requireArguments().getLong("arg_quantity_id");
        resourceId = requireArguments().getLong("arg_resource_id");
        viewModel = new ViewModelProvider(this).get(HourEntryViewModel.class);
        selectedEntry = viewModel.selection;
        // Tied to the entry URI; contentResolver must already be non-null here.
        asyncQueryHandler = new NotifyingQueryHandler(contentResolver, CyroLiaContract.TimeCardEntryUris.timeCardEntryUri);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        // Kept so the sheet's expanded or collapsed state can be changed later.
        bottomSheetBehavior = dialog.getBehavior();
        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_hour_entry, container, false);
        hourEntry = view.findViewById(R.id.hour_entry_hours);
        hourEntry.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // "7.5" gives 7.5 and "" gives 0; text such as "." throws
                    // NumberFormatException and also gives 0.
                    hours = s.length() == 0 ? 0f : Float.parseFloat(s.toString());
                } catch (NumberFormatException e) {
                    hours = 0f;
                }
            }
        });
        codesLayout = view.findViewById(R.id.hour_entry_codes);
        RecyclerView list = view.findViewById(R.id.hour_entry_list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new HourAdapter();
        list.setAdapter(adapter);
        view.findViewById(R.id.hour_entry_sync).setOnClickListener(new TimeCardClickListener2(this, 0));
        ActionClickListener saveListener = new ActionClickListener(this, 0);
        view.findViewById(R.id.hour_entry_save).setOnClickListener(v -> {
            // The listener gets this dialog and BUTTON_POSITIVE, and the sheet is dismissed as
            // soon as onClick returns.
            saveListener.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
            dismiss();
        });
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LoaderManager loaderManager = LoaderManager.getInstance(this);
        // The ids 0, 1 and 2 select the cases in onCreateLoader and onLoadFinished; initLoader
        // reuses a loader that already exists instead of querying again.
        loaderManager.initLoader(0, null, this);
        loaderManager.initLoader(1, null, this);
        loaderManager.initLoader(2, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 0:
                // Selection args bind resourceId and then quantityId in placeholder order. The
                // column order _id, attendance_code_id, hours is the one onLoadFinished reads by
                // index 0, 1 and 2.
                return contentLoader.createLoader(requireContext(), CyroLiaContract.TimeCardEntryUris.timeCardEntryUri,
                        new String[]{"_id", "attendance_code_id", "hours"},
                        "time_card_resource_id=? AND time_card_quantity_id=?",
                        new String[]{String.valueOf(resourceId), String.valueOf(quantityId)}, "_id ASC");
            case 1:
                return contentLoader.createLoader(requireContext(), CyroLiaContract.AttendanceCodeUris.attendanceCodeUri,
                        AttendanceCodeBase.AttendanceCodeColumns.COLUMNS, null, null, "code ASC");
            default:
                // Reached for id 2 and for any other id: the time card of this quantity row.
                return contentLoader.createLoader(requireContext(), CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri,
                        new String[]{"time_card_id"}, "_id=?", new String[]{String.valueOf(quantityId)}, null);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // A null cursor leaves the lists and fields as they were.
        if (cursor == null) {
            return;
        }
        switch (loader.getId()) {
            case 0:
                entries.clear();
                // Rewinds first, since a loader can deliver a cursor that was already iterated.
                cursor.moveToPosition(-1);
                while (cursor.moveToNext()) {
                    entries.add(new Entry(cursor.getLong(0),
                            cursor.isNull(1) ? null : cursor.getLong(1),
                            cursor.isNull(2) ? null : cursor.getFloat(2)));
                }
                // Reloads create new Entry objects, so a kept selection still holds the hours it
                // was picked with; buildOperations matches only by id.
                if (selectedEntry == null && !entries.isEmpty()) {
                    select(entries.get(0));
                }
                // Runs after both loader 0 and loader 1, because either may finish first and
                // rememberCodes needs both lists.
                rememberCodes();
                adapter.notifyDataSetChanged();
                break;
            case 1:
                attendanceCodes = AttendanceCodeBase.fromCursor(cursor);
                // Clears the old buttons so a reload does not add a second set.
                codesLayout.removeAllViews();
                for (ParcelableAttendanceCode code : attendanceCodes) {
                    Button button = new Button(requireContext());
                    button.setText(code.getCode());
                    button.setOnClickListener(new AttendanceCodeClickListener(this, code));
                    codesLayout.addView(button);
                }
                rememberCodes();
                adapter.notifyDataSetChanged();
                break;
            default:
                // With no matching quantity row, timeCardId keeps its previous value, 0 at first.
                if (cursor.moveToFirst()) {
                    timeCardId = cursor.getLong(0);
                }
                break;
        }
    }

    /**
     * The codes of the cell's stored entries count as seen, so a code is added at most once.
     */
    public final void rememberCodes() {
        // Compares every entry with every code and records the code string when an entry's
        // attendance_code_id matches; entries without a code are skipped.
        for (Entry entry : entries) {
            for (AttendanceCodeBase code : attendanceCodes) {
                if (entry.attendanceCodeId != null && code.getId() == entry.attendanceCodeId) {
                    viewModel.seenValues.add(code.getCode());
                }
            }
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
