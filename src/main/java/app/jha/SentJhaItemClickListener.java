/*
 * Opens CreateJha for a tapped sent JHA, passing a recorded activity URI built from the tapped
 * row's adapter id.
 */
package app.jha;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.solbetor.hcssmobile.provider.HdmContract;
import com.solbetor.hcssmobile.safety.jha.CreateJha;
import com.solbetor.hcssmobile.safety.jha.SentJHAListTab;

public final class SentJhaItemClickListener implements AdapterView.OnItemClickListener {

    public final SentJHAListTab owner;

    public SentJhaItemClickListener(SentJHAListTab sentJHAListTab) {
        this.owner = sentJHAListTab;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        SentJHAListTab sentJHAListTab = owner;
        // Only the adapter id is used; position and view are ignored, so the list's row ids must
        // be recorded activity IDs.
        Uri withAppendedId = ContentUris.withAppendedId(HdmContract.JhaRecordedActivityColumns.uri, id);

        Intent intent = new Intent(sentJHAListTab.getActivity(), CreateJha.class);
        intent.setData(withAppendedId);
        sentJHAListTab.startActivity(intent);
    }
}
