/*
 * Shows a dialog listing the resources on one time card that have an employee, each as a row with
 * a checkbox icon, and hands the fragment to a confirm listener when OK is pressed. onAttach runs
 * dependency injection and onCreate reads the time card and resource ids from the arguments.
 * onCreateDialog builds the list views, the adapter and the AlertDialog. onActivityCreated then
 * starts a CursorLoader, whose result goes to the adapter in onLoadFinished. The adapter keeps a
 * per-row map of checked flags that starts empty each time a cursor arrives, so every row reads as
 * checked until changed.
 */
package com.solbetor.hcssmobile.ixnotia;

import androidx.viewbinding.ViewBindings;

import injection.DependencyInjector;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners2.MultiActionClickListener;
import app.listeners3.CopyScheduleConfirmListener;

import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import java.util.HashMap;

import databinding.LinearRowBinding;
import app.ui.binding.ToolbarListBinding;

public class CopyScheduleDialog extends DialogFragment implements LoaderManager.LoaderCallbacks<Cursor>
{
    public ContentResolver contentResolver;
    /**
     * Both ids are read from the fragment arguments in onCreate. timeCardId is the only value
     * bound into the loader query.
     */
    public long resourceId, timeCardId;
    /**
     * Set in onCreateDialog and cleared in onDestroyView, so it is null outside the view's
     * lifetime.
     */
    public ToolbarListBinding binding;

    public interface ResourceProjection
    {
        /**
         * Column order matters: the adapter reads index 0 as a long row id and index 1 as the row
         * label.
         */
        String[] projection = new String[] {
            "ixnotia_resource._id",
            "employee.description",
        };
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle)
    {
        // Limits rows to the given time card, and the next clause drops resources with no employee
        // attached.
        String selection = "ixnotia_resource.time_card_id=?";
        selection += " AND ixnotia_resource.employee_id IS NOT NULL";

        // Supplies the one value for the single "?" placeholder, passed as a string as the
        // selection-args array requires.
        String[] selectionArgs = { String.valueOf(timeCardId) };

        return new CursorLoader(getContext(), CyroLiaContract.TimeCardResourceUris.timeCardResourceJoinedUri, ResourceProjection.projection, selection, selectionArgs, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);

        // initLoader reuses an existing loader with id 1 if there is one, rather than querying
        // again. Results go to this fragment's callbacks. The adapter they use is already built in
        // onCreateDialog.
        getLoaderManager().initLoader(1, null, this);
    }

    @Override
    public void onAttach(Context context)
    {
        // Injection runs before super.onAttach, so injected members are set before any later
        // lifecycle callback uses them.
        DependencyInjector.get(context).inject(this);

        super.onAttach(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent because the AlertDialog supplies the container for the view set
        // on it.
        View root = inflater.inflate(R.layout.toolbar_list, null, false);

        // Id of the first required view that could not be found
        int missingId = 2131428066;
        // missingId always names the view being looked up, so the exception below reports the
        // first lookup that failed.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, R.id.toolbar_list_recycler_view);

        if (recyclerView != null)
        {
            // Updated before the toolbar lookup so that a missing toolbar, not the list, is
            // reported.
            missingId = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);

            if (toolbar != null)
            {
                // The layout root must be a LinearLayout, or this cast throws.
                binding = new ToolbarListBinding((LinearLayout) root, recyclerView, toolbar);

                // Until the loader delivers a cursor, the adapter reports zero items and the list
                // shows empty.
                resourceAdapter = new ResourceAdapter(getContext());

                binding.recyclerView.setAdapter(resourceAdapter);
                binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                binding.recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
                binding.toolbar.setTitle(R.string.action_copy_schedule);

                // The OK listener receives this fragment. Cancel has no listener, so it only
                // dismisses the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                    .setView(binding.rootLayout)
                    .setPositiveButton(R.string.button_ok, new CopyScheduleConfirmListener(this))
                    .setNegativeButton(R.string.button_cancel, null)
                ;

                // show() is called here, not left to the fragment, because getButton returns null
                // until the dialog has been created. The shown dialog is still returned so the
                // fragment manages it.
                AlertDialog dialog = builder.show();
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.material_deep_teal_500));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.material_deep_teal_500));

                // getWindow may be null, so it is checked before the soft input mode is set.
                if (dialog.getWindow() != null)
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

                return dialog;
            }
        }

        // Reached only when a required view lookup returned null. getResourceName turns the stored
        // id into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Arguments are required. A missing key still yields 0 from getLong instead of failing.
        if (args == null) throw new IllegalStateException("CopyScheduleDialog was initialized with no arguments.");

        timeCardId = args.getLong("args_time_card_id");
        resourceId = args.getLong("args_resource_id");
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();

        // Drops the view references so they are not held after the dialog's views are destroyed.
        binding = null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor)
    {
        // Each new cursor replaces the old one and resets every checkbox to its default.
        resourceAdapter.setCursor(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader)
    {
        // Not used
    }

    /**
     * Holds a row's icon and label plus the owning adapter. A click anywhere on the row goes to a
     * MultiActionClickListener built with this holder and action code 1.
     */
    public static final class ResourceViewHolder extends RecyclerView.ViewHolder
    {
        public final AppCompatImageView icon;
        public final ResourceAdapter adapter;
        public final TextView label;

        public ResourceViewHolder(LinearRowBinding binding, ResourceAdapter adapter)
        {
            super(binding.root);

            this.adapter = adapter;

            icon = (AppCompatImageView) binding.icon;
            label = (TextView) binding.label;

            ((LinearLayout) binding.listRow).setOnClickListener(new MultiActionClickListener(this, 1));
        }
    }

    /**
     * Binds cursor rows to checkbox rows. Checked state is keyed by the row id in column 0, and an
     * id with no entry counts as checked.
     */
    public static final class ResourceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    {
        public final Context context;
        public final int checkedTint, uncheckedTint;

        /**
         * Created in setCursor, so isChecked works only after a cursor has been set.
         */
        public HashMap<Long, Boolean> checkedStates;
        public Cursor cursor;

        public ResourceAdapter(Context context)
        {
            this.context = context;
            uncheckedTint = ContextCompat.getColor(context, R.color.material_deep_teal_500);
            checkedTint = ContextCompat.getColor(context, R.color.material_deep_teal_500);

            // Item ids come from cursor column 0, which lets RecyclerView match rows to the same
            // data across notifyDataSetChanged.
            setHasStableIds(true);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {
            // Inflated against the parent for layout params but not attached, since RecyclerView
            // attaches the row itself.
            View view = LayoutInflater.from(context).inflate(2131624288, parent, false);
            LinearLayout row = (LinearLayout) view;

            // Id of the first required view that could not be found
            int missingId = 2131430143;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.linear_row_icon);

            if (icon != null)
            {
                missingId = 2131430145;
                TextView label = (TextView) ViewBindings.findChildViewById(view, R.id.linear_row_label);

                if (label != null)
                {
                    // The row serves both as the binding root and as the clickable listRow.
                    return new ResourceViewHolder(new LinearRowBinding(row, row, icon, label, 1), this);
                }
            }

            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        }

        @Override
        public int getItemCount()
        {
            // Before the first load there is no cursor, so the list is empty.
            return cursor == null ? 0 : cursor.getCount();
        }

        @Override
        public long getItemId(int position)
        {
            // The cursor must be moved to the position before any column is read, and the same
            // holds in onBindViewHolder.
            cursor.moveToPosition(position);

            return cursor.getLong(0);
        }

        boolean isChecked(long employeeId)
        {
            // With no entry the result is true, so a fresh cursor shows every row checked. Storing
            // false for an id unchecks only that row.
            return checkedStates.containsKey(employeeId) ? checkedStates.get(employeeId) : true;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
        {
            ResourceViewHolder viewHolder = (ResourceViewHolder)holder;

            cursor.moveToPosition(position);

            long employeeId = cursor.getLong(0);
            String label = cursor.getString(1);
            boolean isChecked = isChecked(employeeId);
            // The icon is a filled box when checked and an outlined box when not.
            int iconId = isChecked
                ? R.drawable.ic_check_box_black_24dp
                : R.drawable.ic_check_box_outline_blank_black_24dp
            ;
            // A drawable is fetched on each bind and then tinted by state for the circle behind
            // the icon.
            Drawable bg = ContextCompat.getDrawable(context, R.drawable.ic_lens_black_24dp);

            bg.setTint(isChecked ? checkedTint : uncheckedTint);

            viewHolder.label.setText(label);
            viewHolder.icon.setImageDrawable(ContextCompat.getDrawable(context, iconId));
            viewHolder.icon.setBackgroundDrawable(bg);
        }

        /**
         * Replacing the map discards all earlier choices. notifyDataSetChanged then rebinds every
         * row from the new cursor.
         */
        void setCursor(Cursor cursor)
        {
            this.cursor = cursor;
            this.checkedStates = new HashMap<>();

            notifyDataSetChanged();
        }
    }

    /**
     * Assigned in onCreateDialog and read by onLoadFinished when the loader delivers data.
     */
    public ResourceAdapter resourceAdapter;
}
