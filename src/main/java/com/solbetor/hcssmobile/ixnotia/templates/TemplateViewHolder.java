/*
 * Holds one template row: the name text and a remove button. The constructor injects the content
 * resolver, builds a NotifyingQueryHandler on the template URI from it, and passes the row's
 * clicks to listener objects constructed with this holder.
 */
package com.solbetor.hcssmobile.ixnotia.templates;

import injection.DependencyInjector;

import app.listeners3.DispatchClickListener;
import app.listeners3.TabClickListener;

import android.content.ContentResolver;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ImageButtonTextBinding;

import app.filemanager.NotifyingQueryHandler;

import com.solbetor.hcssmobile.ixnotia.provider.CyroLiaContract;

import javax.inject.Inject;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {

    /**
     * Filled by the injector inside the constructor; it must be set before cursorSource is built
     * from it.
     */
    @Inject
    public ContentResolver contentResolver;

    public final NotifyingQueryHandler cursorSource;
    public final TextView nameView;
    public final DialogFragment fragment;

    /**
     * @param i        the layout for the item
     */
    public TemplateViewHolder (
            ImageButtonTextBinding i,
            Context context,
            TemplateListAdapter.TemplateSelectListener listener,
            boolean employeeMode
    ) {
        super (i.rootView);

        // Injection must come first, because the NotifyingQueryHandler created below needs
        // contentResolver.
        DependencyInjector.get (context)
                .inject (this);

        nameView = i.textView;
        View removeButton = i.iconButton;

        cursorSource = new NotifyingQueryHandler(
                contentResolver,
                CyroLiaContract.TimeCardScheduleTemplateUris.timeCardScheduleTemplateUri
        );

        fragment = (DialogFragment) listener;

        // The remove button shows only in employee mode; GONE, not INVISIBLE, keeps the hidden
        // button from taking space.
        removeButton.setVisibility (employeeMode ? View.VISIBLE : View.GONE);
        removeButton.setOnClickListener (new DispatchClickListener(this, 2));

        nameView.setOnClickListener (new TabClickListener(this, 1));
    }
}
