package com.solbetor.hcssmobile.ixnotia;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;
import com.solbetor.hcssmobile.material.provider.MaterialContract;

import java.util.ArrayList;

import app.clicks.ClickActionHandler;
import app.clicks.ClickHandler;
import app.data.AccountStoreProvider;
import app.listeners3.ActionMenuClickListener;
import app.listeners3.DialogActionClickListener;
import app.listeners3.DialogOpenClickListener;
import app.listeners3.DispatchClickListener;
import app.listeners3.MultiActionClickListener;
import app.listeners3.MultiClickListener;
import app.listeners3.QuantityCheckListener;
import app.listeners3.QuantityCheckedListener;
import app.listeners3.QuantityFocusGainListener;
import app.listeners3.QuantityFocusLossListener;
import app.listeners3.TabClickListener;
import app.listeners3.TandMCheckListener;
import app.listeners3.ViewClickListener3;
import app.model3.CyroLiaQuantityTag;
import app.timecard.TimeCardEntryList;
import injection.DependencyInjector;

/**
 * One page of QuantityActivity's pager: a quantity of the time card with its tabs (the quantity
 * and its materials, the cost code tags with their notes, the cost code's estimate note). The
 * page's ids come from the arguments QuantityActivity.QuantityPagerAdapter sets.
 */
public class QuantityFragment extends Fragment {

    /**
     * The page's tabs. Screens pass a tab by its ordinal under "tab_selection".
     */
    public enum Tab {
        QUANTITY_TAB,
        NOTE_TAB,
        ESTIMATE_TAB
    }

    public ContentResolver contentResolver;
    public AccountStoreProvider accountStoreProvider;
    public long quantityId;
    public long timeCardId;
    public long costCodeId;
    public long businessUnitId;
    public long jobId;
    public String date;
    public boolean isWeb;
    public boolean isHeavyJobOne;
    public Tab selectedTab = Tab.QUANTITY_TAB;
    public QuantityAdapter adapter;
    public MaterialAdapter materialAdapter;

    private View[] panels;
    private View[] tabs;
    private EditText quantityInput;
    private CheckBox reworkCheck;
    private CheckBox tmCheck;
    private TextView estimateNote;
    private boolean bound;

    /**
     * Writes one column of the row at uri/id; the value is the field's raw text.
     */
    public static void writeValue(Context context, Uri uri, long id, String column, String value) {
        ContentValues values = new ContentValues();
        values.put(column, value);
        context.getContentResolver().update(ContentUris.withAppendedId(uri, id), values, null, null);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
        contentResolver = context.getContentResolver();
        accountStoreProvider = DependencyInjector.get(context).accountSessionComponent();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = requireArguments();
        quantityId = args.getLong("args_quantity_id");
        timeCardId = args.getLong("args_time_card_id");
        costCodeId = args.getLong("args_cost_code_id");
        businessUnitId = args.getLong("args_business_unit_id");
        jobId = args.getLong("args_job_id");
        date = args.getString("args_date");
        selectedTab = Tab.values()[args.getInt("args_tab_selection", Tab.QUANTITY_TAB.ordinal())];
        isWeb = accountStoreProvider.getHeavyJobStore().isWebOnly();
        isHeavyJobOne = accountStoreProvider.getHeavyJobStore().isHeavyJobOne();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.quantity_fragment, container, false);
        tabs = new View[]{root.findViewById(R.id.quantity_tab_quantity), root.findViewById(R.id.quantity_tab_note), root.findViewById(R.id.quantity_tab_estimate)};
        panels = new View[]{root.findViewById(R.id.quantity_panel), root.findViewById(R.id.quantity_note_panel), root.findViewById(R.id.quantity_estimate_panel)};
        tabs[0].setOnClickListener(new TabClickListener(this, 0));
        tabs[1].setOnClickListener(new MultiClickListener(this, 1));
        tabs[2].setOnClickListener(new MultiActionClickListener(this, 0));

        quantityInput = root.findViewById(R.id.quantity_value);
        quantityInput.setOnFocusChangeListener(new QuantityFocusLossListener(this));
        root.findViewById(R.id.quantity_clear).setOnClickListener(new DispatchClickListener(this, 1));
        reworkCheck = root.findViewById(R.id.quantity_rework);
        tmCheck = root.findViewById(R.id.quantity_tm);
        reworkCheck.setOnCheckedChangeListener(new QuantityCheckListener(this));
        tmCheck.setOnCheckedChangeListener(new QuantityCheckedListener(this));
        root.findViewById(R.id.quantity_add_note).setOnClickListener(new ActionMenuClickListener(new QuantityHolder(root.findViewById(R.id.quantity_add_note), this), 0));

        RecyclerView materials = root.findViewById(R.id.quantity_materials);
        materials.setLayoutManager(new LinearLayoutManager(getContext()));
        materialAdapter = new MaterialAdapter(this);
        materials.setAdapter(materialAdapter);

        root.findViewById(R.id.quantity_add_tag).setOnClickListener(new ViewClickListener3(this, 1));
        root.findViewById(R.id.quantity_cost_code_tag).setOnClickListener(new app.history.calendar.ClickActionHandler(this, 2));
        EditText privateNote = root.findViewById(R.id.quantity_private_note);
        privateNote.setOnFocusChangeListener(new QuantityFocusGainListener(this));
        RecyclerView tags = root.findViewById(R.id.quantity_tags);
        tags.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new QuantityAdapter(this);
        tags.setAdapter(adapter);

        estimateNote = root.findViewById(R.id.quantity_estimate_note);
        selectTab(selectedTab);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    /**
     * Reads the quantity row, its tags, its materials and the cost code's estimate note.
     */
    public void load() {
        bound = false;
        Cursor quantity = contentResolver.query(ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, quantityId),
                new String[]{"quantity", "is_rework", "is_tm"}, null, null, null);
        if (quantity != null) {
            if (quantity.moveToFirst()) {
                quantityInput.setText(quantity.isNull(0) ? "" : String.valueOf(quantity.getDouble(0)));
                reworkCheck.setChecked(quantity.getInt(1) != 0);
                tmCheck.setChecked(quantity.getInt(2) != 0);
            }
            quantity.close();
        }
        Cursor tags = contentResolver.query(CyroLiaContract.QuantityTagUris.quantityTagPhraseUri, null,
                "quantity_id=?", new String[]{String.valueOf(quantityId)}, null);
        adapter.setItems(new ArrayList<>(TimeCardEntryList.fromCursor(tags)));
        if (tags != null) {
            tags.close();
        }
        Cursor entries = contentResolver.query(MaterialContract.MaterialEntryContract.contentUri, null,
                "job_id=? AND cost_code_id=?", new String[]{String.valueOf(jobId), String.valueOf(costCodeId)}, null);
        materialAdapter.setItems(MaterialItem.fromCursor(entries));
        if (entries != null) {
            entries.close();
        }
        Cursor costCode = contentResolver.query(ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityCostCodeTimeCardUri, quantityId),
                new String[]{"EstimateResourceNote"}, null, null, null);
        if (costCode != null) {
            if (costCode.moveToFirst() && !costCode.isNull(0)) {
                estimateNote.setText(costCode.getString(0));
            }
            costCode.close();
        }
        bound = true;
    }

    /**
     * Shows the tab's panel and hides the others.
     */
    public void selectTab(Tab tab) {
        selectedTab = tab;
        for (int i = 0; i < panels.length; i++) {
            panels[i].setVisibility(i == tab.ordinal() ? View.VISIBLE : View.GONE);
            tabs[i].setSelected(i == tab.ordinal());
        }
    }

    /**
     * Clears the quantity: the field and the stored value.
     */
    public void onClearClicked() {
        quantityInput.setText("");
        ContentValues values = new ContentValues();
        values.putNull("quantity");
        contentResolver.update(ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, quantityId), values, null, null);
    }

    /**
     * Adds a note: opens the note tab and its tag picker.
     */
    public void onAddClicked() {
        selectTab(Tab.NOTE_TAB);
        getView().findViewById(R.id.quantity_add_tag).performClick();
    }

    public void onCompletedChanged(boolean checked) {
        writeFlag("is_rework", checked);
    }

    public void onIncludeAllChanged(boolean checked) {
        writeFlag("is_tm", checked);
    }

    private void writeFlag(String column, boolean checked) {
        // Binding the stored values sets the boxes too; those calls write nothing.
        if (bound) {
            ContentValues values = new ContentValues();
            values.put(column, checked);
            contentResolver.update(ContentUris.withAppendedId(CyroLiaContract.TimeCardQuantityUris.timeCardQuantityUri, quantityId), values, null, null);
        }
    }

    /**
     * Holds the page's add button.
     */
    public static final class QuantityHolder extends RecyclerView.ViewHolder {
        public final QuantityFragment fragment;

        public QuantityHolder(View view, QuantityFragment fragment) {
            super(view);
            this.fragment = fragment;
        }
    }

    /**
     * The quantity's tags, each with its note.
     */
    public static final class QuantityAdapter extends RecyclerView.Adapter<QuantityNoteHost> {
        public final QuantityFragment fragment;
        public ArrayList<TimeCardEntryList> items = new ArrayList<>();

        public QuantityAdapter(QuantityFragment fragment) {
            this.fragment = fragment;
        }

        public void setItems(ArrayList<TimeCardEntryList> newItems) {
            ArrayList<TimeCardEntryList> oldList = items;
            // ComponentDiffCallback reads the new list from items.
            items = newItems;
            DiffUtil.calculateDiff(new ComponentDiffCallback(this, oldList)).dispatchUpdatesTo(this);
        }

        @NonNull
        @Override
        public QuantityNoteHost onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quantity_tag_item, parent, false);
            return new QuantityNoteHost(view, fragment.contentResolver);
        }

        @Override
        public void onBindViewHolder(@NonNull QuantityNoteHost holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * One tag row; its delete button removes the tag.
     */
    public static class QuantityItemHolder extends RecyclerView.ViewHolder {
        public final ContentResolver resolver;
        public TimeCardEntryList item;

        public QuantityItemHolder(View view, ContentResolver resolver) {
            super(view);
            this.resolver = resolver;
            view.findViewById(R.id.quantity_tag_delete).setOnClickListener(new ClickActionHandler(this, 1));
        }
    }

    /**
     * A tag row whose note is written as it is typed.
     */
    public static final class QuantityNoteHost extends QuantityItemHolder {
        public final ContentResolver contentResolver;
        public CyroLiaQuantityTag entry;
        private final TextView label;
        private final EditText contents;

        public QuantityNoteHost(View view, ContentResolver contentResolver) {
            super(view, contentResolver);
            this.contentResolver = contentResolver;
            label = view.findViewById(R.id.quantity_tag_label);
            contents = view.findViewById(R.id.quantity_tag_contents);
            contents.addTextChangedListener(new ContentsCallback(this));
        }

        void bind(TimeCardEntryList tag) {
            item = tag;
            entry = new CyroLiaQuantityTag(tag.id(), tag.quantityId(), tag.guid(), tag.contents());
            label.setText(tag.code() + " - " + tag.description());
            contents.setText(tag.contents());
        }
    }

    /**
     * One material entry row of the quantity's job and cost code.
     */
    public static final class MaterialItem {
        public final long id;
        public final long jobId;
        public final long templateId;
        public final long costCodeId;
        public final String label;
        public final String received;
        public final String installed;
        public final boolean tAndM;
        public final String stamp;

        public MaterialItem(long id, long jobId, long templateId, long costCodeId, String label, String received, String installed, boolean tAndM, String stamp) {
            this.id = id;
            this.jobId = jobId;
            this.templateId = templateId;
            this.costCodeId = costCodeId;
            this.label = label;
            this.received = received;
            this.installed = installed;
            this.tAndM = tAndM;
            this.stamp = stamp;
        }

        public long getId() {
            return id;
        }

        public long getJobId() {
            return jobId;
        }

        public long getResourceId() {
            return templateId;
        }

        public long getEntryKey() {
            return jobId;
        }

        public long getResourceKey() {
            return templateId;
        }

        public long getCodeKey() {
            return costCodeId;
        }

        public long entryId() {
            return id;
        }

        static ArrayList<MaterialItem> fromCursor(Cursor c) {
            ArrayList<MaterialItem> items = new ArrayList<>();
            if (c == null) {
                return items;
            }
            int description = c.getColumnIndex("description");
            while (c.moveToNext()) {
                long templateId = c.getLong(c.getColumnIndexOrThrow("material_template_id"));
                int received = c.getColumnIndexOrThrow("received");
                int installed = c.getColumnIndexOrThrow("installed");
                items.add(new MaterialItem(c.getLong(c.getColumnIndexOrThrow("_id")), c.getLong(c.getColumnIndexOrThrow("job_id")), templateId,
                        c.getLong(c.getColumnIndexOrThrow("cost_code_id")),
                        description == -1 ? String.valueOf(templateId) : c.getString(description),
                        c.isNull(received) ? "" : c.getString(received), c.isNull(installed) ? "" : c.getString(installed),
                        c.getInt(c.getColumnIndexOrThrow("t_and_m")) != 0, c.getString(c.getColumnIndexOrThrow("stamp"))));
            }
            return items;
        }
    }

    public static final class MaterialAdapter extends RecyclerView.Adapter<QuantityState> {
        public final QuantityFragment fragment;
        public ArrayList<MaterialItem> items = new ArrayList<>();

        public MaterialAdapter(QuantityFragment fragment) {
            this.fragment = fragment;
        }

        public void setItems(ArrayList<MaterialItem> newItems) {
            items = newItems;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public QuantityState onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.quantity_material_item, parent, false);
            return new QuantityState(view, fragment);
        }

        @Override
        public void onBindViewHolder(@NonNull QuantityState holder, int position) {
            holder.bind(items.get(position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * One material entry of the quantity: received and installed amounts, the T&M flag, and
     * buttons to edit, delete or open it on the material screen.
     */
    public static final class QuantityState extends RecyclerView.ViewHolder {
        public final Context context;
        public final QuantityFragment fragment;
        public final AccountStoreProvider dateProvider;
        public final String dateText;
        public boolean materialEnabled;
        public final CheckBox checkBox;
        public final EditText receivedInput;
        public final EditText installedInput;
        public MaterialItem entry;
        public MaterialItem selection;
        public MaterialItem selectedEntry;
        public boolean isSaved;
        public boolean hasExistingId;
        public boolean ignoreChanges;
        public boolean isSimpleMaterial;
        public double installed;

        public QuantityState(View view, QuantityFragment fragment) {
            super(view);
            this.fragment = fragment;
            this.context = view.getContext();
            this.dateProvider = fragment.accountStoreProvider;
            this.dateText = fragment.date;
            checkBox = view.findViewById(R.id.quantity_material_tm);
            receivedInput = view.findViewById(R.id.quantity_material_received);
            installedInput = view.findViewById(R.id.quantity_material_installed);
            checkBox.setOnCheckedChangeListener(new TandMCheckListener(this));
            receivedInput.addTextChangedListener(new ReceivedCallback(this));
            installedInput.addTextChangedListener(new InstalledCallback(this));
            view.findViewById(R.id.quantity_material_edit).setOnClickListener(new DialogActionClickListener(this, 0));
            view.findViewById(R.id.quantity_material_delete).setOnClickListener(new DialogOpenClickListener(this, 0));
            view.findViewById(R.id.quantity_material_open).setOnClickListener(new ClickHandler(this, 2));
        }

        void bind(MaterialItem item) {
            ignoreChanges = true;
            entry = item;
            selection = item;
            selectedEntry = item;
            isSaved = item.id != 0;
            // Only a stored entry can be opened on the material screen.
            materialEnabled = isSaved;
            hasExistingId = isSaved;
            isSimpleMaterial = item.costCodeId == 0;
            ((TextView) itemView.findViewById(R.id.quantity_material_label)).setText(item.label);
            receivedInput.setText(item.received);
            installedInput.setText(item.installed);
            checkBox.setChecked(item.tAndM);
            receivedInput.setEnabled(false);
            installedInput.setEnabled(false);
            ignoreChanges = false;
        }

        /**
         * Opens the amounts for editing.
         */
        public void edit() {
            receivedInput.setEnabled(true);
            installedInput.setEnabled(true);
            receivedInput.requestFocus();
        }

        /**
         * Finds the material entry of this job, material and cost code, or adds it.
         */
        public long resolveId(long jobId, long templateId, long costCodeId) {
            Cursor c = context.getContentResolver().query(MaterialContract.MaterialEntryContract.contentUri, new String[]{"_id"},
                    "job_id=? AND material_template_id=? AND cost_code_id=?",
                    new String[]{String.valueOf(jobId), String.valueOf(templateId), String.valueOf(costCodeId)}, null);
            if (c != null) {
                try {
                    if (c.moveToFirst()) {
                        return c.getLong(0);
                    }
                } finally {
                    c.close();
                }
            }
            ContentValues values = new ContentValues();
            values.put("job_id", jobId);
            values.put("material_template_id", templateId);
            values.put("cost_code_id", costCodeId);
            Uri uri = context.getContentResolver().insert(MaterialContract.MaterialEntryContract.contentUri, values);
            long id = uri == null ? 0 : ContentUris.parseId(uri);
            hasExistingId = id != 0;
            return id;
        }

        /**
         * Saves the entry with the given amounts and T&M flag.
         */
        public void saveQuantity(double received, double installed, boolean tAndM) {
            long id = resolveId(selection.getEntryKey(), selection.getResourceKey(), selection.getCodeKey());
            ContentValues values = new ContentValues();
            values.put("received", received);
            values.put("installed", installed);
            values.put("t_and_m", tAndM);
            context.getContentResolver().update(ContentUris.withAppendedId(MaterialContract.MaterialEntryContract.contentUri, id), values, null, null);
            isSaved = true;
        }

        /**
         * Sets the T&M flag on every entry of the job and material.
         */
        public void updateTandM(long jobId, long templateId, boolean tAndM) {
            ContentValues values = new ContentValues();
            values.put("t_and_m", tAndM);
            context.getContentResolver().update(MaterialContract.MaterialEntryContract.contentUri, values,
                    "job_id=? AND material_template_id=?", new String[]{String.valueOf(jobId), String.valueOf(templateId)});
        }

        public void updateInstalled(double installed) {
            this.installed = installed;
        }
    }
}
