/*
 * Shows a dialog asking whether to send the selected recorded JHA together with a meeting or send
 * it alone. Each button is handled by a listener class given this fragment. Instances are built
 * through newInstance, which stores the JHA Uri in the arguments under RECORDED_JHA_KEY. onAttach
 * injects the dependencies and then builds sendOptionHandler from the event bus, so it exists
 * before onCreateDialog runs.
 */
package com.solbetor.hcssmobile.safety.jha;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import com.solbetor.hcssmobile.R;

import app.dao.AppDao;
import app.data.AccountStoreProvider;
import injection.DependencyInjector;
import org.greenrobot.eventbus.EventBus;
import app.jha.SendClickListener;
import app.jha.SendWithMeetingClickListener;
import send.SendOptionHandler;

public class HoldMeetingDialogFragment extends DialogFragment {
    private static final String RECORDED_JHA_KEY = "recordedJhaUri";

    @Inject public AccountStoreProvider businessUnitSource;
    @Inject public AppDao appDao;
    @Inject public EventBus eventBus;
    public SendOptionHandler sendOptionHandler;

    public HoldMeetingDialogFragment() {
        //newInstance must be used to instantiate this fragment
    }

    /**
     * Storing the Uri in the arguments rather than a field lets it survive the fragment being
     * recreated.
     */
    static public HoldMeetingDialogFragment newInstance(Uri selectedJha) {
        HoldMeetingDialogFragment holdMeetingFragment= new HoldMeetingDialogFragment();

        Bundle b = new Bundle();
        b.putParcelable(RECORDED_JHA_KEY,selectedJha);
        holdMeetingFragment.setArguments(b);

        return holdMeetingFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder=new AlertDialog.Builder(getActivity());

        builder.setTitle(R.string.hold_meeting_msg)
                .setPositiveButton(R.string.send_w_meeting_txt,new SendWithMeetingClickListener(this))
                .setNegativeButton(R.string.just_send_txt,new SendClickListener(this));

        final AlertDialog alertDialog=builder.create();

        return alertDialog;
    }

    @Override
    public void onAttach(Context context) {
        DependencyInjector.get(context).inject(this);
        // Built after injection because it needs the injected event bus.
        sendOptionHandler = new SendOptionHandler(eventBus);
        super.onAttach(context);
    }
}
