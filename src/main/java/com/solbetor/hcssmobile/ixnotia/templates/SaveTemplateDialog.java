/*
 * Shows a dialog where the user types a name to save a schedule template, with the existing
 * templates of the same employee or non-employee kind listed below the name field. onAttach
 * injects dependencies, onCreate reads the resource id and kind from the arguments, and
 * onActivityCreated starts a cursor loader whose result is handed to a TemplateListAdapter.
 * Tapping an existing template asks for confirmation before saving over it. The Save button's
 * click goes to a separate listener object.
 */
package com.solbetor.hcssmobile.ixnotia.templates;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import app.listeners3.ActionClickListener2;
import app.timecard.templates.SaveTemplateClickListener;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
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
import app.ui.binding.EditListBinding;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import androidx.core.content.ContextCompat;

import javax.inject.Inject;
import com.solbetor.hcssmobile.R;

/**
 * This dialog prompts the user for a name to save to a schedule template.
 */
public class SaveTemplateDialog extends DialogFragment
        implements LoaderManager.LoaderCallbacks, TemplateListAdapter.TemplateSelectListener {

    /**
     * Filled by the injector in onAttach, before super.onAttach runs; null until then.
     */
    @Inject
    public CursorLoaders templateLoader;
    @Inject
    public ContentResolver contentResolver;

    /**
     * When true, the dialog lists employee templates.
     */
    public boolean isEmployee;
    /**
     * The database id of the resource.
     */
    public long resourceId;

    /**
     * Set in onCreateDialog and cleared in onDestroyView; the loader callbacks dereference it, so
     * they expect the view to exist.
     */
    public EditListBinding binding;
    public TemplateListAdapter adapter;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final LayoutInflater inflater = LayoutInflater.from (getContext ());

        View view = inflater.inflate(2131624138, null, false);
        // missingId is advanced before each lookup, so a failed lookup reports the resource name
        // of the view that was not found.
        int missingId = 2131430217;
        EditText nameEdit = (EditText) ViewBindings.findChildViewById(view, R.id.template_name_edit);
        if (nameEdit != null) {
            missingId = 2131430218;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, R.id.template_list_title);
            if (titleView != null) {
                missingId = 2131430219;
                RecyclerView itemList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.template_list);
                if (itemList != null) {
                    // The layout's root is cast to LinearLayout, so it must be one.
                    binding = new EditListBinding((LinearLayout) view, nameEdit, titleView, itemList);

                    // employeeMode false hides every row's remove button, so this list only offers
                    // templates to overwrite.
                    adapter = new TemplateListAdapter(getContext(), this, false);

                    binding.itemList.setAdapter(adapter);
                    binding.itemList.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
                    binding.itemList.addItemDecoration(
                            new DividerItemDecoration(getContext(), LinearLayout.VERTICAL)
                    );

                    AlertDialog.Builder builder = new AlertDialog.Builder (getContext ());
                    builder.setTitle(R.string.save_template);
                    // Use the inflated layout as the dialog's content view.
                    builder.setView(binding.rootView);
                    builder.setPositiveButton(R.string.save, null);
                    builder.setNegativeButton(R.string.button_cancel, null);

                    // getButton returns null until the dialog is shown, so the buttons are styled
                    // and wired after show().
                    final AlertDialog dialog = builder.show ();

                    dialog.getButton (DialogInterface.BUTTON_POSITIVE).setTextColor (
                            ContextCompat.getColor(getContext(), R.color.accent)
                    );
                    // Replacing the positive button's click listener after show() stops
                    // AlertDialog from dismissing itself on Save; the listener object decides what
                    // happens next.
                    dialog.getButton (DialogInterface.BUTTON_POSITIVE).setOnClickListener (new ActionClickListener2(this, 1));

                    dialog.getButton (DialogInterface.BUTTON_NEGATIVE).setTextColor (
                            ContextCompat.getColor(getContext(), R.color.accent)
                    );

                    return dialog;
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId))
        );
    }

    @Override
    public void onTemplateSelected(long templateId) {

        // The fragment may already be detached when a row click arrives, and without a context no
        // confirmation can be built.
        if (getContext() == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(R.string.template_overwrite_confirm);
        // The OK handler receives the chosen template id; Cancel only closes the confirmation and
        // leaves this dialog open.
        builder.setPositiveButton(R.string.label_ok, new SaveTemplateClickListener(this, templateId));
        builder.setNegativeButton(R.string.button_cancel, null);
        builder.show();
    }

    /**
     * Starts loading templates once the activity exists; initLoader with id 1 reconnects to an
     * existing loader instead of creating a new one.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Initialize the loader.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the injected fields are set before any later
        // lifecycle callback.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Arguments are required; inside the bundle, a missing id reads as 0 and a missing flag as
        // false.
        if (args != null) {
            resourceId = args.getLong("arg_resource_id");
            isEmployee = args.getBoolean("arg_is_employee");
        }
        else {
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
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onLoadFinished(Loader loader, Object data) {
        // The adapter reads this cursor at bind time; the list and its title are hidden when there
        // are no templates.
        Cursor cursor = (Cursor) data;
        adapter.cursor = cursor;
        adapter.notifyDataSetChanged();
        binding.itemList.setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
        binding.titleView.setVisibility(cursor.getCount() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Dropping the cursor makes getItemCount return 0, so the adapter stops reading the old
        // cursor.
        adapter.cursor = null;
        adapter.notifyDataSetChanged();
    }

}
