/*
 * Opens the CreateJha screen for a tapped row of the in-progress JHA list, building the record's
 * content URI from the adapter's row id and passing it as the intent data.
 */
package app.jha;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.safety.jha.CreateJha;
import com.solbetor.hcssmobile.safety.jha.InProgressJHAListTab;

public final class InProgressJhaItemClickListener implements AdapterView.OnItemClickListener {

    public final InProgressJHAListTab owner;

    public InProgressJhaItemClickListener(InProgressJHAListTab inProgressJHAListTab) {
        this.owner = inProgressJHAListTab;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        InProgressJHAListTab inProgressJHAListTab = owner;
        // Only the adapter row id is used, as the recorded activity id, so the list's row ids must
        // be activity IDs; position and view are ignored.
        Uri withAppendedId = ContentUris.withAppendedId(HdmContract.JhaRecordedActivityColumns.uri, id);

        Intent intent = new Intent(inProgressJHAListTab.getActivity(), CreateJha.class);
        intent.setData(withAppendedId);
        inProgressJHAListTab.startActivity(intent);
    }
}
