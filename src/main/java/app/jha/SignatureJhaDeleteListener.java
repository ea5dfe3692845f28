/*
 * Deletes one recorded JHA signature and offers an undo. The row is read into ContentValues before
 * the delete, and both the snackbar's undo action and its callback receive those values, so any
 * restore depends on this read.
 */
package app.jha;

import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.snackbar.Snackbar;
import com.solbetor.hcssmobile.R;
import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.safety.jha.CreateJha;
import com.solbetor.hcssmobile.safety.jha.SignatureJhaFragment;
import com.solbetor.hcssmobile.safety.jha.SignatureSnackbarCallback;

import java.util.ArrayList;

public final class SignatureJhaDeleteListener implements View.OnClickListener {

    public final SignatureJhaFragment.SignatureAdapter owner;
    public final long recordId;

    public SignatureJhaDeleteListener(SignatureJhaFragment.SignatureAdapter signatureAdapter, long recordId) {
        this.owner = signatureAdapter;
        this.recordId = recordId;
    }

    @Override
    public void onClick(View view) {
        long recordId = this.recordId;
        SignatureJhaFragment.SignatureAdapter owner = this.owner;
        Uri withAppendedId = ContentUris.withAppendedId(HdmContract.JhaRecordedSignatureColumns.uri, recordId);

        SignatureJhaFragment fragment = owner.fragment;
        // If the row is already gone, contentValues stays empty and the undo receives no columns.
        Cursor query = fragment.getActivity().getContentResolver().query(withAppendedId, null, null, null, null);
        ContentValues contentValues = new ContentValues();
        if (query.moveToFirst()) {
            contentValues = CreateJha.toContentValues(query);
        }
        query.close();
        fragment.getActivity().getContentResolver().delete(withAppendedId, null, null);
        // The list is refreshed right after the delete, so the removed signature disappears before
        // the snackbar shows.
        owner.refresh();
        // Duration 0 is Snackbar.LENGTH_LONG.
        Snackbar snackbar = Snackbar.make(view, 2132019333, 0);
        snackbar.setAction(R.string.undo, new ClickActions(0, owner, contentValues));
        SignatureSnackbarCallback callback = new SignatureSnackbarCallback(owner, contentValues);
        // Replaces any previously registered callback.
        snackbar.setCallback(callback);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }
}
