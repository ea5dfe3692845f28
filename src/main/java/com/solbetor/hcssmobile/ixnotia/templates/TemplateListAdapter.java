/*
 * Binds a cursor of saved templates to rows that each show a template name and an optional remove
 * button. The owning dialog's loader callbacks assign the cursor directly, and the item count, ids
 * and names are read from it by position. Each view holder receives the listener, which must also
 * be a DialogFragment, and the employeeMode flag, which decides whether the remove button shows.
 */
package com.solbetor.hcssmobile.ixnotia.templates;

import app.ui.binding.ImageButtonTextBinding;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.solbetor.hcssmobile.R;

/**
 * This adapter shows saved templates with click actions in a recycler view.
 */
public final class TemplateListAdapter extends RecyclerView.Adapter {

    public final Context context;
    /**
     * The listener is cast to DialogFragment in the constructor, so a listener that is not a
     * DialogFragment throws ClassCastException.
     */
    public final DialogFragment fragment;
    public final boolean employeeMode;
    /**
     * Assigned from outside by the loader callbacks; null means an empty list.
     */
    public Cursor cursor;

    /**
     * @param context  view context
     * @param listener handler for click events
     */
    public TemplateListAdapter(
            Context context,
            TemplateSelectListener listener,
            boolean employeeMode
    ) {
        this.context = context;
        this.fragment = (DialogFragment) listener;
        this.employeeMode = employeeMode;

        // Stable ids come from the _id column through getItemId, which lets RecyclerView match
        // rows across notifyDataSetChanged.
        setHasStableIds(true);
    }

    @Override
    public RecyclerView.ViewHolder
    onCreateViewHolder (
            ViewGroup parent,
            int viewType
    ) {

        View view = LayoutInflater.from (context).inflate (2131624408, parent, false);
        // missingId tracks which child lookup failed, so the exception can name the missing view.
        int missingId = 2131430576;
        ImageButton iconButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.template_remove_button);
        if (iconButton != null) {
            missingId = 2131430577;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.template_name);
            if (textView != null) {
                ImageButtonTextBinding i = new ImageButtonTextBinding (
                        (LinearLayout) view,
                        iconButton,
                        textView
                );

                // fragment is cast back to the listener interface it was stored from in the
                // constructor.
                return new TemplateViewHolder (
                        i,
                        context,
                        ((TemplateSelectListener) fragment),
                        employeeMode
                );
            }
        }
        throw new NullPointerException (
                "Missing required view with ID: ".concat (view.getResources ().getResourceName (missingId))
        );
    }

    @Override
    public int getItemCount() {
        return cursor == null ? 0 : cursor.getCount();
    }

    @Override
    public long getItemId(int position) {
        // Column 0 is _id in TemplateColumns; -1, RecyclerView's NO_ID, is returned if the cursor
        // cannot move to the position.
        if (cursor.moveToPosition(position)) {
            return cursor.getLong(0);
        }
        return -1L;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        TemplateViewHolder viewHolder = (TemplateViewHolder) holder;

        // Column 1 is template_name, so binding depends on the projection's order.
        if (cursor.moveToPosition(position)) {
            viewHolder.nameView.setText(
                    cursor.getString(1)
            );
        }
    }

    /**
     * The order matters: the adapter reads _id at index 0 and template_name at index 1.
     */
    public interface TemplateColumns {
        String[] COLUMNS = new String[]{
                "_id",
                "template_name"
        };
    }

    /**
     * This interface notifies listeners when a template has been selected.
     */
    public interface TemplateSelectListener {

        /**
         * This method notifies listeners when a template has been selected.
         *
         * @param templateId the database id of the template
         */
        void onTemplateSelected(long templateId);
    }

}
