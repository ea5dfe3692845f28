/*
 * A click listener that serves two owners, chosen by kind. Kind 0 opens a mail composer to a
 * foreman's email with the ContactAdapter's subject. Any other kind selects a note index phrase in
 * a DiaryNoteIndexDialog's view model. owner and data must match that kind's casts, or onClick
 * throws ClassCastException.
 */
package app.analysis;

import com.solbetor.hcssmobile.api.models.ForemanModel;
import com.solbetor.hcssmobile.diary.DiaryNoteIndexDialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.model3.NoteIndexPhrases;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ActionClickListener(int kind, Object owner, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ContactAdapter adapter = (ContactAdapter) owner;
                String email = ((ForemanModel) data).getEmail();
                // SENDTO with a mailto: URI limits the match to apps that handle email.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + email));
                intent.putExtra("android.intent.extra.SUBJECT", adapter.subject);
                Context context = adapter.context;
                // A null result means no installed app can handle the intent, so a snackbar offers
                // the store link instead.
                if (intent.resolveActivity(context.getPackageManager()) != null) {
                    context.startActivity(intent);
                } else {
                    adapter.showSnackbar(2132018736, ContactAdapter.GMAIL_MARKET_URI);
                }
                break;
            default: {
                ((DiaryNoteIndexDialog) owner).getViewModel().selectNoteIndexPhrase((NoteIndexPhrases) data);
                break;
            }
        }
    }
}
