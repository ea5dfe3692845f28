package app.jha;

import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.view.View;

import app.model3.Inspection;
import com.solbetor.hcssmobile.inspections.provider.InspectionsContract;
import com.solbetor.hcssmobile.inspections.selection.InProgressInspectionsFragment;
import com.solbetor.hcssmobile.inspections.selection.InspectionsAdapter2;
import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.safety.jha.SignatureJhaFragment;

/**
 * Click actions picked by kind: 0 puts a deleted JHA signature row back (the undo of
 * SignatureJhaDeleteListener), 2 opens an in-progress inspection through the host's
 * InspectionSelectedListener. A mismatched owner or extra throws ClassCastException.
 */
public final class ClickActions implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public ClickActions(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                // The signature list's loader sees the insert and reloads the row.
                SignatureJhaFragment.SignatureAdapter adapter = (SignatureJhaFragment.SignatureAdapter) owner;
                adapter.fragment.requireActivity().getContentResolver()
                        .insert(HdmContract.JhaRecordedSignatureColumns.uri, (ContentValues) extra);
                break;
            }
            default: {
                InspectionsAdapter2.ItemViewHolder holder = (InspectionsAdapter2.ItemViewHolder) owner;
                Long id = ((Inspection) extra).getId();
                // An inspection without an id is not stored yet, so there is nothing to open.
                if (id == null) {
                    return;
                }
                Uri uri = ContentUris.withAppendedId(InspectionsContract.InspectionUri.uri, id);
                // The fragment's host is its InspectionSelectedListener, as onAttach requires.
                ((InProgressInspectionsFragment.InspectionSelectedListener) holder.getListener().requireActivity())
                        .onInspectionSelected(uri);
                break;
            }
        }
    }
}
