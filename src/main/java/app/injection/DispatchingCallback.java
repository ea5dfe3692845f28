/*
 * One-argument Kotlin callback that dispatches on kind. Kind 0 expects a Long and opens incident
 * detail for that id on the NavController target with the flag false. CallbackAction, by contrast,
 * passes a null id and true. Any other kind expects a MeetingAttendee and a MeetingSignatureDialog
 * target: the attendee's signature URI is stored on the dialog, then its image load starts. A
 * mismatched argument or target type throws ClassCastException.
 */
package app.injection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.solbetor.hcssmobile.incidents.detail.IncidentDetailNavGraphKt;
import com.solbetor.hcssmobile.meetings.MeetingSignatureDialog;

import androidx.navigation.NavController;

import app.model3.MeetingAttendee;

public final class DispatchingCallback implements Function1 {

    public final Object target;
    public final int kind;

    public DispatchingCallback(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                Long value2 = (Long) value;
                NavController navController = (NavController) target;
                IncidentDetailNavGraphKt.navigateToIncidentDetail(navController, value2, false);
                return Unit.INSTANCE;
            default:
                MeetingAttendee attendee = (MeetingAttendee) value;
                String signatureUrl = attendee.getSignatureUri();
                MeetingSignatureDialog dialog = (MeetingSignatureDialog) target;
                dialog.setSignatureUrl(signatureUrl);
                dialog.loadSignatureImage();
                return Unit.INSTANCE;
        }
    }
}
