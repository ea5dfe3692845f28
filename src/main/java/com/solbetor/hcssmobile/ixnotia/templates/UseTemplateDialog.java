/*
 * Lists saved templates of the employee or non-employee kind and applies the one the user taps to
 * the time card for the date given in the arguments. onAttach injects dependencies, onCreate reads
 * the arguments, and a cursor loader started in onActivityCreated feeds the TemplateListAdapter.
 * An empty label replaces the list when no templates exist. Selecting a template starts the apply
 * work on a background thread and closes the dialog.
 */
package com.solbetor.hcssmobile.ixnotia.templates;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.timecard.templates.ApplyTemplateTask;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.CursorLoaders;
import app.ui.binding.RequestBinding;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import org.joda.time.LocalDate;
import com.solbetor.hcssmobile.R;

/**
 * This dialog lists saved schedule templates for the user to choose from.
 */
public class UseTemplateDialog extends DialogFragment
        implements LoaderManager.LoaderCallbacks, TemplateListAdapter.TemplateSelectListener {

    @Inject
    public CursorLoaders templateLoader;
    @Inject
    public ContentResolver contentResolver;

    public boolean isEmployee;
    public long resourceId;
    /**
     * Set in onCreateDialog; its view fields are cast to RecyclerView and TextView wherever they
     * are used.
     */
    public RequestBinding binding;
    public TemplateListAdapter adapter;
    /**
     * Parsed in onCreate from the "arg_time_card_date" argument.
     */
    public LocalDate templateDate;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from(getContext());

        View view = inflater.inflate(2131624119, null, false);
        // missingId is advanced before each lookup, so a failed lookup names the view that was not
        // found.
        int missingId = 2131429131;
        TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.use_template_empty);
        if (label != null) {
            missingId = 2131429132;
            RecyclerView handler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.use_template_list);
            if (handler != null) {
                binding = new RequestBinding((LinearLayout) view, label, handler);

                // employeeMode true shows every row's remove button in this list.
                adapter = new TemplateListAdapter(getContext(), this, true);

                ((RecyclerView) binding.handler).setAdapter(adapter);
                ((RecyclerView) binding.handler).setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                ((RecyclerView) binding.handler).addItemDecoration(
                        new DividerItemDecoration(getContext(), LinearLayout.VERTICAL)
                );

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(R.string.use_template);
                // Use the inflated layout as the dialog's content view.
                builder.setView((LinearLayout) binding.root);
                builder.setNegativeButton(R.string.button_cancel, null);

                // getButton returns null until the dialog is shown, so the Cancel button is styled
                // after show().
                final AlertDialog dialog = builder.show();

                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                        ContextCompat.getColor(getContext(), R.color.accent)
                );

                return dialog;
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }

    @Override
    public void onTemplateSelected(long templateId) {
        // ApplyTemplateTask runs on a new plain Thread, off the main thread; dismiss() follows at
        // once and does not wait for it.
        Thread applyTask = new Thread(new ApplyTemplateTask(this, templateId));
        applyTask.start();
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialize the loader.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before the later
        // callbacks use them.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            resourceId = args.getLong("arg_resource_id");
            // The date string must parse as a Joda LocalDate.
            templateDate = LocalDate.parse(args.getString("arg_time_card_date"));
            isEmployee = args.getBoolean("arg_is_employee");
        } else {
            throw new IllegalStateException("SaveTemplateDialog was initialized with no arguments.");
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle args) {
        // Get employee or non-employee templates, depending on isEmployee
        final String[] selectionArgs = {String.valueOf(isEmployee ? 1 : 0)};

        // Selects only _id and template_name, filtered by the is_employee_template flag passed as
        // "1" or "0", in the default sort order.
        return new CursorLoaders.ContextCursorLoader(
                getContext(),
                CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri,
                TemplateListAdapter.TemplateColumns.COLUMNS,
                "is_employee_template=?",
                selectionArgs,
                null
        );
    }

    @Override
    public void onLoadFinished(Loader loader, Object args) {
        // Exactly one of the list and the empty label ends up visible, depending on whether the
        // cursor has rows.
        Cursor cursor = (Cursor) args;
        adapter.cursor = cursor;
        adapter.notifyDataSetChanged();
        ((RecyclerView) binding.handler).setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
        ((TextView) binding.label).setVisibility(cursor.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // After a reset, the empty label shows until new data arrives.
        adapter.cursor = null;
        adapter.notifyDataSetChanged();
        ((RecyclerView) binding.handler).setVisibility(View.GONE);
        ((TextView) binding.label).setVisibility(View.VISIBLE);
    }

}
