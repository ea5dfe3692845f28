/*
 * Lets the user edit the Notes column of one recorded JHA activity. onCreateView takes the record
 * uri from the "jhaRecordedActivityUri" argument and loads the current note into the text field.
 * saveNote writes the text back with an update to that uri. It runs when the fragment pauses, when
 * it becomes hidden, and before the sign-and-send dialog opens, so the sent record holds the
 * latest text.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.solbetor.hcssmobile.R;

public class NotesFragment extends Fragment {
    public EditText noteField;
    public Uri recordUri;

    public interface NoteProjection {
        /**
         * Index 0 names the column for both the read in onCreateView and the write in saveNote.
         */
        String[] columns = { "Notes" };
    }

    public final void saveNote(){
        // setUserVisibleHint can be called before onCreateView has assigned the field, so a
        // missing view means there is nothing to save.
        if(noteField == null) return;
        ContentValues values = new ContentValues();
        values.put(NoteProjection.columns[0], noteField.getText().toString());
        getActivity().getContentResolver().update(recordUri, values, null, null);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.jha_summary_menu, menu);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.activity_jha_step_detail_view, container, false);
        noteField = (EditText) view.findViewById(R.id.ataNoteEdit);
        recordUri = getArguments().getParcelable("jhaRecordedActivityUri");
        Cursor noteCursor = getActivity().getContentResolver().query(recordUri, NoteProjection.columns, null, null, null);
        noteCursor.moveToFirst();
        // Index 0 is the single projected Notes column of the record's first row.
        noteField.setText(noteCursor.getString(0));
        noteCursor.close();
        return view;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.jhaSummaryMenuSignAndSend){
            // Saves before the dialog opens so the send works on the current text, and the item is
            // still passed on to super.
            saveNote();
            SummaryFragment.showSendJhaDialog(recordUri, getActivity());
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        saveNote();
    }

    @Override
    public final void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        if(!visible){
            saveNote();
        }
    }
}
