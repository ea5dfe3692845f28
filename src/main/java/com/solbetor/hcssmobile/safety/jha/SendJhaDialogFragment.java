/*
 * Asks the user to confirm uploading a recorded JHA. ConfirmClickListener handles the send button,
 * and the cancel button only closes the dialog. newInstance packs the JHA URI, template activity
 * ID and optional meeting subject ID into the arguments, onAttach injects jhaSender, and onCreate
 * reads the URI back into recordedJhaUri.
 */
package com.solbetor.hcssmobile.safety.jha;

import injection.DependencyInjector;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.data.DatabaseManager;

import app.jha.ConfirmClickListener;

import com.solbetor.hcssmobile.R;

public class SendJhaDialogFragment extends DialogFragment {

    public DatabaseManager jhaSender;

    public Uri recordedJhaUri;

    /**
     * Create a new instance of SendJhaDialogFragment.
     */
    public static SendJhaDialogFragment newInstance(Uri jhaUri,
                                                    long templateId,
                                                    String subjectID) {

        SendJhaDialogFragment sjb = new SendJhaDialogFragment();

        // Supply the JHA as arguments.
        Bundle args = new Bundle();
        args.putLong("templateActivityId", templateId);
        args.putParcelable("recordedJhaUri", jhaUri);
        // The subject key is left out when null, so a reader's getString returns null either way.
        if (subjectID != null) {
            args.putString("meetingSubjectId", subjectID);
        }

        sjb.setArguments(args);
        return sjb;
    }

    /**
     * The public no-argument constructor lets the framework recreate the fragment; its state
     * travels in the arguments that newInstance sets.
     */
    public SendJhaDialogFragment() {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);

        builder.setTitle(R.string.upload_jha);
        builder.setMessage(R.string.sure_send_jha_msg);
        builder.setPositiveButton(R.string.send_jha,
                new ConfirmClickListener(this, 0));
        // A null listener means cancel just closes the dialog.
        builder.setNegativeButton(R.string.send_jha_cancel, null);

        return builder.create();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so jhaSender is set before onCreate and before the
        // dialog is built.
        DependencyInjector.get(context).inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Requires the arguments from newInstance; this key must match the one written there.
        recordedJhaUri = args.getParcelable("recordedJhaUri");
    }
}
