/*
 * Asks for confirmation before deleting a count group, with the group name in bold inside a
 * localized message. Choosing delete hands off to DeleteOkListener; cancel just closes the alert.
 */
package com.soldebex.pdf.dialog.measurecount;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.View;

import com.soldebex.pdf.tools.R;

import measure.MeasureCountItem;

public final class ConfirmDeleteClickListener implements View.OnClickListener {

    public final CountToolDialogFragment.Listener listener;
    public final MeasureCountItem item;

    public ConfirmDeleteClickListener(CountToolDialogFragment.Listener listener, MeasureCountItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Context context = v.getContext();
        String message = context.getString(R.string.count_measurement_delete_group, item.name);
        // indexOf finds the first place the name appears in the formatted text; for a message
        // "Delete group Doors?" it is 13, so the bold span runs from 13 to 18.
        int indexOfGroupName = message.indexOf(item.name);
        SpannableStringBuilder str = new SpannableStringBuilder(message);
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the name from turning bold.
        str.setSpan(new StyleSpan(android.graphics.Typeface.BOLD),
            indexOfGroupName, indexOfGroupName + item.name.length(),
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(str)
            .setPositiveButton(R.string.delete, new DeleteOkListener(listener, item))
            .setNegativeButton(R.string.cancel, new DismissDialogListener())
            .create().show();
    }
}
